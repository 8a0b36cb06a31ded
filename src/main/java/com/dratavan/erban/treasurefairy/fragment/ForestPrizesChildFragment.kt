/*
 * Shows the prizes of one forest pool level in a three-column grid. The level comes from the
 * fragment arguments set by newInstance. init asks the activity-scoped FairyViewModel to load that
 * level, then observes one pool LiveData that all sibling pages share. Each page keeps only the
 * results tagged with its own level.
 */
package com.dratavan.erban.treasurefairy.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dratavan.erban.base.BaseViewBindingFragment
import com.dratavan.erban.common.EmptyViews
import com.dratavan.erban.databinding.TreasureFairyFragmentForestPrizesChildBinding
import com.dratavan.erban.image.RecyclerDelegate
import com.dratavan.erban.treasurefairy.FairyViewModel
import com.dratavan.erban.treasurefairy.adapter.ForestPrizesChildAdapter
import com.dratavan.xchat_android_core.treasurefairy.PrizeInfo

/**
 * 宝藏精灵的森林奖池
 */
class ForestPrizesChildFragment : BaseViewBindingFragment<TreasureFairyFragmentForestPrizesChildBinding>() {

    private lateinit var rvDelegate: RecyclerDelegate<PrizeInfo>
    private lateinit var prizeAdapter: ForestPrizesChildAdapter
    private val viewModel by activityViewModels<FairyViewModel>()

    companion object {
        // The level is stored under "poolLevel", and init reads it back with requireArguments(),
        // so this factory is the way to create the fragment; an instance built without arguments
        // throws in init.
        fun newInstance(poolLevel: Int): ForestPrizesChildFragment {
            val args = Bundle()
            args.putInt("poolLevel", poolLevel)
            val fragment = ForestPrizesChildFragment().apply {
                arguments = args
            }
            return fragment
        }
    }

    @SuppressLint("CheckResult")
    override fun init() {
        prizeAdapter = ForestPrizesChildAdapter()
        rvDelegate = RecyclerDelegate.Builder<PrizeInfo>()
            .adapter(prizeAdapter)
            .emptyView(EmptyViews.createTreasureEmptyView(context))
            .recyclerView(binding.recyclerView)
            .layoutManager(GridLayoutManager(context, 3, RecyclerView.VERTICAL, false))
            .build()
        val poolLevel = requireArguments().getInt("poolLevel")
        // activityViewModels gives every child page the same FairyViewModel instance, so each
        // page's load for its own level writes into the same pool LiveData.
        viewModel.loadForestPrizePool(poolLevel)
        // The emitted value is a pair-like object whose first is a pool level and second the prize
        // list; null clears the grid, and a value for another level (for example level 2 arriving
        // on the level 1 page) is ignored so the grid keeps its previous data.
        viewModel.getForestPrizePool().observe(viewLifecycleOwner) { roomInfo ->
            if (roomInfo == null) {
                rvDelegate.setData(null)
            } else if (roomInfo.first == poolLevel) {
                // 只展示当前奖池等级的数据
                rvDelegate.setData(roomInfo.second)
            }
        }
    }

}
