// Stand-in for SVGAPlayer: told as an SVGAImageView's animation plays (each frame), repeats, pauses and ends.
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
