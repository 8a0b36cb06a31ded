/*
 * Wraps one row of the weekly family ranking list: inflate creates the row and bind looks up its
 * cover, charm, charm label, family ID, family name and ranking views, storing them with the root.
 * The six lookups run in order and the first absent ID ends binding with an exception naming it.
 * Callers set text and images through the public fields and attach the row through getRoot.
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
import com.dratavan.erban.ui.widget.SquareImageView;

/**
 * Each field is assigned once in the private constructor, which only bind calls, so an instance
 * never holds a null view.
 */
public final class ItemFamilyWeeklyRankListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final SquareImageView cover;

    @NonNull
    public final TextView charm;

    @NonNull
    public final TextView charmLabel;

    @NonNull
    public final TextView familyId;

    @NonNull
    public final TextView familyName;

    @NonNull
    public final TextView ranking;

    private ItemFamilyWeeklyRankListBinding(@NonNull LinearLayout rootLayout, @NonNull SquareImageView cover, @NonNull TextView charm, @NonNull TextView charmLabel, @NonNull TextView familyId, @NonNull TextView familyName, @NonNull TextView ranking) {
        this.rootLayout = rootLayout;
        this.cover = cover;
        this.charm = charm;
        this.charmLabel = charmLabel;
        this.familyId = familyId;
        this.familyName = familyName;
        this.ranking = ranking;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemFamilyWeeklyRankListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater size the row from the parent's
        // layout params, yet keeps the returned view the row root that bind expects.
        View v = inflater.inflate(R.layout.item_family_weekly_rank_list, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }

    @NonNull
    public static ItemFamilyWeeklyRankListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFamilyWeeklyRankListBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup; on a miss the break skips the remaining lookups
        // and the constructor call, leaving id at the failed entry.
        missingId: {
            id = R.id.iv_cover;
            // findViewById searches the root and its descendants, so the view may sit at any depth
            // of the row layout.
            SquareImageView cover = rootView.findViewById(R.id.iv_cover);
            if (cover == null) {
                break missingId;
            }
            id = R.id.tv_charm;
            TextView charm = rootView.findViewById(R.id.tv_charm);
            if (charm == null) {
                break missingId;
            }
            id = R.id.tv_charm_label;
            TextView charmLabel = rootView.findViewById(R.id.tv_charm_label);
            if (charmLabel == null) {
                break missingId;
            }
            id = R.id.tv_family_id;
            TextView familyId = rootView.findViewById(R.id.tv_family_id);
            if (familyId == null) {
                break missingId;
            }
            id = R.id.tv_family_name;
            TextView familyName = rootView.findViewById(R.id.tv_family_name);
            if (familyName == null) {
                break missingId;
            }
            id = R.id.tv_ranking;
            TextView ranking = rootView.findViewById(R.id.tv_ranking);
            if (ranking == null) {
                break missingId;
            }
            // The root must be a LinearLayout for this cast to succeed.
            return new ItemFamilyWeeklyRankListBinding((LinearLayout) rootView, cover, charm,
                    charmLabel, familyId, familyName, ranking);
        }
        // If tv_family_id were missing, the first three lookups pass, id stays at tv_family_id,
        // and its resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
