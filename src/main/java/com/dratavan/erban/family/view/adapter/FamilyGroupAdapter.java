/*
 * Shows family groups with a rounded cover, name and member count, and routes taps to a
 * GroupClickListener set by the host. For a group the user already belongs to, the whole row opens
 * it; otherwise only the join button responds. Both click paths go through private handlers that
 * quietly do nothing until setGroupClickListener has been called, so binding may happen before a
 * listener exists.
 */
package com.dratavan.erban.family.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.support.glide.GlideApp;
import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.SquareImageView;
import com.dratavan.xchat_android_core.family.bean.FamilyGroupInfo;

import java.util.List;

public class FamilyGroupAdapter extends BaseQuickAdapter<FamilyGroupInfo, BaseViewHolder> {

    /**
     * May stay null; both handlers check it at click time, so a listener set after rows are bound
     * is still used.
     */
    private GroupClickListener listener;

    private Context context;

    public FamilyGroupAdapter(Context context, @Nullable List<FamilyGroupInfo> data) {
        super(R.layout.item_family_group, data);
        this.context = context;
    }

    private void handleItemClick(FamilyGroupInfo info, View view) {
        if (this.listener != null) {
            listener.onItemClick(info);
        }
    }

    private void handleJoinClick(FamilyGroupInfo info, View view) {
        if (this.listener != null) {
            listener.onJoinClick(info);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyGroupInfo item) {
        SquareImageView iv = helper.getView(R.id.iv_cover);
        TextView tvName = helper.getView(R.id.tv_family_group_name);
        TextView tvDesc = helper.getView(R.id.tv_family_group_desc);
        TextView joinGroup = helper.getView(R.id.tv_join_group);
        ImageView iv_arrow_right = helper.getView(R.id.iv_arrow_right);

        //图片
        GlideApp.with(context)
                .load(TextUtils.isEmpty(item.getIcon()) ? R.drawable.default_cover : item.getIcon())
                .placeholder(R.drawable.default_cover)
                .error(R.drawable.default_cover)
                .transforms(new CenterCrop(), new RoundedCorners(10))
                .into(iv);

        tvName.setText(item.getName());
        // The member count is turned into a String because the format resource receives it as a
        // text argument.
        tvDesc.setText(String.format(context.getResources().getString(R.string.family_member_count), String.valueOf(item.getMemberCount())));

        // The row listener is cleared for unjoined groups; a recycled row keeps its old join
        // listener, but the join button is hidden for joined groups.
        if (item.isExists()) {
            joinGroup.setVisibility(View.GONE);
            iv_arrow_right.setVisibility(View.VISIBLE);

            // On Android, setting a click listener also makes the view clickable again, undoing
            // the setClickable(false) from an earlier unjoined bind of this row.
            helper.itemView.setOnClickListener(v -> {
                handleItemClick(item, v);
            });

        } else {
            joinGroup.setVisibility(View.VISIBLE);
            iv_arrow_right.setVisibility(View.GONE);
            helper.itemView.setOnClickListener(null);
            // Needed after clearing the listener so the unjoined row gives no press feedback; only
            // the join button reacts.
            helper.itemView.setClickable(false);

            joinGroup.setOnClickListener(v -> {
                handleJoinClick(item, v);
            });
        }


    }

    public void setGroupClickListener(GroupClickListener listener) {
        this.listener = listener;
    }


    /**
     * Implemented by the host screen: onItemClick fires for joined groups via the row, onJoinClick
     * for unjoined groups via the join button.
     */
    public interface GroupClickListener {

        public void onItemClick(FamilyGroupInfo groupInfo);

        public void onJoinClick(FamilyGroupInfo groupInfo);
    }

}
