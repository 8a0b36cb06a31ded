/*
 * Wraps one gift for a data-bound gift list, turning its fields into observable text and flags
 * plus drawables for list_item_dialog_gift. The constructor picks the price text and icons from
 * the consume type and maps the gift level to a tag icon. It allows the latest, time-limit, effect
 * and room-excluded flags only for level 0 gifts. Selection, selectability and count live in
 * observable fields, so the bound view updates when they change.
 */
package com.dratavan.erban.ui.gift.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.gift.bean.GiftInfo;
import com.dratavan.xchat_android_library.bindinglist.BindingListItem;

public class GiftDialogItem extends BindingListItem<GiftInfo> {

    /**
     * Observable, so toggling selection updates the bound item without rebuilding the list.
     */
    public final ObservableBoolean selected = new ObservableBoolean();
    public final ObservableField<String> priceText = new ObservableField<>();
    public final ObservableBoolean isSelectable = new ObservableBoolean();
    public final ObservableField<String> countText = new ObservableField<>();
    //我的等级礼物
    public Drawable levelIcon = null;
    //是否最新
    public boolean hasLatest = false;
    //有效期
    public boolean hasTimeLimit = false;
    //是否有特效
    public boolean hasEffect = false;
    //房间内是否隐藏
    public boolean roomExcluded = false;

    /**
     * Set only for gifts whose consume type is not 1; null otherwise.
     */
    public Drawable radishIcon = null;
    public Drawable radishSelectedIcon = null;

    public GiftInfo getGiftInfo() {
        return super.getData();
    }

    /**
     * Call after the gift's count changes; for example, a count of 5 gives "x5".
     */
    public void updateCount() {
        countText.set("x" + data.getCount());
    }

    @Override
    public int getType() {
        // The layout id doubles as the item type.
        return R.layout.list_item_dialog_gift;
    }

    public GiftDialogItem(Context context, GiftInfo giftInfo, boolean selected, boolean isSelectable) {
        super(context, giftInfo);
        this.selected.set(selected);
        // Consume type 1 formats the gold price through the how_much_gold string and drops the
        // radish icons. Any other type shows the bare number beside the radish icons.
        if (giftInfo.getConsumeType() == 1) {
            radishIcon = null;
            radishSelectedIcon = null;
            int price = giftInfo.getGoldPrice();
            priceText.set(context.getResources().getString(R.string.how_much_gold, price));
        } else {
            radishIcon = context.getResources().getDrawable(R.drawable.icon_radish_transparent);
            radishSelectedIcon = context.getResources().getDrawable(R.drawable.icon_radish_transparent_selected);
            priceText.set(String.valueOf(giftInfo.getGoldPrice()));
        }
        this.isSelectable.set(isSelectable);

        // Sets the initial count text, such as "x1" for a count of 1.
        updateCount();
        int level = giftInfo.getLevel();
        // Level 0 has no tag; levels 1 to 7 each have their own tag drawable.
        if (level == 0){
            levelIcon = null;
        } else {
            int iconRes = 0;
            if (level == 1){
                iconRes = R.drawable.ic_tag_1;
            } else if(level == 2){
                iconRes = R.drawable.ic_tag_2;
            } else if(level == 3){
                iconRes = R.drawable.ic_tag_3;
            } else if(level == 4){
                iconRes = R.drawable.ic_tag_4;
            } else if(level == 5){
                iconRes = R.drawable.ic_tag_5;
            } else if(level == 6){
                iconRes = R.drawable.ic_tag_6;
            } else if(level == 7){
                iconRes = R.drawable.ic_tag_7;
            }
            levelIcon = context.getResources().getDrawable(iconRes);
        }
        // These flags can be true only for level 0 gifts. For example, a level 3 gift with an
        // effect still gets hasEffect false.
        hasLatest = giftInfo.isHasLatest() && level == 0;
        hasTimeLimit = giftInfo.isHasTimeLimit() && level == 0;
        hasEffect = giftInfo.isHasEffect() && level == 0;
        roomExcluded = giftInfo.isRoomExclude() && level == 0;
    }
}
