/*
 * Binds the family member list row: inflate creates the row layout and bind collects its eight
 * child views, from avatar and gender icon through the remove button and name, into final public
 * fields next to the root LinearLayout. A binding succeeds only when every listed view exists;
 * otherwise it throws, naming the first ID that is absent. The object holds the views for as long
 * as the caller keeps it, so one lookup serves later reuse of the row.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;

public final class ItemFamilyMemberListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final ImageView gender;

    @NonNull
    public final ImageView patriarchTag;

    @NonNull
    public final AppCompatImageView charm;

    @NonNull
    public final AppCompatImageView level;

    @NonNull
    public final TextView erbanId;

    @NonNull
    public final ImageButton remove;

    @NonNull
    public final TextView name;

    private ItemFamilyMemberListBinding(@NonNull LinearLayout rootLayout, @NonNull CircleImageView avatar, @NonNull ImageView gender, @NonNull ImageView patriarchTag, @NonNull AppCompatImageView charm, @NonNull AppCompatImageView level, @NonNull TextView erbanId, @NonNull ImageButton remove, @NonNull TextView name) {
        this.rootLayout = rootLayout;
        this.avatar = avatar;
        this.gender = gender;
        this.patriarchTag = patriarchTag;
        this.charm = charm;
        this.level = level;
        this.erbanId = erbanId;
        this.remove = remove;
        this.name = name;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemFamilyMemberListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the row itself rather than the parent, which
        // bind needs as its root; addView then attaches it only when asked.
        View v = inflater.inflate(R.layout.item_family_member_list, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }

    @NonNull
    public static ItemFamilyMemberListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the row gets no layout params from a container and is never attached,
        // so the caller must add it somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFamilyMemberListBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup jump straight to the error path below; id
        // always holds the ID of the lookup that just ran, so the message names the view that is
        // missing.
        missingId: {
            id = R.id.civ_avatar;
            CircleImageView avatar = rootView.findViewById(R.id.civ_avatar);
            if (avatar == null) {
                break missingId;
            }
            id = R.id.iv_gender;
            ImageView gender = rootView.findViewById(R.id.iv_gender);
            if (gender == null) {
                break missingId;
            }
            id = R.id.iv_patriarch_tag;
            ImageView patriarchTag = rootView.findViewById(R.id.iv_patriarch_tag);
            if (patriarchTag == null) {
                break missingId;
            }
            id = R.id.iv_user_charm;
            AppCompatImageView charm = rootView.findViewById(R.id.iv_user_charm);
            if (charm == null) {
                break missingId;
            }
            id = R.id.iv_user_level;
            AppCompatImageView level = rootView.findViewById(R.id.iv_user_level);
            if (level == null) {
                break missingId;
            }
            id = R.id.tv_erban_id;
            TextView erbanId = rootView.findViewById(R.id.tv_erban_id);
            if (erbanId == null) {
                break missingId;
            }
            id = R.id.tv_member_remove;
            // The view found under this ID must be an ImageButton; findViewById casts it to the
            // declared type, so a different widget type here fails with ClassCastException rather
            // than a missing-view error.
            ImageButton remove = rootView.findViewById(R.id.tv_member_remove);
            if (remove == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView name = rootView.findViewById(R.id.tv_name);
            if (name == null) {
                break missingId;
            }
            // Reached only after all eight lookups return non-null.
            return new ItemFamilyMemberListBinding((LinearLayout) rootView, avatar, gender,
                    patriarchTag, charm, level, erbanId, remove, name);
        }
        // For example, if iv_user_level is absent, the five earlier lookups succeed, id is left at
        // iv_user_level, and the exception message ends with that entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
