/*
 * Plays the voice of one bottle through a single MediaPlayer and tracks it as idle, preparing,
 * playing or paused. play prepares the voice asynchronously. A pause during preparation is
 * remembered, and the prepared callback then leaves the voice paused until resume starts it. pause
 * reports to the outer listener with the state it left, and resume with the state it entered. The
 * completion callback runs when the voice ends or fails, but not after stop.
 */
package com.dratavan.erban.audio.recorder;

import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays the voice of the voice bottle on show. When that voice pauses or resumes, the pause / resume
 * listener gets the state it was in (STATE_PREPARING or STATE_PLAYING), so the screen can move its
 * bottles accordingly.
 */
public class BottleManager {
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSED = 3;

    private static final class Helper {
        private static final BottleManager INSTANCE = new BottleManager();
    }

    public static BottleManager getInstance() {
        return Helper.INSTANCE;
    }

    /**
     * An inner, non-static class, so BottleAudio reads the manager's pause and resume listeners
     * directly.
     */
    private final BottleAudio bottleAudio = new BottleAudio();
    private StateListener pauseListener;
    private StateListener resumeListener;

    private BottleManager() {
    }

    /**
     * Stops any voice without running its completion callback.
     */
    public void init() {
        bottleAudio.stop();
    }

    public void release() {
        bottleAudio.release();
        pauseListener = null;
        resumeListener = null;
    }

    public BottleAudio getBottleAudio() {
        return bottleAudio;
    }

    public void setPauseListener(StateListener pauseListener) {
        this.pauseListener = pauseListener;
    }

    public void setResumeListener(StateListener resumeListener) {
        this.resumeListener = resumeListener;
    }

    public interface StateListener {
        void onState(int state);
    }

    /**
     * The player of the bottle voice.
     */
    public class BottleAudio {
        private MediaPlayer player;
        private int state = STATE_IDLE;
        private Runnable onCompletion;
        private boolean prepared; // a voice resumed before it is prepared starts once it is

        public int getState() {
            return state;
        }

        /**
         * @param completion run when the voice has played to its end or failed; may be null
         */
        public void play(String url, Runnable completion) {
            stop();
            onCompletion = completion;
            if (player == null) {
                player = new MediaPlayer();
            }
            try {
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                player.setDataSource(url);
                // prepared is set even when the voice is paused, so that resume knows it can call
                // start right away.
                player.setOnPreparedListener(mp -> {
                    prepared = true;
                    if (state != STATE_PREPARING) return; // paused or stopped while it prepared
                    state = STATE_PLAYING;
                    mp.start();
                });
                player.setOnCompletionListener(mp -> finish());
                player.setOnErrorListener((mp, what, extra) -> {
                    finish();
                    return true;
                });
                // Set only after setDataSource has succeeded. A failure above goes to finish,
                // which resets to STATE_IDLE and runs the completion.
                state = STATE_PREPARING;
                player.prepareAsync();
            } catch (IOException | RuntimeException e) {
                finish();
            }
        }

        private void finish() {
            // Saved before stop, which clears onCompletion.
            Runnable completion = onCompletion;
            stop();
            if (completion != null) {
                completion.run();
            }
        }

        public boolean isPlaying() {
            return state == STATE_PLAYING || state == STATE_PREPARING;
        }

        public void pause() {
            if (!isPlaying()) return;
            // Example: if the voice is paused while preparing, the player is left alone and the
            // listener gets STATE_PREPARING. Once prepared, the voice stays paused, and resume
            // then starts it and reports STATE_PLAYING.
            int old = state;
            if (state == STATE_PLAYING) {
                player.pause();
            }
            state = STATE_PAUSED;
            if (pauseListener != null) {
                pauseListener.onState(old);
            }
        }

        public void resume() {
            if (state != STATE_PAUSED) return;
            // If the voice is not yet prepared, the state goes back to STATE_PREPARING and the
            // prepared callback starts the voice.
            state = prepared ? STATE_PLAYING : STATE_PREPARING;
            if (prepared) player.start();
            if (resumeListener != null) {
                resumeListener.onState(state);
            }
        }

        /**
         * Notifies no listener. Because onCompletion is cleared, a voice stopped here never runs
         * its completion.
         */
        public void stop() {
            state = STATE_IDLE;
            onCompletion = null;
            prepared = false;
            if (player != null) {
                player.reset();
            }
        }

        void release() {
            stop();
            if (player != null) {
                player.release();
                player = null;
            }
        }
    }
}
