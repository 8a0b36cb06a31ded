/*
 * Extension helpers that load images and avatars into views and play animation files, using Glide
 * and SVGAParser. Each Glide helper first calls isActivityDestroyed, which uses unwrapContext to
 * find an Activity, and returns early if that Activity is destroyed. The static image helpers
 * share one chain: no animation, the same drawable for placeholder and error, and an optional
 * center crop with rounded corners. Animation files are downloaded as a File and then handed to
 * AnimView.
 */
package com.dratavan.erban.image

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.util.Util
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.netease.nim.uikit.support.glide.GlideApp
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.opensource.svgaplayer.SVGADrawable
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.util.ScaleType

import com.dratavan.erban.R

import java.io.File
import java.net.MalformedURLException
import java.net.URL

// Unwraps ContextWrappers down to the Activity, only on the main thread
internal fun unwrapContext(context: Context): Context {
    // Off the main thread the context is returned as given, without any unwrapping.
    if (!Util.isOnMainThread()) {
        return context
    }
    // An Application is returned unchanged, and isActivityDestroyed then treats it as not
    // destroyed.
    if (context !is Application) {
        if (context is FragmentActivity) {
            return context
        }
        if (context is Activity) {
            return context
        }
        // Recurses into the base context. For example, a ContextThemeWrapper around an Activity
        // resolves to that Activity in one step. A wrapper whose base has no application context
        // stops here and is returned itself.
        if (context is ContextWrapper && context.baseContext.applicationContext != null) {
            return unwrapContext(context.baseContext)
        }
    }
    return context
}

internal fun Context.isActivityDestroyed(): Boolean {
    val context = unwrapContext(this)
    val activity = if (context is Activity) context else null
    // A context that does not resolve to an Activity gives null here, so it counts as not
    // destroyed.
    return activity?.isDestroyed == true
}

fun ImageView.loadImage(
    @DrawableRes resId: Int,
    radius: Float = 0f,
    @DrawableRes placeholder: Int = R.drawable.default_cover,
) {
    if (context.isActivityDestroyed()) {
        return
    }
    GlideApp.with(this.context)
        .load(resId)
        .dontAnimate()
        .placeholder(placeholder)
        .error(placeholder)
        .also {
            // A radius of 0 leaves the image untransformed. Any other value is passed through
            // ScreenUtil.dip2px and applied as rounded corners after a center crop.
            if (radius != 0f) {
                it.transform(CenterCrop(), RoundedCorners(ScreenUtil.dip2px(radius)))
            }
        }
        .into(this)
}

fun ImageView.loadImageUrl(
    url: String?,
    @Dimension(unit = Dimension.DP) radius: Float = 0f,
    @DrawableRes placeholder: Int = R.drawable.default_cover,
) {
    if (context.isActivityDestroyed()) {
        return
    }
    // A null or empty url shows the placeholder resource itself through loadImage, without the
    // requested radius.
    if (url.isNullOrEmpty()) {
        loadImage(placeholder)
        return
    }
    GlideApp.with(this.context)
        .load(url)
        .dontAnimate()
        .placeholder(placeholder)
        .error(placeholder)
        .also {
            if (radius != 0f) {
                it.transform(CenterCrop(), RoundedCorners(ScreenUtil.dip2px(radius)))
            }
        }
        .into(this)
}

fun AnimView.playAnimFromUrl(url: String, scaleType: ScaleType = ScaleType.CENTER_CROP, onFailed: () -> Unit = {}) {
    if (context.isActivityDestroyed()) {
        return
    }
    // asFile fetches the animation as a local file, and dontTransform keeps Glide from changing
    // it. Playback starts only in onResourceReady, once the file is ready.
    GlideApp.with(this).asFile().dontTransform().load(url).into(object : CustomTarget<File>() {
        override fun onLoadCleared(placeholder: Drawable?) {
        }

        override fun onResourceReady(resource: File, transition: Transition<in File>?) {
            // The scale type is set before startPlay so the first frame already uses it.
            setScaleType(scaleType)
            startPlay(resource)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
            // onFailed runs after the default failure handling, giving callers a hook to react.
            onFailed()
        }
    })
}

/**
 * 加载图片 资源
 */
fun ImageView.loadAvatar(url: String?) {
    if (context.isActivityDestroyed()) {
        return
    }
    // The url is passed to Glide even when it is null. The placeholder and error both use
    // default_avatar, and every result is cropped to a circle.
    GlideApp.with(this.context).load(url)
        .dontAnimate()
        .placeholder(R.drawable.default_avatar)
        .error(R.drawable.default_avatar)
        .transform(CenterCrop(), CircleCrop())
        .into(this)
}

fun AnimView.playAnim(url: String) {
    playAnimFromUrl(url)
}

fun SVGAImageView.playSvgaFromUrl(name: String) {
    try {
        val parser = SVGAParser.shareParser()
        // An invalid name makes URL throw MalformedURLException, which is caught below, so no
        // animation starts. Parse errors reach the empty onError and also start nothing.
        parser.decodeFromURL(URL(name), object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                val drawable = SVGADrawable(videoItem)
                // The decoded video is set as the view's drawable before startAnimation is called,
                // so the animation plays the new content.
                this@playSvgaFromUrl.setImageDrawable(drawable)
                this@playSvgaFromUrl.startAnimation()
            }

            override fun onError() {
            }

        })
    } catch (e: MalformedURLException) {
    }

}

/**
 * Plain-function form of loadImageUrl that uses the default radius and placeholder.
 */
fun loadImageUrl(imageView: ImageView, url: String?) = imageView.loadImageUrl(url)
