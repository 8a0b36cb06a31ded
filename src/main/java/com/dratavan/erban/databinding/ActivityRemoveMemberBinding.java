/*
 * Binds the activity_remove_member layout: a LinearLayout root with a back icon, a search row
 * (RelativeLayout, EditText, TextView), a StatusLayout and a RecyclerView. inflate builds the
 * tree, attaches it only when asked, and delegates to bind. bind checks six ids in order and
 * throws a NullPointerException naming the first missing one. The recycler view id is taken from
 * com.xuanyi.accompany.R, and everything else from com.dratavan.erban.R.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.StatusLayout;

public final class ActivityRemoveMemberBinding implements ViewBinding {
    /**
     * Returned by getRoot. It comes from casting the inflated root to LinearLayout in bind.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Editable search field bound from et_search.
     */
    @NonNull
    public final EditText searchInput;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Container bound from rl_search. It is found by its own id, independently of the search
     * views.
     */
    @NonNull
    public final RelativeLayout searchLayout;

    /**
     * App-specific StatusLayout widget bound from status_layout.
     */
    @NonNull
    public final StatusLayout statusLayout;

    @NonNull
    public final TextView searchText;

    private ActivityRemoveMemberBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull EditText searchInput,
            @NonNull ImageView backIcon,
            @NonNull RecyclerView recyclerView,
            @NonNull RelativeLayout searchLayout,
            @NonNull StatusLayout statusLayout,
            @NonNull TextView searchText) {
        this.rootLayout = rootLayout;
        this.searchInput = searchInput;
        this.backIcon = backIcon;
        this.recyclerView = recyclerView;
        this.searchLayout = searchLayout;
        this.statusLayout = statusLayout;
        this.searchText = searchText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityRemoveMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRemoveMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the layout parameters. Attachment is a separate
        // addView, so bind gets this layout's root.
        View root = inflater.inflate(R.layout.activity_remove_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRemoveMemberBinding bind(@NonNull View rootView) {
        // Records the id being looked up, so the failure path reports the first view not found.
        int id;
        missingId: {
            id = R.id.et_search;
            EditText searchInput = rootView.findViewById(R.id.et_search);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView backIcon = rootView.findViewById(R.id.iv_back);
            if (backIcon == null) {
                break missingId;
            }

            // This id is resolved from com.xuanyi.accompany.R rather than com.dratavan.erban.R.
            // Both must resolve to the same integer the layout uses, or the lookup returns null.
            id = com.xuanyi.accompany.R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(com.xuanyi.accompany.R.id.recycler_view);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rl_search;
            RelativeLayout searchLayout = rootView.findViewById(R.id.rl_search);
            if (searchLayout == null) {
                break missingId;
            }

            id = R.id.status_layout;
            StatusLayout statusLayout = rootView.findViewById(R.id.status_layout);
            if (statusLayout == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView searchText = rootView.findViewById(R.id.tv_search);
            if (searchText == null) {
                break missingId;
            }

            // Built only after all six lookups succeed. Argument order follows the constructor
            // parameters.
            return new ActivityRemoveMemberBinding((LinearLayout) rootView, searchInput, backIcon,
                    recyclerView, searchLayout, statusLayout, searchText);
        }
        // Resolves the numeric id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
