/*
 * Shows a modal notice of an updated agreement, filling the title and body from a ProtocolInfo
 * and, when the link text occurs in the body, making that part colored and tappable to open the
 * link URL in CommonWebViewActivity. The dialog cannot be cancelled by back or an outside tap, so
 * it closes only through its two buttons. Confirm records the protocol version in shared
 * preferences and dismisses; cancel dismisses and finishes the host Activity.
 */
package com.dratavan.erban.home.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseSdDialog;
import com.dratavan.erban.common.widget.ColorClickableSpan;
import com.dratavan.erban.ui.webview.CommonWebViewActivity;
import com.dratavan.erban.ui.widget.magicindicator.util.DensityUtil;
import com.dratavan.xchat_android_core.user.bean.ProtocolInfo;
import com.dratavan.xchat_android_core.utils.SharedPreferenceUtils;

public class ProtocolUpdateDialog extends BaseSdDialog {


    @NonNull
    private final ProtocolInfo protocol;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_content)
    TextView tvContent;

    public ProtocolUpdateDialog(Context context, @NonNull ProtocolInfo protocol) {
        super(context);
        this.protocol = protocol;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_protocol_update);
        ButterKnife.bind(this);

        // With both of these off, back presses and taps outside do nothing, so onViewClicked is
        // the only way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        if (window != null) {
            // A fully transparent window background lets only the layout's own drawing show around
            // the content.
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            WindowManager.LayoutParams params = window.getAttributes();
            // Fixed width of 300dp in pixels, height sized to the content, centered, with the
            // screen behind dimmed to half.
            params.width = DensityUtil.dip2px(getContext(), 300);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.dimAmount = 0.5f;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }

        tvContent.setText(protocol.getContent());
        tvTitle.setText(protocol.getTitle());

        String linkText = protocol.getLinkText();
        // When the link text is missing or does not appear in the content, the plain text set
        // above is kept.
        int index = (linkText == null || protocol.getContent() == null)
                ? -1 : protocol.getContent().indexOf(linkText);

        // Only the first occurrence is styled. Example: content "Read the User Agreement" with
        // link text "User Agreement" gives index 9, so both spans cover characters 9 up to 23.
        if (index >= 0) {
            SpannableString span = new SpannableString(protocol.getContent());
            span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.context, R.color.color_7154EE)), index, index + linkText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            span.setSpan(new ColorClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    CommonWebViewActivity.start(getContext(), protocol.getLinkUrl());
                }
            }, index, index + linkText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvContent.setText(span);
            // Without LinkMovementMethod the TextView does not pass taps to the clickable span, so
            // the link would show colored but do nothing.
            tvContent.setMovementMethod(new LinkMovementMethod());
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // The cast requires the dialog to have been built with an Activity context;
                // cancelling closes that whole screen.
                dismiss();
                ((Activity) context).finish();
                break;
            case R.id.tv_confirm:
                // Stores the accepted version under the key "ProtocolUpdate" before the dialog
                // closes.
                SharedPreferenceUtils.put("ProtocolUpdate", protocol.getVer());
                dismiss();
                break;
        }
    }
}
