/*
 * Chat panel action that opens the decoration store, passing the value of getAccount(), converted
 * by AccountUtils.toInteger, as the store's tab argument.
 */
package com.dratavan.erban.ui.im.actions;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.dratavan.erban.R;
import com.dratavan.erban.decoration.view.DecorationStoreActivity;
import com.dratavan.xchat_android_library.utils.AccountUtils;

public class DecorationAction extends BaseAction {

    public DecorationAction() {
        super(R.drawable.icon_decoration_action, R.string.decoration_action);
    }

    @Override
    public void onClick() {
        DecorationStoreActivity.start(getActivity(), AccountUtils.toInteger(getAccount()));
    }
}
