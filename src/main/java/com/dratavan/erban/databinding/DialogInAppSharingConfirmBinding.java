/*
 * Binds the in-app sharing confirmation layout: a LinearLayout root with cancel and OK text
 * buttons, an avatar image, a message text, a nickname text and a divider view. bind looks up the
 * six children in that order inside a labeled block. It records the ID of the first one missing
 * and throws a single NullPointerException naming it. When all are found, it returns a binding
 * whose fields are all non-null. The inflate overloads build dialog_in_app_sharing_confirm and
 * hand the root to bind.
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

/**
 * 自己的包名 com.dratavan.erban.databinding
 */
public final class DialogInAppSharingConfirmBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by ID btn_cancel; okButton comes from btn_ok.
     */
    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView okButton;

    @NonNull
    public final ImageView avatarImage;

    /**
     * Found by ID message; nickText comes from tv_nick and avatarImage from iv_avatar.
     */
    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView nickText;

    /**
     * Found by ID view_line. It is typed as a plain View, so a view of any class with that ID
     * satisfies the lookup.
     */
    @NonNull
    public final View lineView;

    private DialogInAppSharingConfirmBinding(@NonNull LinearLayout rootView,
                                             @NonNull TextView cancelButton,
                                             @NonNull TextView okButton,
                                             @NonNull ImageView avatarImage,
                                             @NonNull TextView messageText,
                                             @NonNull TextView nickText,
                                             @NonNull View lineView
    ) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.okButton = okButton;
        this.avatarImage = avatarImage;
        this.messageText = messageText;
        this.nickText = nickText;
        this.lineView = lineView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogInAppSharingConfirmBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lookup order decides which ID is reported when several are missing: btn_cancel,
            // btn_ok, iv_avatar, message, tv_nick, then view_line.
            TextView cancelButton = rootView.findViewById(R.id.btn_cancel);
            if (cancelButton == null) {
                id = R.id.btn_cancel;
                break missingId;
            }
            TextView okButton = rootView.findViewById(R.id.btn_ok);
            if (okButton == null) {
                id = R.id.btn_ok;
                break missingId;
            }
            ImageView ivAvatar = rootView.findViewById(R.id.iv_avatar);
            if (ivAvatar == null) {
                id = R.id.iv_avatar;
                break missingId;
            }
            TextView message = (TextView) rootView.findViewById(R.id.message);
            if (message == null) {
                id = R.id.message;
                break missingId;
            }
            TextView nick = rootView.findViewById(R.id.tv_nick);
            if (nick == null) {
                id = R.id.tv_nick;
                break missingId;
            }
            View viewLine = rootView.findViewById(R.id.view_line);
            if (viewLine == null) {
                id = R.id.view_line;
                break missingId;
            }

            // The root is cast to LinearLayout only after every lookup succeeds, so a wrong root
            // type shows up as ClassCastException only when all children exist.
            return new DialogInAppSharingConfirmBinding((LinearLayout) rootView, cancelButton, okButton,
                    ivAvatar, message, nick, viewLine);
        }
        // Reached only through a break, with id holding the first missing view's ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogInAppSharingConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInAppSharingConfirmBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind receives the layout's own root. The optional addView
        // then requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_in_app_sharing_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
