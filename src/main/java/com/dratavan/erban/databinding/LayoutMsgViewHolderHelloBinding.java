/*
 * Holds references to a greeting message layout: a single text view and the root LinearLayout,
 * which is also exposed as containerLayout. inflate inflates without attaching, optionally adds
 * the root to the parent, and then calls bind. bind requires the view with id content and throws
 * NullPointerException naming it if absent.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class LayoutMsgViewHolderHelloBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final LinearLayout containerLayout;

    private LayoutMsgViewHolderHelloBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvContent, @NonNull LinearLayout containerLayout) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.containerLayout = containerLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMsgViewHolderHelloBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is not attached and takes no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMsgViewHolderHelloBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the layout's own root, which bind expects.
        View root = inflater.inflate(R.layout.layout_msg_view_holder_hello, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMsgViewHolderHelloBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        missingId: {
            // The text field is looked up under the id content, not tv_content as in the other
            // message layouts here.
            id = R.id.content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            // The root itself serves as the container, so no lookup can fail for it; only a
            // non-LinearLayout root fails, with ClassCastException.
            LinearLayout containerLayout = (LinearLayout) rootView;

            // The same view is passed both as root and as containerLayout.
            return new LayoutMsgViewHolderHelloBinding(containerLayout, tvContent,
                    containerLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
