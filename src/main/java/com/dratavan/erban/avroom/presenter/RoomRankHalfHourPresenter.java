/*
 * Declares no members, so all its behaviour comes from AbstractMvpPresenter.
 */
package com.dratavan.erban.avroom.presenter;

import com.dratavan.xchat_android_library.base.AbstractMvpPresenter;

public class RoomRankHalfHourPresenter extends AbstractMvpPresenter {

}
