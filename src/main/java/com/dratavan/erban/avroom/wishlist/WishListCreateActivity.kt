/*
 * Shows a room's wish list of gift items and lets the user add, edit, delete, clear and submit it,
 * with at most three items. Each action in init goes through WishListViewModel, and the screen
 * reacts to its LiveData streams. The loading stream toggles a progress dialog and the item stream
 * refills the recycler. The deleted-position stream removes one row or every row, and create
 * success closes the screen. Every action that changes the list first checks hasOpenWishGift and
 * shows duplicateOperationMessage when it is already set.
 */
package com.dratavan.erban.avroom.wishlist

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.netease.nim.uikit.StatusBarUtil
import com.dratavan.erban.R
import com.dratavan.erban.avroom.wishlist.history.WishListHistoryActivity
import com.dratavan.erban.base.BaseViewBindingActivity
import com.dratavan.erban.base.TitleBar
import com.dratavan.erban.image.RecyclerDelegate
import com.dratavan.erban.databinding.ActivityWishListCreateBinding
import com.dratavan.xchat_android_core.manager.AvRoomDataManager
import com.dratavan.xchat_android_core.room.wishlist.WishCreateItemInfo
import com.dratavan.xchat_android_core.room.wishlist.WishItemInfo
import com.dratavan.xchat_android_core.utils.toast
import com.dratavan.xchat_android_library.utils.ToastUtils

class WishListCreateActivity : BaseViewBindingActivity<ActivityWishListCreateBinding>() {

    private lateinit var rvDelegate: RecyclerDelegate<WishItemInfo>

    private val viewModel by viewModels<WishListViewModel>()
    private val duplicateOperationMessage = "心愿单已创建,当日不能再进行操作!"
    /**
     * Read once when the activity is constructed, so it keeps that value for the activity's whole
     * lifetime.
     */
    private val hasOpenWishGift = AvRoomDataManager.get().isHasOpenWishGift

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, WishListCreateActivity::class.java))
        }
    }

    @SuppressLint("CheckResult")
    override fun init() {
        initTitleBar("创建心愿单")
        mTitleBar.addAction(object :TitleBar.TextAction("历史心愿", Color.parseColor("#999999")){
            override fun performAction(view: View) {
                WishListHistoryActivity.start(this@WishListCreateActivity)
            }
        })

        // Once the list exists, only the upload button is disabled and relabelled; the other
        // controls stay clickable and are blocked by their own checks.
        if (hasOpenWishGift) {
            binding.tvUpload.text = "心愿单已创建"
            binding.tvUpload.isEnabled = false
        }

        rvDelegate = RecyclerDelegate.Builder<WishItemInfo>()
            .setLayoutManager(LinearLayoutManager(this))
            .setRecyclerView(binding.recycler)
            .setAdapter(WishListAdapter())
            .build()

        // Child clicks are routed by view id, and the adapter position is passed to the view model
        // so the delete result can name the same row.
        rvDelegate.adapter.setOnItemChildClickListener { _, view, position ->
            if (hasOpenWishGift) {
                ToastUtils.show(duplicateOperationMessage)
                return@setOnItemChildClickListener
            }

            val wishItemInfo = rvDelegate.adapter.getItem(position)
            when (view.id) {
                R.id.tv_delete -> {
                    wishItemInfo?.let {
                        dialogManager.showOkCancelDialog("确认删除该条数据？") {
                            viewModel.delWishItem(it.itemId.toString(), position)
                        }
                    }
                }

                R.id.tv_edit -> {
                    wishItemInfo?.let {
                        // The existing itemId is copied along with the gift fields, so the dialog
                        // receives the row's identity as well as its values.
                        val wishItemCreateInfo = WishCreateItemInfo(
                            it.giftId, it.giftName, it.itemId, it.level, it.targetNum
                        )
                        WishListAddDialog.newInstance(wishItemCreateInfo).show(this)
                    }
                }

                else -> {}
            }
        }

        binding.imgAdd.setOnClickListener {
            if (hasOpenWishGift) {
                ToastUtils.show(duplicateOperationMessage)
                return@setOnClickListener
            }

            // The limit uses the adapter's current row count: with three rows shown, a fourth add
            // is refused before the dialog opens.
            if (rvDelegate.adapter.itemCount >= 3) {
                ToastUtils.show("最多只可添加3个心愿哟~")
                return@setOnClickListener
            }
            WishListAddDialog.newInstance().show(this)
        }
        binding.tvUpload.setOnClickListener {
            if (hasOpenWishGift) {
                ToastUtils.show(duplicateOperationMessage)
                return@setOnClickListener
            }

            // An empty list cannot be submitted, so the confirm dialog is never shown for zero
            // rows.
            if (rvDelegate.adapter.itemCount == 0) {
                ToastUtils.show("至少需要添加一个心愿礼物哦~")
                return@setOnClickListener
            }
            dialogManager.showOkCancelDialog(
                "确认创建当前心愿？创建后当日不可再编辑或删除"
            ) {
                viewModel.createWishList()
            }
        }
        binding.tvReset.setOnClickListener {
            if (hasOpenWishGift) {
                ToastUtils.show(duplicateOperationMessage)
                return@setOnClickListener
            }

            // Clearing reuses delWishItem with id "-1" and position -1, which the
            // delWishPositionLiveData observer below treats as remove-all.
            dialogManager.showOkCancelDialog("确认清空当前数据？") {
                // 清空
                viewModel.delWishItem("-1", -1)
            }
        }

        viewModel.loadingLiveData.observe(this) { isLoading ->
            if (isLoading) {
                dialogManager.showProgressDialog(this)
            } else {
                dialogManager.dismissDialog()
            }
        }
        viewModel.wishItemListLiveData.observe(this) {
            rvDelegate.loadData(it)
        }
        // A value of -1 empties the adapter and any index of 0 or more removes that single row, so
        // deleting the second row emits 1. Null and other negative values are ignored.
        viewModel.delWishPositionLiveData.observe(this) {
            if (it != null) {
                when {
                    it == -1 -> rvDelegate.adapter.setNewData(null)
                    it > -1 -> rvDelegate.adapter.remove(it)
                }
            }
        }
        // Only an explicit true shows the toast and finishes; false or null leave the screen open.
        viewModel.createWishSuccessLiveData.observe(this) {
            if (it == true) {
                toast("创建成功")
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-fetches on every resume, so the list reloads whenever this screen returns to the
        // foreground, for example after the history screen closes.
        viewModel.getRoomWishGiftList()
    }

    override fun setStatusBar() {
        super.setStatusBar()

        // Applied after the base setup so the transparent, light-mode bar is the one that stays;
        // it is paired with needSteepStateBar returning true.
        StatusBarUtil.transparencyBar(this)
        StatusBarUtil.StatusBarLightMode(this)
    }

    override fun needSteepStateBar(): Boolean = true

}
