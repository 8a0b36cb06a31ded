/*
 * Shows a one-to-one chat screen used in a room context, for the account held in the inherited
 * account field. onCreate fills a header card from two user-info requests. It then registers
 * user-info, contact, custom-notification and online-state listeners, and onDestroy removes them
 * through the same boolean switches. The message list is a MessageFragment built in
 * createMessageFragment with P2P and in-room arguments. A resumed flag gates the typing toast, and
 * tapping the root view or a room event with code 2 closes the screen.
 */
package com.dratavan.tutu.room_chat.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.event.room.chat.common.RootViewClickEvent;

import com.alibaba.fastjson.JSON;
import com.coorchice.library.SuperTextView;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.contact.ContactChangedObserver;
import com.netease.nim.uikit.api.model.main.OnlineStateChangeObserver;
import com.netease.nim.uikit.api.model.user.UserInfoObserver;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.opensource.svgaplayer.SVGADrawable;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.erban.ui.im.avtivity.NewBaseMessageActivity;
import com.dratavan.erban.ui.im.fragment.MessageFragment;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.im.friend.IMFriendModel;
import com.dratavan.xchat_android_core.initial.InitialModel;
import com.dratavan.xchat_android_core.initial.bean.InitInfo;
import com.dratavan.xchat_android_core.level.UserLevelVo;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_core.praise.PraiseModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserDetailInfo;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.utils.StarUtils;
import com.dratavan.xchat_android_core.utils.SystemUidUtil;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.Date;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 点对点聊天界面
 */
public class NimRoomP2PMessageActivity extends NewBaseMessageActivity {

    /**
     * True only between onResume and onStop; onTypingNotification drops every notification while
     * it is false, so the typing toast appears only while the screen is started and resumed.
     */
    private boolean resumed = false;
    /**
     * Most view fields below are looked up inside the asynchronous callbacks of refreshBuddyInfo,
     * so each stays null until its callback has run.
     */
    private SVGAImageView liveSvgView;
    private ImageView avatarView;
    private TextView constellationView;
    private TextView descView;
    private TextView liveView;
    private TextView messageView;
    private ConstraintLayout findLayout;
    private ConstraintLayout pictureLayout;
    private ImageView photoView1;
    private ImageView photoView2;
    private ImageView photoView3;
    private ImageView photoView4;
    private SuperTextView attentionView;
    /**
     * Bound in initTips, which runs at the end of onCreate.
     */
    private View rlTips;
    private ImageView closeTipsView;

    /**
     * The close listener is attached only when the tip bar is shown, while the root-view listener
     * is set in both branches, so an outside tap closes the screen whether or not tips are
     * visible.
     */
    private void initTips() {
        rlTips = findViewById(R.id.rl_tips);
        closeTipsView = (ImageView) findViewById(R.id.iv_close_tips);
        if (shouldShowTips()) {
            rlTips.setVisibility(View.VISIBLE);
            closeTipsView.setOnClickListener(this::onCloseTipsClicked);
        } else {
            rlTips.setVisibility(View.GONE);
        }
        findViewById(R.id.root_view).setOnClickListener(this::onRootViewClicked);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_p2p_room_message;
    }

    /**
     * Left empty; views are bound in initTips and in the callbacks of refreshBuddyInfo instead.
     */
    @Override
    protected void initViews() {

    }

    @Override
    protected boolean needSteepStateBar() {
        return false;
    }

    /**
     * 在线状态
     */
    private OnlineStateChangeObserver onlineStateObserver = new OnlineStateChangeObserver() {
        @Override
        public void onlineStateChange(Set<String> accounts) {
            // 更新 text
            if (accounts.contains(account)) {
                // Changes for other accounts are ignored; only a change for this chat's account
                // re-reads the subtitle.
                updateOnlineState();
            }
        }
    };

    /**
     * Created on first registration and then reused, so unregisterUserInfoObserver removes the
     * same instance; it stays null if registration never ran.
     */
    private UserInfoObserver userInfoObserver;

    /**
     * Does nothing when the UI kit's online-state feature is off; otherwise it asks the kit's
     * content provider for this account's display text and shows it as the subtitle.
     */
    private void updateOnlineState() {
        if (!NimUIKitImpl.enableOnlineState()) {
            return;
        }

        String detailContent = NimUIKitImpl.getOnlineStateContentProvider().getDetailDisplay(account);
        setSubTitle(detailContent);
    }

    /**
     * One switch registers (true) or removes (false) the listener, letting onCreate and onDestroy
     * share this method; when the feature is off neither happens, so the two calls stay symmetric.
     */
    private void registerOnlineStateListener(boolean register) {
        if (!NimUIKitImpl.enableOnlineState()) {
            return;
        }
        NimUIKitImpl.getOnlineStateChangeObservable().registerOnlineStateChangeListeners(onlineStateObserver, register);
    }

