/*
 * Loads the user's library in pages of 20, and on refresh also loads the total count. It keeps the
 * number of the last page that returned rows, so loadMoreData asks for the page after it. Each
 * load and delete is bound to the presenter's lifecycle, and its result is skipped when no view is
 * attached.
 */
package com.dratavan.tutu.music.presenter;

import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.xchat_android_core.music.db.bean.LocalMusicBean;
import com.dratavan.xchat_android_core.music.model.LocalMusicModel;
import com.dratavan.xchat_android_core.music.model.PlayerModel;
import com.dratavan.xchat_android_core.music.view.ILocalMusicListView;

/**
 * Pages through the user's music library, deletes songs from it and plays a chosen song.
 */
public class LocalMusicListPresenter extends BaseMvpPresenter<ILocalMusicListView> {

    private static final int PAGE_SIZE = 20;

    /**
     * The last page known to have rows. It starts at 1, and only refreshData sets it back.
     */
    private int page = 1;

    public void refreshData() {
        // Reset before loading, so a refresh starts from page 1 whatever more-loads came before.
        page = 1;
        loadCount();
        loadPage(page);
    }

    public void loadMoreData() {
        // Does not advance page itself; loadPage does that once rows arrive. Example: with page at
        // 3, this asks for page 4. If page 4 is empty, page stays 3 and the next call asks for 4
        // again.
        loadPage(page + 1);
    }

    private void loadCount() {
        LocalMusicModel.get().getCount()
                .compose(bindToLifecycle())
                .subscribe(count -> {
                    if (mMvpView != null) mMvpView.onGetCountSuccess(count);
                }, error -> {
                    if (mMvpView != null) mMvpView.onGetCountFail(error.getMessage());
                });
    }

    private void loadPage(int target) {
        LocalMusicModel.get().getList(target, PAGE_SIZE)
                .compose(bindToLifecycle())
                .subscribe(list -> {
                    // An empty page leaves the counter alone. The view still receives the empty
                    // list, together with the page number it asked for.
                    if (!list.isEmpty()) page = target;
                    if (mMvpView != null) mMvpView.onGetListSuccess(list, target);
                }, error -> {
                    if (mMvpView != null) mMvpView.onGetListFail(error.getMessage());
                });
    }

    public void deleteMusic(LocalMusicBean musicBean, int position) {
        LocalMusicModel.get().delete(musicBean)
                .compose(bindToLifecycle())
                .subscribe(deleted -> {
                    if (mMvpView != null) mMvpView.onDeleteSuccess(deleted, position);
                }, error -> {
                    if (mMvpView != null) mMvpView.onDeleteFail(error.getMessage());
                });
    }

    /** Play errors come back through PlayerModel's result code; success posts MusicPlayingEvent. */
    public int playMusic(LocalMusicBean musicBean, int position) {
        // Hands the player's result code straight back to the caller.
        return PlayerModel.get().play(musicBean);
    }
}
