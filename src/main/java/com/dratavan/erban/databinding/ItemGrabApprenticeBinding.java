/*
 * Binds the grab-apprentice item, whose root is a ConstraintLayout: inflate creates the layout and
 * bind finds the grab button, avatar and name by ID. It builds the holder only after all three are
 * found. Otherwise it throws, naming the first absent ID. Callers read the public fields to show
 * the entry and react to the button.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class ItemGrabApprenticeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final Button grabButton;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView name;

    private ItemGrabApprenticeBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button grabButton, @NonNull ImageView avatar, @NonNull TextView name) {
        this.rootLayout = rootLayout;
        this.grabButton = grabButton;
        this.avatar = avatar;
        this.name = name;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemGrabApprenticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the item root, which bind needs; attaching is
        // done by addView only when requested.
        View v = inflater.inflate(R.layout.item_grab_apprentice, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }

    @NonNull
    public static ItemGrabApprenticeBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the item gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGrabApprenticeBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup so a break reports the exact view that returned null; the
        // checks stop at the first miss.
        missingId: {
            id = R.id.btn_grab_apprentice;
            Button grabButton = rootView.findViewById(R.id.btn_grab_apprentice);
            if (grabButton == null) {
                break missingId;
            }
            id = R.id.iv_avatar;
            ImageView avatar = rootView.findViewById(R.id.iv_avatar);
            if (avatar == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView name = rootView.findViewById(R.id.tv_name);
            if (name == null) {
                break missingId;
            }
            // All three views were found; the root must be a ConstraintLayout for this cast.
            return new ItemGrabApprenticeBinding((ConstraintLayout) rootView, grabButton, avatar,
                    name);
        }
        // If btn_grab_apprentice is missing, no other lookup runs and the message names that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
