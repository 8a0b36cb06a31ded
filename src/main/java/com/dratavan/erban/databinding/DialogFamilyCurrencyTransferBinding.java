/*
 * Binds a dialog layout with a LinearLayout root to eight required views: an EditText, two
 * SuperTextView buttons and five TextViews. inflate creates the view tree and hands its root to
 * bind, which searches for each id in a fixed order and returns a binding only if all are found.
 * The first missing id is reported by a NullPointerException carrying its resource name. The
 * fields are final and set once in the private constructor, which only bind calls.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.dratavan.erban.R;

public final class DialogFamilyCurrencyTransferBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final SuperTextView tvCancel;

    @NonNull
    public final TextView tvCurrencyName;

    @NonNull
    public final TextView tvFamilyCurrencyBalanceTip;

    @NonNull
    public final TextView tvFamilyCurrencyBalanceValue;

    @NonNull
    public final TextView tvMemberName;

    @NonNull
    public final SuperTextView tvOk;

    @NonNull
    public final TextView tvTitle;

    private DialogFamilyCurrencyTransferBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etInput, @NonNull SuperTextView tvCancel,
            @NonNull TextView tvCurrencyName, @NonNull TextView tvFamilyCurrencyBalanceTip,
            @NonNull TextView tvFamilyCurrencyBalanceValue, @NonNull TextView tvMemberName,
            @NonNull SuperTextView tvOk, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.etInput = etInput;
        this.tvCancel = tvCancel;
        this.tvCurrencyName = tvCurrencyName;
        this.tvFamilyCurrencyBalanceTip = tvFamilyCurrencyBalanceTip;
        this.tvFamilyCurrencyBalanceValue = tvFamilyCurrencyBalanceValue;
        this.tvMemberName = tvMemberName;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFamilyCurrencyTransferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFamilyCurrencyTransferBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and then calling addView means bind always receives the layout
        // root; with attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.dialog_family_currency_transfer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFamilyCurrencyTransferBinding bind(@NonNull View rootView) {
        int id;
        // Every step stores its id before the lookup, so the error path knows which view was
        // absent; for example, if only tv_ok is missing, the search stops after six successful
        // lookups and names tv_ok.
        missingId: {
            id = R.id.et_input;
            EditText etInput = rootView.findViewById(id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            // The view under tv_cancel must be a SuperTextView or subclass; a plain TextView there
            // throws ClassCastException at this assignment.
            SuperTextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_currency_name;
            TextView tvCurrencyName = rootView.findViewById(id);
            if (tvCurrencyName == null) {
                break missingId;
            }

            id = R.id.tv_family_currency_balance_tip;
            TextView tvFamilyCurrencyBalanceTip = rootView.findViewById(id);
            if (tvFamilyCurrencyBalanceTip == null) {
                break missingId;
            }

            id = R.id.tv_family_currency_balance_value;
            TextView tvFamilyCurrencyBalanceValue = rootView.findViewById(id);
            if (tvFamilyCurrencyBalanceValue == null) {
                break missingId;
            }

            id = R.id.tv_member_name;
            TextView tvMemberName = rootView.findViewById(id);
            if (tvMemberName == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            // The same type rule as tv_cancel applies to tv_ok.
            SuperTextView tvOk = rootView.findViewById(id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new DialogFamilyCurrencyTransferBinding((LinearLayout) rootView, etInput,
                    tvCancel, tvCurrencyName, tvFamilyCurrencyBalanceTip,
                    tvFamilyCurrencyBalanceValue, tvMemberName, tvOk, tvTitle);
        }
        // Only reached via a break, so a missing view never yields a binding with null fields.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
