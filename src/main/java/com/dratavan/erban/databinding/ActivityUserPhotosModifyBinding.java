/*
 * Inflates the photo editing layout and exposes its root LinearLayout, the gridView grid and the
 * title bar. Each inflate overload ends in bind, which finds both views by id and throws
 * NullPointerException naming the first absent one.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;

public final class ActivityUserPhotosModifyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final GridView photosGrid;

    @NonNull
    public final TitleBar titleBar;

    private ActivityUserPhotosModifyBinding(@NonNull LinearLayout root,
                                            @NonNull GridView photosGrid, @NonNull TitleBar titleBar) {
        this.root = root;
        this.photosGrid = photosGrid;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityUserPhotosModifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserPhotosModifyBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly; the root is added to the parent afterwards only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_user_photos_modify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserPhotosModifyBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup. For example, if the grid is found but title_bar is
        // missing, id still holds R.id.title_bar at the break, and the message names it.
        missingId: {
            id = R.id.gridView;
            GridView gridView = rootView.findViewById(id);
            if (gridView == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout.
            return new ActivityUserPhotosModifyBinding((LinearLayout) rootView, gridView, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
