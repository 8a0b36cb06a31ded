/*
 * Gives Java callers static methods that forward to Kotlin extension functions on ImageView,
 * AnimView and Context, plus one SVGA player for asset files. @JvmStatic lets Java call
 * ImageLoader.loadAvatar(...) without going through INSTANCE.
 */
package com.dratavan.erban.image

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.util.ScaleType

/**
 * 图片加载入口：Kotlin 与 Java 都以 ImageLoader.xxx(...) 调用，交给 ImageLoader.kt 的扩展函数完成
 */
object ImageLoader {

    @JvmStatic
    fun unwrapContext(context: Context): Context = com.dratavan.erban.image.unwrapContext(context)

    @JvmStatic
    fun isActivityDestroyed(context: Context): Boolean = context.isActivityDestroyed()

    @JvmStatic
    fun loadAvatar(view: ImageView, url: String?) = view.loadAvatar(url)

    /**
     * The context argument is not used; this does the same as the two-argument form, and loadImage
     * below ignores its context too.
     */
    @JvmStatic
    fun loadAvatar(context: Context, url: String?, view: ImageView) = view.loadAvatar(url)

    @JvmStatic
    fun loadImage(context: Context, view: ImageView, @DrawableRes resId: Int) = view.loadImage(resId)

    @JvmStatic
    @JvmOverloads
    fun loadImageUrl(view: ImageView, url: String?, radius: Float = 0f, @DrawableRes placeholder: Int = com.dratavan.erban.R.drawable.default_cover) =
        view.loadImageUrl(url, radius, placeholder)

    @JvmStatic
    fun load(view: ImageView, url: String?) = view.loadImageUrl(url)

    /** 圆角封面 */
    @JvmStatic
    fun loadImageWithRadius(view: ImageView, url: String?) = ImageLoader2.loadCoverRound(view.context, url, view)

    @JvmStatic
    fun playAnimFromUrl(view: AnimView, url: String, scaleType: ScaleType, onFailed: () -> Unit = {}) = view.playAnimFromUrl(url, scaleType, onFailed)

    /** 播放 assets 里的 svga */
    @JvmStatic
    fun playAssetSvga(view: SVGAImageView, name: String) {
        // The drawable is set before startAnimation so there is something to play; a decode
        // failure leaves the view as it was.
        SVGAParser.shareParser().decodeFromAssets(name, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                view.setImageDrawable(SVGADrawable(videoItem))
                view.startAnimation()
            }

            override fun onError() {
            }
        })
    }
}
