/*
 * Binds the activity_feedback layout to a commit Button, two EditTexts for contact and content,
 * and a TitleBar under a LinearLayout root. inflate creates the view tree and delegates to bind.
 * bind resolves each id and either returns the full binding or throws on the first missing view.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;

public final class ActivityFeedbackBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCommit;

    @NonNull
    public final EditText edtContact;

    @NonNull
    public final EditText edtContent;

    @NonNull
    public final TitleBar titleBar;

    private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull Button btnCommit,
            @NonNull EditText edtContact, @NonNull EditText edtContent,
            @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.btnCommit = btnCommit;
        this.edtContact = edtContact;
        this.edtContent = edtContent;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches by itself; addView below does it when requested, and that
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The order of checks is btn_commit, edt_contact, edt_content, title_bar. A layout
            // missing both EditTexts reports edt_contact, because it is checked first.
            id = R.id.btn_commit;
            Button btnCommit = rootView.findViewById(id);
            if (btnCommit == null) {
                break missingId;
            }

            id = R.id.edt_contact;
            EditText edtContact = rootView.findViewById(id);
            if (edtContact == null) {
                break missingId;
            }

            id = R.id.edt_content;
            // edtContact and edtContent share the EditText type, so swapping their ids in the XML
            // would still bind without error, but each field would then point at the other view.
            EditText edtContent = rootView.findViewById(id);
            if (edtContent == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // Every child was found; the root cast to LinearLayout is the last requirement.
            return new ActivityFeedbackBinding((LinearLayout) rootView, btnCommit, edtContact,
                    edtContent, titleBar);
        }
        // getResourceName converts the failing id to text for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
