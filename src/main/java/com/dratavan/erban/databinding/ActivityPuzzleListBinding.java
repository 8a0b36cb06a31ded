/*
 * Binds the activity_puzzle_list layout, which holds a RecyclerView and a TitleBar under a
 * LinearLayout root. inflate creates the tree without attaching it, adds it to the parent only on
 * request, and delegates to bind. bind fails fast with a NullPointerException naming the first id
 * it could not find. The recyclerView id is read from com.xuanyi.accompany.R, while the layout and
 * the title_bar id come from com.dratavan.erban.R.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xuanyi.accompany.R;
import com.dratavan.erban.base.TitleBar;

public final class ActivityPuzzleListBinding implements ViewBinding {
    /**
     * Root returned by getRoot. It is the same object that bind received, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TitleBar titleBar;

    private ActivityPuzzleListBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull TitleBar titleBar) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityPuzzleListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPuzzleListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so that layout parameters can be generated. Attachment happens
        // through addView, so bind always receives the layout root.
        View root = inflater.inflate(com.dratavan.erban.R.layout.activity_puzzle_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPuzzleListBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so the code after the labelled block can report the first
        // missing view.
        int id;
        missingId: {
            // Resolved through com.xuanyi.accompany.R. The integer must match the id used in the
            // inflated layout, or findViewById returns null and binding throws.
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            id = com.dratavan.erban.R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(com.dratavan.erban.R.id.title_bar);
            if (titleBar == null) {
                break missingId;
            }

            // Both lookups succeeded, so every field of the holder is non-null.
            return new ActivityPuzzleListBinding((LinearLayout) rootView, recyclerView, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
