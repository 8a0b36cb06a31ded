// Stand-in for SuperTextView (com.coorchice.library): a TextView drawn on a rounded, filled and stroked
// background (layout attributes stv_corner, stv_solid, stv_stroke_width, stv_stroke_color; setSolid in code).
package com.coorchice.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dratavan.erban.R;

public class SuperTextView extends AppCompatTextView {

    private float corner;
    private int solid = Color.TRANSPARENT;
    private int strokeWidth;
    private int strokeColor = Color.TRANSPARENT;

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // Only these four attributes are read; SuperTextView itself also offers others, such
            // as per-corner switches, state drawables and shaders, which this stub ignores.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView);
            corner = a.getDimension(R.styleable.SuperTextView_stv_corner, 0);
            solid = a.getColor(R.styleable.SuperTextView_stv_solid, Color.TRANSPARENT);
            strokeWidth = a.getDimensionPixelSize(R.styleable.SuperTextView_stv_stroke_width, 0);
            strokeColor = a.getColor(R.styleable.SuperTextView_stv_stroke_color, Color.TRANSPARENT);
            boolean styled = a.hasValue(R.styleable.SuperTextView_stv_solid)
                    || a.hasValue(R.styleable.SuperTextView_stv_stroke_color);
            a.recycle();
            if (styled) {
                applyBackground();
            }
        }
    }

    /** Fills the background with this colour. */
    public SuperTextView setSolid(int color) {
        solid = color;
        applyBackground();
        return this;
    }

    private void applyBackground() {
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setCornerRadius(corner);
        background.setColor(solid);
        if (strokeWidth > 0) {
            background.setStroke(strokeWidth, strokeColor);
        }
        setBackground(background);
    }
}
