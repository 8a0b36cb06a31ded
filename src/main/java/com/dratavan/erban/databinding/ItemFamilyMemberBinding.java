/*
 * Gives typed access to the views of the family-member item layout. inflate builds the layout and
 * passes it to bind, which finds the patriarch tag, cover and name views by ID. bind then wraps
 * them, together with the root, in an object whose fields are all final, so callers can read the
 * fields instead of looking the views up again.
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
import com.dratavan.erban.common.widget.CircleImageView;

public final class ItemFamilyMemberBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView patriarchTag;

    @NonNull
    public final CircleImageView cover;

    @NonNull
    public final TextView name;

    private ItemFamilyMemberBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView patriarchTag, @NonNull CircleImageView cover, @NonNull TextView name) {
        this.rootLayout = rootLayout;
        this.patriarchTag = patriarchTag;
        this.cover = cover;
        this.name = name;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemFamilyMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params from it, while attaching is
        // left to the explicit addView below; when attachToParent is true, parent must be
        // non-null.
        View v = inflater.inflate(R.layout.item_family_member, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }

    @NonNull
    public static ItemFamilyMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFamilyMemberBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so breaking out leaves id naming the
        // first missing view; the checks run in a fixed order and stop at the first miss.
        missingId: {
            id = R.id.iv_patriarch_tag;
            ImageView patriarchTag = rootView.findViewById(R.id.iv_patriarch_tag);
            if (patriarchTag == null) {
                break missingId;
            }
            id = R.id.riv_cover;
            CircleImageView cover = rootView.findViewById(R.id.riv_cover);
            if (cover == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView name = rootView.findViewById(R.id.tv_name);
            if (name == null) {
                break missingId;
            }
            // The cast requires the root itself to be a LinearLayout; any other root type throws
            // ClassCastException even when all three children exist.
            return new ItemFamilyMemberBinding((LinearLayout) rootView, patriarchTag, cover, name);
        }
        // getResourceName yields a package:type/entry string, so a missing tv_name gives a message
        // ending in id/tv_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
