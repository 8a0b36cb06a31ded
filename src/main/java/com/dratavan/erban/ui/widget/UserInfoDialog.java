/*
 * Shows a user's profile card as a dialog inside a voice room, with actions on that user and on
 * their mic seat. onCreate inflates the layout and builds two sets of buttons: the grid of
 * caller-supplied buttons and the role-dependent bottom text buttons. It then subscribes to
 * chat-room events, looks up follow state and fetches UserInfo; when that arrives, bindUserInfo
 * fills the views and starts the family and room lookups. Room state is read from
 * AvRoomDataManager at each decision, not stored here, so buttons reflect the room as it is when
 * they are built. Several requests are collected in a CompositeDisposable that exists from
 * onCreate until onDetachedFromWindow, which also ends the EventBus registration.
 */
package com.dratavan.erban.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.dratavan.erban.AppNavigator;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.avroom.adapter.UpMicAdapter;
import com.dratavan.erban.avroom.giftvalue.GiftValueDialogHelper;
import com.dratavan.erban.avroom.widget.GiftPanelWidget;
import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.defendteam.DefendTeamActivity;
import com.dratavan.erban.image.GlideImageHelper;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.erban.ui.user.UserInfoActivity;
import com.dratavan.erban.utils.NickFormatter;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.RoomMicInfo;
import com.dratavan.xchat_android_core.bean.RoomQueueInfo;
import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;
import com.dratavan.xchat_android_core.family.bean.FamilyInfo;
import com.dratavan.xchat_android_core.family.model.FamilyModel;
import com.dratavan.xchat_android_core.kick.KickModel;
import com.dratavan.xchat_android_core.level.UserLevelVo;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_core.market_verify.MarketVerifyModel;
import com.dratavan.xchat_android_core.noble.NobleInfo;
import com.dratavan.xchat_android_core.noble.NobleUtil;
import com.dratavan.xchat_android_core.praise.PraiseModel;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.bean.RoomResult;
import com.dratavan.xchat_android_core.room.event.DatingSelectUserEvent;
import com.dratavan.xchat_android_core.room.event.RoomAtEvent;
import com.dratavan.xchat_android_core.room.giftvalue.GiftValueModel;
import com.dratavan.xchat_android_core.room.giftvalue.bean.RoomGiftValue;
import com.dratavan.xchat_android_core.room.giftvalue.helper.GiftValueMrg;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_core.room.model.HomePartyModel;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_core.super_admin.model.SuperAdminModel;
import com.dratavan.xchat_android_core.super_admin.util.SuperAdminUtil;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.BaseInfo;
import com.dratavan.xchat_android_core.user.bean.UserDefendTeamInfo;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.utils.StringUtils;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;
import com.dratavan.xchat_android_core.utils.net.DontWarnObserver;
import com.dratavan.xchat_android_library.common.base.callback.CallBack;
import com.dratavan.xchat_android_library.utils.CollectionUtils;
import com.dratavan.xchat_android_library.utils.ToastUtils;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also the click listener for the close, avatar and report views; onClick routes them by view id.
 */
public class UserInfoDialog extends AppCompatDialog implements View.OnClickListener {
    private final Context context;
    /**
     * The user whose card is shown; the signed-in user is compared against it for isSelf and
     * fetched separately as currentUid.
     */
    private final long uid;
    private final HomePartyModel homePartyModel;
    private final SuperAdminModel superAdminModel;
    /**
     * Caller-supplied grid entries; the short constructor passes null, and addGridButtons then
     * hides the whole grid area.
     */
    private final List<GiftPanelWidget> gridButtonItems;
    /**
     * When false, addBottomButtons hides the bottom row whatever the signed-in user's role is.
     */
    private final boolean showBottomButtons;
    /**
     * Computed once in the constructor from the signed-in uid, so it does not follow a later
     * account change.
     */
    private final boolean isSelf;
    /**
     * Signed-in uid, assigned in onCreate before updateFollowLabel and updateSelectHimButton read
     * it.
     */
    private long currentUid;
    private Disposable chatRoomEventDisposable;
    /**
     * Created in onCreate and set to null in onDetachedFromWindow; updateFollowLabel,
     * loadFamilyName and the room lookup add to it, so they must run inside that window.
     */
    private CompositeDisposable disposables;
    private FrameLayout avatarLayout;
    private UserInfo userInfo;
    private ImageView avatarView, avatarBgView;
    private TextView nickView;
    private TextView erbanIdView;
    private ImageView genderView;
    private TextView fansNumberView;
    /**
     * Written by the isPraised lookup, by a successful follow request and by FOLLOW or UNFOLLOW
     * room events; updateFollowButton reads it to pick label and icon.
     */
    private boolean isFollowed;
    private FlexboxLayout flexboxButtons;
    /**
     * Grid view of the follow item, set in addGridButtons only on another user's card; it gets no
     * click listener until the follow state is known in onPraiseResult.
     */
    private View followButton;
    private View officialMaskLayout,nameplateLayout;
   private ImageView closeImage;
    private ImageView headWearView;
    private ImageView badgeView;
    private AppCompatImageView officialView;
    private AppCompatImageView newUserView;
    private AppCompatImageView goodNumberView;
    private AppCompatImageView levelView;
    /**
     * Room-entry grid item held back by addGridButtons; bindUserInfo adds its view only once the
     * user is found to be in a room.
     */
    private GiftPanelWidget pendingRoomButton;
    private AppCompatImageView charmView;
    private TextView familyNameLabel;
    private TextView familyNameView;
    private TextView selectHimView;
    private ImageView broadcasterLevelView;

    private TextView defendTeamNameView;
    private ImageView defendRankAvatar0;
    private ImageView defendRankAvatar1;
    private ImageView defendRankAvatar2;
    private FrameLayout defendTeamRoot;
    private ImageView defendTeamBadge;

    private ImageView userCardWearView;
    /**
     * Remembers the last noble card background loaded into avatarBgView, so binding the same URL
     * again skips the reload.
     */
    private String lastCardBg = "";
    /**
     * Same idea for the avatar used as background when the user has no noble card background; null
     * until the first such load.
     */
    private String lastAvatarUrl;

    /**
     * Card with no grid items and no bottom buttons.
     */
    public UserInfoDialog(Context context, long uid) {
        this(context, uid, null,false);
    }

    /**
     * Models are created per dialog rather than shared; isSelf is fixed here from the uid passed
     * in.
     */
    public UserInfoDialog(Context context, long uid, List<GiftPanelWidget> gridButtonItems,boolean showBottomButtons) {
        super(context, R.style.ErbanUserInfoDialog);
        this.context = context;
        this.uid = uid;
        this.gridButtonItems = gridButtonItems;
        this.isSelf = uid == AuthModel.get().getCurrentUid();
        homePartyModel = new HomePartyModel();
        superAdminModel = new SuperAdminModel();
        this.showBottomButtons = showBottomButtons;
    }

    //处理徽章数据
    private void showNameplate(String pic, String word) {
        // The nameplate shows only when a picture URL is given; a word without a picture hides the
        // whole layout. The children are looked up by the same ids as in the official mask layout
        // and null-checked before use.
        if (!TextUtils.isEmpty(pic)) {
            nameplateLayout.setVisibility(View.VISIBLE);
            TextView textView = nameplateLayout.findViewById(R.id.tv_official_mask);
            if (textView != null) {
                textView.setText(word);
            }
            ImageView imageView = nameplateLayout.findViewById(R.id.iv_official_mask);
            if (imageView != null) {
                ImageLoader2.loadImageIfAlive(context, pic, imageView);
            }
        } else {
            nameplateLayout.setVisibility(View.GONE);
        }
    }

