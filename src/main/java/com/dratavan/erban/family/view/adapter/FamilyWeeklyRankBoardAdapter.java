/*
 * Renders the weekly family ranking, where an item's rank is its index in the adapter's data
 * rather than a field of the item. The top row shows "No.1"; every lower row shows how far its
 * charm trails the family just above it. Ranks 1 to 3 use medal images and later ranks show a
 * number in a grey circle.
 */
package com.dratavan.erban.family.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.support.glide.GlideApp;
import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.SquareImageView;
import com.dratavan.xchat_android_core.family.bean.response.RankingFamilyInfo;
import com.dratavan.xchat_android_library.utils.NumberFormatUtils;

import java.util.List;

public class FamilyWeeklyRankBoardAdapter extends BaseQuickAdapter<RankingFamilyInfo, BaseViewHolder> {

    private Context context;

    /**
     * Corner radius in pixels passed to Glide's RoundedCorners.
     */
    private int cornerRadius=10;

    public FamilyWeeklyRankBoardAdapter(Context context, @Nullable List<RankingFamilyInfo> data) {
        super(R.layout.item_family_weekly_rank_list, data);
        this.context = context;
    }

    /**
     * A linear scan that returns the first index whose id equals the item's id, or -1 if none
     * matches; because convert calls it for every bind, drawing n rows costs about n² comparisons.
     */
    private int indexOfFamily(List<RankingFamilyInfo> familyInfos, RankingFamilyInfo info){
        int position=-1;
        for(int i=0;i<familyInfos.size();i++){
            RankingFamilyInfo temp=familyInfos.get(i);
            if(info.getId().equals(temp.getId())){
                position=i;
                break;
            }
        }
        return position;
    }

    @Override
    protected void convert(BaseViewHolder helper, RankingFamilyInfo item) {
        SquareImageView img = helper.getView(R.id.iv_cover);
        TextView tvRank = helper.getView(R.id.tv_ranking);
        TextView tvCharm = helper.getView(R.id.tv_charm);
        TextView tvCharmTitle = helper.getView(R.id.tv_charm_label);
        TextView tvName = helper.getView(R.id.tv_family_name);
        TextView tvId = helper.getView(R.id.tv_family_id);

        GlideApp.with(context)
                .load(item.getIcon())
                .placeholder(R.drawable.default_cover)
                .transforms(new CenterCrop(), new RoundedCorners(cornerRadius))
                .into(img);


        tvName.setText(item.getName());
        tvId.setText(String.format(context.getResources().getString(R.string.family_id),item.getId()));

        //显示排名
        final int rank = indexOfFamily(getData(),item);
        // For rank 0 the charm label is hidden and the value shows "No.1" instead of a charm gap.
        if(rank==0){
            tvCharmTitle.setVisibility(View.GONE);
            tvCharm.setVisibility(View.VISIBLE);
            tvCharm.setText("No.1");
        }else{
            tvCharmTitle.setVisibility(View.VISIBLE);
            tvCharm.setVisibility(View.VISIBLE);
            int prev=getData().get(rank-1).getFamilyCharm();
            // Shows the gap to the family just above: if the previous family has charm 1200 and
            // this one 950, the text is NumberFormatUtils.format(250).
            tvCharm.setText(NumberFormatUtils.format(prev-item.getFamilyCharm()));
        }

        // Indexes 0 to 2 use the medal backgrounds with empty text; the text is cleared so a
        // recycled row does not keep an old rank number over the medal.
        if(rank==0){
            tvRank.setBackgroundResource(R.mipmap.ic_family_weekly_ranking_1);
            tvRank.setText("");
        }else if(rank==1){
            tvRank.setBackgroundResource(R.mipmap.ic_family_weekly_ranking_2);
            tvRank.setText("");
        }else if(rank==2){
            tvRank.setBackgroundResource(R.mipmap.ic_family_weekly_ranking_3);
            tvRank.setText("");
        }else{
            // The displayed number is one-based: index 3 shows "4".
            tvRank.setText(String.valueOf(rank+1));
            tvRank.setBackgroundResource(R.drawable.shape_circle_gray_small);
        }

    }
}
