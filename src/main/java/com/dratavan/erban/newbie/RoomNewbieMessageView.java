/*
 * Callbacks that receive a loaded newbie message result or an error message string.
 */
package com.dratavan.erban.newbie;

import com.dratavan.xchat_android_core.bean.RoomNewbieMessageInfo;
import com.dratavan.xchat_android_library.base.Presenter;

public interface RoomNewbieMessageView extends Presenter {

    void showMessage(RoomNewbieMessageInfo messageInfo);

    void showMessageError(String errorMsg);
}
