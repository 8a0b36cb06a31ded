/*
 * Base for heart animations. It holds a shared HeartAnimConfig and a Random. The nested config
 * class builds its values from HeartLayout styleable attributes, falling back to resource defaults
 * for each attribute that is not set.
 */
package com.dratavan.xchat_android_library.anim;

import android.content.res.Resources;
import android.content.res.TypedArray;

import com.dratavan.xchat_android_library.R;

import java.util.Random;

public abstract class HeartAnimation {

    private final Random random;
    /**
     * Protected so subclasses read the same config passed to the constructor.
     */
    protected final HeartAnimConfig config;

    public HeartAnimation(HeartAnimConfig config) {
        this.config = config;
        this.random = new Random();
    }

    public static class HeartAnimConfig {
        public int initX; // 初始化X坐标
        public int initY; // 初始化Y坐标
        public int xRand; // 贝塞尔曲线上的点需要的 xRand
        public int animLength; // 心型飞行距离
        public int lengthRand; // 心型飞行距离的随即数范围
        public int xPointFactor; // 贝塞尔曲线控制点的 x 距离系数
        public int bezierFactor; // 贝塞尔曲线系数
        public int width; // 爱心图片的宽
        public int height; // 爱心图片的高
        public int duration; // 爱心动画时长

        /**
         * Does not recycle arr, so the caller keeps ownership of it.
         */
        public static HeartAnimConfig fromTypedArray(TypedArray arr) {
            HeartAnimConfig config = new HeartAnimConfig();
            Resources resources = arr.getResources();
            // getDimension returns float pixels and the cast truncates, e.g. 12.7 becomes 12. The
            // fallback is already a whole pixel offset.
            config.initX = (int) arr.getDimension(R.styleable.HeartLayout_initX,
                resources.getDimensionPixelOffset(R.dimen.heart_anim_init_x));
            config.initY = (int) arr.getDimension(R.styleable.HeartLayout_initY,
                resources.getDimensionPixelOffset(R.dimen.heart_anim_init_y));
            config.xRand = (int) arr.getDimension(R.styleable.HeartLayout_xRand,
                resources.getDimensionPixelOffset(R.dimen.heart_anim_bezier_x_rand));
            config.animLength = (int) arr.getDimension(R.styleable.HeartLayout_animLength,
                resources.getDimensionPixelOffset(R.dimen.heart_anim_length));
            config.lengthRand = (int) arr.getDimension(R.styleable.HeartLayout_animLengthRand,
                resources.getDimensionPixelOffset(R.dimen.heart_anim_length_rand));
            // Read as a plain integer, with no density conversion, unlike the dimension fields.
            config.bezierFactor = arr.getInteger(R.styleable.HeartLayout_bezierFactor,
                resources.getInteger(R.integer.heart_anim_bezier_factor));
            // Read as a dimension, so the value is scaled to pixels even though the field is named
            // a factor.
            config.xPointFactor = (int) arr.getDimension(R.styleable.HeartLayout_xPointFactor,
                resources.getDimensionPixelOffset(R.dimen.heart_anim_x_point_factor));
            config.width = (int) arr.getDimension(R.styleable.HeartLayout_heart_width,
                resources.getDimensionPixelOffset(R.dimen.heart_size_width));
            config.height = (int) arr.getDimension(R.styleable.HeartLayout_heart_height,
                resources.getDimensionPixelOffset(R.dimen.heart_size_height));
            // Also a plain integer, taken from the anim_duration resource when unset.
            config.duration = arr.getInteger(R.styleable.HeartLayout_anim_duration,
                resources.getInteger(R.integer.anim_duration));
            return config;
        }
    }
}
