package com.dratavan.erban.treasurefairy.view

import android.annotation.SuppressLint
import androidx.constraintlayout.widget.ConstraintLayout
import com.dratavan.erban.databinding.TreasureFairyItemExchangeBinding
import com.dratavan.erban.image.ImageLoader
import com.dratavan.xchat_android_core.treasurefairy.FairyInfo

/**
 * @desc 兑换仙灵物品 View
 */
class ExchangeItemView protected constructor() : ConstraintLayout(null) {

    private lateinit var binding: TreasureFairyItemExchangeBinding

    @SuppressLint("SetTextI18n")
    fun setFairyInfo(info: FairyInfo?) {
        // A null info changes nothing, so the views keep whatever they last showed.
        info?.run {
            ImageLoader.loadImageUrl(binding.ivFairyIcon, elfPicUrl)
            binding.tvFairyName.text = elfName
            // Shows the bare count, for example 3 rather than the "x3" used by MyFairyItemView.
            binding.tvFairyNum.text = elfNum.toString()
        }
    }

}
