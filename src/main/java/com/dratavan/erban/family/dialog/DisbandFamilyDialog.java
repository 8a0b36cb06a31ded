/*
 * Shows a tip naming a customer service contact and offers to open a one-to-one chat with that
 * contact. The layout is inflated in the constructor, but the contact data is read from
 * FamilyModel in onCreate. So the tip and serviceInfo are only filled once the dialog is first
 * shown. Both buttons dismiss the dialog before doing anything else.
 */
package com.dratavan.erban.family.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.im.avtivity.NimP2PMessageActivity;
import com.dratavan.xchat_android_core.family.bean.CustomServiceInfo;
import com.dratavan.xchat_android_core.family.bean.FamilyCustomServiceInfo;
import com.dratavan.xchat_android_core.family.model.FamilyModel;
import com.dratavan.xchat_android_library.utils.ToastUtils;

public class DisbandFamilyDialog extends Dialog {

    private TextView tvDisbandTip;

    private CustomServiceInfo serviceInfo;

    public DisbandFamilyDialog(@NonNull Context context) {
        super(context, R.style.easy_dialog_style);
        initView();
    }

    private void initView() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        setContentView(R.layout.dialog_disband_family);

        tvDisbandTip = findViewById(R.id.tv_disband_tip);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvContact = findViewById(R.id.tv_contact_service);

        tvCancel.setOnClickListener(this::onCancelClick);
        tvContact.setOnClickListener(this::onContactClick);
    }

    private void onCancelClick(View view) {
        this.dismiss();
    }

    private void onContactClick(View view) {
        // Dismisses first, then opens NimP2PMessageActivity with the chosen service uid, or shows
        // a toast when onCreate found no service of type 1.
        this.dismiss();
        if (serviceInfo != null) {
            NimP2PMessageActivity.start(getContext(), serviceInfo.getUid());
        } else {
            ToastUtils.show("没找到客服信息.");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FamilyCustomServiceInfo familyCustomServiceInfo = FamilyModel.Instance().getCustomServiceInfo();
        if (familyCustomServiceInfo == null) {
            ToastUtils.show("没找到客服信息.");
        } else {
            String service = "";
            // Scans every service without breaking, so when several have type 1 the last one wins.
            // With none, serviceInfo stays null and the tip is formatted with an empty string.
            for (int i = 0; i < familyCustomServiceInfo.getServices().size(); i++) {
                CustomServiceInfo info = familyCustomServiceInfo.getServices().get(i);
                if (info.getType() == 1) {
                    serviceInfo = info;
                    service = info.getContent();
                }
            }

            tvDisbandTip.setText(String.format(getContext().getResources().getString(R.string.family_disband_tip1), service));
        }
    }
}
