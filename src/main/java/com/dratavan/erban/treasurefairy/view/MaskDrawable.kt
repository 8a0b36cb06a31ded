/*
 * Wraps another drawable and draws it with a hole cut along a path. draw renders the inner
 * drawable into an offscreen layer, then paints the path with CLEAR so those pixels become
 * transparent. The path starts as a 100-pixel square at (100,100) and is replaced by setMaskPath.
 * An empty path skips the layer and draws the inner drawable directly.
 */
package com.dratavan.erban.treasurefairy.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable

/**
 *  通过 setMaskPath 的参数 Path 来注入镂空路径
 */
class MaskDrawable(private val innerDrawable: Drawable) : Drawable() {

    private var maskPath: Path = Path().apply {
        addRect(100f, 100f, 200f, 200f, Path.Direction.CW) // 默认镂空区域，可通过 setMaskPath(...) 修改
    }
    private val clearMode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    fun setMaskPath(srcPath: Path) {
        // The caller's Path object is kept rather than copied, so later edits to it appear on the
        // next draw. Nothing triggers a redraw here.
        this.maskPath = srcPath
    }

    override fun draw(canvas: Canvas) {
        // 将 bounds 传给内层 drawable
        innerDrawable.bounds = bounds

        // 若路径为空，直接绘制内层并返回
        if (maskPath.isEmpty) {
            innerDrawable.draw(canvas)
            return
        }

        // 在一个独立的图层中绘制内层图像，然后以 CLEAR 擦除 maskPath 区域来实现遮罩效果
        val save = canvas.saveLayer(0f, 0f, bounds.width().toFloat(), bounds.height().toFloat(), paint, Canvas.ALL_SAVE_FLAG)
        innerDrawable.draw(canvas)

        // CLEAR zeroes every layer pixel the path covers, whatever the paint colour. The xfermode
        // is reset right after so the shared paint draws normally next time.
        paint.xfermode = clearMode
        canvas.drawPath(maskPath, paint)
        paint.xfermode = null

        // Restoring composites the layer, hole included, back onto the canvas.
        canvas.restoreToCount(save)
    }

    /**
     * Reports TRANSLUCENT whenever a hole may be cut, because the cleared pixels are transparent.
     */
    override fun getOpacity(): Int = if (maskPath.isEmpty) innerDrawable.opacity else PixelFormat.TRANSLUCENT

    override fun setAlpha(alpha: Int) {
        innerDrawable.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        innerDrawable.colorFilter = colorFilter
    }

}
