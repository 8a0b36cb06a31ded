/*
 * Binds MonsterHuntingReward items to list rows, each with a rounded icon, a name and a value line
 * that depend on the reward's type code. The type is held as a string and parsed to an int on
 * every bind. Codes 1 to 4 each set both texts and make the value visible; any other code leaves
 * those views as inflated or as a recycled row left them.
 */
package com.dratavan.erban.monsterhunting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.erban.ui.widget.magicindicator.util.DensityUtil;
import com.dratavan.xchat_android_core.monsterhunting.bean.MonsterHuntingReward;
import com.dratavan.xchat_android_library.adapters.BaseListRecyclerViewAdapter;

import java.util.Collection;

public class MonsterHuntingRewardsAdapter extends BaseListRecyclerViewAdapter<MonsterHuntingReward, MonsterHuntingRewardsAdapter.RewardViewHolder> {

    private Context context;

    public MonsterHuntingRewardsAdapter(Collection<? extends MonsterHuntingReward> dataList, Context context) {
        super(dataList);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RewardViewHolder holder, int position) {
        // Reads the item through the base adapter's get, using the holder's adapter position
        // rather than the position argument.
        MonsterHuntingReward reward = get(holder.getAdapterPosition());
        ImageLoader2.loadWithTransform(context, reward.getProdImage(), holder.iconImage, R.drawable.default_cover,DensityUtil.dip2px(context,10));
        // A non-numeric or null type string makes parseInt throw NumberFormatException during
        // binding.
        int type = Integer.parseInt(reward.getProdType());
        switch (type) {
            // Type 1 labels the row with the currency_unit resource and shows the product value.
            case 1:
                holder.nameText.setText(context.getString(R.string.currency_unit));
                holder.valueText.setVisibility(View.VISIBLE);
                holder.valueText.setText(reward.getProdValue());
                break;
            // Type 2 uses a fixed literal label and shows the product value.
            case 2:
                holder.nameText.setText("靓号");
                holder.valueText.setVisibility(View.VISIBLE);
                holder.valueText.setText(reward.getProdValue());
                break;
            // Type 3 shows the product name, and the value line is the expiry days followed by a
            // literal suffix, so getExpireDays() of 7 gives 7 followed by that suffix.
            case 3:
                holder.nameText.setText(reward.getProdName());
                holder.valueText.setVisibility(View.VISIBLE);
                holder.valueText.setText(reward.getExpireDays() + "天");
                break;
            // Type 4 shows the product name and the product value.
            case 4:
                holder.nameText.setText(reward.getProdName());
                holder.valueText.setVisibility(View.VISIBLE);
                holder.valueText.setText(reward.getProdValue());
                break;
            // Unknown types change neither text nor visibility, so a recycled holder keeps
            // whatever its previous item set.
            default:
                break;
        }

    }

    @Override
    public RewardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MonsterHuntingRewardsAdapter.RewardViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_monster_hunting_reward, parent, false));
    }


    /**
     * Inner class that finds the three row views once per inflated row and keeps them for later
     * binds.
     */
    class RewardViewHolder extends RecyclerView.ViewHolder {

        TextView valueText, nameText;
        ImageView iconImage;

        public RewardViewHolder(View itemView) {
            super(itemView);
            valueText = (TextView) itemView.findViewById(R.id.tv_reward_value);
            iconImage = (ImageView) itemView.findViewById(R.id.iv_reward);
            nameText = (TextView) itemView.findViewById(R.id.tv_reward_name);
        }
    }
}
