/*
 * Shows one prize from a prize-pool list as an icon and a name. The layout is inflated and bound
 * in init, so setPrizeInfo works any time after construction.
 */
package com.dratavan.erban.treasurefairy.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.dratavan.erban.R
import com.dratavan.erban.databinding.TreasureFairyItemHomeBinding
import com.dratavan.erban.image.ImageLoader
import com.dratavan.xchat_android_core.treasurefairy.PrizeInfo

/**
 * @desc 仙灵界面奖池列表 item
 */
class HomeItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): FrameLayout(context, attrs, defStyleAttr) {

    private val binding: TreasureFairyItemHomeBinding

    init {
        inflate(context, R.layout.treasure_fairy_item_home, this)
        // bind looks up the children that inflate just added under this view, so it must run after
        // inflate.
        binding = TreasureFairyItemHomeBinding.bind(this)
    }

    fun setPrizeInfo(prizeInfo: PrizeInfo) {
        ImageLoader.loadImageUrl(binding.ivPrizeIcon, prizeInfo.rewardPicUrl)
        binding.tvPrizeName.text = prizeInfo.rewardName
    }

}
