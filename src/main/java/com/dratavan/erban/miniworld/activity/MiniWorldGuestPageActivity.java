package com.dratavan.erban.miniworld.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.dratavan.erban.AppNavigator;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.base.BaseMvpActivity;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.common.widget.CircleImageView;
import com.dratavan.erban.community.dynamic.view.WorldDynamicFragment;
import com.dratavan.erban.community.publish.view.PublishActivity;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.erban.miniworld.adapter.GuestAudioPartyAdapter;
import com.dratavan.erban.miniworld.fragment.MiniWorldNoticeFrg;
import com.dratavan.erban.miniworld.presenter.MiniWorldGuestPagePresenter;
import com.dratavan.erban.miniworld.viewmodel.MiniWorldDetailVM;
import com.dratavan.erban.miniworld.viewmodel.MiniWorldEditableInfoVM;
import com.dratavan.erban.miniworld.widget.TabIndicatorAdapter;
import com.dratavan.erban.miniworld.view.AudioPartyView;
import com.dratavan.erban.ui.webview.CommonWebViewActivity;
import com.dratavan.erban.ui.widget.ShareDialog;
import com.dratavan.erban.ui.widget.higuide.GuideHelper;
import com.dratavan.erban.ui.widget.magicindicator.MagicIndicator;
import com.dratavan.erban.ui.widget.magicindicator.ViewPagerHelper;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.dratavan.erban.ui.widget.magicindicator.util.DensityUtil;
import com.dratavan.erban.ui.widget.recyclerview.decoration.VerticalDecoration;
import com.dratavan.erban.utils.AppBarStateChangeListener;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.home.bean.TabInfo;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.miniworld.bean.AudioPartyInfo;
import com.dratavan.xchat_android_core.miniworld.bean.MiniWorldDetailInfo;
import com.dratavan.xchat_android_core.miniworld.event.MiniWorldJoinVerifiedEvent;
import com.dratavan.xchat_android_core.miniworld.event.MiniWorldStateChangedEvent;
import com.dratavan.xchat_android_core.miniworld.event.MiniWorldTeamExitEvent;
import com.dratavan.xchat_android_core.miniworld.event.OpenedMyMiniWorldEvent;
import com.dratavan.xchat_android_core.miniworld.model.MiniWorldModel;
import com.dratavan.xchat_android_core.share.ShareModel;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_core.utils.ActivityUtil;
import com.dratavan.xchat_android_core.utils.SharedPreferenceUtils;
import com.dratavan.xchat_android_core.utils.net.DontWarnObserver;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;
import com.dratavan.xchat_android_library.utils.AccountUtils;
import com.dratavan.xchat_android_library.utils.DensityUtils;
import com.dratavan.xchat_android_library.utils.ToastUtils;
import com.zyyoona7.lib.EasyPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Guest-facing page for one world. It shows the header, the dynamic and notice tabs, the audio
 * parties and a bottom bar that depends on whether the user has joined. The presenter loads the
 * data and reports back through the AudioPartyView callbacks.
 */
