/*
 * Binds the gift-count picker layout by looking up nine LinearLayout rows by ID and holding them
 * in public final fields, with the root as a LinearLayout. Callers either use an inflate overload,
 * which inflates dialog_gift_number and then calls bind, or call bind on a view that is already
 * inflated. Every row is required. The first row not found stops binding with a
 * NullPointerException that names its resource.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

/**
 * 自己的包名 com.dratavan.erban.databinding
 */
public final class DialogGiftNumberBinding implements ViewBinding {
    /**
     * This is the same object as the view passed to bind, cast to LinearLayout. bind throws
     * ClassCastException if the root is another type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by ID number_1. Each row field matches the ID in its name (number_10, number_1314,
     * number_all, number_manual and so on) and is non-null once construction succeeds.
     */
    @NonNull
    public final LinearLayout number1Layout;

    @NonNull
    public final LinearLayout number10Layout;

    @NonNull
    public final LinearLayout number1314Layout;

    @NonNull
    public final LinearLayout number188Layout;

    @NonNull
    public final LinearLayout number520Layout;

    @NonNull
    public final LinearLayout number66Layout;

    @NonNull
    public final LinearLayout number99Layout;

    @NonNull
    public final LinearLayout numberAllLayout;

    @NonNull
    public final LinearLayout numberManualLayout;

    /**
     * Private, so instances only come from bind, which has already checked every view.
     */
    private DialogGiftNumberBinding(@NonNull LinearLayout rootView,
                                    @NonNull LinearLayout number1Layout,
                                    @NonNull LinearLayout number10Layout,
                                    @NonNull LinearLayout number1314Layout,
                                    @NonNull LinearLayout number188Layout,
                                    @NonNull LinearLayout number520Layout,
                                    @NonNull LinearLayout number66Layout,
                                    @NonNull LinearLayout number99Layout,
                                    @NonNull LinearLayout numberAllLayout,
                                    @NonNull LinearLayout numberManualLayout
    ) {
        this.rootView = rootView;
        this.number1Layout = number1Layout;
        this.number10Layout = number10Layout;
        this.number1314Layout = number1314Layout;
        this.number188Layout = number188Layout;
        this.number520Layout = number520Layout;
        this.number66Layout = number66Layout;
        this.number99Layout = number99Layout;
        this.numberAllLayout = numberAllLayout;
        this.numberManualLayout = numberManualLayout;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGiftNumberBinding bind(@NonNull View rootView) {

        // Lookups run in field order and each one throws at once. When several rows are missing,
        // only the first is reported: number_1 before number_10, and so on. The message appends
        // the full resource name returned by getResourceName.
        LinearLayout number1 = rootView.findViewById(R.id.number_1);
        if (number1 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.number_1));
        }
        LinearLayout number10 = rootView.findViewById(R.id.number_10);
        if (number10 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.number_10));
        }
        LinearLayout number1314 = rootView.findViewById(R.id.number_1314);
        if (number1314 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.number_1314));
        }
        LinearLayout number188 = rootView.findViewById(R.id.number_188);
        if (number188 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.number_188));
        }
        LinearLayout number520 = rootView.findViewById(R.id.number_520);
        if (number520 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.number_520));
        }
        LinearLayout number66 = rootView.findViewById(R.id.number_66);
        if (number66 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.number_66));
        }
        LinearLayout number99 = rootView.findViewById(R.id.number_99);
        if (number99 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.number_99));
        }
        LinearLayout numberAll = rootView.findViewById(R.id.number_all);
        if (numberAll == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.number_all));
        }
        LinearLayout numberManual = rootView.findViewById(R.id.number_manual);
        if (numberManual == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.number_manual));
        }
        // The root is cast only after all nine checks pass.
        return new DialogGiftNumberBinding((LinearLayout) rootView, number1, number10, number1314,
                number188, number520, number66, number99, numberAll, numberManual);
    }

    @NonNull
    public static DialogGiftNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent. The root's XML layout params are then not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGiftNumberBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached, so root is the layout's own root rather than parent, and
        // adds it by hand only when asked. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_gift_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
