/*
 * Callbacks the local library screen implements for the song count, each loaded page with its
 * number, and a delete with the removed song's list position.
 */
package com.dratavan.xchat_android_core.music.view;

import com.dratavan.xchat_android_core.music.db.bean.LocalMusicBean;
import com.dratavan.xchat_android_library.base.Presenter;

import java.util.List;

public interface ILocalMusicListView extends Presenter {
    void onGetCountSuccess(int musicCount);

    void onGetCountFail(String errorMessage);

    void onGetListSuccess(List<LocalMusicBean> musicList, int page);

    void onGetListFail(String error);

    void onDeleteSuccess(LocalMusicBean musicBean, int position);

    void onDeleteFail(String error);
}