@BindPresenter(MiniWorldGuestPagePresenter.class)
public class MiniWorldGuestPageActivity extends BaseMvpActivity<AudioPartyView, MiniWorldGuestPagePresenter>
        implements AudioPartyView, View.OnClickListener, TabIndicatorAdapter.OnTabClickListener {

    @BindView(R.id.tv_world_nick)
    TextView tvWorldNick;
    @BindView(R.id.abl_mw_info)
    AppBarLayout ablMWInfo;
    @BindView(R.id.iv_world_avatar)
    ImageView ivWorldAvatar;
    @BindView(R.id.iv_world_originator_avatar)
    CircleImageView ivWorldOriginatorAvatar;
    @BindView(R.id.layout_world_no_data)
    FrameLayout layoutWorldNoData;
    @BindView(R.id.layout_world_have_data)
    LinearLayout layoutWorldHaveData;
    @BindView(R.id.tv_world_description)
    TextView tvWorldDescription;
    @BindView(R.id.layout_world_bottom)
    FrameLayout layoutWorldBottom;
    @BindView(R.id.layout_world_bottom_chat)
    FrameLayout layoutWorldBottomChat;
    @BindView(R.id.tv_unread_count)
    TextView tvUnReadCount;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.layout_world_bottom_member)
    FrameLayout layoutWorldBottomMember;
    @BindView(R.id.tv_world_bottom_add)
    TextView tvWorldBottomAdd;
    @BindView(R.id.layout_world_bottom_joined)
    LinearLayout layoutWorldBottomJoined;
    @BindView(R.id.iv_world_member_avatar_1)
    CircleImageView ivWorldMemberAvatar1;
    @BindView(R.id.tv_world_member_count)
    TextView tvWorldMemberCount;
    @BindView(R.id.iv_world_member_avatar_2)
    CircleImageView ivWorldMemberAvatar2;
    @BindView(R.id.tv_online_num)
    TextView tvOnLineNum;
    @BindView(R.id.mi_mini_world)
    MagicIndicator miMiniWorld;
    @BindView(R.id.vp_mini_world)
    ViewPager vpMiniWorld;
    @BindView(R.id.iv_publish)
    ImageView ivPublish;
    @BindView(R.id.pageLayout)
    ViewGroup layoutPage;
    @BindView(R.id.ll_audio_party)
    LinearLayout llAudioParty;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.rv_audio_party)
    RecyclerView rvAudioParty;

    private ShareDialog shareDialog;
    private String worldId;
    private MiniWorldNoticeFrg noticeFragment;
    private GuestAudioPartyAdapter audioPartyAdapter;
    private boolean fromRoom;

    /**
     * Set after the first detail load, so the blurred background is fetched only once per page
     * even though the detail reloads after joins, edits and exits.
     */
    private boolean bgLoaded = false;
    /**
     * True while the join-success dialog from onWorldJoined is open. It stops dismissOpenDialog
     * from dismissing that dialog, and both of the dialog's buttons clear it.
     */
    boolean joinSuccessDialogOpen = false;
    /**
     * Values stored in SharedPreferences under the key built from current uid, world id and "".
     * stateAuditing marks a join request still waiting for approval. stateNone means nothing is
     * pending.
     */
    int stateNone = 0;
    int stateAuditing = 1;
    private EasyPopup popupMenu;
    /**
     * Stays null until the AppBarLayout reports its first state. showWorldDetail treats null the
     * same as COLLAPSED.
     */
    private AppBarStateChangeListener.State appBarState;


    /**
     * Records the join and resets the stored state to stateNone before showing the dialog. This
     * way a later checkJoinSuccess on the same world never shows the dialog a second time.
     */
    private void showJoinSuccessDialog(MiniWorldDetailInfo detailInfo) {
        // Reached from an EventBus-driven reload and from presenter callbacks, which can arrive
        // after the page has started closing. Showing a dialog then would attach it to a dead
        // window.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_MINI_WORLD_PAGE_ENTER_WORLD,
                "世界客态页-加入世界成功");
        SharedPreferenceUtils.put(AuthModel.get().getCurrentUid() + detailInfo.getId() + "", stateNone);
        getDialogManager().showCustomDialog(R.layout.dialog_mw_join_succee);
        Dialog dialog = getDialogManager().getDialog();

        Window dialogWindow = dialog.getWindow();
        TextView tvMessage = dialogWindow.findViewById(R.id.tv_world_dialog_message);
        TextView tvButton = dialogWindow.findViewById(R.id.tv_world_dialog_button);
        TextView tvLater = dialogWindow.findViewById(R.id.tv_world_dialog_later);
        // The custom layout may lack one of these views. In that case the dialog still shows, but
        // without text or click handlers.
        if (null != tvMessage && null != tvButton && null != tvLater) {
            tvMessage.setText(detailInfo.getName());
            tvButton.setOnClickListener(view -> onJoinConfirmClick(view));
            tvLater.setOnClickListener(view -> onLaterClick(view));
        }
    }

    /**
     * Member guide for joined users. It is delayed 500 ms so the bottom bar is laid out before the
     * guide measures its targets.
     */
    private void showMemberGuide() {
        if (GuideHelper.shouldShowGuide("key_guide_mini_world_detail_member")) {
            layoutWorldBottomChat.postDelayed(() -> showChatGuide(), 500);
        }
    }

    /**
     * Accepts either a Fragment or an Activity, so the result returns to whichever one called. Any
     * other type, or a fragment not attached to an activity, opens nothing.
     */
    public static void startForResult(Object caller, @NonNull String worldId, int requestCode) {
        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_WORLD_VIEW_WORLD_PAGE_B,
                "进入话题客态页-区分世界:世界id:" + worldId);
        Context context;
        Fragment fragment;
        if (caller instanceof Fragment) {
            fragment = (Fragment) caller;
            context = fragment.getActivity();
        } else if (caller instanceof Activity) {
            context = (Activity) caller;
            fragment = null;
        } else {
            return;
        }
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, MiniWorldGuestPageActivity.class);
        intent.putExtra("world_id", worldId);
        // Makes the page report the chosen world id back through setResult once a join succeeds
        // (see onWorldJoined). The plain start() leaves this flag unset.
        intent.putExtra("is_from_room", true);
        if (fragment == null) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Shows the success dialog when a request was stored as auditing and the fresh detail now says
     * the user is in the world. In other words, the approval happened while the user was away.
     */
    private void checkJoinSuccess() {
        MiniWorldDetailInfo detailInfo = getMvpPresenter().getDetailInfo();

        int state = (int) SharedPreferenceUtils.get(AuthModel.get().getCurrentUid() + detailInfo.getId() + "", stateNone);
        if (state == stateAuditing && detailInfo.isInWorld()) {
            showJoinSuccessDialog(detailInfo);
        }
    }

    private void dismissAndFinish() {
        getDialogManager().dismissDialog();
        finish();
    }

    private void dismissMenu() {
        if (popupMenu != null) {
            popupMenu.dismiss();
        }
    }


    /**
     * An empty team id hides the badge. Counts of 99 and above read "99+", for example 120 shows
     * "99+" and 98 shows "98". A count of zero or a missing recent contact hides it.
     */
    private void updateUnreadCount(String teamId) {
        if (TextUtils.isEmpty(teamId)) {
            tvUnReadCount.setVisibility(View.GONE);
            return;
        }
        RecentContact recent = NIMClient.getService(MsgService.class).queryRecentContact(teamId, SessionTypeEnum.Team);
        if (recent != null) {
            int unRead = recent.getUnreadCount();
            if (unRead > 0) {
                tvUnReadCount.setVisibility(View.VISIBLE);
                if (unRead >= 99) {
                    tvUnReadCount.setText("99+");
                } else {
                    tvUnReadCount.setText("" + unRead);
                }
            } else {
                tvUnReadCount.setVisibility(View.GONE);
            }
        } else {
            tvUnReadCount.setVisibility(View.GONE);
        }
    }

    /**
     * Role 0 gets the originator menu (edit, dissolve) and role 1 the member menu (report, quit).
     * Any other value gets the stranger menu (report only). The chat-room flag picks the shorter
     * layout, 144 dp instead of 210 dp, when there is no chat room.
     */
    private void showMenuForRole(int role, boolean isAdmin, boolean hasChatRoom) {
        if (role == 0) {
            if (hasChatRoom) {
                showOriginatorMenu(isAdmin);
            } else {
                showOriginatorNoChatMenu();
            }
        } else if (role == 1) {
            if (hasChatRoom) {
                showMemberMenu(isAdmin);
            } else {
                showMemberNoChatMenu();
            }
        } else {
            showStrangerMenu();
        }
    }

    /**
     * Rebuilt on every detail load, so the menu follows the latest role. The width is always 151
     * dp.
     */
    private void showMemberMenu(boolean isAdmin) {

        popupMenu = new EasyPopup(this).setContentView(R.layout.menu_mini_world_guest_page_member)
                .setFocusAndOutsideEnable(true).setBackgroundDimEnable(true).setDimView(layoutPage)
                .setWidth(DensityUtil.dp2px(this, (double) 151))
                .setHeight(DensityUtil.dp2px(this, (double) 210)).createPopup();
        popupMenu.getView(R.id.tv_world_guest_page_report).setOnClickListener(this);

        popupMenu.getView(R.id.tv_world_guest_page_quit).setOnClickListener(this);
    }

    private void showMemberNoChatMenu() {
        popupMenu = new EasyPopup(this).setContentView(R.layout.menu_mini_world_guest_page_member_no_chat_room)
                .setFocusAndOutsideEnable(true).setBackgroundDimEnable(true).setDimView(layoutPage)
                .setWidth(DensityUtil.dp2px(this, (double) 151))
                .setHeight(DensityUtil.dp2px(this, (double) 144)).createPopup();
        popupMenu.getView(R.id.tv_world_guest_page_report).setOnClickListener(this);

        popupMenu.getView(R.id.tv_world_guest_page_quit).setOnClickListener(this);
    }

    private void showOriginatorMenu(boolean isAdmin) {

        popupMenu = new EasyPopup(this).setContentView(R.layout.menu_mini_world_guest_page_originator)
                .setFocusAndOutsideEnable(true).setBackgroundDimEnable(true).setDimView(layoutPage)
                .setWidth(DensityUtil.dp2px(this, (double) 151))
                .setHeight(DensityUtil.dp2px(this, (double) 210)).createPopup();
        popupMenu.getView(R.id.tv_world_guest_page_edit).setOnClickListener(this);
        popupMenu.getView(R.id.tv_world_guest_page_dissolve).setOnClickListener(this);
    }

    private void showOriginatorNoChatMenu() {

        popupMenu = new EasyPopup(this).setContentView(R.layout.menu_mini_world_guest_page_originator_no_chat_room)
                .setFocusAndOutsideEnable(true).setBackgroundDimEnable(true).setDimView(layoutPage)
                .setWidth(DensityUtil.dp2px(this, (double) 151))
                .setHeight(DensityUtil.dp2px(this, (double) 144)).createPopup();
        popupMenu.getView(R.id.tv_world_guest_page_edit).setOnClickListener(this);
        popupMenu.getView(R.id.tv_world_guest_page_dissolve).setOnClickListener(this);
    }

    /**
     * Strangers only have the report entry, so the popup is 90 dp tall.
     */
    private void showStrangerMenu() {

        popupMenu = new EasyPopup(this).setContentView(R.layout.menu_mini_world_guest_page_stranger)
                .setFocusAndOutsideEnable(true).setBackgroundDimEnable(true).setDimView(layoutPage)
                .setWidth(DensityUtil.dp2px(this, (double) 151))
                .setHeight(DensityUtil.dp2px(this, (double) 90)).createPopup();
        popupMenu.getView(R.id.tv_world_guest_page_report).setOnClickListener(this);

    }

    private void onCompleteDismiss(View v) {
        dismissAndFinish();
    }

    private void doDissolveWorld() {
        getMvpPresenter().dissolveWorld2(worldId);
    }

    private void doQuitWorld() {
        getMvpPresenter().exitWorld(worldId);
    }

    private List getBottomGuideTargets(GuideHelper helper) {
        return helper.buildViews(layoutWorldBottom);
    }

    /**
     * Marks the guest guide as shown right after setting the targets, so it appears once per key
     * no matter which world is opened.
     */
    private void showBottomGuide() {
        if (!ActivityUtil.isValidContext(context)) {
            return;
        }

        GuideHelper helper = new GuideHelper(context);
        helper.show(() -> getBottomGuideTargets(helper));
        GuideHelper.markGuideShown("key_guide_mini_world_detail_guest");
    }

    private void onTalkLaterClick(View v) {
        getDialogManager().dismissDialog();
        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_MINI_WORLD_PAGE_TALK_ABOUT_NEXT_TIME,
                "世界客态页-群成员不足下次再说");
    }

    private void onInviteClick(View v) {
        getDialogManager().dismissDialog();
        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_MINI_WORLD_PAGE_INVITE_FRIENDS,
                "世界客态页-群成员不足邀请好友");
        showShareDialog();
    }

    /**
     * Clears joinSuccessDialogOpen before dismissing the dialog, so the following dismissOpenDialog calls
     * may dismiss dialogs again.
     */
    private void onJoinConfirmClick(View v) {
        joinSuccessDialogOpen = false;
        getDialogManager().dismissDialog();
        getMvpPresenter().onJoinClick(false);
    }

    private void onLeftClick(View v) {
        onLeftClickListener();
    }

    private void onLaterClick(View v) {
        joinSuccessDialogOpen = false;
        getDialogManager().dismissDialog();
    }

    private List getChatGuideTargets(GuideHelper helper) {
        return helper.buildViews(layoutWorldBottomChat);
    }

    private void showChatGuide() {
        if (!ActivityUtil.isValidContext(context)) {
            return;
        }

        GuideHelper helper = new GuideHelper(context);
        helper.show(() -> getChatGuideTargets(helper));
        GuideHelper.markGuideShown("key_guide_mini_world_detail_member");
    }

    /**
     * Only roles 0 and 1 may open the member list. Everyone else gets a toast instead.
     */
    private void onMemberCountClick(MiniWorldDetailVM detailVM, View v) {
        if (isJoinedRole(detailVM.getRole())) {
            StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_MINI_WORLD_PAGE_VIEW_MEMBERS_LIST,
                    "世界客态页-查看成员列表");
            // The third argument is true only when the current user owns the world.
            MiniWorldMemberListActivity.start(context, worldId,
                    getMvpPresenter().getOwnerUid() == AuthModel.get().getCurrentUid(),
                    (byte) 0);
        } else {
            ToastUtils.show("加入世界才可以查看哦！");
        }
    }

    /**
     * Position 0 is the dynamic tab and every other position is the notice tab, matching the order
     * of tabInfos in onCreate.
     */
    private void reportTabNotice(int position) {
        if (position == 0) {
            StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_WORLD_PAGE_NOTICE,
                    "切换公告和动态tab:动态");
        } else {
            StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_WORLD_PAGE_NOTICE,
                    "切换公告和动态tab:公告");
        }
    }

    /**
     * Does not set is_from_room, so a page opened this way never returns a result.
     */
    public static void start(Context context, @NonNull String worldId) {
        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_WORLD_VIEW_WORLD_PAGE_B,
                "进入话题客态页-区分世界:世界id:" + worldId);
        Intent intent = new Intent(context, MiniWorldGuestPageActivity.class);
        intent.putExtra("world_id", worldId);
        context.startActivity(intent);
    }

    @Override
    public void openGroupChat(String teamId) {
        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_WORLD_PAGE_ENTER_GROUP_CHAT,
                "进入群聊:话题客态页");
        MiniWorldTeamMessageActivity.start(this, teamId, true);
    }

    public void hideAudioParty(String error) {
        llAudioParty.setVisibility(View.GONE);
    }

    @Override
    public void showGroupChatFull(String groupChatName, String message) {
        showConfirmDialog(groupChatName, message, "知道了", "不要灰心，群聊会定期腾出空位置哦～", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialogManager().dismissDialog();

            }
        });
    }

    /**
     * Roles 0 and 1 count as joined. This decides the bottom bar, the member-list access and which
     * guide is shown.
     */
    private boolean isJoinedRole(int role) {
        return role == 0 || role == 1;
    }

    /**
     * Closes the page either through the button or automatically after 3000 ms. The Timer cancels
     * itself after its single run.
     */
    @Override
    public void showClosingDialog(String message) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_mini_world_guest_page_complete_operation, null);
        TextView content = view.findViewById(R.id.tv_world_dialog_content);
        content.setText(message);
        TextView button = view.findViewById(R.id.tv_world_dialog_button);
        button.setOnClickListener(v -> onCompleteDismiss(v));
        getDialogManager().showCustomViewDialog(view);
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                dismissAndFinish();
                timer.cancel();
            }
        }, 3000);
    }

    @Override
    public void confirmJoinGroupChat(String groupChatName) {
        showConfirmDialog(groupChatName, "加入群聊后可以和话题的朋友们谈天说地，确认加入群聊吗？", "立即加入",
                "活跃度太低会被移出群聊哦～", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getDialogManager().dismissDialog();
                        getMvpPresenter().joinGroupChat();
                    }
                });
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void showPartyMessage(String message) {
        toast(message);
    }

    /**
     * Broadcasts that the user left this world (false plus the numeric id), then shows the timed
     * closing dialog. worldId must parse as an Integer here.
     */
    @Override
    public void onWorldExited() {
        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_MINI_WORLD_PAGE_EXIT_WORLD,
                " 世界客态页-退出话题");
        EventBus.getDefault().post(MiniWorldStateChangedEvent.newInstance(false, Integer.valueOf(worldId)));
        showClosingDialog("已退出话题");
    }

    @Override
    public void onTabClick(int position) {
        reportTabNotice(position);
        vpMiniWorld.setCurrentItem(position);
    }


    /**
     * Called after every detail load, including the reloads after edit, join verification and team
     * exit, so every step here has to be safe to repeat.
     */
    @Override
    public void showWorldDetail(@NonNull MiniWorldDetailVM detailVM) {
        if (joinSuccessDialogOpen) {

        } else {
            dismissOpenDialog();
        }
        dismissOpenDialog();

        layoutWorldNoData.setVisibility(View.GONE);

        // Keeps the header contents consistent with the collapse state. When collapsed, the title
        // bar shows the world name instead.
        if (appBarState != null && appBarState != AppBarStateChangeListener.State.COLLAPSED) {
            layoutWorldHaveData.setVisibility(View.VISIBLE);
        } else {
            layoutWorldHaveData.setVisibility(View.INVISIBLE);
        }

        showMenuForRole(detailVM.getRole(), detailVM.isAdmin(), detailVM.hasChatRoom());

        if (!bgLoaded) {
            ImageLoader2.loadImage(context, detailVM.getCoverUrl(), ivBg);
        }
        bgLoaded = true;


        ImageLoader2.loadRoundedImage(context, detailVM.getCoverUrl(), ivWorldAvatar, R.drawable.default_avatar,
                ScreenUtil.dip2px(12));
        tvWorldNick.setText(detailVM.getName());
        ImageLoader2.loadAvatar(context, detailVM.getOwnerAvatar(), ivWorldOriginatorAvatar, R.drawable.default_avatar);
        if (!TextUtils.isEmpty(detailVM.getMemberAvatar1())) {
            ivWorldMemberAvatar1.setVisibility(View.VISIBLE);
            ImageLoader2.loadAvatar(context, detailVM.getMemberAvatar1(), ivWorldMemberAvatar1, R.drawable.default_avatar);
        } else {
            ivWorldMemberAvatar1.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(detailVM.getMemberAvatar2())) {
            ivWorldMemberAvatar2.setVisibility(View.VISIBLE);
            ImageLoader2.loadAvatar(context, detailVM.getMemberAvatar2(), ivWorldMemberAvatar2, R.drawable.default_avatar);
        } else {
            ivWorldMemberAvatar2.setVisibility(View.GONE);
        }
        tvWorldMemberCount.setText(String.format(Locale.CHINA, "%d成员", detailVM.getMemberCount()));
        tvWorldMemberCount.setOnClickListener(view -> onMemberCountClick(detailVM, view));
        tvWorldDescription.setText(detailVM.getDescription());

        // The notice tab gets the same view model, so it refreshes together with the header.
        if (noticeFragment != null) {
            noticeFragment.setViewModel(detailVM);
        }

        // Joined users see the chat and member bar with the unread badge, and the page broadcasts
        // that one of the user's own worlds was opened. Others see the join bar.
        if (isJoinedRole((detailVM.getRole()))) {
            layoutWorldBottomJoined.setVisibility(View.VISIBLE);
            layoutWorldBottom.setVisibility(View.GONE);
            updateUnreadCount(detailVM.getTeamId());
            EventBus.getDefault().post(OpenedMyMiniWorldEvent.newInstance());
        } else {
            layoutWorldBottomJoined.setVisibility(View.GONE);
            layoutWorldBottom.setVisibility(View.VISIBLE);
        }

        showGuide(isJoinedRole((detailVM.getRole())));

        checkJoinSuccess();
        int online = detailVM.getOnlineNum();
        // The online badge is shown as a number only up to 98. For example 99 shows "99+" and 0
        // hides the badge.
        if (online > 0) {
            tvOnLineNum.setVisibility(View.VISIBLE);
            if (online < 99) {
                tvOnLineNum.setText("" + online);
            } else {
                tvOnLineNum.setText("99+");
            }
        } else {
            tvOnLineNum.setVisibility(View.GONE);
        }
    }

    /**
     * Invite dialog with "邀请好友" in bold inside the sentence. Its buttons either open the share
     * sheet or just close the dialog.
     */
    @Override
    public void showInviteFriendsDialog() {
        getDialogManager().showCustomDialog(R.layout.dialog_mini_world_guest_page_invite);
        Dialog dialog = getDialogManager().getDialog();

        Window dialogWindow = dialog.getWindow();
        TextView tvMessage = dialogWindow.findViewById(R.id.tv_world_dialog_message);
        SpannableString strInvite = new SpannableString("邀请好友");
        // The span covers the whole word, 0 up to its length, and is exclusive at both ends, so
        // the appended "吧" is not bold.
        strInvite.setSpan(new StyleSpan(Typeface.BOLD), 0, strInvite.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append("快去").append(strInvite).append("吧");
        tvMessage.setText(spannable);
        TextView tvButton = dialogWindow.findViewById(R.id.tv_world_dialog_button);
        tvButton.setOnClickListener(view -> onInviteClick(view));
        TextView tvLater = dialogWindow.findViewById(R.id.tv_world_dialog_later);
        tvLater.setOnClickListener(view -> onTalkLaterClick(view));
    }

    /**
     * Leaves the dialog open while a join result is still waiting for a response from its dialog.
     */
    @Override
    public void dismissOpenDialog() {
        if (joinSuccessDialogOpen) {

        } else {
            getDialogManager().dismissDialog();
        }
    }

    /**
     * Called when the join request succeeds. Other screens are told first that the world state
     * changed.
     */
    @Override
    public void onWorldJoined(String joinedWorldId) {
        EventBus.getDefault().post(MiniWorldStateChangedEvent.newInstance(true));

        if (fromRoom) {
            setResult(RESULT_OK, getIntent().putExtra("world_id", joinedWorldId));
        }

        MiniWorldDetailInfo detailInfo = getMvpPresenter().getDetailInfo();

        // When approval is required, the auditing state is stored so that a later detail load can
        // show the success dialog once the user is in the world. Otherwise the dialog shows right
        // away.
        if (detailInfo.isAgreeFlag()) {
            SharedPreferenceUtils.put(AuthModel.get().getCurrentUid() + detailInfo.getId() + "", stateAuditing);
            toast("审核中");
        } else {
            joinSuccessDialogOpen = true;
            showJoinSuccessDialog(detailInfo);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 104 returns the share target chosen for sending this world as an IM message, with
            // session type 1 used when the extra is missing. 1 is the request code passed to
            // MiniWorldEditActivity.startEdit, and the detail is reloaded after an edit.
            if (requestCode == 104) {
                String targetUid = data.getStringExtra("EXTRA_TARGET_UID");
                int sessionType = data.getIntExtra("EXTRA_SESSION_TYPE", 1);

                if (getMvpPresenter().getDetailInfo() != null) {
                    IMNetEaseManager.get().sendSharingMiniWorldMessage(sessionType, targetUid, getMvpPresenter().getDetailInfo());
                }
            } else if (requestCode == 1) {
                getMvpPresenter().loadWorldDetail(worldId);
            }
        }
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();

        mTitleBar.setLeftImageResource(R.drawable.arrow_left_white);
        mTitleBar.setBackgroundColor(getResources().getColor(R.color.transparent));
        mTitleBar.setLeftTextColor(getResources().getColor(R.color.white));
        mTitleBar.setLeftTextSize(18);
        mTitleBar.setLeftDrawPadding(DensityUtils.dp2px(this, 17));
        mTitleBar.setLeftClickListener(v -> onLeftClick(v));

        TitleBar.ActionList list = new TitleBar.ActionList();
        list.add(new TitleBar.Action() {
            @Override
            public int getDrawable() {
                return R.drawable.ic_mini_world_guest_page_declare;
            }

            @Override
            public void performAction(View view) {
                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_MINI_WORLD_PAGE_WORLD_NOTES,
                        "世界客态页-世界说明");
                CommonWebViewActivity.start(context, UriProvider.getMiniWorldRuleUrl());
            }

            @Override
            public String getText() {
                return null;
            }

            @Override
            public int getTextColor() {
                return 0;
            }

            @Override
            public int getTextDrawableLeft() {
                return 0;
            }
        });
        list.add(new TitleBar.Action() {
            @Override
            public int getDrawable() {
                return R.drawable.ic_mini_world_guest_page_more;
            }

            // The popup exists only after the first detail load, so tapping "more" before that
            // does nothing.
            @Override
            public void performAction(View view) {
                if (popupMenu != null) {
                    popupMenu.showAtAnchorView(view, 2, 4,
                            DensityUtil.dp2px(context, (double) -15),
                            DensityUtil.dp2px(context, (double) 15));
                }
            }

            @Override
            public String getText() {
                return null;
            }

            @Override
            public int getTextColor() {
                return 0;
            }

            @Override
            public int getTextDrawableLeft() {
                return 0;
            }
        });
        mTitleBar.addActions(list);
    }

    private void initListeners() {
        tvInvite.setOnClickListener(this);
        layoutWorldBottomChat.setOnClickListener(this);
        layoutWorldBottomMember.setOnClickListener(this);
        tvWorldBottomAdd.setOnClickListener(this);
        ivPublish.setOnClickListener(this);

        // Swaps the header contents and the title text as the app bar collapses. Every
        // intermediate state is treated like EXPANDED.
        ablMWInfo.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                appBarState = state;
                if (state == State.EXPANDED) {
                    Log.i("OffsetChangedListener", "EXPANDED");
                    layoutWorldHaveData.setVisibility(View.VISIBLE);
                    if (mTitleBar != null)
                        mTitleBar.setLeftText("");
                } else if (state == State.COLLAPSED) {
                    Log.i("OffsetChangedListener", "COLLAPSED");
                    layoutWorldHaveData.setVisibility(View.INVISIBLE);
                    mTitleBar.setLeftText(getMvpPresenter().getWorldName());

                } else {
                    Log.i("OffsetChangedListener", "state");
                    layoutWorldHaveData.setVisibility(View.VISIBLE);
                    mTitleBar.setLeftText("");

                }
            }
        });
    }

    private void showShareDialog() {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(context);
            shareDialog.setOnShareDialogItemClick(new ShareDialog.OnShareDialogItemClick() {
                @Override
                public void onSharePlatformClick(Platform platform) {
                    // Sharing needs the numeric world id to fetch the share picture, so an empty
                    // id stops the request before the progress dialog opens.
                    if (TextUtils.isEmpty(worldId)) {
                        return;
                    }
                    getDialogManager().showProgressDialog(context);
                    MiniWorldModel.getInstance()
                            .getWorldSharePicUrl(Long.parseLong(worldId), AuthModel.get().getCurrentUid())
                            .compose(bindUntilEvent(ActivityEvent.DESTROY))
                            .subscribe(new DontWarnObserver<String>() {
                                @Override
                                public void accept(String url, String error) {
                                    super.accept(url, error);
                                    getDialogManager().dismissDialog();
                                    if (error == null) {
                                        ShareModel.get().shareImage(platform, url);
                                    } else {
                                        toast(error);
                                    }
                                }
                            });
                }
            });
        }
        shareDialog.show();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_invite) {//邀请好友
            StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_MINI_WORLD_PAGE_INVITATION_MEMBERS,
                    "世界客态页-成员后面的邀请成员");
            showShareDialog();
        } else if (id == R.id.layout_world_bottom_chat) {//群聊
            StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_MINI_WORLD_PAGE_CLICK_GROUP_CHAT,
                    "世界客态页-点击群聊");
            getMvpPresenter().onJoinClick(true);
        } else if (id == R.id.layout_world_bottom_member) {//成员列表
            StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_MINI_WORLD_PAGE_VIEW_MEMBERS_LIST,
                    "世界客态页-查看成员列表");

            MiniWorldMemberListActivity.start(context, worldId,
                    getMvpPresenter().getOwnerUid() == AuthModel.get().getCurrentUid(),
                    (byte) 0);
        } else if (id == R.id.tv_world_bottom_add) {//加入世界
            StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_MINI_WORLD_PAGE_JOIN_WORLD,
                    "世界客态页-加入世界");
            getMvpPresenter().joinWorld(worldId, fromRoom);
        } else if (id == R.id.tv_world_guest_page_report) {//举报
            StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_MINI_WORLD_PAGE_REPORTING_WORLD,
                    "世界客态页-举报话题");
            dismissMenu();
            // -1 means the owner is not known yet, and no report is opened in that case.
            long ownerUid = getMvpPresenter().getOwnerUid();
            if (ownerUid != -1) {
                AppNavigator.openUserReport(context, ownerUid, "world");
            }
        } else if (id == R.id.tv_world_guest_page_quit) {//退出话题
            dismissMenu();
            showQuitConfirm();
        } else if (id == R.id.tv_world_guest_page_edit) {//编辑话题
            dismissMenu();
            MiniWorldEditableInfoVM editableInfoVM = getMvpPresenter().getEditableInfoVM();
            if (editableInfoVM != null) {
                MiniWorldEditActivity.startEdit(this, editableInfoVM, 1);
            }
        } else if (id == R.id.tv_world_guest_page_dissolve) {//解散话题
            dismissMenu();
            showDissolveConfirm();
        } else if (id == R.id.iv_publish) {//动态界面发布动态
            StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_WORLD_PUBLISH_MOMENTS_B,
                    "发布动态-话题");
            StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_WORLD_PUBLISH_MOMENTS,
                    "发布动态-区分话题-" + worldId);
            PublishActivity.startPublishWithWorld(this, AccountUtils.toLong(worldId));
        }
    }

    /**
     * The order matters here. The views are bound before the listeners and adapters use them, and
     * the intent is read before fromRoom and the loads need worldId.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mini_world_guest_page);
        // Registered here and unregistered in onDestroy, which keeps the subscriptions tied to
        // this page's lifetime.
        EventBus.getDefault().register(this);

        ButterKnife.bind(this);
        initTitleBar();
        getMvpPresenter().attachMvpView(this);

        // A missing world id closes the page with a toast.
        if (getIntent() != null && getIntent().getStringExtra("world_id") != null) {
            worldId = getIntent().getStringExtra("world_id");
        } else {
            ToastUtils.show("世界ID不能为空");
            finish();
        }
        fromRoom = getIntent().getBooleanExtra("is_from_room", false);
        initListeners();


        List<TabInfo> tabInfos = new ArrayList<>(2);
        tabInfos.add(new TabInfo(0, "世界动态"));
        tabInfos.add(new TabInfo(1, "世界公告"));

        final CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdjustMode(true);
        TabIndicatorAdapter myTabnavigatorAdapter = new TabIndicatorAdapter(this, tabInfos, 0);
        myTabnavigatorAdapter.setListener(this);
        navigator.setAdapter(myTabnavigatorAdapter);

        miMiniWorld.setNavigator(navigator);
        ViewPagerHelper.bind(miMiniWorld, vpMiniWorld);

        vpMiniWorld.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                reportTabNotice(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // This single instance is kept so showWorldDetail can push view models into the same
        // fragment the pager displays.
        noticeFragment = MiniWorldNoticeFrg.newInstance();

        // A limit of 2 keeps both tabs alive, so the notice fragment is not recreated and does not
        // lose the view model it was given.
        vpMiniWorld.setOffscreenPageLimit(2);
        FragmentPagerAdapter mRankAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return tabInfos.size();
            }

            @Override
            public androidx.fragment.app.Fragment getItem(int position) {
                if (position == 0) {
                    return WorldDynamicFragment.newInstance(AccountUtils.toLong(worldId), 0);
                } else {
                    return noticeFragment;
                }
            }
        };

        vpMiniWorld.setAdapter(mRankAdapter);
        vpMiniWorld.setCurrentItem(0);

        // Everything stays hidden until the first detail arrives, to avoid showing the wrong
        // bottom bar.
        layoutWorldBottomJoined.setVisibility(View.GONE);
        layoutWorldNoData.setVisibility(View.GONE);
        layoutWorldHaveData.setVisibility(View.GONE);


        audioPartyAdapter = new GuestAudioPartyAdapter();
        rvAudioParty.setAdapter(audioPartyAdapter);
        rvAudioParty.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvAudioParty.addItemDecoration(new VerticalDecoration(DensityUtil.dp2px(context, (double) 20), true, true));
        audioPartyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<AudioPartyInfo> partyInfos = adapter.getData();
                // Guards against a stale position after the list has been replaced.
                if (position < partyInfos.size()) {
                    AudioPartyInfo info = partyInfos.get(position);
                    if (view.getId() == R.id.cl_guest_audio_party) {
                        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_WORLD_PAGE_ENTER_PARTY,
                                "加入语音派对:话题客态页");
                        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_WORLD_PAGE_ENTER_PARTY_B,
                                "加入语音派对:世界id:" + info.getWorldId());
                        AVRoomActivity.startRoom(MiniWorldGuestPageActivity.this, info.getRoomUid());
                    }
                }
            }
        });

        // The progress dialog is closed by a later dialog dismiss, such as the dismissOpenDialog
        // call in showWorldDetail.
        getDialogManager().showProgressDialog(context);
        getMvpPresenter().loadWorldDetail(worldId);
        getMvpPresenter().loadWorldRooms(Long.valueOf(worldId));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reloads only for action type 2 on the world shown on this page. Other verification events
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMWJoinVerified(MiniWorldJoinVerifiedEvent event) {
        if (isFinishing() || isDestroyed()) {
            return;
        }

        MiniWorldDetailInfo detailInfo = getMvpPresenter().getDetailInfo();
        if (null != event && event.getWorldId() == detailInfo.getId()
                && event.getActionType() == 2) {
            getMvpPresenter().loadWorldDetail(worldId);
        }
    }

    /**
     * Counts 99 and above read "99+", and zero hides the badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveRecentContactChanged(List<RecentContact> messages) {
        int cnt = getMvpPresenter().getTeamUnreadCount(messages);
        tvUnReadCount.setVisibility(cnt > 0 ? View.VISIBLE : View.GONE);
        tvUnReadCount.setText(cnt >= 99 ? "99+" : "" + cnt);
    }

    /**
     * Null or empty lists hide the whole audio party section.
     */
    @Override
    public void showParties(List<AudioPartyInfo> partyInfos) {
        if (partyInfos != null && partyInfos.size() > 0) {
            llAudioParty.setVisibility(View.VISIBLE);
            if (audioPartyAdapter != null) {
                audioPartyAdapter.setNewData(partyInfos);
            }
        } else {
            hideAudioParty("");
        }
    }

    private void showGuide(boolean joined) {
        if (joined) {
            showMemberGuide();
        } else {
            showBottomGuideIfNeeded();
        }
    }

    /**
     * Team exits are compared as strings against worldId, so other worlds are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMiniWorldDetail(MiniWorldTeamExitEvent event) {
        if (String.valueOf(event.getWorldId()).equals(worldId)) {
            getMvpPresenter().loadWorldDetail(worldId);
        }
    }

    private void showBottomGuideIfNeeded() {
        if (GuideHelper.shouldShowGuide("key_guide_mini_world_detail_guest")) {
            layoutWorldBottom.postDelayed(() -> showBottomGuide(), 500);
        }
    }

    /**
     * Confirms with the user, then dissolves the world through dissolveWorld2.
     */
    private void showDissolveConfirm() {
        getDialogManager().showOkCancelDialog("解散话题后所有成员将被移出群聊\n确认解散话题吗?", () -> doDissolveWorld());
    }

    private void showQuitConfirm() {
        getDialogManager().showOkCancelDialog("退出话题后将被移除群聊\n确认退出吗?", () -> doQuitWorld());
    }

    /**
     * Closes any current dialog first, because the dialog manager holds one dialog at a time.
     * Views missing from the layout are skipped.
     */
    public void showConfirmDialog(String newTitle, String newContent, String newButtonText, String newTips,
                                  View.OnClickListener btnListener) {
        getDialogManager().dismissDialog();
        getDialogManager().showCustomDialog(R.layout.dialog_mw_comfirm);
        Dialog dialog = getDialogManager().getDialog();
        Window window = dialog.getWindow();
        TextView title = window.findViewById(R.id.tv_title);
        TextView content = window.findViewById(R.id.tv_content);
        TextView buttonText = window.findViewById(R.id.tv_confirm_btn);
        TextView tips = window.findViewById(R.id.tv_tips);
        if (null != title) {
            title.setText(newTitle);
        }
        if (null != content) {
            content.setText(newContent);
        }
        if (null != buttonText) {
            buttonText.setText(newButtonText);
            buttonText.setOnClickListener(btnListener);
        }
        if (null != tips) {
            tips.setText(newTips);
        }
    }

    public void dissolveWorld() {
        doDissolveWorld();
    }

    public void quitWorld() {
        doQuitWorld();
    }
}
