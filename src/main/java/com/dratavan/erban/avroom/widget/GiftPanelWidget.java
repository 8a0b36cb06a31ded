package com.dratavan.erban.avroom.widget;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;

import com.dratavan.erban.R;

/**
 * One button of a user's card (UserInfoDialog): its text, icon and action. The follow, @ and
 * find-in-room buttons are marked, since the card wires them itself.
 */
public class GiftPanelWidget {

    public interface OnItemClickListener {
        void onClick();
    }

    public final String text;
    @DrawableRes
    public final int iconId;
    public final OnItemClickListener clickListener;
    @LayoutRes
    public int layoutId = R.layout.item_user_card_button;
    /** 0: a button of the card's grid; 2: a function button. */
    public int type;
    /** The card stays open after the action. */
    public boolean keepDialog;
    public boolean isFollowButton;
    public boolean isRoomButton;
    public boolean isAtButton;

    public GiftPanelWidget(String text, @DrawableRes int iconId, OnItemClickListener clickListener) {
        this.text = text;
        this.iconId = iconId;
        this.clickListener = clickListener;
    }
}
