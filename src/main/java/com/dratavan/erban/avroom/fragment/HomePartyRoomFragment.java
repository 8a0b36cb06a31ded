/*
 * Runs the main screen of a multi-seat voice party room: mic seats, public chat, bottom action
 * bar, PK board, mic queue dialogs, the puzzle panel and assorted entry icons. Room state lives in
 * the AvRoomDataManager singleton, which almost every method reads. HomePartyPresenter performs
 * the server actions and calls back through the RoomMainView methods. Chat-room events arrive on
 * an RxJava stream subscribed in initiate and are routed by handleRoomEvent to the refresh
 * helpers, while EventBus and RoomEventBus deliver the other app events. initiate uses views found
 * in onFindViews, so onFindViews must run first, and initRoomData fills the screen either at once
 * for a minimized room or on ENTER_ROOM.
 */
package com.dratavan.erban.avroom.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.common.antispam.AntiSpamEvent;
import com.netease.nim.uikit.support.glide.GlideApp;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.BottomViewBase;
import com.dratavan.erban.avroom.KeyboardVisibilityObserver;
import com.dratavan.erban.avroom.UserCardActions;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.avroom.activity.PuzzleListActivity;
import com.dratavan.erban.avroom.activity.RoomInviteActivity;
import com.dratavan.erban.avroom.activity.RoomTitleEditActivity;
import com.dratavan.erban.avroom.adapter.MicroItemClickListener;
import com.dratavan.erban.avroom.anotherroompk.RoomPkFinishDialog;
import com.dratavan.erban.avroom.anotherroompk.RoomPkForceFinishDialog;
import com.dratavan.erban.avroom.anotherroompk.RoomPkReceivedDialog;
import com.dratavan.erban.avroom.dialog.DatingVipRuleDialog;
import com.dratavan.erban.avroom.dialog.MicQueueDialog;
import com.dratavan.erban.avroom.dialog.PKMicQueueDialog;
import com.dratavan.erban.avroom.dialog.PKResultDialog;
import com.dratavan.erban.avroom.dialog.PKScoreBoardDialog;
import com.dratavan.erban.avroom.dialog.PuzzleDialog;
import com.dratavan.erban.avroom.dialog.RecommendRoomPopup;
import com.dratavan.erban.avroom.dialog.RoomOperationDialog;
import com.dratavan.erban.avroom.event.RoomTypeEvent;
import com.dratavan.erban.avroom.firstcharge.FirstChargeDialog;
import com.dratavan.erban.avroom.firstcharge.FirstChargePrizeDialog;
import com.dratavan.erban.avroom.giftvalue.GiftValueDialogHelper;
import com.dratavan.erban.avroom.presenter.HomePartyPresenter;
import com.dratavan.erban.avroom.redpackage.RedPackageSendDialog;
import com.dratavan.erban.avroom.singleroompk.SingleRoomPkFinishDialog;
import com.dratavan.erban.avroom.singleroompk.SingleRoomPkForceFinishDialog;
import com.dratavan.erban.avroom.singleroompk.SingleRoomPkReceivedDialog;
import com.dratavan.erban.avroom.view.RoomMainView;
import com.dratavan.erban.avroom.widget.AttentionHintDialog;
import com.dratavan.erban.avroom.widget.BottomView;
import com.dratavan.erban.avroom.widget.GiftPanelWidget;
import com.dratavan.erban.avroom.widget.MessageView;
import com.dratavan.erban.avroom.widget.MicroView;
import com.dratavan.erban.avroom.widget.PKBoardView;
import com.dratavan.erban.base.BaseMvpActivity;
import com.dratavan.erban.base.BaseMvpFragment;
import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.databinding.FragmentAvRoomGameBinding;
import com.dratavan.erban.event.ShowRoomTitleEvent;
import com.dratavan.erban.home.adapter.RoomActAdapter;
import com.dratavan.erban.miniworld.activity.MiniWorldGuestPageActivity;
import com.dratavan.erban.openbox.OpenBoxHelper;
import com.dratavan.erban.treasure_box.activity.TreasureBoxActivity;
import com.dratavan.erban.treasure_box.radish.PullRadishActivity;
import com.dratavan.erban.treasurefairy.HomeFairyActivity;
import com.dratavan.erban.ui.im.avtivity.NimP2PMessageActivity;
import com.dratavan.erban.image.ImageLoader;
import com.dratavan.erban.ui.webview.DatingRuleWebViewActivity;
import com.dratavan.erban.ui.webview.DialogWebViewActivity;
import com.dratavan.erban.ui.webview.SimpleWebViewActivity;
import com.dratavan.erban.ui.widget.ActionSheetItem;
import com.dratavan.erban.ui.widget.GiftDialog;
import com.dratavan.erban.ui.widget.UserInfoDialog;
import com.dratavan.erban.ui.widget.dialog.OpenNobleDialog;
import com.dratavan.erban.ui.widget.dynamicface.DynamicFaceDialog;
import com.dratavan.erban.ui.widget.magicindicator.util.MagicIndicatorUtils;
import com.dratavan.erban.ui.widget.marqueeview.AvRoomNobleWelcomeView;
import com.dratavan.erban.ui.widget.rollviewpager.RollPagerView;
import com.dratavan.erban.ui.widget.rollviewpager.RollViewUtils;
import com.dratavan.erban.ui.widget.rollviewpager.hintview.ColorPointHintView;
import com.dratavan.erban.utils.AppStateUtils;
import com.dratavan.erban.utils.SoftInputUtils;
import com.dratavan.tutu.music.widget.MusicPlayerView;
import com.dratavan.tutu.room_chat.activity.RoomMsgActivity;
import com.dratavan.xchat_android_core.DemoCache;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.RoomMicInfo;
import com.dratavan.xchat_android_core.bean.RoomQueueInfo;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.gift.GiftModel;
import com.dratavan.xchat_android_core.gift.bean.GiftInfo;
import com.dratavan.xchat_android_core.helper.AtProxy;
import com.dratavan.xchat_android_core.home.bean.BannerInfo;
import com.dratavan.xchat_android_core.home.bean.GameHomeInfo;
import com.dratavan.xchat_android_core.home.bean.PuzzleItem;
import com.dratavan.xchat_android_core.im.custom.bean.JoinMiniWorldAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.NobleAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.RoomFollowOwnerAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.RoomFollowOwnerAttachment2;
import com.dratavan.xchat_android_core.im.custom.bean.RoomPKAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.RoomPkBean;
import com.dratavan.xchat_android_core.initial.InitialModel;
import com.dratavan.xchat_android_core.initial.bean.InitInfo;
import com.dratavan.xchat_android_core.magic.bean.MagicInfo;
import com.dratavan.xchat_android_core.manager.AudioEngineManager;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_core.market_verify.MarketVerifyModel;
import com.dratavan.xchat_android_core.mentoring_relationship.event.MentoringCountingEvent;
import com.dratavan.xchat_android_core.mentoring_relationship.event.MentoringCountingFinishEvent;
import com.dratavan.xchat_android_core.mentoring_relationship.event.MentoringStartCountingEvent;
import com.dratavan.xchat_android_core.mentoring_relationship.event.MentoringStopCountingEvent;
import com.dratavan.xchat_android_core.mentoring_relationship.model.MentoringRelationshipModel;
import com.dratavan.xchat_android_core.miniworld.bean.MiniWorldInWorldInfo;
import com.dratavan.xchat_android_core.pay.event.FirstChargeEvent;
import com.dratavan.xchat_android_core.room.activitytimer.ActivityTimerEvent;
import com.dratavan.xchat_android_core.room.anotherroompk.ShowGiftDialogEvent;
import com.dratavan.xchat_android_core.room.anotherroompk.ShowPkMatchEvent;
import com.dratavan.xchat_android_core.room.anotherroompk.ShowUserInfoDialogEvent;
import com.dratavan.xchat_android_core.room.anotherroompk.SingleRoomPKModel;
import com.dratavan.xchat_android_core.room.bean.RoomContributeUserInfo;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.event.DatingSelectUserEvent;
import com.dratavan.xchat_android_core.room.event.RoomAtEvent;
import com.dratavan.xchat_android_core.room.event.RoomClearScreenEvent;
import com.dratavan.xchat_android_core.room.face.FaceInfo;
import com.dratavan.xchat_android_core.room.giftvalue.helper.GiftValueFormat;
import com.dratavan.xchat_android_core.room.giftvalue.helper.GiftValueMrg;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_core.room.model.MicQueueModel;
import com.dratavan.xchat_android_core.room.pk.bean.PKRespQueuingMicListInfo;
import com.dratavan.xchat_android_core.room.pk.bean.RoomPkData;
import com.dratavan.xchat_android_core.room.pk.event.PKStateEvent;
import com.dratavan.xchat_android_core.room.pk.model.PkModel;
import com.dratavan.xchat_android_core.room.queue.bean.MicMemberInfo;
import com.dratavan.xchat_android_core.room.queuing_mic.bean.RespQueuingMicListInfo;
import com.dratavan.xchat_android_core.room.queuing_mic.event.QueuingMicEmptyEvent;
import com.dratavan.xchat_android_core.room.queuing_mic.event.QueuingMicNotEmptyEvent;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_core.super_admin.model.SuperAdminModel;
import com.dratavan.xchat_android_core.super_admin.util.SuperAdminUtil;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.BaseInfo;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.utils.CurrentTimeUtils;
import com.dratavan.xchat_android_library.base.factory.CreatePresenter;
import com.dratavan.xchat_android_library.utils.NetworkUtils;
import com.dratavan.xchat_android_library.rxbus.RoomEventBus;
import com.dratavan.xchat_android_library.utils.AccountUtils;
import com.dratavan.xchat_android_library.utils.ActivityUtil2;
import com.dratavan.xchat_android_library.utils.CollectionUtils;
import com.dratavan.xchat_android_library.utils.TimeFormatUtils;
import com.dratavan.xchat_android_library.utils.ToastUtils;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the RoomMainView for HomePartyPresenter and also receives gift panel sends, mic seat
 * clicks, PK board actions and puzzle panel actions through the interfaces it implements, so one
 * instance handles every callback from the room screen.
 */
