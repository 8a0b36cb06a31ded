/*
 * Binds the owned cars list: convert loads the car picture with Glide, decides from remaining days
 * and status whether the car is usable, then fills the status text, the use button and the label
 * tag. convert calls the two helpers, updateUseButton and updateLabel, last, and each changes only
 * the view passed to it. The layout and binding variable ids come from the caller through the
 * constructor.
 */
package com.dratavan.erban.decoration.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.support.glide.GlideApp;
import com.dratavan.erban.R;
import com.dratavan.erban.bindadapter.BaseAdapter;
import com.dratavan.erban.bindadapter.BindingViewHolder;
import com.dratavan.erban.databinding.ItemCarGarageNormalBinding;
import com.dratavan.xchat_android_core.decoration.car.bean.CarInfo;

public class MyCarAdapter extends BaseAdapter<CarInfo> {

    @Override
    protected void convert(BindingViewHolder holder, CarInfo item) {
        super.convert(holder, item);
        ItemCarGarageNormalBinding binding = (ItemCarGarageNormalBinding) holder.getBinding();

        GlideApp.with(binding.ivCar)
                .load(item.getPic())
                .dontAnimate()
                .dontTransform()
                .fitCenter()
                .into(binding.ivCar);


        holder.addOnClickListener(R.id.tv_used);

        int remainingDay = item.getRemainingDay();
        int status = item.getStatus();
        final boolean isValid;

        // A car counts as valid only with status 3 and a remainingDay of 0 or more; e.g. status 3
        // with -1 days and status 1 with 10 days are both invalid.
        if (remainingDay < 0 || status != 3) {
            isValid = false;
        } else {
            isValid = true;
        }
        if (remainingDay < 0 || status != 3) {
            // Invalid cars get the past-due text only for status 1 or 2; other invalid statuses
            // leave tvStatus as the recycled row last showed it.
            if (status == 1 || status == 2) {
                binding.tvStatus.setText(String.format(
                        binding.tvStatus.getResources().getString(R.string.decoration_status_wrapper),
                        binding.tvStatus.getResources().getString(R.string.past_due)));
            }
        } else {

            String date = "";
            // Counts over 99 get a plus sign but keep the full number, e.g. 150 becomes 150+ while
            // 42 stays 42.
            if (item.getRemainingDay() > 99){
                date = item.getRemainingDay() + "+";
            }else {
                date = item.getRemainingDay() + "";
            }
            // The remainder string, the day count and the day character are joined, then placed
            // into the decoration_status_wrapper format.
            binding.tvStatus.setText(String.format(
                    binding.tvStatus.getResources().getString(R.string.decoration_status_wrapper),
                    binding.tvStatus.getResources().getString(R.string.decoration_remainder) + date + "天"));
        }

        updateUseButton(binding.tvUsed, isValid, item.isUsing());

        updateLabel(item, binding.tagIcon);
    }

    public MyCarAdapter(int layoutResId, int dataBindingBrId) {
        super(layoutResId, dataBindingBrId);
    }


    /**
     * Three states: an invalid car gets a hidden, disabled button with the use text and grey
     * styling; a car in use gets an enabled cancel-use button in the app color; a usable idle car
     * gets an enabled use button in white.
     */
    private void updateUseButton(TextView button, boolean valid, boolean isUsing) {
        if (!valid) {
            button.setVisibility(View.GONE);
            button.setText("使用");
            button.setBackgroundResource(R.drawable.bg_my_head_invalid);
            button.setEnabled(false);
            button.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        } else {
            if (isUsing) {
                button.setVisibility(View.VISIBLE);
                button.setText("取消使用");
                button.setBackgroundResource(R.drawable.bg_common_cancel);
                button.setEnabled(true);
                button.setTextColor(mContext.getResources().getColor(R.color.appColor));
            } else {
                button.setVisibility(View.VISIBLE);
                button.setText("使用");
                button.setBackgroundResource(R.drawable.bg_my_head_buy);
                button.setTextColor(mContext.getResources().getColor(R.color.white));

                button.setEnabled(true);
            }
        }
    }

    /**
     * Types 1 to 4 choose the new, discount, limit or exclusive mark and 0 hides the tag; other
     * values change nothing.
     */
    private void updateLabel(CarInfo info, ImageView tagIcon) {
        if (info.getLabelType() == 0){
            tagIcon.setVisibility(View.GONE);
        }else if (1 == info.getLabelType()){
            tagIcon.setVisibility(View.VISIBLE);
            tagIcon.setImageResource(R.drawable.ic_mark_new);
        }else if (2 == info.getLabelType()){
            tagIcon.setVisibility(View.VISIBLE);
            tagIcon.setImageResource(R.drawable.ic_mark_discount);
        }else if(3 == info.getLabelType()){
            tagIcon.setVisibility(View.VISIBLE);
            tagIcon.setImageResource(R.drawable.ic_mark_limit);
        }else if (4 == info.getLabelType()){
            tagIcon.setVisibility(View.VISIBLE);
            tagIcon.setImageResource(R.drawable.ic_mark_exclusive);
        }
    }
}
