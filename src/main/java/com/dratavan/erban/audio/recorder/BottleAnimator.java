package com.dratavan.erban.audio.recorder;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * The bounce of the like / dislike button when a voice bottle is kept or thrown back; one bounce
 * at a time.
 */
public class BottleAnimator {
    private static final long DURATION = 400;

    private AnimatorSet animatorSet;

    public boolean isRunning() {
        return animatorSet != null && animatorSet.isRunning();
    }

    public void start(View view) {
        if (view == null) return;
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 1.3f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 1.3f, 1f);
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.setDuration(DURATION);
        animatorSet.start();
    }
}
