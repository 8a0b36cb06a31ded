/*
 * Loads the puzzle list from AvRoomModel, shows each title in a RecyclerView, and opens
 * PuzzleDetailActivity for a tapped row. When the detail screen returns an id, this screen checks
 * it against the loaded list. On a match it passes the id up to its own caller and finishes. The
 * list field is the shared state: it is set once loading succeeds, and the adapter, which is built
 * only at that point, reads it through the companion getter.
 */
package com.dratavan.erban.avroom.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dratavan.erban.R
import com.dratavan.erban.base.BaseActivity
import com.dratavan.erban.base.TitleBar
import com.dratavan.erban.ui.webview.SimpleWebViewActivity
import com.dratavan.xchat_android_core.UriProvider
import com.dratavan.xchat_android_core.home.bean.PuzzleItem
import com.dratavan.xchat_android_core.room.model.AvRoomModel
import io.reactivex.disposables.Disposable
import java.io.Serializable

class PuzzleListActivity : BaseActivity() {

    /**
     * Set only in onPuzzlesLoaded; reading it earlier throws, which is why the adapter is attached
     * there rather than in onCreate.
     */
    private lateinit var puzzleList: List<PuzzleItem>

    private var loadDisposable: Disposable? = null

    private fun onPuzzlesLoaded(list: List<PuzzleItem>) {
        this.puzzleList = list
        val adapter = PuzzleAdapter()
        val recyclerView: RecyclerView = findViewById(R.id.recyclerView)
        recyclerView.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_puzzle_list)

        initTitleBar("选择剧本")

        mTitleBar.addAction(object : TitleBar.ImageAction(R.mipmap.ic_help_black) {
            override fun performAction(view: View?) {
                SimpleWebViewActivity.start(this@PuzzleListActivity, UriProvider.getPuzzleUrl())
            }
        })

        val recyclerView: RecyclerView = findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)

        // Errors are swallowed by the empty handler, so a failed load leaves the list unset and no
        // adapter on the view.
        loadDisposable = AvRoomModel.get().puzzleList
                .doOnSuccess { onPuzzlesLoaded(it) }
                .subscribe({ }, { })
    }

    override fun onDestroy() {
        // Disposing stops a late success from touching a destroyed activity.
        loadDisposable?.dispose()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && data != null) {
            // -1 is the fallback when the extra is absent. The request code is not checked, so any
            // OK result with data goes through this lookup.
            val puzzleId = data.getLongExtra("puzzleId", -1)

            // 从列表中找到剧本
            for (puzzle in puzzleList) {
                // If no loaded puzzle has the id, the screen stays open and nothing is returned.
                if (puzzleId == puzzle.id) {
                    val result = Intent()
                    result.putExtra("puzzleId", puzzleId)
                    setResult(Activity.RESULT_OK, result)
                    finish()
                    break
                }
            }
        }
    }

    inner class PuzzleAdapter : RecyclerView.Adapter<PuzzleViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PuzzleViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.item_puzzle, parent, false)
            return PuzzleViewHolder(view)
        }

        override fun onBindViewHolder(holder: PuzzleViewHolder, position: Int) {
            // The click lambda keeps the position from this bind; for example, row 2 opens the
            // third puzzle in the list.
            holder.root.setOnClickListener { openPuzzleDetail(this@PuzzleListActivity, position) }
            holder.titleView.text = getPuzzleList(this@PuzzleListActivity)[position].puzzleTitle

            // Hides the divider under the last row only: with 3 puzzles, position 2 has none.
            if (position == getPuzzleList(this@PuzzleListActivity).size - 1) {
                holder.divider.visibility = View.GONE
            } else {
                holder.divider.visibility = View.VISIBLE
            }
        }

        override fun getItemCount() = getPuzzleList(this@PuzzleListActivity).size

        private fun openPuzzleDetail(activity: PuzzleListActivity, position: Int) {
            val intent = Intent(activity, PuzzleDetailActivity::class.java)
            intent.putExtra("puzzle", getPuzzleList(activity)[position] as Serializable)
            activity.startActivityForResult(intent, 1000)
        }
    }

    class PuzzleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val root: View = itemView
        val titleView: TextView = itemView.findViewById(R.id.item_puzzle_title)
        val divider: View = itemView.findViewById(R.id.divider)
    }

    companion object {
        private fun getPuzzleList(activity: PuzzleListActivity) = activity.puzzleList
    }
}
