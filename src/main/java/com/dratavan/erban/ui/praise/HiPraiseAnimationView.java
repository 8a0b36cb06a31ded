/*
 * A SurfaceView set up to host the praise animation. It registers itself as its own holder
 * callback, tracks whether the surface exists and its last size, and ties the animation driver to
 * the window lifecycle. Attaching starts the driver, and detaching stops it and then resets it.
 * When the surface is created, one frame is wiped to transparent and posted.
 */
package com.dratavan.erban.ui.praise;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.dratavan.erban.ui.praise.animation.AnimationDriver;

/**
 * 点赞动画view
 *
 */

public class HiPraiseAnimationView extends SurfaceView implements SurfaceHolder.Callback {

    private AnimationDriver animationDriver;

    private PraiseThread animationThread;

    /**
     * Read twice in drawFrame, so a surface destroyed between locking and posting is not posted
     * to.
     */
    private volatile boolean surfaceReady;

    private boolean attached;

    private int surfaceWidth;

    private int surfaceHeight;

    private boolean isAnimating;

    private static final String TAG = HiPraiseAnimationView.class.getSimpleName();

    protected HiPraiseAnimationView() {
        super(null);
        // Registering the callback is what makes surfaceCreated, surfaceChanged and
        // surfaceDestroyed keep the fields below up to date.
        getHolder().addCallback(this);
    }

    private void drawFrame() {
        if (surfaceReady) {
            Canvas canvas = getHolder().lockCanvas();
            if (canvas != null) {
                // CLEAR mode wipes every pixel, alpha included, so the view shows whatever lies
                // beneath it.
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                if (surfaceReady) { // the surface may have been destroyed meanwhile
                    getHolder().unlockCanvasAndPost(canvas);
                }
            }
        }
    }


    public synchronized void stopAnimation() {
        isAnimating = false;
        animationDriver.reset();
        if (animationThread != null) {
            throw null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        animationDriver.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
        // The driver is stopped first, and stopAnimation then resets it before the view leaves the
        // window.
        animationDriver.stop();
        stopAnimation();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        this.surfaceWidth = width;
        this.surfaceHeight = height;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        // The first frame is drawn only after surfaceReady is set, because drawFrame does nothing
        // while it is false.
        drawFrame();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
    }
}
