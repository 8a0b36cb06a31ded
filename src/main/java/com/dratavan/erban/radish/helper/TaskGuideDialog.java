/*
 * Shows a task guide picture in a custom ConfirmDialog whose cancel button dismisses it. Each show
 * inflates a fresh view into the same dialog instance.
 */
package com.dratavan.erban.radish.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.image.ImageLoader2;

public class TaskGuideDialog {

    private Context context;
    private ConfirmDialog dialog;

    public TaskGuideDialog(Context ctx) {
        this.context = ctx;
        dialog = new ConfirmDialog(ctx);
    }

    public void show(String pic) {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_task, null);

        ImageView ivTaskGuide = v.findViewById(R.id.iv_task_guide);
        // The image load is skipped if the layout has no guide image view, whereas btn_cancel is
        // used without a check.
        if (ivTaskGuide != null) {
            ImageLoader2.loadImageIfAlive(context, pic, ivTaskGuide);
        }

        TextView cancel = v.findViewById(R.id.btn_cancel);
        cancel.setOnClickListener(this::onCancelClick);

        dialog.showCustomViewDialog(v);
    }

    private void onCancelClick(View v) {
        dialog.dismissDialog();
    }
}
