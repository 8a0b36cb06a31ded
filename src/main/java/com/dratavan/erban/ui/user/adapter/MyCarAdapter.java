/*
 * Binds the user's cars into rows that each show the car picture and a status flag. Taps on the
 * picture are reported as child clicks.
 */
package com.dratavan.erban.ui.user.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.xchat_android_core.decoration.car.bean.CarInfo;

public class MyCarAdapter extends BaseQuickAdapter<CarInfo, BaseViewHolder> {

    public MyCarAdapter() {
        super(R.layout.user_info_my_car_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarInfo item) {
        // Status 2 maps to the expired icon and status 1 to ic_car_down; any other value leaves
        // the -1 sentinel and the flag hidden.
        int status = -1;
        if (item.getStatus() == 2) { //已过期
            status = R.drawable.ic_car_expire;
        } else if (item.getStatus() == 1) {
            status = R.drawable.ic_car_down;
        }
        // The ternary equals status == 2 || status == 1, so the flag shows only for those two
        // statuses.
        helper.setVisible(R.id.user_info_car_flag, item.getStatus() == 2 ? true : item.getStatus() == 1)
                .addOnClickListener(R.id.user_info_car_pic);
        // With -1 the old flag image stays set, but the flag is hidden in that case, so it is
        // never seen.
        if (status != -1) {
            helper.setImageResource(R.id.user_info_car_flag , status);
        }
        ImageView carPicView = helper.getView(R.id.user_info_car_pic);
        ImageLoader2.loadImageIfAlive(mContext, item.getPic(), carPicView);
    }
}
