/*
 * Runs a repeating shrink-and-grow pulse over three avatar views from an inflated layout. The
 * first avatar scales in from zero once, at construction. While the view is attached, an Rx
 * interval ticks every five seconds on the main thread. Each tick scales out the first avatar at
 * once, the second after 500 ms and the third after 1000 ms, and each view grows back when its
 * scale-out ends. Detaching disposes the interval so no further ticks arrive; delays already
 * posted still run.
 */
package com.dratavan.erban.ui.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.dratavan.erban.R;
import com.dratavan.erban.databinding.LayoutFlickerAvatarBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * <p> 头像定时缩放闪烁
 */
public class FlickerAvatarView extends FrameLayout {
	private LayoutFlickerAvatarBinding binding;
	/**
	 * Interval subscription created on attach and kept so that detach can dispose it.
	 */
	private Disposable subscription;

	public FlickerAvatarView(@NonNull Context context) {
		this(context, null);
	}

	public FlickerAvatarView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_flicker_avatar, this, true);
		animateIn(binding.avatar1);
	}

	/**
	 * Scales both axes from 0 to 1 over 800 ms, so the view grows from its pivot to full size.
	 */
	private void animateIn(View view) {
		ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0, 1);
		scaleY.setDuration(800).start();
		scaleY.setInterpolator(new AccelerateInterpolator());
		ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0, 1);
		scaleX.setDuration(800).start();
		scaleX.setInterpolator(new AccelerateInterpolator());
	}

	/**
	 * Mirrors animateIn from 1 to 0. The listener sits only on the X animator, and its end grows
	 * the view back, so one call gives a full 1.6 s shrink-and-grow cycle.
	 */
	private void animateOut(View view) {
		ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1, 0);
		scaleY.setDuration(800).start();
		scaleY.setInterpolator(new AccelerateInterpolator());
		ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1, 0);
		scaleX.setDuration(800).start();
		scaleX.setInterpolator(new AccelerateInterpolator());
		scaleX.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				animateIn(view);
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}
		});
	}

	private void hideFirstAvatar() {
		animateOut(binding.avatar2);
	}

	private void hideSecondAvatar() {
		animateOut(binding.avatar3);
	}

	@SuppressLint("CheckResult")
	private void startFlicker(Long aLong) throws Exception {
		animateOut(binding.avatar1);
		// Staggers the other two avatars 500 ms apart. For a tick at t=0 the third avatar starts
		// shrinking at 1000 ms and finishes growing back near 2600 ms, well before the next tick
		// at 5 s.
		postDelayed(this::hideFirstAvatar, 500);
		postDelayed(this::hideSecondAvatar, 1000);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// interval emits its first tick after 5 s, not at once, and then every 5 s. observeOn
		// moves each tick onto the main thread because startFlicker starts view animations.
		subscription = Observable.interval(5, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(this::startFlicker);
	}

	@Override
	protected void onDetachedFromWindow() {
		if (subscription != null) {
			subscription.dispose();
		}
		super.onDetachedFromWindow();
	}
}
