/*
 * Draws several images in one centred horizontal row inside a width-by-height box, with each image
 * overlapping the one before it. All images are loaded through Glide at one size worked out from
 * the first file, and the constructor waits for each load. With fewer than two paths nothing is
 * loaded, and cells and paint stay null.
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

public class OverlapImageDrawable extends Drawable {
    private int width;
    private int height;
    private List<String> paths;
    private Paint paint;
    private List<Cell> cells;
    private int offsetX;
    private int offsetY;
    private Context context;
    private float overlap;

    OverlapImageDrawable(Context context, List<String> paths, int width, int height) {
        this.paths = paths;
        this.width = width;
        this.height = height;
        this.context = context;
        if (paths.size() > 1) {
            loadBitmaps();
        }
    }

    /**
     * Each cell starts overlap x bitmap width after the previous one. Example: overlap 0.5 and 40
     * px bitmaps put the cells at 0, 20 and 40.
     */
    private Rect cellRect(Bitmap bitmap, int index) {

        Rect result = new Rect();

        result.left = (int)(index * overlap * bitmap.getWidth());
        result.top = 0;
        result.right = bitmap.getWidth() + result.left;
        result.bottom = bitmap.getHeight();

        return result;

    }

    private void loadBitmaps() {
        cells = new ArrayList<>();
        int size = paths.size();

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(paths.get(0), options);
        int defaultHeight = DensityUtil.dip2px(context, 35);

        // Height is capped at 35 dp and never enlarged, and width follows in proportion. Example:
        // a 200 x 100 file with a 70 px cap gives h 70, scale 0.7 and a target width of 140.
        int h = defaultHeight > options.outHeight ? options.outHeight : defaultHeight;

        float scale = h / (options.outHeight + 0f);

        int targetWidth = (int)(options.outWidth * scale);

        overlap = 0.5f;

        // 算要是width较大,就需要平分
        if((size + 1) / 2f * targetWidth > width){
            // Makes the row fit exactly by splitting the space left after one full image into size
            // - 1 steps, with integer division before the float conversion. Example: width 200,
            // target 60 and 7 images give 4 x 60 = 240, which is too wide, so the step is 140 / 6
            // = 23 and overlap is 23 / 60.
            overlap =((width - targetWidth)/(size - 1) + 0f)/targetWidth;
        }

        // Every image is requested at the size worked out from the first file.
        for (int i = 0; i < size; i++) {
            Future<Bitmap> future = GlideApp.with(context)
                    .asBitmap()
                    .dontAnimate()
                    .dontTransform()
                    .override(targetWidth, h)
                    .load(paths.get(i))
                    .submit();

            Bitmap bitmap = null;

            try {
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
        // Centres a row of width (1 + (size - 1) x overlap) x target width, counted from the
        // number of paths rather than the cells loaded. Example: width 200 and three 60 px images
        // at 0.5 give a 120 px row and offsetX 40.
        offsetX = (int)((width - (1 + (size - 1) * (overlap)) * targetWidth)/2f);
        offsetY = (height - h) / 2;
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

    private class Cell {
        private Bitmap bitmap;
        private Rect rect;

        Cell(Bitmap bitmap, Rect rect) {
            this.bitmap = bitmap;
            this.rect = rect;
        }
    }
}
