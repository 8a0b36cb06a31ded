/*
 * Image view that plays a looping frame animation, either living_icon_animation or the drawable
 * named by its styled attribute. Playback follows the window: attaching starts it and detaching
 * stops it. The started and attached flags keep startAnimation from restarting a running drawable
 * or starting one while detached.
 */
package com.dratavan.erban.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.magicindicator.util.DensityUtil;

public class LivingIconView extends AppCompatImageView {
	private int drawableRes;
	private int color = Color.RED;
	private AnimationDrawable drawable;
	private volatile boolean started = false;
	private volatile boolean attached = false;

	public LivingIconView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LivingIconView);
		// Reads index 0 of the styleable. The resource must be an animation list, because setup
		// casts it to AnimationDrawable.
		drawableRes = typedArray.getResourceId(0, R.drawable.living_icon_animation);
		typedArray.recycle();
		setup(context);
	}

	private void setup(Context context) {
		drawable = (AnimationDrawable) context.getResources().getDrawable(drawableRes);
		// Loops forever instead of stopping on the last frame.
		drawable.setOneShot(false);
		setScaleType(ScaleType.FIT_CENTER);
		setImageDrawable(drawable);
		// A 9 dp square, converted to pixels for the screen density.
		int size = DensityUtil.dip2px(context, 9);
		setLayoutParams(new ViewGroup.LayoutParams(size, size));
	}

	public void startAnimation() {
		if (!started && attached && drawable != null) {
			started = true;
			drawable.start();
		}
	}

	/**
	 * Stops the animation even while detached. A later attach starts it again because started has
	 * been cleared.
	 */
	public void stopAnimation() {
		started = false;
		if (drawable != null) {
			drawable.stop();
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		attached = true;
		if (!started && drawable != null) {
			started = true;
			drawable.start();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		attached = false;
		if (drawable != null) {
			drawable.stop();
		}
		started = false;
	}

	public void setColor(int color) {
		this.color = color;
	}
}