    /**
     * 注册监听
     */
    private void registerUserInfoObserver() {
        // Lazy creation means a repeated call reuses the existing instance instead of building a
        // second observer.
        if (userInfoObserver == null) {
            userInfoObserver = new UserInfoObserver() {
                @Override
                public void onUserInfoChanged(List<String> accounts) {
                    if (accounts.contains(account)) {
                        refreshBuddyInfo();
                    }
                }
            };
        }

        NimUIKit.getUserInfoObservable()
                .registerObserver(userInfoObserver, true);
    }

    /**
     * 刷新用户信息
     */
    @SuppressLint("CheckResult")
    private void refreshBuddyInfo() {
        // Sets the toolbar title synchronously from the kit's name lookup, then starts two
        // independent requests: basic info fills avatar, name with gender icon, constellation and
        // description, and detail info fills the live card and photo row. Both requests are bound
        // to the activity lifecycle, so results arriving after destruction do not touch views.
        TextView titleTextView = findViewById(R.id.tv_toolbar_title);
        String title = UserInfoHelper.getUserTitleName(account, SessionTypeEnum.P2P);
        titleTextView.setText(new SpannableStringBuilder(title));
        titleTextView.setVisibility(View.VISIBLE);
        Log.e("requestBuddyInfo", "requestBuddyInfo: " + title);
        // Re-set on each refresh; it only replaces the previous listener, so repeated calls from
        // the user-info observer add nothing.
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClicked);
        // Long.valueOf throws NumberFormatException for a non-numeric account, so this screen
        // requires numeric account ids.
        UserModel.get().getUserInfo(Long.valueOf(account)).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Consumer<UserInfo>() {
            @Override
            public void accept(UserInfo userInfo) throws Exception {
                attentionView = findViewById(R.id.iv_attention);
                // The praise check is skipped when the chat partner is the logged-in user.
                if (AuthModel.get().getCurrentUid() != userInfo.getUid()) {
                    PraiseModel.get().isPraised(AuthModel.get().getCurrentUid(), userInfo.getUid()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(praised -> {
                    }, throwable -> {
                    });
                }
                avatarView = findViewById(R.id.iv_avatar);
                ImageLoader2.loadAvatar(NimRoomP2PMessageActivity.this, userInfo.getAvatar(), avatarView);
                messageView = findViewById(R.id.tv_message);
                messageView.setText(title);
                // Gender 1 picks the male icon; every other value, including an unset one, falls
                // back to the female icon.
                Drawable drawable =
                        ContextCompat.getDrawable(
                                NimRoomP2PMessageActivity.this,
                                userInfo.getGender() == 1 ? R.drawable.ic_gender_male : R.drawable.ic_gender_female);
                messageView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

                constellationView = findViewById(R.id.tv_constellation);
                // Date reads getBirth as epoch milliseconds; a null constellation hides the label
                // instead of showing empty text.
                String constellationText = StarUtils.getConstellation(new Date(userInfo.getBirth()));
                if (constellationText == null) {
                    constellationView.setVisibility(View.GONE);
                } else {
                    constellationView.setText(constellationText);
                    constellationView.setVisibility(View.VISIBLE);
                }

                descView = findViewById(com.xuanyi.accompany.R.id.tv_desc);
                // A null description shows the msg_no_user_desc string instead.
                descView.setText(userInfo.getUserDesc() != null ? userInfo.getUserDesc() : getResources().getString(R.string.msg_no_user_desc));
            }
        }, throwable -> Log.e("requestBuddyInfo", "getUserInfo failed", throwable));

