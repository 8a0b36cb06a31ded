package com.dratavan.erban.audio.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dratavan.erban.R;
import com.dratavan.erban.audio.recorder.BottleManager;
import com.dratavan.erban.databinding.LayoutItemVoiceBottleBinding;
import com.dratavan.xchat_android_core.audio.bean.VoiceMatchInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the voice bottles of a batch one at a time: the owner's nick, a play button for the voice,
 * and the bottle floating while it is shown. Keeping or throwing back the bottle moves on to the
 * next one; after the last one the screen is told to load a new batch.
 */
public class BottleContainer extends FrameLayout {
    private static final long FLOAT_DURATION = 1500;

    private final List<VoiceMatchInfo> bottles = new ArrayList<>();
    private int index;
    private LayoutItemVoiceBottleBinding binding;
    private BottleOpListener opListener;
    private ObjectAnimator floatAnimator;

    public BottleContainer(Context context) {
        this(context, null);
    }

    public BottleContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutItemVoiceBottleBinding.inflate(LayoutInflater.from(context), this, true);
        binding.playLoading.setOnClickListener(v -> togglePlay());
    }

    public void setOpListener(BottleOpListener opListener) {
        this.opListener = opListener;
    }

    public void setBottles(List<VoiceMatchInfo> list) {
        bottles.clear();
        if (list != null) {
            bottles.addAll(list);
        }
        index = 0;
        showCurrent();
    }

    private VoiceMatchInfo current() {
        return index < bottles.size() ? bottles.get(index) : null;
    }

    private void showCurrent() {
        BottleManager.getInstance().getBottleAudio().stop();
        showPlaying(false);
        VoiceMatchInfo info = current();
        if (info == null) {
            binding.getRoot().setVisibility(INVISIBLE);
            setBottleAnimating(false);
            return;
        }
        binding.getRoot().setVisibility(VISIBLE);
        binding.nickText.setText(info.getNick());
        setBottleAnimating(true);
    }

    private void togglePlay() {
        VoiceMatchInfo info = current();
        if (info == null) return;
        BottleManager.BottleAudio audio = BottleManager.getInstance().getBottleAudio();
        if (audio.isPlaying()) {
            audio.pause();
        } else if (audio.getState() == BottleManager.STATE_PAUSED) {
            audio.resume();
        } else {
            audio.play(info.getVoiceUrl(), () -> showPlaying(false));
        }
        showPlaying(audio.isPlaying());
    }

    /**
     * The play button reads 暂停 while the bottle's voice plays, 播放 otherwise.
     */
    private void showPlaying(boolean playing) {
        binding.playLoading.setImageResource(playing ? R.drawable.ic_voice_bar_pause
                : R.drawable.ic_voice_bar_play);
    }

    /**
     * The user may not keep or throw back bottles before recording a voice: ask the screen to
     * prompt for one.
     */
    public void performLikeAction(boolean isLike) {
        if (opListener != null) {
            opListener.onRecordPrompt(isLike);
        }
    }

    /**
     * The bottle on show was kept (isLike) or thrown back: report it and show the next one.
     */
    public void notifyLike(boolean isLike) {
        VoiceMatchInfo info = current();
        if (info == null) return;
        index++;
        boolean isRefresh = index >= bottles.size();
        if (opListener != null) {
            opListener.onBottleOperated(info, isLike, isRefresh);
        }
        if (!isRefresh) {
            showCurrent();
        }
    }

    /**
     * Hides the bottle on show (it was picked up) and stops its voice.
     */
    public void clearCurrent() {
        BottleManager.getInstance().getBottleAudio().stop();
        setBottleAnimating(false);
        binding.getRoot().setVisibility(INVISIBLE);
    }

    public void setBottleAnimating(boolean animating) {
        View bottle = binding.bottleSvga;
        if (animating) {
            if (floatAnimator == null) {
                floatAnimator = ObjectAnimator.ofFloat(bottle, View.TRANSLATION_Y, 0f, -20f, 0f);
                floatAnimator.setDuration(FLOAT_DURATION);
                floatAnimator.setRepeatCount(ValueAnimator.INFINITE);
            }
            if (!floatAnimator.isStarted()) {
                floatAnimator.start();
            }
        } else if (floatAnimator != null) {
            floatAnimator.cancel();
            bottle.setTranslationY(0f);
        }
    }

    public void release() {
        BottleManager.getInstance().getBottleAudio().stop();
        if (floatAnimator != null) {
            floatAnimator.cancel();
            floatAnimator = null;
        }
        opListener = null;
    }
}
