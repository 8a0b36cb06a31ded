/*
 * blur reads the whole bitmap into one int array, runs boxBlur over every row and then every
 * column three times, and writes the array back. boxBlur keeps running sums of alpha, red, green
 * and blue over a sliding window, so each pixel costs the same whatever the radius.
 */
package com.dratavan.erban.utils;

import android.graphics.Bitmap;

/**
 * Blurs a bitmap in memory: a box blur of the given radius, run three times across and down,
 * which comes close to a gaussian blur.
 */
public final class FastBlur {

    private FastBlur() {
    }

    public static Bitmap blur(Bitmap source, int radius, boolean canReuseInBitmap) {
        // The bitmap is blurred in place only when the caller allows it and it is mutable;
        // otherwise a mutable ARGB_8888 copy is blurred and the source is left as it was.
        Bitmap bitmap = canReuseInBitmap && source.isMutable() ? source : source.copy(Bitmap.Config.ARGB_8888, true);
        // A radius below 1 blurs nothing but still returns the copy when one was made.
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // Big enough for the longest row or column and reused for every line.
        int[] buffer = new int[Math.max(w, h)];
        for (int pass = 0; pass < 3; pass++) {
            for (int y = 0; y < h; y++) {
                boxBlur(pixels, y * w, 1, w, radius, buffer);
            }
            for (int x = 0; x < w; x++) {
                boxBlur(pixels, x, w, h, radius, buffer);
            }
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Averages each pixel of one row or column with its neighbours within the radius.
     */
    private static void boxBlur(int[] pixels, int start, int step, int length, int radius, int[] out) {
        long a = 0, r = 0, g = 0, b = 0;
        int count = 0;
        for (int i = 0; i <= radius && i < length; i++) {
            int p = pixels[start + i * step];
            a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
            count++;
        }
        // The window around i runs from i - radius to i + radius, cut at the ends, so count
        // shrinks there. With radius 1 and the values 0, 30, 60, 90, it starts at sum 30 over 2
        // and gives 15, then 30, 60 and 75. Each step drops the pixel leaving and adds the one
        // entering. Integer division rounds down.
        for (int i = 0; i < length; i++) {
            out[i] = (int) ((a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count));
            int leaving = i - radius;
            if (leaving >= 0) {
                int p = pixels[start + leaving * step];
                a -= p >>> 24; r -= (p >> 16) & 0xff; g -= (p >> 8) & 0xff; b -= p & 0xff;
                count--;
            }
            int entering = i + radius + 1;
            if (entering < length) {
                int p = pixels[start + entering * step];
                a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
                count++;
            }
        }
        // Written back only after the whole line, so every average reads unblurred values of this
        // line.
        for (int i = 0; i < length; i++) {
            pixels[start + i * step] = out[i];
        }
    }
}
