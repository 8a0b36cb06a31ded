/*
 * Starts one load in init() on a coroutine tied to the activity's lifecycle and hands the result
 * to a RecyclerDelegate. The delegate shows rows through WishListHistoryAdapter, or the empty view
 * when there are none. Any failure other than cancellation shows its message as a toast and puts
 * the delegate in its error state.
 */
package com.dratavan.erban.avroom.wishlist.history

import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dratavan.erban.base.BaseViewBindingActivity
import com.dratavan.erban.common.EmptyViews
import com.dratavan.erban.databinding.ActivityWishListHistoryBinding
import com.dratavan.erban.image.RecyclerDelegate
import com.dratavan.xchat_android_core.room.wishlist.WishHistoryInfo
import com.dratavan.xchat_android_core.room.wishlist.WishListModel
import com.dratavan.xchat_android_library.utils.ToastUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * The room's past wish lists, newest as the server sends them: each with its date and its wishes.
 */
class WishListHistoryActivity : BaseViewBindingActivity<ActivityWishListHistoryBinding>() {

    /**
     * Set in init() before the load starts, so nothing reads it uninitialised.
     */
    private lateinit var rvDelegate: RecyclerDelegate<WishHistoryInfo>

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, WishListHistoryActivity::class.java))
        }
    }

    override fun init() {
        initTitleBar("历史心愿")
        rvDelegate = RecyclerDelegate.Builder<WishHistoryInfo>()
            .setLayoutManager(LinearLayoutManager(this))
            .setRecyclerView(binding.recyclerView)
            .setEmptyView(EmptyViews.createCommonEmptyView(this, "暂无历史心愿"))
            .setAdapter(WishListHistoryAdapter())
            .build()
        // lifecycleScope cancels this load when the activity is destroyed.
        lifecycleScope.launch {
            try {
                rvDelegate.loadData(WishListModel.getWisHistoryList(), true)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ToastUtils.show(e.message)
                rvDelegate.loadErr(true)
            }
        }
    }
}
