/*
 * Wraps the activity_exchange_gold layout, rooted in a LinearLayout, and exposes eleven of its
 * views as final fields: a Button, an EditText, a TitleBar, two ImageViews and six TextViews.
 * inflate builds the view tree without attaching it, optionally adds it to a parent, and passes it
 * to bind. bind looks up the views in a fixed order and either returns a complete binding or
 * throws a NullPointerException naming the first missing id, so callers never hold a binding with
 * a null field.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;

public final class ActivityExchangeGoldBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button confirmExchange;

    @NonNull
    public final EditText gewExchangeNumber;

    @NonNull
    public final TextView gewNumber;

    @NonNull
    public final TextView goldExchangeNumber;

    @NonNull
    public final ImageView goldExchangeNumberImg;

    @NonNull
    public final TextView goldNumber;

    @NonNull
    public final ImageView jewExchangeNumberImg;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvExchangeGoldTips;

    @NonNull
    public final TextView tvHammarExchangeNumber;

    @NonNull
    public final TextView tvInputTip;

    /**
     * Only bind calls this, after all eleven lookups succeeded, so it stores the views without
     * further checks.
     */
    private ActivityExchangeGoldBinding(@NonNull LinearLayout rootView,
            @NonNull Button confirmExchange, @NonNull EditText gewExchangeNumber,
            @NonNull TextView gewNumber, @NonNull TextView goldExchangeNumber,
            @NonNull ImageView goldExchangeNumberImg, @NonNull TextView goldNumber,
            @NonNull ImageView jewExchangeNumberImg, @NonNull TitleBar titleBar,
            @NonNull TextView tvExchangeGoldTips, @NonNull TextView tvHammarExchangeNumber,
            @NonNull TextView tvInputTip) {
        this.rootView = rootView;
        this.confirmExchange = confirmExchange;
        this.gewExchangeNumber = gewExchangeNumber;
        this.gewNumber = gewNumber;
        this.goldExchangeNumber = goldExchangeNumber;
        this.goldExchangeNumberImg = goldExchangeNumberImg;
        this.goldNumber = goldNumber;
        this.jewExchangeNumberImg = jewExchangeNumberImg;
        this.titleBar = titleBar;
        this.tvExchangeGoldTips = tvExchangeGoldTips;
        this.tvHammarExchangeNumber = tvHammarExchangeNumber;
        this.tvInputTip = tvInputTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityExchangeGoldBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root's layout_ attributes are not
        // turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExchangeGoldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated root is returned rather than parent; it is
        // added to parent by hand afterwards, which throws NullPointerException if attachToParent
        // is true but parent is null.
        View root = inflater.inflate(R.layout.activity_exchange_gold, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExchangeGoldBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out with its id.
        int id;
        missingId: {
            id = R.id.confirm_exchange;
            // Each lookup is typed by its local variable, so a view with this id that is not a
            // Button fails with ClassCastException rather than a missing-view error.
            Button confirmExchange = rootView.findViewById(id);
            if (confirmExchange == null) {
                break missingId;
            }

            id = R.id.gew_exchange_number;
            // The only EditText among the fields; the other number views are plain TextViews.
            EditText gewExchangeNumber = rootView.findViewById(id);
            if (gewExchangeNumber == null) {
                break missingId;
            }

            id = R.id.gew_number;
            TextView gewNumber = rootView.findViewById(id);
            if (gewNumber == null) {
                break missingId;
            }

            id = R.id.gold_exchange_number;
            TextView goldExchangeNumber = rootView.findViewById(id);
            if (goldExchangeNumber == null) {
                break missingId;
            }

            id = R.id.gold_exchange_number_img;
            ImageView goldExchangeNumberImg = rootView.findViewById(id);
            if (goldExchangeNumberImg == null) {
                break missingId;
            }

            id = R.id.gold_number;
            TextView goldNumber = rootView.findViewById(id);
            if (goldNumber == null) {
                break missingId;
            }

            id = R.id.jew_exchange_number_img;
            ImageView jewExchangeNumberImg = rootView.findViewById(id);
            if (jewExchangeNumberImg == null) {
                break missingId;
            }

            // title_bar is an id other layouts use too, but here it is resolved only within this
            // rootView.
            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_exchange_gold_tips;
            TextView tvExchangeGoldTips = rootView.findViewById(id);
            if (tvExchangeGoldTips == null) {
                break missingId;
            }

            id = R.id.tv_hammar_exchange_number;
            TextView tvHammarExchangeNumber = rootView.findViewById(id);
            if (tvHammarExchangeNumber == null) {
                break missingId;
            }

            id = R.id.tv_input_tip;
            TextView tvInputTip = rootView.findViewById(id);
            if (tvInputTip == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout at the top of the layout; any other root type
            // throws ClassCastException here.
            return new ActivityExchangeGoldBinding((LinearLayout) rootView, confirmExchange,
                    gewExchangeNumber, gewNumber, goldExchangeNumber, goldExchangeNumberImg,
                    goldNumber, jewExchangeNumberImg, titleBar, tvExchangeGoldTips,
                    tvHammarExchangeNumber, tvInputTip);
        }
        // id is the first view that was not found, because bind stops at the first null; with both
        // gold_number and tv_input_tip absent, gold_number is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
