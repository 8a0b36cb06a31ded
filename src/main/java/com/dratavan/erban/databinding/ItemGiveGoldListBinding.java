/*
 * Binds the gold item of the give-gold list: inflate builds the layout and bind finds the gold
 * icon and money text, storing them with the root. The layout field is the root LinearLayout
 * itself, assigned during bind. Binding throws with the missing ID's name if either lookup fails.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class ItemGiveGoldListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView gold;

    /**
     * Holds the same view as rootLayout, since bind assigns it from the root cast.
     */
    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView moneyGold;

    private ItemGiveGoldListBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView gold, @NonNull LinearLayout layout, @NonNull TextView moneyGold) {
        this.rootLayout = rootLayout;
        this.gold = gold;
        this.layout = layout;
        this.moneyGold = moneyGold;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemGiveGoldListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout params here; attaching happens through addView
        // and needs a non-null parent.
        View v = inflater.inflate(R.layout.item_give_gold_list, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }

    @NonNull
    public static ItemGiveGoldListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGiveGoldListBinding bind(@NonNull View rootView) {
         // Declared outside the labelled block but assigned inside it, after the iv_gold check.
         LinearLayout layout;
        int id;
        missingId: {
            id = R.id.iv_gold;
            ImageView gold = rootView.findViewById(R.id.iv_gold);
            if (gold == null) {
                break missingId;
            }

            // The cast happens only once iv_gold has been found, so a missing gold icon is
            // reported before a wrong root type can fail.
            layout = (LinearLayout) rootView;

            id = R.id.tv_money_gold;
            TextView moneyGold = rootView.findViewById(R.id.tv_money_gold);
            if (moneyGold == null) {
                break missingId;
            }

            // The root is cast again for rootLayout, so the first and third arguments refer to the
            // same view.
            return new ItemGiveGoldListBinding((LinearLayout) rootView, gold, layout, moneyGold);
        }
        // A missing tv_money_gold, for instance, leaves id at that ID and the message ends with
        // its entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
