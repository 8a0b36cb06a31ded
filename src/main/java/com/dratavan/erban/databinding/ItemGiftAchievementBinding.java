/*
 * Binds the gift achievement item: inflate creates the layout and bind casts the root to
 * ConstraintLayout, then looks up the tips icon, background, mask, gift image, gift name and gift
 * count. The root is exposed twice, privately for getRoot and publicly as layout, both pointing to
 * the same view. A missing child ends binding with an exception naming its ID.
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
import com.dratavan.erban.common.widget.RectRoundImageView;

public final class ItemGiftAchievementBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Set from the same root cast as rootLayout in bind, so it refers to the same ConstraintLayout
     * as getRoot.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final ImageView achievementTips;

    @NonNull
    public final ImageView achievementBackground;

    @NonNull
    public final ImageView mask;

    @NonNull
    public final RectRoundImageView giftImage;

    @NonNull
    public final TextView giftName;

    @NonNull
    public final TextView giftNum;

    private ItemGiftAchievementBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout layout, @NonNull ImageView achievementTips, @NonNull ImageView achievementBackground, @NonNull ImageView mask, @NonNull RectRoundImageView giftImage, @NonNull TextView giftName, @NonNull TextView giftNum) {
        this.rootLayout = rootLayout;
        this.layout = layout;
        this.achievementTips = achievementTips;
        this.achievementBackground = achievementBackground;
        this.mask = mask;
        this.giftImage = giftImage;
        this.giftName = giftName;
        this.giftNum = giftNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemGiftAchievementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        View v = inflater.inflate(R.layout.item_gift_achievement, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }

    @NonNull
    public static ItemGiftAchievementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGiftAchievementBinding bind(@NonNull View rootView) {
         // The root is cast before any lookups, so a root that is not a ConstraintLayout throws
         // ClassCastException before any child ID is checked.
         ConstraintLayout layout;
        layout =(ConstraintLayout)rootView;

        int id;
        // On a missing child the break skips construction and leaves id set to that child's ID for
        // the message below.
        missingId: {
            id = R.id.iv_achievement_tips;
            ImageView achievementTips = rootView.findViewById(R.id.iv_achievement_tips);
            if (achievementTips == null) {
                break missingId;
            }
            id = R.id.iv_bg_achievement;
            ImageView achievementBackground = rootView.findViewById(R.id.iv_bg_achievement);
            if (achievementBackground == null) {
                break missingId;
            }
            id = R.id.iv_mask;
            ImageView mask = rootView.findViewById(R.id.iv_mask);
            if (mask == null) {
                break missingId;
            }
            id = R.id.rriv_gift;
            // The view under rriv_gift is cast to RectRoundImageView when it is assigned, so a
            // plain image widget under that ID fails with a cast error.
            RectRoundImageView giftImage = rootView.findViewById(R.id.rriv_gift);
            if (giftImage == null) {
                break missingId;
            }
            id = R.id.tv_gift_name;
            TextView giftName = rootView.findViewById(R.id.tv_gift_name);
            if (giftName == null) {
                break missingId;
            }
            id = R.id.tv_gift_num;
            TextView giftNum = rootView.findViewById(R.id.tv_gift_num);
            if (giftNum == null) {
                break missingId;
            }
            // Both the first and second arguments are the same root view, once cast here and once
            // cast above.
            return new ItemGiftAchievementBinding((ConstraintLayout) rootView, layout, achievementTips,
                    achievementBackground, mask, giftImage, giftName, giftNum);
        }
        // For example, a missing iv_mask after two successful lookups gives a message ending in
        // id/iv_mask.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
