/*
 * Binds ranking entries to rows of a separate list layout, with a NobleAvatarView in place of a
 * plain image for the avatar. Positions 0 to 2 show the first, second and third medal images.
 * Later rows show their 1-based position as text. The medal drawables are the same ones the box
 * ranking list uses, and the position view ids belong to this layout.
 */
package com.dratavan.erban.treasure_box.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.NobleAvatarView;
import com.dratavan.xchat_android_core.room.treasure_box.bean.BoxRankingInfo;

public class RadishRankingListAdapter extends BaseQuickAdapter<BoxRankingInfo.RankVosBean, BaseViewHolder> {

    /**
     * Only used to look up the medal drawables.
     */
    private Context context;
    public RadishRankingListAdapter(Context context) {
        super(R.layout.radish_ranking_list_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BoxRankingInfo.RankVosBean item) {
        // A null entry leaves the recycled row unchanged.
        if (item == null) return;
        helper.setText(R.id.tv_userName, item.getNick())
                .setText(R.id.tv_amount, item.getAmount() + "");
        //头像
        NobleAvatarView nobleAvatarView = helper.getView(R.id.noble_avatar_view);
        // Size is set on every bind rather than once, so a recycled avatar view always ends up
        // with these values.
        nobleAvatarView.setSize(55.0F, 75.0F, 15.0F);
        nobleAvatarView.setData(item.getAvatar(), null);

        // Each branch sets both views' visibility because a recycled row may still be showing the
        // other view from an earlier position.
        TextView tvPosition = helper.getView(R.id.tv_radish_position);
        ImageView ivPosition = helper.getView(R.id.iv_radish_position);

        switch (helper.getLayoutPosition()) {
            case 0:
                tvPosition.setVisibility(View.GONE);
                ivPosition.setVisibility(View.VISIBLE);
                ivPosition.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_box_ranking_first));
                break;
            case 1:
                tvPosition.setVisibility(View.GONE);
                ivPosition.setVisibility(View.VISIBLE);
                ivPosition.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_box_ranking_second));
                break;
            case 2:
                tvPosition.setVisibility(View.GONE);
                ivPosition.setVisibility(View.VISIBLE);
                ivPosition.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_box_ranking_third));
                break;
            default:
                tvPosition.setVisibility(View.VISIBLE);
                ivPosition.setVisibility(View.GONE);
                // Position 5 is shown as "6".
                tvPosition.setText(helper.getLayoutPosition() + 1 + "");
                break;
        }
    }

}
