/*
 * Binds the grab-apprentices notice layout. bind takes an inflated ConstraintLayout root, requires
 * the avatar image iv_avatar and the text tv_tips, and stores them with the root. contentLayout is
 * not looked up by ID; it is the root itself, so rootView and contentLayout refer to the same
 * object. inflate builds dialog_grab_apprentices_notify and routes it through bind like the other
 * bindings.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

/**
 * 自己的包名 com.dratavan.erban.databinding
 */
public final class DialogGrabApprenticesNotifyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the root view passed to bind, not a separate child.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView tipsText;

    private DialogGrabApprenticesNotifyBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull ConstraintLayout contentLayout,
                                               @NonNull ImageView avatarImage,
                                               @NonNull TextView tipsText
    ) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.avatarImage = avatarImage;
        this.tipsText = tipsText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGrabApprenticesNotifyBinding bind(@NonNull View rootView) {

        // The cast comes before any lookup, so a root of another type fails with
        // ClassCastException before the missing-view checks run.
        ConstraintLayout content = (ConstraintLayout) rootView;
        // The avatar is checked first, then the tips text. Only the first missing ID is reported.
        ImageView iv_avatar = rootView.findViewById(R.id.iv_avatar);
        if (iv_avatar == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.iv_avatar));
        }
        TextView tvTips = rootView.findViewById(R.id.tv_tips);
        if (tvTips == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.tv_tips));
        }
        return new DialogGrabApprenticesNotifyBinding((ConstraintLayout) rootView, content, iv_avatar, tvTips);
    }

    @NonNull
    public static DialogGrabApprenticesNotifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGrabApprenticesNotifyBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind receives the layout's root. The optional addView
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_grab_apprentices_notify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
