/*
 * Renders community notifications into item_community_notice_list rows. Each row shows the
 * sender's avatar, nickname and gender, an optional "#" circle name, a preview of the related post
 * on the right, the notice message and the formatted publish time. The preview depends on
 * item.getType(): 0 shows text content, and 2 or 3 show a rounded thumbnail when media is present.
 * A label appears only for action type 1 notices whose target is the signed-in user's uid from
 * AuthModel. Taps on the row and on the avatar come back as BaseQuickAdapter child clicks.
 */
package com.dratavan.erban.home.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;
import com.dratavan.erban.image.GlideImageHelper;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.community.bean.CommunityNoticeInfo;
import com.dratavan.xchat_android_core.community.bean.DynamicMedia;
import com.dratavan.xchat_android_library.utils.TimeFormatUtils;

public class CommunityNoticeAdapter extends BaseQuickAdapter<CommunityNoticeInfo, BaseViewHolder> {

    public CommunityNoticeAdapter() {
        super(R.layout.item_community_notice_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityNoticeInfo item) {
        if (item == null) {
            return;
        }
        // 头像
        GlideImageHelper.loadImageDefault(
                (CircleImageView) helper.getView(R.id.civ_avatar_community_notice_list), item.getAvatar()
        );

        // 圈子
        String worldName = item.getWorldName();
        // In this helper setGone(id, true) shows the view and false hides it. The "#" text is
        // always set, but the circle tag is hidden when the name is null or empty.
        helper.setText(R.id.tv_name_mini_world, "#" + worldName)
                .setGone(R.id.tv_name_mini_world, !TextUtils.isEmpty(worldName));

        // 昵称
        helper.setText(R.id.tv_name_community_notice_list, item.getNick());

        // 性别
        helper.setGone(R.id.iv_gender, true)
                .setImageResource(R.id.iv_gender,
                        item.isMale() ? R.drawable.ic_gender_male : R.drawable.ic_gender_female);

        // 右边动态内容
        helper.setGone(R.id.tv_right_content, false)
                .setGone(R.id.rriv_right_content, false);
        // Both preview views were just hidden, so a type other than 0, 2 or 3 leaves no preview,
        // and a recycled row never keeps the previous row's preview.
        DynamicMedia dynamicRes = item.getDynamicRes();
        switch (item.getType()) {
            case 0:
                helper.setGone(R.id.tv_right_content, true)
                        .setText(R.id.tv_right_content, item.getContent());
                break;
            case 2:
            case 3:
                helper.setGone(R.id.rriv_right_content, dynamicRes != null);
                // The image slot is only shown when there is media to load into it.
                if (dynamicRes != null) {
                    GlideImageHelper.loadImageRounded(
                            helper.getView(R.id.rriv_right_content),
                            dynamicRes.getResUrl(),
                            false,
                            8
                    );
                }
                break;
        }

        // 标签
        helper.setGone(R.id.tv_label_community_notice_list, false);

        // 内容
        helper.setText(R.id.tv_content_community_notice_list, item.getMessage());
        // The label was hidden above and is only re-shown here. For example, with targetUid 100
        // and a current uid of 100 the label shows; with 200 against 100 it stays hidden, as it
        // does for any other action type.
        if (item.getActionType() == 1) {
            if (item.getTargetUid() == AuthModel.get().getCurrentUid()) {
                helper.setGone(R.id.tv_label_community_notice_list, true);
            } else {
                helper.setGone(R.id.tv_label_community_notice_list, false);
            }
        }

        // 时间
        helper.setText(R.id.tv_time_community_notice_list,
                TimeFormatUtils.formatTime(item.getPublishTime()));

        // 点击事件
        helper.addOnClickListener(R.id.cl_community_notice_list);
        helper.addOnClickListener(R.id.civ_avatar_community_notice_list);
    }
}
