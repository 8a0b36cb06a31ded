/*
 * Binds a dialog layout whose root is a LinearLayout to three required TextViews held in final
 * fields. inflate builds the view tree and passes its root to bind. bind looks up each view by id
 * in a fixed order and constructs the binding only when all three are found; otherwise it throws
 * with the resource name of the first missing id.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class DialogDisbandFamilyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvContactService;

    @NonNull
    public final TextView tvDisbandTip;

    private DialogDisbandFamilyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
            @NonNull TextView tvContactService, @NonNull TextView tvDisbandTip) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvContactService = tvContactService;
        this.tvDisbandTip = tvDisbandTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDisbandFamilyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDisbandFamilyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps root as the layout's own root, which bind
        // needs; when attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_disband_family, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDisbandFamilyBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it holds the first missing view; for
        // example, if tv_cancel is found but tv_contact_service is not, the message names
        // tv_contact_service.
        missingId: {
            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_contact_service;
            TextView tvContactService = rootView.findViewById(id);
            if (tvContactService == null) {
                break missingId;
            }

            id = R.id.tv_disband_tip;
            TextView tvDisbandTip = rootView.findViewById(id);
            if (tvDisbandTip == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new DialogDisbandFamilyBinding((LinearLayout) rootView, tvCancel,
                    tvContactService, tvDisbandTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
