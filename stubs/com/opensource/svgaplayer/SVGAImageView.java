// Stand-in for SVGAPlayer: an ImageView that plays an SVGADrawable: startAnimation runs through the
// animation's frames at its frame rate (loops times, 0 = forever), reporting each step, repeat and the end to
// the SVGACallback; clearsAfterStop empties the view when it stops. Frames are not drawn (see SVGADrawable).
// Layout attributes: source (an animation in the app's assets, loaded as the view is made), autoPlay (plays it
// once loaded; default true), loopCount.
package com.opensource.svgaplayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import com.dratavan.erban.R;

public class SVGAImageView extends AppCompatImageView {

    private int loops;
    private boolean clearsAfterStop = true;
    private SVGACallback callback;
    private boolean animating;
    private ValueAnimator animator;

    public SVGAImageView(Context context) {
        this(context, null);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SVGAImageView);
            String source = a.getString(R.styleable.SVGAImageView_source);
            boolean autoPlay = a.getBoolean(R.styleable.SVGAImageView_autoPlay, true);
            loops = a.getInt(R.styleable.SVGAImageView_loopCount, 0);
            a.recycle();
            if (source != null) {
                load(source, autoPlay);
            }
        }
    }

    private void load(String source, boolean autoPlay) {
        // Only the app's assets are tried here, so a source that is an http or https address fails
        // to open, reaches onError and plays nothing; SVGAPlayer's view loads such a source from
        // the network with decodeFromURL.
        new SVGAParser(getContext()).decodeFromAssets(source, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                setImageDrawable(new SVGADrawable(videoItem));
                if (autoPlay) {
                    startAnimation();
                }
            }

            @Override
            public void onError() {
                // nothing to play
            }
        });
    }

    public int getLoops() {
        return loops;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public boolean getClearsAfterStop() {
        return clearsAfterStop;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public boolean isAnimating() {
        return animating;
    }

    private SVGADrawable svgaDrawable() {
        Drawable drawable = getDrawable();
        return drawable instanceof SVGADrawable ? (SVGADrawable) drawable : null;
    }

    public void startAnimation() {
        play(0);
    }

    private void play(int fromFrame) {
        final SVGADrawable drawable = svgaDrawable();
        if (drawable == null) {
            return;
        }
        stopAnimator();
        drawable.setCleared(false);
        SVGAVideoEntity video = drawable.getVideoItem();
        final int frames = Math.max(1, video.getFrames());
        int fps = video.getFPS() > 0 ? video.getFPS() : 20;
        int start = Math.max(0, Math.min(fromFrame, frames - 1));
        final ValueAnimator va = ValueAnimator.ofInt(start, frames - 1);
        va.setInterpolator(new LinearInterpolator());
        va.setDuration((long) ((frames - start) * (1000.0 / fps)));
        va.setRepeatCount(loops <= 0 ? ValueAnimator.INFINITE : loops - 1);
        va.addUpdateListener(a -> {
            int frame = (int) a.getAnimatedValue();
            // Only the frame index is recorded: the stub drawable's draw is empty, so the view
            // shows nothing while the frames run, whereas SVGAPlayer's drawable renders each
            // frame.
            drawable.setCurrentFrame(frame);
            if (callback != null) {
                callback.onStep(frame, (frame + 1) / (double) frames);
            }
        });
        va.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationRepeat(Animator animation) {
                if (callback != null) {
                    callback.onRepeat();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (canceled || animator != va) {
                    return;
                }
                animator = null;
                animating = false;
                if (clearsAfterStop) {
                    drawable.setCleared(true);
                }
                if (callback != null) {
                    callback.onFinished();
                }
            }
        });
        animator = va;
        animating = true;
        va.start();
    }

    /** Shows the given frame; with andPlay the animation goes on from there. */
    public void stepToFrame(int frame, boolean andPlay) {
        pauseAnimation();
        SVGADrawable drawable = svgaDrawable();
        if (drawable == null) {
            return;
        }
        drawable.setCurrentFrame(frame);
        if (andPlay) {
            play(frame);
        }
    }

    public void pauseAnimation() {
        stopAnimator();
        if (callback != null) {
            callback.onPause();
        }
    }

    public void stopAnimation() {
        stopAnimation(clearsAfterStop);
    }

    public void stopAnimation(boolean clear) {
        stopAnimator();
        SVGADrawable drawable = svgaDrawable();
        if (drawable != null) {
            drawable.setCleared(clear);
        }
    }

    private void stopAnimator() {
        ValueAnimator va = animator;
        animator = null;
        animating = false;
        if (va != null) {
            va.cancel();
        }
    }

    @Override
    public void clearAnimation() {
        super.clearAnimation();
        stopAnimation(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation(clearsAfterStop);
    }
}
