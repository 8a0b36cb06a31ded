/*
 * Dialog for choosing a gift level, a gift from that level's list and a target count, then
 * submitting them through the activity-scoped WishListViewModel. The level name shown in tvType is
 * the shared state: its index into typeNames selects both the level code for getWishConfigList and
 * the min/max pair in rangeLimits. Picking a level requests a new gift list, and each gift-list
 * result refills the gift picker, preselects a gift and resets the count. When an item is passed
 * in, the first result keeps that item's gift and target count. A true add event closes the
 * dialog.
 */
package com.dratavan.erban.avroom.wishlist

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dratavan.erban.R
import com.dratavan.erban.base.BaseDialog
import com.dratavan.erban.databinding.DialogWishListCreateBinding
import com.dratavan.xchat_android_core.bean.response.Event
import com.dratavan.xchat_android_core.bean.response.ListResult
import com.dratavan.xchat_android_core.room.wishlist.WishCreateItemInfo
import com.dratavan.xchat_android_core.utils.toIntOrDef
import com.dratavan.xchat_android_library.utils.ToastUtils
import kotlin.math.max
import kotlin.math.min

class WishListAddDialog : BaseDialog<DialogWishListCreateBinding>() {

    companion object {
        /**
         * typeNames, levelCodes and rangeLimits are parallel by index, so the second entry pairs
         * code "2" with counts 10 to 99.
         */
        private val typeNames = listOf("普通礼物", "中级礼物", "高级礼物")
        private val levelCodes = listOf("1", "2", "3")
        private val rangeLimits = arrayOf(
            intArrayOf(10, 999),
            intArrayOf(10, 99),
            intArrayOf(1, 30)
        )

        /**
         * Passing null opens the dialog for a new item, while a non-null item is stored in the
         * arguments and read back by editItemInfo.
         */
        fun newInstance(editItemInfo: WishCreateItemInfo? = null): WishListAddDialog {
            return WishListAddDialog().apply {
                arguments = Bundle().apply {
                    putSerializable("WishCreateItemInfo", editItemInfo)
                }
            }
        }
    }

    private val viewModel by activityViewModels<WishListViewModel>()
    private val editItemInfo: WishCreateItemInfo? by lazy {
        arguments?.getSerializable("WishCreateItemInfo") as? WishCreateItemInfo
    }
    /**
     * Both getters re-read tvType on every call, so the text must always be one of typeNames for
     * the index lookup to work.
     */
    private val nowMaxCount get() = rangeLimits[typeNames.indexOf(binding.tvType.text)][1]
    private val nowMinCount get() = rangeLimits[typeNames.indexOf(binding.tvType.text)][0]

    private lateinit var typeAdapter: BaseQuickAdapter<String, BaseViewHolder>
    private lateinit var createAdapter: BaseQuickAdapter<WishCreateItemInfo, BaseViewHolder>
    private var selectedGift: WishCreateItemInfo? = null
    /**
     * Stays true until the user picks a level, so only results for the initial level can restore
     * the passed-in item.
     */
    private var useEditTarget = true

    @SuppressLint("SetTextI18n")
    override fun init() {
        binding.ivClose.setOnClickListener(this::onCancelClick)
        initTypeList()
        initGiftList()
        binding.tvConfirm.setOnClickListener(this::onSubmitClick)
        viewModel.addWishEventLiveData.observe(this, this::onAddResult)
        binding.ivAdd.setOnClickListener(this::onIncreaseClick)
        binding.ivReduce.setOnClickListener(this::onDecreaseClick)
    }

    private fun onIncreaseClick(view: View) {
        // Text that does not parse counts as 0, and the result is clamped to the level maximum, so
        // 30 stays 30 in the 1..30 level.
        val nowCount = binding.editCount.text.toString().toIntOrDef(0)
        binding.editCount.setText(min(nowCount + 1, nowMaxCount).toString())
        // Moves the cursor to the end of the replaced text.
        binding.editCount.setSelection(binding.editCount.length())
    }

    private fun onDecreaseClick(view: View) {
        val nowCount = binding.editCount.text.toString().toIntOrDef(0)
        // Clamped at the level minimum, so an empty field in the 10..999 level becomes 10, not -1.
        binding.editCount.setText(max(nowCount - 1, nowMinCount).toString())
        binding.editCount.setSelection(binding.editCount.length())
    }

    private fun onCancelClick(v: View) {
        dismissAllowingStateLoss()
    }

