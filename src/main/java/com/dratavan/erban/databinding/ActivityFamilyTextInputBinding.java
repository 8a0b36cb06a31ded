/*
 * Binds the activity_family_text_input layout to an EditText and a TitleBar under a LinearLayout
 * root. inflate builds the tree and passes it to bind. bind looks up both views and returns the
 * binding, or throws if either is absent.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;

public final class ActivityFamilyTextInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText editText;

    @NonNull
    public final TitleBar titleBar;

    private ActivityFamilyTextInputBinding(@NonNull LinearLayout rootView,
            @NonNull EditText editText, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.editText = editText;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFamilyTextInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFamilyTextInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is deferred to addView, so a null parent is accepted only with attachToParent
        // false.
        View root = inflater.inflate(R.layout.activity_family_text_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFamilyTextInputBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The editText field is filled from the id et_input. The XML id and the Java field
            // name are not the same.
            id = R.id.et_input;
            EditText editText = rootView.findViewById(id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded. The root must be a LinearLayout, or this
            // cast throws ClassCastException.
            return new ActivityFamilyTextInputBinding((LinearLayout) rootView, editText, titleBar);
        }
        // id holds et_input or title_bar, whichever lookup failed first, and its resource name
        // goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
