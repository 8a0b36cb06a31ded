package com.dratavan.erban.extension.util

import android.widget.ImageView
import com.dratavan.erban.image.GlideImageHelper

/** Loads [url] into [view] with the app's default image options. */
fun loadImageDefault(view: ImageView, url: String?) = GlideImageHelper.loadImageDefault(view, url)
