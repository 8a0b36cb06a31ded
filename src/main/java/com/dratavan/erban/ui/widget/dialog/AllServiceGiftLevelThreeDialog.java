/*
 * Level-three server-wide gift banner built around an SVGA animation: showGiftMessage assembles a
 * coloured sender-to-receiver gift line, lays it into a text slot of the animation and plays it,
 * closing the dialog when the animation finishes or fails to load. A separate message view slides
 * right to left across the screen once the dialog is shown, timed to the gift's stay time and
 * using the screen width measured in onCreate. The go-to-room button opens the public chat hall or
 * the gift's room, logs a statistics event, and is hidden when the room uid is 0 or matches the
 * current room.
 */
package com.dratavan.erban.ui.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.common.callback.NameTextSource;
import com.dratavan.erban.databinding.DialogGiftAllServiceLevelThreeBinding;
import com.dratavan.erban.public_chat_hall.activity.PublicChatHallHomeActivity;
import com.dratavan.erban.utils.SpanTextBuilder;
import com.dratavan.xchat_android_core.initial.InitialModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.noble.AllServiceGiftProtocol;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_core.utils.StringExtensionKt;
import com.dratavan.xchat_android_library.utils.AccountUtils;

import java.util.Objects;

public class AllServiceGiftLevelThreeDialog extends AllServiceGiftDialog {

    private DialogGiftAllServiceLevelThreeBinding levelThreeBinding;

    /**
     * Display width in pixels from onCreate; it stays 0 when there is no window.
     */
    private float screenWidth;

    public AllServiceGiftLevelThreeDialog(Context context, AllServiceGiftProtocol.DataBean giftData) {
        super(context, R.style.FullScreenDialog, giftData);
    }

