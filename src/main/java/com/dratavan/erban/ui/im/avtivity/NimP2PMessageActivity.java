/*
 * Runs the one-to-one chat screen with a single peer, whose id is the sessionId. The static start
 * methods put the contact id and options into an Intent, and createMessageFragment later turns
 * those extras into the message fragment's arguments. onCreate builds the header: the blacklist
 * button, the peer's profile card, the online state and the non-friend tips. It then registers the
 * NIM observers and EventBus, and onDestroy undoes each of these registrations. EventBus like and
 * praise events drive the follow button, and custom notifications for this session are acted on
 * only while isForeground is true.
 */
package com.dratavan.erban.ui.im.avtivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.coorchice.library.SuperTextView;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.contact.ContactChangedObserver;
import com.netease.nim.uikit.api.model.main.OnlineStateChangeObserver;
import com.netease.nim.uikit.api.model.user.UserInfoObserver;
import com.netease.nim.uikit.api.wrapper.NimToolBarOptions;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.common.widget.GlideImageSpan;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.erban.ui.im.audio.ShakeHeartDialogFragment;
import com.dratavan.erban.ui.im.fragment.MessageFragment;
import com.dratavan.erban.ui.user.ShowPhotoActivity;
import com.dratavan.tutu.mentoring_relationship.dialog.BuildMentoringRelationshipSuccessDialog;
import com.dratavan.xchat_android_core.audio.event.VoiceShakeHeartEvent;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.im.friend.IMFriendModel;
import com.dratavan.xchat_android_core.initial.InitialModel;
import com.dratavan.xchat_android_core.initial.bean.InitInfo;
import com.dratavan.xchat_android_core.level.UserLevelVo;
import com.dratavan.xchat_android_core.mentoring_relationship.event.MentoringSuccessEvent;
import com.dratavan.xchat_android_core.noble.NobleUtil;
import com.dratavan.xchat_android_core.praise.PraiseModel;
import com.dratavan.xchat_android_core.praise.event.IsLikedEvent;
import com.dratavan.xchat_android_core.praise.event.PraiseEvent;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserDetailInfo;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.user.bean.UserPhoto;
import com.dratavan.xchat_android_core.utils.StarUtils;
import com.dratavan.xchat_android_core.utils.SystemUidUtil;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;
import com.dratavan.xchat_android_library.utils.CollectionUtils;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 点对点聊天界面
 */
public class NimP2PMessageActivity extends NewBaseMessageActivity {


    private ImageView ivAddBlackList;
    private View tipsLayout;
    private ImageView ivCloseTips;
    private SuperTextView tvAttention;
    private ImageView ivAvatar;
    private TextView tvMessage;
    private TextView tvConstellation;
    private TextView tvDesc;
    private TextView tvLive;
    private ConstraintLayout findLayout;
    private SVGAImageView svgLive;
    private ConstraintLayout pictureLayout;
    private ImageView ivPhoto1;
    private ImageView ivPhoto2;
    private ImageView ivPhoto3;
    private ImageView ivPhoto4;
    private ViewStub guideStub;
    /**
     * Read from the "isFromVoiceMatch" extra in onCreate and false when the extra is absent.
     */
    private boolean isFromVoiceMatch;
    /**
     * Looked up only for system accounts, and only to hide the user detail card.
     */
    private ConstraintLayout userDetailLayout;

    /**
     * System accounts get no blacklist button and the view keeps its layout default. Its click
     * passes the "account" extra, which is the contact id that startWithIntent stored.
     */
    private void initAddBlackListView() {
        if (SystemUidUtil.isSysUid(sessionId)) {
            return;
        }

        ivAddBlackList = (ImageView) findViewById(R.id.iv_add_black_list);
        ivAddBlackList.setVisibility(View.VISIBLE);
        ivAddBlackList.setOnClickListener(view -> {
            AddBlackListActivity.start(NimP2PMessageActivity.this,getIntent().getStringExtra("account") );
        });

    }

