/*
 * Binds the list_room_item_view layout, a LinearLayout whose nine children become final fields: a
 * RoundedImageView, four ImageViews, a LivingIconView, an inner LinearLayout and two TextViews.
 * Callers get a holder from either inflate overload or from bind on an existing row, and every
 * path ends in bind. bind finds the children by ID in a fixed order. If any lookup returns null,
 * it throws NullPointerException naming the first missing ID, so a holder is never built with a
 * null field.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.LivingIconView;

public final class ListRoomItemViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Field names drop the prefixes of their layout IDs: cover comes from iv_cover, livingIcon
     * from liv_living_icon and nameContainer from ll_name_container.
     */
    @NonNull
    public final RoundedImageView cover;

    @NonNull
    public final ImageView emperorRecommend;

    @NonNull
    public final ImageView tabCategory;

    @NonNull
    public final ImageView tabLabel;

    @NonNull
    public final LivingIconView livingIcon;

    @NonNull
    public final LinearLayout nameContainer;

    @NonNull
    public final ImageView lockBg;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView onlineNumber;

    private ListRoomItemViewBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView cover,
            @NonNull ImageView emperorRecommend, @NonNull ImageView tabCategory,
            @NonNull ImageView tabLabel, @NonNull LivingIconView livingIcon,
            @NonNull LinearLayout nameContainer, @NonNull ImageView lockBg,
            @NonNull TextView title, @NonNull TextView onlineNumber) {
        this.rootView = rootView;
        this.cover = cover;
        this.emperorRecommend = emperorRecommend;
        this.tabCategory = tabCategory;
        this.tabLabel = tabLabel;
        this.livingIcon = livingIcon;
        this.nameContainer = nameContainer;
        this.lockBg = lockBg;
        this.title = title;
        this.onlineNumber = onlineNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListRoomItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListRoomItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the row itself; when attachToParent is true the row is added
        // by hand, so parent must not be null then.
        View root = inflater.inflate(R.layout.list_room_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListRoomItemViewBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID being tried, so a break reports the first failure. For example,
        // if iv_cover through liv_living_icon are found and ll_name_container is absent, id is
        // R.id.ll_name_container when the exception is thrown.
        missingId: {
            id = R.id.iv_cover;
            RoundedImageView cover = rootView.findViewById(id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.iv_emperor_recommend;
            ImageView emperorRecommend = rootView.findViewById(id);
            if (emperorRecommend == null) {
                break missingId;
            }

            id = R.id.iv_tab_category;
            ImageView tabCategory = rootView.findViewById(id);
            if (tabCategory == null) {
                break missingId;
            }

            id = R.id.iv_tab_label;
            ImageView tabLabel = rootView.findViewById(id);
            if (tabLabel == null) {
                break missingId;
            }

            id = R.id.liv_living_icon;
            // The lookup result is assigned to a LivingIconView, so the view under liv_living_icon
            // must be of that type or binding throws ClassCastException.
            LivingIconView livingIcon = rootView.findViewById(id);
            if (livingIcon == null) {
                break missingId;
            }

            id = R.id.ll_name_container;
            LinearLayout nameContainer = rootView.findViewById(id);
            if (nameContainer == null) {
                break missingId;
            }

            id = R.id.lock_bg;
            ImageView lockBg = rootView.findViewById(id);
            if (lockBg == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_online_number;
            TextView onlineNumber = rootView.findViewById(id);
            if (onlineNumber == null) {
                break missingId;
            }

            // The root is cast only here, after all nine children are found; a root that is not a
            // LinearLayout then throws ClassCastException.
            return new ListRoomItemViewBinding((LinearLayout) rootView, cover, emperorRecommend,
                    tabCategory, tabLabel, livingIcon, nameContainer, lockBg, title, onlineNumber);
        }
        // getResourceName gives the package:type/entry name of the missing ID for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