    //处理按钮逻辑
    private TextView createTextButton(String text) {
        // Plain centered 14sp label whose width first wraps its text and whose height fills the
        // row; addBottomButtons later replaces these params with computed widths.
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(getContext().getResources().getColor(R.color.color_333333));
        textView.setTextSize(14);
        //注意这行。 更改按钮布局
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    /**
     * Unlike showNameplate, both the name and the icon must be non-empty, otherwise the layout is
     * hidden; the icon is loaded through NobleUtil rather than ImageLoader2.
     */
    private void showOfficialBadge(String iconName, String iconPic) {
        if (!TextUtils.isEmpty(iconName) && !TextUtils.isEmpty(iconPic)) {
            officialMaskLayout.setVisibility(View.VISIBLE);
            TextView textView = officialMaskLayout.findViewById(R.id.tv_official_mask);
            if (null != textView) {
                textView.setText(iconName);
            }
            ImageView imageView = officialMaskLayout.findViewById(R.id.iv_official_mask);
            if (null != imageView) {
                NobleUtil.loadResource(iconPic, imageView);
            }
        } else {
            officialMaskLayout.setVisibility(View.GONE);
        }
    }

    /**
     * When room gift values are displayed and the helper says dialog type 2 is needed, the
     * signed-in user leaves the mic only from that dialog's callback; otherwise they leave at
     * once. The seat freed is the signed-in user's, not the card's user.
     */
    private void refreshGiftValue() {
        if (AvRoomDataManager.get().isShowGiftValue() && GiftValueDialogHelper.getInstance().isDialogNeeded(2)) {
            GiftValueDialogHelper.getInstance().showDialog(context, null, 2,()->{
                downMicOfCurrentUser();
            });
        } else {
            downMicOfCurrentUser();
        }
    }

    /**
     * Only follows: when already followed this does nothing. onSuccess checks isFollowed again
     * because a FOLLOW or UNFOLLOW room event may have changed it while the request was in flight.
     */
    private void onFollowClick() {
        //  如果获取不到数据直接return
        if (null == userInfo) {return;}
        // The statistic is recorded before the follow check, so a tap on an already followed user
        // is still counted. Inside the branch praise is always called with true.
        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.data_card_follow_click, "资料卡片-关注TA");
        if (!isFollowed) {
            PraiseModel.get()
                    .praise(userInfo.getUid(), !isFollowed)
                    .subscribe(new BeanObserver<String>() {
                        @Override
                        public void onErrorMsg(String msg) {
                            // A failed request only shows the message; isFollowed and the button
                            // stay as they were.
                            ToastUtils.show(msg);
                        }

                        @Override
                        public void onSuccess(String data) {
                            if (!UserInfoDialog.this.isFollowed) {
                                onFollowSuccess(true);
                            } else {
                                updateFollowButton();
                            }
                        }
                    });
        }
    }

    /**
     * 增加特殊权限的上麦tag
     */
    private void addAnotherPkButton(List<TextView> buttons) {
        //1、超级管理员判断   2、PK与连麦PK    3.两人房 .
        if (!SuperAdminUtil.isSuperAdmin()  && ! AvRoomDataManager.get().isSingleRoom() && AvRoomDataManager.get().isOpenAnotherPKMode()) {
            // Offered only when the signed-in user is not a super admin, the room is not a single
            // room and another-PK mode is open; owner and admin branches call this when the target
            // is off the mic.
            buttons.add(createUpMicButton());
        }
    }

    private void updateFollowButton() {
        // Assumes followButton is set and has text and image children; onPraiseResult checks for
        // null before calling, the follow result paths do not.
        TextView text = followButton.findViewById(R.id.text);
        ImageView image = followButton.findViewById(R.id.image);
        text.setText(isFollowed ? "已关注Ta" : "关注Ta");
        image.setImageResource(isFollowed ? R.drawable.icon_dialog_cancel_attent : R.drawable.icon_dialog_attent);
    }

    /**
     * Hides both the bottom row and its divider line; the null checks let layouts without either
     * view pass.
     */
    private void hideBottomButtons() {
        LinearLayout llBottomButtons = findViewById(R.id.ll_bottom_buttons);
        if (llBottomButtons != null) llBottomButtons.setVisibility(View.GONE);
        View lineBottom = findViewById(R.id.line_bottom);
        if (lineBottom != null) lineBottom.setVisibility(View.GONE);
    }

    /**
     * Runs from bindUserInfo after its null check, so userInfo is set. A user's own headwear wins
     * over the noble one, and its animated effect is preferred to the static picture. With a noble
     * card background that background fills avatarBgView, with bg_user_info_dialog_top as
     * fallback; without one the avatar thumbnail fades in there instead.
     */
    private void bindAvatarAndCard() {
        //解析勋章数据
        NobleInfo nobleInfo = userInfo.getNobleInfo();
        HeadWearInfo userHeadwear = userInfo.getUserHeadwear();
        boolean headShowFlag = false;
        if (userHeadwear != null && !TextUtils.isEmpty(userHeadwear.getPic())) {
            headShowFlag = true;
            NobleUtil.loadHeadWear(userHeadwear.getEffect() != null ? userHeadwear.getEffect() : userHeadwear.getPic(), headWearView);
        }


        //显示勋章数据  和用户头像差不多
        if (nobleInfo != null && !TextUtils.isEmpty(nobleInfo.getCardBg())) {
            // The equality test against lastCardBg is what matters: binding the same background
            // URL twice loads it only the first time.
            if (!TextUtils.isEmpty(nobleInfo.getCardBg()) && !lastCardBg.equals(nobleInfo.getCardBg())) {
                lastCardBg = nobleInfo.getCardBg();
                NobleUtil.loadResource(nobleInfo.getCardBg(), avatarBgView, R.drawable.bg_user_info_dialog_top);
            }

            //加载勋章里的头响路径
            if (!TextUtils.isEmpty(nobleInfo.getHeadWear()) && !headShowFlag) {
                // headShowFlag keeps the noble headwear from overwriting a user headwear loaded
                // just above.
                NobleUtil.loadResource(nobleInfo.getHeadWear(), headWearView);
            }
            if (!TextUtils.isEmpty(nobleInfo.getBadge())) {
                //显示勋章信息
                badgeView.setVisibility(View.VISIBLE);
                NobleUtil.loadResource(nobleInfo.getBadge(), badgeView);
            }
        } else {
            //注意这块，如果加了贵族，还要设置lastAvatarUrl
            if (null == lastAvatarUrl || !lastAvatarUrl.equals(userInfo.getAvatar())) {
                lastAvatarUrl = userInfo.getAvatar();
                ImageLoader2.loadThumbFadeIn(context, userInfo.getAvatar(), avatarBgView);
            }
        }
    }

    private void updateFollowLabel() {
        // On the own card the label text is rewritten by replacing "TA" with "我", and no follow
        // lookup is made.
        if (isSelf) {
            familyNameLabel.setText(familyNameLabel.getText().toString().replace("TA", "我"));
        } else {
            // Asks whether the signed-in user already follows this user and hands the answer to
            // onPraiseResult; the disposable is kept so the answer is dropped after detach.
            Disposable disposable = PraiseModel.get()
                    .isPraised(currentUid, uid)
                    .subscribe(praised -> onPraiseResult(praised));
            disposables.add(disposable);
        }
    }