@CreatePresenter(HomePartyPresenter.class)
public class HomePartyRoomFragment extends BaseMvpFragment<RoomMainView, HomePartyPresenter> implements View.OnClickListener,
        GiftDialog.SendListener, RoomMainView, MicroItemClickListener, PKBoardView.OnActionListener, PuzzleDialog.OnPuzzleActionListener {
    /**
     * Parent fragment injected through setHomePartyFragment; the two mic queue dialogs use it only
     * to open the room share dialog, so it must be set before a share button in those dialogs is
     * pressed.
     */
    HomePartyFragment homePartyFragment;
    private MessageView messageView;
    private BottomView bottomView;
    private RelativeLayout inputLayout;
    private EditText inputEdit;
    private ImageView inputSendButton;
    private MusicPlayerView musicPlayerView;
    private ViewStub musicPlayerStub;
    /**
     * Read from the "is_room_min" argument; when true, initiate loads room data at once instead of
     * waiting for the ENTER_ROOM chat-room event.
     */
    private boolean isRoomMin;
    /**
     * Owner profile filled asynchronously by updateRoomOwnerView; stays null until the first
     * lookup succeeds, and the follow-owner chat messages are skipped while it is null.
     */
    private UserInfo roomOwnerInfo;
    private MicroView microView;
    /**
     * Last seen value of the room's closed-public-screen flag; updateCloseScreen compares against
     * it so it clears messages and sends a notice only when the flag actually changes.
     */
    private boolean isCloseScreen;
    private PKBoardView pkBoardView;
    private ViewStub nobleWelcomeStub;
    private AvRoomNobleWelcomeView nobleWelcomeView;
    /**
     * Despite its type name this is a view inside the fragment layout, found in onFindViews; its
     * shown or hidden state is managed through setVisibility rather than show and dismiss.
     */
    @Nullable
    private PuzzleDialog puzzleDialog;
    /**
     * Cached copy of the room's server red envelope switch, refreshed by updateRedEnvelopeSwitch
     * on room updates.
     */
    private boolean isRedEnvelopeSwitchOn;
    /**
     * Subscription to the chat-room event stream made in initiate; it is not tied to the view
     * lifecycle and is disposed by hand in onDestroy.
     */
    private Disposable chatRoomEventDisposable;
    /**
     * Points at the wish list pager from the binding; setupWishPager and updateWishPager drive its
     * adapter and visibility.
     */
    private RollPagerView bannerPager;
    private FragmentAvRoomGameBinding binding;
    // 相亲玩法模式
    private boolean isDatingMode;
    /**
     * Last applied gift-value display flag; refreshGiftValueMode compares it with the room's
     * current flag to decide whether to toggle gift value tracking.
     */
    private boolean isShowGiftValue;
    /**
     * Built anew on each queue button click; every access elsewhere goes through
     * isQueueDialogShowing, which also guards the null case before the first click.
     */
    private MicQueueDialog micQueueDialog;
    /**
     * Built anew in onPkQueueClick and guarded by isPkDialogShowing in the same way as the normal
     * queue dialog.
     */
    private PKMicQueueDialog pkMicQueueDialog;
    /**
     * Stub for the mentoring countdown timer; its inflate listener stores the inflated view in
     * mentoringView.
     */
    private ViewStub mentoringStub;
    private View mentoringView;
    /**
     * Current user's uid, captured once at the start of initiate and used by the on-mic checks in
     * the owner view, mic buttons and face panel.
     */
    private long currentUid;
    /**
     * These views belong to the inflated mentoring timer and stay null until updateMentoringTimer
     * inflates it, which is why the EventBus timer handlers check tvTime for null.
     */
    private ImageView tvClockIcon, mentoringCountdownBg;
    private TextView tvTime;
    @Nullable
    private UserInfoDialog userInfoDialog;
    /**
     * Only dismissed here in dismissDialogs; it is a dialog fragment, hence
     * dismissAllowingStateLoss there.
     */
    @Nullable
    RedPackageSendDialog redPackageSendDialog;
    /**
     * Mention helper bound to the input box in onFindViews; passed along with every chat send so
     * @-mentioned members travel with the text.
     */
    @Nullable private AtProxy atProxy;
    // 快捷发言的上次发送时间
    private long lastQuickChatTime;
    /**
     * Ticker that shows elapsed PK matching time; startPkCountdown disposes the previous one
     * before each restart so two tickers never write the same label.
     */
    private Disposable pkMatchTimer;

    /**
     * Message list position whose mini world page was opened with request code 101; -1 means no
     * request is pending, and the result handler ignores the result then.
     */
    private int miniWorldRequestPosition = -1;
    /**
     * Created in initiate and fed by touchListener with the activity's touch events to detect the
     * leftward fling that opens the recommendation popup.
     */
    private GestureDetector gestureDetector;
    /**
     * Set once in onUserInfoLoaded and never cleared here; it gates the recommendation popup in
     * the fling handler.
     */
    private boolean isRecommendEnabled = false;

    /**
     * Attached to the activity by registerKeyboardListener; hiding the keyboard also hides the
     * chat input row, while showing it changes nothing.
     */
    private KeyboardVisibilityObserver.OnKeyboardChangeListener keyboardListener = new KeyboardVisibilityObserver.OnKeyboardChangeListener() {
        @Override
        public void onKeyboardShown(int heightDiff) {
        }

        @Override
        public void onKeyboardHidden(int heightDiff) {
            inputLayout.setVisibility(View.GONE);
        }
    };
    /**
     * Cached face panel; its dismiss listener sets this back to null so the next face click builds
     * a fresh dialog.
     */
    private DynamicFaceDialog dynamicFaceDialog = null;
    /**
     * Cached gift panel; its dismiss listener clears it, so the giftId passed to showGiftDialog is
     * used only when no panel is currently alive.
     */
    private GiftDialog giftDialog = null;

    /**
     * Registered with AVRoomActivity in initiate and removed in onDestroy; returns the detector's
     * result so a recognised fling can consume the event.
     */
    AVRoomActivity.TouchEventListener touchListener = new AVRoomActivity.TouchEventListener() {
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return gestureDetector.onTouchEvent(event);
        }
    };

    /**
     * Fills the horizontal quick phrase strip from the room's phrase list, or hides it when there
     * are no phrases or when isOverOneDay rejects the time hideSpeedyMessage last saved, so
     * closing the strip keeps it hidden across room visits until that check passes.
     */
    private void setupSpeedyMessages() {
        List<String> phrases = AvRoomDataManager.get().phrases;
        if (CollectionUtils.isEmpty(phrases) || !TimeFormatUtils.isOverOneDay(DemoCache.readSpeedyMessageGoneTime())) {
            binding.speedyMessageFrame.setVisibility(View.GONE);
            return;
        }

        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_speedy_message) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                TextView textView = (TextView) holder.itemView;
                textView.setText(item);
            }
        };

        // The adapter and layout manager are set before setNewData so the first batch renders in
        // horizontal order.
        binding.speedyMessageList.setAdapter(adapter);
        binding.speedyMessageList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        adapter.setNewData(phrases);
        // The full phrase list is captured so onSpeedyItemClick can read the tapped phrase by
        // position and apply its rate limit.
        adapter.setOnItemClickListener((adapter1, view, position) -> onSpeedyItemClick(phrases, adapter1, view, position));

        binding.closeSpeedyMessageIcon.setOnClickListener(this::hideSpeedyMessage);
    }

    /**
     * 聊天发言
     */
    @SuppressLint("CheckResult")
    private void sendMessage(String text) {
        // 判断im是否登录
        if (!AuthModel.get().isImLogin()) {
            // Checks run in a fixed order — IM login, empty text, room present, public screen
            // closed — and each refusal returns before anything is sent or the input is cleared.
            ToastUtils.showShort("网络异常，请重试！");
            return;
        }
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showShort("请输入要发送的内容哦~");
            return;
        }
        // Without current room info there is nothing to send to, so the text is kept in the input
        // box silently.
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) {
            return;
        }
        if (roomInfo.isCloseScreen()) {
            toast("房间公屏已关闭");
            return;
        }
        // The presenter sends the text together with atProxy so any mentions inserted into the box
        // go out with it.
        getMvpPresenter().sendRoomTextMessage(text, atProxy);
        // Auto scroll is turned on so the list follows to the user's own new message.
        messageView.setNeedAutoScroll(true);
        // The box is cleared only on this success path; every earlier return leaves the typed text
        // in place.
        inputEdit.setText("");
    }

    /**
     * Hides the strip and saves the current time, which setupSpeedyMessages checks on later
     * builds.
     */
    private void hideSpeedyMessage(View view) {
        binding.speedyMessageFrame.setVisibility(View.GONE);
        DemoCache.saveSpeedyMessageGoneTime(System.currentTimeMillis());
    }

    /**
     * Stores the minimized flag under "is_room_min", the same key onInitArguments reads back.
     */
    public static HomePartyRoomFragment newInstance(boolean isRoomMin) {
        HomePartyRoomFragment fragment = new HomePartyRoomFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_room_min", isRoomMin);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_av_room_game;
    }


    @Override
    protected void onInitArguments(Bundle bundle) {
        super.onInitArguments(bundle);
        if (bundle != null) {
            // A missing key defaults to false, so the fragment then waits for ENTER_ROOM before
            // loading room data.
            isRoomMin = bundle.getBoolean("is_room_min", false);
        }
    }

    /**
     * Must be called by the parent before the queue dialogs' share buttons are used.
     */
    public void setHomePartyFragment(HomePartyFragment homePartyFragment) {
        this.homePartyFragment = homePartyFragment;
    }

    private void hideRoomButtons() {
        setButtonsVisibility(View.GONE);
    }

    /**
     * Updates the dating step labels and next-step button; it returns at once unless isDatingMode
     * has been set by switchToDatingRoom. A blind date state of 0 skips the label switch and
     * leaves the previous labels and click listener in place, and any state outside the three
     * cases keeps the generic confirm text.
     */
    private synchronized void updateBlindDateView() {
        if (!isDatingMode) {
            return;
        }
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) {
            return;
        }

        // Default confirmation text, replaced by the stage-specific text for each known state.
        String confirmContent = "进入下一环节?";
        if (roomInfo.getBlindDateState() != 0) {
            switch (roomInfo.getBlindDateState()) {
                case RoomInfo.DATING_STATE_FLOW:
                    binding.datingNextText.setText("开始选择>");
                    binding.datingStepText.setText("嘉宾交流");
                    confirmContent = "进入心动选人环节?";
                    break;

                case RoomInfo.DATING_STATE_SELECT:
                    binding.datingNextText.setText("公布心动>");
                    binding.datingStepText.setText("心动选人");
                    confirmContent = "进入公布心动环节?";
                    break;

                case RoomInfo.DATING_STATE_PUBLISH:
                    binding.datingNextText.setText("结束本轮>");
                    binding.datingStepText.setText("公布心动");
                    confirmContent = "结束本轮,同时邀请新一轮嘉宾?";
                    break;
            }
            // A final copy is needed because confirmContent is reassigned above and the lambda can
            // only capture effectively final variables.
            final String finalConfirmContent = confirmContent;
            binding.datingNextText.setOnClickListener(v -> confirmNextDatingStep(finalConfirmContent, v));

        }


        // Visibility is applied even when the state is 0, so only the presiding user ever sees the
        // next-step button.
        if (AvRoomDataManager.get().isPreside(AppStateUtils.getCurrentUid())) {
            binding.datingNextText.setVisibility(View.VISIBLE);
        } else {
            binding.datingNextText.setVisibility(View.GONE);
        }

    }

    /**
     * The view argument is unused; confirming OK runs nextDatingStep, which asks the presenter to
     * advance the dating stage.
     */
    private void confirmNextDatingStep(String content, View view) {
        getDialogManager().showOkCancelDialog(content, true, this::nextDatingStep);
    }

    private void nextDatingStep() {
        getMvpPresenter().nextDating();
    }

    public void setBanners(List<BannerInfo> banners) {
        // Banners get an 11 dp bottom margin for the pager's own indicator space.
        setupBannerView(binding.activityImage, banners, 11);

        // The left activity buttons are hidden whenever banners are set; onActivityTimerEvent
        // hides them again when the timer event arrives.
        setButtonsVisibility(View.GONE);
        // The timer request is bound to DESTROY_VIEW; its result is not used here and is left to
        // whoever handles ActivityTimerEvent.
        AvRoomModel.get().getRoomActTimer(AvRoomDataManager.get().getRoomUid())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe();
    }

    /**
     * Shows the wish pager when the user holds the wish gift permit or the room is not in dating
     * mode, so in dating mode only permitted users see it; an empty or null list hides the pager
     * in the shown branch.
     */
    private void updateWishPager(WishPagerAdapter adapter, List list) {
        if (AvRoomDataManager.get().isHasWishGiftPermit() ||
                !AvRoomDataManager.get().isDatingMode()) {
            bannerPager.setVisibility(CollectionUtils.isEmpty(list) ? View.GONE : View.VISIBLE);
            adapter.setItems(list);
            adapter.notifyDataSetChanged();
        } else {
            bannerPager.setVisibility(View.GONE);
        }
    }

    /**
     * Observes wish gifts with the view lifecycle owner, so updates stop when the view is
     * destroyed and resume with a fresh observer when a new view is built; pages rotate every 5000
     * ms.
     */
    private void setupWishPager() {
        WishPagerAdapter adapter = new WishPagerAdapter();
        bannerPager.setAdapter(adapter);
        AvRoomDataManager.get().wishGiftLiveData.observe(getViewLifecycleOwner(), list -> updateWishPager(adapter, list));
        bannerPager.setPlayDelay(5000);
    }


    /**
     * The mic area's description block opens the room topic, same as the announcement text.
     */
    private void onDescLayoutClick(View view) {
        onRoomTopicClick();
    }

    /**
     * Releases the message and mic views, the music player when it has been inflated, and every
     * gift value observer; called from onDestroyView, on a kick-out for an invalid room and when
     * onNewIntent switches rooms.
     */
    private void releaseResources() {
        messageView.release();
        microView.release();

        if (musicPlayerView != null) {
            musicPlayerView.release();
        }
        GiftValueMrg.get().clearObsever();
    }

    /**
     * Removes a member who has just taken a seat from whichever queue dialog is open for the
     * active mode; an empty account does nothing, and a closed dialog is left alone because it
     * reloads its queue when shown again.
     */
    private void notifyQueueDialogsOfMic(String account) {
        if (TextUtils.isEmpty(account)) {
            return;
        }
        if (AvRoomDataManager.get().isQueuingMicro()) {
            if (isQueueDialogShowing()) {
                micQueueDialog.removeMemberFromQueue(account);
            }
        }
        if (AvRoomDataManager.get().isOpenPKMode()) {
            if (isPkDialogShowing()) {
                pkMicQueueDialog.removeMemberFromQueue(account);
            }
        }
    }

    /*******************************************Callback*********************************************/

    @Override
    public void onFollowOwnerFailed(String message) {
        // The server message is ignored and a fixed failure toast is shown instead.
        toast("关注失败，请稍后重试");
    }

    /**
     * Fed from RoomEventBus on the main thread by initiate; opens the gift panel preselected to
     * the event's gift.
     */
    private void onShowGiftDialogEvent(ShowGiftDialogEvent event) throws Exception {
        showGiftDialog(event.getGiftId());
    }

    /**
     * Clicks on messages without a real sender (empty or "0" account) do nothing.
     */
    private void onMessageClick(String account) throws Exception {
        if (!TextUtils.isEmpty(account) && !account.equals("0")) {
            showUserInfo(account);
        }
    }

    /**
     * Opens the user card for the uid carried by a RoomEventBus event.
     */
    private void onShowUserInfoEvent(ShowUserInfoDialogEvent event) throws Exception {
        showUserInfo(event.getUid());
    }

    /**
     * Waits 2 * 60 * 1000 = 120000 ms after the world check succeeds, then rechecks room and login
     * user at run time, since either may be gone by then, and adds the join-topic custom message
     * through IMNetEaseManager.addMessages.
     */
    @Override
    public void loadWorldSuccess(MiniWorldInWorldInfo miniWorldInWorldInfo) {
        // 延迟两分钟发送加入话题消息
        messageView.postDelayed(() -> {
            RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
            UserInfo userInfo = UserModel.get().getCacheLoginUserInfo();

            if (roomInfo == null || userInfo == null) {
                return;
            }

            JoinMiniWorldAttachment attachment = new JoinMiniWorldAttachment();
            attachment.setMiniWorldInfo(miniWorldInWorldInfo);

            // 创建聊天室消息
            ChatRoomMessage chatRoomMessage = ChatRoomMessageBuilder
                    .createChatRoomCustomMessage(String.valueOf(roomInfo.getRoomId()), attachment);

            IMNetEaseManager.get().addMessages(chatRoomMessage);
        }, 2 * 60 * 1000);
    }

    /**
     * 聊天室事件处理
     */
    @SuppressLint("CheckResult")
    private void handleRoomEvent(RoomEvent roomEvent) {
        // Central dispatcher for chat-room events: each case refreshes only the parts of the
        // screen the event touches, a null event is ignored and unknown event types fall through
        // to default.
        if (roomEvent == null) {
            return;
        }
        switch (roomEvent.getEvent()) {
            case RoomEvent.ENTER_ROOM:
                // Entering a room runs the full initialisation, the same work a minimized room
                // does directly in initiate.
                initRoomData();
                break;
            case RoomEvent.KICK_OUT_ROOM: {
                // Resources are released only when the kick reason is CHAT_ROOM_INVALID; any other
                // kick still runs the queue and mentoring cleanup below.
                ChatRoomKickOutEvent reason = roomEvent.getReason();
                if (reason != null && reason.getReason() == ChatRoomKickOutEvent.ChatRoomKickOutReason.CHAT_ROOM_INVALID) {
                    releaseResources();
                }

                if (isQueueDialogShowing()) {
                    micQueueDialog.dismiss();
                }
                if (AvRoomDataManager.get().isQueuingMicro() && AvRoomDataManager.get().myIsInQueue) {
                    // Withdraws the pending queue application so the server queue does not keep a
                    // user who has been removed; the result is not observed.
                    MicQueueModel.get().cancelApplyForQueuing(AvRoomDataManager.get().getRoomUid(), AuthModel.get().getCurrentUid()).subscribe();
                }
                // Mentoring counting stops only for users who are not the room owner, and the
                // mentoring flag is cleared with it.
                if (AvRoomDataManager.get().isFromMentoring() && !Objects.equals(AuthModel.get().getCurrentUid(),
                        AvRoomDataManager.get().mCurrentRoomInfo.getUid())) {
                    EventBus.getDefault().post(new MentoringStopCountingEvent());
                    AvRoomDataManager.get().setFromMentoring(false);
                }

                // Numeric account ids are turned into strings to match the member list keys.
                AvRoomDataManager.get().removeChatRoomMember(String.valueOf(roomEvent.getAccount()));
                break;
            }
            case RoomEvent.KICK_DOWN_MIC:
                ToastUtils.showShort(mContext.getResources().getString(R.string.kick_mic));
                break;
            case RoomEvent.INVITE_UP_MIC:
                // When the current user is moved onto a mic, they take the seat; for anyone else,
                // only the queue dialogs are updated.
                if (AvRoomDataManager.get().isCurrentUser(roomEvent.getAccount())) {
                    takeMicAsOwner(roomEvent.getMicPosition());
                } else {
                    notifyQueueDialogsOfMic(roomEvent.getAccount());
                }
                break;
            case RoomEvent.DOWN_MIC:
                // The CP room seat status is recalculated before the mic view refreshes so the
                // room's listing matches its new free seat count.
                updateCpRoomPosition();
                onSomeoneDownMic();
                break;
            case RoomEvent.MIC_QUEUE_STATE_CHANGE:
                onMicStateChanged();
                break;
            case RoomEvent.ADD_BLACK_LIST:
                removeKickedMember(roomEvent.getAccount());
                break;
            case RoomEvent.UP_MIC:
                // Leave mode for that seat is closed first, then the seat view and mic buttons
                // refresh, and an open PK queue dialog is told the invite was answered.
                getMvpPresenter().closeLeaveModeMic(roomEvent.getMicPosition(), roomEvent.getAccount());
                updateCpRoomPosition();
                onSomeoneUpMic(roomEvent.getMicPosition());
                if (isPkDialogShowing()) {
                    pkMicQueueDialog.onInviteResult(roomEvent.getAccount());
                }
                break;
            case RoomEvent.ROOM_INFO_UPDATE:
                // sendDatingTip runs before updateView on purpose: updateView sets isDatingMode
                // through switchToDatingRoom, and the tip fires only while that flag is still
                // false, so the tip is added once when dating mode turns on rather than on every
                // update.
                Logger.e("房间更新事件");
                // 显示房间tip
                sendDatingTip();
                //房间相关数据初始化
                binding.setRoomInfo(AvRoomDataManager.get().mCurrentRoomInfo);

                updateCloseScreen();

                updateRedEnvelopeSwitch();

                updateView();

                updateRemoteMute();

                dismissQueueDialogs();

                updatePkBoard();

                // Passing false makes these two calls act only when the gift value flag changed,
                // keeping repeated room updates from re-registering observers.
                refreshGiftValueMode(false);

                updateGiftValueView(false);
                // Lets the presenter react to a change of the room's leave mode after the views
                // are refreshed.
                getMvpPresenter().onLeaveModeChanged();
                break;
            case RoomEvent.ROOM_MANAGER_ADD:
                // A new manager changes which controls the current user sees, so binding, mode
                // views and PK board are refreshed for everyone.
                binding.setRoomInfo(AvRoomDataManager.get().mCurrentRoomInfo);
                updateView();
                updatePkBoard();
                // Only when the current user's own mic changes: any pending queue entry is cancelled and
                // the open queue dialog is refreshed, but only if this user is not queued.
                if (AvRoomDataManager.get().isCurrentUser(roomEvent.getAccount())) {
                    cancelQueuing();
                    if (AvRoomDataManager.get().isQueuingMicro() && !AvRoomDataManager.get().myIsInQueue) {
                        if (isQueueDialogShowing()) {
                            micQueueDialog.refreshQueue();
                        }
                    }
                    if (AvRoomDataManager.get().isOpenPKMode() && !AvRoomDataManager.get().myIsInQueue) {
                        if (isPkDialogShowing()) {
                            pkMicQueueDialog.refreshQueue();
                        }
                    }
                }
                break;
            case RoomEvent.ROOM_MANAGER_REMOVE:
                // Dropping a manager refreshes the same views; the open queue dialogs reload only
                // when the current user was the one affected.
                binding.setRoomInfo(AvRoomDataManager.get().mCurrentRoomInfo);
                updateView();
                updatePkBoard();
                if (AvRoomDataManager.get().isCurrentUser(roomEvent.getAccount())) {
                    if (isQueueDialogShowing()) {
                        micQueueDialog.refreshQueue();
                    }
                }

                if (AvRoomDataManager.get().isCurrentUser(roomEvent.getAccount())) {
                    if (isPkDialogShowing()) {
                        pkMicQueueDialog.refreshQueue();
                    }
                }
                break;
            case RoomEvent.ROOM_EXIT:
                // Leaving the room always ends mentoring counting, whoever owns the room.
                AvRoomDataManager.get().setFromMentoring(false);
                EventBus.getDefault().post(new MentoringStopCountingEvent());
                break;
            case RoomEvent.ROOM_CHAT_RECONNECTION:
                // After reconnection the presence report is sent again and the queue is rebuilt
                // from the queue info the event carries.
                getMvpPresenter().reportUserRoomIn();
                getMvpPresenter().refreshMicQueue(roomEvent.roomQueueInfo);
                // After a reconnect, gift values are refreshed only when online and the current user
                // is not on a mic.
                if (NetworkUtils.isNetworkConnected(mContext)
                        && !AvRoomDataManager.get().isCurrentUserOnMic()) {
                    GiftValueMrg.get().handleReconnect(false);
                }
                break;
            case RoomEvent.DOWN_CROWDED_MIC:
                // The crowded-mic notice is shown only to the user who was moved off.
                if (AvRoomDataManager.get().isCurrentUser(roomEvent.getAccount())) {
                    toast(R.string.crowded_down);
                }
                break;
            case RoomEvent.ON_NOBLE_MEMBER_IN:
                if (roomEvent.mRoomNobleMsgAttachment != null) {
                    // A ViewStub can inflate once, so the welcome view is inflated on the first
                    // noble arrival and reused afterwards.
                    if (nobleWelcomeView == null) {
                        nobleWelcomeView = (AvRoomNobleWelcomeView) nobleWelcomeStub.inflate();
                    }
                    NobleAttachment attachment = roomEvent.mRoomNobleMsgAttachment;
                    nobleWelcomeView.showWelcome(attachment.nobleInfo, attachment.nick);
                }
                break;
            case RoomEvent.ON_QUEUE_MEMBER_INFO_UPDATE:
                // Member details on seats changed, so the mic seat list is redrawn.
                microView.getAdapter().notifyDataSetChanged();
                break;
            case RoomEvent.PK_INFO_UPDATE:
                // PK info changes can end PK mode, so the board refreshes and any queue dialog for
                // a mode no longer active is closed.
                updatePkBoard();
                dismissQueueDialogs();
                break;
            case RoomEvent.PK_INVITE_IN_TEAM:
                // Unlike INVITE_UP_MIC, the current user's branch here only shows the on-mic
                // dialog and withdraws queue entries, without asking the presenter to seat the
                // user.
                if (AvRoomDataManager.get().isCurrentUser(roomEvent.getAccount())) {
                    onOwnerTakeMic(roomEvent.getMicPosition());
                } else {
                    notifyQueueDialogsOfMic(roomEvent.getAccount());
                }
                break;
            case RoomEvent.PK_START:
                // The score board shows only when the current PK status is STATUS_FIGHTING.
                if (PkModel.get().getCurPkInfo() != null && PkModel.get().getCurPkInfo().getPkStatus() == PkModel.STATUS_FIGHTING) {
                    new PKScoreBoardDialog(getContext()).show();
                }
                break;
            case RoomEvent.OTHER_KICK_OUT_ROOM:
            case RoomEvent.OTHER_ADD_BLACK:
            case RoomEvent.OTHER_KICK_OUT_OR_ADD_BLACK_BY_S_ADMIN: {
                // These cases share one block: a member removed by someone else is dropped from
                // open queue dialogs and from the member list; an empty account skips both.
                String account = roomEvent.getAccount();
                if (!TextUtils.isEmpty(account)) {
                    notifyQueueDialogsOfMic(account);
                    AvRoomDataManager.get().removeChatRoomMember(account);
                }
                break;
            }
            case RoomEvent.LEAVE_MODE:
                microView.getAdapter().notifyDataSetChanged();
                break;
            case RoomEvent.KICK_DOWN_MIC_BY_S_ADMIN:
                ToastUtils.showShort(mContext.getResources().getString(R.string.kick_mic_by_s_admin));
                break;
            case RoomEvent.PUZZLE_START:
                // A new puzzle round reloads the whole puzzle state from the server.
                loadPuzzleState();
                break;
            case RoomEvent.PUZZLE_ANWSER:
                // While the panel is hidden the full state is fetched; while it is visible it just
                // moves to state 2.
                if (puzzleDialog.getVisibility() == View.GONE) {
                    loadPuzzleState();
                } else {
                    puzzleDialog.switchState(2);
                }
                break;
            case RoomEvent.PUZZLE_CLOSE:
                puzzleDialog.setVisibility(View.GONE);
                break;
            case RoomEvent.ROOM_PK_INVITE: {
                // The invite's attachment is cast to RoomPKAttachment; single-user rooms and
                // multi-seat rooms get different received dialogs.
                RoomPkBean pkBean = ((RoomPKAttachment) roomEvent.getChatRoomMessage().getAttachment()).getRoomPkBean();
                if (AvRoomDataManager.get().isSingleRoom()) {
                    SingleRoomPkReceivedDialog.newInstance(pkBean).show(mContext);
                } else {
                    RoomPkReceivedDialog.newInstance(pkBean).show(mContext);
                }
                break;
            }
            case RoomEvent.ROOM_PK_FINISH: {
                // The finish dialog is chosen from two flags, room type and forced finish, giving
                // four variants; the seat list is redrawn afterwards.
                RoomPkBean pkBean = ((RoomPKAttachment) roomEvent.getChatRoomMessage().getAttachment()).getRoomPkBean();
                if (AvRoomDataManager.get().isSingleRoom()) {
                    if (pkBean.isForce()) {
                        SingleRoomPkForceFinishDialog.newInstance(pkBean).show(mContext);
                    } else {
                        SingleRoomPkFinishDialog.newInstance(pkBean).show(mContext);
                    }
                } else {
                    if (pkBean.isForce()) {
                        RoomPkForceFinishDialog.newInstance(pkBean).show(mContext);
                    } else {
                        RoomPkFinishDialog.newInstance(pkBean).show(mContext);
                    }
                }
                microView.getAdapter().notifyDataSetChanged();
                break;
            }
            case RoomEvent.ROOM_PK_TIMEOUT:
                // Confirming the timeout prompt starts a fresh single-room PK match.
                getDialogManager().showConfirmDialog("暂未匹配到合适的PK对象是否继续？", this::startSingleRoomPkMatch);
                break;
            case RoomEvent.ROOM_CLEAN_SCREEN:
                // A room-wide clean clears the local message list only.
                messageView.clearMessages();
                break;
            default:
                break;
        }
    }

    /**
     * Shows and refreshes the PK board while PK mode is open, loading PK data first when none is
     * cached, and hides it otherwise. A PKStateEvent goes out only on a real change — create=true
     * when the board goes from GONE to visible, create=false when it goes from visible to GONE.
     * Super admins always end with the board hidden, applied after the event.
     */
    private void updatePkBoard() {
        if (AvRoomDataManager.get().isOpenPKMode()) {
            if (pkBoardView.getVisibility() == View.GONE) {
                PKStateEvent pkStateEvent = new PKStateEvent();
                pkStateEvent.setCreate(true);
                EventBus.getDefault().post(pkStateEvent);
            }
            pkBoardView.setVisibility(View.VISIBLE);
            //拿到信息需要进行动态刷新
            if (PkModel.get().getCurPkInfo() == null) {

                // The load subscription joins mCompositeDisposable so it is disposed with the
                // fragment's other requests.
                PkModel.get().loadPKDataByRoomId(AvRoomDataManager.get().getRoomUid()).subscribe(new SingleObserver<RoomPkData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(RoomPkData roomPkData) {
                        pkBoardView.refresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast(e.getMessage());
                    }
                });
            } else {
                pkBoardView.refresh();
            }

        } else {
            if (pkBoardView.getVisibility() == View.VISIBLE) {
                PKStateEvent pkStateEvent = new PKStateEvent();
                pkStateEvent.setCreate(false);
                EventBus.getDefault().post(pkStateEvent);
            }
            pkBoardView.setVisibility(View.GONE);
        }
        if (SuperAdminUtil.isSuperAdmin()) {
            pkBoardView.setVisibility(View.GONE);
        }
    }

    private boolean isPkDialogShowing() {
        return pkMicQueueDialog != null && pkMicQueueDialog.isShowing();
    }

    private boolean isQueueDialogShowing() {
        return micQueueDialog != null && micQueueDialog.isShowing();
    }

    /**
     * Does nothing without room info; otherwise refreshes the queue button and closes the normal
     * or PK queue dialog when its mode is no longer active, so a dialog never outlives its mode.
     */
    private void dismissQueueDialogs() {
        if (AvRoomDataManager.get().mCurrentRoomInfo != null) {
            bottomView.updateQueuingMicButton();
            if (!AvRoomDataManager.get().isQueuingMicro() && isQueueDialogShowing()) {
                micQueueDialog.dismiss();
            }
            if (!AvRoomDataManager.get().isOpenPKMode() && isPkDialogShowing()) {
                pkMicQueueDialog.dismiss();
            }
        }
    }

    /**
     * Only ever shows icons, never hides them. Example: with the recommendation switch on and a
     * hall id of 0, isRecommendEnabled becomes true; with an experience level of 12, an open level
     * of 10 and linearPool equal to 1, the third icon appears.
     */
    private void onUserInfoLoaded(UserInfo userInfo) throws Exception {
        if (userInfo.isFirstCharge()) {
            binding.iconOne.setVisibility(View.VISIBLE);
        }
        InitInfo initInfo = InitialModel.get().getCacheInitInfo();
        if (initInfo != null && initInfo.isRoomRecommendSwitch() && userInfo.getHallId() <= 0) {
            isRecommendEnabled = true;
        }

        if (initInfo != null
                && userInfo.getUserLevelVo().getExperLevelSeq() >= initInfo.getLinearlyPoolOpenLevel()
                && AvRoomDataManager.get().mRoomGameConfigVo != null
                && AvRoomDataManager.get().mRoomGameConfigVo.getLinearPool() == 1) {
            binding.iconThree.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化房间数据
     */
    @SuppressLint("CheckResult")
    private void initRoomData() {
        // Full room setup, run once per entry. Order matters: flags are snapshotted before the
        // gift value and close-screen checks compare against them, the cached queue is replayed
        // before seats and mic buttons are drawn, and the PK board and puzzle state load last.
        Logger.e("进入房间事件");
        // Restores the PK matching clock from the stored start time; a stored 0 hides it.
        startPkCountdown(AvRoomDataManager.get().getPkMatchStartTime());
        binding.setRoomInfo(AvRoomDataManager.get().mCurrentRoomInfo);
        // Snapshots of the room flags; later updates compare against these to detect real changes.
        isCloseScreen = AvRoomDataManager.get().isCloseScreen();
        isRedEnvelopeSwitchOn = AvRoomDataManager.get().isOpenRedPackage();
        isShowGiftValue = AvRoomDataManager.get().isShowGiftValue();
        // The cached queue is replayed only when returning to the same room; on a first entry or a
        // room change it would hold another room's seats.
        if (AvRoomDataManager.get().mCurrentRoomInfo != null
                && IMNetEaseManager.get().mCacheRoomQueueInfo != null
                && !AvRoomDataManager.get().isFirstEnterRoomOrChangeOtherRoom(AvRoomDataManager.get().mCurrentRoomInfo.getUid())) {
            getMvpPresenter().refreshMicQueue(IMNetEaseManager.get().mCacheRoomQueueInfo);
        }

        // 进房自动占座
        autoTakeFreeSeat();
        // Leave mode state is initialised before the views are drawn so the seat list shows it
        // from the first frame.
        getMvpPresenter().initLeaveModeState();
        updateView();
        updateMicButtons();
        updateRemoteMute();
        dismissQueueDialogs();
        updatePkBoard();

        // Mentoring counting starts only when the room belongs to the mentoring master; every
        // other entry posts a stop so a timer from a previous room does not carry over.
        if (AvRoomDataManager.get().isFromMentoring() && Objects.equals(AvRoomDataManager.get().getMasterUid(),
                AvRoomDataManager.get().mCurrentRoomInfo.getUid())) {
            EventBus.getDefault().post(new MentoringStartCountingEvent());
        } else {
            EventBus.getDefault().post(new MentoringStopCountingEvent());
        }
        // Forced here so gift value tracking is set up on every entry even when the flag matches
        // the snapshot just taken.
        refreshGiftValueMode(true);

        GiftValueMrg.get().updateRoomGiftValue(false);

        updateGiftValueView(true);

        // 刷新礼物列表
        GiftModel.get().refreshGiftList(String.valueOf(AvRoomDataManager.get().getRoomUid())).subscribe();
        // 请求是否关注房主
        requestRoomFollow();

        requestWorldInfo();

        hideRoomButtons();
        getMvpPresenter().loadSingleRoomRanking();

        EventBus.getDefault().post(new RoomTypeEvent(AvRoomDataManager.get().mCurrentRoomInfo.getType()));

        // The current user's profile decides the first-charge, recommendation and third icons once
        // it arrives; the request is bound to the fragment lifecycle.
        UserModel.get().getCurrentUserInfo()
                .compose(bindToLifecycle())
                .subscribe(this::onUserInfoLoaded);
        // 精灵夺宝入口
        if ((AvRoomDataManager.get().mRoomGameConfigVo != null ? AvRoomDataManager.get().mRoomGameConfigVo.getSeizeTreasure() : 0) == 1 && OpenBoxHelper.isFairyAvailable()) {
            // Missing game config counts as 0, so the fairy entrance needs both the config value 1
            // and OpenBoxHelper to report it available.
            binding.iconFour.setVisibility(View.VISIBLE);
        }

        // The PK board is refreshed again after the owner and mode calls above have run.
        updatePkBoard();
        loadPuzzleState();

        // Lets the bottom bar pick its game icon for the room just loaded.
        bottomView.updateGameIcon();
    }

    /**
     * KTV and CP rooms always drop gift value observers and stop, even when forced. Otherwise an
     * unforced call acts only when room info exists and the flag differs from isShowGiftValue: for
     * example a cached false and a room now true updates the cache to true and calls
     * openOrCloseGiftValue once.
     */
    private void refreshGiftValueMode(boolean force) {
        if (AvRoomDataManager.get().isOpenKTV() || AvRoomDataManager.get().isCpRoom()) {
            GiftValueMrg.get().clearObsever();
            return;
        }
        if (!force && (AvRoomDataManager.get().mCurrentRoomInfo == null
                || isShowGiftValue == AvRoomDataManager.get().isShowGiftValue())) {
            return;
        }
        isShowGiftValue = AvRoomDataManager.get().isShowGiftValue();
        GiftValueMrg.get().openOrCloseGiftValue();

    }


    /**
     * Keeps the single room gift value label in step with the room flag. When the label is already
     * visible an unforced call returns, so room updates do not stack another LiveData observer
     * each time; only a forced call registers again.
     */
    private void updateGiftValueView(boolean force) {
        if (!AvRoomDataManager.get().isShowGiftValue()) {
            binding.singleRoomGiftValue.setVisibility(View.GONE);
            return;
        }
        if (binding.singleRoomGiftValue.getVisibility() == View.VISIBLE && !force) {
            return;
        }
        if (AvRoomDataManager.get().isSingleRoom()) {
            // The label follows the value on the boss mic seat; if that seat has no queue info yet
            // the label keeps its previous state.
            RoomQueueInfo roomQueueInfo = AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(AvRoomDataManager.POSITION_BOSS_MIC);
            if (roomQueueInfo != null) {
                roomQueueInfo.giftValueData.getLdValue().observe(getViewLifecycleOwner(), this::showGiftValue);
                binding.singleRoomGiftValue.setVisibility(View.VISIBLE);
                binding.singleRoomGiftValue.setOnClickListener(this::openSingleRoomRank);
            }
        } else {
            binding.singleRoomGiftValue.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the room's puzzle state and applies it in doOnSuccess; the request is bound to the
     * fragment lifecycle.
     */
    private void loadPuzzleState() {
        AvRoomModel.get().getRoomPuzzleState(String.valueOf(AvRoomDataManager.get().getRoomUid()))
                .compose(bindToLifecycle())
                .doOnSuccess(dataBean -> applyPuzzleInfo(dataBean))
                .subscribe();
    }

    /**
     * A null value leaves the previous text in place.
     */
    private void showGiftValue(Long giftValue) {
        if (giftValue != null) {
            binding.singleRoomGiftValue.setText(GiftValueFormat.longToString(giftValue));
        }
    }

    /**
     * Opens the charisma rank page with the room owner's uid in the query string.
     */
    private void openSingleRoomRank(View view) {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo != null) {
            DialogWebViewActivity.start(mContext, UriProvider.getPersonalCharismaRank()
                    + "?uid=" + roomInfo.getUid());
        }
    }

    /**
     * Only a room mode type of 8 fills the puzzle panel; any other type leaves the panel as it
     * was.
     */
    private void applyPuzzleInfo(GameHomeInfo.RoomVosBean.DataBean dataBean) throws Exception {
        if (dataBean.getRoomModeType() == 8) {
            PuzzleItem puzzleItem = new PuzzleItem();
            puzzleItem.setPuzzleTitle(dataBean.getPuzzleTitle());
            puzzleItem.setAnswer(dataBean.getPuzzleAnswer());
            puzzleItem.setId(dataBean.getPuzzleId());
            puzzleItem.setRiddle(dataBean.getPuzzleRiddle());
            puzzleDialog.showPuzzle(puzzleItem);
            puzzleDialog.switchState(dataBean.getPuzzleStage());
        }
    }

    /**
     * The bottom bar's speaker button shows open when remote audio is not muted.
     */
    private void updateRemoteMute() {
        if (AvRoomDataManager.get().mCurrentRoomInfo != null) {
            bottomView.setRemoteMuteOpen(AudioEngineManager.get().isRemoteMute() ? false : true);
        }
    }

    /**
     * Adds the dating-mode tip locally only for managers and only on the first update that finds
     * dating mode on while isDatingMode is still false; content is set on the message as well as
     * given to the builder.
     */
    private void sendDatingTip() {
        if (AvRoomDataManager.get().isDatingMode() && !isDatingMode && AvRoomDataManager.get().isManager()) {
            // 添加提示消息
            ChatRoomMessage chatRoomMessage = ChatRoomMessageBuilder.createTipMessage("相亲玩法已开启,请点击主持人麦位选择主持人");
            chatRoomMessage.setContent("相亲玩法已开启,请点击主持人麦位选择主持人");
            // 发送到聊天列表
            IMNetEaseManager.get().addMessages(chatRoomMessage);
        }
    }

    /**
     * Redraws the room for its current mode. The mode switch runs before updateBlindDateView
     * because switchToDatingRoom sets the isDatingMode flag that updateBlindDateView requires.
     */
    private void updateView() {
        updateRoomOwnerView();
        if (AvRoomDataManager.get().isDatingMode()) {
            switchToDatingRoom();
        } else if (AvRoomDataManager.get().isSingleRoom()) {
            switchToSingleRoom();
        } else {
            switchToNormalRoom();
        }
        updateGiftValueView(false);
        // Non-managers in dating or PK mode get a queue icon chosen by the mode; everyone else has
        // it hidden and the bottom bar's queue button refreshed instead.
        if ((AvRoomDataManager.get().isDatingMode() || AvRoomDataManager.get().isOpenPKMode()) && !AvRoomDataManager.get().isManager()) {
            binding.iconTwo.setVisibility(View.VISIBLE);
            binding.iconTwo.setImageResource(AvRoomDataManager.get().isDatingMode() ?
                    R.drawable.ic_dating_queuing_micro : R.drawable.ic_pk_queuing_micro);
        } else {
            binding.iconTwo.setVisibility(View.GONE);
            binding.bottomView.updateQueuingMicButton();
        }
        // The adapter may not exist yet on early calls, so it is checked before notifying.
        if (microView.getAdapter() != null) {
            microView.getAdapter().notifyDataSetChanged();
        }
        microView.updateRoomInfo();
        loadTreasureBox();
        showRoomEntrances();
        updateBlindDateView();
    }

    /**
     * Sets the bottom bar for on-mic or off-mic use right away, then loads the owner profile
     * asynchronously. isOnMic is read before the request and captured, so the music player
     * reflects the seat state at call time; the player stub is inflated only the first time an
     * on-mic user gets the owner profile.
     */
    private void updateRoomOwnerView() {
        boolean isOnMic = AvRoomDataManager.get().isOnMic(currentUid);
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) {
            return;
        }
        UserModel.get().getUserInfo(roomInfo.getUid()).subscribe(new SingleObserver<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                roomOwnerInfo = userInfo;
                // A null profile or an off-mic user skips setting the player's background image.
                if (roomOwnerInfo != null && isOnMic) {
                    if (musicPlayerView == null) {
                        musicPlayerView = (MusicPlayerView) musicPlayerStub.inflate();
                    }
                    musicPlayerView.setVisibility(View.VISIBLE);
                    musicPlayerView.setImageBg(roomOwnerInfo.getAvatar());
                }
                if (musicPlayerView != null) {
                    musicPlayerView.setVisibility(isOnMic ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                // The base class's disposable container may not exist yet, so the subscription is
                // added only when it does.
                if (mCompositeDisposable != null) {
                    mCompositeDisposable.add(d);
                }
            }

            // Owner lookup failures are ignored; the bottom bar was already set above.
            @Override
            public void onError(Throwable e) {
            }
        });
        if (isOnMic) {
            bottomView.showUpMicBottom();
        } else {
            bottomView.showDownMicBottom();
        }
        bottomView.setOnMic(isOnMic);
        bottomView.refreshPlayButton();
        bottomView.setRemoteMuteOpen(!AudioEngineManager.get().isRemoteMute());
    }

    /**
     * Sets the three entrance views visible on every updateView call, whatever the room mode.
     */
    private void showRoomEntrances() {
        List<View> views = new ArrayList<>();
        views.add(binding.activityImage);
        views.add(binding.activityImageLeft);
        views.add(binding.activityImageLeftCp);
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clearing isDatingMode lets a later switchToDatingRoom apply the dating layout again instead
     * of returning early.
     */
    private void switchToNormalRoom() {
        isDatingMode = false;
        binding.microView.switchToNormalRoom();
        binding.datingNextText.setVisibility(View.GONE);
        binding.confirmButton.setVisibility(View.GONE);
        binding.singleRoomGiftValue.setVisibility(View.GONE);
        binding.pkBoard.setVisibility(View.GONE);
        binding.roomModeLayout.setVisibility(View.GONE);
    }

    /**
     * The PK button update is posted to the view's message queue so it runs after the single room
     * layout switch has been handled.
     */
    private void switchToSingleRoom() {
        binding.microView.switchToSingleRoom();
        binding.microView.post(() -> {
            updateAnotherPkButton();
        });
    }

    private void updateAnotherPkButton() {
        // The board shows only while the cross-room PK mode is open.
        binding.pkBoard.setVisibility(AvRoomDataManager.get().isOpenAnotherPKMode() ? View.VISIBLE : View.GONE);
    }


    /**
     * Returns early once dating mode is applied, so repeated room updates do not reset the layout
     * or listeners.
     */
    private void switchToDatingRoom() {
        if (isDatingMode) {
            return;
        }
        isDatingMode = true;
        binding.microView.switchToDatingMode();
        if (AvRoomDataManager.get().isPreside(AppStateUtils.getCurrentUid())) {
            binding.datingNextText.setVisibility(View.VISIBLE);
        } else {
            binding.datingNextText.setVisibility(View.GONE);
        }

        binding.confirmButton.setVisibility(View.VISIBLE);
        binding.confirmButton.setOnClickListener(this::onDatingRuleClick);
    }

    private void onDatingRuleClick(View view) {
        DatingRuleWebViewActivity.start(mContext, UriProvider.getDatingRule());
    }

    /**
     * Only the owner of a CP room runs this. A positive result from findFreePosition calls
     * removeIsomerism; otherwise addIsomerism is called, but only for rooms with neither a limit
     * type nor a password. For example findFreePosition of 1 removes, while 0 in an unlocked room
     * adds.
     */
    private void updateCpRoomPosition() {
        if (!AvRoomDataManager.get().isCpRoom() || !AvRoomDataManager.get().isRoomOwner()) {
            return;
        }
        if (AvRoomDataManager.get().findFreePosition() > 0) {
            AvRoomModel.get().removeIsomerism().subscribe();
        } else {
            if (TextUtils.isEmpty(AvRoomDataManager.get().mCurrentRoomInfo.getLimitType())
                    && TextUtils.isEmpty(AvRoomDataManager.get().mCurrentRoomInfo.getRoomPwd())) {
                AvRoomModel.get().addIsomerism().subscribe();
            }
        }
    }

    /**
     * Copies the server switch into the cached flag when the two differ.
     */
    private void updateRedEnvelopeSwitch() {
        if (AvRoomDataManager.get().mCurrentRoomInfo != null) {
            if (isRedEnvelopeSwitchOn != AvRoomDataManager.get().mCurrentRoomInfo.isServerRedEnvelopeSwitch()) {
                isRedEnvelopeSwitchOn = AvRoomDataManager.get().mCurrentRoomInfo.isServerRedEnvelopeSwitch();
            }
        }
    }

    private void onPkMatchStart(String data) throws Exception {
        // The server reply is a string holding the match start time, parsed to a long with
        // AccountUtils.parseUid.
        long time = AccountUtils.parseUid(data);
        // Stored so initRoomData can restore the running clock after the view is rebuilt.
        AvRoomDataManager.get().setPkMatchStartTime(time);
        startPkCountdown(time);
    }

    private void onPkMatchError(Throwable throwable) throws Exception {
        toast(throwable.getMessage());
    }

    /**
     * Shared by the timeout prompt; the request is bound to the fragment lifecycle.
     */
    void startSingleRoomPkMatch() {
        SingleRoomPKModel.INSTANCE.initSingleRoomPkMatch()
                .compose(bindToLifecycle())
                .subscribe(this::onPkMatchStart, this::onPkMatchError);

    }

    private void onCancelPkMatchSuccess(String data) throws Exception {
        // A time of 0 hides the matching clock, and the stored start time is reset to match.
        startPkCountdown(0);
        AvRoomDataManager.get().setPkMatchStartTime(0);
        toast("取消PK匹配成功!");
    }

    private void toastError(Throwable throwable) throws Exception {
        toast(throwable.getMessage());
    }

    /**
     * Runs from the cancel confirmation; success and failure are handled in doOnSuccess and
     * doOnError.
     */
    void cancelSingleRoomPkMatch() {
        SingleRoomPKModel.INSTANCE.cancelSingleRoomPkMatch()
                .doOnSuccess(this::onCancelPkMatchSuccess)
                .doOnError(this::toastError)
                .subscribe();
    }


    /********************************** LifeCycle *************************************/

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // EventBus registration happens here and the matching unregister in onDestroy, so the
        // @Subscribe handlers below live as long as the fragment, not its view.
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * Wires the fragment after its views exist. currentUid is set first because later calls read
     * it; then the chat-room stream, the RoomEventBus flows, the wish pager, the first room load
     * or normal layout, and the fling gesture are set up in turn.
     */
    @SuppressLint("CheckResult")
    @Override
    public void initiate() {
        currentUid = AuthModel.get().getCurrentUid();
        setupSpeedyMessages();
        microView.setOnMicroItemClickListener(this);

        // Subscribed without lifecycle binding, unlike the flows below, and disposed in onDestroy.
        chatRoomEventDisposable = IMNetEaseManager.get().getChatRoomEventObservable().subscribe(this::handleRoomEvent);
        // The title flow is bound to the fragment lifecycle, while the gift and user card flows
        // end at DESTROY_VIEW and are moved to the main thread before touching views.
        RoomEventBus.getInstance()
                .toFlowable(ShowRoomTitleEvent.class)
                .compose(bindToLifecycle())
                .subscribe(this::onRoomTitleEvent);

        RoomEventBus.getInstance()
                .toFlowable(ShowGiftDialogEvent.class)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onShowGiftDialogEvent);

        RoomEventBus.getInstance()
                .toFlowable(ShowUserInfoDialogEvent.class)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onShowUserInfoEvent);

        setupWishPager();

        // A minimized room returns with data already there, so it initializes at once; otherwise
        // it waits for the enter-room event (ENTER_ROOM).
        if (isRoomMin) {
            // A minimized room already has its data, so gift values refresh and initRoomData runs
            // straight away.
            GiftValueMrg.get().updateRoomGiftValue(false);
            initRoomData();
        } else {
            // Until ENTER_ROOM arrives the mic area shows the normal room layout.
            microView.switchToNormalRoom();
        }

        ((AVRoomActivity) getActivity()).addTouchListener(touchListener);

        // A fling is handled when its start X exceeds its end X by more than 80 px, a leftward
        // swipe; for example 500 to 400 gives 100, which opens the recommendation popup if
        // enabled. It always returns true.
        gestureDetector = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
                if (event1.getX() - event2.getX() > 80) {
                    if (isRecommendEnabled) {
                        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_ROOM_RECOMMEND, "语音房_为你推荐");
                        // The popup is anchored to the activity's content view and placed at the
                        // END edge.
                        View anchor = HomePartyRoomFragment.this.requireActivity().findViewById(android.R.id.content);
                        RecommendRoomPopup popup = RecommendRoomPopup.create(mContext, anchor);
                        popup.showAtLocation(binding.getRoot(), Gravity.END, 0, 0);

                    }
                }

                return true;

            }
        });
    }

    /**
     * Dismisses every cached dialog that exists; the red package dialog uses
     * dismissAllowingStateLoss so this also works after the activity has saved state.
     */
    public void dismissDialogs() {
        if (this.giftDialog != null) {
            this.giftDialog.dismiss();
        }

        if (this.dynamicFaceDialog != null) {
            this.dynamicFaceDialog.dismiss();
        }

        if (this.userInfoDialog != null) {
            this.userInfoDialog.dismiss();
        }

        if (this.redPackageSendDialog != null) {
            this.redPackageSendDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Unlike dismissDialogs, this checks isShowing before dismissing.
     */
    public void dismissGiftDialog() {
        if (giftDialog != null && giftDialog.isShowing()) {
            giftDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base class so the message, mic and music views are released once the view
        // is gone.
        releaseResources();
    }

    @Override
    public void onDestroy() {
        // Disposed before EventBus unregisters so no chat-room event can reach a fragment being
        // destroyed.
        if (chatRoomEventDisposable != null) {
            chatRoomEventDisposable.dispose();
            chatRoomEventDisposable = null;
        }
        EventBus.getDefault().unregister(this);
        ((AVRoomActivity) getActivity()).removeTouchListener(touchListener);

        super.onDestroy();
    }


    @Override
    public void onFindViews() {
        // Binds the already inflated root; some views come from the binding and others from
        // findViewById on the same root.
        binding = DataBindingUtil.bind(mView);
        binding.setLifecycleOwner(this);
        binding.setClickListener(this);
        messageView = mView.findViewById(R.id.message_view);
        bottomView = mView.findViewById(R.id.bottom_view);
        inputLayout = mView.findViewById(R.id.input_layout);
        inputEdit = mView.findViewById(R.id.input_edit);
        inputSendButton = mView.findViewById(R.id.input_send);
        musicPlayerStub = mView.findViewById(R.id.vs_music_player);
        microView = mView.findViewById(R.id.micro_view);
        pkBoardView = mView.findViewById(R.id.layout_pk_board);
        // The board's action buttons call back into this fragment's OnActionListener methods.
        pkBoardView.setOnActionListener(this);
        nobleWelcomeStub = mView.findViewById(R.id.vs_avroom_noble_welcome);
        puzzleDialog = mView.findViewById(R.id.room_puzzle_dialog);
        // Puzzle panel buttons call back into the OnPuzzleActionListener methods below.
        puzzleDialog.setListener(this);
        bannerPager = binding.wishListPager;

        // Built on inputEdit, so it must come after that view is found.
        atProxy = new AtProxy(inputEdit);
        // A long press on a message opens the input box and inserts an @-mention of its sender.
        messageView.setOnLongClickListener((view, account, nick) -> insertAtMember(view, account, nick));
        messageView.setClickConsumer(this::onMessageClick);
        messageView.setOnClick(new MessageView.MessageClickListener() {
            @Override
            public void onRoomNoticeClick() {
                showRoomTopicEdit(false);
            }

            @Override
            public void onFollowRoomClick(int position) {
                // Uses roomOwnerInfo, which updateRoomOwnerView fills asynchronously.
                getMvpPresenter().praise(position, roomOwnerInfo.getUid());
            }

            @Override
            public void onJoinMiniWorldClick(int position) {
                RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
                if (roomInfo == null) {
                    toast("发生了一些异常，请重新打开");
                    return;
                }

                // A world id of 0 means the room has no topic.
                if (roomInfo.getWorldId() == 0) {
                    toast("当前房间没有话题哦！！");
                    return;
                }
                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_WORLD_VIEW_WORLD_PAGE, "进入话题客态页:语音派对");
                // Remembered so the request code 101 result can update this message item.
                miniWorldRequestPosition = position;
                MiniWorldGuestPageActivity.startForResult(
                        HomePartyRoomFragment.this,
                        String.valueOf(roomInfo.getWorldId()),
                        101);
            }
        });
        mentoringStub = mView.findViewById(R.id.vs_avroom_mentoring_count_down_timer);
        // The inflate listener keeps the inflated view so the hide handlers can reach it whichever
        // code path inflated the stub.
        mentoringStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                mentoringView = inflated;
            }
        });
        // Tapping the matching clock asks whether to cancel PK matching.
        binding.roomPkOrderLayout.setOnClickListener(this::confirmCancelPk);
    }

    @Override
    public void onSetListener() {
        // BottomViewListener is an inner class, so its handlers work on this fragment's fields.
        bottomView.setBottomViewListener(new BottomViewListener());
        bottomView.setMagicBtnEnable(true);
        inputSendButton.setOnClickListener(this);
        // The mic view's description block is looked up inside microView rather than the root.
        microView.findViewById(R.id.desc_layout).setOnClickListener(this::onDescLayoutClick);
        binding.announcementText.setOnClickListener(this::onSettingsClick);
        inputLayout.setOnTouchListener(this::onInputTouch);
        // Attaches the keyboard listener to the activity so the input row hides with the keyboard.
        registerKeyboardListener();
    }

    private void insertAtMember(View view, String account, String nick) {
        showInputBox();
        // Opens the box first so the inserted mention lands in a focused input.
        atProxy.insertAitMember(account, nick);
    }

    private void confirmCancelPk(View view) {
        getDialogManager().showConfirmDialog("是否取消PK匹配?", this::cancelSingleRoomPkMatch);
    }

    /**
     * Shows elapsed PK matching time to the room owner only; others return before any view change.
     * A positive start time becomes elapsed seconds, clamped at 0: started 90500 ms ago gives 90,
     * so the label shows 90 s, then 91 s, and so on. A start time of 0 or less hides the clock.
     */
    private void startPkCountdown(long time) {
        if (!AvRoomDataManager.get().isRoomOwner()) {
            return;
        }
        if (pkMatchTimer != null) {
            // Any earlier ticker is disposed first so restarts never leave two tickers updating
            // the label.
            pkMatchTimer.dispose();
        }
        if (time > 0) {
            time = Math.max((CurrentTimeUtils.getCurrentTime() - time) / 1000, 0);
            binding.roomPkOrderLayout.setVisibility(View.VISIBLE);
            // Counts up from the elapsed seconds with no initial delay and one-second steps;
            // Integer.MAX_VALUE as the count makes it run until disposed or the view is destroyed.
            pkMatchTimer = Observable.intervalRange(time, Integer.MAX_VALUE, 0, 1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(this::updateCountdownText);
        } else {
            binding.roomPkOrderLayout.setVisibility(View.GONE);
        }
    }

    private void updateCountdownText(Long seconds) throws Exception {
        // Seconds are turned back into milliseconds for the duration formatter.
        binding.roomPkOrderTime.setText(
                TimeFormatUtils.formatDuration(seconds * 1000, true));
    }

    private void onRoomTitleEvent(ShowRoomTitleEvent event) throws Exception {
        showRoomTopicEdit(false);
    }

    /**
     * Tapping outside the input closes the row and the keyboard; returning false leaves the touch
     * unconsumed.
     */
    private boolean onInputTouch(View view, MotionEvent event) {
        inputEdit.clearFocus();
        inputLayout.setVisibility(View.GONE);
        SoftInputUtils.hideSoftInput(getActivity(), inputEdit);
        return false;
    }

    private void onSettingsClick(View view) {
        onRoomTopicClick();
    }

    private void sendInputText() {
        final String content = binding.inputEdit.getText().toString();
        sendMessage(content);
    }

    /**
     * Toggles both left-side activity containers together.
     */
    private void setButtonsVisibility(int visibility) {
        binding.clActivityImageLeft.setVisibility(visibility);
        binding.clActivityImageLeftCp.setVisibility(visibility);
    }

    /**
     * Empty and non-empty queue events switch the queue button's background between its two looks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void displayEmptyQueuingMic(QueuingMicEmptyEvent event) {
        bottomView.setQueuingMicButtonBackground(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void displayMentoringCountDownTimer(MentoringCountingEvent event) {
        // tvTime exists only after updateMentoringTimer inflated the timer; before that ticks are
        // dropped.
        long millisUntilFinished = event.getMillisUntilFinished();
        if (tvTime != null) {
            tvTime.setText(TimeFormatUtils.formatDuration(millisUntilFinished, false));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void displayMentoringCountDownTimerFinished(MentoringCountingFinishEvent event) {
        // The finished state shows a zero duration and reports the mission to the presenter.
        if (tvTime != null) {
            tvTime.setText(TimeFormatUtils.formatDuration(0, false));
        }
        getMvpPresenter().reportMissionThree2();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void displayNotEmptyQueuingMic(QueuingMicNotEmptyEvent event) {
        bottomView.setQueuingMicButtonBackground(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hideMentoringCountDownTimer(MentoringStopCountingEvent event) {
        // Both the stub and the inflated view are hidden, since either may be the one on screen.
        if (mentoringStub != null) {
            mentoringStub.setVisibility(View.GONE);
        }
        if (mentoringView != null) {
            mentoringView.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityTimerEvent(ActivityTimerEvent event) {
        // Any activity timer event hides the left-side activity buttons.
        setButtonsVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAntiSpamEvent(AntiSpamEvent event) {
        ToastUtils.showLong("发送失败，示例App提醒您文明用语~");
    }

    /********************************** CallBack *********************************************/

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClearScreenEvent(RoomClearScreenEvent event) {
        // Clears messages through the binding, the same message view field used elsewhere.
        binding.messageView.clearMessages();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDatingSelectUserEvent(DatingSelectUserEvent event) {
        // The presenter may be missing during teardown, so it is checked before the selection is
        // forwarded.
        if (getMvpPresenter() != null) {
            getMvpPresenter().selectDatingPartner(event.getChosenUserId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFirstRechargeEvent(FirstChargeEvent event) {
        // A completed first charge removes the first-charge entry icon and shows the prize dialog.
        binding.iconOne.setVisibility(View.GONE);
        new FirstChargePrizeDialog(requireContext(), event.getChargeProdTitle(), event.getFirstChargeRewardList()).showSafely();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowPkMatchEvent(ShowPkMatchEvent event) {
        startPkCountdown(event.getPkMatchStartTime());
    }

    @Override
    public void refreshMicroView() {
        // Redraws seats through the binding's mic view when the presenter asks.
        binding.microView.getAdapter().notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomAtEvent(RoomAtEvent event) {
        // atProxy exists only after onFindViews, so events before that are ignored.
        if (atProxy != null) {
            showInputBox();
            atProxy.insertAitMember(event.getAccount(), event.getName());
        }
    }

    private boolean hasRecordPermission() {
        // Checks RECORD_AUDIO against the fragment's context.
        return ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Clears the mentoring master and flag, opens a private chat with the room owner and finishes
     * the room activity.
     */
    private void onMentoringGiftClick(View view) {
        AvRoomDataManager.get().setMasterUid(0);
        AvRoomDataManager.get().setFromMentoring(false);
        if (getActivity() != null) {
            NimP2PMessageActivity.start(getActivity(), String.valueOf(AvRoomDataManager.get().mCurrentRoomInfo.getUid()));
            getActivity().finish();
        }
    }

    @Override
    public void onMicroItemClick(int position) {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        // In leave mode or a single room the boss seat shows the owner's card even when no one
        // sits there.
        if (roomInfo != null && position == AvRoomDataManager.POSITION_BOSS_MIC
                && (roomInfo.isLeaveMode() || AvRoomDataManager.get().isSingleRoom())) {
            showUserInfo(String.valueOf(roomInfo.getUid()));
        } else {
            // Any other seat shows its occupant's card; empty seats or seats without an account do
            // nothing.
            RoomQueueInfo roomQueueInfo = AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(position);
            if (roomQueueInfo != null) {
                MicMemberInfo chatRoomMember = roomQueueInfo.mChatRoomMember;
                if (chatRoomMember != null) {
                    String account = chatRoomMember.getAccount();
                    if (TextUtils.isEmpty(account)) {
                        return;
                    }
                    showUserInfo(account);
                }
            }
        }
    }

    @Override
    public void onMicPositionClick(int position, MicMemberInfo micMemberInfo) {
        // Non-VIP users tapping a dating VIP seat see the VIP rules instead of taking the seat.
        if (AvRoomDataManager.get().isDatingVipMic(position)
                && !AvRoomDataManager.get().isDatingVip(AuthModel.get().getCurrentUid())) {
            DatingVipRuleDialog.newInstance(mContext).show();
        } else {
            getMvpPresenter().onMicPositionClicked(position, micMemberInfo);
        }
    }

    @Override
    public void onUnlockMicClick(int position) {
        // Unlocking goes straight to the presenter with no confirmation.
        getMvpPresenter().unlockMic(position);
    }

    @Override
    public void showAttentionHint() {
        // Shown only while room info exists.
        if (AvRoomDataManager.get().mCurrentRoomInfo != null) {
            new AttentionHintDialog(mContext).show();
        }
    }

    @Override
    public void onPkQueueClick() {
        // Queueing is refused while a PK fight is running.
        if (PkModel.get().isFighting()) {
            ToastUtils.showShort("PK已开始暂时无法排麦");
            return;
        }
        // A new dialog is built on every click, replacing the field, so the showing checks always
        // refer to the latest dialog.
        pkMicQueueDialog = new PKMicQueueDialog(mContext);
        pkMicQueueDialog.setListener(new PKMicQueueDialog.PKMicQueueDialogListener() {
            @Override
            public void onJoinTeam(PKMicQueueDialog dialog, int team) {
                // 先判断是否在麦上
                long myUid = AuthModel.get().getCurrentUid();
                // Users already on a seat cannot join a team queue.
                if (AvRoomDataManager.get().isOnMic(myUid)) {
                    toast("已经在麦上不需要报名啦~");
                    return;
                }
                PkModel.get().joinPKMicQueue(team).subscribe(new SingleObserver<PKRespQueuingMicListInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The request is tied to the dialog's disposables so it ends with the
                        // dialog.
                        dialog.addDisposable(d);
                    }

                    @Override
                    public void onSuccess(PKRespQueuingMicListInfo respQueuingMicListInfo) {
                        dialog.setQueueInfo(respQueuingMicListInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast(e.getMessage());
                    }
                });
            }

            @Override
            public void onShareRoom(PKMicQueueDialog dialog) {
                dialog.dismiss();
                // The parent fragment is checked for null before opening the share dialog.
                if (null != homePartyFragment) {
                    homePartyFragment.showShareDialog();
                }
            }

            @Override
            public void onExitQueue(PKMicQueueDialog dialog) {
                // 弹出确认框
                getDialogManager().showOkCancelDialog("取消报名后再次报名需要重新排麦哦！\n确认取消报名吗？", true, () -> onPkQueueLeft(dialog));
            }

            public void onPkQueueLeft(PKMicQueueDialog dialog) {
                leavePkQueue(dialog);
            }
        });

        pkMicQueueDialog.show();
    }

    /**
     * What the OK of a PK mic queue prompt goes back to, with the queue dialog it was asked from.
     */
    public interface PkMicQueueHost {
        void onPkMicQueueOk(PKMicQueueDialog dialog);
    }

    /**
     * Leaves the PK queue and refreshes the given dialog with the queue the server returns.
     */
    private void leavePkQueue(PKMicQueueDialog dialog) {
        PkModel.get().leavePKMicQueue().subscribe(new SingleObserver<PKRespQueuingMicListInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
                dialog.addDisposable(d);
            }

            @Override
            public void onSuccess(PKRespQueuingMicListInfo respQueuingMicListInfo) {
                dialog.setQueueInfo(respQueuingMicListInfo);
            }

            @Override
            public void onError(Throwable e) {
                toast(e.getMessage());
            }
        });
    }

    @Override
    public void onPkBeginClick() {
        // Only managers can start a PK.
        if (!AvRoomDataManager.get().isManager()) {
            return;
        }
        // The request is picked now but subscribed only in startPk after the user confirms.
        Single<String> single;
        String tip;
        // STATUS_FINISHED means a PK may be started again; any other state uses the first-start
        // request.
        if (PkModel.get().getCurPkInfo() != null && PkModel.get().getCurPkInfo().getPkStatus() == PkModel.STATUS_FINISHED) {
            //再次PK
            single = PkModel.get().toPKAgain();
            tip = "是否再次开始PK？";
        } else {
            //开始PK
            single = PkModel.get().beginPK();
            tip = "当前正在准备阶段，是否确认准备开始PK？";
        }
        getDialogManager().showOkAndCancelDialog(tip, () -> startPk(single));

    }

    /**
     * Shows the server's message on success and the error text on failure; the subscription joins
     * mCompositeDisposable.
     */
    private void startPk(Single<String> single) {
        single.subscribe(new SingleObserver<String>() {
            @Override
            public void onSuccess(String message) {
                toast(message);
            }

            @Override
            public void onError(Throwable e) {
                toast(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }
        });
    }

    /**
     * Seating needs the microphone permission first; a refusal shows a prompt and errors during
     * the check show a generic toast.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onUpMicClick(int position, String account, boolean isReconnect) {
        checkPermission(Manifest.permission.RECORD_AUDIO)
                .subscribe(result -> onRecordPermissionResult(position, account, isReconnect, result),
                        this::toastGenericError);

    }

    private void onRecordPermissionResult(int position, String account, boolean isReconnect, Boolean result) throws Exception {
        if (result) {
            // The presenter seats the given account on the given position.
            getMvpPresenter().upMicByAdmin(position, account, isReconnect);
        } else {
            toast("请给予麦克风权限后再试!");
        }
    }

    private void toastGenericError(Throwable throwable) throws Exception {
        toast("发生一些异常,请稍后重试!");
    }

    private void onPuzzleListError(Throwable throwable) throws Exception {
        // The progress dialog from onRandom is closed before the error toast.
        getDialogManager().dismissDialog();
        toast("随机选择副本失败，请重试");
    }

    /**
     * Picks one puzzle uniformly at random and asks for confirmation with its title highlighted;
     * an empty or null list only shows a toast. Confirming starts that puzzle for the current
     * room.
     */
    private void onPuzzleListLoaded(List<PuzzleItem> puzzleItems) throws Exception {
        getDialogManager().dismissDialog();
        // 进行本地随机
        String roomId = String.valueOf(AvRoomDataManager.get().getRoomUid());

        if (puzzleItems == null || puzzleItems.size() <= 0) {
            toast("暂无副本");
            return;
        }
        // 随机到一个数
        int randomNum = new Random().nextInt(puzzleItems.size());
        // 本地展示相关剧本并提供确认
        PuzzleItem targetItem = puzzleItems.get(randomNum);
        String puzzle = "确定选择  " + targetItem.getPuzzleTitle() + " 为当前即将进行的海龟汤剧本吗？";
        // The fixed prefix is four characters plus two spaces, so the title starts at index 6; a
        // four-character title is highlighted from 6 up to 10.
        int endIndex = 6 + targetItem.getPuzzleTitle().length();

        SpannableString spn = new SpannableString(puzzle);
        // 高亮剧本标题
        ForegroundColorSpan span = new ForegroundColorSpan(
                ContextCompat.getColor(getContext(), R.color.appColor));
        spn.setSpan(span, 6, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        getDialogManager().showSpannedOkCancelDialog(spn, "确定选择", "再想想", new ConfirmDialog.ConfirmListener() {
            @Override
            public void onOk() {
                // 真正选中确认
                AvRoomModel.get().startNewPuzzle(targetItem.getId(), roomId).subscribe();
            }
        });
    }

    @Override
    public void onRandom() {
        // The progress dialog is closed by both the error and success handlers.
        getDialogManager().showProgressDialog(getContext());
        AvRoomModel.get().getPuzzleList()
                .doOnError(this::onPuzzleListError)
                .doOnSuccess(this::onPuzzleListLoaded)
                .subscribe();
    }

    @Override
    public void onChoose() {
        // Started on the hosting activity with code 103; the 103 branch of onActivityResult here
        // handles the pick when that result reaches this fragment.
        Intent intent = new Intent(getActivity(), PuzzleListActivity.class);
        getActivity().startActivityForResult(intent, 103);
    }

    private void onSpeedyItemClick(List<String> phrases, BaseQuickAdapter adapter, View view, int position) {
        // Allows one quick phrase per 10 * 1000 = 10000 ms; the time is stored only after a send.
        if (CurrentTimeUtils.getCurrentTime() - lastQuickChatTime > 10 * 1000) {
            sendMessage(phrases.get(position));
            lastQuickChatTime = CurrentTimeUtils.getCurrentTime();
            StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_ROOM_QUICKCHAT_CLICK, "语音房_快捷发言");

        } else {
            RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
            if (roomInfo == null) {
                return;
            }
            // Inside the cooldown a closed screen gets its own message instead of the too-frequent
            // toast.
            if (roomInfo.isCloseScreen()) {
                toast("房间公屏已关闭");
                return;
            }
            ToastUtils.showShort("你发送的太频繁啦，请稍后再试");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The player exists only once it has been inflated.
        if (musicPlayerView != null) {
            musicPlayerView.refreshVolume();
        }
        updateMicButtons();
        ChatRoomStatusChangeData statusChangeData = AvRoomDataManager.get().chatRoomStatusChangeData;
        // When the chat room is logged in, presence is reported again on every resume.
        if (statusChangeData != null && statusChangeData.status == StatusCode.LOGINED) {
            //重新获取一次最新的在线用户
            getMvpPresenter().reportUserRoomIn();
        }
        // The mentoring timer is shown, inflated or hidden each time the screen resumes.
        updateMentoringTimer();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        long roomUid = intent.getLongExtra("ROOM_UID", 0);
        // A different non-zero ROOM_UID releases the current room's views before the new room
        // loads.
        if (roomUid != 0 && roomUid != AvRoomDataManager.get().mCurrentRoomInfo.getUid()) {
            releaseResources();
        }
    }

    /**
     * While coming from mentoring with room info present, inflates the timer once, finds its views
     * and shows it only in the master's room; if no time remains it shows zero and reports the
     * mission. Otherwise both stub and view are hidden.
     */
    private void updateMentoringTimer() {
        if (AvRoomDataManager.get().isFromMentoring() && AvRoomDataManager.get().mCurrentRoomInfo != null) {
            if (mentoringView == null) {
                mentoringView = mentoringStub.inflate();
            }
            tvTime = mentoringView.findViewById(R.id.tv_time);
            tvTime.setTextSize(16);
            tvClockIcon = mentoringView.findViewById(R.id.iv_clock);
            mentoringCountdownBg = mentoringView.findViewById(R.id.iv_countdown_timer_bg);
            mentoringCountdownBg.setImageResource(R.drawable.mentoring_count_down_timer_bg);
            if (Objects.equals(AvRoomDataManager.get().getMasterUid(),
                    AvRoomDataManager.get().mCurrentRoomInfo.getUid())) {
                mentoringStub.setVisibility(View.VISIBLE);
                if (MentoringRelationshipModel.get().getMillisUntilFinished() == 0) {
                    tvTime.setText(TimeFormatUtils.formatDuration(0, false));
                    getMvpPresenter().reportMissionThree2();
                }
            }
        } else {
            if (mentoringStub != null) {
                mentoringStub.setVisibility(View.GONE);
            }
            if (mentoringView != null) {
                mentoringView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showGiftValueUpMicDialog(int position, String account, boolean isReconnect, RoomInfo roomInfo) {
        // When the helper says the change-mic tip is due, it shows dialog type 4 and seats the
        // user only after confirming; otherwise the user is seated at once.
        if (GiftValueDialogHelper.getInstance().shouldShowChangeMicTip()) {
            GiftValueDialogHelper.getInstance().showDialog(mContext, getDialogManager(), 4,
                    () -> getMvpPresenter().upMicWithRoom(position, account, isReconnect, roomInfo));
        } else {
            getMvpPresenter().upMicWithRoom(position, account, isReconnect, roomInfo);
        }
    }

    @Override
    public void showDragonUpMicDialog(int position, String account, boolean isReconnect, RoomInfo roomInfo) {
    }

    @Override
    public void onRoomTopicClick() {
        // Owners and admins get the editor; everyone else gets the read-only title dialog.
        showRoomTopicEdit(AvRoomDataManager.get().isRoomOwner() || AvRoomDataManager.get().isRoomAdmin());
    }

    /**
     * 师徒任务完成后提示去给师傅送礼物
     */
    @Override
    public void showMentoringSendGift() {
        // Switches the mentoring timer into a send-gift prompt; each view is changed only if it
        // has been inflated, and tapping the text now goes to the owner's private chat.
        if (mentoringCountdownBg != null) {
            mentoringCountdownBg.setImageResource(R.drawable.mentoring_go_to_send_gift_to_master);
        }
        if (tvClockIcon != null) {
            tvClockIcon.setImageResource(R.mipmap.ic_mentoring_gift);
        }
        if (tvTime != null) {
            tvTime.setTextSize(13);
            tvTime.setText(R.string.text_go_to_send_gift_to_master);
            tvTime.setOnClickListener(this::onMentoringGiftClick);
        }
    }

    /**
     * 麦位操作菜单
     */
    @Override
    public void showOwnerMicMenu(RoomMicInfo micQueueMember, int position, long currentUid) {
        // Builds the seat action sheet from the room mode, the seat and the caller's super admin
        // status. For a normal user in a multi-seat room outside PK mode on a non-VIP seat all
        // four items appear, in the order take seat, invite, lock and mute.
        List<ActionSheetItem> actionSheet = new ArrayList<>(4);
        boolean isDatingHost = AvRoomDataManager.get().isDatingMode() && position == AvRoomDataManager.POSITION_BOSS_MIC;

        // In dating mode the boss seat's invite label gains a host suffix and the invite becomes a
        // host invite.
        String hostMode = isDatingHost ? "当主持人" : "";
        ActionSheetItem itemEmbraceUpMic = new ActionSheetItem(getString(R.string.embrace_up_mic)
                + hostMode, () -> this.inviteToMic(position, isDatingHost));

        ActionSheetItem itemForbidMic = new ActionSheetItem(
                getString(micQueueMember.isMicMute() ?
                        R.string.no_forbid_mic :
                        R.string.forbid_mic),
                () -> toggleMicMute(micQueueMember, position));

        boolean queuingMicInfo = AvRoomDataManager.get().isQueuingMicro();
        // Queue rooms use queue-specific lock labels for every seat except the boss seat.
        boolean isQueueMic = queuingMicInfo && position != AvRoomDataManager.POSITION_BOSS_MIC;

        final String unLockMic = getString(isQueueMic ? R.string.unlock_mic_queue : R.string.unlock_mic);
        final String lockMic = getString(isQueueMic ? R.string.lock_mic_queue : R.string.lock_mic);
        ActionSheetItem itemLockMic = new ActionSheetItem(micQueueMember.isMicLock() ?
                unLockMic :
                lockMic,
                () -> toggleMicLock(micQueueMember, position));

        ActionSheetItem takeMicActionSheetItem = new ActionSheetItem("上麦",
                () -> requestUpMic(position, currentUid));

        // Super admins never get the take-seat or invite items.
        if (!SuperAdminUtil.isSuperAdmin()) {
            if (!AvRoomDataManager.get().isSingleRoom()) {
                actionSheet.add(takeMicActionSheetItem);
            }
            if ((!AvRoomDataManager.get().isSingleRoom() || AvRoomDataManager.get().isRoomOwner())
                    && !AvRoomDataManager.get().isDatingVipMic(position)) {
                actionSheet.add(itemEmbraceUpMic);
            }
        }

        // Lock is not offered in PK mode; super admins see it only for an unlocked seat outside
        // queue mode, others for any non-VIP seat.
        if (!AvRoomDataManager.get().isOpenPKMode()) {
            if (SuperAdminUtil.isSuperAdmin()) {
                if (!micQueueMember.isMicLock() && !queuingMicInfo) {
                    actionSheet.add(itemLockMic);
                }
            } else {
                if (!AvRoomDataManager.get().isDatingVipMic(position)) {
                    actionSheet.add(itemLockMic);
                }
            }
        }

        // Super admins may only mute, never unmute; everyone else always gets the toggle.
        if (SuperAdminUtil.isSuperAdmin()) {
            if (!micQueueMember.isMicMute()) {
                actionSheet.add(itemForbidMic);
            }
        } else {
            actionSheet.add(itemForbidMic);
        }
        getDialogManager().showCommonPopupDialog(actionSheet, getString(R.string.cancel));
    }


    private void inviteToMic(int position, boolean isDatingHost)  {
        // The invite activity gets the seat and host flag; its result comes back as request code
        // 200.
        RoomInviteActivity.start(getActivity(), position, isDatingHost);
    }

    /**
     * Super admins cannot unlock; locking first tells the presenter which room operation follows.
     */
    private void toggleMicLock(RoomMicInfo micQueueMember, int position) {
        if (micQueueMember.isMicLock()) {
            if (SuperAdminUtil.isSuperAdmin()) {
                ToastUtils.showShort("超管不能操作");
                return;
            }
            getMvpPresenter().unlockMic(position);
        } else {
            // LOCK_MIC is set before locking (CLOSE_MIC before muting), so the presenter knows
            // which action follows.
            getMvpPresenter().roomOperate(SuperAdminModel.LOCK_MIC);
            getMvpPresenter().lockMic(position);
        }
    }

    /**
     * Acts only when the flag changes; closing also releases chat room data and clears messages,
     * and the presenter sends a notice for both directions.
     */
    private void updateCloseScreen() {
        if (AvRoomDataManager.get().mCurrentRoomInfo != null
                && isCloseScreen != AvRoomDataManager.get().mCurrentRoomInfo.isCloseScreen()) {
            isCloseScreen = AvRoomDataManager.get().mCurrentRoomInfo.isCloseScreen();
            if (isCloseScreen) {
                AvRoomDataManager.get().chatRoomDataRelease(false);
                binding.messageView.clearMessages();
            }
            getMvpPresenter().sendPublicScreenNotice(isCloseScreen);
        }
    }

    @Override
    public void clearInputText() {
        inputEdit.setText("");
    }

    /**
     * Super admins cannot unmute a seat; muting first records the operation with the presenter.
     */
    private void toggleMicMute(RoomMicInfo micQueueMember, int position) {
        if (micQueueMember.isMicMute()) {
            if (SuperAdminUtil.isSuperAdmin()) {
                ToastUtils.showShort("超管不能操作");
                return;
            }
            getMvpPresenter().openMic(position);
        } else {
            getMvpPresenter().roomOperate(SuperAdminModel.CLOSE_MIC);
            getMvpPresenter().closeMic(position);
        }
    }


    private void requestUpMic(int position, long currentUid) {
        // The uid is passed as a string with isReconnect false, through the same permission check
        // as any seat click.
        this.onUpMicClick(position, currentUid + "", false);
    }

    /**
     * PK结果对话框
     */
    @Override
    public void onPkResultClick() {
        new PKResultDialog(getContext(), PkModel.get().getCurPkInfo()).show();
    }

    @Override
    public void showKtvUpMicDialog(int position, String account, boolean isReconnect, RoomInfo roomInfo) {
        // KTV seating needs no tip dialog.
        getMvpPresenter().upMicWithRoom(position, account, isReconnect, roomInfo);
    }


    //关注房主成功
    @Override
    public void onFollowOwnerSuccess(int position) {
        // Marks the follow message at that position as followed.
        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_FOLLOW_OWNER_FROM_ROOM, "语音房-关注房主");
        messageView.updateFollowState(position, true);
    }

    @Override
    public void showFollowOwnerMessage() {
        // Posted to the message view so it runs after current work on the UI thread.
        messageView.post(this::addFollowOwnerMessage);
    }

    @Override
    public void showFollowOwnerMessageV2() {
        messageView.post(this::addFollowOwnerMessageV2);
    }

    /**
     * Adds a follow-owner prompt locally; it is skipped when room, login user or owner profile is
     * missing.
     */
    private void addFollowOwnerMessage() {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        UserInfo userInfo = UserModel.get().getCacheLoginUserInfo();
        if (roomInfo != null && userInfo != null && roomOwnerInfo != null) {
            RoomFollowOwnerAttachment attachment = new RoomFollowOwnerAttachment();
            attachment.setOwnerUid(roomOwnerInfo.getUid());
            attachment.setUserInfo(userInfo);
            IMNetEaseManager.get().addMessages(ChatRoomMessageBuilder
                    .createChatRoomCustomMessage(String.valueOf(roomInfo.getRoomId()), attachment));
        }
    }

    private void addFollowOwnerMessageV2() {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        UserInfo userInfo = UserModel.get().getCacheLoginUserInfo();
        if (roomInfo != null && userInfo != null && roomOwnerInfo != null) {
            RoomFollowOwnerAttachment2 attachment = new RoomFollowOwnerAttachment2();
            attachment.setOwnerUid(roomOwnerInfo.getUid());
            attachment.setUserInfo(userInfo);
            IMNetEaseManager.get().addMessages(ChatRoomMessageBuilder
                    .createChatRoomCustomMessage(String.valueOf(roomInfo.getRoomId()), attachment));
        }
    }

    @Override
    public void showRoomRankAvatars(ArrayList<RoomContributeUserInfo> rankList) {
        // Fills three avatar slots from the rank list in order; slots past the end get the default
        // avatar, so two entries leave the third slot default.
        ImageView[] views = new ImageView[3];
        views[0] = mView.findViewById(R.id.iv_rank_0);
        views[1] = mView.findViewById(R.id.iv_rank_1);
        views[2] = mView.findViewById(R.id.iv_rank_2);
        List<ImageView> rankViews = Arrays.asList(views);
        for (int i = 0; i < rankViews.size(); i++) {
            ImageView rankView = rankViews.get(i);
            if (rankList.size() > i) {
                ImageLoader.loadAvatar(rankView, rankList.get(i).getAvatar());
            } else {
                rankView.setImageResource(R.drawable.default_avatar);
            }
        }
    }

    @Override
    public void onKickDownMic() {
        // Mic buttons are refreshed before the kick notice.
        updateMicButtons();
        toast(R.string.kick_mic);
    }

    @Override
    public void onRule() {
        SimpleWebViewActivity.start(getActivity(), UriProvider.getPuzzleUrl());
    }

    @Override
    public void onClose() {
        // The prefix plus space is five characters, so span 5 to 8 highlights the three-character
        // mode name.
        String puzzle = "确认退出 " + "海龟汤" + " 模式吗？";

        SpannableString spn = new SpannableString(puzzle);
        // 高亮“海龟汤”
        ForegroundColorSpan span = new ForegroundColorSpan(
                ContextCompat.getColor(getContext(), R.color.appColor));
        spn.setSpan(span, 5, 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        getDialogManager().showSpannedOkCancelDialogCancelable(spn, "确定退出", "不退出", true, new ConfirmDialog.ConfirmListener() {
            @Override
            public void onOk() {
                // Success and error both close the progress dialog; neither shows a message.
                getDialogManager().showProgressDialog(getContext());
                String roomId = String.valueOf(AvRoomDataManager.get().getRoomUid());
                AvRoomModel.get().closePuzzleMode(roomId)
                        .doOnError(this::onCloseError)
                        .doOnSuccess(this::onCloseResult)
                        .subscribe();
            }

            private void onCloseResult(ServiceResult result) throws Exception {
                getDialogManager().dismissDialog();
            }

            private void onCloseError(Throwable throwable) throws Exception {
                getDialogManager().dismissDialog();
            }
        });
    }

    @Override
    public void onResult() {
        // Confirming asks the server to reveal the answer; both outcomes only close the progress
        // dialog.
        getDialogManager().showOkCancelDialog("确认揭秘汤底？", true, new ConfirmDialog.ConfirmListener() {
            @Override
            public void onOk() {
                getDialogManager().showProgressDialog(getContext());
                String roomId = String.valueOf(AvRoomDataManager.get().getRoomUid());
                AvRoomModel.get().showPuzzleAnswer(roomId)
                        .doOnError(this::onRevealError)
                        .doOnSuccess(this::onRevealResult)
                        .subscribe();
            }

            private void onRevealResult(ServiceResult result) throws Exception {
                getDialogManager().dismissDialog();
            }

            private void onRevealError(Throwable throwable) throws Exception {
                getDialogManager().dismissDialog();
            }
        });
    }

    @Override
    public void refreshMicList() {
        // Safe to call before views exist because both view and adapter are checked.
        if (microView != null && microView.getAdapter() != null) {
            microView.getAdapter().notifyDataSetChanged();
        }
    }

    public void showTips(String message) {
        toast(message);
    }

    @Override
    public void onClick(View view) {
        // Handles the data-bound click targets; unmatched ids do nothing.
        switch (view.getId()) {
            case R.id.contribute_list:
                getMvpPresenter().loadSingleRoomRanking();
                if (AvRoomDataManager.get().isCpRoom()) {
                    StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_CP_ROOM_RANKING_LIST_CLICK, "房间榜");
                } else {
                    StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_MP_ROOM_RANKING_LIST_CLICK, "房间榜");
                }
                // The rank dialog is not opened twice while one with the same tag exists.
                if (getChildFragmentManager().findFragmentByTag("dialog_fragment_room_rank") != null) {
                    return;
                }
                RoomRankDialogFragment.newInstance().show(getChildFragmentManager(), "dialog_fragment_room_rank");
                break;
            case R.id.input_send:
                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_ROOM_CHAT_CLICK, "语音房_公屏发言");
                sendInputText();
                break;
            case R.id.iv_first_charge_enter:
                FirstChargeDialog.start(mContext);
                break;
            case R.id.iv_queuing_micro:
                // The queue icon reuses the bottom bar's own click handling.
                binding.bottomView.onClick(view);
                break;
            case R.id.iv_radish_in:
                PullRadishActivity.start(mContext);
                break;
            case R.id.iv_seize_treasure:
                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_TREASURE_ELF_ENTRANCE_CLICK, "精灵夺宝主入口点击");
                HomeFairyActivity.start(mContext);
                break;
            case R.id.iv_treasure_box:
                openTreasureBox();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 200 with result 100 invites the chosen member to a seat; an empty account or a
        // missing position, marked by Integer.MIN_VALUE, stops the invite.
        if (requestCode == 200 && resultCode == 100) {
            if (data != null && data.getExtras() != null) {
                String account = data.getExtras().getString("account");
                String nick = data.getExtras().getString("nick");
                if (TextUtils.isEmpty(account)) {
                    return;
                }
                // In leave mode the owner cannot be invited until leave mode is closed.
                if (AvRoomDataManager.get().isLeaveMode()
                        && Objects.equals(account, String.valueOf(AvRoomDataManager.get().getRoomUid()))) {
                    showTips(getString(R.string.tips_close_leave_mode_first));
                    return;
                }
                int position = data.getExtras().getInt("position", Integer.MIN_VALUE);
                if (position == Integer.MIN_VALUE) {
                    return;
                }
                getMvpPresenter().inviteToMic(new BaseInfo(account, nick), position);
            }
        } else if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // Request 100 assumes data is present when the result is RESULT_OK.
            String targetUid = data.getStringExtra("EXTRA_TARGET_UID");
            data.getStringExtra("EXTRA_TARGET_NAME");
            // Session type defaults to 1 when absent.
            int sessionType = data.getIntExtra("EXTRA_SESSION_TYPE", 1);
            IMNetEaseManager.get().sendSharingRoomMessage(sessionType, targetUid);
        } else if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            // Without a pending message position the join result is ignored.
            if (miniWorldRequestPosition == -1) {
                return;
            }
            StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_JOIN_MINI_WORLD_FROM_ROOM, "语音房-加入话题");
            messageView.refreshMiniWorldItem(miniWorldRequestPosition, true);
        } else if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            // Codes 102 and 103 carry a puzzle id; -1 or any non-positive id skips the request.
            long puzzleId = data.getLongExtra("puzzleId", -1);
            String roomId = String.valueOf(AvRoomDataManager.get().getRoomUid());
            if (puzzleId > 0) {
                getDialogManager().showProgressDialog(getActivity());
                AvRoomModel.get().enablePuzzleMode(puzzleId, roomId)
                        .doOnSuccess(this::dismissDialogOnResult)
                        .doOnError(this::dismissDialogOnError)
                        .subscribe();
            }
        } else if (requestCode == 103 && resultCode == Activity.RESULT_OK) {
            long puzzleId = data.getLongExtra("puzzleId", -1);
            String roomId = String.valueOf(AvRoomDataManager.get().getRoomUid());
            if (puzzleId > 0) {
                getDialogManager().showProgressDialog(getActivity());
                AvRoomModel.get().startNewPuzzle(puzzleId, roomId)
                        .doOnSuccess(this::onStartPuzzleResult)
                        .doOnError(this::onStartPuzzleError)
                        .subscribe();
            }
        }
    }

    /**
     * Bottom bar callbacks; the class is inner, so every handler reads the fragment's dialogs and
     * flags directly.
     */
    class BottomViewListener extends BottomViewBase {
        final HomePartyRoomFragment fragment = HomePartyRoomFragment.this;

        private BottomViewListener() {
        }

        @Override
        public void onQueuingMicClick() {
            // In PK mode the queue button opens the PK queue dialog instead.
            if (AvRoomDataManager.get().isOpenPKMode()) {
                onPkQueueClick();
                return;
            }
            // A new queue dialog is built each click, replacing the field used by the showing
            // checks.
            micQueueDialog = new MicQueueDialog(mContext);
            micQueueDialog.setListener(new MicQueueDialog.MicQueueListener() {

                @Override
                public void onCancelQueue(MicQueueDialog dialog) {
                    // 弹出确认框
                    getDialogManager().showOkCancelDialog("取消报名后再次报名需要重新排麦哦！\n确认取消报名吗？", true, new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onOk() {
                            // Cancelling the application refreshes the dialog with the queue the
                            // server returns.
                            MicQueueModel.get()
                                    .cancelApplyForQueuing(AvRoomDataManager.get().getRoomUid(),
                                            AuthModel.get().getCurrentUid())
                                    .subscribe(new SingleObserver<RespQueuingMicListInfo>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                            dialog.addDisposable(d);
                                        }

                                        @Override
                                        public void onSuccess(RespQueuingMicListInfo respQueuingMicListInfo) {
                                            dialog.setQueueInfo(respQueuingMicListInfo);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            toast(e.getMessage());
                                        }
                                    });
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }

                @Override
                public void onShareRoom(MicQueueDialog dialog) {

                    homePartyFragment.showShareDialog();
                }

                @Override
                public void onJoinQueue(MicQueueDialog dialog, int position) {
                    // 先判断是否在麦上
                    long myUid = AuthModel.get().getCurrentUid();
                    // Users already on a seat cannot queue for one.
                    if (AvRoomDataManager.get().isOnMic(myUid)) {
                        toast("已经在麦上不需要报名啦~");
                        return;
                    }
                    MicQueueModel.get()
                            .applyForQueuing(AvRoomDataManager.get().getRoomUid(),
                                    AuthModel.get().getCurrentUid(), position)
                            .subscribe(new SingleObserver<RespQueuingMicListInfo>() {
                                @Override
                                public void onSuccess(RespQueuingMicListInfo respQueuingMicListInfo) {
                                    dialog.setQueueInfo(respQueuingMicListInfo);
                                }

                                @Override
                                public void onSubscribe(Disposable d) {
                                    dialog.addDisposable(d);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    toast(e.getMessage());
                                }
                            });
                }
            });

            micQueueDialog.show();
        }

        /**
         * 弹出房间更多操作
         */
        @Override
        public void onMoreClick() {

            // Only the statistics event differs between CP and other rooms.
            if (AvRoomDataManager.get().isCpRoom()) {
                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_CP_ROOM_MORE_CLICK, "更多面板按钮");
            } else {
                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_MP_ROOM_MORE_CLICK, "更多面板按钮");
            }

            RoomOperationDialog dialog = new RoomOperationDialog(mContext);
            // The menu listener is given this bottom listener.
            dialog.setListener(new RoomMenuActionListener(this));
            dialog.show();
        }

        /**
         * 开关我的麦克风
         */
        @SuppressLint("CheckResult")
        @Override
        public void onMicClick() {
            // Toggles the user's own microphone. It returns early when the user has no seat entry,
            // the seat is muted by an admin, or the engine is in audience role.
            RoomQueueInfo mRoomQueueInfo = AvRoomDataManager.get().getRoomQueueMemberInfoByAccount(String.valueOf(AuthModel.get().getCurrentUid()));
            if (mRoomQueueInfo == null) {
                return;
            }
            RoomMicInfo micQueueMember = mRoomQueueInfo.mRoomMicInfo;
            if (micQueueMember == null) {
                return;
            }
            if (micQueueMember.isMicMute()) {
                return;
            }
            if (AudioEngineManager.get().isAudienceRole()) {
                return;
            }
            // Without the permission the request runs first and the toggle happens only once it is
            // granted.
            if (!hasRecordPermission()) {
                new RxPermissions(HomePartyRoomFragment.this)
                        .request(Manifest.permission.RECORD_AUDIO)
                        .subscribe(result -> {
                            if (result) {
                                AudioEngineManager.get().setMute(!AudioEngineManager.get().isMute());
                                AudioEngineManager.get().setRole(1);
                                updateMicButtons();
                            } else {
                                toast("开启权限后才能开麦");
                            }
                        });
                return;
            }

            // Toggles mute; on unmuting, role 1 is set only while the user is on a seat.
            AudioEngineManager.get().setMute(!AudioEngineManager.get().isMute());
            updateMicButtons();
            if (AudioEngineManager.get().isMute()) {
                if (AvRoomDataManager.get().isCpRoom()) {
                    StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_CP_ROOM_CLOSE_MIC_CLICK, "关闭麦克风");
                } else {
                    StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_MP_ROOM_CLOSE_MIC_CLICK, "关闭麦克风");
                }
            } else {
                if (AvRoomDataManager.get().isOnMic(currentUid)) {
                    AudioEngineManager.get().setRole(1);
                }
            }

        }

        @Override
        public void onRemoteMuteClick() {
            // The new value is the opposite of the current remote mute state.
            boolean remoteMute = !AudioEngineManager.get().isRemoteMute();
            if (remoteMute) {
                if (AvRoomDataManager.get().isCpRoom()) {
                    StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_CP_ROOM_CLOSE_SOUND_CLICK, "关闭声音");
                } else {
                    StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_MP_ROOM_CLOSE_SOUND_CLICK, "关闭声音");
                }
            }
            AudioEngineManager.get().setRemoteMute(remoteMute);
            updateRemoteMute();
        }

        /**
         * 房间消息
         */
        @Override
        public void onMsgClick() {
            StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_ROOM_MESSAGE_CLICK, "语音房_消息");
            RoomMsgActivity.start(mContext);
        }

        @Override
        public void onFaceClick() {
            if (AvRoomDataManager.get().isCpRoom()) {
                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_CP_ROOM_EMOTICON_CLICK, "表情面板按钮");
            } else {
                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_MP_ROOM_EMOTICON_CLICK, "表情面板按钮");
            }
            // Only users on a seat or the owner may send faces.
            if (!AvRoomDataManager.get().isOnMic(currentUid) && !AvRoomDataManager.get().isRoomOwner()) {
                toast("上麦才能发表情哦!");
                return;
            }
            if (dynamicFaceDialog == null) {
                dynamicFaceDialog = new DynamicFaceDialog(getContext());
                dynamicFaceDialog.setOnDismissListener(dialog -> {
                    dynamicFaceDialog = null;
                });
                // During market checking faces with ids 24, 17 and 40 are removed from the list.
                dynamicFaceDialog.setFaceFilter(faceInfoList -> {
                    if (!MarketVerifyModel.get().isMarketChecking()) {
                        return faceInfoList;
                    }
                    Iterator<FaceInfo> iterator = faceInfoList.iterator();
                    while (iterator.hasNext()) {
                        FaceInfo faceInfo = iterator.next();
                        if (faceInfo.getId() == 24 || faceInfo.getId() == 17 || faceInfo.getId() == 40) {
                            iterator.remove();
                        }
                    }
                    return faceInfoList;
                });
            }
            if (!dynamicFaceDialog.isShowing()) {
                dynamicFaceDialog.show();
            }

        }

        @Override
        public void onGiftClick() {
            // Opens the panel with no preselected gift.
            showGiftDialog(0);
        }

        @Override
        public void onInputClick() {
            showInputBox();
            StatisticManager.Instance().onEvent(BasicConfig.INSTANCE.getAppContext(),
                    StatisticsProtocol.Event.EVENT_ROOM_INPUT_BOX_CLICK, "底部文字输入框点击", null);
        }

        @Override
        public void onSendMagicClick() {
            super.onSendMagicClick();
        }
    }

    public void showGiftDialog(int giftId) {
        // The giftId is used only when a new panel is built; if one exists it keeps its current
        // gift.
        if (giftDialog == null) {
            GiftDialog.sourceTag = "房间";
            giftDialog = new GiftDialog(getContext(), giftId);
            giftDialog.setSendListener(this);
            giftDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    giftDialog = null;
                }
            });
        }
        // A finishing activity never gets the panel shown.
        if (!giftDialog.isShowing() && !getActivity().isFinishing()) {
            giftDialog.show();
        }

        if (AvRoomDataManager.get().isCpRoom()) {
            StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_CP_ROOM_GIFT_CLICK, "礼物面板按钮");
        } else {
            StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_MP_ROOM_GIFT_CLICK, "礼物面板按钮");
        }
    }

    private void showInputBox() {
        inputLayout.setVisibility(View.VISIBLE);
        inputEdit.setFocusableInTouchMode(true);
        inputEdit.requestFocus();
        SoftInputUtils.showSoftInput(getContext(), inputEdit);
    }

    @Override
    public void onSendMagicBtnClick(MagicInfo magicInfo, long targetUid, GiftDialog.SendCallback callback) {

    }

    /**
     * Turns target accounts into uids, then sends when the noble check allows the gift; otherwise
     * the open-noble dialog shows and the callback fails at once. A non-numeric account makes
     * Long.parseLong throw before anything is sent.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onSendGiftBtnClick(GiftInfo giftInfo, List<MicMemberInfo> targetUserInfos, int sendGiftNum, String messages, boolean fromKnap, boolean sendToAll, @Nullable List<List<Integer>> drawPoints, GiftDialog.SendCallback callback) {
        List<Long> uids = new ArrayList<>();
        for (int i = 0; i < targetUserInfos.size(); i++) {
            uids.add(Long.parseLong(targetUserInfos.get(i).getAccount()));
        }
        if (GiftModel.get().canUseNobleGiftOrNot(giftInfo)) {
            GiftModel.get().sendRoomGift(giftInfo.getGiftId(), uids, sendGiftNum, messages, fromKnap, sendToAll, drawPoints)
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe((response, throwable) -> {
                        if (throwable != null) {
                            callback.onFailure();
                        } else {
                            callback.onSuccess();
                        }
                    });
        } else {
            UserInfo mUserInfo = UserModel.get().getCacheLoginUserInfo();
            // Users without noble info count as level 0.
            int userNobleIndex = mUserInfo == null || mUserInfo.getNobleInfo() == null ? 0 : mUserInfo.getNobleInfo().getLevel();
            new OpenNobleDialog(mContext, userNobleIndex, giftInfo.getLevel(), "送该礼物").show();
            callback.onFailure();
        }

        // CP rooms log both statistics events whatever the send outcome.
        if (AvRoomDataManager.get().isCpRoom()) {
            // 打开礼物面板
            StatisticManager.Instance().onEvent(StatisticsProtocol.Event.roomcp_gift_open_click, "礼物面板按钮");
            // 赠送礼物
            StatisticManager.Instance().onEvent(StatisticsProtocol.Event.roomcp_gift_send_click, "礼物赠送按钮");
        }
    }

    private void showUserInfo(String account) {
        // The user card's menu actions are built for the clicked uid.
        List<GiftPanelWidget> menuActions = UserCardActions.buildRoomUserMenu(mContext, AccountUtils.parseUid(account), true, true, true, this);
        GiftDialog.sourceTag = "房间";
        new UserInfoDialog(mContext, AccountUtils.parseUid(account), menuActions, true).show();
    }

    private void registerKeyboardListener() {
        KeyboardVisibilityObserver.attach(getActivity(), keyboardListener);
    }

    /**
     * Code 200 counts as success; any other code shows the server message.
     */
    private void dismissDialogOnResult(ServiceResult result) throws Exception {
        getDialogManager().dismissDialog();
        if (result.getCode() != 200) {
            toast(result.getMessage());
        }
    }

    private void dismissDialogOnError(Throwable throwable) throws Exception {
        getDialogManager().dismissDialog();
        toast(throwable.getMessage());
    }

    private void onStartPuzzleResult(ServiceResult result) throws Exception {
        getDialogManager().dismissDialog();
        if (result.getCode() != 200) {
            toast(result.getMessage());
        }
    }

    private void onStartPuzzleError(Throwable throwable) throws Exception {
        getDialogManager().dismissDialog();
        toast(throwable.getMessage());
    }

    private void updateTreasureBoxVisibility(Boolean hide) throws Exception {
        // A null result is treated like hide.
        if (hide == null || hide) {
            binding.iconFive.setVisibility(View.GONE);
        } else {
            binding.iconFive.setVisibility(View.VISIBLE);

            // Loads the box icon with the application context, falling back to the default
            // drawable on error.
            GlideApp.with(BasicConfig.INSTANCE.getAppContext())
                    .load(OpenBoxHelper.getOpenBoxIcon())
                    .error(R.drawable.icon_room_treasure_box)
                    .into(binding.iconFive);
        }

    }

    public void openTreasureBox() {
        TreasureBoxActivity.start(getActivity());
    }

    private void hideTreasureBox(Throwable throwable) throws Exception {
        binding.iconFive.setVisibility(View.GONE);
    }



    @SuppressLint("CheckResult")
    private void loadTreasureBox() {
        if (AvRoomDataManager.get().mCurrentRoomInfo == null) {
            return;
        }

        OpenBoxHelper.shouldHideBox()
                .subscribe(this::updateTreasureBoxVisibility,
                        this::hideTreasureBox);
    }


    /**
     * Super admins always get the read-only dialog, even when isAdmin is true.
     */
    private void showRoomTopicEdit(boolean isAdmin) {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) {
            return;
        }
        boolean isSuperAdmin = SuperAdminUtil.isSuperAdmin();
        if (!isSuperAdmin && isAdmin) {
            if (AvRoomDataManager.get().isCpRoom()) {
                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_CP_ROOM_SET_TOPIC_CLICK, "设置房间话题");
            } else {
                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_MP_ROOM_SET_TOPIC_CLICK, "设置房间话题");
            }
            RoomTitleEditActivity.start(getActivity(),
                    roomInfo.getRoomDesc(),
                    roomInfo.getIntroduction());
        } else {
            RoomTitleDialogFragment.newInstance(
                    roomInfo.getRoomDesc(),
                    roomInfo.getIntroduction())
                    .show(getActivity().getSupportFragmentManager(), "roomTitle");
        }
    }

    public void setupBannerView(RollPagerView rollPagerView, List<BannerInfo> bannerList, float bottomMargin) {
        // Set INVISIBLE first so the pager keeps its space but shows nothing when there are no
        // banners or market checking is on.
        rollPagerView.setVisibility(View.INVISIBLE);
        if (!CollectionUtils.isEmpty(bannerList) && !MarketVerifyModel.get().isMarketChecking()) {
            rollPagerView.setVisibility(View.VISIBLE);
            boolean hasMultiple = bannerList.size() > 1;
            rollPagerView.setHintView(new ColorPointHintView(mContext, -1,
                    mContext.getResources().getColor(R.color.color_66FFFFFF)) {
                @Override
                public Drawable makeFocusDrawable() {
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setColor(-1);
                    drawable.setCornerRadius(RollViewUtils.dip2px(getContext(), 2));
                    drawable.setSize(RollViewUtils.dip2px(getContext(), 9), RollViewUtils.dip2px(getContext(), 4));
                    // Both indicators return null for a single banner, so no dots are drawn.
                    return hasMultiple ? drawable : null;
                }

                @Override
                public Drawable makeNormalDrawable() {
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setColor(mContext.getResources().getColor(R.color.color_66FFFFFF));
                    drawable.setCornerRadius(RollViewUtils.dip2px(getContext(), 2));
                    drawable.setSize(RollViewUtils.dip2px(getContext(), 4), RollViewUtils.dip2px(getContext(), 4));
                    return hasMultiple ? drawable : null;
                }
            });
            RoomActAdapter adapter = new RoomActAdapter(mContext, bannerList);
            rollPagerView.setAdapter(adapter);
            rollPagerView.setPlayDelay(3000);
            rollPagerView.setAnimationDurtion(500);
            adapter.notifyDataSetChanged();
            adapter.setSkipListener(new RoomActAdapter.OnSkipUriListener() {
                @Override
                public void onSkipUri(String url) {
                    StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_ROOM_PROMOTE_CLICK, "语音房_推广入口");
                    DialogWebViewActivity.start(mContext, url);
                }
            });
            ViewPager viewPager = rollPagerView.getViewPager();
            // Every banner page stays in memory, so the limit equals the banner count.
            viewPager.setOffscreenPageLimit(bannerList.size());
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
            // The bottom margin is given in dp and turned into pixels.
            layoutParams.setMargins(0, 0, 0, MagicIndicatorUtils.dip2px(mContext, bottomMargin));
            viewPager.setLayoutParams(layoutParams);
        }
    }

    /**
     * Sets the mic button: disabled and closed without room info, in audience role, or when the
     * user's own seat is muted. Otherwise it is enabled and shows open only if not muted and the
     * permission is held; a missing permission also mutes the engine.
     */
    private void updateMicButtons() {
        if (AvRoomDataManager.get().mCurrentRoomInfo != null) {
            if (AudioEngineManager.get().isAudienceRole()) {
                bottomView.setMicBtnEnable(false);
                bottomView.setMicBtnOpen(false);
            } else {
                RoomQueueInfo roomQueueInfo = AvRoomDataManager.get()
                        .getRoomQueueMemberInfoByAccount(String.valueOf(currentUid));
                RoomMicInfo roomMicInfo;
                if (roomQueueInfo != null && roomQueueInfo.mChatRoomMember != null
                        && Objects.equals(String.valueOf(currentUid), roomQueueInfo.mChatRoomMember.getAccount())
                        && (roomMicInfo = roomQueueInfo.mRoomMicInfo) != null
                        && roomMicInfo.isMicMute()) {
                    bottomView.setMicBtnEnable(false);
                    bottomView.setMicBtnOpen(false);
                } else {
                    bottomView.setMicBtnEnable(true);
                    if (AudioEngineManager.get().isMute()) {
                        bottomView.setMicBtnOpen(false);
                    } else {
                        boolean hasPermission = hasRecordPermission();
                        if (!hasPermission) {
                            AudioEngineManager.get().setMute(true);
                        }
                        bottomView.setMicBtnOpen(hasPermission);
                    }
                }
            }
        } else {
            bottomView.setMicBtnEnable(false);
            bottomView.setMicBtnOpen(false);
        }
        // Dating labels and the visible puzzle panel are refreshed after every mic update.
        updateBlindDateView();
        if (puzzleDialog.getVisibility() == View.VISIBLE) {
            puzzleDialog.refresh();
        }
    }

    public void refreshMicButtons() {
        updateMicButtons();
    }

    /**
     * The queue state changed, so seats and mic buttons are redrawn.
     */
    void onMicStateChanged() {
        microView.getAdapter().notifyDataSetChanged();
        refreshMicButtons();
    }

    void onSomeoneDownMic() {
        updateRoomOwnerView();
        updateMicButtons();
        microView.getAdapter().notifyDataSetChanged();
        // Gift values refresh after someone leaves a seat.
        GiftValueMrg.get().updateRoomGiftValue(false);
    }

    void onSomeoneUpMic(int micPosition) {
        updateRoomOwnerView();
        updateMicButtons();
        microView.getAdapter().notifyDataSetChanged();
    }

    void removeKickedMember(String account) {
        // A kicked member on a seat is taken down first, then removed from the manager list, and
        // the owner record is cleared when the kicked user is the owner.
        if (AvRoomDataManager.get().isOnMic(Long.valueOf(account))) {
            int micPosition = AvRoomDataManager.get().getMicPosition(Long.valueOf(account));
            getMvpPresenter().downMic(micPosition, true);
        }
        ListIterator<ChatRoomMember> iterator = AvRoomDataManager.get().mRoomManagerList.listIterator();
        while (iterator.hasNext()) {
            if (Objects.equals(iterator.next().getAccount(), account)) {
                iterator.remove();
            }
        }
        if (AvRoomDataManager.get().isRoomOwner(account)) {
            AvRoomDataManager.get().mRoomCreateMember = null;
        }
    }

    void takeMicAsOwner(int micPosition) {
        // The presenter seats the current user with isReconnect true, then the on-mic dialog shows
        // and queue entries are withdrawn.
        getMvpPresenter().upMicByAdmin(micPosition, String.valueOf(AuthModel.get().getCurrentUid()), true);
        if (ActivityUtil2.isValidContext(getBaseActivity())) {
            ((BaseMvpActivity) getActivity()).getDialogManager().showOkDialog(getString(R.string.embrace_on_mic), true);
        }
        cancelQueuing();
    }

    private void onOwnerTakeMic(int micPosition) {
        if (ActivityUtil2.isValidContext(getBaseActivity())) {
            ((BaseMvpActivity) getActivity()).getDialogManager().showOkDialog(getString(R.string.embrace_on_mic), true);
        }
        cancelQueuing();
    }

    @SuppressLint("CheckResult")
    private void cancelQueuing() {
        // Withdraws the user's queue entry in both modes; each result either refreshes the open
        // dialog or clears the in-queue flag.
        if (AvRoomDataManager.get().isQueuingMicro() && AvRoomDataManager.get().myIsInQueue) {
            MicQueueModel.get()
                    .cancelApplyForQueuing(AvRoomDataManager.get().getRoomUid(), AuthModel.get().getCurrentUid())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(this::onCancelQueueResult);
        }
        if (AvRoomDataManager.get().isOpenPKMode() && AvRoomDataManager.get().myIsInQueue) {
            PkModel.get().leavePKMicQueue()
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(this::onLeavePkQueueResult);
        }
    }

    /**
     * With no dialog open the flag is cleared here.
     */
    private void onCancelQueueResult(RespQueuingMicListInfo info) throws Exception {
        if (isQueueDialogShowing()) {
            micQueueDialog.setQueueInfo(info);
        } else {
            AvRoomDataManager.get().myIsInQueue = false;
        }
    }

    private void onLeavePkQueueResult(PKRespQueuingMicListInfo info) throws Exception {
        if (isPkDialogShowing()) {
            pkMicQueueDialog.setQueueInfo(info);
        } else {
            AvRoomDataManager.get().myIsInQueue = false;
        }
    }

    private void requestRoomFollow() {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) {
            return;
        }
        // 如果是房主，则不支持关注
        if (AvRoomDataManager.get().isRoomOwner()) {
            return;
        } else {
            getMvpPresenter().startPraiseTimer(roomInfo.getUid());
        }


    }
    private void requestWorldInfo() {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;

        // A world id of 0 skips the mini world check.
        if (roomInfo != null && roomInfo.getWorldId() != 0) {
            getMvpPresenter().checkInMiniWorld(roomInfo.getWorldId());
        }
    }


    /**
     * Only CP rooms auto-seat, and never for super admins; Integer.MIN_VALUE from findFreePosition
     * means no seat. The owner takes the boss seat; others take position 0 when
     * findFreePositionNoOwner reports it, or else the boss seat when that is the first free one.
     */
    private void autoTakeFreeSeat() {
        if (AvRoomDataManager.get().isCpRoom()) {
            if (SuperAdminUtil.isSuperAdmin()) {
                return;
            }
            int index = AvRoomDataManager.get().findFreePosition();
            if (index == Integer.MIN_VALUE) return;
            if (AvRoomDataManager.get().isRoomOwner()) {
                getMvpPresenter().upMicByAdmin(AvRoomDataManager.POSITION_BOSS_MIC, "" + AuthModel.get().getCurrentUid(), false);
            } else {
                int zeroPosition = AvRoomDataManager.get().findFreePositionNoOwner();
                if (zeroPosition == 0) {
                    getMvpPresenter().upMicByAdmin(zeroPosition, "" + AuthModel.get().getCurrentUid(), false);
                } else if (index == AvRoomDataManager.POSITION_BOSS_MIC) {
                    getMvpPresenter().upMicByAdmin(index, "" + AuthModel.get().getCurrentUid(), false);
                }
            }
        }
    }
}
