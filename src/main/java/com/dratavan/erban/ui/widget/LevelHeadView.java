/*
 * Shows a ranking entry made of a circular avatar, a pay count and a trophy for the top three
 * levels. The three views come from a binding inflated into this layout, and each setter updates
 * one of them. Images load through Glide, with a fallback image when a load fails.
 */
package com.dratavan.erban.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.nim.uikit.support.glide.GlideApp;
import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;
import com.dratavan.erban.databinding.LayoutLevelHeadBinding;

public class LevelHeadView extends RelativeLayout {


	private CircleImageView avatarView;
	private TextView payCountView;
	private ImageView trophyView;
	private Context context;

	public LevelHeadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutLevelHeadBinding binding = LayoutLevelHeadBinding.inflate(LayoutInflater.from(context), this, true);
		avatarView = binding.headImage;
		payCountView = binding.payCountText;
		trophyView = binding.trophyIcon;
	}

	/**
	 * A failed load shows icon_plus_big instead of the avatar.
	 */
	public void setCivAvatar(String url) {
		GlideApp.with(context).load(url)
				.error(R.drawable.icon_plus_big)
				.into(avatarView);
	}

	public void setPayCount(int payCount) {
		payCountView.setText(String.valueOf(payCount));
	}

	/**
	 * Only levels 1, 2 and 3 map to a trophy drawable. Any other level leaves the view's current
	 * image untouched.
	 */
	public void setTrophyLevel(int level) {
		switch (level) {
			case 1:
				GlideApp.with(context).load(R.drawable.icon_first)
						.error(R.drawable.icon_plus_big)
						.into(trophyView);
				break;
			case 2:
				GlideApp.with(context).load(R.drawable.icon_second)
						.error(R.drawable.icon_plus_big)
						.into(trophyView);
				break;
			case 3:
				GlideApp.with(context).load(R.drawable.icon_third)
						.error(R.drawable.icon_plus_big)
						.into(trophyView);
				break;
			default:
				break;
		}
	}
}
