/*
 * Bridges the confirm dialog to PuzzleDetailActivity: pressing OK hands the stored puzzle and
 * activity to confirmPuzzleSelection.
 */
package com.dratavan.erban.avroom.activity

import com.dratavan.erban.common.widget.dialog.ConfirmDialog
import com.dratavan.xchat_android_core.home.bean.PuzzleItem

class PuzzleChooseListener(val puzzle: PuzzleItem, val activity: PuzzleDetailActivity) : ConfirmDialog.ConfirmListener {

    override fun onOk() {
        PuzzleDetailActivity.confirmPuzzleSelection(puzzle, activity)
    }
}
