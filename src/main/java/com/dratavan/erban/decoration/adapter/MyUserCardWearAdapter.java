/*
 * Binds user card wear entries to a data-binding row. The base binding runs first, then the cover
 * image, a corner badge chosen by label type, a use button hidden for expired cards, and a
 * remaining-days counter.
 */
package com.dratavan.erban.decoration.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.dratavan.erban.R;
import com.dratavan.erban.bindadapter.BaseAdapter;
import com.dratavan.erban.bindadapter.BindingViewHolder;
import com.dratavan.erban.databinding.ItemMyUserCardWearBinding;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.xchat_android_core.decoration.bean.UserCardWearInfo;

public class MyUserCardWearAdapter extends BaseAdapter<UserCardWearInfo> {

    public MyUserCardWearAdapter(int layoutResId, int brId) {
        super(layoutResId, brId);
    }

    @Override
    protected void convert(@NonNull BindingViewHolder helper, UserCardWearInfo item) {
        // The base convert runs first, so the manual view changes below are applied after it.
        super.convert(helper, item);
        ItemMyUserCardWearBinding dataBinding = (ItemMyUserCardWearBinding) helper.getBinding();
        ImageLoader2.loadImageIfAlive(mContext, item.getPic(), (android.widget.ImageView) dataBinding.coverView);

        // Taps on tv_used go to the host's item-child-click listener.
        helper.addOnClickListener(R.id.tv_used);
        // Label type 0 hides the badge, and types 1 to 4 each show their own badge drawable. Any
        // other value leaves the badge as the recycled view last had it.
        if (item.getLabelType() == 0) {
            dataBinding.labelImage.setVisibility(View.GONE);
        } else if (1 == item.getLabelType()) {
            dataBinding.labelImage.setVisibility(View.VISIBLE);
            dataBinding.labelImage.setImageResource(R.drawable.ic_mark_new);
        } else if (2 == item.getLabelType()) {
            dataBinding.labelImage.setVisibility(View.VISIBLE);
            dataBinding.labelImage.setImageResource(R.drawable.ic_mark_discount);
        } else if (3 == item.getLabelType()) {
            dataBinding.labelImage.setVisibility(View.VISIBLE);
            dataBinding.labelImage.setImageResource(R.drawable.ic_mark_limit);
        } else if (4 == item.getLabelType()) {
            dataBinding.labelImage.setVisibility(View.VISIBLE);
            dataBinding.labelImage.setImageResource(R.drawable.ic_mark_exclusive);
        }

        // Expired cards lose the use button entirely and others get it back, which matters because
        // holders are reused between items.
        if (item.isHasExpired()) {
            dataBinding.useButton.setVisibility(View.GONE);
            dataBinding.useButton.setEnabled(false);
            dataBinding.useButton.setText("使用");
        } else {
            dataBinding.useButton.setVisibility(View.VISIBLE);
            dataBinding.useButton.setEnabled(true);
        }

        if (item.isHasExpired()) {
            dataBinding.countText.setText(mContext.getString(R.string.past_due));
        } else {
            String dayText = "";
            // Counts over 99 collapse to a fixed "99+", so 150 shows 99+ and 42 shows 42.
            dayText = item.getExpireDays() > 99 ? "99+" : "" + item.getExpireDays();
            dataBinding.countText.setText(mContext.getString(R.string.decoration_remainder) + dayText + mContext.getString(R.string.day));
        }
    }

}
