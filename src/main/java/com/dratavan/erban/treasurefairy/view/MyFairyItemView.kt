/*
 * Shows one owned fairy as a card with a front and a back face that flip on tap. Tapping the front
 * rotates the root 180 degrees around Y over 500 ms, and at 250 ms hides the front and shows the
 * back. Tapping the back reverses this. setFairyInfo fills both faces with the same name, count
 * and icon and keeps the info for the click handlers. setFairyType picks the backgrounds and text
 * colours for the tier.
 */
package com.dratavan.erban.treasurefairy.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.dratavan.erban.R
import com.dratavan.erban.databinding.TreasureFairyItemMyFairyBaseBinding
import com.dratavan.erban.image.ImageLoader
import com.dratavan.xchat_android_core.treasurefairy.FairyInfo

/**
 * @desc 我的仙灵 Item
 */
class MyFairyItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): FrameLayout(context, attrs, defStyleAttr) {

    private val binding: TreasureFairyItemMyFairyBaseBinding
    /**
     * Holds the last value passed to setFairyInfo. The listeners from setOnItemClickListener read
     * it at click time, so they always pass the current fairy.
     */
    private var fairyInfo: FairyInfo? = null

    init {
        inflate(context, R.layout.treasure_fairy_item_my_fairy_base, this)
        binding = TreasureFairyItemMyFairyBaseBinding.bind(this)
        binding.clSurface.setOnClickListener {
            flipToBack(it)
        }
        binding.clBack.setOnClickListener {
            flipToFront(it)
        }

        // This empty handler is replaced once setOnItemClickListener is called.
        binding.ivFairySend.setOnClickListener { }
    }

    private fun flipToBack(v: View) {
        binding.root.animate().rotationY(180F).setDuration(500).start()
        // The faces swap at half the animation time. At that point the card is edge-on at 90
        // degrees, so the switch cannot be seen.
        binding.root.postDelayed({
            showBack()
        }, 250)
    }

    private fun flipToFront(v: View) {
        binding.root.animate().rotationY(0F).setDuration(500).start()
        binding.root.postDelayed({
            showFront()
        }, 250)
    }

    private fun showFront() {
        binding.clSurface.visibility = View.VISIBLE
        binding.clBack.visibility = View.GONE
    }

    private fun showBack() {
        binding.clSurface.visibility = View.GONE
        binding.clBack.visibility = View.VISIBLE
    }

    /**
     * 设置仙灵信息
     */
    @SuppressLint("SetTextI18n")
    fun setFairyInfo(info: FairyInfo?) {
        fairyInfo = info
        info?.run {
            binding.tvFairyName.text = elfName
            binding.tvFairyNameBack.text = elfName
            // Both faces show the count with an "x" prefix, for example elfNum 3 shows "x3".
            binding.tvFairyNum.text = "x$elfNum"
            binding.tvFairyNumBack.text = "x$elfNum"
            ImageLoader.loadImageUrl(binding.ivFairyIcon, elfPicUrl)
            ImageLoader.loadImageUrl(binding.ivFairyIconBack, elfPicUrl)
            // A count of 0 shows the empty marker and the cover and hides the send button. A
            // positive count does the reverse. A negative count hides all three.
            binding.ivFairyEmpty.visibility = if(elfNum == 0) View.VISIBLE else View.GONE
            binding.ivFairySend.visibility = if(elfNum > 0) View.VISIBLE else View.GONE
            binding.viewCover.visibility = if(elfNum == 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * 设置类型，不同类型更换背景
     */
    fun setFairyType(fairyType: Int) {
        // Types 1, 2 and 3 each give both faces the same background, a matching cover and tier
        // text colours. Any other value leaves the current look unchanged.
        when(fairyType) {
            1 -> {
                binding.viewBg.setBackgroundResource(R.drawable.treasure_fairy_bg_my_fairy_item_base)
                binding.viewBgBack.setBackgroundResource(R.drawable.treasure_fairy_bg_my_fairy_item_base)
                binding.viewCover.setBackgroundResource(R.drawable.treasure_fairy_bg_my_fairy_item_base_cover)
                binding.tvFairyName.setTextColor(Color.parseColor("#A4FFFC"))
                binding.tvFairyNameBack.setTextColor(Color.parseColor("#A4FFFC"))
                binding.tvFairyNum.setTextColor(Color.parseColor("#FFE8AA"))
                binding.tvFairyNumBack.setTextColor(Color.parseColor("#FFE8AA"))
            }

            2 -> {
                binding.viewBg.setBackgroundResource(R.drawable.treasure_fairy_bg_my_fairy_item_epic)
                binding.viewBgBack.setBackgroundResource(R.drawable.treasure_fairy_bg_my_fairy_item_epic)
                binding.viewCover.setBackgroundResource(R.drawable.treasure_fairy_bg_my_fairy_item_epic_cover)
                binding.tvFairyName.setTextColor(Color.parseColor("#FFFED6"))
                binding.tvFairyNameBack.setTextColor(Color.parseColor("#FFFED6"))
                binding.tvFairyNum.setTextColor(Color.parseColor("#59FDFF"))
                binding.tvFairyNumBack.setTextColor(Color.parseColor("#59FDFF"))
            }

            3 -> {
                binding.viewBg.setBackgroundResource(R.drawable.treasure_fairy_bg_my_fairy_item_legend)
                binding.viewBgBack.setBackgroundResource(R.drawable.treasure_fairy_bg_my_fairy_item_legend)
                binding.viewCover.setBackgroundResource(R.drawable.treasure_fairy_bg_my_fairy_item_legend_cover)
                binding.tvFairyName.setTextColor(Color.WHITE)
                binding.tvFairyNameBack.setTextColor(Color.WHITE)
                binding.tvFairyNum.setTextColor(Color.parseColor("#FFE8AA"))
                binding.tvFairyNumBack.setTextColor(Color.parseColor("#FFE8AA"))
            }
        }
    }

    /**
     * The detail and send buttons call the same handler, so the callback tells them apart by the
     * view it receives.
     */
    fun setOnItemClickListener(onItemClickListener: (view: View, fairyInfo: FairyInfo?) -> Unit) {
        binding.ivFairyDetail.setOnClickListener {
            onItemClickListener(it, fairyInfo)
        }

        binding.ivFairySend.setOnClickListener {
            onItemClickListener(it, fairyInfo)
        }
    }

    companion object

}
