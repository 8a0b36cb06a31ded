/*
 * Wraps the activity_elf_dialog_web_view layout, whose root is a FrameLayout, and exposes nine
 * views from it as final fields, among them a LinearLayout with id ll_root that sits below the
 * real root. inflate builds the tree unattached, optionally adds it to a parent, and hands it to
 * bind, which either returns a binding holding every view or throws a NullPointerException naming
 * the first id it could not find.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class ActivityElfDialogWebViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imgShare;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final FrameLayout layoutTitleBar;

    /**
     * Not the binding's root despite the id: getRoot returns the FrameLayout, and bind finds this
     * LinearLayout among its descendants.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitleRight;

    @NonNull
    public final WebView webview;

    private ActivityElfDialogWebViewBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView imgShare, @NonNull ImageView ivBack, @NonNull ImageView ivClose,
            @NonNull FrameLayout layoutTitleBar, @NonNull LinearLayout llRoot,
            @NonNull ProgressBar progressBar, @NonNull TextView tvTitle,
            @NonNull TextView tvTitleRight, @NonNull WebView webview) {
        this.rootView = rootView;
        this.imgShare = imgShare;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.layoutTitleBar = layoutTitleBar;
        this.llRoot = llRoot;
        this.progressBar = progressBar;
        this.tvTitle = tvTitle;
        this.tvTitleRight = tvTitleRight;
        this.webview = webview;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityElfDialogWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent with no attaching, so the root's layout_ attributes produce no
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityElfDialogWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the inflated root rather than parent;
        // attachToParent true needs a non-null parent, otherwise addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_elf_dialog_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityElfDialogWebViewBinding bind(@NonNull View rootView) {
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

            id = R.id.ll_root;
            // Typed as LinearLayout, so an ll_root view of another class throws ClassCastException
            // on this assignment.
            LinearLayout llRoot = rootView.findViewById(id);
            if (llRoot == null) {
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

            // Casting here requires the layout root to be a FrameLayout; bind on any other root
            // type throws ClassCastException.
            return new ActivityElfDialogWebViewBinding((FrameLayout) rootView, imgShare, ivBack,
                    ivClose, layoutTitleBar, llRoot, progressBar, tvTitle, tvTitleRight, webview);
        }
        // Reached only through a break, with id set to the first view not found; if ll_root and
        // webview were both absent, ll_root is reported since it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
