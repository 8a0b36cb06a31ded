/*
 * Binds the layout_loading_more resource, a LinearLayout root that also serves as the container,
 * holding a progress bar and a loading text. inflate creates the tree and then calls bind. bind
 * takes the container from the root and looks up the two children by id, throwing a
 * NullPointerException that names the first one missing.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class LayoutLoadingMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Set from the root view, so container and getRoot() are the same LinearLayout.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView loadingText;

    private LayoutLoadingMoreBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout container, @NonNull ProgressBar progressBar,
            @NonNull TextView loadingText) {
        this.rootView = rootView;
        this.container = container;
        this.progressBar = progressBar;
        this.loadingText = loadingText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLoadingMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLoadingMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build LayoutParams during inflation. Attaching is done here
        // when asked, so bind gets the root, not the parent.
        View root = inflater.inflate(R.layout.layout_loading_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLoadingMoreBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast runs before the lookups, so a root that is not a LinearLayout throws
            // ClassCastException before any child is checked.
            LinearLayout container = (LinearLayout) rootView;

            // The progress bar is looked up first, so if both children are missing, the message
            // names loading_progress.
            id = R.id.loading_progress;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.loading_text;
            TextView loadingText = rootView.findViewById(id);
            if (loadingText == null) {
                break missingId;
            }

            return new LayoutLoadingMoreBinding((LinearLayout) rootView, container, progressBar,
                    loadingText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
