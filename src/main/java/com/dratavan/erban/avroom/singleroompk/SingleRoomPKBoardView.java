/*
 * Shows the single-room PK held in AvRoomDataManager's roomPkLiveData. The view observes it while
 * attached to a window. Each non-null bean rewrites the blue side's name and avatar, both scores,
 * the progress bar and the result icon, and restarts a countdown that updates the time every
 * second. Detaching removes the observer and stops the countdown. The rule icon opens the PK rule
 * dialog.
 */
package com.dratavan.erban.avroom.singleroompk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import com.dratavan.erban.R;
import com.dratavan.erban.databinding.LayoutSingleRoomPkBoardViewBinding;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.xchat_android_core.im.custom.bean.RoomPkBean;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.utils.CurrentTimeUtils;
import com.netease.nim.uikit.common.util.sys.TimeUtil;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * The place of a single room's PK board in the room page (shown while a single-room PK runs;
 * the page fills it): the PK's time left, the other room and both rooms' scores, as the room's
 * PK messages keep them in {@link AvRoomDataManager#roomPkLiveData}.
 */
public class SingleRoomPKBoardView extends FrameLayout {

    /**
     * Field initializers run after the FrameLayout constructor, so getContext() already works
     * here. The constructor then adds the inflated root.
     */
    private final LayoutSingleRoomPkBoardViewBinding binding =
            LayoutSingleRoomPkBoardViewBinding.inflate(LayoutInflater.from(getContext()));
    /**
     * Kept in a field so that onDetachedFromWindow removes the same instance that observeForever
     * added.
     */
    private final Observer<RoomPkBean> roomPkObserver = this::bindRoomPk;
    private Disposable timerDisposable;

    public SingleRoomPKBoardView(Context context) {
        this(context, null);
    }

    public SingleRoomPKBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(binding.getRoot(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding.ivRule.setOnClickListener(v -> SingleRoomPkRuleDialog.Companion.create().show(getContext()));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        AvRoomDataManager.get().roomPkLiveData.observeForever(roomPkObserver);
    }

    private void bindRoomPk(RoomPkBean roomPkBean) {
        // Each new value stops the previous countdown first, so only one timer writes tvTime. A
        // null value stops it and keeps the last shown values.
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        if (roomPkBean == null) {
            return;
        }
        binding.tvBlueNickname.setText(roomPkBean.getATitle());
        ImageLoader2.loadWithPlaceholder(getContext(), roomPkBean.getAAvatar(), binding.ivBlueAvatar, R.drawable.default_avatar);
        binding.tvScoreLeft.setText(String.valueOf(roomPkBean.getCAmount()));
        binding.tvScoreRight.setText(String.valueOf(roomPkBean.getAAmount()));
        binding.pbScore.setProgress((int) (roomPkBean.getCPercent() * 100));
        // the other room's result, once the PK has one (this room's is on its seat)
        binding.ivPkResult.setVisibility(roomPkBean.getPkState() == 1 ? View.GONE : View.VISIBLE);
        // A winUid of 0 picks the draw icon, the a side's uid picks the win icon, and any other
        // uid picks the loss icon.
        binding.ivPkResult.setImageResource(roomPkBean.getWinUid() == 0 ? R.drawable.single_room_pk_ic_result_deuce
                : roomPkBean.getWinUid() == roomPkBean.getAUid() ? R.drawable.single_room_pk_ic_result_win
                : R.drawable.single_room_pk_ic_result_failed);
        timerDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    // Milliseconds left, floored at 0, then converted to whole seconds. For
                    // example, an endTime 65,500 ms ahead of the current time gives 65, and a past
                    // one gives 0. A pkState other than 1 shows the ended text instead.
                    long left = Math.max(roomPkBean.getEndTime() - CurrentTimeUtils.getCurrentTime(), 0) / 1000;
                    binding.tvTime.setText(roomPkBean.getPkState() == 1 ? TimeUtil.secToTime((int) left) : "PK已结束");
                });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AvRoomDataManager.get().roomPkLiveData.removeObserver(roomPkObserver);
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }
}
