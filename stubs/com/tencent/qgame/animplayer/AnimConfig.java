// Stand-in for VAP (com.tencent.qgame.animplayer): what is known of the animation being played.
package com.tencent.qgame.animplayer;

public class AnimConfig {
    public long durationMs;
}
