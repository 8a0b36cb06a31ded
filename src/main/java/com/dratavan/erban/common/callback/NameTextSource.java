package com.dratavan.erban.common.callback;

import com.opensource.svgaplayer.SVGACallback;

/**
 * An animation callback whose events do nothing; listeners override those they need, usually
 * onFinished.
 */
public class NameTextSource implements SVGACallback {

    @Override
    public void onPause() {
    }

    @Override
    public void onFinished() {
    }

    @Override
    public void onRepeat() {
    }

    @Override
    public void onStep(int frame, double percentage) {
    }
}
