/*
 * Binds a dialog layout with a LinearLayout root to eight required views, one EditText and seven
 * TextViews, exposed as final fields. Both inflate overloads create the tree and pass its root to
 * bind, so inflating and binding an existing view follow the same checks. bind finds each view by
 * id in a fixed order and builds the binding only when all eight are present. The first absent id
 * ends the search and is reported in a NullPointerException, and getRoot returns the root given to
 * bind.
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

import com.dratavan.erban.R;

public final class DialogFamilyCurrencyContributionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvCurrencyName;

    @NonNull
    public final TextView tvFamilyCurrencyBalanceTip;

    @NonNull
    public final TextView tvFamilyCurrencyBalanceValue;

    @NonNull
    public final TextView tvMemberName;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvTitle;

    private DialogFamilyCurrencyContributionBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etInput, @NonNull TextView tvCancel, @NonNull TextView tvCurrencyName,
            @NonNull TextView tvFamilyCurrencyBalanceTip,
            @NonNull TextView tvFamilyCurrencyBalanceValue, @NonNull TextView tvMemberName,
            @NonNull TextView tvOk, @NonNull TextView tvTitle) {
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
    public static DialogFamilyCurrencyContributionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFamilyCurrencyContributionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach; adding root to parent afterwards keeps root as
        // the layout's top view for bind, and requires a non-null parent whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.dialog_family_currency_contribution, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFamilyCurrencyContributionBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first miss; for instance, with et_input and tv_cancel present but
        // tv_currency_name absent, the remaining five ids are never searched and the message names
        // tv_currency_name.
        missingId: {
            id = R.id.et_input;
            // findViewById is generic, so a view under et_input that is not an EditText throws
            // ClassCastException here instead of breaking to the error path.
            EditText etInput = rootView.findViewById(id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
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
            TextView tvOk = rootView.findViewById(id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tv_title;
            // tv_title is searched last, so it is reported only when all seven earlier views are
            // found.
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if it is not a LinearLayout.
            return new DialogFamilyCurrencyContributionBinding((LinearLayout) rootView, etInput,
                    tvCancel, tvCurrencyName, tvFamilyCurrencyBalanceTip,
                    tvFamilyCurrencyBalanceValue, tvMemberName, tvOk, tvTitle);
        }
        // Builds the message from the full resource name, so the failing id can be read in the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
