/*
 * Binds HeadWearInfo rows of a shop grid: convert marks the row at selectedPosition as selected,
 * loads the head wear picture through NobleUtil, sets the tag from the label type and writes the
 * name. Because setSelectedIndex refreshes the whole list, every visible row reruns convert and
 * the old highlight clears.
 */
package com.dratavan.erban.decoration.adapter;

import android.view.View;

import com.dratavan.erban.R;
import com.dratavan.erban.bindadapter.BaseAdapter;
import com.dratavan.erban.bindadapter.BindingViewHolder;
import com.dratavan.erban.databinding.ItemHeadWearBinding;
import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;
import com.dratavan.xchat_android_core.noble.NobleUtil;

public class HeadWearShopAdapter extends BaseAdapter<HeadWearInfo> {
    /**
     * The picked row, set by setSelectedIndex; 0 until a row is picked.
     */
    private int selectedPosition;

    /**
     * Moves the highlight to the picked row and redraws the rows, as the head wear tab does not.
     */
    public void setSelectedIndex(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BindingViewHolder holder, HeadWearInfo item) {
        super.convert(holder, item);
        ItemHeadWearBinding binding = (ItemHeadWearBinding) holder.getBinding();
        // Position 0 starts selected because the field defaults to 0; the container's selected
        // state and the binding's selected variable both follow the same comparison.
        binding.container.setSelected(selectedPosition == holder.getAdapterPosition());
        NobleUtil.loadHeadWears(item.getPic(), binding.headWearIcon);
        binding.setSelected(selectedPosition == holder.getAdapterPosition());
        // Types 0 to 4 map to hidden, new, discount, limit and exclusive; any other value keeps
        // the previous tag state.
        if (item.getLabelType() == 0){
            binding.tagIcon.setVisibility(View.GONE);
        }else if (1 == item.getLabelType()){
            binding.tagIcon.setVisibility(View.VISIBLE);
            binding.tagIcon.setImageResource(R.drawable.ic_mark_new);
        }else if (2 == item.getLabelType()){
            binding.tagIcon.setVisibility(View.VISIBLE);
            binding.tagIcon.setImageResource(R.drawable.ic_mark_discount);
        }else if(3 == item.getLabelType()){
            binding.tagIcon.setVisibility(View.VISIBLE);
            binding.tagIcon.setImageResource(R.drawable.ic_mark_limit);
        }else if (4 == item.getLabelType()){
            binding.tagIcon.setVisibility(View.VISIBLE);
            binding.tagIcon.setImageResource(R.drawable.ic_mark_exclusive);
        }
        // Appending an empty string yields a String even for a null name, which then shows as the
        // text null.
        binding.label.setText(item.getName() + "");

    }

    protected HeadWearShopAdapter() {
        super(0, 0);
    }
}
