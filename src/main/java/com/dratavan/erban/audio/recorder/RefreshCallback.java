package com.dratavan.erban.audio.recorder;

/**
 * Called when the user asks to load a list again (the refresh button of an empty or error view).
 */
public interface RefreshCallback {
    void onRefresh();
}
