/*
 * Callbacks the add-local-music screen implements: scan results, failure and completion, plus the
 * ids of songs added to the library or the add failure.
 */
package com.dratavan.xchat_android_core.music.view;

import com.dratavan.xchat_android_core.music.db.bean.LocalMusicBean;
import com.dratavan.xchat_android_library.base.Presenter;

import java.util.List;

public interface IAddLocalMusicListView extends Presenter {
    void startAnimation();

    void onScanningLocalMusicSuccess(List<LocalMusicBean> data);

    void onScanningLocalMusicFail(Throwable error);

    void onScanningComplete();

    void toastMessage(String message);

    void addAllSuccess(List<Long> musicIds);

    void addAllFail(Throwable error);
}
