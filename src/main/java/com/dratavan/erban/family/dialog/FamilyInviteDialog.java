/*
 * Shows an invite confirmation with an optional avatar and message, and two buttons that report to
 * an InviteListener. Avatar URL, message and listener are set through setters, but the views are
 * built only in onCreate. So avatar and message must be set before the dialog is first shown;
 * later calls only change the fields. Back and outside taps close it without notifying the
 * listener.
 */
package com.dratavan.erban.family.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.netease.nim.uikit.support.glide.GlideApp;
import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;

public class FamilyInviteDialog extends Dialog {

    private CircleImageView avatarView;
    private TextView messageView;
    private TextView cancelView;
    private TextView contactView;

    private String avatarUrl;
    private CharSequence message;
    private InviteListener listener;

    public FamilyInviteDialog(@NonNull Context context) {
        super(context, R.style.easy_dialog_style);
    }

    private void initView() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        setContentView(R.layout.dialog_family_invite_confirm);

        avatarView = findViewById(R.id.civ_avatar);
        messageView = findViewById(R.id.tv_message);
        cancelView = findViewById(R.id.tv_cancel);
        contactView = findViewById(R.id.tv_contact_service);

        // Neither button dismisses the dialog; the listener gets the dialog and decides.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCancel(FamilyInviteDialog.this);
                }
            }
        });

        // The view with id tv_contact_service reports onConfirm to the listener.
        contactView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onConfirm(FamilyInviteDialog.this);
                }
            }
        });

        // A null avatar or message leaves the layout's own image and text in place.
        if (avatarUrl != null) {
            GlideApp.with(getContext()).load(avatarUrl).dontAnimate().into(avatarView);
        }

        if (message != null) {
            messageView.setText(message);
        }
    }

    /**
     * Read once in initView, so it has no effect on a dialog whose views are already built.
     */
    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }

    public void setListener(InviteListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public interface InviteListener {

        void onConfirm(DialogInterface dialog);

        void onCancel(DialogInterface dialog);
    }
}