    private void bindUserInfo() {
        // Runs when the UserInfo request succeeds; nothing is bound when the value is null.
        if (userInfo == null) {
            return;
        }

        officialView.setVisibility(userInfo.isOfficial() ? View.VISIBLE : View.GONE);

        if (userInfo.isNewUser()) {
            newUserView.setVisibility(userInfo.isNewUser() ? View.VISIBLE : View.GONE);
            // Users of the flow team get the team variant of the new-user icon.
            newUserView.setImageResource(userInfo.isFlowTeam()
                    ? R.drawable.ic_new_user_team
                    : R.drawable.ic_new_user);
        } else {
            newUserView.setVisibility(View.GONE);
        }

        goodNumberView.setVisibility(userInfo.isHasPrettyErbanNo() ? View.VISIBLE : View.GONE);

        ImageLoader2.loadUserHead(context, userInfo.getAvatar(), avatarView);
        nickView.setText(NickFormatter.format(userInfo.getNick()));
        erbanIdView.setText("ID:" + userInfo.getErbanNo());
        genderView.setImageResource(userInfo.getGender() == UserInfo.GENDER_MALE ? R.drawable.ic_gender_male : R.drawable.ic_gender_female);
        fansNumberView.setText(userInfo.getFansNum() + "粉丝");
        // family info
        if ("0".equals(userInfo.getFamilyId())
                || TextUtils.isEmpty(userInfo.getFamilyId())
                || MarketVerifyModel.get().isMarketChecking()) {
            familyNameView.setText(context.getResources().getString(R.string.empty_family_text));
        } else {
            loadFamilyName(userInfo.getFamilyId());
        }

        UserLevelVo userLevelVo = userInfo.getUserLevelVo();
        // The level icon is hidden without a level object or without an experience URL; the charm
        // icon starts hidden and appears only with a charm URL.
        levelView.setVisibility(userLevelVo == null ? View.GONE : View.VISIBLE);
        charmView.setVisibility(View.GONE);
        if (userLevelVo != null) {
            levelView.setVisibility(TextUtils.isEmpty(userLevelVo.getExperUrl()) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(userLevelVo.getExperUrl()))
                ImageLoader2.loadImageIfAlive(context, userLevelVo.getExperUrl(), levelView);

            if (!TextUtils.isEmpty(userLevelVo.getCharmUrl())) {
                charmView.setVisibility(View.VISIBLE);
                ImageLoader2.loadImageIfAlive(context, userLevelVo.getCharmUrl(), charmView);
            }

        }

        //徽章数据处理逻辑
        if (!TextUtils.isEmpty(userInfo.getNameplatePic())) {
            showNameplate(userInfo.getNameplatePic(), userInfo.getNameplateWord());
        } else {
            showNameplate(null,null);
        }


        // Shown only for anchors with a grade picture; this method has no path that hides it.
        if (userInfo.isAnchor() && !TextUtils.isEmpty(userInfo.getGradePicUrl())) {
            broadcasterLevelView.setVisibility(View.VISIBLE);
            GlideImageHelper.loadImageDefault(broadcasterLevelView, userInfo.getGradePicUrl());
        }

        bindAvatarAndCard();

        // The official badge comes from the nameplate's fixed word and icon; without a nameplate
        // the layout is hidden.
        UserInfo.NamePlate namePlate;
        if ((namePlate = userInfo.getNameplate()) != null) {
            showOfficialBadge(namePlate.getFixedWord(), namePlate.getIconPic());
        } else {
            showOfficialBadge(null, null);
        }

        bindDefendTeam(userInfo);
        if (!TextUtils.isEmpty(userInfo.getUserInfoCardPic())) {
            ImageLoader2.loadImageIfAlive(context, userInfo.getUserInfoCardPic(), userCardWearView);
        } else {
            // Clearing the drawable keeps an earlier card-wear picture from staying on screen when
            // the user has none.
            userCardWearView.setImageDrawable(null);
        }

        // pendingRoomButton is set only on another user's card and only when the grid supplied a
        // room item.
        if (pendingRoomButton != null) {
            AvRoomModel.get()
                    .getUserRoom(userInfo.getUid())
                    .subscribe(new SingleObserver<RoomResult>() {
                        @Override
                        public void onSuccess(RoomResult t) {
                            // A failed result shows its message; a success with no data or a room
                            // uid of 0 adds nothing.
                            if (!t.isSuccess()) {
                                ToastUtils.showLong(t.getMessage());
                            } else if (t.getData() != null && t.getData().getUid() != 0) {
                                // One quarter of the dialog width, like a full grid row; the
                                // button is appended after the other grid buttons.
                                int width = context.getResources().getDimensionPixelOffset(R.dimen.dp_room_user_dialog_width) / 4;
                                View button = LayoutInflater.from(getContext()).inflate(pendingRoomButton.layoutId, flexboxButtons, false);
                                button.getLayoutParams().width = width;
                                ((TextView) button.findViewById(R.id.text)).setText(pendingRoomButton.text);
                                ((ImageView) button.findViewById(R.id.image)).setImageResource(pendingRoomButton.iconId);
                                // The room uid is read from the result at tap time, and tapping
                                // enters that room.
                                button.setOnClickListener(v -> AVRoomActivity.startRoom(context, t.getData().getUid()));
                                flexboxButtons.addView(button);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any request error shows one fixed message rather than the error's
                            // text.
                            ToastUtils.showLong("获取用户房间信息异常。");
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }
                    });
        }
    }

    private void updateSelectHimButton() {
        // The button shows only when all of these hold: the signed-in user is on a mic,
        // isSelectUser(currentUid) is false, the target is on a mic, the target is someone else,
        // and neither is presiding. Any other room state hides it.
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        // 2: blind date is in progress
        if (roomInfo != null && AvRoomDataManager.get().isDatingMode() && 2 == roomInfo.getBlindDateState()) {
            //是否是房主连麦上 (返回ture表示在连麦上)
            boolean ownerOnMic = AvRoomDataManager.get().isCurrentUserOnMic();
            //是否已经被心动选中
            boolean selectUser = AvRoomDataManager.get().isSelectUser(currentUid);
            //当前弹框的人是否在麦上
            boolean onTargetMic = AvRoomDataManager.get().isOnMic(uid);
            if (ownerOnMic && !selectUser && onTargetMic && currentUid != uid && !AvRoomDataManager.get().isPreside(currentUid) && !AvRoomDataManager.get().isPreside(uid)) {
                selectHimView.setVisibility(View.VISIBLE);
                // The room info captured here is what the click handler passes on, not a fresh
                // read.
                selectHimView.setOnClickListener(v -> onSelectHimClick(roomInfo, v));
            } else {
                selectHimView.setVisibility(View.GONE);
            }
        } else {
            selectHimView.setVisibility(View.GONE);
        }
    }

    private void bindDefendTeam(UserInfo userInfo) {
        // Shown only when the user has a team and the card data is present; otherwise the area is
        // hidden and its click listener cleared.
        UserDefendTeamInfo defendTeamInfo = userInfo.getTeamDataCardVO();
        if (userInfo.isHaveTeam() && defendTeamInfo != null) {
            defendTeamRoot.setVisibility(View.VISIBLE);
            GlideImageHelper.loadImageDefault(defendTeamBadge, defendTeamInfo.getBadgePic());
            List<String> avatarList = defendTeamInfo.getAvatarList();
            if (!CollectionUtils.isEmpty(avatarList)) {
                // Index 0 and 1 go to their own views and every later index goes to the third
                // view, so with four avatars both index 2 and index 3 are loaded into
                // defendRankAvatar2. Views for missing avatars are not touched here.
                for (int i = 0; i < avatarList.size(); i++) {
                    ImageView imageView = null;
                    if (i == 0) {
                        imageView = defendRankAvatar0;
                    } else if (i == 1) {
                        imageView = defendRankAvatar1;
                    } else {
                        imageView = defendRankAvatar2;
                    }
                    ImageLoader2.loadHead(avatarList.get(i), imageView);
                    imageView.setVisibility(View.VISIBLE);
                }
            }

            // Tapping the area opens the defend team screen for this user.
            defendTeamRoot.setOnClickListener(v -> openDefendTeam(userInfo, v));
        } else {
            defendTeamRoot.setVisibility(View.GONE);
            defendTeamRoot.setOnClickListener(null);
        }
    }

    /**
     * Takes the target off their seat locally first, then fetches the user for the nick and sends
     * the kick message. A super admin uses the super-admin SDK call, anyone else the regular one.
     * The dialog is dismissed only when that message succeeds, and nothing is sent when there is
     * no current room or no user info.
     */
    @SuppressLint("CheckResult")
    private void sendKickMicMessage() {
        int micPosition = AvRoomDataManager.get().getMicPosition(uid);
        // 本地先下麦
        IMNetEaseManager.get().downMicroPhoneBySdk(micPosition, null);
        UserModel.get().getUserInfo(uid).subscribe(userInfo -> {
            RoomInfo mRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
            if (mRoomInfo != null && userInfo != null) {
                (SuperAdminUtil.isSuperAdmin()
                        ? IMNetEaseManager.get().kickMicroBySdkBySAdmin(uid, userInfo.getNick(), mRoomInfo.getRoomId())
                        : IMNetEaseManager.get().kickMicroPhoneBySdk(uid, userInfo.getNick(), mRoomInfo.getRoomId()))
                        .subscribe(chatRoomMessage -> {
                            // KickModel is told about the sent message before the card closes.
                            KickModel.get().onSendRoomMessageSuccess(chatRoomMessage);
                            dismiss();
                        }, Throwable::printStackTrace);
            }
        });
    }

    /**
     * Closes the card first, then posts the @ event carrying the uid as a string and the nick.
     * Before user info arrives only a loading toast is shown and the card stays open.
     */
    private void onAtClick(View v) {
        if (null != userInfo) {
            dismiss();
            EventBus.getDefault().post(new RoomAtEvent(String.valueOf(userInfo.getUid()), userInfo.getNick()));
        } else {
            ToastUtils.show("数据加载中,请稍后...");
        }

    }

    /**
     * Runs the caller's callback, then closes the card unless the item asks to keep it.
     */
    private void onCustomButtonClick(GiftPanelWidget item, View v) {
        item.clickListener.onClick();
        if (!item.keepDialog) dismiss();
    }

    /**
     * With no current room the card stays open and nothing is sent. Otherwise
     * roomOperate(CLOSE_MIC) and the close request for this seat on the room owner's uid are both
     * started and their results ignored, and the card closes without waiting.
     */
    private void onCloseMicClick(int micPosition, View view) {
        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.data_dard_close_mic_click, "资料卡片-闭麦");

        RoomInfo mRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (mRoomInfo == null) {
            return;
        }
        superAdminModel.roomOperate(SuperAdminModel.CLOSE_MIC).subscribe();
        homePartyModel.closeMicroPhone(micPosition, mRoomInfo.getUid()).subscribe();
        dismiss();
    }

