/*
 * A blocking loading dialog: neither the back key nor a touch outside dismisses it, so the code
 * that shows it must also dismiss it.
 */
package com.dratavan.erban.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDialog;

import com.dratavan.erban.R;

/**
 * 加载中对话框
 */
public class LoadingDialog extends AppCompatDialog {

	private Context context;
	private ImageView loadingIcon;

	public LoadingDialog(Context context) {
		super(context, R.style.ErbanUserInfoDialog);
		this.context = context;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_loading);
		setCancelable(false);
		setCanceledOnTouchOutside(false);

		loadingIcon = (ImageView) findViewById(R.id.iv_loading);

		// Loads the comm_loading animation and starts it on the icon once the content view exists.
		Animation anim = AnimationUtils.loadAnimation(context, R.anim.comm_loading);
		loadingIcon.setAnimation(anim);
		anim.start();
	}
}
