/*
 * Ceremony-level server-wide gift banner: it replaces the base onCreate with its own layout, sits
 * flush with the top, and closes itself after the gift's stay time through dismissSafely. Its
 * go-to-room button opens the room by uid and is hidden when the room uid is 0 or matches the
 * current room's uid.
 */
package com.dratavan.erban.ui.widget.dialog;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.databinding.DialogGiftAllServiceCeremonyBinding;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.noble.AllServiceGiftProtocol;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class AllServiceGiftLevelCeremonyDialog extends AllServiceGiftDialog {

    private DialogGiftAllServiceCeremonyBinding ceremonyBinding;

    public AllServiceGiftLevelCeremonyDialog(Context context, AllServiceGiftProtocol.DataBean giftData) {
        super(context, R.style.FullScreenDialog, giftData);
    }

    /**
     * The timer's value is ignored; the throws clause matches the Rx consumer this method is
     * passed as.
     */
    private void dismissAfterDelay(Long aLong) throws Exception {
        dismissSafely();
    }

    private void onCeremonyClick(View view) {
        AVRoomActivity.startRoom(getContext(), giftData.getRoomUid());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate is not called, so the base layout and binding are never set up here; the
        // no-title request has to come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_gift_all_service_ceremony, null);
        setContentView(rootView.getRootView());
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        ceremonyBinding = DataBindingUtil.bind(rootView);

        Window window = getWindow();
        Point point = new Point();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));

            WindowManager.LayoutParams layoutParams = window.getAttributes();

            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.dimAmount = 0f;
            layoutParams.gravity = Gravity.TOP;
            layoutParams.x = 0;
            // Flush with the top edge, unlike the base dialog's 62dp offset.
            layoutParams.y = 0;

            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);

            window.setAttributes(layoutParams);
            window.setWindowAnimations(R.style.anim_fade);
            window.getWindowManager().getDefaultDisplay().getSize(point);
        }

        if (this.giftData != null) {
            // Emits once after getNotifyStaySecond seconds; observeOn moves the dismissal onto the
            // main thread.
            Observable.timer(this.giftData.getNotifyStaySecond(), TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> dismissAfterDelay(aLong));

            ceremonyBinding.setData(this.giftData);
            // Hidden for roomUid 0 or when it equals the current room's uid, for example 1234
            // while the current room is 1234; shown otherwise, including when no room is current.
            ceremonyBinding.btnGoRoom
                    .setVisibility((this.giftData.getRoomUid() == 0
                            || (AvRoomDataManager.get().mCurrentRoomInfo != null && this.giftData.getRoomUid() == AvRoomDataManager.get().mCurrentRoomInfo.getUid()))
                            ? View.GONE : View.VISIBLE);
            ceremonyBinding.btnGoRoom.setOnClickListener(view -> onCeremonyClick(view));
        }
    }
}
