/*
 * Binds the activity_record_for_pk layout: a LinearLayout root holding a TitleBar, a
 * SwipeRefreshLayout and a RecyclerView. inflate builds the tree, adds it to a parent only when
 * attachToParent is set, and passes the root to bind. bind looks up three ids in order and throws
 * a NullPointerException naming the first one it cannot find. It never returns a holder with
 * missing views.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;

public final class ActivityRecordForPkBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the inflated root cast to LinearLayout in bind.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Bound from rv_list. It is looked up from the root like every other child, so it is found
     * wherever it sits in the tree.
     */
    @NonNull
    public final RecyclerView list;

    /**
     * Refresh wrapper bound from srl_refresh_container. It is found independently of list, so the
     * holder does not depend on which of the two contains the other.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TitleBar titleBar;

    private ActivityRecordForPkBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull RecyclerView list,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull TitleBar titleBar) {
        this.rootLayout = rootLayout;
        this.list = list;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityRecordForPkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecordForPkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so that bind receives this layout's root even when a parent is
        // given.
        View root = inflater.inflate(R.layout.activity_record_for_pk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecordForPkBinding bind(@NonNull View rootView) {
        // Carries the id of the lookup underway. Breaking out of the labelled block leaves it
        // naming the view that was missing.
        int id;
        missingId: {
            id = R.id.rv_list;
            RecyclerView list = rootView.findViewById(R.id.rv_list);
            if (list == null) {
                break missingId;
            }

            id = R.id.srl_refresh_container;
            SwipeRefreshLayout refreshLayout = rootView.findViewById(R.id.srl_refresh_container);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(R.id.title_bar);
            if (titleBar == null) {
                break missingId;
            }

            // Constructed only after all three lookups have produced views.
            return new ActivityRecordForPkBinding((LinearLayout) rootView, list, refreshLayout,
                    titleBar);
        }
        // Converts the failing numeric id into a readable resource name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
