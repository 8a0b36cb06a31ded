package com.dratavan.erban.common.callback;

/**
 * An animation callback that only tells when the animation has finished.
 */
public abstract class AnimationCallback extends NameTextSource {

    @Override
    public void onFinished() {
        onAnimationFinished();
    }

    public abstract void onAnimationFinished();
}
