package com.dratavan.erban.module_hall.team.adapter;

import android.widget.ImageView;

import com.dratavan.erban.R;
import com.dratavan.erban.base.list.BaseViewHolder;
import com.dratavan.erban.base.list.CommonAdapter;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.xchat_android_core.module_hall.hall.bean.MemberInfo;

/**
 * Hall members to pick for a group chat: avatar, nick, ID, a label for the owner (role 1) and managers
 * (role 2), and a check mark that follows the member's select flag.
 */
public class SelectTeamMemberAdapter extends CommonAdapter<MemberInfo, BaseViewHolder> {

    public SelectTeamMemberAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberInfo item) {
        ImageLoader2.loadAvatar(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_nick, item.getNick());
        helper.setText(R.id.tv_id, "ID:" + item.getErbanNo());
        boolean labelled = item.getRoleType() == 1 || item.getRoleType() == 2;
        helper.setGone(R.id.iv_member_label, labelled);
        if (labelled) {
            helper.setImageResource(R.id.iv_member_label,
                    item.getRoleType() == 1 ? R.drawable.ic_hall_member_owner : R.drawable.ic_hall_member_manager);
        }
        helper.setImageResource(R.id.iv_select,
                item.isSelect() ? R.drawable.ic_hall_member_checked : R.drawable.ic_hall_member_unchecked);
    }
}
