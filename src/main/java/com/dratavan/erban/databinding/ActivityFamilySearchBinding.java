/*
 * Wraps the activity_family_search layout in an object with one final field per required child:
 * two ImageViews for back and clear, a RecyclerView, an EditText, a search ImageView and a
 * TextView. inflate creates the tree and delegates to bind. bind resolves the ids one after
 * another and either returns a complete binding or throws on the first gap. The field set and
 * lookup order match the member search binding, but the layout resource is different.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class ActivityFamilySearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivClearText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final EditText searchEdit;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final TextView tvSearch;

    private ActivityFamilySearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull ImageView ivClearText, @NonNull RecyclerView recyclerView,
            @NonNull EditText searchEdit, @NonNull ImageView searchIcon,
            @NonNull TextView tvSearch) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivClearText = ivClearText;
        this.recyclerView = recyclerView;
        this.searchEdit = searchEdit;
        this.searchIcon = searchIcon;
        this.tvSearch = tvSearch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFamilySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFamilySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach. When attachToParent is true, the root is added
        // with addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_family_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFamilySearchBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in the order iv_back, iv_clear_text, recycler_view, search_edit,
        // search_icon, tv_search. If several are missing, only the earliest one in this order is
        // reported.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_clear_text;
            ImageView ivClearText = rootView.findViewById(id);
            if (ivClearText == null) {
                break missingId;
            }

            // The RecyclerView id is read from com.xuanyi.accompany.R instead of the app's own R.
            // The lookup still searches only under rootView.
            id = com.xuanyi.accompany.R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.search_edit;
            EditText searchEdit = rootView.findViewById(id);
            if (searchEdit == null) {
                break missingId;
            }

            id = R.id.search_icon;
            ImageView searchIcon = rootView.findViewById(id);
            if (searchIcon == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = rootView.findViewById(id);
            if (tvSearch == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null views. The root must be a
            // LinearLayout, or the cast fails.
            return new ActivityFamilySearchBinding((LinearLayout) rootView, ivBack, ivClearText,
                    recyclerView, searchEdit, searchIcon, tvSearch);
        }
        // Builds the error from the id left in id by the failed step. For example, a layout
        // lacking search_icon reports package:id/search_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
