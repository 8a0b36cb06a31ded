/*
 * Searches rooms as the user types and returns the tapped room to the caller. Each text change
 * either clears the list or sends a roomSearch request. latestKeyword is the shared state that
 * lets only the newest request's result or error reach the RecyclerDelegate. Tapping a row sets
 * RESULT_OK with the room as a Parcelable under "searchRoomInfo" and finishes.
 */
package com.minevo.doudou.pay.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dratavan.erban.R
import com.dratavan.erban.base.BaseActivity
import com.dratavan.erban.common.EmptyViews
import com.dratavan.erban.image.RecyclerDelegate
import com.dratavan.erban.pay.adapter.GiveSearchAdapter
import com.dratavan.xchat_android_core.room.bean.SearchRoomInfo
import com.dratavan.xchat_android_core.room.model.AvRoomModel
import com.dratavan.xchat_android_core.utils.net.RxHelper

class GiveGoldSearchActivity : BaseActivity(), TextWatcher {

    companion object Launcher {
        /**
         * Callers get the chosen room back through onActivityResult under this request code.
         */
        fun start(context: Activity) {
            context.startActivityForResult(Intent(context, GiveGoldSearchActivity::class.java), 65298)
        }
    }

    private lateinit var rvDelegate: RecyclerDelegate<SearchRoomInfo>

    // Keyword of the most recent search; responses for any other keyword are ignored.
    private var latestKeyword: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_give_gold_search)

        val adapter = GiveSearchAdapter()
        rvDelegate = RecyclerDelegate.Builder<SearchRoomInfo>()
                .setPageSize(Int.MAX_VALUE)
                .setEmptyView(EmptyViews.createKtvEmptyView(this, "暂无搜索内容"))
                .setLayoutManager(LinearLayoutManager(this))
                .setRecyclerView(findViewById<RecyclerView>(R.id.recyclerView))
                .setAdapter(adapter)
                .build()

        adapter.setOnItemClickListener { _, _, position -> onSearchItemClick(adapter, position) }

        val etInput: EditText = findViewById(R.id.editSearch)
        etInput.addTextChangedListener(this)

        findViewById<TextView>(R.id.tvCancel).setOnClickListener { finish() }
    }

    private fun onSearchItemClick(adapter: GiveSearchAdapter, position: Int) {
        // RESULT_OK is set even when getItem returns null; the intent then carries no room extra.
        setResult(Activity.RESULT_OK, Intent().apply {
            adapter.getItem(position)?.let {
                putExtra("searchRoomInfo", it as Parcelable)
            }
        })
        finish()
    }

    @SuppressLint("CheckResult")
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s.isNullOrEmpty()) {
            // Clearing latestKeyword makes every in-flight response fail its keyword check, so an
            // old result cannot refill the emptied list.
            latestKeyword = null
            rvDelegate.loadData(null)
        } else {
            val keyword = s.toString()
            // Typing "a" then "ab" sends two requests. If the reply for "a" arrives last,
            // latestKeyword is already "ab", so that reply is dropped.
            latestKeyword = keyword
            AvRoomModel.get()
                    .roomSearch(keyword)
                    .compose(RxHelper.handleBeanData())
                    .doOnError { if (keyword == latestKeyword) onSearchError(it) }
                    .compose(bindToLifecycle())
                    .subscribe({ if (keyword == latestKeyword) showSearchResults(it) }, { })
        }
    }

    private fun showSearchResults(list: List<SearchRoomInfo>) {
        rvDelegate.loadData(list)
    }

    private fun onSearchError(e: Throwable) {
        rvDelegate.loadErr(true)
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

}
