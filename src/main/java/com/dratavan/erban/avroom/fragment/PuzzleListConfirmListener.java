/*
 * Confirm-dialog callback for entering puzzle mode: OK opens the puzzle list screen, while cancel
 * dismisses the dialog.
 */
package com.dratavan.erban.avroom.fragment;

import android.content.Intent;

import com.dratavan.erban.avroom.activity.PuzzleListActivity;
import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.common.widget.dialog.DialogHelper;

/*package*/ class PuzzleListConfirmListener implements ConfirmDialog.ConfirmListener{

    final RoomMenuActionListener menuListener;

    PuzzleListConfirmListener(RoomMenuActionListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void onOk() {
        Intent intent = new Intent(this.menuListener.bottomViewListener.fragment.getActivity(), PuzzleListActivity.class);
        // The screen is started from the host activity with request code 102, so its result
        // returns to that activity's onActivityResult rather than to the fragment's.
        this.menuListener.bottomViewListener.fragment.getActivity().startActivityForResult(intent, 102);
    }
    @Override
    public void onCancel() {
        DialogHelper.dismiss(this);
    }
}