    private void onRoomClick(View view) {
        // A room uid equal to the parsed public chat hall uid opens the chat hall screen instead
        // of a voice room.
        if (giftData.getRoomUid() == AccountUtils.parseLong(InitialModel.get().getPublicChatHallUid())) {
            PublicChatHallHomeActivity.start(getContext());
        } else {
            AVRoomActivity.startRoom(getContext(), giftData.getRoomUid());
        }

        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.FULL_GIFT_WATCHING
                , "全服礼物-前往围观计数");
    }

    private void playMessageSlide(DialogInterface dialogInterface) {
        // Hidden when isSendMsg is false or the message is exactly empty; a null message passes
        // this check and still slides.
        if (!giftData.isSendMsg() || Objects.equals(giftData.getMsg(), "")) {
            levelThreeBinding.messageView.setVisibility(View.GONE);
            return;
        }

        // Starts just past the right edge and moves left by screen width plus its own width, so it
        // ends just past the left edge: on a 1080px screen a 600px view goes from x 1080 to x
        // −600.
        levelThreeBinding.messageView.setX(screenWidth);
        // A linear interpolator keeps the speed constant; a stay time of 5 seconds gives a 5000 ms
        // slide.
        levelThreeBinding.messageView.animate()
                .translationXBy(-(screenWidth + levelThreeBinding.messageView.getWidth()))
                .setDuration((long) giftData.getNotifyStaySecond() * 1000L)
                .setInterpolator(new LinearInterpolator())
                .start();
    }

    private void showGiftMessage() {
        // Nicknames pass through StringExtensionKt.sub with 6 before colouring; the receiver's
        // gets a trailing space.
        SpanTextBuilder spanTextBuilder = new SpanTextBuilder()
                .append(StringExtensionKt.sub(giftData.getSendUserNick(), 6)
                        , new ForegroundColorSpan(Color.parseColor("#35260F")))
                .append(" 给 ", new ForegroundColorSpan(Color.WHITE))
                .append(StringExtensionKt.sub(giftData.getRecvUserNick(), 6) + " "
                        , new ForegroundColorSpan(Color.parseColor("#35260F")))
                .append(" 送出 ", new ForegroundColorSpan(Color.WHITE))
                .append(giftData.getGiftName()
                        , new ForegroundColorSpan(Color.parseColor("#735C1F")));
        // Appends the count in yellow only above one, for example " x3" for three gifts.
        if (giftData.getGiftNum() > 1) {
            spanTextBuilder.append(" x" + giftData.getGiftNum()
                    , new ForegroundColorSpan(Color.parseColor("#FFE400")));
        }

        // Posting to the view runs the dismissal on the UI thread after the finish callback
        // returns.
        levelThreeBinding.svgaImageView.setCallback(new NameTextSource() {
            @Override
            public void onFinished() {
                levelThreeBinding.svgaImageView.post(() -> dismissOnFinish());
            }

            private void dismissOnFinish() {
                dismissSafely();
            }
        });

        try {
            // Three outcomes: success installs and starts the drawable, a load error posts a
            // dismissal, and an exception thrown by the call itself is caught below and also
            // dismisses.
            SVGAParser.Companion.shareParser().decodeFromAssets("svga/all_service_gift_level_three_anim.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                    SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();

                    TextPaint textPaint = new TextPaint();
                    // -1 is opaque white; the size is 24 pixels.
                    textPaint.setColor(-1);
                    textPaint.setTextSize(24f);

                    // The whole coloured line, spans included, becomes one centred layout for the
                    // animation's dynamic text slot.
                    StaticLayout userNick = new StaticLayout(spanTextBuilder.build(),
                            0,
                            spanTextBuilder.build().length(),
                            textPaint,
                            0,
                            Layout.Alignment.ALIGN_CENTER,
                            1f,
                            0f,
                            false
                    );

                    dynamicEntity.setDynamicText(userNick, "touming_text_name");
                    SVGADrawable dr = new SVGADrawable(videoItem, dynamicEntity);
                    levelThreeBinding.svgaImageView.setImageDrawable(dr);
                    // Jumps to the first frame and starts playback; the onFinished callback set
                    // above closes the dialog when it ends.
                    levelThreeBinding.svgaImageView.stepToFrame(0, true);
                }

                @Override
                public void onError() {
                    levelThreeBinding.svgaImageView.post(() -> dismissOnError());
                }

                private void dismissOnError() {
                    dismissSafely();
                }
            }, null);
        } catch (Exception e) {
            e.printStackTrace();
            // A failure thrown while starting the decode closes the banner so it does not stay up
            // without an animation.
            levelThreeBinding.svgaImageView.post(() -> dismissSafely());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate is skipped; the no-title request has to come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_gift_all_service_level_three, null);
        setContentView(rootView.getRootView());
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        levelThreeBinding = DataBindingUtil.bind(rootView);

        Window window = getWindow();
        Point point = new Point();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));

            WindowManager.LayoutParams layoutParams = window.getAttributes();

            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Fixed height from a dimension, full width, at the very top.
            layoutParams.height = getContext().getResources().getDimensionPixelOffset(R.dimen.all_service_three_dialog_height);
            layoutParams.dimAmount = 0f;
            layoutParams.gravity = Gravity.TOP;
            layoutParams.x = 0;
            layoutParams.y = 0;

            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);

            window.setAttributes(layoutParams);
            window.setWindowAnimations(R.style.anim_fade);
            window.getWindowManager().getDefaultDisplay().getSize(point);
            // Needed later by playMessageSlide for the slide distance.
            screenWidth = point.x;
        }

        if (giftData != null) {
            levelThreeBinding.btnGoRoom.setOnClickListener(view -> onRoomClick(view));
            levelThreeBinding.setData(giftData);
            levelThreeBinding.btnGoRoom
                    .setVisibility((giftData.getRoomUid() == 0
                            || (AvRoomDataManager.get().mCurrentRoomInfo != null
                            && giftData.getRoomUid() == AvRoomDataManager.get().mCurrentRoomInfo.getUid()))
                            ? View.GONE : View.VISIBLE);

            // 弹窗显示后消息从右向左滑过，无消息则隐藏
            setOnShowListener(dialogInterface -> playMessageSlide(dialogInterface));

            // Starts the animation right away, while the message slide waits for the show
            // listener.
            showGiftMessage();
        }
    }
}
