/*
 * Runs at most one scan of the phone's media library at a time, held in one Disposable, and
 * reports its result or failure to the view. A scan ends through success, error, stopScanning or
 * presenter destruction, and in each case doFinally calls onScanningComplete if a view is still
 * attached. A separate call saves the chosen songs and reports the new ids back.
 */
package com.dratavan.tutu.music.presenter;

import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.xchat_android_core.music.db.bean.LocalMusicBean;
import com.dratavan.xchat_android_core.music.model.LocalMusicModel;
import com.dratavan.xchat_android_core.music.view.IAddLocalMusicListView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Scans the phone's media library for songs and adds the chosen ones to the user's library.
 */
public class AddLocalMusicListPresenter extends BaseMvpPresenter<IAddLocalMusicListView> {

    private Disposable scanning;

    public boolean isScanning() {
        // Checks isDisposed as well as null. A scan that finishes inside subscribe() clears the
        // field before scanLocalMusic's assignment stores the already-finished Disposable.
        return scanning != null && !scanning.isDisposed();
    }

    public void scanLocalMusic() {
        if (isScanning()) return;
        // A call made while a scan is running is ignored. The scan is not bound to the lifecycle;
        // onDestroyPresenter disposes it instead.
        scanning = LocalMusicModel.get().scanLocalMusic()
                .doFinally(() -> {
                    scanning = null;
                    if (mMvpView != null) mMvpView.onScanningComplete();
                })
                .subscribe(data -> {
                    scanning = null;
                    if (mMvpView != null) mMvpView.onScanningLocalMusicSuccess(data);
                }, error -> {
                    scanning = null;
                    if (mMvpView != null) mMvpView.onScanningLocalMusicFail(error);
                });
    }

    public void stopScanning() {
        if (isScanning()) {
            // Disposing fires doFinally, so the view still gets onScanningComplete after a stop.
            scanning.dispose();
            scanning = null;
        }
    }

    public void addAllMusic(List<LocalMusicBean> musics) {
        // Passes a copy, so later changes to the caller's list do not reach the save.
        LocalMusicModel.get().addAll(new ArrayList<>(musics))
                .compose(bindToLifecycle())
                .subscribe(ids -> {
                    if (mMvpView != null) mMvpView.addAllSuccess(ids);
                }, error -> {
                    if (mMvpView != null) mMvpView.addAllFail(error);
                });
    }

    @Override
    public void onDestroyPresenter() {
        // Disposed before the base teardown, so no scan callback runs on a presenter that is being
        // destroyed.
        if (scanning != null) scanning.dispose();
        super.onDestroyPresenter();
    }
}