    private fun onTypeItemClick(adapter: BaseQuickAdapter<*, *>, v: View, pos: Int) {
        typeAdapter.getItem(pos)?.let {
            binding.tvType.text = it
            binding.rvType.visibility = View.GONE
            // The dropdown lists only the levels other than the one shown.
            typeAdapter.setNewData(typeNames.filter { s -> s != it })
            // The new gifts arrive through onGiftListResult, which then picks defaults because
            // useEditTarget is now false.
            viewModel.getWishConfigList(levelCodes[typeNames.indexOf(it)])
            useEditTarget = false
        }
    }

    private fun onToggleTypeList(view: View) {
        // Opening either dropdown hides the other one.
        binding.rvType.visibility = if (binding.rvType.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        binding.rvGift.visibility = View.GONE
    }

    private fun onGiftItemClick(adapter: BaseQuickAdapter<*, *>, v: View, pos: Int) {
        createAdapter.getItem(pos)?.let {
            selectedGift = it
            binding.tvGiftName.text = it.giftName
            binding.rvGift.visibility = View.GONE
            // Rebuilds the gift dropdown from the last loaded list without the chosen gift,
            // matched by name.
            createAdapter.setNewData(viewModel.wishCreateListLiveData.value?.data?.filter { g -> g.giftName != binding.tvGiftName.text })
        }
    }

    private fun onToggleGiftList(view: View) {
        binding.rvGift.visibility = if (binding.rvGift.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        binding.rvType.visibility = View.GONE
    }

    private fun onSubmitClick(v: View) {
        val count = binding.editCount.text.toString().toIntOrDef(0)
        val minCount = nowMinCount
        val maxCount = nowMaxCount
        // When no gift is selected, nothing is sent and no toast is shown.
        if (count in minCount..maxCount) {
            selectedGift?.let {
                viewModel.addWishItem(
                    it.giftId.toString(),
                    editItemInfo?.id?.toString(),
                    count
                )
            }
        } else {
            ToastUtils.showToast("${binding.tvType.text}数量范围需为${minCount}~${maxCount}!")
        }
    }

    private fun onAddResult(evt: Event<Boolean>) {
        // Only content equal to true closes the dialog, while false or null leaves it open.
        if (evt.getContentIfNotHandled() == true) {
            dismissAllowingStateLoss()
            ToastUtils.showToast("添加成功!")
        }
    }

    private fun initTypeList() {
        typeAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_wish_list_text) {
            override fun convert(helper: BaseViewHolder, item: String) {
                helper.setText(R.id.tv_content, item)
            }
        }
        binding.rvType.layoutManager = LinearLayoutManager(context)
        binding.rvType.adapter = typeAdapter
        // A passed-in level picks the name, and an unknown level (indexOf is -1) is raised to
        // index 0, the same as having no item.
        binding.tvType.text = editItemInfo?.level?.let { typeNames[max(levelCodes.indexOf(it), 0)] } ?: typeNames[0]
        typeAdapter.setNewData(typeNames.filter { it != binding.tvType.text })
        typeAdapter.setOnItemClickListener(this::onTypeItemClick)
        binding.layoutType.setOnClickListener(this::onToggleTypeList)
    }

    private fun initGiftList() {
        createAdapter = object : BaseQuickAdapter<WishCreateItemInfo, BaseViewHolder>(R.layout.item_wish_list_text) {
            override fun convert(helper: BaseViewHolder, item: WishCreateItemInfo) {
                helper.setText(R.id.tv_content, item.giftName)
            }
        }
        binding.rvGift.layoutManager = LinearLayoutManager(context)
        binding.rvGift.adapter = createAdapter
        createAdapter.setOnItemClickListener(this::onGiftItemClick)
        binding.layoutGift.setOnClickListener(this::onToggleGiftList)
        // Loads the passed-in item's level or the first level, and the observer added next still
        // receives the latest value once the dialog is active.
        viewModel.getWishConfigList(editItemInfo?.level ?: levelCodes[0])
        viewModel.wishCreateListLiveData.observe(this, this::onGiftListResult)
    }

    private fun onGiftListResult(result: ListResult<WishCreateItemInfo>) {
        if (result.isSuccess) {
            // On the first result for a passed-in item, its own gift and target count are kept.
            // Otherwise the first gift is chosen and the count is reset to the level minimum, for
            // example 1 for the third level.
            selectedGift = if (useEditTarget && editItemInfo != null) {
                binding.editCount.setText(editItemInfo?.targetNum.toString())
                editItemInfo
            } else {
                binding.editCount.setText(nowMinCount.toString())
                result.data?.getOrNull(0)
            }
            binding.tvGiftName.text = selectedGift?.giftName
            // The picker leaves out the selected gift. If the list is empty or null, selectedGift
            // stays null and submit does nothing.
            createAdapter.setNewData(result.data?.filter { it.giftName != selectedGift?.giftName })
        }
    }

}
