/*
 * Holds references to a content message layout: a root LinearLayout plus a background image, a
 * title, a description and an inner LinearLayout. inflate inflates without attaching, optionally
 * adds the root to the parent, and then calls bind. bind looks up all four children by id in a
 * fixed order and throws NullPointerException naming the first one not found.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class LayoutMsgViewHolderContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView bgImage;

    @NonNull
    public final TextView desc;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView title;

    private LayoutMsgViewHolderContentBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView bgImage, @NonNull TextView desc, @NonNull LinearLayout layout,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.bgImage = bgImage;
        this.desc = desc;
        this.layout = layout;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMsgViewHolderContentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is not attached and takes no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMsgViewHolderContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the layout's own root for bind; attaching is done on the next
        // step.
        View root = inflater.inflate(R.layout.layout_msg_view_holder_content, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMsgViewHolderContentBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        missingId: {
            // The order decides which id the error reports: with several views missing, the
            // earliest in this sequence is named.
            id = R.id.bg_image;
            ImageView bgImage = rootView.findViewById(id);
            if (bgImage == null) {
                break missingId;
            }

            id = R.id.desc;
            TextView desc = rootView.findViewById(id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.layout;
            // Unlike the root, this LinearLayout is found by id, so its absence is reported like
            // any other missing child.
            LinearLayout layout = rootView.findViewById(id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // Casting the root to LinearLayout happens only after every lookup succeeds; a wrong
            // root type then throws ClassCastException.
            return new LayoutMsgViewHolderContentBinding((LinearLayout) rootView, bgImage, desc,
                    layout, title);
        }
        // The id holds the lookup that failed, because each step assigns it before searching.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
