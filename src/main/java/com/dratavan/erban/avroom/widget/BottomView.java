/*
 * Bottom toolbar of a voice room: it inflates a fixed layout, sends each icon tap to a
 * BottomViewBase listener set by the host, and lets the host change icon images and visibility
 * through public setters. While attached it listens on the default EventBus. Recent-contact
 * updates refresh the unread icon and show a short-lived message bubble above the message icon,
 * and a first-charge event resets the gift icon. Two PopupWindows, the message tip and the play
 * tip, are kept in fields and closed by delayed Runnables posted on their anchor icons. Detaching
 * cancels those Runnables and unregisters from the bus, so registration is tied to attach and
 * detach.
 */
package com.dratavan.erban.avroom.widget;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.BottomViewBase;
import com.dratavan.erban.avroom.dialog.RoomPlayDialog;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.erban.openbox.OpenBoxHelper;
import com.dratavan.tutu.room_chat.activity.RoomMsgActivity;
import com.dratavan.xchat_android_core.DemoCache;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMMessageManager;
import com.dratavan.xchat_android_core.market_verify.MarketVerifyModel;
import com.dratavan.xchat_android_core.pay.event.FirstChargeEvent;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.super_admin.util.SuperAdminUtil;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.utils.SharedPreferenceUtils;
import com.dratavan.xchat_android_core.utils.StringExtensionKt;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BottomView extends FrameLayout implements View.OnClickListener {
    private ImageView micIcon;
    private ImageView faceIcon, giftIcon, remoteMicIcon, magicIcon, gameIcon;
    private ImageView sendMsgIcon;
    private TextView msgInputText;
    private LinearLayout sendMsgLayout;
    private LinearLayout faceLayout, micLayout;

    private ImageView queueMicIcon;
    private ImageView messageIcon;
    private ImageView playIcon;


    /**
     * Receives every tap except the play icon's. It stays null until setBottomViewListener is
     * called, and each dispatch checks for null, so taps before that are ignored.
     */
    private BottomViewBase roomOperationListener;

    /**
     * Built on the first message and reused after that; dismissMsgTip sets it back to null, so the
     * next message builds a fresh popup.
     */
    @Nullable
    private PopupWindow msgTipPopup;
    @Nullable
    private PopupWindow playTipPopup;

    /**
     * Kept as fields so the same instance is passed to postDelayed and removeCallbacks;
     * removeCallbacks only cancels the exact Runnable that was posted.
     */
    @NonNull
    private final Runnable hideMsgTipTask = () -> dismissMsgTip();
    @NonNull
    private final Runnable hidePlayTipTask = () -> dismissPlayTip();


    public BottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void dismissMsgTip() {
        if (msgTipPopup != null) {
            msgTipPopup.dismiss();
            msgTipPopup = null;
        }
    }

    /**
     * The field is cleared even when dismiss throws, so the next showPlayTip builds a new popup.
     */
    private void dismissPlayTip() {
        if (playTipPopup != null) {
            try {
                playTipPopup.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            playTipPopup = null;
        }
    }

    @SuppressLint("CheckResult")
    private void initViews() {
        inflate(getContext(), R.layout.layout_bottom_view, this);
        micIcon = (ImageView) findViewById(R.id.icon_room_open_mic);
        sendMsgIcon = (ImageView) findViewById(R.id.icon_room_send_msg);
        msgInputText = (TextView) findViewById(R.id.tv_room_send_msg_input);
        sendMsgLayout = (LinearLayout) findViewById(R.id.ll_send_msg);
        faceIcon = (ImageView) findViewById(R.id.icon_room_face);
        giftIcon = (ImageView) findViewById(R.id.icon_room_send_gift);
        magicIcon = (ImageView) findViewById(R.id.icon_room_send_magic);
        remoteMicIcon = (ImageView) findViewById(R.id.icon_room_open_remote_mic);
        gameIcon = (ImageView) findViewById(R.id.icon_room_game);
        faceLayout = (LinearLayout) findViewById(R.id.room_face_layout);
        micLayout = (LinearLayout) findViewById(R.id.room_mic_layout);
        queueMicIcon = (ImageView) findViewById(R.id.icon_mic_queue);
        messageIcon = (ImageView) findViewById(R.id.iv_room_message);
        playIcon = (ImageView) findViewById(R.id.icon_room_play);

        micIcon.setOnClickListener(this);
        sendMsgIcon.setOnClickListener(this);
        msgInputText.setOnClickListener(this);
        faceIcon.setOnClickListener(this);
        giftIcon.setOnClickListener(this);
        remoteMicIcon.setOnClickListener(this);
        magicIcon.setOnClickListener(this);
        gameIcon.setOnClickListener(this);
        queueMicIcon.setOnClickListener(this);
        messageIcon.setOnClickListener(this);
        playIcon.setOnClickListener(this);


        // The mic icon starts unclickable and shows the closed-mic image until the host calls
        // setMicBtnEnable and setMicBtnOpen with the real state.
        setMicBtnEnable(false);

        setMicBtnOpen(false);
        updateQueuingMicButton();
        // 初始化房间未读的状态
        setRoomMessageUnread(IMMessageManager.get().queryUnreadMsg());

        // Super admins get no gift icon and no message input; setOnMic returns early for them, so
        // these views stay hidden.
        if (SuperAdminUtil.isSuperAdmin()) {
            giftIcon.setVisibility(View.GONE);
            msgInputText.setVisibility(View.GONE);
            sendMsgLayout.setVisibility(View.GONE);
        }
        // The subscription is bound to the context through RxHelper.bindContext. It only switches
        // to the first-charge gift image when isFirstCharge is true, and onFirstRechargeEvent
        // switches it back.
        UserModel.get().getCurrentUserInfo()
                .compose(RxHelper.bindContext(getContext()))
                .subscribe(info -> updateGiftIcon(info));

    }

    /**
     * The icon shows only in game mode. The fairy tip is posted rather than run directly, so it
     * runs after layout, when getLocationInWindow gives the icon's real position. showFairyTip
     * then saves false, so the tip appears once.
     */
    private void updatePlayIcon() {
        boolean inGame = OpenBoxHelper.isGameModeOpen();
        int visibility = View.VISIBLE;
        if (inGame) {
            visibility = View.VISIBLE;
            boolean showTip = DemoCache.readShowFairyTip();
            if (showTip) {
                playIcon.post(() -> showFairyTip());
            }
        } else {
            visibility = View.GONE;
        }
        playIcon.setVisibility(visibility);
    }

    private void updateGiftIcon(UserInfo info) throws Exception {
        if (info.isFirstCharge()) {
            giftIcon.setImageResource(R.drawable.icon_room_send_gift_first_charge);
        }
    }

    private void showFairyTip() {
        showPlayTip(playIcon);
        DemoCache.saveShowFairyTip(false);//提示过就不提示了
    }

    /**
     * Only the first contact in the list is shown; the caller runs this only for a non-empty list.
     */
    private void showRecentContact(List<RecentContact> messages) {
        final RecentContact recentContact = messages.get(0);
        showMessageTip(messageIcon, recentContact);
    }

    private void onMessageTipClick(RecentContact message, View view) {
        RoomMsgActivity.startPrivateChat(getContext(), message.getFromAccount());
    }

    /**
     * Returns without showing anything when nothing is unread, the activity is finishing, or
     * NimUIKit's provider has no user info. The first call builds a transparent 90x55dp popup.
     * Later calls reuse it and run a 200 ms slide: the content moves 54dp right while fading out
     * by the halfway point, jumps to -54dp, then slides back to 0 while fading in.
     */
    private void showMessageTip(View anchorView, RecentContact message) {
        if (anchorView == null || message == null || message.getUnreadCount() == 0) {
            return;
        }
        if (getContext() instanceof Activity && ((Activity) getContext()).isFinishing()) {
            return;
        }
        final com.netease.nimlib.sdk.uinfo.model.UserInfo user = NimUIKit.getUserInfoProvider().getUserInfo(message.getFromAccount());
        if (user == null) {
            return;
        }
        // Cancels any pending hide so the 3-second timer restarts for this message.
        anchorView.removeCallbacks(hideMsgTipTask);
        final View layout;
        if (msgTipPopup == null) {
            layout = LayoutInflater.from(getContext()).inflate(R.layout.popup_message_tip, null);
            msgTipPopup = new PopupWindow(layout, ScreenUtil.dip2px(90), ScreenUtil.dip2px(55));
            msgTipPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            msgTipPopup.setAnimationStyle(R.style.style_anim_message_tip);
        } else {
            layout = msgTipPopup.getContentView();

            final View content = layout.findViewById(R.id.cl_content);
            Keyframe k1 = Keyframe.ofFloat(0.0f, 0f);
            Keyframe k2 = Keyframe.ofFloat(0.5f, ScreenUtil.dip2px(54));
            // Two keyframes share the 0.5 fraction, which makes the translation jump from +54dp to
            // -54dp instead of sweeping back across.
            Keyframe k3 = Keyframe.ofFloat(0.5f, -ScreenUtil.dip2px(54));
            Keyframe k4 = Keyframe.ofFloat(1f, 0f);
            Keyframe a1 = Keyframe.ofFloat(0.0f, 1f);
            Keyframe a2 = Keyframe.ofFloat(0.5f, 0f);
            Keyframe a3 = Keyframe.ofFloat(1f, 1f);

            PropertyValuesHolder alpha = PropertyValuesHolder.ofKeyframe("alpha", a1, a2, a3);
            PropertyValuesHolder translation = PropertyValuesHolder.ofKeyframe("translationX", k1, k2, k3, k4);
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(content, translation, alpha).setDuration(200);
            animator.start();
        }

        final ImageView ivAvatar = (ImageView) layout.findViewById(R.id.iv_avatar);
        final TextView tvName = (TextView) layout.findViewById(R.id.tv_nickname);
        final TextView tvContent = (TextView) layout.findViewById(R.id.tv_content);

        ImageLoader2.loadHead(user.getAvatar(), ivAvatar);
        tvName.setText(StringExtensionKt.subAndReplaceDot(user.getName() ,4));
        tvContent.setText(message.getContent());
        layout.setOnClickListener(view -> onMessageTipClick(message, view));

        // The popup is placed 30dp left of and 60dp above the icon's top-left corner in window
        // coordinates. For example, an icon at (300, 1800) px at density 3 gives (210, 1620). If
        // showAtLocation throws, the error is only printed and the hide timer is still posted.
        final int[] location = new int[2];
        anchorView.getLocationInWindow(location);
        try {
            msgTipPopup.showAtLocation(anchorView, Gravity.TOP | Gravity.START, location[0] - ScreenUtil.dip2px(30), location[1] - ScreenUtil.dip2px(60));
        } catch (Exception e) {
            e.printStackTrace();
        }
        anchorView.postDelayed(hideMsgTipTask, 3000);
    }

    /**
     * Requires the view to be attached to a window. Unlike the message tip, it returns early when
     * the popup is already showing, so a repeated call neither shows it again nor extends the
     * 5-second timer.
     */
    private void showPlayTip(View anchorView) {
        if (anchorView == null || !isAttachedToWindow()) {
            return;
        }
        if (getContext() instanceof Activity && ((Activity) getContext()).isFinishing()) {
            return;
        }
        if (playTipPopup != null && playTipPopup.isShowing()) {
            return;
        }
        anchorView.removeCallbacks(hidePlayTipTask);
        final View layout;
        if (playTipPopup == null) {
            layout = LayoutInflater.from(getContext()).inflate(R.layout.popup_play_tip, null);
            playTipPopup = new PopupWindow(layout, ScreenUtil.dip2px(136), ScreenUtil.dip2px(23));
            playTipPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            playTipPopup.setAnimationStyle(R.style.style_anim_message_tip);
        }

        final int[] location = new int[2];
        anchorView.getLocationInWindow(location);
        try {
            // The 136x23dp popup sits 18dp left of and 28dp above the icon's top-left corner.
            playTipPopup.showAtLocation(anchorView, Gravity.TOP | Gravity.START, location[0] - ScreenUtil.dip2px(18), location[1] - ScreenUtil.dip2px(28));
        } catch (Exception e) {
            e.printStackTrace();
        }
        anchorView.postDelayed(hidePlayTipTask, 5000);
    }

    /**
     * On down and move events, this asks the parent not to intercept, so a gesture that starts on
     * the bar stays with these icons instead of being taken by a scrolling ancestor.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    public void refreshPlayButton() {
        updatePlayIcon();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    /**
     * Hides the message and play tips and their pending timers so the popups do not outlive the view.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        dismissMsgTip();
        messageIcon.removeCallbacks(hideMsgTipTask);
        dismissPlayTip();
        playIcon.removeCallbacks(hidePlayTipTask);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFirstRechargeEvent(FirstChargeEvent event) {
        giftIcon.setImageResource(R.drawable.icon_room_send_gift);
    }

    /**
     * Receives any List<RecentContact> posted on the default bus. The unread state is read again
     * from IMMessageManager rather than taken from the list, and the bubble is posted to the
     * message icon's queue.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveRecentContactChanged(final List<RecentContact> contacts) {
        setRoomMessageUnread(IMMessageManager.get().queryUnreadMsg());
        if (!CollectionUtils.isEmpty(contacts)) {
            messageIcon.post(() -> showRecentContact(contacts));
        }
    }

    @Override
    public void onClick(View v) {
        // The bubble and toolbar icons are matched by view id; the two send-message ids share one
        // branch, as do the two queue ids.
        switch (v.getId()) {
            case R.id.icon_room_open_mic:
                if (roomOperationListener != null) {
                    roomOperationListener.onMicClick();
                }
                break;
            case R.id.icon_room_send_msg:
            case R.id.tv_room_send_msg_input:
                if (roomOperationListener != null) {
                    roomOperationListener.onInputClick();
                }
                break;
            case R.id.icon_room_face:
                if (roomOperationListener != null) {
                    roomOperationListener.onFaceClick();
                }
                break;
            case R.id.icon_room_send_gift:
                if (roomOperationListener != null) {
                    roomOperationListener.onGiftClick();
                }
                break;
            case R.id.icon_room_send_magic:
                // The first magic tap stores 1 under "sh_new_option" and runs
                // setMagicBtnEnable(true) again; later taps skip this. In both cases the tap is
                // then forwarded to the listener.
                int magicStatus = (int) SharedPreferenceUtils.get("sh_new_option", 0);
                if (magicStatus != 1) {
                    SharedPreferenceUtils.put("sh_new_option", 1);
                    setMagicBtnEnable(true);
                }
                if (roomOperationListener != null) {
                    roomOperationListener.onSendMagicClick();
                }
                break;
            case R.id.icon_room_open_remote_mic:
                if (roomOperationListener != null) {
                    roomOperationListener.onRemoteMuteClick();
                }
                break;

            case R.id.icon_room_game:
                if (roomOperationListener != null) {
                    roomOperationListener.onMoreClick();
                }
                break;
            case R.id.iv_queuing_micro:
            case R.id.icon_mic_queue:
                if (roomOperationListener != null) {
                    roomOperationListener.onQueuingMicClick();
                }
                break;

            case R.id.iv_room_message:
                if (roomOperationListener != null) {
                    roomOperationListener.onMsgClick();
                }
                break;
            // The play icon is handled here and not by the listener: it closes the play tip and
            // opens a RoomPlayDialog.
            case R.id.icon_room_play:
                dismissPlayTip();
                new RoomPlayDialog(getContext()).show();
                break;
            default:
                break;
        }
    }

    /**
     * Hidden whenever the market check is on; otherwise shown only to the owner of a CP room.
     */
    public void updateGameIcon() {
        if (MarketVerifyModel.get().isMarketChecking()) {
            gameIcon.setVisibility(View.GONE);
        } else {
            boolean isShow = AvRoomDataManager.get().isCpRoom() && AvRoomDataManager.get().isRoomOwner();
            gameIcon.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }


    public void showDownMicBottom() {
        faceLayout.setVisibility(View.GONE);
        micLayout.setVisibility(View.GONE);
    }

    public void showUpMicBottom() {
        faceLayout.setVisibility(View.VISIBLE);
        micLayout.setVisibility(View.VISIBLE);
    }

    /**
     * On the mic the send-message layout replaces the input text; off the mic it is the other way
     * round. Super admins are left unchanged.
     */
    public void setOnMic(boolean isOnMic) {
        if (SuperAdminUtil.isSuperAdmin()) {
            return;
        }
        msgInputText.setVisibility(isOnMic ? View.GONE : View.VISIBLE);
        sendMsgLayout.setVisibility(isOnMic ? View.VISIBLE : View.GONE);
    }

    public void setBottomViewListener(BottomViewBase roomOperationListener) {
        this.roomOperationListener = roomOperationListener;
    }

    /**
     * Enabling attaches this view as the click listener again; disabling removes it and hides the
     * icon.
     */
    public void setMagicBtnEnable(boolean enable) {
        if (enable) {
            magicIcon.setVisibility(View.VISIBLE);
            int magicStatus = (int) SharedPreferenceUtils.get("sh_new_option", 0);
            if (magicStatus == 1) {
                magicIcon.setImageResource(R.drawable.icon_send_magic);
            } else {
                magicIcon.setImageResource(R.drawable.icon_send_magic);
            }
            magicIcon.setClickable(true);
            magicIcon.setOnClickListener(this);
        } else {
            magicIcon.setClickable(false);
            magicIcon.setOnClickListener(null);
            magicIcon.setVisibility(View.GONE);
        }
    }

    public void setMicBtnEnable(boolean enable) {
        if (enable) {
            micIcon.setClickable(true);
            micIcon.setOnClickListener(this);
        } else {
            micIcon.setClickable(false);
            micIcon.setOnClickListener(null);
        }
    }


    /**
     * Passing true shows the open-mic image and false shows the closed-mic image.
     */
    public void setMicBtnOpen(boolean mute) {
        if (mute) {
            micIcon.setImageResource(R.drawable.icon_room_open_mic);
        } else {
            micIcon.setImageResource(R.drawable.icon_room_close_mic);
        }
    }

    /**
     * true shows the plain queue image and false shows the not-empty image.
     */
    public void setQueuingMicButtonBackground(boolean isEmpty) {
        queueMicIcon.setImageResource(isEmpty ? R.drawable.icon_room_mic_queue : R.drawable.icon_room_mic_queue_not_empty);
    }

    public void setRemoteMuteOpen(boolean remoteMute) {
        if (remoteMute) {
            remoteMicIcon.setImageResource(R.drawable.icon_remote_mute_close);
        } else {
            remoteMicIcon.setImageResource(R.drawable.icon_remote_mute_open);
        }
    }

    /**
     * Any positive count shows the incoming-message image; zero or a negative count shows the
     * plain one.
     */
    public void setRoomMessageUnread(int num) {
        int imageRes = num > 0 ? R.drawable.ic_room_message_income : R.drawable.ic_room_message;
        messageIcon.setImageResource(imageRes);
    }

    /**
     * Rules apply in order, and later ones can only hide. Super admins always hide the button.
     * With no current room the visibility is left as it was. Queuing or PK mode shows it, a CP
     * room hides it, and a non-manager hides it unless the room mode type is 1. Example: a
     * non-manager with queuing on and mode type 2 sees no button.
     */
    public void updateQueuingMicButton() {
        if (SuperAdminUtil.isSuperAdmin()) {
            queueMicIcon.setVisibility(View.GONE);
            return;
        }
        RoomInfo mCurrentRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (mCurrentRoomInfo == null) {
            return;
        }
        // 房间是排麦状态，就显示排麦按钮
        boolean show = AvRoomDataManager.get().isQueuingMicro() || AvRoomDataManager.get().isOpenPKMode();
        // 是CP房间就现不显示排麦按钮
        if (AvRoomDataManager.get().isCpRoom()) {
            show = false;
        }
        // 既不是管理员也不是排麦房间，就不显示排麦按钮
        if (!AvRoomDataManager.get().isManager() && mCurrentRoomInfo.getRoomModeType() != 1) {
            show = false;
        }
        queueMicIcon.setVisibility(show ? View.VISIBLE : View.GONE);
    }

}
