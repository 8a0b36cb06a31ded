/*
 * Wraps the activity_dialog_web_view layout, whose root is a TopRoundLinearLayout, and exposes
 * eight views from it as final fields. Both inflate methods build the view tree without attaching
 * it, optionally add it to the parent, and pass it to bind. bind finds each view by id and either
 * returns a new binding or throws a NullPointerException naming the first id it could not find;
 * the private constructor only stores what bind found.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.TopRoundLinearLayout;

public final class ActivityDialogWebViewBinding implements ViewBinding {
    @NonNull
    private final TopRoundLinearLayout rootView;

    @NonNull
    public final ImageView imgShare;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final FrameLayout layoutTitleBar;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitleRight;

    @NonNull
    public final WebView webview;

    private ActivityDialogWebViewBinding(@NonNull TopRoundLinearLayout rootView,
            @NonNull ImageView imgShare, @NonNull ImageView ivBack, @NonNull ImageView ivClose,
            @NonNull FrameLayout layoutTitleBar, @NonNull ProgressBar progressBar,
            @NonNull TextView tvTitle, @NonNull TextView tvTitleRight, @NonNull WebView webview) {
        this.rootView = rootView;
        this.imgShare = imgShare;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.layoutTitleBar = layoutTitleBar;
        this.progressBar = progressBar;
        this.tvTitle = tvTitle;
        this.tvTitleRight = tvTitleRight;
        this.webview = webview;
    }

    @Override
    @NonNull
    public TopRoundLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDialogWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's layout_ attributes have no parent to build
        // LayoutParams from and the view is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDialogWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the returned View is the layout
        // root itself rather than parent; it is then added by hand, and attachToParent true with a
        // null parent fails with NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_dialog_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDialogWebViewBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out with its id.
        int id;
        missingId: {
            id = R.id.img_share;
            ImageView imgShare = rootView.findViewById(id);
            if (imgShare == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.layout_title_bar;
            FrameLayout layoutTitleBar = rootView.findViewById(id);
            if (layoutTitleBar == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_title_right;
            TextView tvTitleRight = rootView.findViewById(id);
            if (tvTitleRight == null) {
                break missingId;
            }

            id = R.id.webview;
            WebView webview = rootView.findViewById(id);
            if (webview == null) {
                break missingId;
            }

            // The cast assumes the layout root is a TopRoundLinearLayout; another root type throws
            // ClassCastException here.
            return new ActivityDialogWebViewBinding((TopRoundLinearLayout) rootView, imgShare,
                    ivBack, ivClose, layoutTitleBar, progressBar, tvTitle, tvTitleRight, webview);
        }
        // Only reached by a break, so id holds the first missing view; if both iv_back and webview
        // were absent, the message names iv_back because it is checked earlier.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
