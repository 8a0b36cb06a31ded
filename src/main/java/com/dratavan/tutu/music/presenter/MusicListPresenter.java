package com.dratavan.tutu.music.presenter;

import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.xchat_android_core.music.view.IMusicListView;

/**
 * The music library screen only hosts its pages; the pages load their own lists.
 */
public class MusicListPresenter extends BaseMvpPresenter<IMusicListView> {
}
