/*
 * Binds the activity_family_member_currency layout to typed view references. inflate builds the
 * view tree from that layout and passes its root to bind. bind looks up a RecyclerView, a
 * SwipeRefreshLayout and a TitleBar by id and stores them in final fields next to the root. The
 * root must be a LinearLayout and all three views must exist, or bind throws before any binding
 * object is created.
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

public final class ActivityFamilyMemberCurrencyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TitleBar titleBar;

    private ActivityFamilyMemberCurrencyBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFamilyMemberCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFamilyMemberCurrencyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's layout params are computed against it, but the
        // inflater is told not to attach. Attaching is done below, which lets a null parent work
        // when attachToParent is false. Passing true with a null parent makes addView throw a
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_family_member_currency, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFamilyMemberCurrencyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The recyclerView field is filled from the id rv_family_currency, so the field name
            // and the layout id differ.
            id = R.id.rv_family_currency;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            return new ActivityFamilyMemberCurrencyBinding((LinearLayout) rootView, recyclerView,
                    swipeRefresh, titleBar);
        }
        // id still holds the last id tried, so the message names the first view that was not
        // found. For example, if rv_family_currency resolves but swipe_refresh does not, the name
        // comes back as package:id/swipe_refresh.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
