/*
 * Binds a layout whose whole content is one ImageView. bind casts the root itself to ImageView and
 * uses that same view as both the root and dotImage, with no id lookup.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

import java.util.Objects;

public final class DotImageBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView dotImage;

    private DotImageBinding(@NonNull ImageView rootView, @NonNull ImageView dotImage) {
        this.rootView = rootView;
        this.dotImage = dotImage;
    }

    @NonNull
    @Override
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static DotImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DotImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is not attached during inflation, so bind receives the ImageView itself rather
        // than parent; a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.dot_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DotImageBinding bind(@NonNull View rootView) {
        // A null root fails here with a NullPointerException whose message is "rootView", before
        // the cast is reached.
        Objects.requireNonNull(rootView, "rootView");

        // A root that is not an ImageView fails here with ClassCastException.
        ImageView dotImage = (ImageView) rootView;

        // The same instance fills both fields, so getRoot() and dotImage are interchangeable.
        return new DotImageBinding(dotImage, dotImage);
    }
}
