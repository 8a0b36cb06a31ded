/*
 * Chat message view holder for a mission-one message, which shows a mentor's profile card.
 * inflateContentView takes MissionVo<SimpleUserVo> from the attachment and finds the report view.
 * bindContentView fills in the title, tips, avatar, nickname with a gender icon, and one text row
 * per content string. Tapping report opens the user-report screen, and tapping the avatar opens
 * the user info page; both use the MissionVo's master uid.
 */
package com.dratavan.tutu.mentoring_relationship.viewholder;

import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.dratavan.erban.AppNavigator;
import com.dratavan.erban.R;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.erban.ui.user.UserInfoActivity;
import com.dratavan.xchat_android_core.mentoring_relationship.attachment.MentoringApprenticeMissionOneAttachment;
import com.dratavan.xchat_android_core.mentoring_relationship.bean.MissionVo;
import com.dratavan.xchat_android_core.mentoring_relationship.bean.SimpleUserVo;

/**
 * 收徒啦 收徒信息 聊天内容界面
 */

public class ApprenticeMissionOneViewHolder extends MissionViewHolderBase{

    private TextView report;

    private  MissionVo<SimpleUserVo> simpleUserVoMissionVo;
    ApprenticeMissionOneViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return  R.layout.view_holder_apprentice_mission_one;
    }

    @Override
    protected void bindContentView() {
        // The base bind runs first; simpleUserVoMissionVo must already be set by
        // inflateContentView.
        super.bindContentView();

        title.setText(simpleUserVoMissionVo.getTitle());
        tips.setText(simpleUserVoMissionVo.getTips());

        ImageLoader2.loadAvatarWithMode(context,simpleUserVoMissionVo.getData().getAvatar(), pic,true);
        name.setText(simpleUserVoMissionVo.getData().getNick());

        // A gender value of 1 gives the male icon; any other value, including 0, gives the female
        // icon, and a null gender throws on unboxing.
        int drawableRes = (simpleUserVoMissionVo.getData().getGender().byteValue() == 1 ? R.drawable.ic_gender_male : R.drawable.ic_gender_female);
        // The icon is drawn to the right of the nickname.
        name.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0);

        // Rows are rebuilt on every bind because the holder is reused, so old rows would otherwise
        // pile up.
        content.removeAllViews();
        for (String c: simpleUserVoMissionVo.getContent()){
            TextView contentView = new TextView(context);
            contentView.setText(c);
            // setTextSize with a bare float uses sp, so each row is 14 sp.
            contentView.setTextSize(14);
            content.addView(contentView);
        }
        report.setOnClickListener(this);
        pic.setOnClickListener(this);
    }

    @Override
    protected void inflateContentView() {
        super.inflateContentView();
        // The cast requires the attachment to be the mission-one type.
        MentoringApprenticeMissionOneAttachment mentoringApprenticeMissionOneAttachment = (MentoringApprenticeMissionOneAttachment) message.getAttachment();
        simpleUserVoMissionVo = mentoringApprenticeMissionOneAttachment.getSimpleUserVoMissionVo();
        report = (TextView) findViewById(R.id.tv_report);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_report:
                    AppNavigator.openUserReport(context,simpleUserVoMissionVo.getMasterUid(),"");
                break;
            case R.id.iv_pic:
                // Opens the profile of the master uid from the MissionVo, the same uid the report
                // path uses.
                UserInfoActivity.Starter.start(context,simpleUserVoMissionVo.getMasterUid());
                break;
            default:
        }
    }
}
