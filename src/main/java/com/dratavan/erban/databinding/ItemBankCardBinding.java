/*
 * Holds typed references to the item_bank_card layout: a ConstraintLayout root with a bank icon
 * and name, a card-number text, twelve numbered card-number views, and set-default and unbind
 * controls. inflate produces the layout, and bind resolves every child by ID. A binding exists
 * only once all eighteen lookups succeed; otherwise a NullPointerException names the first absent
 * ID. The container field and getRoot refer to the same root.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class ItemBankCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView bankIcon;

    @NonNull
    public final ImageView setDefaultIcon;

    @NonNull
    public final TextView bankNameText;

    @NonNull
    public final TextView cardNumberText;

    /**
     * The twelve numbered card-number fields are typed as plain View, so they expose only View
     * methods. Any widget-specific call needs a cast, which this class does not check.
     */
    @NonNull
    public final View cardNumberView1;

    @NonNull
    public final View cardNumberView2;

    @NonNull
    public final View cardNumberView3;

    @NonNull
    public final View cardNumberView4;

    @NonNull
    public final View cardNumberView5;

    @NonNull
    public final View cardNumberView6;

    @NonNull
    public final View cardNumberView7;

    @NonNull
    public final View cardNumberView8;

    @NonNull
    public final View cardNumberView9;

    @NonNull
    public final View cardNumberView10;

    @NonNull
    public final View cardNumberView11;

    @NonNull
    public final View cardNumberView12;

    @NonNull
    public final TextView setDefaultText;

    @NonNull
    public final TextView unbindText;

    /**
     * The constructor takes the numbered views in numeric order 1 to 12, while bind looks them up
     * in another order. They are matched by name at the call in bind, not by lookup order.
     */
    private ItemBankCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull ImageView bankIcon,
            @NonNull ImageView setDefaultIcon, @NonNull TextView bankNameText,
            @NonNull TextView cardNumberText, @NonNull View cardNumberView1,
            @NonNull View cardNumberView2, @NonNull View cardNumberView3,
            @NonNull View cardNumberView4, @NonNull View cardNumberView5,
            @NonNull View cardNumberView6, @NonNull View cardNumberView7,
            @NonNull View cardNumberView8, @NonNull View cardNumberView9,
            @NonNull View cardNumberView10, @NonNull View cardNumberView11,
            @NonNull View cardNumberView12, @NonNull TextView setDefaultText,
            @NonNull TextView unbindText) {
        this.rootView = rootView;
        this.container = container;
        this.bankIcon = bankIcon;
        this.setDefaultIcon = setDefaultIcon;
        this.bankNameText = bankNameText;
        this.cardNumberText = cardNumberText;
        this.cardNumberView1 = cardNumberView1;
        this.cardNumberView2 = cardNumberView2;
        this.cardNumberView3 = cardNumberView3;
        this.cardNumberView4 = cardNumberView4;
        this.cardNumberView5 = cardNumberView5;
        this.cardNumberView6 = cardNumberView6;
        this.cardNumberView7 = cardNumberView7;
        this.cardNumberView8 = cardNumberView8;
        this.cardNumberView9 = cardNumberView9;
        this.cardNumberView10 = cardNumberView10;
        this.cardNumberView11 = cardNumberView11;
        this.cardNumberView12 = cardNumberView12;
        this.setDefaultText = setDefaultText;
        this.unbindText = unbindText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBankCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the item root rather than the parent, so bind searches the
        // right tree.
        View root = inflater.inflate(R.layout.item_bank_card, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBankCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root; adding it to a container is left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBankCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast before any lookup. A root of the wrong type throws a
            // ClassCastException before any missing child can be reported.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.iv_bank_card_icon;
            ImageView bankIcon = rootView.findViewById(id);
            if (bankIcon == null) {
                break missingId;
            }

            id = R.id.iv_bank_card_set_default;
            ImageView setDefaultIcon = rootView.findViewById(id);
            if (setDefaultIcon == null) {
                break missingId;
            }

            id = R.id.tv_bank_card_name;
            TextView bankNameText = rootView.findViewById(id);
            if (bankNameText == null) {
                break missingId;
            }

            id = R.id.tv_bank_card_number;
            TextView cardNumberText = rootView.findViewById(id);
            if (cardNumberText == null) {
                break missingId;
            }

            // The numbered views are looked up in text order of their IDs: 1, 10, 11, 12, then 2
            // through 9. If both number_2 and number_10 are missing, the error names number_10,
            // because it is checked first.
            id = R.id.tv_bank_card_number_1;
            View cardNumberView1 = rootView.findViewById(id);
            if (cardNumberView1 == null) {
                break missingId;
            }

            id = R.id.tv_bank_card_number_10;
            View cardNumberView10 = rootView.findViewById(id);
            if (cardNumberView10 == null) {
                break missingId;
            }

            id = R.id.tv_bank_card_number_11;
            View cardNumberView11 = rootView.findViewById(id);
            if (cardNumberView11 == null) {
                break missingId;
            }

            id = R.id.tv_bank_card_number_12;
            View cardNumberView12 = rootView.findViewById(id);
            if (cardNumberView12 == null) {
                break missingId;
            }

            // Lookups continue with number_2 only after 1, 10, 11 and 12 have all been found.
            id = R.id.tv_bank_card_number_2;
            View cardNumberView2 = rootView.findViewById(id);
            if (cardNumberView2 == null) {
                break missingId;
            }

            id = R.id.tv_bank_card_number_3;
            View cardNumberView3 = rootView.findViewById(id);
            if (cardNumberView3 == null) {
                break missingId;
            }

            id = R.id.tv_bank_card_number_4;
            View cardNumberView4 = rootView.findViewById(id);
            if (cardNumberView4 == null) {
                break missingId;
            }

            id = R.id.tv_bank_card_number_5;
            View cardNumberView5 = rootView.findViewById(id);
            if (cardNumberView5 == null) {
                break missingId;
            }

            id = R.id.tv_bank_card_number_6;
            View cardNumberView6 = rootView.findViewById(id);
            if (cardNumberView6 == null) {
                break missingId;
            }

            id = R.id.tv_bank_card_number_7;
            View cardNumberView7 = rootView.findViewById(id);
            if (cardNumberView7 == null) {
                break missingId;
            }

            id = R.id.tv_bank_card_number_8;
            View cardNumberView8 = rootView.findViewById(id);
            if (cardNumberView8 == null) {
                break missingId;
            }

            id = R.id.tv_bank_card_number_9;
            View cardNumberView9 = rootView.findViewById(id);
            if (cardNumberView9 == null) {
                break missingId;
            }

            // The set-default text is separate from the set-default icon found earlier; both must
            // be present.
            id = R.id.tv_bank_card_set_default;
            TextView setDefaultText = rootView.findViewById(id);
            if (setDefaultText == null) {
                break missingId;
            }

            // unbindText is checked last, so it is reported missing only when every earlier view
            // was found.
            id = R.id.tv_bank_card_unbind;
            TextView unbindText = rootView.findViewById(id);
            if (unbindText == null) {
                break missingId;
            }

            // Every local passed here was non-null at its check, which is what the @NonNull marks
            // on the fields rely on. rootView and container are the same object.
            return new ItemBankCardBinding((ConstraintLayout) rootView, container, bankIcon,
                    setDefaultIcon, bankNameText, cardNumberText, cardNumberView1, cardNumberView2,
                    cardNumberView3, cardNumberView4, cardNumberView5, cardNumberView6,
                    cardNumberView7, cardNumberView8, cardNumberView9, cardNumberView10,
                    cardNumberView11, cardNumberView12, setDefaultText, unbindText);
        }
        // Reached only through a break. id holds the ID of the failed lookup, and getResourceName
        // turns it into a full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
