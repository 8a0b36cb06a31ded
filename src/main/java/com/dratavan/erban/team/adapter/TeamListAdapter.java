/*
 * Binds team entries to list rows showing an avatar and a name. convert registers the container
 * view as a clickable child of the holder, so taps are reported through the base adapter's click
 * mechanism rather than handled here.
 */
package com.dratavan.erban.team.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.bindadapter.BaseAdapter;
import com.dratavan.erban.bindadapter.BindingViewHolder;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.xchat_android_core.team.bean.TeamInfo;

/**
 * Description: 圈子列表适配器
 */
public class TeamListAdapter extends BaseAdapter<TeamInfo> {

    private Context context;
    private int selectedPosition = 0;

    public TeamListAdapter(Context context) {
        // Defaults to the team list row layout with a page size of 16.
        this(R.layout.item_team_list, 16, context);
    }

    public TeamListAdapter(int layoutId, int pageSize, Context context) {
        super(layoutId, pageSize);
        this.context = context;
    }

    @Override
    protected void convert(BindingViewHolder helper, TeamInfo item) {
        super.convert(helper, item);

        ImageView avatarIv = helper.getView(R.id.iv_avatar);
        TextView nameTv = helper.getView(R.id.tv_team_name);

        // Registering the id lets the base adapter's child-click callback identify which row's
        // container was tapped.
        helper.addOnClickListener(R.id.ll_container);

        ImageLoader2.loadAvatarWithMode(context, item.getIcon(), avatarIv, true);
        nameTv.setText(item.getName());
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

}
