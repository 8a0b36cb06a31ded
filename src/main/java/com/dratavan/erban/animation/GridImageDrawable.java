/*
 * Arranges up to five images in a centred grid inside a width-by-height box. The constructor calls
 * loadCells, which reads each file's size, works out a target size capped at 28 dp wide, loads the
 * bitmap through Glide and waits for it, so construction blocks the calling thread. cellRect
 * places each loaded bitmap by its index and the total image count, and draw paints every cell at
 * its place plus a shared centring offset. Images that fail to load are left out.
 */
package com.dratavan.erban.animation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.nim.uikit.support.glide.GlideApp;
import com.dratavan.erban.ui.widget.magicindicator.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

public class GridImageDrawable extends Drawable {
    private int width;
    private int height;
    private List<String> paths;
    private Paint paint;
    private List<Cell> cells;
    private int offsetX;
    private int offsetY;
    private Context context;

    /**
     * An empty path list skips loading and leaves cells and paint null.
     */
    GridImageDrawable(Context context, List<String> paths, int width, int height) {
        this.paths = paths;
        this.width = width;
        this.height = height;
        this.context = context;
        if (paths.size() > 0) {
            loadCells();
        }
    }

    /**
     * Cell size is the bitmap's own size. With 2 images they sit side by side. With 3, one sits on
     * top, shifted half a cell right, above two. With 4 they form two by two. With 5, two sit on
     * top, shifted half a cell, above three. Any other count gets an empty rect at the origin.
     * Example with 30 px cells and 3 images: index 0 is at (15, 0), index 1 at (0, 30) and index 2
     * at (30, 30).
     */
    private Rect cellRect(Bitmap bitmap, int index) {
        int size = paths.size();
        Rect result = new Rect();
        switch (size) {
            case 1: {
                result.left = 0;
                result.top = 0;
                result.right = bitmap.getWidth();
                result.bottom = bitmap.getHeight();
                break;
            }
            case 2: {
                result.left = index * bitmap.getWidth();
                result.top = 0;
                result.right = bitmap.getWidth() + result.left;
                result.bottom = bitmap.getHeight();
                break;
            }
            case 3: {
                if (index == 0) {
                    result.left = bitmap.getWidth() / 2;
                    result.top = 0;
                    result.right = bitmap.getWidth() + result.left;
                    result.bottom = bitmap.getHeight();
                } else {
                    result.left = (index - 1) * bitmap.getWidth();
                    result.top = bitmap.getHeight();
                    result.right = bitmap.getWidth() + result.left;
                    result.bottom = bitmap.getHeight() + result.top;
                }
                break;
            }
            case 4: {
                if (index < 2) {
                    result.left = index * bitmap.getWidth();
                    result.top = 0;
                    result.right = bitmap.getWidth() + result.left;
                    result.bottom = bitmap.getHeight();
                } else {
                    result.left = (index - 2) * bitmap.getWidth();
                    result.top = bitmap.getHeight();
                    result.right = bitmap.getWidth() + result.left;
                    result.bottom = bitmap.getHeight() + result.top;
                }
                break;
            }
            case 5: {
                if (index < 2) {
                    result.left = index * bitmap.getWidth() + bitmap.getWidth() / 2;
                    result.top = 0;
                    result.right = bitmap.getWidth() + result.left;
                    result.bottom = bitmap.getHeight();
                } else {
                    result.left = (index - 2) * bitmap.getWidth();
                    result.top = bitmap.getHeight();
                    result.right = bitmap.getWidth() + result.left;
                    result.bottom = bitmap.getHeight() + result.top;
                }
                break;
            }
        }
        return result;
    }

    private void loadCells() {
        cells = new ArrayList<>();
        int size = paths.size();
        // Counts by size: 1 image gives 1 and 1, 2 give 1 and 2, 3 give 2 and 2, 4 or 5 give 2 and
        // 3, and six or more give 3 and 3.
        int xLineCount = size < 3 ? 1 : size < 6 ? 2 : 3;
        int yLineCount = size <= 3 ? size == 1 ? 1 : 2 : 3;
        int maxLineCount = Math.max(xLineCount, yLineCount);

        BitmapFactory.Options options = new BitmapFactory.Options();
        for (int i = 0; i < size; i++) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(paths.get(i), options);
            float scale = 1f;
            // Scale is taken against the dimension whose count is larger, or xLineCount on a tie,
            // so each image fills its share of the box. Example: 4 images, a file 200 px high and
            // a box 100 px high give counts 2 and 3, so scale = 2 x 3 = 6 and a 200 px wide file
            // targets 200 / 6 = 33.
            if (maxLineCount == xLineCount) {
                float realPercent = options.outWidth / (width + 0f);
                scale = realPercent * xLineCount;
            } else if (maxLineCount == yLineCount) {
                float realPercent = options.outHeight / (height + 0f);
                scale = realPercent * yLineCount;
            }
            int targetWidth = (int) (options.outWidth / scale);

            // Width is capped at 28 dp. When the target is over the cap, scale grows by the same
            // ratio so the height requested below shrinks with it. Example: a target of 60 against
            // a 56 px cap multiplies scale by 60/56.
            int max = DensityUtil.dip2px(context, 28);

            if(targetWidth>max){
                float realPercent = targetWidth / (max + 0f);
                scale = scale * realPercent;
            }

            Future<Bitmap> future = GlideApp.with(context)
                    .asBitmap()
                    .dontAnimate()
                    .dontTransform()
                    .override(targetWidth > max ? max : targetWidth, (int) (options.outHeight / scale))
                    .load(paths.get(i))
                    .submit();

            Bitmap bitmap = null;

            try {
                // get blocks until Glide finishes, and any failure is printed while the bitmap
                // stays null.
                bitmap = future.get();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A failed load leaves bitmap null, so that cell is skipped.
            if (bitmap == null) {
                continue;
            }
            Cell cell = new Cell(bitmap, cellRect(bitmap, i));
            cells.add(cell);
        }
        // The grid is centred using the first cell's size, counting the drawn columns across and
        // xLineCount down; when no image loaded there is no cell to draw or centre.
        if (!cells.isEmpty()) {
            offsetX = (width - (size == 4 ? 2 : yLineCount) * cells.get(0).bitmap.getWidth()) / 2;
            // Example: width 200 with four 40 px cells gives offsetX (200 - 80) / 2 = 60.
            offsetY = (height - xLineCount * cells.get(0).bitmap.getHeight()) / 2;
        }
        // Paint is created only here, so it exists only when loadCells ran.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        for (int i = 0; i < cells.size(); i++) {
            canvas.drawBitmap(cells.get(i).bitmap,
                    offsetX + cells.get(i).rect.left,
                    offsetY + cells.get(i).rect.top,
                    paint);
        }
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Holds a loaded bitmap and its place relative to the grid offset; draw reads only the rect's
     * left and top.
     */
    private class Cell {
        private Bitmap bitmap;
        private Rect rect;

        Cell(Bitmap bitmap, Rect rect) {
            this.bitmap = bitmap;
            this.rect = rect;
        }
    }
}
