package com.dratavan.erban.audio.recorder;

import android.content.Context;

import java.io.File;

import io.reactivex.Single;

/**
 * The place recordings of the voice screens go: bind gives the folder (made if needed) in the
 * bound screen's cache, once the screen is bound.
 */
public class RecorderManager {
    private static final String VOICE_DIR = "voice";

    private static final class Helper {
        private static final RecorderManager INSTANCE = new RecorderManager();
    }

    public static RecorderManager getInstance() {
        return Helper.INSTANCE;
    }

    private Context context;

    private RecorderManager() {
    }

    public void init() {
        context = null;
    }

    public void release() {
        context = null;
    }

    /**
     * @return the path of the recording folder
     */
    public Single<String> bind(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return Single.fromCallable(() -> {
            File dir = new File(this.context.getCacheDir(), VOICE_DIR);
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IllegalStateException("无法创建录音目录");
            }
            return dir.getAbsolutePath();
        });
    }
}
