/*
 * Binds the item_radish_record row, a RelativeLayout with four text views. The inflate overloads
 * create the row and pass it to bind, which finds each text by id in turn and throws on the first
 * one missing, so every field of a built binding is non-null. Nothing else in the binding is
 * mutable; callers set the text values on the exposed fields.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class ItemRadishRecordBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Found under R.id.gold, the first id bind checks.
     */
    @NonNull
    public final TextView goldText;

    @NonNull
    public final TextView recordHmdText;

    @NonNull
    public final TextView recordNameText;

    @NonNull
    public final TextView recordValueText;

    /**
     * Private; bind is the only caller, and only once all four texts are found.
     */
    private ItemRadishRecordBinding(@NonNull RelativeLayout rootView, @NonNull TextView goldText,
            @NonNull TextView recordHmdText, @NonNull TextView recordNameText,
            @NonNull TextView recordValueText) {
        this.rootView = rootView;
        this.goldText = goldText;
        this.recordHmdText = recordHmdText;
        this.recordNameText = recordNameText;
        this.recordValueText = recordValueText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRadishRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent is valid only with attachToParent false, since true calls parent.addView.
     */
    @NonNull
    public static ItemRadishRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag returns the inflated row rather than parent, which bind needs as its
        // root.
        View root = inflater.inflate(R.layout.item_radish_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks gold, tv_record_hmd, tv_record_name, then tv_record_value; if tv_record_name is
     * missing, id holds R.id.tv_record_name and tv_record_value is not searched.
     */
    @NonNull
    public static ItemRadishRecordBinding bind(@NonNull View rootView) {
        int id;
        // A break here skips the return and falls through to the throw.
        missingId: {
            id = R.id.gold;
            TextView goldText = rootView.findViewById(id);
            if (goldText == null) {
                break missingId;
            }

            id = R.id.tv_record_hmd;
            TextView recordHmdText = rootView.findViewById(id);
            if (recordHmdText == null) {
                break missingId;
            }

            id = R.id.tv_record_name;
            TextView recordNameText = rootView.findViewById(id);
            if (recordNameText == null) {
                break missingId;
            }

            id = R.id.tv_record_value;
            TextView recordValueText = rootView.findViewById(id);
            if (recordValueText == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after all lookups succeed; another root type
            // throws ClassCastException.
            return new ItemRadishRecordBinding((RelativeLayout) rootView, goldText, recordHmdText,
                    recordNameText, recordValueText);
        }
        // Gives the failed id's package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
