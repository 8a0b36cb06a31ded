/*
 * Binds team transaction records into bill rows showing the avatar, nick, source, amount with the
 * family currency name, and a formatted time. Tapping an avatar opens a user info dialog for that
 * record's uid. The divider under the final row is hidden.
 */
package com.dratavan.erban.team.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.support.glide.GlideApp;
import com.dratavan.erban.R;
import com.dratavan.erban.bindadapter.BaseAdapter;
import com.dratavan.erban.bindadapter.BindingViewHolder;
import com.dratavan.erban.common.widget.CircleImageView;
import com.dratavan.erban.ui.widget.UserInfoDialog;
import com.dratavan.xchat_android_core.family.model.FamilyModel;
import com.dratavan.xchat_android_core.team.bean.TeamTransactionRecordInfo;
import com.dratavan.xchat_android_library.utils.NumberFormatUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Description: 圈子周账单
 */
public class TeamWeeklyBillAdapter extends BaseAdapter<TeamTransactionRecordInfo> {

    private Context context;
    /**
     * Formats month, day and time with Chinese date markers in the device's default time zone. One
     * instance is shared by every bind.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日 HH:mm:ss");

    public TeamWeeklyBillAdapter(Context context) {
        // Defaults to the weekly bill row layout with a page size of 17.
        this(R.layout.item_team_weekly_bill_transcation_record, 17, context);
    }

    public TeamWeeklyBillAdapter(int layoutId, int pageSize, Context context) {
        super(layoutId, pageSize);
        this.context = context;
    }

    private void onAvatarClick(TeamTransactionRecordInfo item, View clickView) {
        // The dialog is built from the adapter's context and the record's uid each time the avatar
        // is tapped.
        UserInfoDialog userInfoDialog = new UserInfoDialog(context, item.getUid());
        userInfoDialog.show();
    }

    @Override
    protected void convert(BindingViewHolder helper, TeamTransactionRecordInfo item) {
        // A null item returns early and leaves the recycled row's previous contents in place.
        if (item == null) return;
        CircleImageView avatarIv = helper.getView(R.id.civ_img);
        TextView nameTv = helper.getView(R.id.tv_nick);
        TextView fromTv = helper.getView(R.id.tv_from);
        TextView dataTv = helper.getView(R.id.tv_data);
        TextView timeTv = helper.getView(R.id.tv_time);

        GlideApp.with(context)
                .load(item.getAvatar())
                .placeholder(R.drawable.default_avatar)
                .dontAnimate()
                .into(avatarIv);
        avatarIv.setOnClickListener(v -> onAvatarClick(item, v));
        nameTv.setText(item.getNick());
        fromTv.setText(item.getSource());
        // getMyFamily() must return a family here or this line throws. The currency name is
        // appended directly after the formatted amount with no separator.
        dataTv.setText(NumberFormatUtils.formatNumber(item.getAmount()) + FamilyModel.Instance().getMyFamily().getMoneyName());
        // getTime() is treated as epoch milliseconds by the Date constructor.
        timeTv.setText(dateFormat.format(new Date(item.getTime())));

        //最后一项隐藏分割线
        if (mData != null && mData.size() > 0 && mData.indexOf(item) == mData.size() - 1) {
            helper.getView(R.id.diver).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.diver).setVisibility(View.VISIBLE);
        }
    }
}
