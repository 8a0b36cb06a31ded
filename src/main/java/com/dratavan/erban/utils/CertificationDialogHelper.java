/*
 * Decides whether a user action may go ahead, based on whether the cached login user is certified.
 * A certified user goes straight to the callback. An uncertified one gets a ConfirmDialog whose
 * tip highlights its last four characters and whose OK button opens the real-name web page.
 * Depending on the entry point and on CertificationModel's type, the dialog either blocks the
 * action or lets cancel continue it. The dialog is built once in the constructor and reused for
 * each check.
 */
package com.dratavan.erban.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.ui.webview.CommonWebViewActivity;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.certification.CertificationModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;

public class CertificationDialogHelper {

    private Context context;
    private ConfirmDialog dialog;
    private CertificationCallback callback;

    public CertificationDialogHelper(Context context, CertificationCallback callback) {
        this.context = context;
        dialog = new ConfirmDialog(context);
        // The dialog cannot be dismissed by touching outside it, so the user must choose a button.
        dialog.setCanceledOnClickOutside(false);
        this.callback = callback;
    }

    @NonNull
    private SpannableStringBuilder buildCertificationTips() {
        String content = context.getString(R.string.tips_need_to_certification);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
        // Colours the last four characters of the tips string with appColor. The string must be at
        // least four characters long, or setSpan rejects the negative start.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.appColor)), content.length() - 4, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    public void checkCertification(boolean isFromMainJump) {
        UserInfo cacheLoginUserInfo = UserModel.get().getCacheLoginUserInfo();
        // With no cached user, neither a dialog nor the callback happens.
        if (cacheLoginUserInfo == null) return;

        if (!cacheLoginUserInfo.isCertified()) {
            // From this entry point the dialog has only an OK action, so the callback is never
            // reached.
            if (isFromMainJump) {
                dialog.showConfirmDialog(buildCertificationTips(), context.getString(R.string.go_to_certification), new ConfirmDialog.OkListener() {
                    @Override
                    public void onOk() {
                        CommonWebViewActivity.start(context, UriProvider.getTutuRealNamePage());
                    }
                });
            } else {
                int type = CertificationModel.get().getCertificationType();
                switch (type) {
                    // Type 1 blocks like the main-jump case: OK opens the certification page and
                    // nothing proceeds.
                    case 1:
                        dialog.showConfirmDialog(buildCertificationTips(), context.getString(R.string.go_to_certification), new ConfirmDialog.OkListener() {
                            @Override
                            public void onOk() {
                                CommonWebViewActivity.start(context, UriProvider.getTutuRealNamePage());
                            }
                        });
                        break;
                    case 2:
                        // Type 2 lets the user decline: cancel continues through the callback,
                        // while OK opens the page instead.
                        dialog.showConfirmDialog(buildCertificationTips(), context.getString(R.string.go_to_certification), new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onCancel() {
                                if (callback != null) {
                                    callback.onProceed();
                                }
                            }

                            @Override
                            public void onOk() {
                                CommonWebViewActivity.start(context, UriProvider.getTutuRealNamePage());
                            }
                        });
                        break;
                    default:
                        // Any other type proceeds at once without a dialog.
                        if (callback != null) {
                            callback.onProceed();
                        }
                        break;
                }
            }
        } else {
            if (callback != null) {
                callback.onProceed();
            }
        }
    }

    /**
     * Run when the checked action may continue.
     */
    public interface CertificationCallback {
        void onProceed();
    }
}
