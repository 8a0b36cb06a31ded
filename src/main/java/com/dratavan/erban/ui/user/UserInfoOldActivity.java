/*
 * Shows a user's profile page, for either the signed-in user or someone else. init reads the uid
 * from the intent and builds a four-tab pager (dynamics, profile data, gifts, cars). It then
 * requests the user from the server, and bindUserInfo fills the header, room entry, nameplate,
 * background, headwear and level icons. identityMode splits the paths: 1 is the user's own page
 * with edit and follow-list links, 0 is a system account, and 2 is another user, whose page
 * inflates a bottom bar with message and follow buttons. The follow state returns through EventBus
 * handlers that call setAttentionState, so registration in init and unregistration in onDestroy
 * bracket the page's life. Room visibility comes from a per-user room request and from the chat
 * room event stream.
 */
package com.dratavan.erban.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import com.google.android.material.appbar.AppBarLayout;
import com.netease.nim.uikit.common.util.log.sdk.wrapper.AbsNimLog;
import com.netease.nim.uikit.impl.cache.NimUserInfoCache;
import com.netease.nim.uikit.support.glide.GlideApp;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dratavan.erban.AppNavigator;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.ButtonItemFactory;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.base.BaseBindingActivity;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.erban.common.widget.dialog.CommonPopupDialog;
import com.dratavan.erban.common.widget.dialog.DialogManager;
import com.dratavan.erban.community.user_dynamic.UserDynamicFrg;
import com.dratavan.erban.databinding.ActivityUserInfoOldBinding;
import com.dratavan.erban.ui.im.avtivity.BlacklistHelper;
import com.dratavan.erban.ui.im.avtivity.NimP2PMessageActivity;
import com.dratavan.erban.ui.relation.FansListActivity;
import com.dratavan.erban.ui.widget.ActionSheetItem;
import com.dratavan.erban.ui.widget.ButtonItem;
import com.dratavan.erban.ui.widget.ObservableScrollView;
import com.dratavan.erban.ui.widget.UserInfoIndicatorAdapter;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.dratavan.erban.utils.AppBarStateChangeListener;
import com.dratavan.erban.utils.BlurTransformation;
import com.dratavan.xchat_android_core.utils.StringUtils;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;
import com.dratavan.xchat_android_core.home.bean.TabInfo;
import com.dratavan.xchat_android_core.im.friend.IMFriendModel;
import com.dratavan.xchat_android_core.level.UserLevelVo;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_core.noble.NobleInfo;
import com.dratavan.xchat_android_core.noble.NobleUtil;
import com.dratavan.xchat_android_core.praise.PraiseModel;
import com.dratavan.xchat_android_core.praise.event.IsLikedEvent;
import com.dratavan.xchat_android_core.praise.event.PraiseEvent;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.bean.RoomResult;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_core.user.UserInfoUiMgr;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.user.bean.UserPhoto;
import com.dratavan.xchat_android_core.user.event.LoginUserInfoUpdateEvent;
import com.dratavan.xchat_android_core.utils.StarUtils;
import com.dratavan.xchat_android_core.utils.SystemUidUtil;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;
import com.dratavan.xchat_android_library.annotation.ViewLayout;
import com.dratavan.xchat_android_library.utils.ScreenUtil;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 旧的用户主页界面
 */
