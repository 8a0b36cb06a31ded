/*
 * Shows one puzzle's title, riddle and answer, taken from the intent, and lets the user pick that
 * puzzle as the script. Tapping the choose view opens an OK/Cancel dialog with the title
 * highlighted. Pressing OK goes through PuzzleChooseListener to confirmPuzzleSelection, which sets
 * RESULT_OK with the puzzle id and closes the screen.
 */
package com.dratavan.erban.avroom.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dratavan.erban.R
import com.dratavan.erban.base.BaseActivity
import com.dratavan.xchat_android_core.home.bean.PuzzleItem

class PuzzleDetailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_puzzle_detail)

        initTitleBar("选择剧本")

        // The caller must put a PuzzleItem under "puzzle"; without it the cast fails and onCreate
        // throws.
        val puzzleItem = intent.getSerializableExtra("puzzle") as PuzzleItem

        findViewById<TextView>(R.id.puzzle_title).text = "—— ${puzzleItem.puzzleTitle} ——"
        findViewById<TextView>(R.id.puzzle_soup).text = puzzleItem.riddle
        findViewById<TextView>(R.id.puzzle_anwser).text = puzzleItem.answer
        findViewById<TextView>(R.id.puzzle_choose).setOnClickListener { showConfirmDialog(puzzleItem, this) }
    }

    companion object {
        private fun showConfirmDialog(puzzle: PuzzleItem, activity: PuzzleDetailActivity) {
            val tips = "确定选择 ${puzzle.puzzleTitle} 为当前即将进行的海龟汤剧本吗？"
            // The title begins right after the five-character prefix of tips, so with a
            // three-character title the colored span covers indices 5 to 8.
            val start = 5
            val end = start + puzzle.puzzleTitle.length
            val span = SpannableString(tips)
            span.setSpan(ForegroundColorSpan(ContextCompat.getColor(activity, R.color.appColor)), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            activity.dialogManager.showOkCancelDialog(span, "确定选择", "再想想", PuzzleChooseListener(puzzle, activity))
        }

        private fun returnPuzzleResult(puzzle: PuzzleItem, activity: PuzzleDetailActivity) {
            val data = Intent()
            // The caller reads only this id, under the key "puzzleId".
            data.putExtra("puzzleId", puzzle.id)
            activity.setResult(Activity.RESULT_OK, data)
            activity.finish()
        }

        fun confirmPuzzleSelection(puzzle: PuzzleItem, activity: PuzzleDetailActivity) {
            returnPuzzleResult(puzzle, activity)
        }
    }
}