    private void onClearGiftClick(View view) {
        // The callback gets either a value or an error message; a null value returns before any
        // toast, so an error that comes without a value is silent.
        GiftValueModel.get().clearSingleMicValue(uid).subscribe(new DontWarnObserver<RoomGiftValue>() {
            @Override
            public void accept(RoomGiftValue roomGiftValue, String errorMsg) {
                super.accept(roomGiftValue, errorMsg);
                if (roomGiftValue == null) {
                    return;
                }
                if (errorMsg != null) {
                    ToastUtils.show(errorMsg);
                } else {
                    ToastUtils.show("清除成功");
                    // On success the local gift value is updated and the new value is broadcast to
                    // the room.
                    GiftValueMrg.get().updateRoomGiftValue(roomGiftValue, true);
                    GiftValueMrg.get().sendRoomGiftValueMsg(roomGiftValue);
                    StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_DATA_CARD_CLEAN_GIFTVALUE, "资料卡片-清除礼物值");
                }

            }
        });
        // The card closes right after the request starts, so the toasts appear after it is gone.
        dismiss();
    }

    /**
     * Starts the signed-in user's leave-mic flow, which may show the gift value dialog, and closes
     * this card.
     */
    private void onListenClick(View view) {
        refreshGiftValue();
        dismiss();
    }

    /**
     * Positions from the mic list are one greater than the mic index used by the room calls:
     * position 3 becomes mic index 2. In leave mode the room owner cannot be moved and the card
     * closes with a tip.
     */
    private void upMicAt(final Integer position) throws Exception {
        if (AvRoomDataManager.get().isLeaveMode() && uid == AvRoomDataManager.get().getRoomUid()) {
            ToastUtils.show(context.getString(R.string.tips_close_leave_mode_first));
            dismiss();
            return;
        }
        // On the own card the seat is taken directly. On success GiftValueMrg is told about the
        // same index; failures are ignored.
        if (isSelf) {
            RoomInfo mRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
            if (mRoomInfo == null) return;

            // haveStartDragon is reset before the up-mic request goes out.
            AvRoomDataManager.get().haveStartDragon = false;

            homePartyModel.upMicroPhone(position - 1, String.valueOf(uid), String.valueOf(mRoomInfo.getRoomId()), true, new CallBack<String>() {
                @Override
                public void onSuccess(String response) {
                    GiftValueMrg.get().requestUpMic(position - 1, String.valueOf(uid));
                }

                @Override
                public void onFail(int code, String error) {

                }
            });
            dismiss();
        } else {
            // For another user an invitation is sent instead. A defUser of 3 is refused with the
            // level message and the card stays open. Without user info the nick stays null and the
            // invitation is still sent.
            String nick = null;
            if (userInfo != null) {
                nick = userInfo.getNick();
                if (userInfo.getDefUser() == 3) {
                    ToastUtils.show(context.getString(R.string.unable_to_up_mic_by_level));
                    return;
                }
            }
            BaseInfo baseInfo = new BaseInfo(uid, nick);
            IMNetEaseManager.get().inviteMicroPhoneBySdk(baseInfo, position - 1).subscribe();
            dismiss();
        }
    }


    /**
     * The target must be listed as a chat-room member, otherwise a tip is shown and the card
     * closes. Otherwise the card switches to mic-select mode and shows a four-column seat list for
     * this uid; picking a seat calls upMicAt.
     */
    private void onUpMicClick(View view) {
        if (AvRoomDataManager.get().getChatRoomMember(String.valueOf(uid)) == null) {
            ToastUtils.show(context.getString(R.string.tips_member_not_in_room));
            dismiss();
            return;
        }
        setLayoutMode(true);
        RecyclerView recyclerView = findViewById(R.id.recycler_view_mic);
        UpMicAdapter upMicAdapter = new UpMicAdapter(context, uid, position -> upMicAt(position));
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(upMicAdapter);
    }

    /**
     * Always uses the regular SDK kick, even for super admins. The nick is formatted, and left
     * empty when no user info came back; this method does not dismiss.
     */
    private void kickMicWithNick(RoomInfo mRoomInfo, UserInfo userInfo) throws Exception {
        //直接进行房间踢人
        String nick = "";
        if (userInfo != null) {
            nick = NickFormatter.format(userInfo.getNick());
        }
        IMNetEaseManager.get().kickMicroPhoneBySdk(uid, nick, mRoomInfo.getRoomId())
                .subscribe(chatRoomMessage -> {
                    KickModel.get().onSendRoomMessageSuccess(chatRoomMessage);
                }, Throwable::printStackTrace);
    }

    /**
     * Path taken after the KTV confirmation. It frees the seat locally, starts the kick once the
     * nick is fetched if a room exists, and closes the card at once.
     */
    private void downMicAndDismiss() {
        // 本地先下麦
        int micPosition = AvRoomDataManager.get().getMicPosition(uid);
        IMNetEaseManager.get().downMicroPhoneBySdk(micPosition, null);

        RoomInfo mRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (mRoomInfo != null) {
            UserModel.get().getUserInfo(uid).subscribe(userInfo -> this.kickMicWithNick(mRoomInfo, userInfo));
        }
        dismiss();
    }

    /**
     * A super admin skips the on-mic, noble and KTV checks; only the operation report and the kick
     * message are sent.
     */
    private void onTakeOutMicClick(View view) {
        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.data_dard_takeOut_mic_click, "资料卡片-抱他下麦");

        if(SuperAdminUtil.isSuperAdmin()){//超级管理员踢人逻辑
            superAdminModel.roomOperate(SuperAdminModel.TAKE_OUT_MIC, uid).subscribe();
            sendKickMicMessage();
            return;
        }

        // Not on a mic: returns silently and the card stays open.
        if (!AvRoomDataManager.get().isOnMic(uid)) return;

        //判断是否可以踢出去
        RoomQueueInfo info = AvRoomDataManager.get().getRoomQueueMemberInfoByAccount(String.valueOf(uid));
        if (info != null) {
            String level = (String) NobleUtil.getResource("level", info.mChatRoomMember);
            String nobleName = NobleUtil.getNobleName(level);
            if (!NobleUtil.canKickMicroOrNot(level)) {
                ToastUtils.showLong("不能踢" + nobleName + "陛下哦");
                return;
            }
        }

        // In KTV mode the user must confirm first, because this removes the target's songs.
        // Otherwise, when the gift value tip is due, the card closes before dialog type 3 is
        // shown, and the kick runs from its callback.
        if (AvRoomDataManager.get().isOpenKTV()) {
            new ConfirmDialog(context).showOkCancelDialog("KTV模式下抱人下麦会删除ta演唱的歌,是否继续?", this::downMicAndDismiss);
            return;
        }
        if (GiftValueDialogHelper.getInstance().shouldShowKickDownMicTip()) {
            dismiss();
            GiftValueDialogHelper.getInstance().showDialog(context, null, 3, this::sendKickMicMessage);
        } else {
            sendKickMicMessage();
        }
    }

    /**
     * No current room: returns with the card open. Locking is refused while mic queueing is
     * active. The lock request carries the room owner's uid and the auth ticket, and its result is
     * ignored.
     */
    private void onLockMicClick(int micPosition, View view) {
        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.data_dard_lock_mic_click, "资料卡片-锁麦");

        RoomInfo mRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (mRoomInfo == null) return;
        // 排麦中不允锁上麦
        if (AvRoomDataManager.get().isQueuingMicro()) {
            ToastUtils.showLong("排麦模式不可以锁麦哦！");
            return;
        }
        superAdminModel.roomOperate(SuperAdminModel.LOCK_MIC).subscribe();
        homePartyModel.lockMicroPhone(micPosition, mRoomInfo.getUid() + "", AuthModel.get().getTicket()).subscribe();
        dismiss();
    }

    /**
     * Unlike lock and unlock there is no queueing check; the open request's result is ignored and
     * the card closes at once.
     */
    private void onOpenMicClick(int currentMicPosition, View view) {
        RoomInfo mRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (mRoomInfo == null) return;
        homePartyModel.openMicroPhone(currentMicPosition, mRoomInfo.getUid()).subscribe();
        dismiss();
    }

    /**
     * Unlocking is refused both while mic queueing is active and in PK mode; in either case the
     * card stays open.
     */
    private void onUnlockMicClick(int currentMicPosition, View view) {
        RoomInfo mRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (mRoomInfo == null) return;
        if (AvRoomDataManager.get().isQueuingMicro()) {
            ToastUtils.showLong("排麦模式不可以解锁哦！");
            return;
        }

        if (AvRoomDataManager.get().isOpenPKMode()) {
            ToastUtils.showLong("PK模式不可以解锁哦！");
            return;
        }
        homePartyModel.unLockMicroPhone(currentMicPosition, mRoomInfo.getUid() + "", AuthModel.get().getTicket()).subscribe();
        dismiss();
    }

    /**
     * isFollowed is stored even when no follow button exists, such as on the own card. The button
     * becomes clickable only here, so taps before the lookup returns do nothing.
     */
    private void onPraiseResult(Boolean praised) throws Exception {
        isFollowed = praised;
        if (null == followButton) return;
        updateFollowButton();
        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfoDialog.this.onFollowClick();
            }
        });
    }

    private void onSelectHimClick(RoomInfo roomInfo, View view) {
        // The seat is read again at tap time because the target may have left since the card was
        // built; Integer.MIN_VALUE is treated as no seat throughout this class.
        int micPosition = AvRoomDataManager.get().getMicPosition(uid);
        if (micPosition == Integer.MIN_VALUE) {
            ToastUtils.show("该用户已不在麦位上,请重新选择");
        } else {
            // The select dialog gets the seat, both uids and the room owner's uid.
            DatingSelectDialog dialog = new DatingSelectDialog(micPosition, uid, currentUid, roomInfo.getUid());
            dialog.show(context);
        }
    }

    /**
     * Rebuilds the bottom row from scratch: role buttons from buildButtons, then possibly the
     * clear-gift button. Without any button the row and its divider are hidden.
     */
    private void addBottomButtons() {
        LinearLayout buttonLayout = findViewById(R.id.ll_bottom_buttons);
        if (buttonLayout == null) return;

        buttonLayout.removeAllViews();
        if (!showBottomButtons) {
            hideBottomButtons();
            return;
        }

        List<TextView> buttons = buildButtons(String.valueOf(uid));

        // The clear-gift button is added only when all hold: gift values are shown, the signed-in
        // user is a manager, and the target is on a mic or is the owner during leave mode. Super
        // admins never get it, and in a single room it is offered only on the owner's card.
        if (AvRoomDataManager.get().isShowGiftValue() && AvRoomDataManager.get().isManager()) {
            boolean isOnMic = AvRoomDataManager.get().isOnMic(uid);
            boolean isLeaveOwner = AvRoomDataManager.get().isLeaveMode() ? AvRoomDataManager.get().isRoomOwner(uid) : false;
            if (isOnMic || isLeaveOwner) {
                if (!SuperAdminUtil.isSuperAdmin()) {
                    //清除礼物值按钮显现的判断
                    if (!AvRoomDataManager.get().isSingleRoom() || AvRoomDataManager.get().isRoomOwner(uid)) { //这个双人房要区分房主和抱抱人的情况
                        buttons.add(createClearGiftButton());
                    }
                }
            }
        }

        if (CollectionUtils.isEmpty(buttons)) {
            hideBottomButtons();
            return;
        }

        // Buttons are added invisible so they are laid out and measured at their natural widths
        // without being seen at those widths.
        for (int i = 0; i < buttons.size(); i++) {
            TextView button = buttons.get(i);
            button.setVisibility(View.INVISIBLE);
            buttonLayout.addView(button);
        }

        // post runs after the layout pass, so the measured widths read below are valid.
        buttonLayout.post(() -> {
            int buttonLayoutWidth = buttonLayout.getMeasuredWidth();
            int[] measuredWidth = new int[buttons.size()];
            // A single button takes the whole row width.
            if (buttons.size() == 1) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(buttonLayoutWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                TextView button = buttons.get(0);
                button.setVisibility(View.VISIBLE);
                button.setLayoutParams(layoutParams);
                return;
            }

            int sum = 0;
            for (int i = 0; i < buttons.size(); i++) {
                int width = buttons.get(i).getMeasuredWidth();
                sum += width;
                measuredWidth[i] = width;
            }

            // Spare width is shared out: 600 px of row and buttons of 100, 120 and 80 give diff
            // 300 and base 50, so each grows by 100 and extra is 0. Extra only takes up the
            // integer-division remainder: with diff 310, base is 51, the remainder 4 gives extra
            // 1, and each button grows by 103.
            int diff = buttonLayoutWidth - sum;
            int base = diff / (buttons.size() * 2);
            int extra = (diff - base * buttons.size() * 2) / buttons.size();
            for (int i = 0; i < measuredWidth.length; i++) {
                measuredWidth[i] = measuredWidth[i] + (base * 2);
            }

            // Child order matches the buttons list because removeAllViews emptied the row before
            // they were added.
            for (int i = 0; i < buttonLayout.getChildCount(); i++) {
                View child = buttonLayout.getChildAt(i);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(measuredWidth[i] + extra, LinearLayout.LayoutParams.MATCH_PARENT);
                child.setLayoutParams(layoutParams);
                child.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Inflates type 0 items into the flexbox, each one quarter of the dialog width, or one third
     * when there are fewer than four items. For a 360 px dialog that is 90 px, or 120 px with
     * three items. The width uses the full item count, including items that are skipped or held
     * back.
     */
    private void addGridButtons() {
        if (CollectionUtils.isEmpty(gridButtonItems)) {
            findViewById(R.id.layout_grid_button).setVisibility(View.GONE);
            return;
        }

        int width = context.getResources().getDimensionPixelOffset(R.dimen.dp_room_user_dialog_width) / 4;
        if (gridButtonItems.size() < 4) {
            width = context.getResources().getDimensionPixelOffset(R.dimen.dp_room_user_dialog_width) / 3;
        }

        flexboxButtons.removeAllViews();
        List<GiftPanelWidget> funcButtons = new ArrayList<>();
        for (int i = 0; i < gridButtonItems.size(); i++) {
            GiftPanelWidget item = gridButtonItems.get(i);
            // 0: action button shown in the grid, 2: function button
            if (item.type == 0) {
                View view = LayoutInflater.from(getContext()).inflate(item.layoutId, flexboxButtons, false);
                view.getLayoutParams().width = width;
                ((TextView) view.findViewById(R.id.text)).setText(item.text);
                ((ImageView) view.findViewById(R.id.image)).setImageResource(item.iconId);
                // Follow, room and @ items are never shown on the own card. The follow view gets
                // no listener here, and the room item is only remembered, not added.
                if (item.isFollowButton) {
                    if (!isSelf) {
                        flexboxButtons.addView(view);
                        followButton = view;
                    }
                } else if (item.isRoomButton) {
                    if (!isSelf) {
                        pendingRoomButton = item;
                    }
                } else if (item.isAtButton) {
                    if (!isSelf) {
                        view.setOnClickListener(v -> onAtClick(v));
                        flexboxButtons.addView(view);
                    }
                } else {
                    // Any other type 0 item runs its own callback through onCustomButtonClick.
                    view.setOnClickListener(v -> {
                        onCustomButtonClick(item, v);
                    });
                    flexboxButtons.addView(view);
                }
            } else if (item.type == 2) {
                funcButtons.add(item);
            }
        }

        // The grid area is hidden when nothing was added, for example on the own card when the
        // only items were follow, room or @.
        if (flexboxButtons.getChildCount() == 0) {
            findViewById(R.id.layout_grid_button).setVisibility(View.GONE);
        }
    }

    /**
     * Opens the defend team screen for the given user.
     */
    private void openDefendTeam(UserInfo userInfo, View v) {
        DefendTeamActivity.start(context, userInfo.getUid());
    }

    /**
     * Each create method below labels a bottom-row button and binds its handler; handlers that
     * take a seat capture the mic position from when buildButtons ran.
     */
    private TextView createCloseMicButton(int micPosition) {
        TextView button = createTextButton("闭麦");
        button.setOnClickListener(v -> onCloseMicClick(micPosition, v));
        return button;
    }

    private TextView createClearGiftButton() {
        TextView button = createTextButton("清除礼物值");
        button.setOnClickListener(v -> onClearGiftClick(v));
        return button;
    }

    private TextView createListenButton() {
        TextView button = createTextButton("下麦旁听");
        button.setOnClickListener(v -> onListenClick(v));
        return button;
    }

    private TextView createUpMicButton() {
        TextView button = createTextButton("抱Ta上麦");
        button.setOnClickListener(v -> onUpMicClick(v));
        return button;
    }

    /**
     * Fills the family name on success; on failure it shows the error's message and leaves the
     * earlier text. The subscription is held so a late answer is dropped after detach.
     */
    private void loadFamilyName(String familyId) {
        FamilyModel.Instance()
                .loadFamilySimpleInfo(familyId)
                .subscribe(new SingleObserver<FamilyInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(FamilyInfo t) {
                        familyNameView.setText(t.getFamilyName());
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showLong(e.getMessage());
                    }
                });
    }

    @SuppressLint("CheckResult")
    private TextView createTakeOutButton() {
        TextView button = createTextButton("抱Ta下麦");
        button.setOnClickListener(v -> onTakeOutMicClick(v));
        return button;
    }

    /**
     * A false result changes nothing. On success the button flips, a toast confirms and the user
     * info is fetched again with its result discarded.
     */
    @SuppressLint("CheckResult")
    private void onFollowSuccess(boolean success) {
        if (success) {
            isFollowed = true;
            updateFollowButton();
            ToastUtils.show(BasicConfig.INSTANCE.getAppContext().getResources().getString(R.string.fan_success));

            //成功之后，进行用户信息的刷新
            UserModel.get().getUserInfo(uid).subscribe();
        }
    }

    private TextView createLockMicButton(int micPosition) {
        TextView button = createTextButton("锁麦");
        button.setOnClickListener(v -> onLockMicClick(micPosition, v));
        return button;
    }

    /**
     * Only the CHAT_ROOM_INVALID reason closes the card; other kick-out reasons and null leave it
     * open.
     */
    private void onKickedOut(ChatRoomKickOutEvent reason) {
        if (reason == null) return;

        if (reason.getReason() == ChatRoomKickOutEvent.ChatRoomKickOutReason.CHAT_ROOM_INVALID) {
            dismiss();
        }
    }

    private TextView createOpenMicButton(int micPosition) {
        TextView button = createTextButton("开麦");
        button.setOnClickListener(v -> onOpenMicClick(micPosition, v));
        return button;
    }

    /**
     * The NONE event is skipped along with null events.
     */
    private void onChatRoomEvent(RoomEvent roomEvent) {
        if (roomEvent == null || roomEvent.getEvent() == RoomEvent.NONE) {
            return;
        }

        // FOLLOW and UNFOLLOW are not checked against this card's uid here, so any such event
        // updates this card's follow state. Event types not listed are ignored.
        switch (roomEvent.getEvent()) {
            case RoomEvent.FOLLOW: // followed
                onFollowSuccess(roomEvent.isSuccess());
                break;
            case RoomEvent.UNFOLLOW: // unfollowed
                onUnfollowSuccess(roomEvent.isSuccess());
                break;
            case RoomEvent.KICK_OUT_ROOM: // kicked out of the room
                onKickedOut(roomEvent.getReason());
                break;
        }

    }

    private TextView createUnlockMicButton(int micPosition) {
        TextView button = createTextButton("解锁");
        button.setOnClickListener(v -> onUnlockMicClick(micPosition, v));
        return button;
    }


    /**
     * Mirrors onFollowSuccess but without a toast; false is ignored.
     */
    private void onUnfollowSuccess(boolean success) {
        if (success) {
            isFollowed = false;
            updateFollowButton();
            UserModel.get().getUserInfo(uid).subscribe();
        }
    }

    /**
     * Frees the seat of whoever is signed in, read fresh from AuthModel, not the seat of the user
     * on the card.
     */
    private void downMicOfCurrentUser() {
        long currentUid = AuthModel.get().getCurrentUid();
        int micPosition = AvRoomDataManager.get().getMicPosition(currentUid);
        // 本地先下麦
        IMNetEaseManager.get().downMicroPhoneBySdk(micPosition, null);
    }

    /**
     * Switches between the seat list and the normal grid plus bottom row. The three views are used
     * without null checks, so the layout must contain all of them.
     */
    private void setLayoutMode(boolean selectMicMode) {
        findViewById(R.id.recycler_view_mic).setVisibility(selectMicMode ? View.VISIBLE : View.GONE);
        findViewById(R.id.layout_grid_button).setVisibility(selectMicMode ? View.GONE : View.VISIBLE);
        findViewById(R.id.ll_bottom_buttons).setVisibility(selectMicMode ? View.GONE : View.VISIBLE);
    }

    /**
     * Builds the bottom-row buttons for the user identified by account, choosing the signed-in
     * user's role in this order: super admin, room owner, room admin, anyone else. The order added
     * is mute toggle, then seat action, then lock toggle. The list is empty when there is no
     * current room.
     */
    public List<TextView> buildButtons(String account) {

        List<TextView> buttons = new ArrayList<>();
        RoomInfo mRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (mRoomInfo == null) {
            return buttons;
        }

        // When the user has no seat or the queue has no entry, mRoomMicInfo stays null and no mute
        // or lock buttons are offered.
        int micPosition = AvRoomDataManager.get().getMicPosition(account);
        RoomMicInfo mRoomMicInfo = null;
        RoomQueueInfo roomQueueInfo = AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(micPosition);
        if (roomQueueInfo != null) {
            mRoomMicInfo = roomQueueInfo.mRoomMicInfo;
        }
        // This local isSelf compares against account and hides the field of the same name.
        boolean isSelf = Objects.equals(String.valueOf(AuthModel.get().getCurrentUid()), account);
        boolean isAdmin = AvRoomDataManager.get().isRoomAdmin(account);
        boolean isOwner = AvRoomDataManager.get().isRoomOwner(account);
        //房主 和 管理员
        boolean isOwnerOrAdmin = isAdmin || isOwner;

        boolean isOnMic = AvRoomDataManager.get().isOnMic(account);
        //true为已经被心动模式选中了的
        boolean isVipUser = AvRoomDataManager.get().isDatingVip(StringUtils.toLong(account)) || AvRoomDataManager.get().isDatingVipMic(micPosition);
        if (SuperAdminUtil.isSuperAdmin()) {
            // Super admins get the leave-mic button on their own card and take-out for others,
            // except the owner of a CP room; they get no open or unlock buttons.
            if (isOnMic) {
                if (isSelf) {
                    buttons.add(createListenButton());
                } else {
                    if (AvRoomDataManager.get().isCpRoom()) {//cp房,不能抱房主下麦
                        if (!isOwner) {
                            buttons.add(createTakeOutButton());
                        }
                    } else {
                        buttons.add(createTakeOutButton());
                    }
                }
            }

            // Close mic only when not muted, lock only when not locked and the user is not chosen
            // in dating mode.
            if (mRoomMicInfo != null) {
                if (!mRoomMicInfo.isMicMute()) {
                    buttons.add(createCloseMicButton(micPosition));
                }

                if (!mRoomMicInfo.isMicLock() && !isVipUser) {
                    buttons.add(createLockMicButton(micPosition));
                }
            }
        } else if (AvRoomDataManager.get().isRoomOwner()) {
            //房主和当前资料卡片是自己
            if (isSelf) {
                // Owner on their own card: a seat gives an open or close toggle by mute state.
                // When on a mic the leave-mic button is offered outside CP and single rooms; when
                // off, the up-mic button may be added unless leave mode is on.
                if (micPosition != Integer.MIN_VALUE && mRoomMicInfo != null) {
                    if (mRoomMicInfo.isMicMute()) {
                        buttons.add(createOpenMicButton(micPosition));
                    } else {
                        buttons.add(createCloseMicButton(micPosition));
                    }
                }

                if (isOnMic) {
                    //cp房和 双人房没有下麦旁听
                    if (!AvRoomDataManager.get().isCpRoom() && !AvRoomDataManager.get().isSingleRoom()) {
                        buttons.add(createListenButton());
                    }
                } else {
                    if (!AvRoomDataManager.get().isLeaveMode()) {
                        addAnotherPkButton(buttons);
                    }
                }

                // Unlock when locked, else lock unless the user is chosen in dating mode; the same
                // rule is used in every owner and admin branch.
                if (micPosition != Integer.MIN_VALUE && mRoomMicInfo != null) {
                    if (mRoomMicInfo.isMicLock()) {
                        buttons.add(createUnlockMicButton(micPosition));
                    } else {
                        if (!isVipUser) {
                            buttons.add(createLockMicButton(micPosition));
                        }
                    }
                }
            } else {//房主和当前资料卡片是不是自己
                // Owner on another user's card: take-out for a seated user unless chosen in dating
                // mode, otherwise possibly up-mic, with no leave-mode check here.
                if (micPosition != Integer.MIN_VALUE && mRoomMicInfo != null) {
                    if (mRoomMicInfo.isMicMute()) {
                        buttons.add(createOpenMicButton(micPosition));
                    } else {
                        buttons.add(createCloseMicButton(micPosition));
                    }
                }

                if (isOnMic) {
                    if (!isVipUser) {
                        buttons.add(createTakeOutButton());
                    }
                } else {
                    addAnotherPkButton(buttons);
                }

                if (micPosition != Integer.MIN_VALUE && mRoomMicInfo != null) {
                    if (mRoomMicInfo.isMicLock()) {
                        buttons.add(createUnlockMicButton(micPosition));
                    } else {
                        if (!isVipUser) {
                            buttons.add(createLockMicButton(micPosition));
                        }
                    }
                }
            }


        } else if (AvRoomDataManager.get().isRoomAdmin()) {
            //管理员和当前资料卡片是自己
            if (isSelf) {
                // Admin on their own card: unlike the owner, the leave-mic button is offered on
                // any room type.
                if (micPosition != Integer.MIN_VALUE && mRoomMicInfo != null) {
                    if (mRoomMicInfo.isMicMute()) {
                        buttons.add(createOpenMicButton(micPosition));
                    } else {
                        buttons.add(createCloseMicButton(micPosition));
                    }
                }

                if (isOnMic) {
                    buttons.add(createListenButton());
                } else {
                    addAnotherPkButton(buttons);
                }

                if (micPosition != Integer.MIN_VALUE && mRoomMicInfo != null) {
                    if (mRoomMicInfo.isMicLock()) {
                        buttons.add(createUnlockMicButton(micPosition));
                    } else {
                        if (!isVipUser) {
                            buttons.add(createLockMicButton(micPosition));
                        }
                    }
                }

            } else {//管理员和当前资料卡片是否是自己
                // Admin on another user's card: a muted seat can be opened, but close mic is
                // withheld when the target is the owner or an admin.
                if (micPosition != Integer.MIN_VALUE && mRoomMicInfo != null) {
                    if (mRoomMicInfo.isMicMute()) {
                        buttons.add(createOpenMicButton(micPosition));
                    } else {
                        //房主的资料卡并且管理员的麦
                        if (!isOwnerOrAdmin) {
                            buttons.add(createCloseMicButton(micPosition));
                        }

                    }
                }

                if (isOnMic) {
                    // Take-out is withheld for the owner and for a user chosen in dating mode.
                    if (!isOwner && !isVipUser) {
                        buttons.add(createTakeOutButton());
                    }
                } else {
                    //管理不允许抱双人房房主上麦
                    if (AvRoomDataManager.get().isLeaveMode()) {
                        // In leave mode the owner gets no up-mic button from an admin.
                        if (!isOwner) {
                            addAnotherPkButton(buttons);
                        }
                    } else {
                        addAnotherPkButton(buttons);
                    }
                }

                if (micPosition != Integer.MIN_VALUE && mRoomMicInfo != null) {
                    if (mRoomMicInfo.isMicLock()) {
                        buttons.add(createUnlockMicButton(micPosition));
                    } else {
                        if (!isVipUser) {
                            buttons.add(createLockMicButton(micPosition));
                        }
                    }
                }
            }

        } else {//普通成员或者游客
            //自己，并且自己在麦上
            if (isSelf && isOnMic) {
                // Ordinary members and guests only get the leave-mic button, and only on their own
                // card while on a mic.
                buttons.add(createListenButton());
            }
        }

        return buttons;
    }

    @Override
    public void onClick(View v) {
        // The avatar and the home-page button both open the profile screen and close the card;
        // report passes the fixed source tag "USERCARD".
        switch (v.getId()) {
            case R.id.close_image:
                dismiss();
                break;
            case R.id.fl_avatar_layout:
            case R.id.user_info_page_btn:
                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.data_dard_homepage_click, "资料卡片-主页");
                UserInfoActivity.Starter.start(context, uid);
                dismiss();
                break;
            case R.id.tv_report:
                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.data_dard_report_click, "资料卡片-举报");
                AppNavigator.openUserReport(context, uid, "USERCARD");
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: the EventBus registration and the CompositeDisposable come before
        // anything that subscribes.
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        disposables = new CompositeDisposable();
        setContentView(R.layout.dialog_user_info);
        setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // The card always opens in grid mode, with the seat list hidden.
        setLayoutMode(false);

        closeImage = findViewById(R.id.close_image);

        avatarLayout = findViewById(R.id.fl_avatar_layout);
        avatarView = findViewById(R.id.avatar);
        avatarBgView = findViewById(R.id.iv_avatar_bg);
        nickView = findViewById(R.id.nick);
        erbanIdView = findViewById(R.id.tv_erban_id);
        genderView = findViewById(R.id.iv_gender);
        fansNumberView = findViewById(R.id.fans_number);
        flexboxButtons = findViewById(R.id.flexbox);
        officialMaskLayout = findViewById(R.id.in_official_mask);
        nameplateLayout = findViewById(R.id.in_nameplate) ;
        headWearView = findViewById(R.id.iv_avatar_head_wear);
        badgeView = findViewById(R.id.iv_badge);
        // The badge stays hidden until bindAvatarAndCard finds a noble badge.
        badgeView.setVisibility(View.GONE);
        officialView = findViewById(R.id.iv_user_official);
        newUserView = findViewById(R.id.iv_new_user);
        goodNumberView = findViewById(R.id.iv_good_number);
        levelView = findViewById(R.id.iv_user_level);
        charmView = findViewById(R.id.iv_user_charm);
        familyNameLabel = findViewById(R.id.tv_family_name_label);
        familyNameView = findViewById(R.id.tv_family_name);
        selectHimView = findViewById(R.id.tv_select_him);
        broadcasterLevelView = findViewById(R.id.iv_broadcaster_level);
        // 新版图标
        defendTeamNameView = findViewById(R.id.tv_defend_team_name);
        defendRankAvatar0 = findViewById(R.id.iv_defend_rank_avatar0);
        defendRankAvatar1 = findViewById(R.id.iv_defend_rank_avatar1);
        defendRankAvatar2 = findViewById(R.id.iv_defend_rank_avatar2);
        defendTeamRoot = findViewById(R.id.fl_defend_team_root);
        defendTeamBadge = findViewById(R.id.iv_defend_team_badge);
        userCardWearView = findViewById(R.id.iv_user_card_wear);

        avatarLayout.setOnClickListener(this);
        closeImage.setOnClickListener(this);

        TextView reportTextView = findViewById(R.id.tv_report);
        // Report is hidden on the own card and wired only for other users.
        if (null != reportTextView) {
            if (isSelf) {
                reportTextView.setVisibility(View.GONE);
            } else {
                reportTextView.setVisibility(View.VISIBLE);
                reportTextView.setOnClickListener(this);
            }
        }

        // currentUid must be set before updateFollowLabel and updateSelectHimButton, and
        // addGridButtons must run before the follow lookup so followButton exists when
        // onPraiseResult runs.
        currentUid = AuthModel.get().getCurrentUid();
        addGridButtons();
        addBottomButtons();

        // Kept apart from the CompositeDisposable and disposed on its own in onDetachedFromWindow.
        chatRoomEventDisposable = IMNetEaseManager.get()
                .getChatRoomEventObservable()
                .subscribe(chatRoomEvent -> onChatRoomEvent(chatRoomEvent));
        updateFollowLabel();
        updateSelectHimButton();
        UserModel.get().getUserInfo(uid).subscribe(new SingleObserver<UserInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
                UserInfoDialog.this.disposables.add(d);
            }

            @Override
            public void onSuccess(UserInfo t) {
                userInfo = t;
                bindUserInfo();
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Any dating select event, delivered on the main thread, closes this card; exceptions from
     * dismiss are only printed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDatingSelectUserEvent(DatingSelectUserEvent event) {
        try {
            this.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Both subscriptions are disposed and nulled, so a second detach skips them; the EventBus
        // unregistration pairs with the registration in onCreate.
        super.onDetachedFromWindow();
        if (null != chatRoomEventDisposable) {
            chatRoomEventDisposable.dispose();
            chatRoomEventDisposable = null;
        }

        if (null != disposables) {
            disposables.dispose();
            disposables = null;
        }

        EventBus.getDefault().unregister(this);

    }

}
