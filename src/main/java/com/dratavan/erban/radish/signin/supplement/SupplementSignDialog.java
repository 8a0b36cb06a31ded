/*
 * Shows a "补签成功" result dialog built from a custom layout, with a content line naming the prize
 * when one is given. The caller can pass a ConfirmDialog to reuse, or null to have one created for
 * this call.
 */
package com.dratavan.erban.radish.signin.supplement;

import android.content.Context;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.utils.SpanTextBuilder;

public class SupplementSignDialog {

    public static void showSupplementSignSuccess(Context context, ConfirmDialog dialog, String prizeInfo) {
        // A null dialog is replaced by a new ConfirmDialog on the given context, so callers
        // without a dialog can still use this method.
        if (dialog == null) {
            dialog = new ConfirmDialog(context);
        }
        ConfirmDialog finalDialog = dialog;

        View v = View.inflate(context, R.layout.dialog_supplement_sign_success, null);
        TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
        tvTitle.setText("补签成功");

        TextView tvContent = (TextView) v.findViewById(R.id.tv_content);
        // With prizeInfo null or empty the content line is hidden. Otherwise it reads "获得 "
        // followed by prizeInfo in appColor.
        if (!TextUtils.isEmpty(prizeInfo)) {
            tvContent.setVisibility(View.VISIBLE);
            SpanTextBuilder builder = new SpanTextBuilder();
            builder.append("获得 ")
                    .appendSpan(prizeInfo, new ForegroundColorSpan(context.getResources().getColor(R.color.appColor)));
            tvContent.setText(builder.build());
        } else {
            tvContent.setVisibility(View.GONE);
        }

        finalDialog.showCustomViewDialog(v, "确定",null, true, null);
    }

}