        // Nothing in this callback changes the screen when the response carries no data.
        UserModel.get().getUserInfoDetail(Long.valueOf(account)).compose(bindToLifecycle()).subscribe(new BeanObserver<UserDetailInfo>() {
            @Override
            public void onSuccess(UserDetailInfo userDetailInfo) {
                UserDetailInfo.DataBean data = userDetailInfo.getData();
                if (data != null) {
                    findLayout = findViewById(R.id.cs_find);
                    liveSvgView = findViewById(R.id.svgLive);
                    // Must follow the two lookups above, because updateLiveState reads findLayout
                    // and liveSvgView.
                    updateLiveState(data.getRoomUid());
                    liveView = findViewById(R.id.tv_live);
                    liveView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A roomUid of 0 means no live room, so the tap does nothing;
                            // otherwise it enters the room, passing 2 as the source argument with
                            // the partner's nick and uid. The room id is the one captured from
                            // this response.
                            if (data.getRoomUid() != 0) {
                                AVRoomActivity.startRoomFromSource(NimRoomP2PMessageActivity.this, data.getRoomUid(), 2, data.getNick(), String.valueOf(data.getUid()));
                            }
                        }
                    });

                    pictureLayout = findViewById(R.id.cs_picture);
                    photoView1 = findViewById(R.id.iv_1);
                    photoView2 = findViewById(R.id.iv_2);
                    photoView3 = findViewById(R.id.iv_3);
                    photoView4 = findViewById(R.id.iv_4);
                    // A null or empty photo list hides the whole row. Photos map by index to the
                    // four slots; for example a list of 6 fills iv_1 to iv_4 and the loop skips
                    // entries 4 and 5. Slots past the list size keep whatever visibility the
                    // layout gives them.
                    if (data.getPrivatePhoto() != null && data.getPrivatePhoto().size() > 0) {
                        pictureLayout.setVisibility(View.VISIBLE);
                        List<UserDetailInfo.DataBean.PrivatePhotoBean> privatePhoto = data.getPrivatePhoto();
                        for (int i = 0; i < privatePhoto.size(); i++) {
                            if (i == 0) {
                                ImageLoader2.loadImage(NimRoomP2PMessageActivity.this, privatePhoto.get(0).getPhotoUrl(), photoView1);
                                photoView1.setVisibility(View.VISIBLE);
                            } else if (i == 1) {
                                ImageLoader2.loadImage(NimRoomP2PMessageActivity.this, privatePhoto.get(1).getPhotoUrl(), photoView2);
                                photoView2.setVisibility(View.VISIBLE);
                            } else if (i == 2) {
                                ImageLoader2.loadImage(NimRoomP2PMessageActivity.this, privatePhoto.get(2).getPhotoUrl(), photoView3);
                                photoView3.setVisibility(View.VISIBLE);
                            } else if (i == 3) {
                                ImageLoader2.loadImage(NimRoomP2PMessageActivity.this, privatePhoto.get(3).getPhotoUrl(), photoView4);
                                photoView4.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        pictureLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onErrorMsg(String message) {
            }
        });

    }

    /**
     * A nonzero roomUid shows the live card and starts the living animation; zero hides the card
     * and stops any running animation. findLayout and liveSvgView must be bound before this is
     * called.
     */
    private void updateLiveState(long roomUid) {
        findLayout.setVisibility(roomUid != 0 ? View.VISIBLE : View.GONE);
        if (roomUid != 0) {
            playSvga(liveSvgView, "svga/message_living.svga");
        } else {
            liveSvgView.stopAnimation();
        }
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Decodes the named asset asynchronously; on completion it wraps the result in a drawable and
     * steps to frame 0 with playback on. Decode errors leave the view unchanged.
     */
    private static void playSvga(SVGAImageView svgaImageView, String svgaName) {
        new SVGAParser(svgaImageView.getContext()).decodeFromAssets(svgaName, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity entity) {
                SVGADrawable drawable = new SVGADrawable(entity);
                svgaImageView.setImageDrawable(drawable);
                svgaImageView.stepToFrame(0, true);
            }

            @Override
            public void onError() {

            }
        }, null);
    }

    /**
     * 联系人监听
     */
    ContactChangedObserver contactObserver = new ContactChangedObserver() {
        // Any friend addition, update or deletion recomputes the title for this chat's account
        // regardless of which accounts are listed; the parameter shadows the field, hence the
        // qualified NimRoomP2PMessageActivity.this.account.
        @Override
        public void onAddedOrUpdatedFriends(List<String> account) {
            setTitle(UserInfoHelper.getUserTitleName(NimRoomP2PMessageActivity.this.account, SessionTypeEnum.P2P));
        }

        @Override
        public void onDeletedFriends(List<String> account) {
            setTitle(UserInfoHelper.getUserTitleName(NimRoomP2PMessageActivity.this.account, SessionTypeEnum.P2P));
        }

        // Blacklist changes leave the title untouched.
        @Override
        public void onAddUserToBlackList(List<String> account) {
        }

        @Override
        public void onRemoveUserFromBlackList(List<String> account) {
        }
    };

    /**
     * One switch drives all three registrations so onCreate and onDestroy stay mirrored; the
     * user-info observer goes through its create-or-reuse and null-checked removal helpers, while
     * the notification and contact observers are fields that exist from construction.
     */
    private void registerObservers(boolean register) {
        if (register) {
            registerUserInfoObserver();
        } else {
            unregisterUserInfoObserver();
        }

        NIMClient.getService(MsgServiceObserve.class)
                .observeCustomNotification(customNotificationObserver, register);
        NimUIKit.getContactChangedObservable().registerObserver(contactObserver, register);
    }

