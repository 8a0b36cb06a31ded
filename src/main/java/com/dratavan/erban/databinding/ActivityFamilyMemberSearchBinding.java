/*
 * Connects the activity_family_member_search layout to six typed fields: four ImageView or
 * TextView references, one EditText and one RecyclerView. inflate produces the view tree and hands
 * its root to bind. bind resolves iv_back, iv_clear_text, recycler_view, search_edit, search_icon
 * and tv_search in that order and returns a binding that holds them. Callers use getRoot as the
 * content view and reach children through the public final fields, which are set once in the
 * private constructor.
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

public final class ActivityFamilyMemberSearchBinding implements ViewBinding {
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

    private ActivityFamilyMemberSearchBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivBack, @NonNull ImageView ivClearText,
            @NonNull RecyclerView recyclerView, @NonNull EditText searchEdit,
            @NonNull ImageView searchIcon, @NonNull TextView tvSearch) {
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
    public static ActivityFamilyMemberSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFamilyMemberSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand instead of by the inflater, so the root still gets
        // layout params from a non-null parent. With a null parent, attachToParent must be false,
        // or addView fails on null.
        View root = inflater.inflate(R.layout.activity_family_member_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFamilyMemberSearchBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block acts as an early exit. Each null lookup breaks out with id still set
        // to that lookup's id. Normal flow cannot fall off the end of the block, because its last
        // statement returns.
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

            // This id comes from com.xuanyi.accompany.R, not from the imported
            // com.dratavan.erban.R. If no view under the root carries this id, findViewById
            // returns null and bind throws.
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

            // The cast requires the layout's root element to be a LinearLayout. Any other root
            // type throws ClassCastException here, even after all six children were found.
            return new ActivityFamilyMemberSearchBinding((LinearLayout) rootView, ivBack,
                    ivClearText, recyclerView, searchEdit, searchIcon, tvSearch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