@ViewLayout(R.layout.activity_user_info_old)
public class UserInfoOldActivity extends BaseBindingActivity<ActivityUserInfoOldBinding>
        implements UserPhotoAdapter.OnPhotoItemClickListener,
        ObservableScrollView.OnScrollChangedListener, UserInfoIndicatorAdapter.OnTabSelectListener {

    /**
     * Holds the log tag used when the room entry is tapped.
     */
    public static final class Tags {
        public static final String tag = UserInfoOldActivity.class.getSimpleName();
    }

    /**
     * Self reference used as the Context for intents and dialogs inside anonymous callbacks, where
     * this would name the callback instead.
     */
    private UserInfoOldActivity activity;
    //用户界面UID
    private long userId;
    /**
     * Stays null until the server request succeeds or a login-user update matches this page; the
     * follow button and the more menu check it before use.
     */
    private UserInfo userInfo;
    private SVGAParser svgaParser;            //svga

    /**
     * Both drawables are loaded in init and swapped on the follow button by setAttentionState.
     */
    Drawable newAttentionDrawable;
    Drawable attentionDoneDrawable;

    /**
     * Both views come from the bottom ViewStub, which init inflates only for pages of other users,
     * so they stay null on the user's own page.
     */
    private TextView sendMsgView;
    private TextView attentionView;

    //动态、资料、礼物、座驾
    private int pageCount = 4;
    /**
     * Each value serves as both a TabInfo id and a pager position; getItem maps positions to
     * fragments with them, and trackPageSelected uses the same literals 0 to 3.
     */
    private int dynamicTabIndex = 0;
    private int dataTabIndex = 1;
    private int giftTabIndex = 2;
    private int carTabIndex = 3;

    //模式
    private int identityMode = 0;
    //是否关注
    private boolean isAttended = false;

    /**
     * Room the viewed user is in, as kept by updateRoomInfo; the room entry click opens it and
     * does nothing while it is null.
     */
    private RoomInfo currentRoomInfo = null;   //当前所在的房间
    /**
     * 0 means the scroll is at or above the 300 px threshold and 1 means it is past it, so the
     * edit icon changes once per crossing rather than on every scroll step.
     */
    private int scrollState = 0;                //滑动状态
    /**
     * Created lazily from the ViewStub; it stays null on the user's own page.
     */
    private LinearLayout bottomViewLayout = null;

    //四个Fragment
    UserInfoFragment userInfoFragment;
    /**
     * All four fragments are created once in initTabs and returned as the same instances by the
     * pager adapter; userInfoFragment also receives bound user data and recorded audio.
     */
    UserInfoGiftGroupFrg giftFragment;
    UserInfoCarFragment carFragment;
    UserDynamicFrg dynamicFragment;         //动态界面

    /**
     * Looked up inside the nameplate layout at the end of init; setNameplate skips filling them
     * when either is null.
     */
    private ImageView officialMaskIcon;     //官方认证
    private TextView officialMaskText;       //官方认证属性
    /**
     * Records the last value passed to setNobleVisible.
     */
    private boolean nobleBadgeVisible;      //贵族

    /**
     * Order matters here: userId must be read before initTabs, because the fragments are created
     * with it. EventBus is registered before any follow request so that the handlers below can
     * receive the results. A uid of 0 is used when the intent has no extra.
     */
    @Override
    protected void init() {
        activity = this;
        //初始化用户ID
        userId = getIntent().getLongExtra("userId", 0L);
        // Publishes the uid to the shared UserInfoUiMgr before the tabs are built.
        UserInfoUiMgr.get().setUid(userId);

        // Needs userId already set, since the dynamic and profile fragments take it as an
        // argument.
        initTabs();                 //初始化View Tabs
        initListeners();
        EventBus.getDefault().register(this);

        // The parser is used by the success callback below to decode the car effect.
        svgaParser = new SVGAParser(this);
        //请求用户信息
        UserModel.get().getUserInfoFromServer(userId)
                .compose(bindToLifecycle())
                .subscribe(new BeanObserver<UserInfo>() {
                    // On failure only a toast is shown, and the header keeps its layout defaults.
                    @Override
                    public void onErrorMsg(String message) {
                        toast(message);
                    }

                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        //刷新View
                        UserInfoOldActivity.this.userInfo = userInfo;
                        // The car effect is decoded only when the user has a car and it is in use.
                        // Otherwise the car view keeps the hidden state set later in init.
                        if (userInfo.getCarInfo() != null) {
                            if (userInfo.getCarInfo().isUsing()) {
                                try {
                                    // Building the URL throws MalformedURLException for an effect
                                    // string that is not a valid URL; the catch below only prints
                                    // it.
                                    svgaParser.decodeFromURL(new URL(userInfo.getCarInfo().getEffect()), new SVGAParser.ParseCompletion() {
                                        @Override
                                        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                                            // The car view is shown only from here, once decoding
                                            // has finished; setLoops(1) plays the effect a single
                                            // time.
                                            mBinding.svgaCar.setVisibility(View.VISIBLE);
                                            mBinding.svgaCar.setLoops(1);
                                            SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                                            mBinding.svgaCar.setImageDrawable(drawable);
                                            mBinding.svgaCar.startAnimation();
                                        }

                                        @Override
                                        public void onError() {
                                            // A failed decode keeps the car view hidden.
                                            mBinding.svgaCar.setVisibility(View.GONE);
                                        }
                                    });
                                } catch (MalformedURLException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // Binding does not wait for the car effect, because decoding reports back
                        // through its own callbacks.
                        bindUserInfo(UserInfoOldActivity.this.userInfo);
                    }
                });

        mBinding.svgaCar.setCallback(new SVGACallback() {


            @Override
            public void onFinished() {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onStep(int i, double v) {

            }

            @Override
            public void onRepeat() {

            }
        });

        // Icons for the follow button: one for "not following" and one for "already following".
        newAttentionDrawable = ContextCompat.getDrawable(this, R.drawable.icon_new_attention);
        attentionDoneDrawable = ContextCompat.getDrawable(this, R.drawable.ic_attened);
        // The car view starts hidden and cleared; only a successful decode in onComplete makes it
        // visible.
        mBinding.svgaCar.clearAnimation();
        mBinding.svgaCar.setVisibility(View.GONE);
        svgaParser = new SVGAParser(this);

        //当前用户和对方用户之间的关系
        if (AuthModel.get().getCurrentUid() == userId) {        //本人【主态】
            // Mode 1 is the user's own page. The follow and fan counts open the follow lists, the
            // "where is this user" row is hidden, and no bottom bar is shown.
            identityMode = 1;

            mBinding.tvAttentionCount.setOnClickListener(this);
            mBinding.tvUserAttentionText.setOnClickListener(this);
            mBinding.tvFansCount.setOnClickListener(this);
            mBinding.tvUserFanText.setOnClickListener(this);
            setWhereVisible(false);
            if (bottomViewLayout != null) bottomViewLayout.setVisibility(View.GONE);
        } else {       //客态
            // System accounts get mode 0, which hides the edit/more icon in setEditIcon. Every
            // other user gets mode 2 with the more menu.
            if (SystemUidUtil.isSysUid(userId)) {
                identityMode = 0;
            } else {
                identityMode = 2;
            }
            setWhereVisible(true);
            // A ViewStub can be inflated only once, so the null check keeps this to a single
            // inflation; the message and follow buttons are wired here.
            if (bottomViewLayout == null) {
                View plannedParent = mBinding.bottomViewStub.getViewStub().inflate();
                bottomViewLayout = (LinearLayout) plannedParent.findViewById(R.id.bottom_view_layout);
                sendMsgView = (TextView) plannedParent.findViewById(R.id.send_msg_layout);
                attentionView = (TextView) plannedParent.findViewById(R.id.attention_layout);

                sendMsgView.setOnClickListener(this);
                attentionView.setOnClickListener(this);
            }
            bottomViewLayout.setVisibility(View.VISIBLE);
        }
        // Sets the icons for the expanded app bar, which matches the page's first layout; the app
        // bar listener switches them later.
        setEditIcon(identityMode, true);
        setBackIcon(true);
        setTitleVisible(false);

        //监听房间事件
        mCompositeDisposable.add(IMNetEaseManager.get().getChatRoomEventObservable()
                .subscribe(roomEvent -> onRoomEvent(roomEvent)));

        // The nameplate icon and text are looked up once here so that setNameplate can fill them
        // on every bind.
        if (mBinding.nameplateLayout != null) {
            officialMaskIcon = (ImageView) mBinding.nameplateLayout.findViewById(R.id.iv_official_mask);
            officialMaskText = (TextView) mBinding.nameplateLayout.findViewById(R.id.tv_official_mask);
        }
    }

    /**
     * Request code 1 is the one passed to openUserInfoModifyForResult by the avatar and edit
     * clicks. On RESULT_OK, the returned audio file URL and duration (default 0) go to the profile
     * fragment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    String url = data.getStringExtra("AUDIO_FILE");
                    int time = data.getIntExtra("AUDIO_DURA", 0);
                    if (userInfoFragment != null) {
                        userInfoFragment.onAudioRecorded(url, time);
                    }
                    break;
            }
        }

    }

    /**
     * Single click dispatcher for every view registered with this activity as listener, in init
     * and initListeners.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_user_fan_text:
            case R.id.tv_fans_count:    //粉丝
                // With no extra, the list opens in fans mode; the follow-count branch below adds
                // is_attent=true to show the accounts followed.
                startActivity(new Intent(activity, FansListActivity.class));
                break;
            case R.id.tv_user_attention_text:
            case R.id.tv_attention_count:   //关注
                Intent intent = new Intent(activity, FansListActivity.class);
                intent.putExtra("is_attent", true);
                startActivity(intent);
                break;
            case R.id.attention_layout:        //关注按钮
                // Following needs the loaded user, because the uid is taken from userInfo rather
                // than from userId.
                if (userInfo == null) {
                    toast("用户信息为空。");
                    return;
                }
                // Unfollowing asks for confirmation first. If the two users are friends, the
                // message warns that unfollowing ends the friendship.
                if (isAttended) {
                    String string = "确定取消关注？";
                    if (IMFriendModel.get().isMyFriend(String.valueOf(userInfo.getUid()))) {
                        string = "取消关注将不再是好友关系，确定取消关注？";
                    }
                    getDialogManager().showOkCancelDialog(string, true, new DialogManager.OkCancelDialogListener() {
                        @Override
                        public void onCancel() {
                            getDialogManager().dismissDialog();
                        }

                        @Override
                        public void onOk() {
                            getDialogManager().dismissDialog();
                            getDialogManager().showProgressDialog(activity, getString(R.string.waiting_text));
                            // The subscription ignores the result; the progress dialog shown above
                            // is dismissed by onPraise when a PraiseEvent for this user arrives.
                            PraiseModel.get().praise(userInfo.getUid(), false).subscribe();
                        }
                    });
                } else {
                    StatisticManager.Instance().onEvent(StatisticsProtocol.Event.guest_page_follow, "客态页-关注");
                    getDialogManager().showProgressDialog(activity, getString(R.string.waiting_text));
                    // Following happens at once with no confirmation, after a statistics event is
                    // logged; the dialog is again closed by onPraise.
                    PraiseModel.get().praise(userInfo.getUid(), true).subscribe();
                }
                break;
            case R.id.send_msg_layout:    //给ta发送消息
                // If the NIM user cache already holds this account, the chat opens directly.
                // Otherwise the account is fetched remotely first, and the chat opens only on
                // success.
                if (NimUserInfoCache.getInstance().getUserInfo(String.valueOf(userId)) != null) {
                    NimP2PMessageActivity.start(this, String.valueOf(userId));
                } else {
                    NimUserInfoCache.getInstance().getUserInfoFromRemote(String.valueOf(userId), new RequestCallbackWrapper<NimUserInfo>() {
                        @Override
                        public void onResult(int i, NimUserInfo nimUserInfo, Throwable throwable) {
                            // RES_SUCCESS means the remote lookup succeeded; any other code shows
                            // a retry toast.
                            if (i == ResponseCode.RES_SUCCESS) {
                                // The activity field is used here because this inside the callback
                                // names the wrapper, not the activity.
                                NimP2PMessageActivity.start(UserInfoOldActivity.this.activity, String.valueOf(userId));
                            } else {
                                toast("网络异常，请重试");
                            }
                        }
                    });
                }
                break;
            case R.id.iv_user_back:     //返回按钮
                finish();
                break;
            case R.id.imageView:
                // A tap on the avatar acts only on the user's own page; see handleImageClick.
                handleImageClick(identityMode);
                break;
            case R.id.iv_edit:        //【主态】编辑    【客态】更多
                handleEditClick(identityMode);
                break;
            case R.id.ll_where:          //【客态】跳转所在的房间界面
                // Asks the server which room the viewed user is in. onUserRoomResult closes the
                // progress dialog in every outcome.
                getDialogManager().showProgressDialog(this, "请稍后...");
                AvRoomModel.get().getUserRoom(userId)
                        .compose(bindToLifecycle())
                        .subscribe((result, throwable) -> onUserRoomResult(result, throwable));
                break;
            case R.id.ll_user_room:      //跳转房间界面
                // Uses the room cached by updateRoomInfo, with no new request; a tap before any
                // room has loaded does nothing.
                if (currentRoomInfo != null) {
                    AbsNimLog.i(Tags.tag, "进入的房间:  " + currentRoomInfo.getUid());
                    AVRoomActivity.startRoomFromType(this, currentRoomInfo.getUid(), currentRoomInfo.getType());
                }
                break;
        }
    }

    /**
     * Every room lookup failure ends here, so the progress dialog is closed before the message is
     * shown.
     */
    public void showError(String error) {
        getDialogManager().dismissDialog();
        toast(error);
    }

    /**
     * Null means the user is in no room, and the entry is hidden. The cached room is replaced only
     * when it has the same room id or when none is cached yet. For example, with room 5 cached, an
     * update for room 7 keeps room 5 for the click handler, while visibility follows room 7's
     * isValid. The entry is never shown on the user's own page.
     */
    public void updateRoomInfo(RoomInfo roomInfo) {
        if (roomInfo == null) {      //没有在房间
            setRoomViewVisible(false);
            return;
        }
        if (currentRoomInfo != null
                && currentRoomInfo.getRoomId() == roomInfo.getRoomId()) {
            currentRoomInfo = roomInfo;
        } else if (currentRoomInfo == null) {   //第一次加载
            currentRoomInfo = roomInfo;
        }
        setRoomViewVisible(roomInfo.isValid() && identityMode != 1);
    }

    /**
     * Called for every chat room event from the stream subscribed in init; other event types and a
     * null reason are ignored.
     */
    private void onRoomEvent(RoomEvent event) throws Exception {
        if (event == null) return;
        // The kick-out event carries a reason. Only an invalid chat room hides the room entry;
        // other kick reasons leave it as is.
        if (event.getEvent() == RoomEvent.KICK_OUT_ROOM) {
            ChatRoomKickOutEvent ex = event.getReason();
            if (ex == null) return;
            if (ex.getReason() == ChatRoomKickOutEvent.ChatRoomKickOutReason.CHAT_ROOM_INVALID) {
                setRoomViewVisible(false);
            }
        }
    }

    /**
     * The branches are checked in order: a throwable wins; then a successful result enters the
     * room; then a failed result shows its error text. A null result with no throwable falls
     * through to a generic error message.
     */
    private void onUserRoomResult(RoomResult roomResult, Throwable throwable) throws Exception {
        if (throwable != null) {
            showError(throwable.getMessage());
        } else if (roomResult != null && roomResult.isSuccess()) {
            enterRoom(roomResult.getData());
        } else if (roomResult != null && !roomResult.isSuccess()) {
            showError(roomResult.getError());
        } else {
            showError("未知错误");
        }
    }


    /**
     * Adapter between the room request's subscriber and updateRoomInfo, declared to throw so that
     * it fits the lambda used there.
     */
    private void onRoomInfoLoaded(RoomInfo roomInfo) throws Exception {
        updateRoomInfo(roomInfo);
    }

    /**
     * A tap on the indicator only moves the pager; the pager's page listener then updates the
     * indicator and records the tab statistics.
     */
    @Override
    public void onTabSelected(int position) {
        Log.i("onItemselect", "position:" + position);
        mBinding.viewPager.setCurrentItem(position);
    }

    /**
     * 统计tab切换
     */
    private void trackPageSelected(int index) {

        // Labels the event as own page or other user's page. For example, index 2 on the user's
        // own page sends "个人主页礼物tab-主态".
        String text = AuthModel.get().getCurrentUid() == userId ? "主态" : "客态";

        switch (index) {
            case 0:
                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_HOMEPAGE_MOMENT,
                        "个人主页动态tab-" + text);
                break;
            case 1:
                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_HOMEPAGE_DATA,
                        "个人主页资料tab-" + text);
                break;
            case 2:
                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_HOMEPAGE_GIFT,
                        "个人主页礼物tab-" + text);
                break;
            case 3:
                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_HOMEPAGE_CAR,
                        "个人主页座驾tab-" + text);
                break;
        }
    }

    /**
     * Copies only pid and URL of each private photo into new UserPhoto objects and passes the list
     * as an intent extra. index is a position in that list, and userInfo must already be loaded.
     */
    private void showPhotos(int index) {
        ArrayList<UserPhoto> hadSelectPicInfos = new ArrayList<>();
        for (UserPhoto privatePhoto : userInfo.getPrivatePhoto()) {
            UserPhoto pic = new UserPhoto();
            pic.setPid(privatePhoto.getPid());
            pic.setPhotoUrl(privatePhoto.getPhotoUrl());
            hadSelectPicInfos.add(pic);
        }
        Intent intent = new Intent(activity, ShowPhotoActivity.class);
        intent.putExtra("position", index);
        intent.putExtra("photoList", hadSelectPicInfos);
        startActivity(intent);
    }

    /**
     * With flag set, position 0 opens photo editing for this user, and each later position maps to
     * photo position - 1. For example, position 3 shows photo 2. Without the flag, positions map
     * one to one.
     */
    @Override
    public void onPhotoItemClick(int position, UserPhoto model, boolean flag) {
        if (flag) {
            if (position > 0) {
                showPhotos(position - 1);
            } else {
                AppNavigator.openUserModifyPhotos(this, userId);
            }
        } else {   //显示照片
            showPhotos(position);
        }
    }

    /**
     * Closes the progress dialog first. A room uid of 0 or less is treated as the user not being
     * in a room. If the app is already in a room with the same uid, it only shows a toast instead
     * of switching.
     */
    public void enterRoom(RoomInfo roomInfo) {
        getDialogManager().dismissDialog();
        RoomInfo mCurrentRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo != null && roomInfo.getUid() > 0) {
            if (mCurrentRoomInfo != null) {
                // 如果进入同一个房间则不进行切换
                if (mCurrentRoomInfo.getUid() == roomInfo.getUid()) {
                    toast("已经和对方在同一个房间");
                    return;
                }
            }
            AVRoomActivity.startRoomFromType(this, roomInfo.getUid(), roomInfo.getType());
        } else {
            //房间关闭
            toast("对方不在房间内");
        }
    }

    /**
     * Triggered whenever the login user's data changes. The page rebinds only when the cached
     * login user is the user shown, which means only on the user's own page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurrentUserInfoUpdate(LoginUserInfoUpdateEvent event) {
        UserInfo userInfo = UserModel.get().getCacheLoginUserInfo();
        if (userInfo.getUid() == userId) {
            this.userInfo = userInfo = UserModel.get().getCacheLoginUserInfo();
            bindUserInfo(userInfo);
        }
    }

    /**
     * Unregistration pairs with the register call in init, so the handlers stop after the activity
     * is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mBinding.svgaCar.isAnimating()) mBinding.svgaCar.clearAnimation();
    }


    /**
     * 点赞事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPraise(PraiseEvent event) {
        // Acts only on events for this page's user, and never on the user's own page. A failure
        // closes the dialog and shows the error. Success shows the follow or unfollow message and
        // updates the button from isPraise.
        if (event.getLikedUid() == userId && userId != AuthModel.get().getCurrentUid()) {
            if (event.isFailed()) {
                getDialogManager().dismissDialog();
                toast(event.getError());
                return;
            }
            getDialogManager().dismissDialog();
            toast(event.isPraise() ? R.string.fan_success : R.string.cancel_fan_success);
            setAttentionState(event.isPraise());
        }
    }

    /**
     * 更新是否点赞状态、改变按钮
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIsLiked(IsLikedEvent event) {
        // Only the state of this page's user moves the button, which only another user's page has.
        if (event.likedUid == userId && userId != AuthModel.get().getCurrentUid()) {
            setAttentionState(event.isLiked);
        }
    }

    /**
     * Only oldY is compared with 300. Going from 290 to 310 leaves state 0 at first, and the next
     * event with oldY 310 switches to state 1; dropping back to oldY 300 or less restores the
     * light edit icon.
     */
    @Override
    public void onScrollChanged(NestedScrollView scrollView, int x, int y, int oldX, int oldY) {
        if (scrollState == 0 && oldY > 300) {
            scrollState = 1;
            // The icon chosen past the threshold depends on whether the loaded user has noble
            // info; before any user loads, the user counts as not noble.
            boolean isNoble = userInfo != null && userInfo.getNobleInfo() != null;
            mBinding.ivEdit.setImageResource(!isNoble ? R.drawable.icon_edit_black : R.drawable.icon_user_info_edit);

        } else if (scrollState == 1 && oldY <= 300) {
            scrollState = 0;
            mBinding.ivEdit.setImageResource(R.drawable.icon_user_info_edit);
        }
    }

    /**
     * 初始化View、Tabs
     */
    private void initTabs() {
        //根层次的ToolBar不显示名字
        mBinding.toolbar.setTitle("");
        // The tabs are added in pager position order, so indicator index and pager position always
        // match.
        List<TabInfo> indicators = new ArrayList<>(pageCount);
        indicators.add(new TabInfo(dynamicTabIndex, "动态"));
        indicators.add(new TabInfo(dataTabIndex, "资料"));
        indicators.add(new TabInfo(giftTabIndex, "礼物"));
        indicators.add(new TabInfo(carTabIndex, "座驾"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        // The indicator adapter starts with tab 0 selected, matching the pager's first page.
        UserInfoIndicatorAdapter adapter = new UserInfoIndicatorAdapter(this, indicators, 0);
        adapter.setOnTabSelectListener(this);
        commonNavigator.setAdapter(adapter);
        mBinding.magicIndicator.setNavigator(commonNavigator);
        // Pager movements, whether by swipe or by onTabSelected, are mirrored to the indicator,
        // and each selected page is recorded in the statistics.
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int index, float v, int i1) {
                mBinding.magicIndicator.onPageScrolled(index, v, i1);
            }

            @Override
            public void onPageSelected(int index) {
                mBinding.magicIndicator.onPageSelected(index);
                trackPageSelected(index);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mBinding.magicIndicator.onPageScrollStateChanged(state);
            }
        });
        //四个Fragment；
        dynamicFragment = UserDynamicFrg.newInstance(userId);
        // The "from" extra defaults to 1 when the intent does not carry it.
        userInfoFragment = UserInfoFragment.newInstance(userId, getIntent().getIntExtra("from", 1));
        giftFragment = UserInfoGiftGroupFrg.newInstance();
        carFragment = UserInfoCarFragment.newInstance();
        // An offscreen limit of 3 with four pages keeps every fragment attached from any position,
        // so switching tabs does not recreate them.
        mBinding.viewPager.setOffscreenPageLimit(3);

        // The adapter returns the prebuilt instances, so the fragment fields and the pages stay
        // the same objects. Any unexpected index falls back to the profile fragment.
        mBinding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return pageCount;
            }

            @Override
            public Fragment getItem(int i) {
                if (i == dynamicTabIndex) {
                    return dynamicFragment;
                }
                if (i == dataTabIndex) {
                    return userInfoFragment;
                } else if (i == giftTabIndex) {
                    return giftFragment;
                } else if (i == carTabIndex) {
                    return carFragment;
                }
                return userInfoFragment;
            }
        });

        // Position 0 is already current, so the page listener does not report it; the first tab is
        // tracked explicitly on the next line.
        mBinding.viewPager.setCurrentItem(0);
        trackPageSelected(0);
    }

    /**
     * Wires the back, edit, room entry, "where" row and avatar clicks to onClick, and switches the
     * toolbar icons as the app bar expands or collapses.
     */
    private void initListeners() {
        //编辑按钮和返回按钮
        mBinding.ivUserBack.setOnClickListener(this);
        mBinding.ivEdit.setOnClickListener(this);
        //所在房间
        mBinding.llUserRoom.setOnClickListener(this);
        mBinding.llWhere.setOnClickListener(this);
        mBinding.imageView.setOnClickListener(this);
        mBinding.appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Expanded shows the light icons and hides the title. Collapsed shows the dark
                // icons and the nickname title. Intermediate states leave both as they were.
                if (state == State.EXPANDED) {
                    //展开状态
                    setEditIcon(identityMode, true);
                    setBackIcon(true);
                    setTitleVisible(false);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    setEditIcon(identityMode, false);
                    setBackIcon(false);
                    setTitleVisible(true);
                }
            }
        });
    }

    /**
     * 绑定用户信息
     */
    private void bindUserInfo(UserInfo userInfo) {
        // A null user leaves the views untouched. This is the only guard, so later fields such as
        // the nameplate and the noble info are each checked on their own.
        if (userInfo == null) return;
        //全局设置userInfo
        UserInfoUiMgr.get().setValue(userInfo);

        //默认头像
        ImageLoader2.loadAvatarWithMode(this, userInfo.getAvatar(), mBinding.imageView, false);

        // Starts the room lookup for this user; its result reaches updateRoomInfo through
        // onRoomInfoLoaded.
        requestRoomInfo(userInfo); //加载用户房间信息

        //设置name和gender
        String nickname = StringUtils.formatNick(userInfo.getNick());
        mBinding.tvUserName.setText(nickname);
        mBinding.tvTitleName.setText(nickname);

        // Any gender value other than GENDER_MALE gets the female icon.
        Drawable drawable =
                ContextCompat.getDrawable(this,
                        userInfo.getGender() == UserInfo.GENDER_MALE ? R.drawable.ic_gender_male : R.drawable.ic_gender_female);
        mBinding.tvUserName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

        //关注数量
        mBinding.tvAttentionCount.setText(String.valueOf(userInfo.getFollowNum()));
        //粉丝数量
        mBinding.tvFansCount.setText(String.valueOf(userInfo.getFansNum()));
        // Birth is taken as epoch milliseconds. A null constellation hides the label instead of
        // leaving stale text.
        String constellAtion = StarUtils.getConstellation(new Date(userInfo.getBirth()));
        if (constellAtion == null) {
            mBinding.tvConstellation.setVisibility(View.GONE);
        } else {
            mBinding.tvConstellation.setText(constellAtion);
            mBinding.tvConstellation.setVisibility(View.VISIBLE);
        }
        // id
        mBinding.tvUserId.setText(getString(R.string.me_user_id, userInfo.getErbanNo()));
        //等级
        loadLevelIcons(userInfo.getUserLevelVo());

        //用户名牌
        if (userInfo.getNameplate() != null) {
            // A missing nameplate is passed as empty strings, which hides the nameplate layout.
            setNameplate(userInfo.getNameplate().getFixedWord(), userInfo.getNameplate().getIconPic());
        } else {
            setNameplate("", "");
        }

        NobleInfo nobleInfo = userInfo.getNobleInfo();
        HeadWearInfo headWearInfo = userInfo.getUserHeadwear();
        //用户背景墙
        if (!TextUtils.isEmpty(userInfo.getAttestationBackPic())) {
            // Background priority: the attestation picture first, then the noble zone background
            // or the avatar for noble users, and otherwise a blurred, darkened avatar.
            ImageLoader2.loadImage(this, userInfo.getAttestationBackPic(), mBinding.ivBackground);
        } else {
            if (nobleInfo != null) {
                setNobleVisible(true);
                String zoneBg = nobleInfo.getZoneBg();
                if (TextUtils.isEmpty(zoneBg)) {
                    ImageLoader2.loadImage(this, userInfo.getAvatar(), mBinding.ivBackground);
                } else {
                    ImageLoader2.loadImage(this, zoneBg, mBinding.ivBackground);
                }
                // The badge image is chosen by noble level; the non-noble branch clears it and
                // collapses its space through setNobleVisible(false).
                NobleUtil.loadResource(NobleUtil.getBadgeByLevel(nobleInfo.getLevel()), mBinding.ivNobleBadge);
            } else {
                setNobleVisible(false);
                mBinding.ivNobleBadge.setImageDrawable(null);

                // Loads the avatar with a blur transform. The listener darkens the result with a
                // translucent black DARKEN filter and sets it on the target view itself, returning
                // true so that Glide does not set it again; a failed load returns false and is
                // left to Glide.
                GlideApp.with(this)
                        .load(userInfo.getAvatar())
                        .dontAnimate()
                        .centerInside()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                                drawable.setColorFilter(UserInfoOldActivity.this.context.getResources().getColor(R.color.black_transparent_20), PorterDuff.Mode.DARKEN);
                                ((ImageView) ((ViewTarget) target).getView()).setImageDrawable(drawable);
                                return true;
                            }
                        })
                        .transforms(new BlurTransformation(context, 10, 1))
                        .into(mBinding.ivBackground);
            }
        }
        // The headwear uses the same noble info as the background, so a noble user without chosen
        // headwear falls back to the noble headwear.
        loadHeadwear(headWearInfo, nobleInfo);
        //是否靓号
        boolean hasPrettyErbanNo = userInfo.isHasPrettyErbanNo();
        // The pretty number, official and new-user marks each show only when their flag is set,
        // and are otherwise removed from the layout.
        mBinding.ivPrettyNumber.setVisibility(hasPrettyErbanNo ? View.VISIBLE : View.GONE);

        //是否官方认证
        mBinding.ivOfficial.setVisibility(userInfo.isOfficial() ? View.VISIBLE : View.GONE);

        //是否新人
        mBinding.ivNewUser.setVisibility(userInfo.isNewUser() ? View.VISIBLE : View.GONE);

        //星座和地点
        String constellation = StarUtils.getConstellation(new Date(userInfo.getBirth()));
        if (constellation == null) {
            mBinding.tvConstellation.setVisibility(View.GONE);
        } else {
            mBinding.tvConstellation.setText(constellation);
            mBinding.tvConstellation.setVisibility(View.VISIBLE);
        }
        // Built only when the user allows the location to be shown. Province and city are each
        // prefixed with two spaces, giving for example "  P  C", or "  C" when the province is
        // empty. An empty result hides the label.
        String address = null;
        if (userInfo.getUserExpand() != null && userInfo.getUserExpand().isShowLocation()){
            StringBuilder builder = new StringBuilder();
            String provinceName = userInfo.getUserExpand().getProvinceName();
            if (!TextUtils.isEmpty(provinceName)){
                builder.append("  ");
                builder.append(provinceName);
            }
            String cityName = userInfo.getUserExpand().getCityName();
            if (!TextUtils.isEmpty(cityName)){
                builder.append("  ");
                builder.append(cityName);
            }
            if (builder.length() != 0){
                address = builder.toString();
            }
        }
        if (TextUtils.isEmpty(address)){
            mBinding.tvLocation.setVisibility(View.GONE);
        }else{
            mBinding.tvLocation.setText(address);
            mBinding.tvLocation.setVisibility(View.VISIBLE);
        }

        //查看用户是否点赞
        if (AuthModel.get().getCurrentUid() != userInfo.getUid()) {
            // Asks only for other users' pages whether the current user follows them; the follow
            // button changes only through onIsLiked and onPraise.
            PraiseModel.get().isPraised(AuthModel.get().getCurrentUid(), userInfo.getUid())
                    .subscribe();
        }
        // The profile fragment was created in initTabs, which always runs before any bind.
        userInfoFragment.updateUserInfo(userInfo);
    }

    /**
     * 请求加载房间信息
     */
    private void requestRoomInfo(UserInfo userInfo) {
        // Bound to the activity lifecycle, so a response arriving after destruction is not
        // delivered.
        AvRoomModel.get().requestRoomInfoByUser(String.valueOf(userInfo.getUid()))
                .compose(bindToLifecycle())
                .subscribe(roomInfo -> onRoomInfoLoaded(roomInfo));
    }

    /**
     * 返回键图标
     */
    private void setBackIcon(boolean status) {
        // true selects the light icon for the expanded app bar, false the dark one for the
        // collapsed bar.
        mBinding.ivUserBack.setImageResource(status ? R.drawable.icon_user_back : R.drawable.icon_user_back_black);
    }

    /**
     * 【贵族】是否可见
     */
    private void setNobleVisible(boolean status) {
        // INVISIBLE alone would keep the badge's space, so width and height are also set to 0, or
        // 17 dp when shown. The constellation text turns translucent white for noble users and
        // plain white otherwise.
        nobleBadgeVisible = status;
        mBinding.ivNobleBadge.setVisibility(status ? View.VISIBLE : View.INVISIBLE);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mBinding.ivNobleBadge.getLayoutParams();
        lp.width = status ? ScreenUtil.dip2px(this, 17) : 0;        //【贵族】徽章
        lp.height = status ? ScreenUtil.dip2px(this, 17) : 0;
        int color = ContextCompat.getColor(this, R.color.white_op_30);
        mBinding.tvConstellation.setTextColor(status ? color : Color.WHITE);     //【星座】
    }

    /**
     * 【编辑--更多】图标的处理
     */
    private void setEditIcon(int identityMode, boolean status) {
        // Mode 1 shows the edit icon, mode 2 the more icon, and mode 0 (system accounts) hides it.
        // status picks the light variant for the expanded app bar or the dark variant for the
        // collapsed bar.
        if (identityMode == 1) {    //【主态】编辑图标
            mBinding.ivEdit.setVisibility(View.VISIBLE);
            mBinding.ivEdit.setImageResource(status ? R.drawable.icon_user_info_edit : R.drawable.icon_edit_black);
        } else if (identityMode == 2) {   //【客态】更多图标
            mBinding.ivEdit.setVisibility(View.VISIBLE);
            mBinding.ivEdit.setImageResource(status ? R.drawable.icon_home_page_more : R.drawable.icon_home_page_more_black);
        } else {
            mBinding.ivEdit.setVisibility(View.GONE);
        }
    }

    /**
     * 加载用户佩戴的【等级】图标
     */
    private void loadLevelIcons(UserLevelVo vo) {
        // Both icons are hidden first so that a rebind without level data clears the previous
        // icons. Each one is shown again only when its URL is non-empty.
        mBinding.ivCharmLevel.setVisibility(View.GONE);
        mBinding.ivExperLevel.setVisibility(View.GONE);
        if (vo == null) return;
        String exp = vo.getExperUrl();      //经验等级
        String charm = vo.getCharmUrl();    //魅力等级
        if (!TextUtils.isEmpty(exp)) {
            mBinding.ivExperLevel.setVisibility(View.VISIBLE);
            ImageLoader2.loadImage(this, exp, mBinding.ivExperLevel);
        }
        if (!TextUtils.isEmpty(charm)) {
            mBinding.ivCharmLevel.setVisibility(View.VISIBLE);
            ImageLoader2.loadImage(this, charm, mBinding.ivCharmLevel);
        }
    }

    /**
     * 加载用户佩戴的【头饰】
     */
    private void loadHeadwear(HeadWearInfo headWearInfo, NobleInfo nobleInfo) {
        // The view is cleared and hidden first. The user's own headwear has priority; noble
        // headwear is the fallback, and with neither the view stays hidden.
        mBinding.ivHeadwear.setImageDrawable(null);
        mBinding.ivHeadwear.setVisibility(View.GONE);
        if (headWearInfo != null) {
            mBinding.ivHeadwear.setVisibility(View.VISIBLE);
            NobleUtil.loadHeadWear(headWearInfo.getPic(), mBinding.ivHeadwear);
        } else {
            if (nobleInfo != null) {
                mBinding.ivHeadwear.setVisibility(View.VISIBLE);
                NobleUtil.loadResource(nobleInfo.getHeadWear(), mBinding.ivHeadwear);
            }
        }
    }

    /**
     * 监听点赞状态并更改按钮状态
     */
    private void setAttentionState(boolean isAttention) {
        // attentionView exists only on other users' pages, which both callers check first. The
        // "not following" state adds a 5 dp gap between icon and text, while the "following" state
        // uses none.
        isAttended = isAttention;
        attentionView.setCompoundDrawablesWithIntrinsicBounds(!isAttention ? newAttentionDrawable : attentionDoneDrawable, null, null, null);
        attentionView.setCompoundDrawablePadding(isAttention ? 0 : ScreenUtil.dip2px(this, 5));
        attentionView.setText(getString(isAttention ? R.string.already_attention : R.string.attention));
    }

    /**
     * 改变名牌
     *
     * @param fixedWord 文字
     * @param iconPic   图标
     */
    private void setNameplate(String fixedWord, String iconPic) {
        // The nameplate shows only when both text and icon are non-empty; otherwise the whole
        // layout is hidden.
        if (TextUtils.isEmpty(fixedWord) || TextUtils.isEmpty(iconPic)) {
            mBinding.nameplateLayout.setVisibility(View.GONE);
        } else {
            mBinding.nameplateLayout.setVisibility(View.VISIBLE);
            if (officialMaskText != null && officialMaskIcon != null) {
                officialMaskText.setText(fixedWord);
                NobleUtil.loadResource(iconPic, officialMaskIcon);
            }
        }
    }


    /**
     * 是否显示标题
     */
    private void setTitleVisible(boolean status) {
        // The nickname title appears only while the app bar is collapsed.
        mBinding.tvTitleName.setVisibility(status ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置是否有房间【以及房间是否打开】
     *
     * @param status
     */
    private void setRoomViewVisible(boolean status) {
        // Shows or hides the room entry together with its companion view.
        mBinding.viewUserRoom.setVisibility(status ? View.VISIBLE : View.GONE);
        mBinding.llUserRoom.setVisibility(status ? View.VISIBLE : View.GONE);
    }

    /**
     * 是否显示所在房间
     *
     * @param isShow
     */
    private void setWhereVisible(boolean isShow) {
        // Shows or hides the "where" row together with its companion view; init hides them on the
        // user's own page.
        mBinding.viewWhere.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mBinding.llWhere.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Only the user's own page opens profile editing, with request code 1, which onActivityResult
     * handles. The other modes ignore the tap.
     */
    private void handleImageClick(int mode) {
        if (mode == 1) {    //【主态】
            AppNavigator.openUserInfoModifyForResult(this, 1, userId);
        }
    }

    /**
     * 【主态】编辑    【客态】更多
     */
    private void handleEditClick(int mode) {
        // Mode 1 opens the same editor as an avatar tap. Mode 2 opens the more menu once the user
        // has loaded. Mode 0 does nothing, which matches its hidden icon.
        if (mode == 1) {    //【主态】
            AppNavigator.openUserInfoModifyForResult(this, 1, userId);
        } else if (mode == 2) {      //客态
            //【更多】
            if (userInfo != null) {
                // The uid as a string serves as the NIM account id. The blacklist item is offered
                // only when the account is not already blacklisted, and the report item is always
                // offered.
                String nimAccid = String.valueOf(userInfo.getUid());
                boolean isBlacked = BlacklistHelper.get().isInBlacklist(nimAccid);
                List<ActionSheetItem> popupItems = new ArrayList<>();
                if (!isBlacked) {
                    popupItems.add(ButtonItemFactory.createBlacklistItem(getDialogManager(), nimAccid));
                }
                popupItems.add(ButtonItemFactory.createReportItem(context, userInfo.getUid(), "personal"));
                new CommonPopupDialog(this, "", popupItems, "取消", false).show();
            }
        }
    }

}
