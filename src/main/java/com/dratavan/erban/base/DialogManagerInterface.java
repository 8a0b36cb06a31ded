/*
 * Gives access to the shared ConfirmDialog that fragments and activities use.
 */
package com.dratavan.erban.base;

import com.dratavan.erban.common.widget.dialog.ConfirmDialog;

public interface DialogManagerInterface {

    ConfirmDialog getDialogManager();

}
