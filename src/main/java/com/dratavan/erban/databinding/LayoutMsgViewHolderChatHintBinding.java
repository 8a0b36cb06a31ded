/*
 * Holds references to a chat-hint message layout, whose root FrameLayout also serves as the
 * content layout, and to its text view. inflate inflates without attaching, optionally adds the
 * root to the parent, and then calls bind. bind casts the root first and then requires tv_content,
 * throwing NullPointerException naming it if absent.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class LayoutMsgViewHolderChatHintBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final TextView tvContent;

    private LayoutMsgViewHolderChatHintBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout contentLayout, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMsgViewHolderChatHintBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is not attached and gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMsgViewHolderChatHintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the layout's own root for bind; attaching is handled separately.
        View root = inflater.inflate(R.layout.layout_msg_view_holder_chat_hint, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMsgViewHolderChatHintBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        FrameLayout contentLayout = (FrameLayout) rootView;

        // contentLayout is the root itself, so rootView and contentLayout point to the same view.
        // Because the cast comes before any lookup, a non-FrameLayout root fails with
        // ClassCastException, not the missing-view error.
        int id;
        missingId: {
            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            // Passes the same root view for two fields.
            return new LayoutMsgViewHolderChatHintBinding((FrameLayout) rootView, contentLayout,
                    tvContent);
        }
        // Only tv_content can reach this point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
