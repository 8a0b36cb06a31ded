/*
 * Wraps the activity_family_currency layout, rooted in a LinearLayout, giving final access to a
 * RecyclerView, a SwipeRefreshLayout and a TitleBar. inflate builds the tree unattached,
 * optionally adds it to a parent, and calls bind, which returns a binding only when all three ids
 * resolve and otherwise throws a NullPointerException naming the first missing one.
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

public final class ActivityFamilyCurrencyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvFamilyCurrency;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Private, so a binding exists only through bind after all three lookups succeed.
     */
    private ActivityFamilyCurrencyBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvFamilyCurrency, @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.rvFamilyCurrency = rvFamilyCurrency;
        this.swipeRefresh = swipeRefresh;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFamilyCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attaching leaves the root's layout_ attributes without
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFamilyCurrencyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false for attachToRoot so the root itself comes back; attachToParent true with a
        // null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_family_currency, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFamilyCurrencyBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out with its id.
        int id;
        missingId: {
            id = R.id.rv_family_currency;
            RecyclerView rvFamilyCurrency = rootView.findViewById(id);
            if (rvFamilyCurrency == null) {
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

            // The cast requires a LinearLayout root; other root types throw ClassCastException.
            return new ActivityFamilyCurrencyBinding((LinearLayout) rootView, rvFamilyCurrency,
                    swipeRefresh, titleBar);
        }
        // With swipe_refresh and title_bar both absent, the message names swipe_refresh, the
        // earlier of the two lookups.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
