/*
 * Binds the update dialog layout, rooted in a ConstraintLayout, to ten required views: images,
 * text views, a ProgressBar, a ScrollView and two plain Views. Callers either inflate, which
 * creates the tree and forwards its root, or pass an existing root straight to bind. bind looks up
 * the ids one after another and constructs the binding only if every lookup succeeds; the first
 * miss throws a NullPointerException naming that id. getRoot returns the same root that bind
 * received.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class DialogErbanUpdateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final TextView ivUpdateButton;

    @NonNull
    public final ImageView ivUpdateIcon;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ScrollView svContainer;

    @NonNull
    public final TextView tvUpdateDialogContent;

    @NonNull
    public final TextView tvUpdateTitle;

    @NonNull
    public final TextView tvUpgradingTips;

    @NonNull
    public final View viewBackground;

    @NonNull
    public final View viewBackgroundDim;

    private DialogErbanUpdateBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView closeImage, @NonNull TextView ivUpdateButton,
            @NonNull ImageView ivUpdateIcon, @NonNull ProgressBar progressBar,
            @NonNull ScrollView svContainer, @NonNull TextView tvUpdateDialogContent,
            @NonNull TextView tvUpdateTitle, @NonNull TextView tvUpgradingTips,
            @NonNull View viewBackground, @NonNull View viewBackgroundDim) {
        this.rootView = rootView;
        this.closeImage = closeImage;
        this.ivUpdateButton = ivUpdateButton;
        this.ivUpdateIcon = ivUpdateIcon;
        this.progressBar = progressBar;
        this.svContainer = svContainer;
        this.tvUpdateDialogContent = tvUpdateDialogContent;
        this.tvUpdateTitle = tvUpdateTitle;
        this.tvUpgradingTips = tvUpgradingTips;
        this.viewBackground = viewBackground;
        this.viewBackgroundDim = viewBackgroundDim;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogErbanUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogErbanUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater; the root is added to parent afterwards
        // instead, so the value handed to bind stays the layout root and not parent. A null parent
        // with attachToParent true makes addView throw.
        View root = inflater.inflate(R.layout.dialog_erban_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogErbanUpdateBinding bind(@NonNull View rootView) {
        int id;
        // Each step records its id before searching, so a break leaves id at the first absent
        // view; if the first nine are found and view_background_dim is not, the message ends with
        // view_background_dim's resource name.
        missingId: {
            id = R.id.close_image;
            ImageView closeImage = rootView.findViewById(id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.iv_update_button;
            // The view under iv_update_button is looked up as a TextView; any other class throws
            // ClassCastException at this assignment.
            TextView ivUpdateButton = rootView.findViewById(id);
            if (ivUpdateButton == null) {
                break missingId;
            }

            id = R.id.iv_update_icon;
            ImageView ivUpdateIcon = rootView.findViewById(id);
            if (ivUpdateIcon == null) {
                break missingId;
            }

            id = R.id.progressBar;
            // findViewById also checks the root itself, and where two views share an id it returns
            // the first match found while walking the tree.
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.sv_container;
            ScrollView svContainer = rootView.findViewById(id);
            if (svContainer == null) {
                break missingId;
            }

            id = R.id.tv_update_dialog_content;
            TextView tvUpdateDialogContent = rootView.findViewById(id);
            if (tvUpdateDialogContent == null) {
                break missingId;
            }

            id = R.id.tv_update_title;
            TextView tvUpdateTitle = rootView.findViewById(id);
            if (tvUpdateTitle == null) {
                break missingId;
            }

            id = R.id.tv_upgrading_tips;
            TextView tvUpgradingTips = rootView.findViewById(id);
            if (tvUpgradingTips == null) {
                break missingId;
            }

            id = R.id.view_background;
            // Both background views are bound as plain View, so any view class is accepted for
            // these two ids.
            View viewBackground = rootView.findViewById(id);
            if (viewBackground == null) {
                break missingId;
            }

            id = R.id.view_background_dim;
            View viewBackgroundDim = rootView.findViewById(id);
            if (viewBackgroundDim == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new DialogErbanUpdateBinding((ConstraintLayout) rootView, closeImage,
                    ivUpdateButton, ivUpdateIcon, progressBar, svContainer, tvUpdateDialogContent,
                    tvUpdateTitle, tvUpgradingTips, viewBackground, viewBackgroundDim);
        }
        // Only reached through a break from the block above; a successful bind returns before this
        // line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
