/*
 * Shows one fairy entry on the exchange screen. The binding is inflated into this view once, at
 * construction, and setFairyInfo copies the icon URL, name and count into it.
 */
package com.dratavan.erban.treasurefairy.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dratavan.erban.databinding.TreasureFairyItemExchangeBinding
import com.dratavan.erban.image.ImageLoader
import com.dratavan.xchat_android_core.treasurefairy.FairyInfo

/**
 * @desc 兑换仙灵物品 View
 */
class ExchangeItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private var binding: TreasureFairyItemExchangeBinding = TreasureFairyItemExchangeBinding.inflate(LayoutInflater.from(context), this, true)

    @SuppressLint("SetTextI18n")
    fun setFairyInfo(info: FairyInfo?) {
        // A null info leaves the previous content on screen. The count is shown as a bare number
        // with no prefix, for example 5 shows "5".
        info?.run {
            ImageLoader.loadImageUrl(binding.ivFairyIcon, elfPicUrl)
            binding.tvFairyName.text = elfName
            binding.tvFairyNum.text = elfNum.toString()
        }
    }

}
