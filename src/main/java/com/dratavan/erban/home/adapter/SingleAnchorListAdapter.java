/*
 * Binds each HomePlayInfo into an item_home_single_anchor_more row: online count, nickname, room
 * title, gender icon, tag image and a rounded avatar background.
 */
package com.dratavan.erban.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.image.GlideImageHelper;
import com.dratavan.xchat_android_core.home.bean.HomePlayInfo;
import com.dratavan.xchat_android_core.utils.TextUtils;

public class SingleAnchorListAdapter extends BaseQuickAdapter<HomePlayInfo, BaseViewHolder> {

    public SingleAnchorListAdapter() {
        super(R.layout.item_home_single_anchor_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePlayInfo item) {
        if (item == null) return;

        // The tag view is hidden when its picture is empty; the load below still runs either way.
        helper.setVisible(R.id.iv_tag,!TextUtils.isEmptyText(item.getTagPict()));

        GlideImageHelper.loadImageDefault((ImageView) helper.getView(R.id.iv_tag),item.getTagPict());

        // The online count is joined with "" to form text, e.g. 25 becomes "25", because an int
        // passed to setText would be taken as a string resource id.
        helper.setText(R.id.tv_online_num,""+item.getOnlineNum())
                .setText(R.id.tv_nickname,item.getNick())
                .setText(R.id.tv_room_name,item.getTitle())
                .setImageResource(R.id.iv_gender, item.getGender() == 1 ? R.drawable.ic_gender_male : R.drawable.ic_gender_female);   ;


        // The avatar fills view_bg with 12 passed as the rounding value.
        GlideImageHelper.loadImageRounded((ImageView) helper.getView(R.id.view_bg), item.getAvatar(), false, 12);

    }
}
