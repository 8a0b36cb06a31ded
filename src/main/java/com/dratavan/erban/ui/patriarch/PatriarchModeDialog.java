/*
 * A dialog that inflates dialog_patriarch_mode, binds its views with ButterKnife and ignores taps
 * outside. It clears the window background so that only the layout's own shapes show.
 * onViewClicked picks the action from the id of the tapped view.
 */
package com.dratavan.erban.ui.patriarch;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratavan.erban.R;

/**
 * The teenager-mode prompt that PatriarchModeManager shows: "set" opens PatriarchModeActivity,
 * the close icon only dismisses.
 */
public class PatriarchModeDialog extends Dialog {

    TextView tvSetPm;
    ImageView ivClose;

    public PatriarchModeDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, or the window rejects
        // it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_patriarch_mode);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        }
    }

    /**
     * The set button opens the mode screen and then dismisses the dialog; the close icon only
     * dismisses; any other id is ignored.
     */
    void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_set_pm) {
            PatriarchModeActivity.launch(getContext());
            dismiss();
        } else if (id == R.id.iv_close) {
            dismiss();
        }
    }
}