    /**
     * Runs from onCreate and again on every contact change, so the views are looked up on each
     * call. Closing the tip records sessionId in IMFriendModel, which makes hasCloseTips true and
     * keeps the tip hidden on later refreshes.
     */
    private void refreshTips() {
        tipsLayout = findViewById(R.id.rl_tips);
        ivCloseTips = (ImageView) findViewById(R.id.iv_close_tips);

        if (shouldShowTips()) {
            tipsLayout.setVisibility(View.VISIBLE);
            ivCloseTips.setOnClickListener(view -> {
                IMFriendModel.get().addCloseTipsAccount(sessionId);
                tipsLayout.setVisibility(View.GONE);
            });
        } else {
            tipsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when online state is disabled in the UI kit, and otherwise puts the provider's
     * display text for this peer in the subtitle.
     */
    private void refreshOnlineState() {
        if (!NimUIKitImpl.enableOnlineState()) {
            return;
        }
        setSubTitle(NimUIKitImpl.getOnlineStateContentProvider().getDetailDisplay(sessionId));
    }

    /**
     * Sets a plain title from the UI kit's cached name right away. loadUserInfo then replaces it
     * with the badge and nickname once the user request returns. The null check covers toolbars
     * without a tv_toolbar_title view.
     */
    private void refreshTitle() {
        String name = UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P);
        TextView textView = getToolBar().findViewById(R.id.tv_toolbar_title);
        if (textView != null) {
            textView.setText(name);
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The tip shows only when all three hold: the peer is not a friend, is not a system account,
     * and has not had the tip closed before.
     */
    private boolean shouldShowTips() {
        return !IMFriendModel.get().isMyFriend(sessionId) && !SystemUidUtil.isSysUid(sessionId) && !IMFriendModel.get().hasCloseTips(sessionId);
    }

    /**
     * **************************** 启动 ****************************
     */

    public static void start(Context context, String contactId) {
        // Opens the chat with no extras beyond those startWithIntent adds.
        startWithIntent(context, contactId, new Intent());
    }

    public static void start(Context context, String contactId, boolean isFromVoice) {
        Intent intent = new Intent();
        // onCreate reads this flag back into isFromVoiceMatch.
        intent.putExtra("isFromVoiceMatch", isFromVoice);
        startWithIntent(context, contactId, intent);
    }

    public static void startWithGameId(Context context, String contactId, String gameId) {
        Intent intent = new Intent();
        // createMessageFragment forwards this id into the fragment arguments only when it is
        // non-empty.
        intent.putExtra("gameId", gameId);
        startWithIntent(context, contactId, intent);
    }

    public static void startWithIntent(Context context, String contactId, Intent intent) {
        // A null intent is replaced, so callers may pass null and still get the account and
        // customization extras.
        if (intent == null) {
            intent = new Intent();
        }
        intent.putExtra("account", contactId);
        intent.putExtra("customization", NimUIKitImpl.commonP2PSessionCustomization);
        intent.setClass(context, NimP2PMessageActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a chat instance already in the task and clears the
        // activities above it, instead of stacking a second chat screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);

    }

    /**
     * The observer is created lazily on the first registration, so the null check covers the case
     * of unregistering before it was ever made. Passing false to registerObserver removes it.
     */
    private void unregisterUserInfoObserver() {
        if (userInfoObserver != null) {
            NimUIKit.getUserInfoObservable().registerObserver(userInfoObserver, false);
        }
    }

    /**
     * Called with true from onCreate and false from onDestroy. The custom notification observer
     * and the contact observer are toggled with the same flag, so the two calls must stay paired.
     */
    private void registerObservers(boolean register) {
        if (register) {
            registerUserInfoObserver();
        } else {
            unregisterUserInfoObserver();
        }
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(this.customNotificationObserver, register);
        NimUIKit.getContactChangedObservable().registerObserver(contactChangedObserver, register);
    }

    /**
     * Any friend or blacklist change re-evaluates the tip, whichever accounts are in the list,
     * because friendship with the peer may have changed.
     */
    ContactChangedObserver contactChangedObserver = new ContactChangedObserver() {
        @Override
        public void onAddedOrUpdatedFriends(List<String> accounts) {
            refreshTips();
        }

        @Override
        public void onDeletedFriends(List<String> accounts) {
            refreshTips();
        }

        @Override
        public void onAddUserToBlackList(List<String> account) {
            refreshTips();
        }

        @Override
        public void onRemoveUserFromBlackList(List<String> account) {
            refreshTips();
        }
    };

    OnlineStateChangeObserver onlineStateChangeObserver = new OnlineStateChangeObserver() {
        @Override
        public void onlineStateChange(Set<String> accounts) {
            // Online state events for other accounts are ignored.
            if (accounts.contains(sessionId)) {
                refreshOnlineState();
            }
        }
    };

    /**
     * Returns early when online state is disabled, which matches refreshOnlineState, so nothing is
     * registered or unregistered in that case.
     */
    private void registerOnlineStateListener(boolean register) {
        if (!NimUIKitImpl.enableOnlineState()) {
            return;
        }
        NimUIKitImpl.getOnlineStateChangeObservable().registerOnlineStateChangeListeners(this.onlineStateChangeObserver, register);
    }

    /**
     * Kept in a field so that the instance removed in onDestroy is the one added in onCreate.
     */
    private UserInfoObserver userInfoObserver;

    private void registerUserInfoObserver() {

        // Created only once, so a repeated registration reuses the same instance instead of
        // leaving an earlier one registered.
        if (userInfoObserver == null) {
            userInfoObserver = new UserInfoObserver() {
                @Override
                public void onUserInfoChanged(List<String> accounts) {
                    // Reloads the card only when this peer's info changed.
                    if (accounts.contains(sessionId)) {
                        loadUserInfo();
                    }
                }
            };
        }
        NimUIKit.getUserInfoObservable().registerObserver(userInfoObserver, true);
    }

    /**
     * Fills the title and profile card from two separate requests. getUserInfo supplies the title,
     * avatar, gender, constellation and description. getUserInfoDetail supplies the live room
     * entry and up to four private photos. It then clears the activity title and shows the
     * blacklist hint when the peer is in the blacklist.
     */
    @SuppressLint("CheckResult")
    private void loadUserInfo(){
        refreshTitle();
        UserModel.get().getUserInfo(Long.parseLong(sessionId))
                .subscribe(new Consumer<UserInfo>() {
                    @Override
                    public void accept(UserInfo userInfo) throws Exception {

                        // The badge path is looked up only when the user has noble info.
                        String nobleUrl = userInfo.getNobleInfo() != null ? NobleUtil.getLocalResourcePath(userInfo.getNobleInfo().getBadge()) : "";
                        Drawable drawable = Drawable.createFromPath(nobleUrl);
                        TextView textView = getToolBar().findViewById(R.id.tv_toolbar_title);
                        // A leading space is added only when the badge drawable exists. The image
                        // span then covers that space: nick "Ann" becomes " Ann" with the badge
                        // over index 0, so the span never hides a letter of the nick.
                        String tvTitle = drawable != null?" ":"";
                        String nickName = tvTitle + userInfo.getNick();
                        SpannableStringBuilder builder = new SpannableStringBuilder(nickName);
                        if (drawable != null) {
                            // The badge is drawn as a square whose side is the
                            // badge_tab_category_height dimension.
                            int iconSize = (int) NimP2PMessageActivity.this.getResources().getDimension(R.dimen.badge_tab_category_height);
                            drawable.setBounds(0, 0, iconSize, iconSize);
                            builder.setSpan(new GlideImageSpan(drawable), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                        textView.setText(builder);
                        textView.setVisibility(View.VISIBLE);
                        // The card views are looked up here, inside the callback, rather than in
                        // onCreate.
                        tvAttention = findViewById(R.id.iv_attention);
                        ivAvatar = findViewById(R.id.iv_avatar);
                        tvMessage = findViewById(R.id.tv_message);
                        tvConstellation = findViewById(R.id.tv_constellation);
                        tvDesc = findViewById(com.xuanyi.accompany.R.id.tv_desc);

                        // The like state is requested only when the peer is not the current user.
                        // The empty subscribe just starts the request, and the follow button is
                        // set elsewhere, in onIsLiked.
                        if (AuthModel.get().getCurrentUid() != userInfo.getUid())
                            PraiseModel.get().isPraised(AuthModel.get().getCurrentUid(), userInfo.getUid()).subscribe();
                        ImageLoader2.loadAvatar(NimP2PMessageActivity.this, userInfo.getAvatar(), ivAvatar);
                        // The card name reuses nickName, so it has the same leading space when a
                        // badge exists, but no span.
                        tvMessage.setText(nickName);
                        // Only GENDER_MALE gets the male icon, and every other gender value gets
                        // the female icon.
                        Drawable draw = ContextCompat.getDrawable(NimP2PMessageActivity.this, (userInfo.getGender() == UserInfo.GENDER_MALE) ? R.drawable.ic_gender_male : R.drawable.ic_gender_female);
                        tvMessage.setCompoundDrawablesWithIntrinsicBounds(null, null, draw, null);
                        // The birth value is read as epoch milliseconds, and a null constellation
                        // hides the label.
                        String constellation = StarUtils.getConstellation(new Date(userInfo.getBirth()));
                        if (constellation == null) {
                            tvConstellation.setVisibility(View.GONE);
                        } else {
                            tvConstellation.setText(constellation);
                            tvConstellation.setVisibility(View.VISIBLE);
                        }
                        // Only a null description falls back to msg_no_user_desc, so an empty
                        // description is shown as empty.
                        tvDesc.setText(userInfo.getUserDesc() != null ? userInfo.getUserDesc() : getResources().getString(R.string.msg_no_user_desc));
                    }
                });
        // This request is bound to the activity lifecycle, and its errors are ignored, which
        // leaves the live entry and photo section as the layout defines them.
        UserModel.get().getUserInfoDetail(Long.parseLong(sessionId))
                .compose(bindToLifecycle())
                .subscribe(new BeanObserver<UserDetailInfo>() {
                    @Override
                    public void onSuccess(UserDetailInfo userDetailInfo) {
                        UserDetailInfo.DataBean data = userDetailInfo.getData();
                        if (data != null) {
                            findLayout = findViewById(R.id.cs_find);
                            svgLive = findViewById(R.id.svgLive);
                            // The live entry is shown only for a nonzero roomUid, which the click
                            // handler below checks again.
                            refreshLiveEntry(data.getRoomUid());

                            tvLive = findViewById(R.id.tv_live);
                            tvLive.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // A roomUid of 0 means no room, so the tap does nothing.
                                    if (data.getRoomUid() != 0) {
                                        AVRoomActivity.startRoomFromSource(NimP2PMessageActivity.this, data.getRoomUid(), 2,data.getNick(), String.valueOf(data.getUid()));
                                    }
                                }
                            });
                            pictureLayout = (findViewById(R.id.cs_picture));
                            ivPhoto1 = (findViewById(R.id.iv_1));
                            ivPhoto2 = (findViewById(R.id.iv_2));
                            ivPhoto3 = (findViewById(R.id.iv_3));
                            ivPhoto4 = (findViewById(R.id.iv_4));
                            // One list is shared by all four click listeners. Each entry's pid
                            // equals its slot index, so the position passed to ShowPhotoActivity
                            // matches the tapped image.
                            ArrayList<UserPhoto> userPhotos = new ArrayList<>();
                            if (data.getPrivatePhoto() != null && data.getPrivatePhoto().size() > 0){
                                pictureLayout.setVisibility(View.VISIBLE);
                                List<UserDetailInfo.DataBean.PrivatePhotoBean> privatePhotoBeans = data.getPrivatePhoto();
                                // Only indices 0 to 3 fill a slot. With six photos, slots 1 to 4
                                // are filled, the list holds four entries and the last two are
                                // skipped.
                                for (int i = 0; i < privatePhotoBeans.size(); i++){
                                    if (i == 0){
                                        UserPhoto photo = new UserPhoto();
                                        photo.setPid(0);
                                        photo.setPhotoUrl(privatePhotoBeans.get(0).getPhotoUrl());
                                        userPhotos.add(photo);
                                        ImageLoader2.loadImage(NimP2PMessageActivity.this, privatePhotoBeans.get(0).getPhotoUrl(), ivPhoto1);
                                        ivPhoto1.setVisibility(View.VISIBLE);
                                    }else if (i == 1){
                                        UserPhoto photo = new UserPhoto();
                                        photo.setPid(1);
                                        photo.setPhotoUrl(privatePhotoBeans.get(1).getPhotoUrl());
                                        userPhotos.add(photo);
                                        ImageLoader2.loadImage(NimP2PMessageActivity.this, privatePhotoBeans.get(1).getPhotoUrl(), ivPhoto2);
                                        ivPhoto2.setVisibility(View.VISIBLE);
                                    }else if (i == 2){
                                        UserPhoto photo = new UserPhoto();
                                        photo.setPid(2);
                                        photo.setPhotoUrl(privatePhotoBeans.get(2).getPhotoUrl());
                                        userPhotos.add(photo);
                                        ImageLoader2.loadImage(NimP2PMessageActivity.this, privatePhotoBeans.get(2).getPhotoUrl(), ivPhoto3);
                                        ivPhoto3.setVisibility(View.VISIBLE);
                                    }else if (i == 3){
                                        UserPhoto photo = new UserPhoto();
                                        photo.setPid(3);
                                        photo.setPhotoUrl(privatePhotoBeans.get(3).getPhotoUrl());
                                        userPhotos.add(photo);
                                        ImageLoader2.loadImage(NimP2PMessageActivity.this, privatePhotoBeans.get(3).getPhotoUrl(), ivPhoto4);
                                        ivPhoto4.setVisibility(View.VISIBLE);
                                    }
                                }

                            }else {
                                pictureLayout.setVisibility(View.GONE);
                            }
                            // The listeners are attached whether or not photos exist. Each passes
                            // its fixed slot position along with the shared list.
                            ivPhoto1.setOnClickListener(v -> {
                                Intent intent = new Intent(NimP2PMessageActivity.this, ShowPhotoActivity.class);
                                intent.putExtra("position", 0);
                                intent.putExtra("photoList", userPhotos);
                                startActivity(intent);
                            });
                            ivPhoto2.setOnClickListener(v -> {
                                Intent intent = new Intent(NimP2PMessageActivity.this, ShowPhotoActivity.class);
                                intent.putExtra("position", 1);
                                intent.putExtra("photoList", userPhotos);
                                startActivity(intent);
                            });
                            ivPhoto3.setOnClickListener(v -> {
                                Intent intent = new Intent(NimP2PMessageActivity.this, ShowPhotoActivity.class);
                                intent.putExtra("position", 2);
                                intent.putExtra("photoList", userPhotos);
                                startActivity(intent);
                            });
                            ivPhoto4.setOnClickListener(v -> {
                                Intent intent = new Intent(NimP2PMessageActivity.this, ShowPhotoActivity.class);
                                intent.putExtra("position", 3);
                                intent.putExtra("photoList", userPhotos);
                                startActivity(intent);
                            });

                        }
                    }

                    @Override
                    public void onErrorMsg(String msg) {

                    }
                });
        // Clears the activity's own title, since the name is shown through tv_toolbar_title.
        setTitle("");

        TextView tvAddBlackTip = getToolBar().findViewById(R.id.tv_add_black_tip);

        // The hint is hidden first, so an empty or null blacklist leaves it hidden when the method
        // returns early.
        tvAddBlackTip.setVisibility(View.GONE);
        List<String> blackList2 = BlackListManager.getInstance().getBlackList2();
        if (CollectionUtils.isEmpty(blackList2)) {
            return;
        }
        // The hint is shown only when the peer's id is in the second blacklist.
        tvAddBlackTip.setVisibility(blackList2.contains(sessionId) ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the live entry and plays the living animation for a nonzero room uid. Otherwise it
     * hides the entry and stops any animation started by an earlier call.
     */
    private void refreshLiveEntry(long roomUid) {
        findLayout.setVisibility(roomUid != 0 ? View.VISIBLE : View.GONE);
        if (roomUid != 0) {
            loadSvga(svgLive, "svga/message_living.svga");
        } else {
            svgLive.stopAnimation();
        }
    }

    /**
     * Decodes the asset asynchronously. On completion it wraps the entity in a drawable and calls
     * stepToFrame(0, true), which starts playback from the first frame. Decode errors are ignored,
     * so the view keeps what it showed before.
     */
    private static void loadSvga(final SVGAImageView svgView, String path) {
        new SVGAParser(svgView.getContext()).decodeFromAssets(path, new SVGAParser.ParseCompletion() {

            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {

                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                svgView.setImageDrawable(drawable);
                svgView.stepToFrame(0, true);
            }

            @Override
            public void onError() {
            }
        }, null);
    }

    /**
     * **************************** 生命周期 ****************************
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Base setup runs first, because every later step reads sessionId or the toolbar.
        super.onCreate(savedInstanceState);
        initAddBlackListView();
        loadUserInfo();
        refreshOnlineState();
        // Registration happens after the first loadUserInfo call, so changes arriving afterwards
        // trigger a reload through userInfoObserver.
        registerObservers(true);
        registerOnlineStateListener(true);
        EventBus.getDefault().register(this);
        refreshTips();
        guideStub = findViewById(R.id.vs_guide);
        if (getIntent() != null) {
            isFromVoiceMatch = getIntent().getBooleanExtra("isFromVoiceMatch", false);
        }

        // System accounts get no profile card at all.
        if (SystemUidUtil.isSysUid(sessionId)) {
            userDetailLayout = findViewById(R.id.cs_user_detail);
            userDetailLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Reverses the registrations made in onCreate with the same three calls, passing false.
        super.onDestroy();
        registerObservers(false);
        registerOnlineStateListener(false);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected MessageFragment createMessageFragment() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            extras = new Bundle();
        }
        extras.putSerializable("type", SessionTypeEnum.P2P);
        String gameId = getIntent().getStringExtra("gameId");
        if (!TextUtils.isEmpty(gameId)) {
            extras.putString("gameId", gameId);
        }
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(extras);
        fragment.setContainerId(R.id.message_fragment_container);

        if (!SystemUidUtil.isSysUid(sessionId)) {
            UserInfo userInfo = UserModel.get().getCacheLoginUserInfo();
            if (userInfo != null) {
                UserLevelVo userLevel = userInfo.getUserLevelVo();
                if (userLevel != null) {
                    fragment.setExperLevel(userLevel.experLevelSeq);
                }
            }

            InitInfo initInfo = InitialModel.get().getCacheInitInfo();
            if (initInfo != null) {
                fragment.setPrivateChatLevelNo(initInfo.getPrivateChatLevelNo());
            }
        }
        return fragment;
    }

    @Override
    protected void initToolBar() {
        NimToolBarOptions options = new NimToolBarOptions();
        setToolBar(R.id.toolbar, options);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIsLiked(IsLikedEvent event) {
        // System accounts never show the follow button, so like-state events are ignored for them;
        // so is the state of any other user than this chat's peer.
        if (SystemUidUtil.isSysUid(sessionId) || event.likedUid != Long.parseLong(sessionId)) {
            return;
        }
        // A liked peer hides the follow button. Otherwise the button is shown and a tap sends
        // praise(true) for this peer.
        if (event.isLiked) {
            tvAttention.setVisibility(View.GONE);
        } else {
            tvAttention.setVisibility(View.VISIBLE);
            tvAttention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PraiseModel.get().praise(Long.valueOf(sessionId), true).subscribe();
                }
            });
        }
    }

    /**
     * Acts only for this peer, and only when the peer is not the current user. On success the
     * button is hidden and its listener cleared, and the toast is picked by isPraise: false shows
     * cancel_fan_success. On failure the error text is shown as a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPraise(PraiseEvent event) {
        if (SystemUidUtil.isSysUid(sessionId)) {
            return;
        }
        if (event.getLikedUid() == Long.parseLong(sessionId) && Long.parseLong(sessionId) != AuthModel.get().getCurrentUid()) {
            if (event.isFailed()) {
                toast(event.getError());
            } else {
                tvAttention.setVisibility(View.GONE);
                tvAttention.setOnClickListener(null);
                toast(event.isPraise() ? R.string.attention_success : R.string.cancel_fan_success);
            }
        }
    }

    /**
     * Shows the success dialog for every mentoring event, whichever session the event is about.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMentoringSuccessEvent(MentoringSuccessEvent event) {
        new BuildMentoringRelationshipSuccessDialog().showBuildMentoringRelationship(getSupportFragmentManager());
    }

    /**
     * Shows the shake-heart dialog under the tag "shake_heart", with the event's showTextHint
     * flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVoiceShakeHeart(VoiceShakeHeartEvent event) {
        ShakeHeartDialogFragment.newInstance(event.showTextHint).show(getSupportFragmentManager(), "shake_heart");
    }

    /**
     * True from onResume until onStop, so notifications that arrive while the screen is paused but
     * not stopped are still handled.
     */
    private boolean isForeground = false;

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isForeground = false;
    }

    /**
     * 自定义通知处理
     *
     * @param notification 收到的自定义通知
     */
    protected void onCustomNotification(CustomNotification notification) {
        if (!isForeground) {
            return;
        }
        // 处理命令回执
        String content = notification.getContent();
        try {
            JSONObject json = JSON.parseObject(content);
            int id = json.getIntValue("id");
            if (id == 2) {
                return;
            } else if (id == 1) {
                ToastUtils.showToast("对方正在输入...");
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Passes on only notifications whose session id is this peer and whose session type is P2P, so
     * notifications from other chats or teams never reach onCustomNotification.
     */
    Observer<CustomNotification> customNotificationObserver = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification message) {
            if (!sessionId.equals(message.getSessionId())
                    || message.getSessionType() != SessionTypeEnum.P2P) {
                return;
            }

            NimP2PMessageActivity.this.onCustomNotification(message);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_p2p_message;
    }
}
