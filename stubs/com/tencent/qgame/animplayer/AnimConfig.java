// Stand-in for VAP (com.tencent.qgame.animplayer): what is known of the animation being played.
package com.tencent.qgame.animplayer;

public class AnimConfig {
    public int width;
    public int height;
    public int fps = 30;
    public int totalFrames;
    public long durationMs;
}
