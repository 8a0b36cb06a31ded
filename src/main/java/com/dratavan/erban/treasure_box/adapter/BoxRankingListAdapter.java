/*
 * Binds box ranking entries to list rows, showing each entry's nick, amount and avatar. Rows at
 * positions 0 to 2 show the first, second and third medal images. Every later row hides the image
 * and shows its 1-based rank as text. The rank comes from the row's adapter position, so the list
 * is expected to arrive already in rank order.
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
import com.dratavan.erban.image.GlideImageHelper;
import com.dratavan.xchat_android_core.room.treasure_box.bean.BoxRankingInfo;

public class BoxRankingListAdapter extends BaseQuickAdapter<BoxRankingInfo.RankVosBean, BaseViewHolder> {

    /**
     * Used only to resolve the medal drawables for the top three rows.
     */
    private Context context;
    public BoxRankingListAdapter(Context context) {
        super(R.layout.box_ranking_list_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BoxRankingInfo.RankVosBean item) {
        // A null entry returns early, so a recycled row keeps whatever it last displayed.
        if (item == null) return;
        helper.setText(R.id.tv_userName, item.getNick())
                .setText(R.id.tv_amount, item.getAmount() + "");
        //头像
        GlideImageHelper.loadImageDefault((ImageView) helper.getView(R.id.noble_avatar_view), item.getAvatar());

        // Both views are set in every branch below because rows are recycled: a row that once
        // showed a medal can later show a plain number.
        TextView tvPosition = helper.getView(R.id.tv_position);
        ImageView ivPosition = helper.getView(R.id.iv_position);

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
                // Adding 1 turns the 0-based position into a rank, so position 3 shows "4" and
                // position 9 shows "10".
                tvPosition.setText(helper.getLayoutPosition() + 1 + "");
                break;
        }
    }

}
