package com.dratavan.erban.family.presenter;

import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.xchat_android_library.base.Presenter;

/**
 * The friend picker only hosts its three lists (friends, follows, fans); each list loads itself.
 */
public class FamilySelectFriendPresenter extends BaseMvpPresenter<Presenter> {
}
