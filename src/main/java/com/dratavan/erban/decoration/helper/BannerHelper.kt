/*
 * Shows or hides a RollPagerView for a banner list and sets the view up once. The first call with
 * data finds no adapter and installs the indicator drawables, a BannerAdapter with 8dp corners and
 * the click listener, and the playback timing. Every call with data then pushes the list into the
 * existing adapter and refreshes it. A null or empty list only hides the view.
 */
package com.dratavan.erban.decoration.helper

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.dratavan.erban.R
import com.dratavan.erban.home.adapter.BannerAdapter
import com.dratavan.erban.ui.widget.magicindicator.util.DensityUtil
import com.dratavan.erban.ui.widget.rollviewpager.RollPagerView
import com.dratavan.erban.ui.widget.rollviewpager.hintview.ColorPointHintView
import com.dratavan.xchat_android_core.home.bean.BannerInfo
import com.dratavan.xchat_android_library.utils.CollectionUtils

class BannerHelper {

    companion object {

        /**
         * The listener is attached only when the adapter is first created, so a different listener
         * passed on a later call is ignored.
         */
        fun setBanner(rollView: RollPagerView, list: List<BannerInfo>?, listener: BannerAdapter.OnBannerClickListener? = null){
            // Returning here leaves any existing adapter and its old banners in place, only
            // hidden.
            if (CollectionUtils.isEmpty(list)){
                rollView.visibility = View.GONE
                return
            }else{
                rollView.visibility = View.VISIBLE
            }

            // The adapter's presence serves as the already-initialised flag, so the hint view,
            // corners and timing are set only once per view.
            if (rollView.adapter == null) {
                val animationDuration = 500
                val playDelay = 3000

                rollView.setHintView(object : ColorPointHintView(rollView.context, Color.WHITE, rollView.context.resources.getColor(R.color.color_66FFFFFF)) {

                    // Unfocused points are drawn as white rounded bars, 9dp by 4dp.
                    override fun makeNormalDrawable(): Drawable {

                        val drawable = GradientDrawable()
                        drawable.setColor(Color.WHITE)
                        drawable.cornerRadius = DensityUtil.dip2px(context, 2.0).toFloat()
                        drawable.setSize(DensityUtil.dip2px(context, 9.0), DensityUtil.dip2px(context, 4.0))
                        return drawable

                    }

                    // The focused point is a 4dp square in the color_66FFFFFF color with the same
                    // 2dp corners.
                    override fun makeFocusDrawable(): Drawable {

                        val drawable = GradientDrawable()
                        drawable.setColor(rollView.context.resources.getColor(R.color.color_66FFFFFF))
                        drawable.cornerRadius = DensityUtil.dip2px(context, 2.0).toFloat()
                        drawable.setSize(DensityUtil.dip2px(context, 4.0), DensityUtil.dip2px(context, 4.0))
                        return drawable

                    }

                })

                // The adapter is built with the list, and the block below sets the same list again
                // on this first call.
                val adapter = BannerAdapter(list, rollView.context)
                adapter.setCornerRadius(ScreenUtil.dip2px(8f))
                adapter.setOnBannerClickListener(listener)
                rollView.adapter = adapter

                rollView.setPlayDelay(playDelay)
                rollView.setAnimationDurtion(animationDuration)
            }

            (rollView.adapter as? BannerAdapter)?.apply {
                // The safe cast skips the update when the view holds an adapter of another type.
                setBanners(list)
                notifyDataSetChanged()
            }
        }
    }

}
