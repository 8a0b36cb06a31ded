/*
 * Offers three share targets and a cancel button in a dialog, passing each target tap to the
 * OnShareListener given at construction. The share taps leave the dialog open; only cancel
 * dismisses it here, so a listener that wants it closed must close it itself.
 */
package com.dratavan.erban.module_hall.secretcode;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseBsDialog;

public class ShareSecretCodeDialog extends BaseBsDialog {

    /**
     * One callback for each of the three share buttons, called from the button's click listener on
     * the main thread.
     */
    public interface OnShareListener {
        void onErbanClick();
        void onWeixinClick();
        void onQqClick();
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_erban)
    TextView tvErban;
    @BindView(R.id.tv_weixin)
    TextView tvWeixin;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.tv_cancel)
    SuperTextView tvCancel;

    /**
     * Given when the dialog is made. While it is null, the three share taps do nothing.
     */
    private OnShareListener listener;

    public ShareSecretCodeDialog(Context context, OnShareListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getDialogLayout() {
        return R.layout.dialog_share_secret_code;
    }

    /**
     * Nothing to set up beyond binding; the constructor has already stored the listener.
     */
    @Override
    protected void init() {
    }

    @OnClick({R.id.tv_erban, R.id.tv_weixin, R.id.tv_qq, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_erban:
                if (listener != null) {
                    listener.onErbanClick();
                }
                break;
            case R.id.tv_weixin:
                if (listener != null) {
                    listener.onWeixinClick();
                }
                break;
            case R.id.tv_qq:
                if (listener != null) {
                    listener.onQqClick();
                }
                break;
            case R.id.tv_cancel:
                this.dismiss();
                break;
        }
    }
}