    /**
     * Tips show only for an account that is neither a friend nor a system account and whose tips
     * the user has not closed before.
     */
    private boolean shouldShowTips() {
        return !IMFriendModel.get().isMyFriend(account) && !SystemUidUtil.isSysUid(account) && !IMFriendModel.get().hasCloseTips(account);
    }

    /**
     * Records the account before hiding, so shouldShowTips returns false on later visits to this
     * chat.
     */
    private void onCloseTipsClicked(View view) {
        IMFriendModel.get().addCloseTipsAccount(account);
        rlTips.setVisibility(View.GONE);
    }

    /**
     * Posts RootViewClickEvent before finishing, so subscribers hear of the outside tap while the
     * screen still exists.
     */
    private void onRootViewClicked(View view) {
        EventBus.getDefault().post(new RootViewClickEvent());
        finish();
    }

    /**
     * Every event that passes the code-2 filter in onCreate closes this screen.
     */
    private void onRoomEvent(RoomEvent event) throws Exception {
        finish();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The view lookups and account reads below come after super.onCreate.
        super.onCreate(savedInstanceState);
        // 单聊特例话数据，包括个人信息，
        refreshBuddyInfo();
        updateOnlineState();
        registerObservers(true);
        registerOnlineStateListener(true);
        // Only events whose code is 2 reach onRoomEvent, and the subscription ends with the
        // activity lifecycle.
        IMNetEaseManager.get().getChatRoomEventObservable()
                .compose(bindToLifecycle())
                .filter(roomEvent -> roomEvent.getEvent() == 2)
                .subscribe(this::onRoomEvent);
        // Runs last, after the observers are registered, and binds the tip bar and root-view
        // click.
        initTips();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the registrations made in onCreate with the same switches set to false.
        registerObservers(false);
        registerOnlineStateListener(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opens the gate checked by onTypingNotification.
        resumed = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        resumed = false;
    }


    /**
     * 命令消息接收观察者
     */
    Observer<CustomNotification> customNotificationObserver = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification message) {
            // Ignores notifications from any other session or any non-P2P session; account.equals
            // requires account to be non-null.
            if (!account.equals(message.getSessionId()) || message.getSessionType() != SessionTypeEnum.P2P) {
                return;
            }
            onTypingNotification(message);
        }
    };

    /**
     * Does nothing unless resumed. The content is parsed as JSON, and only an object whose id
     * field is 1 shows the typing toast; content that is not a JSON object, or is null, ends in
     * the catch and is dropped.
     */
    protected void onTypingNotification(CustomNotification notification) {
        if (!resumed) {
            return;
        }
        // 显示自定义通知
        String content = notification.getContent();
        try {
            if (JSON.parseObject(content).getIntValue("id") == 1) {
                // 正在输入
                ToastUtils.show("对方正在输入...");
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected MessageFragment createMessageFragment() {
        // Reuses the launching intent's extras, which start fills with account and customization,
        // and adds the P2P type and in-room flag; a missing bundle is replaced by a fresh one so
        // the fragment still receives both keys.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            extras = new Bundle();
        }
        extras.putSerializable("type", SessionTypeEnum.P2P);
        extras.putBoolean("inRoom", true);
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(extras);
        fragment.setContainerId(R.id.message_fragment_container);

        // 刷新fragment的数据
        if (!SystemUidUtil.isSysUid(account)) {
            UserInfo userInfo = UserModel.get().getCacheLoginUserInfo();
            if (userInfo != null) {
                UserLevelVo userLevelVo = userInfo.getUserLevelVo();
                if (userLevelVo != null) {
                    fragment.setExperLevel(userLevelVo.experLevelSeq);
                }
            }
            InitInfo initInfo = InitialModel.get().getCacheInitInfo();
            if (initInfo != null) {
                fragment.setPrivateChatLevelNo(initInfo.getPrivateChatLevelNo());
                fragment.setPrivateChatLevelNo(initInfo.getPrivateChatRegisterDay());
            }
        }

        return fragment;
    }

    /**
     * The two flags together reuse an instance already on top, or clear the activities above one
     * further down, so a second copy of this screen is not stacked; a reused top instance receives
     * the intent through onNewIntent.
     */
    public static void start(Context context, String contactId) {
        Intent intent = new Intent();
        intent.putExtra("account", contactId);
        intent.putExtra("customization", NimUIKitImpl.commonP2PSessionCustomization);
        intent.setClass(context, NimRoomP2PMessageActivity.class);
        // 把它置于栈顶
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Passing false removes the observer; if it was never created there is nothing to remove.
     */
    private void unregisterUserInfoObserver() {
        if (userInfoObserver != null) {
            NimUIKit.getUserInfoObservable()
                    .registerObserver(userInfoObserver, false);
        }
    }
}
