/*
 * Profile page for one user ID read from the launch intent. init works out whether the viewer is
 * looking at their own page, a system account or another user, sets up the header and bottom bar,
 * and fetches basic info once. onResume fetches the detail data (gifts, dynamics, photos, live
 * room) and the hall/clan data every time the page comes back. Follow state and edits to the
 * logged-in profile arrive through EventBus subscribers registered in init and removed in
 * onDestroy. userType, userInfo and roomUid are shared by the bind methods and click handlers,
 * which treat a null userInfo as not loaded yet.
 */
package com.dratavan.erban.ui.user;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.impl.cache.NimUserInfoCache;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dratavan.erban.R;
import com.dratavan.erban.AppNavigator;
import com.dratavan.erban.avroom.ButtonItemFactory;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.base.BaseBindingActivity;
import com.dratavan.erban.common.widget.dialog.CommonPopupDialog;
import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.databinding.ActivityUserInfoBinding;
import com.dratavan.erban.defendteam.DefendTeamActivity;
import com.dratavan.erban.dynamic.DynamicShareHelper;
import com.dratavan.erban.family.view.activity.FamilyHomeActivity;
import com.dratavan.erban.family.view.activity.FamilyMemberListActivity;
import com.dratavan.erban.family.view.activity.FamilyMemberSearchActivity;
import com.dratavan.erban.image.GlideImageHelper;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.erban.module_hall.hall.activity.ModuleClanActivity;
import com.dratavan.erban.module_hall.hall.activity.ModuleHallActivity;
import com.dratavan.erban.ui.im.avtivity.BlackListManager;
import com.dratavan.erban.ui.im.avtivity.NimP2PMessageActivity;
import com.dratavan.erban.ui.user.adapter.GiftAdapter;
import com.dratavan.erban.ui.user.adapter.SelfPhotoAdapter;
import com.dratavan.erban.ui.user.adapter.UserInfoDynamicAdapter;
import com.dratavan.erban.ui.user.adapter.UserInfoPhotoAdapter;
import com.dratavan.erban.ui.widget.ActionSheetItem;
import com.dratavan.erban.ui.widget.ButtonItem;
import com.dratavan.erban.ui.widget.ObservableScrollView;
import com.dratavan.erban.ui.widget.rollviewpager.adapter.StaticPagerAdapterWrapper;
import com.dratavan.erban.ui.widget.rollviewpager.hintview.TextHintView;
import com.dratavan.erban.utils.NickFormatter;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.community.bean.WorldDynamicBean;
import com.dratavan.xchat_android_core.im.friend.IMFriendModel;
import com.dratavan.xchat_android_core.level.UserLevelVo;
import com.dratavan.xchat_android_core.module_hall.hall.HallModel;
import com.dratavan.xchat_android_core.module_hall.hall.bean.ClanAndHallInfo;
import com.dratavan.xchat_android_core.module_hall.hall.bean.ClanInfo;
import com.dratavan.xchat_android_core.module_hall.hall.bean.HallInfo;
import com.dratavan.xchat_android_core.praise.PraiseModel;
import com.dratavan.xchat_android_core.praise.event.IsLikedEvent;
import com.dratavan.xchat_android_core.praise.event.PraiseEvent;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_core.super_admin.util.SuperAdminUtil;
import com.dratavan.xchat_android_core.user.UserInfoUiMgr;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserDefendTeamInfo;
import com.dratavan.xchat_android_core.user.bean.UserDetailInfo;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.user.bean.UserPhoto;
import com.dratavan.xchat_android_core.user.event.LoginUserInfoUpdateEvent;
import com.dratavan.xchat_android_core.utils.Logger;
import com.dratavan.xchat_android_core.utils.StarUtils;
import com.dratavan.xchat_android_core.utils.SystemUidUtil;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;
import com.dratavan.xchat_android_library.annotation.ViewLayout;
import com.dratavan.xchat_android_library.utils.CollectionUtils;
import com.dratavan.xchat_android_library.utils.DensityUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ViewLayout(R.layout.activity_user_info)
public class UserInfoActivity extends BaseBindingActivity<ActivityUserInfoBinding>
        implements UserPhotoAdapter.OnPhotoItemClickListener, ObservableScrollView.OnScrollListener {

    /**
     * Launch helper that packs the user ID plus a "from" flag. The flag is 2 when the page is
     * opened from any of the three family screens and 1 otherwise, e.g. a start from
     * FamilyMemberListActivity sends 2.
     */
    public static final class Starter {
        public static final String simpleName = UserInfoActivity.class.getSimpleName();

        public static void start(Context context,long userId) {
            Intent intent = new Intent(context, UserInfoActivity.class);
            intent.putExtra("userId",userId);
            boolean fromFamilyScreen =
                    context instanceof FamilyHomeActivity
                    || context instanceof FamilyMemberListActivity
                    || context instanceof FamilyMemberSearchActivity;
            intent.putExtra("from", fromFamilyScreen ? 2 : 1);
            context.startActivity(intent);
        }
    }

    private int defaultMode = 1;
    private int pendingMode = 0;
    /** 用户身份类型：0=系统账号，1=本人，2=外人 */
    private int userType = 0;
    /** 目标用户ID（从Intent获取） */
    private long userId = 0;
    /** 当前登录用户是否已关注目标用户 */
    private boolean isFollowed = false;
    /** 相册Adapter（自己/他人不同实现） */
    private StaticPagerAdapterWrapper photoAdapter;

    /**
     * Set to this in init; used as the context for progress dialogs and for the photo preview
     * intent.
     */
    private UserInfoActivity activity;
    /** 当前用户信息（从服务器拉取） */
    private UserInfo userInfo;
    private RoomInfo room = null;
    /** 用户直播房间UID，0表示未在房间 */
    private long roomUid;

    /** 名牌图标 */
    private ImageView nameplatePic;
    /** 名牌文字 */
    private TextView nameplateWord;

    /** 滚动状态: 0=初始(导航栏透明), 1=滚动后(导航栏白色) */
    private int scrollState = 0;
    /** 礼物墙Adapter */
    private GiftAdapter giftAdapter;
    /** 用户详情动态列表Adapter */
    private UserInfoDynamicAdapter dynamicAdapter;

    // -------------------------------------------- 底部操作栏 --------------------------------------------
    /** 底部操作栏布局（关注/私聊按钮） */
    private LinearLayout bottomView = null;

    /** 关注入口View（点击发起/取消关注，自己=不展示） */
    private TextView attentionView;
    /** 底部私信入口View（点击进入私聊，自己=不展示） */
    private TextView sendMsgView;

    /**
     * Logs the delete event, then only asks for confirmation; the listener keeps the adapter and
     * position, so the request waits until the user presses OK.
     */
    private void deleteDynamic(int position, UserInfoDynamicAdapter dynamicAdapter) {
        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_WORLD_DELETE_MOMENTS,
                "删除动态-区分-动态广场");
        getDialogManager().showOkCancelDialog("删除后不可恢复，确定删除该动态吗?", new DeleteDynamicListener(this,dynamicAdapter,position));
    }

    /**
     * Own page (1) opens the profile editor with request code 1. Another user's page (2) opens an
     * action sheet once userInfo has loaded. System accounts (0) get nothing.
     */
    private void showEditMenu(int userType) {
        if (userType == 1) {
            AppNavigator.openUserInfoModifyForResult(this, 1, userId);
        } else if (userType == 2 && userInfo != null) {
            String uid = String.valueOf(userInfo.getUid());
            boolean inBlackList = BlackListManager.getInstance().isInBlackList2(uid);
            List<ActionSheetItem> items = new ArrayList<>();
            // The blacklist entry appears only while the user is not already blacklisted; report
            // is always offered, and the super-admin entry only to super admins.
            if (!inBlackList) {
                items.add(ButtonItemFactory.createAddBlacklistItem(getDialogManager(), uid));
            }
            items.add(ButtonItemFactory.createReportItem(context,userInfo.getUid(), "personal"));
            if (SuperAdminUtil.isSuperAdmin()) {
                items.add(ButtonItemFactory.createSuperAdminItem(context, userInfo.getUid()));
            }
            new CommonPopupDialog(this, "", items, "取消", false).show();
        }
    }

    /**
     * 获取用户信息（异步），成功后调用 bindUserInfo()
     */
    private void loadUserInfo() {
        UserModel.get().getUserInfoFromServer(this.userId)
                .compose(bindToLifecycle())
                .subscribe(new BeanObserver<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        // Stored before binding so that onClick, showEditMenu and
                        // openPhotoPreview, which return early on null, can act on the loaded
                        // user.
                        UserInfoActivity.this.userInfo = userInfo;
                        UserInfoActivity.this.bindUserInfo(UserInfoActivity.this.userInfo);
                    }
                    // Failures are ignored: userInfo stays null and the views keep their layout
                    // defaults.
                    @Override public void onErrorMsg(String string) {}
                });
    }

    /**
     * 获取用户详细信息（成功后调用 bindDetail()）
     */
    private void loadUserDetail() {
        UserModel.get().getUserInfoDetail(this.userId)
                .compose(bindToLifecycle())
                .subscribe(new BeanObserver<UserDetailInfo>() {
                    @Override
                    public void onSuccess(UserDetailInfo detailInfo) {
                        // getData may be null; bindDetail returns early in that case.
                        UserInfoActivity.this.bindDetail(detailInfo.getData());
                    }
                    @Override public void onErrorMsg(String string) {}
                });
    }

    /**
     * 初始化底部操作栏（仅外人显示：关注、私信按钮）
     */
    private void initBottomView() {
        // Sets userType before anything reads it: init calls updateActionIcons right after this,
        // and bindPhotos picks its adapter from it. On the own page the fans count becomes
        // clickable, the live-room icon is hidden and the bottom bar stays hidden.
        if (AuthModel.get().getCurrentUid() == userId){
            userType = 1;
            mBinding.tvFansNum.setOnClickListener(this);
            mBinding.ivWhere.setVisibility(GONE);
            //进入页面都是本人时，不做底部操作栏需求
            if (bottomView != null){
                bottomView.setVisibility(GONE);
            }
        }else {
            // Every other account is either a system UID (type 0) or an ordinary other user (type
            // 2), and both get the bottom bar.
            if (SystemUidUtil.isSysUid(userId)){
                userType = 0;
            }else {
                userType = 2;
            }

            // A ViewStub can be inflated only once, so the inflated views are cached in fields and
            // the null check stops any second inflate. updateAttentionState depends on
            // attentionView having been created here.
            if (bottomView == null){
                View view = mBinding.stubBottomView.getViewStub().inflate();
                bottomView = view.findViewById(R.id.bottom_view_layout);
                sendMsgView = view.findViewById(R.id.send_msg_layout);
                attentionView = view.findViewById(R.id.attention_layout);
                sendMsgView.setOnClickListener(this);
                attentionView.setOnClickListener(this);
            }
            bottomView.setVisibility(VISIBLE);
        }
    }

    /**
     * 加载会客厅+宗族信息，渲染到界面
     */
    @SuppressLint({"CheckResult", "SetTextI18n"})
    private void loadHallAndClan() {
        // Runs on every resume; only a success consumer is passed, and bindHallAndClan shows or
        // hides the hall and clan rows.
        HallModel.get().getUserHallAndClan(userId)
                .compose(bindToLifecycle())
                .subscribe(clanAndHallInfo -> {
                    bindHallAndClan(clanAndHallInfo);
                });
    }

    /**
     * 将 UserInfo 数据绑定到各个 View
     */
    private void bindUserInfo(UserInfo userInfo) {
        // Called from loadUserInfo and onCurrentUserInfoUpdate; a null user is ignored, so the
        // previous binding stays.
        if (userInfo == null) return;
        String nickName = NickFormatter.format(userInfo.getNick());
        mBinding.tvNick.setText(nickName);
        // Publishes the loaded user to the shared UI manager, whose uid init already set to this
        // page's user.
        UserInfoUiMgr.get().setValue(userInfo);

        //个人简介
        mBinding.tvUserDesc.setText(userInfo.getUserDesc() != null ? userInfo.getUserDesc() :
                getResources().getString(R.string.msg_no_user_desc));

        //性别星座
        String starName = StarUtils.getConstellation(new Date(userInfo.getBirth()));
        // The constellation comes from the birth timestamp; when StarUtils returns null the label
        // is hidden rather than left with old text.
        if (starName == null) {
            mBinding.tvConstellation.setVisibility(GONE);
        } else {
            mBinding.tvConstellation.setText(starName);
            mBinding.tvConstellation.setVisibility(VISIBLE);
        }
        int gender = userInfo.getGender();
        // Any gender value other than GENDER_MALE gets the female icon, drawn at the right end of
        // the nickname.
        int drawable =
                gender == UserInfo.GENDER_MALE ? R.drawable.ic_gender_male : R.drawable.ic_gender_female;
        Drawable sex = ContextCompat.getDrawable(this, drawable);
        mBinding.tvNick.setCompoundDrawablesWithIntrinsicBounds(null, null, sex, null);

        //粉丝数
        mBinding.tvFansNum.setText(String.valueOf(userInfo.getFansNum()));
        //userId
        mBinding.tvUserId.setText(getString(R.string.me_user_id, userInfo.getErbanNo()));
        mBinding.ivPrettyNo.setVisibility(userInfo.isHasPrettyErbanNo() ? VISIBLE : GONE);

        //经验等级
        bindLevel(userInfo.getUserLevelVo());

        bindNameplate(userInfo.getNameplateWord(), userInfo.getNameplatePic());

        //是否关注（非本人才查询）
        if (AuthModel.get().getCurrentUid() != userInfo.getUid()) {
            // The follow query runs only for another user's page. Its emitted value is discarded
            // here, and the attention button changes only in onIsLiked and onPraise.
            PraiseModel.get().isPraised(AuthModel.get().getCurrentUid(), userInfo.getUid())
                    .subscribe();
        }
        // The grade badge is shown only for anchors that have a badge URL.
        if (userInfo.isAnchor() && !TextUtils.isEmpty(userInfo.getGradePicUrl())) {
            mBinding.ivGrade.setVisibility(VISIBLE);
            GlideImageHelper.loadImage(mBinding.ivGrade,userInfo.getGradePicUrl());
        }
        bindDefendTeam(userInfo);
    }

    /**
     * Shows the guard team name only when the user has a team and the card data is present;
     * otherwise it shows a fixed no-team label. The click listener is replaced on each bind, so it
     * always opens the latest user.
     */
    private void bindDefendTeam(UserInfo userInfo){
        UserDefendTeamInfo info =  userInfo.getTeamDataCardVO();
        if (userInfo.isHaveTeam() && info != null) {
            mBinding.tvDefendTeam.setText(info.getGuardsName());
        }else {
            mBinding.tvDefendTeam.setText("暂无守护团");
        }
        mBinding.tvDefendTeam.setOnClickListener(v-> onDefendTeamClick(userInfo,v));
    }

    /**
     * The layout manager and adapter are created on the first call only; later calls, one per
     * onResume, just replace the data. Load-more is off, so only the list passed here is shown.
     */
    private void bindDynamicList(List<WorldDynamicBean> list) {
        if (dynamicAdapter == null) {
            mBinding.rvDynamic.setLayoutManager(new LinearLayoutManager(this));
            dynamicAdapter = new UserInfoDynamicAdapter(this);
            dynamicAdapter.setEnableLoadMore(false);
            dynamicAdapter.setOnItemChildClickListener(this::onDynamicChildClick);
            mBinding.rvDynamic.setAdapter(dynamicAdapter);
        }
        dynamicAdapter.setNewData(list);
    }

    /**
     * All setup, including the item decoration, sits inside the null check. Otherwise each
     * onResume would add another decoration and stack a further 5dp gap after every gift.
     */
    private void bindGiftWall(List<UserDetailInfo.DataBean.UserGiftWallBean> list) {
        if (giftAdapter == null) {
            final int spacing = DensityUtils.dpToPx(this,5);
            LinearLayoutManager llm = new LinearLayoutManager(this);
            llm.setOrientation(LinearLayoutManager.HORIZONTAL);
            mBinding.rvGift.setLayoutManager(llm);
            mBinding.rvGift.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view,
                                           RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.set(0, 0, spacing, 0);
                }
            });
            // Only on this first call is an empty list given one placeholder entry of item type 0,
            // so the wall is not blank; later empty lists are shown as they are.
            if (CollectionUtils.isEmpty(list)) {
                UserDetailInfo.DataBean.UserGiftWallBean info = new UserDetailInfo.DataBean.UserGiftWallBean();
                info.setItemType(0);
                list.add(info);
            }
            // The adapter starts without data; setNewData below fills it.
            giftAdapter = new GiftAdapter(this,null);
            giftAdapter.setEnableLoadMore(false);
            mBinding.rvGift.setAdapter(giftAdapter);
        }
        giftAdapter.setNewData(list);
    }

    /**
     * Sends NestedScrollView position changes to onContentScrolled, which swaps the toolbar style.
     */
    private void setScrollListener() {
        mBinding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener)
                (v, scrollX, scrollY, oldScrollX, oldSCrollY) ->
                onContentScrolled(v,scrollX, scrollY, oldScrollX, oldSCrollY));
    }

    private void bindPhotos(List<UserDetailInfo.DataBean.PrivatePhotoBean> list) {
        // An empty or null photo list returns early and leaves any previously shown photos in
        // place.
        if (CollectionUtils.isEmpty(list)) return ;

        if (photoAdapter == null) {
            TextHintView textHintView = new TextHintView(this);
            textHintView.setBackground(getResources().getDrawable(R.drawable.bg_userinfo_photo_hintview));
            textHintView.setTextSize(DensityUtils.dpToPx(this,4));
            textHintView.setTextColor(getResources().getColor(R.color.blue));
            mBinding.rollViewPager.setHintView(textHintView);
            // The adapter type is fixed at first creation: SelfPhotoAdapter for the own page,
            // UserInfoPhotoAdapter otherwise. userType is already set, because init runs
            // initBottomView before the first onResume.
            photoAdapter = userType == 1 ? new SelfPhotoAdapter(list, this)
                    : new UserInfoPhotoAdapter(list, this);
            mBinding.rollViewPager.setAdapter(photoAdapter);
            mBinding.rollViewPager.setAnimationDurtion(500);
        }
        photoAdapter.setData(list);
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * Sends the detail response to the gift wall, dynamics and photos, then stores the live room
     * UID.
     */
    private void bindDetail(UserDetailInfo.DataBean dataBean) {
        if (dataBean == null) return;
        //礼物墙
        bindGiftWall(dataBean.getUserGiftWall());
        //用户动态
        bindDynamicList(dataBean.getDynamicInfo());
        //相册照片
        bindPhotos(dataBean.getPrivatePhoto());
        //用户直播UID
        roomUid = dataBean.getRoomUid();
        // Must follow the roomUid assignment, since updateLivingState reads it: 0 hides the
        // indicator and stops the animation.
        updateLivingState();
    }

    /**
     * Compares the post's worldUid, not its author uid, with the logged-in uid;
     * onDynamicChildClick uses this as a second way to allow delete.
     */
    private boolean isOwnDynamic(WorldDynamicBean bean) {
        return bean != null && bean.getWorldUid() == AuthModel.get().getCurrentUid();
    }

    private void onHallClick(HallInfo hall, View v){
        // A hall ID of 0 means there is no hall; the click is ignored then.
        if (hall != null && hall.getHallId() != 0) {
            ModuleHallActivity.startHallActivity(context, hall.getHallId(),hall.getOwnerUid(),userId);
        }
    }

    private void onClanClick(View v){
        ModuleClanActivity.start(context, userId);
    }

    /**
     * Hall and clan rows show only for positive IDs. Click listeners are set either way, which is
     * why onHallClick checks the hall again.
     */
    private void bindHallAndClan(ClanAndHallInfo clanAndHallInfo) throws Exception {
        HallInfo hall = clanAndHallInfo.getHall();
        ClanInfo clan = clanAndHallInfo.getClan();
        if (hall != null && hall.getHallId() > 0) {
            mBinding.llHall.setVisibility(VISIBLE);
            mBinding.tvHallName.setText(hall.getHallName());
        }else {
            mBinding.llHall.setVisibility(GONE);
        }
        if (clan != null && clan.getId() > 0) {
            mBinding.llClan.setVisibility(VISIBLE);
            mBinding.tvClanName.setTextColor(ContextCompat.getColor(this,R.color.color_8166F6));
            mBinding.tvClanName.setText(clan.getName());
        }else {
            mBinding.llClan.setVisibility(GONE);
        }
        mBinding.llHall.setOnClickListener(v->onHallClick(hall, v));
        mBinding.llClan.setOnClickListener(v->onClanClick(v));
    }

    private void onDefendTeamClick(UserInfo info, View v){
        DefendTeamActivity.start(context,info.getUid());
    }

    private void reportDynamic(WorldDynamicBean bean){
        StatisticManager.Instance().onEvent(
                StatisticsProtocol.Event.EVENT_WORLD_REPORT_MOMENTS,
                "举报动态-区分-动态广场");
        // Reports the post's author uid under the DYNAMIC_SQUARE source tag.
        AppNavigator.openUserReport(this, bean.getUid(),
                "DYNAMIC_SQUARE");
    }

    private void deleteDynamicAt(int position){
        // Uses the field adapter, which exists by the time a post row can be clicked.
        deleteDynamic(position,dynamicAdapter);
    }

    /**
     * Handles the more button and the share area of a post row. For example, on someone else's
     * post whose worldUid is the viewer, the sheet offers both report and delete; on the viewer's
     * own post it offers only delete.
     */
    private void onDynamicChildClick(BaseQuickAdapter adapter, View view, int pos) {
        WorldDynamicBean bean = dynamicAdapter.getItem(pos);
        if (bean == null) return;
        if (view.getId() == R.id.iv_more){
            List<ButtonItem> items = new ArrayList<>();
            if (!UserModel.get().isMyseft(bean.getUid())){
                items.add(new ButtonItem("举报",()-> reportDynamic(bean)));
            }
            if (UserModel.get().isMyseft(bean.getUid()) || isOwnDynamic(bean)) {
                items.add(new ButtonItem("删除",()-> deleteDynamicAt(pos)));
            }
            getDialogManager().showCommonPopupDialog(items,"取消");
        }else if (view.getId() == R.id.ll_share){
            StatisticManager.Instance().onEvent(
                    StatisticsProtocol.Event.EVENT_WORLD_SHARE_MOMENTS,
                    "分享动态-区分-动态广场");
            DynamicShareHelper helper = new DynamicShareHelper(this);
            helper.share(bean);
        }
    }

    private void onContentScrolled(NestedScrollView v, int scrollX, int scrollY, int oldScrollX,
                                   int oldSCrollY) {
            // A two-state toggle, so the toolbar is restyled once per threshold crossing and not
            // on every scroll event. Past the threshold the page gets the black back icon, a white
            // toolbar, the title layout and dark action icons; below it, the light icons and a
            // transparent toolbar.
            if (scrollState == 0 && oldSCrollY > DensityUtils.dpToPx(this, 200)) {
                scrollState = 1;
                setBackIcon(false);
                mBinding.toolbar.setBackgroundColor(getResources().getColor(R.color.white));
                setPhotoVisible(true);
                updateActionIcons(userType, false);
            } else if (scrollState == 1 && oldSCrollY <= 200) {
                scrollState = 0;
                setBackIcon(true);
                mBinding.toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
                setPhotoVisible(false);
                updateActionIcons(userType, true);
            }
    }

    /**
     * Returns true so the long press is consumed. Both this and the copy icon copy tvUserId's
     * displayed text, formatted string included.
     */
    private boolean onDescLongClick(View v) {
        copyText(mBinding.tvUserId.getText().toString());
        return true;
    }

    private void onDescClick(View v) {
        copyText(mBinding.tvUserId.getText().toString());
    }

    /**
     * Caches the nameplate views that bindNameplate fills, so this must run before user info is
     * bound; it also logs a view of the moment tab.
     */
    public void initTitleBar() {
        mBinding.toolbar.setTitle("");
        nameplatePic = mBinding.layoutNameplate.ivNameplate;
        nameplateWord = mBinding.layoutNameplate.tvNameplate;
        trackTab(0);
    }

    /**
     * Back, more, edit, gift detail and live-room clicks all go to this Activity's onClick.
     */
    private void bindClickListeners() {
        mBinding.ivUserBack.setOnClickListener(this);
        mBinding.ivMore.setOnClickListener(this);
        mBinding.ivEditInfo.setOnClickListener(this);
        mBinding.tvGiftDetail.setOnClickListener(this);
        mBinding.ivWhere.setOnClickListener(this);
        mBinding.tvUserId.setOnLongClickListener(this::onDescLongClick);
        mBinding.ivCopyId.setOnClickListener(this::onDescClick);
    }

    /**
     * Decodes the SVGA asset asynchronously. On completion it sets the drawable and steps to frame
     * 0 with play turned on. Decode errors are ignored and leave the view unchanged.
     */
    private static void playSvga(SVGAImageView imageView, String assetName) {
        SVGAParser parser = new SVGAParser(imageView.getContext());
        parser.decodeFromAssets(assetName, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity sVGAVideoEntity) {
                SVGADrawable drawable = new SVGADrawable(sVGAVideoEntity);
                imageView.setImageDrawable(drawable);
                imageView.stepToFrame(0, true);
            }

            @Override
            public void onError() {
            }
        },null);
    }

    /**
     * light selects the white back icon used over the transparent toolbar; otherwise the black one
     * is used for the white toolbar.
     */
    private void setBackIcon(boolean light) {
        mBinding.ivUserBack.setImageResource(light ? R.drawable.icon_user_back : R.drawable.icon_user_back_black);
    }

    /**
     * userType 1 shows only the edit icon, 2 only the more icon, and 0 neither; lightTheme picks
     * the white or black variants as setBackIcon does.
     */
    private void updateActionIcons(int userType, boolean lightTheme) {
        if (userType == 1) {
            mBinding.ivMore.setVisibility(GONE);
            mBinding.ivEditInfo.setVisibility(VISIBLE);
            mBinding.ivEditInfo.setImageResource(lightTheme ? R.drawable.icon_home_page_edit
                    : R.drawable.icon_home_page_edit_black);
        } else if (userType == 2) {
            mBinding.ivMore.setVisibility(VISIBLE);
            mBinding.ivEditInfo.setVisibility(GONE);
            mBinding.ivMore.setImageResource(lightTheme ? R.drawable.icon_home_page_more
                    : R.drawable.icon_home_page_more_black);
        } else {
            mBinding.ivMore.setVisibility(GONE);
            mBinding.ivEditInfo.setVisibility(GONE);
        }
    }

    /**
     * Stores the flag that onClick uses to choose between a direct follow and the unfollow
     * confirmation. attentionView exists only after the bottom stub is inflated for a non-self
     * page, which matches the uid checks in onIsLiked and onPraise.
     */
    private void updateAttentionState(boolean isFollowed) {
        this.isFollowed = isFollowed;
        attentionView.setText(getString(isFollowed
                ? R.string.already_attention : R.string.attention));
        if (isFollowed) {
            // 已关注
            attentionView.setBackground(ContextCompat.getDrawable(this,R.drawable.bg_shape_have_focus));
            attentionView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.icon_new_attention_success, 0,0, 0);
        } else {
            // 未关注
            attentionView.setBackground(ContextCompat.getDrawable(this,R.drawable.bg_shape_focus));
            attentionView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_new_attention,
                    0,0, 0);
        }
    }

    /**
     * Logs a homepage tab view with a self or guest suffix; any position other than 0 to 2 logs
     * nothing.
     */
    private void trackTab(int position) {
        String suffix = AuthModel.get().getCurrentUid() == userId ? "主态" : "客态";
        switch (position) {
            case 0:
                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_HOMEPAGE_MOMENT,
                        "个人主页动态tab-" + suffix);
                break;
            case 1:
                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_HOMEPAGE_DATA,
                        "个人主页资料tab-" + suffix);
                break;
            case 2:
                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_HOMEPAGE_GIFT,
                        "个人主页礼物tab-" + suffix);
                break;
        }
    }

    private void setPhotoVisible(boolean visible) {
        mBinding.layoutTitle.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Both the word and the picture URL must be non-empty. The inner null check skips filling the
     * views until initTitleBar has cached them, but the layout is still shown.
     */
    private void bindNameplate(String nameplateWord,String nameplatePicUrl) {
        if (!TextUtils.isEmpty(nameplateWord) && !TextUtils.isEmpty(nameplatePicUrl)) {
            mBinding.layoutNameplate.getRoot().setVisibility(VISIBLE);
            if (this.nameplateWord != null && nameplatePic != null) {
                this.nameplateWord.setText(nameplateWord);
                ImageLoader2.loadImage(this, nameplatePicUrl, nameplatePic);
            }
        } else {
            mBinding.layoutNameplate.getRoot().setVisibility(GONE);
        }
    }

    /**
     * Both level icons are hidden first so a rebind with missing URLs does not leave old icons
     * behind; each comes back only with a non-empty URL.
     */
    private void bindLevel(UserLevelVo levelVo) {
        mBinding.ivCharmLevel.setVisibility(GONE);
        mBinding.ivExperLevel.setVisibility(GONE);
        if (levelVo != null) {
            final String experUrl = levelVo.getExperUrl();
            final String charmUrl = levelVo.getCharmUrl();
            if (!TextUtils.isEmpty(experUrl)) {
                mBinding.ivExperLevel.setVisibility(VISIBLE);
                ImageLoader2.loadImage(this, experUrl, mBinding.ivExperLevel);
            }
            if (!TextUtils.isEmpty(charmUrl)) {
                mBinding.ivCharmLevel.setVisibility(VISIBLE);
                ImageLoader2.loadImage(this, charmUrl, mBinding.ivCharmLevel);
            }
        }
    }

    private void updateLivingState() {
        // A non-zero roomUid means the user is live: it shows the room entry and plays the living
        // animation.
        mBinding.ivWhere.setVisibility(roomUid != 0 ? VISIBLE : GONE);
        if (roomUid != 0) {
            playSvga(mBinding.svgaLiving,"svga/me_living.svga");
        }else {
            mBinding.svgaLiving.stopAnimation();
        }
    }

    /**
     * Builds fresh UserPhoto copies holding only the pid and URL, taken from userInfo's photo list
     * rather than the detail response, and opens the preview at clickedIndex.
     */
    private void openPhotoPreview(int clickedIndex) {
        if (userInfo == null) return;
        final ArrayList<UserPhoto> photoList = new ArrayList<>();
        for (UserPhoto photo : userInfo.getPrivatePhoto()) {
            UserPhoto item = new UserPhoto();
            item.setPid(photo.getPid());
            item.setPhotoUrl(photo.getPhotoUrl());
            photoList.add(item);
        }
        Intent intent = new Intent(activity, ShowPhotoActivity.class);
        intent.putExtra("position", clickedIndex);
        intent.putExtra("photoList", photoList);
        startActivity(intent);
    }

    private void copyText(String text) {
        // Any exception while copying is logged and shown as a toast instead of ending the page.
        try {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("text", text.toString());
            cm.setPrimaryClip(mClipData);
            toast("已复制");
        } catch (Exception e) {
            Logger.info("copyText", e.toString());
            toast(e.toString());
        }
    }

    @Override
    public void onPhotoItemClick(int position, UserPhoto photo, boolean addView) {
        // With addView the adapter puts an add button at position 0, so photo indexes shift by
        // one: position 3 opens photo 2, and position 0 opens the photo editor.
        if (addView) {
            if (position > 0) {
                openPhotoPreview(position - 1);
            } else {
                // 点击新增按钮
                AppNavigator.openUserModifyPhotos(this, userId);
            }
        } else {
            openPhotoPreview(position);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void init() {
        // Order matters: userId is read before anything uses it, initTitleBar caches the nameplate
        // views before bindUserInfo can run, and initBottomView sets userType before
        // updateActionIcons reads it.
        activity = this;
        // Defaults to 0 if the extra is missing.
        userId = getIntent().getLongExtra("userId", 0);
        UserInfoUiMgr.get().setUid(userId);
        initTitleBar();
        bindClickListeners();
        // Paired with unregister in onDestroy; the subscribers below handle follow results and
        // edits to the own profile.
        EventBus.getDefault().register(this);

        // Asynchronous; the reply arrives after the rest of init has run.
        loadUserInfo();
        // 初始化底部栏（关注、私聊按钮）
        initBottomView();

        setScrollListener();

        // 设置默认样式
        updateActionIcons(userType, true); // 默认是透明状态，白色图标
        setBackIcon(true); // 默认白色返回键
        setPhotoVisible(false);

        // Records a visit only when viewing someone else; the result is discarded.
        if (userId != AuthModel.get().getCurrentUid()){
            UserModel.get().visitUserDetail(userId).subscribe();
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_user_back:
                finish();
                break;
            case R.id.iv_edit:
            case R.id.tv_edit:
                showEditMenu(userType);
                break;
            case R.id.iv_where:
                // userInfo is null until loadUserInfo succeeds, and these actions need it.
                if (userInfo == null) {
                    toast("用户信息为空。");
                    return;
                }
                // Enters the room only while roomUid is non-zero, passing source 2 plus the user's
                // nick and uid.
                if (roomUid != 0){
                    AVRoomActivity.startRoomFromSource(UserInfoActivity.this, roomUid,
                            2,userInfo.getNick(), String.valueOf(userInfo.getUid()));
                }
                break;
            case R.id.tv_gift_detail:
                startActivity(new Intent(UserInfoActivity.this, UserGiftActivity.class));
                break;
            case R.id.attention_layout:
                if (userInfo == null) {
                    toast("用户信息为空。");
                    return;
                }
                // When already following, the user confirms first, with a stronger warning if the
                // user is also an IM friend. When not following, the follow is sent at once. Both
                // paths show a progress dialog that onPraise dismisses.
                if (isFollowed) {
                    String title = IMFriendModel.get().isMyFriend(String.valueOf(userInfo.getUid()))
                            ? "取消关注将不再是好友关系，确定取消关注？" : "确定取消关注？";
                    getDialogManager().showConfirmDialog(title, true, new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onCancel() {
                            getDialogManager().dismissDialog();
                        }
                        @Override
                        public void onOk() {
                            getDialogManager().dismissDialog();
                            getDialogManager().showProgressDialog(activity, getString(R.string.waiting_text));
                            PraiseModel.get().praise(userInfo.getUid(), false).subscribe();
                        }
                    });
                } else {
                    StatisticManager.Instance().onEvent(
                            StatisticsProtocol.Event.guest_page_follow,"客态页-关注");
                    getDialogManager().showProgressDialog(activity, getString(R.string.waiting_text));
                    PraiseModel.get().praise(userInfo.getUid(), true).subscribe();
                }
                break;
            case R.id.send_msg_layout:
                // Opens the chat straight away if the IM profile is cached. Otherwise it fetches
                // the profile and opens the chat only when the result code is RES_SUCCESS.
                NimUserInfo nimUserInfo = NimUserInfoCache.getInstance().getUserInfo(String.valueOf(userId));
                if (nimUserInfo != null) {
                    NimP2PMessageActivity.start(UserInfoActivity.this, String.valueOf(userId));
                } else {
                    NimUserInfoCache.getInstance().getUserInfoFromRemote(String.valueOf(userId),
                            new RequestCallbackWrapper<NimUserInfo>() {
                                @Override
                                public void onResult(int code, NimUserInfo result, Throwable exception) {
                                    if (code == ResponseCode.RES_SUCCESS) {
                                        NimP2PMessageActivity.start(UserInfoActivity.this, String.valueOf(userId));
                                    } else {
                                        toast("网络异常，请重试");
                                    }
                                }
                    });
                }
                break;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurrentUserInfoUpdate(LoginUserInfoUpdateEvent event) {
        // Reacts only when the cached login user is this page's user, i.e. the own page after an
        // edit, and rebinds from the cache instead of refetching.
        if (UserModel.get().getCacheLoginUserInfo() == null){
            return;
        }
        if (UserModel.get().getCacheLoginUserInfo().getUid() != userId) {
            // 不是当前页面用户
            return;
        }
        userInfo = UserModel.get().getCacheLoginUserInfo();
        bindUserInfo(userInfo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the subscribers registered in init, so events no longer reach a destroyed page.
        EventBus.getDefault().unregister(this);
    }

    /** 是否已关注事件（EventBus接收） */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIsLiked(IsLikedEvent event) {
        // Only the state of this page's user moves the button, which only another user's page has.
        if (event.likedUid == userId && userId != AuthModel.get().getCurrentUid()) {
            updateAttentionState(event.isLiked);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPraise(PraiseEvent event) {
        // Dismisses first, so the follow progress dialog closes even when the event concerns
        // another user.
        getDialogManager().dismissDialog();
        if (event.getLikedUid() == userId && userId != AuthModel.get().getCurrentUid()) {
            if (event.isFailed()) {
                toast(event.getError());
            } else {
                // On success the toast and button follow the direction of the request: isPraise
                // true means now followed.
                toast(event.isPraise() ? R.string.fan_success : R.string.cancel_fan_success);
                updateAttentionState(event.isPraise());
            }
        }
    }

    /**
     * 页面恢复时重新拉取详情
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Detail and hall/clan data load here rather than in init, so they refresh after returning
        // from the editor, photo, room or other screens.
        loadUserDetail();
        //会所、宗族
        loadHallAndClan();
    }

    /**
     * Scrolling is handled by the NestedScrollView listener from setScrollListener; this interface
     * callback does nothing.
     */
    @Override
    public void onScrollChanged(NestedScrollView scrollView, int x, int y,
                                int oldx, int oldy) {

    }

}
