/*
 * Binds each CarInfo row of a shop list: convert highlights the row whose adapter position equals
 * selectedPosition, registers the try-drive button as a clickable child and shows a corner tag
 * chosen by label type. setSelectedIndex only stores the position, so a highlight change appears
 * when rows are next bound.
 */
package com.dratavan.erban.decoration.adapter;

import android.view.View;

import com.dratavan.erban.R;
import com.dratavan.erban.bindadapter.BaseAdapter;
import com.dratavan.erban.bindadapter.BindingViewHolder;
import com.dratavan.erban.databinding.ItemCarShopBinding;
import com.dratavan.xchat_android_core.decoration.car.bean.CarInfo;

/**
 * 当前商店的自动放适配器
 */

public class CarShopAdapter extends BaseAdapter<CarInfo>{
    /**
     * The picked row, set by setSelectedIndex; 0 until a row is picked.
     */
    private int selectedPosition;

    /**
     * The car tab redraws the rows itself after picking one.
     */
    public void setSelectedIndex(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
    @Override
    protected void convert(BindingViewHolder holder, CarInfo item) {
        super.convert(holder, item);
        holder.addOnClickListener(R.id.tv_try_drive);
        ItemCarShopBinding binding = (ItemCarShopBinding) holder.getBinding();
        // Selection is recomputed on every bind; e.g. with selectedPosition 2, only the row at
        // adapter position 2 is marked, on both the container and the binding's selected variable.
        boolean isSelected = selectedPosition == holder.getAdapterPosition();
        binding.rlCar.setSelected(isSelected);
        binding.setSelected(isSelected);
        // Label types 1 to 4 pick the new, discount, limit and exclusive marks and 0 hides the
        // tag; any other value leaves the tag as the recycled view last showed it.
        if (item.getLabelType() == 0){
            binding.ivTag.setVisibility(View.GONE);
        }else if (1 == item.getLabelType()){
            binding.ivTag.setVisibility(View.VISIBLE);
            binding.ivTag.setImageResource(R.drawable.ic_mark_new);
        }else if (2 == item.getLabelType()){
            binding.ivTag.setVisibility(View.VISIBLE);
            binding.ivTag.setImageResource(R.drawable.ic_mark_discount);
        }else if(3 == item.getLabelType()){
            binding.ivTag.setVisibility(View.VISIBLE);
            binding.ivTag.setImageResource(R.drawable.ic_mark_limit);
        }else if (4 == item.getLabelType()){
            binding.ivTag.setVisibility(View.VISIBLE);
            binding.ivTag.setImageResource(R.drawable.ic_mark_exclusive);
        }
    }

    protected CarShopAdapter() {
        super(0, 0);
    }
}
