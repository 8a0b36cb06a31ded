/*
 * Level-one server-wide gift banner: a fixed-height, full-width dialog at the top that binds
 * giftData and closes after the gift's stay time through dismissSafely on the main thread. Its
 * go-to-room button opens either the public chat hall or the gift's room, logs a statistics event,
 * and is hidden when the room uid is 0 or matches the current room. A gift count above one is
 * shown with a gold gradient.
 */
package com.dratavan.erban.ui.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.databinding.DialogGiftAllServiceLevelOneBinding;
import com.dratavan.erban.public_chat_hall.activity.PublicChatHallHomeActivity;
import com.dratavan.xchat_android_core.initial.InitialModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.noble.AllServiceGiftProtocol;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_library.utils.AccountUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class AllServiceGiftLevelOneDialog extends AllServiceGiftDialog {

    private DialogGiftAllServiceLevelOneBinding levelOneBinding;

    public AllServiceGiftLevelOneDialog(Context context, AllServiceGiftProtocol.DataBean giftData) {
        super(context, R.style.FullScreenDialog, giftData);
        // Repeats the base default of 1.
        dialogType = 1;
    }

    private void onRoomClick(View view) {
        // A room uid equal to the parsed public chat hall uid opens the chat hall screen instead
        // of a voice room.
        if (giftData.getRoomUid() == AccountUtils.parseLong(InitialModel.get().getPublicChatHallUid())) {
            PublicChatHallHomeActivity.start(getContext());
        } else {
            AVRoomActivity.startRoom(getContext(), giftData.getRoomUid());
        }

        // Counted on every click, whichever screen was opened.
        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.FULL_GIFT_WATCHING
                , "全服礼物-前往围观计数");
    }

    /**
     * The timer value is unused; the throws clause fits the Rx consumer signature.
     */
    private void dismissAfterDelay(Long it) throws Exception {
        dismissSafely();
    }

    private void applyGoldGradient(TextView textView) {
        float textSize = textView.getPaint().getTextSize();
        // Vertical gradient from y 0 to y textSize, clamped beyond: with a 40px text size the
        // colour moves from the first to the second over 40px and stays the second below that.
        LinearGradient mLinearGradientBitmap = new LinearGradient(
                0f, 0f, 0f, textSize,
                Color.parseColor("#FFFFE0"), Color.parseColor("#FFE400"),
                Shader.TileMode.CLAMP);
        // A shader on the paint replaces the plain text colour; invalidate redraws with it.
        textView.getPaint().setShader(mLinearGradientBitmap);
        textView.invalidate();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate is skipped, so only this layout and binding are set up; the no-title
        // request must precede setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_gift_all_service_level_one, null);
        setContentView(rootView.getRootView());
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        levelOneBinding = DataBindingUtil.bind(rootView);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));

            WindowManager.LayoutParams layoutParams = window.getAttributes();

            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Height is a fixed dimension rather than wrap-content.
            layoutParams.height = getContext().getResources().getDimensionPixelOffset(R.dimen.all_service_one_dialog_height);
            layoutParams.dimAmount = 0f;
            layoutParams.gravity = Gravity.TOP;
            layoutParams.x = 0;
            layoutParams.y = 0;

            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);

            window.setAttributes(layoutParams);
            window.setWindowAnimations(R.style.anim_left);
        }

        if (giftData != null) {
            levelOneBinding.btnGoRoom
                    .setVisibility((giftData.getRoomUid() == 0
                            || (AvRoomDataManager.get().mCurrentRoomInfo != null
                            && giftData.getRoomUid() == AvRoomDataManager.get().mCurrentRoomInfo.getUid()))
                            ? View.GONE : View.VISIBLE);
            levelOneBinding.btnGoRoom.setOnClickListener(view -> onRoomClick(view));

            Observable.timer((long) giftData.getNotifyStaySecond(), TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(it -> dismissAfterDelay(it));

            levelOneBinding.setData(giftData);
            // Only counts above one make the count view visible; for a count of 1 it keeps its
            // layout visibility.
            if (giftData.getGiftNum() > 1) {
                levelOneBinding.tvGiftNum.setVisibility(View.VISIBLE);
                applyGoldGradient(levelOneBinding.tvGiftNum);
            }
        }
    }
}
