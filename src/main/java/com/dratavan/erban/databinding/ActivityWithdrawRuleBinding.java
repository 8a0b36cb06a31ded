/*
 * Holds the title bar and web view of a withdraw-rule screen with a LinearLayout root. inflate
 * loads the layout, and bind looks up both views by id, throwing with the missing view's resource
 * name if either is absent.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;

public final class ActivityWithdrawRuleBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final WebView wvView;

    private ActivityWithdrawRuleBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar,
            @NonNull WebView wvView) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.wvView = wvView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWithdrawRuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWithdrawRuleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches by hand only when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_withdraw_rule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWithdrawRuleBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // title_bar is checked before wv_view, so if both are missing the message names title_bar.
        missingId: {
            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(R.id.title_bar);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.wv_view;
            WebView wvView = rootView.findViewById(R.id.wv_view);
            if (wvView == null) {
                break missingId;
            }

            // The root cast requires the layout's top view to be a LinearLayout; otherwise
            // ClassCastException is thrown here.
            return new ActivityWithdrawRuleBinding((LinearLayout) rootView, titleBar, wvView);
        }
        // Resolves the id left by the break into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
