/*
 * Ties the activity_family_plaza layout to typed fields: a LinearLayout container, a RecyclerView,
 * a SwipeRefreshLayout, a TitleBar and a TextView. Both inflate overloads end in bind. bind
 * searches the root's hierarchy for each id in a fixed order and builds the binding only when
 * every lookup succeeds. A missing view ends in a NullPointerException that names the first absent
 * id, so a layout edit that drops or renames an id fails at bind time, not later at first use.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;

public final class ActivityFamilyPlazaBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llFamilyContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvGetMore;

    private ActivityFamilyPlazaBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llFamilyContainer, @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TitleBar titleBar,
            @NonNull TextView tvGetMore) {
        this.rootView = rootView;
        this.llFamilyContainer = llFamilyContainer;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.titleBar = titleBar;
        this.tvGetMore = tvGetMore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFamilyPlazaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFamilyPlazaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the inflater's attach flag is always false here,
        // and adding to the parent happens below when requested.
        View root = inflater.inflate(R.layout.activity_family_plaza, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFamilyPlazaBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ll_family_container;
            LinearLayout llFamilyContainer = rootView.findViewById(id);
            if (llFamilyContainer == null) {
                break missingId;
            }

            // Field names do not follow the ids in this layout: recyclerView reads rv_list and
            // swipeRefresh reads srl_refresh_container. Renaming either id in the XML needs the
            // matching change here.
            id = R.id.rv_list;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.srl_refresh_container;
            SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_get_more;
            TextView tvGetMore = rootView.findViewById(id);
            if (tvGetMore == null) {
                break missingId;
            }

            // The root is cast to LinearLayout because getRoot is declared to return that type. A
            // layout whose top element is some other view throws ClassCastException.
            return new ActivityFamilyPlazaBinding((LinearLayout) rootView, llFamilyContainer,
                    recyclerView, swipeRefresh, titleBar, tvGetMore);
        }
        // getResourceName turns the failing integer id back into its package:type/name form for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
