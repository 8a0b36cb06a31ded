/*
 * Binds the activity_fans layout to a FrameLayout container, a search row LinearLayout, its text
 * and icon views, and a TitleBar. inflate builds the tree and hands the root to bind. bind checks
 * the five ids in order and returns the binding only if all exist. Any missing id produces a
 * NullPointerException naming it, so the XML and these fields must keep the same ids.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;

public final class ActivityFansBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final LinearLayout layoutSearch;

    @NonNull
    public final TextView searchEdit;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final TitleBar titleBar;

    private ActivityFansBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout fragmentContainer, @NonNull LinearLayout layoutSearch,
            @NonNull TextView searchEdit, @NonNull ImageView searchIcon,
            @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.layoutSearch = layoutSearch;
        this.searchEdit = searchEdit;
        this.searchIcon = searchIcon;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFansBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFansBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params while attaching stays manual. A true attachToParent
        // with a null parent fails in addView.
        View root = inflater.inflate(R.layout.activity_fans, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFansBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups go through the whole hierarchy below rootView, so nesting the views inside
            // layoutSearch or another group still finds them.
            id = R.id.fragment_container;
            FrameLayout fragmentContainer = rootView.findViewById(id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.layout_search;
            LinearLayout layoutSearch = rootView.findViewById(id);
            if (layoutSearch == null) {
                break missingId;
            }

            id = R.id.search_edit;
            // searchEdit is typed as TextView, so the search_edit view may be any TextView
            // subclass, an EditText included. Callers get only the TextView API through this
            // field.
            TextView searchEdit = rootView.findViewById(id);
            if (searchEdit == null) {
                break missingId;
            }

            id = R.id.search_icon;
            ImageView searchIcon = rootView.findViewById(id);
            if (searchIcon == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast, whatever its children are.
            return new ActivityFansBinding((LinearLayout) rootView, fragmentContainer, layoutSearch,
                    searchEdit, searchIcon, titleBar);
        }
        // The message names the first id in the lookup order whose findViewById returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
