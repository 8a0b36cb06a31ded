/*
 * Binds each recent-room record to an item_room_history row with a circular avatar loaded through
 * GlideImageHelper, a 1dp border in the app colour, the room title and a living marker. Taps on
 * the row container go to the adapter's item-child click listener, which the host screen supplies.
 */
package com.dratavan.erban.ui.search;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;
import com.dratavan.erban.image.GlideImageHelper;
import com.dratavan.erban.ui.widget.magicindicator.util.DensityUtil;
import com.dratavan.xchat_android_core.bean.RoomHistoryInfo;

import java.util.List;

public class RoomHistoryAdapter extends BaseQuickAdapter<RoomHistoryInfo, BaseViewHolder> {

    /**
     * Needed in convert to turn 1dp into pixels and to resolve the border colour.
     */
    private Context context;

    public RoomHistoryAdapter(@Nullable List<RoomHistoryInfo> data, Context context) {
        super(R.layout.item_room_history, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomHistoryInfo item) {
        if (item == null)
            return;
        CircleImageView imageView = helper.getView(R.id.civ_room_avatar);
        GlideImageHelper.loadImageDefault(imageView, item.getAvatar());
        imageView.setBorderWidth(DensityUtil.dip2px(context, 1.0));
        imageView.setBorderColor(context.getResources().getColor(R.color.appColor));
        helper.setText(R.id.tv_room_name, item.getTitle());
        // The living marker's visibility follows isValid. The same flag decides in SearchActivity
        // whether a tapped room moves to the front.
        helper.setGone(R.id.iv_living, item.isValid());
        // Registering the container routes row taps to setOnItemChildClickListener rather than a
        // plain item click.
        helper.addOnClickListener(R.id.container_item_room_history);
    }
}
