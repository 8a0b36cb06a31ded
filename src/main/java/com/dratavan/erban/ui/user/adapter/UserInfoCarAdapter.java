/*
 * Binds the car tab of a user profile list. It adds three item types to the base ones: a car tile
 * (7), a send-car button (8) and an empty placeholder (9). convert lets UserTabBaseAdapter bind
 * the shared types first, then dispatches on item type and casts each item's data to the class
 * that type implies. Taps on the car picture and the button are reported through the adapter's
 * child click listener rather than handled here.
 */
package com.dratavan.erban.ui.user.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.xchat_android_core.bean.CarButtonInfo;
import com.dratavan.xchat_android_core.bean.UserInfoItem;
import com.dratavan.xchat_android_core.decoration.car.bean.CarInfo;

import java.util.List;

public class UserInfoCarAdapter extends UserTabBaseAdapter {

    public UserInfoCarAdapter(Context mContext, List<UserInfoItem> data) {
        super(mContext, data);
        addItemType(7, R.layout.user_info_my_car_item);
        addItemType(8, R.layout.layout_car_button);
        addItemType(9, R.layout.user_info_car_empty);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserInfoItem item) {
        if (item == null) {
            return;
        }
        super.convert(holder, item);
        // Type 9 needs nothing beyond its layout, and types 0 to 2 are bound by super.convert, so
        // neither has a case here.
        switch (item.getItemType()) {
            case 7:
                convertCar(holder, item);
                break;
            case 8:
                convertButton(holder, item);
                break;
        }
    }

    private void convertButton(BaseViewHolder holder, UserInfoItem item) {
        // Type 8 items must carry a CarButtonInfo, or this cast throws ClassCastException.
        CarButtonInfo buttonInfo = (CarButtonInfo) item.getData();
        if (buttonInfo == null) {
            return;
        }
        holder.setText(R.id.tv_send_car, buttonInfo.getContext())
                .addOnClickListener(R.id.tv_send_car);
    }

    private void convertCar(BaseViewHolder holder, UserInfoItem item) {
        CarInfo carInfo = (CarInfo) item.getData();
        if (carInfo == null) {
            return;
        }
        // -1 means no badge image. Status 2 picks the expired icon and status 1 the other icon;
        // any other status hides the flag view and leaves its image untouched.
        int resId = -1;
        if (carInfo.getStatus() == 2) {//过期
            resId = R.drawable.ic_car_expire;
        } else if (carInfo.getStatus() == 1) {
            resId = R.drawable.ic_car_down;
        }
        holder.setVisible(R.id.user_info_car_flag, carInfo.getStatus() == 2 || carInfo.getStatus() == 1)
                .addOnClickListener(R.id.user_info_car_pic);
        if (resId != -1) {
            holder.setImageResource(R.id.user_info_car_flag, resId);
        }
        ImageView carPic = holder.getView(R.id.user_info_car_pic);
        ImageLoader2.loadImageIfAlive(mContext, carInfo.getPic(), carPic);
    }
}
