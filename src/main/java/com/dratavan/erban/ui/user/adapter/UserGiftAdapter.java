/*
 * Binds the gift tab of a profile. Type-5 rows show a gift wall entry with its name, count, price
 * and picture, and type-6 rows use an empty layout with nothing bound. convert runs the base
 * class's convert first and then binds only type 5.
 */
package com.dratavan.erban.ui.user.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.xchat_android_core.bean.UserInfoItem;
import com.dratavan.xchat_android_core.user.bean.GiftWallInfo;

import java.util.List;

public class UserGiftAdapter extends UserTabBaseAdapter {

    public UserGiftAdapter(Context context, List<UserInfoItem> data) {
        super(context, data);
        addItemType(5, R.layout.list_item_gift_wall_info);
        addItemType(6, R.layout.layout_gift_empty);
    }

    private void bindGift(BaseViewHolder helper, UserInfoItem item) {
        // The cast expects a GiftWallInfo; null data leaves a recycled row's old texts and image
        // in place.
        GiftWallInfo data = (GiftWallInfo) item.getData();
        if (data != null) {
            helper.setText(R.id.gift_name, data.getGiftName());
            // The count is prefixed with "x", so 7 shows as "x7".
            helper.setText(R.id.gift_num, "x"+String.valueOf(data.getReciveCount()));
            // Concatenating with "" turns the price into text rather than a resource id.
            helper.setText(R.id.gift_price, ""+data.getGiftPrice());

            ImageView picView = helper.itemView.findViewById(R.id.gift_img);
            ImageLoader2.loadImageIfAlive(mContext, data.getPicUrl(), picView);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfoItem item) {
        if (item == null)
            return;

        // The base class's convert runs before the gift-specific binding.
        super.convert(helper, item);

        // Type 6 has no case, so empty rows get only the base binding.
        switch (item.getItemType()) {
            case 5: {
                bindGift(helper, item);
                break;
            }
        }
    }
}
