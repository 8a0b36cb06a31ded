/*
 * blur copies the bitmap into an input allocation and runs ScriptIntrinsicBlur into a second
 * allocation of the same type. It copies the result back into the same bitmap, which it returns.
 */
package com.dratavan.erban.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * Blurs a bitmap in place with the system's RenderScript blur (radius up to 25); throws
 * RSRuntimeException where RenderScript can't run.
 */
public final class RenderScriptBlur {

    private RenderScriptBlur() {
    }

    public static Bitmap blur(Context context, Bitmap bitmap, int radius) {
        RenderScript rs = null;
        try {
            rs = RenderScript.create(context);
            Allocation input = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            Allocation output = Allocation.createTyped(rs, input.getType());
            ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            blur.setInput(input);
            // Clamped to the range the intrinsic accepts: 40 becomes 25, and 0 becomes 1.
            blur.setRadius(Math.max(1, Math.min(radius, 25)));
            blur.forEach(output);
            output.copyTo(bitmap);
            return bitmap;
        } finally {
            // Runs in finally, so the RenderScript context is released whether the blur succeeds
            // or throws; rs stays null only if create itself failed.
            if (rs != null) {
                rs.destroy();
            }
        }
    }
}
