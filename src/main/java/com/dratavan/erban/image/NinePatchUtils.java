/*
 * Turns a bitmap with a one-pixel nine-patch style border into a NinePatchDrawable at runtime.
 * createPatchInfo scans the top row and left column for runs of opaque black pixels. It records
 * them as stretch ranges in the coordinates of the bitmap without its border. buildChunk
 * serializes those ranges into the chunk byte array NinePatchDrawable takes, and cropBorder strips
 * the border so the ranges line up with the drawn pixels. createNinePatchDrawable runs these steps
 * for a caller.
 */
package com.dratavan.erban.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * 创建九围绘制帮助类
 */
public class NinePatchUtils {
    /**
     * 根据顶边和左边的黑色像素解析横向和纵向拉伸区域
     *
     * @param bitmap 九宫图
     */
    public static PatchInfo createPatchInfo(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        List<Range> wList = new ArrayList<>();
        int startX = -1;
        // Skips the corner pixels at x=0 and x=w-1. Example: with width 10 and black at x=3..5,
        // startX becomes 2 at x=3, and x=6 closes the range start 2, end 5. That covers cropped
        // columns 2 to 4, with end exclusive.
        for (int x = 1; x < w - 1; x++) {
            int pixel = bitmap.getPixel(x, 0);
            int a = Color.alpha(pixel);
            int r = Color.red(pixel);
            int g = Color.green(pixel);
            int b = Color.blue(pixel);

            // Only fully opaque pure black counts; any other colour, including translucent black,
            // ends a run.
            if (a == 255 && r == 0 && g == 0 && b == 0) {
                //黑色像素
                if (startX == -1) {
                    startX = x - 1;//减去绘制边框
                }
            } else {
                //遇到终点
                if (startX != -1) {
                    Range range = new Range();
                    range.start = startX;
                    range.end = x - 1;//减去绘制边框
                    wList.add(range);

                    startX = -1;
                }
            }
        }
        // A run still open at the last inner pixel closes at w-2, which equals the cropped width,
        // keeping end exclusive.
        if (startX != -1) {
            Range range = new Range();
            range.start = startX;
            range.end = w - 2;
            wList.add(range);
        }

        List<Range> hList = new ArrayList<>();
        int startY = -1;
        // Same scan down the left column, producing the vertical ranges.
        for (int y = 1; y < h - 1; y++) {
            int pixel = bitmap.getPixel(0, y);
            int a = Color.alpha(pixel);
            int r = Color.red(pixel);
            int g = Color.green(pixel);
            int b = Color.blue(pixel);

            if (a == 255 && r == 0 && g == 0 && b == 0) {
                //黑色像素
                if (startY == -1) {
                    startY = y - 1;//减去绘制边框
                }
            } else {
                //遇到终点
                if (startY != -1) {
                    Range range = new Range();
                    range.start = startY;
                    range.end = y - 1;//减去绘制边框
                    hList.add(range);

                    startY = -1;
                }
            }
        }

        if (startY != -1) {
            Range range = new Range();
            range.start = startY;
            range.end = h - 2;
            hList.add(range);
        }

        // The right and bottom border pixels are never read, so no content padding is derived.
        PatchInfo patchInfo = new PatchInfo();
        patchInfo.xRanges = wList;
        patchInfo.yRanges = hList;

        return patchInfo;
    }

    public static class Range {
        public int start;
        public int end;
    }

    public static class PatchInfo {
        public List<Range> xRanges;
        public List<Range> yRanges;
    }

    /**
     * The bitmap needs at least 3x3 pixels. For smaller sizes, cropBorder asks for a zero or
     * negative size and Bitmap.createBitmap throws IllegalArgumentException. The ranges are read
     * from the uncropped bitmap before cropping.
     */
    public static NinePatchDrawable createNinePatchDrawable(Resources resources, Bitmap bitmap) {
        PatchInfo patchInfo = createPatchInfo(bitmap);
        return buildDrawable(resources
                , cropBorder(bitmap)
                , patchInfo.xRanges
                , patchInfo.yRanges
                , null);
    }

    public static NinePatchDrawable buildDrawable(Resources resources,
                                                  Bitmap bitmap,
                                                  List<Range> wList,
                                                  List<Range> hList,
                                                  String srcName) {
        // Padding is an empty Rect, and srcName is passed through; createNinePatchDrawable gives
        // null.
        ByteBuffer buffer = buildChunk(wList, hList);
        return new NinePatchDrawable(resources, bitmap, buffer.array(), new Rect(), srcName);
    }

    /**
     * 生成九宫图 chunk 数据：
     * 4 个字节头 + 7 个 int，随后是 x、y 拉伸区间，最后是 9 个颜色值
     */
    private static ByteBuffer buildChunk(List<Range> xRanges, List<Range> yRanges) {
        // 4 header bytes plus 7 ints make the 8 + 4*6 = 32 bytes, followed by 8 bytes per x range
        // and per y range, then 9 ints. One x range and one y range need 32 + 8 + 8 + 36 = 84
        // bytes. Values are written in the device's native byte order.
        ByteBuffer buffer = ByteBuffer.allocate(8 + 4 * 6 + xRanges.size() * 2 * 4 + yRanges.size() * 2 * 4 + 9 * 4)
                .order(ByteOrder.nativeOrder());

        buffer.put((byte) 0x01);
        // The div counts are twice the range count, because each range contributes a start and an
        // end; they are stored as single bytes.
        buffer.put((byte) (xRanges.size() * 2));
        buffer.put((byte) (yRanges.size() * 2));
        buffer.put((byte) 9);

        // Seven zero ints fill the rest of the header that the allocation reserves.
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0);


        //xDivs start - end
        for (Range r : xRanges) {
            buffer.putInt(r.start);
            buffer.putInt(r.end);
        }
        //yDivs start - end
        for (Range r : yRanges) {
            buffer.putInt(r.start);
            buffer.putInt(r.end);
        }

        //9个颜色值
        buffer.putInt(1);
        buffer.putInt(1);
        buffer.putInt(1);
        buffer.putInt(1);
        buffer.putInt(1);
        buffer.putInt(1);
        buffer.putInt(1);
        buffer.putInt(1);
        buffer.putInt(1);

        return buffer;
    }

    /**
     * 去掉边框
     */
    public static Bitmap cropBorder(Bitmap src) {

        // Drops the one-pixel frame on every side, e.g. 12x10 becomes 10x8 starting at (1,1).
        return Bitmap.createBitmap(src, 1, 1, src.getWidth() - 2, src.getHeight() - 2);

    }
}
