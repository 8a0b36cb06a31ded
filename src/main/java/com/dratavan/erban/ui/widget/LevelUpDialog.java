/*
 * An activity shown as a level-up dialog. start() packs a name and a boolean flag into the intent.
 * init reads them back into the binding and wires the primary text to close the screen.
 */
package com.dratavan.erban.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseBindingActivity;
import com.dratavan.erban.databinding.DialogLevelUpBinding;
import com.dratavan.xchat_android_library.annotation.ViewLayout;

@ViewLayout(R.layout.dialog_level_up)
public class LevelUpDialog extends BaseBindingActivity<DialogLevelUpBinding> {

	private void onCloseClicked(View v) {
		finish();
	}

	@Override
	protected void init() {
		mBinding.primaryText.setOnClickListener(this::onCloseClicked);
		// Defaults to true when the extra is missing, and is passed to the binding's charm
		// variable.
		boolean isExper = getIntent().getBooleanExtra("isExper", true);
		mBinding.setCharm(isExper);
		mBinding.secondaryText.setText(getIntent().getStringExtra("name"));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window feature and fullscreen flags are set before super.onCreate because
		// requestWindowFeature must come before any content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
	}

	public static void start(Context context, String name, boolean isExper) {
		Intent intent = new Intent(context, LevelUpDialog.class);
		// NEW_TASK lets callers start this screen from a non-activity context.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("name", name);
		intent.putExtra("isExper", isExper);
		context.startActivity(intent);
	}
}
