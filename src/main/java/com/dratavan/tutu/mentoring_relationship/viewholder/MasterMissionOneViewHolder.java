/*
 * Renders a mentoring mission card from the message's attachment and lets the user greet the other
 * party from it. inflateContentView reads the mission data and the locally stored extension of the
 * message. bindContentView fills in the title, tips, the user's avatar, nickname and gender icon,
 * and one dotted line per content string, then sets the button from the stored follow flag. A
 * button press calls sayHi, marks the message's local extension as followed and saves it, then
 * sends the mission's text to the apprentice and appends it to the open message list. The
 * inherited isHandling flag keeps overlapping requests from running.
 */
package com.dratavan.tutu.mentoring_relationship.viewholder;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.dratavan.erban.AppNavigator;
import com.dratavan.erban.R;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.erban.ui.user.UserInfoActivity;
import com.dratavan.erban.ui.widget.magicindicator.util.DensityUtil;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.mentoring_relationship.attachment.MentoringMasterMissionOneAttachment;
import com.dratavan.xchat_android_core.mentoring_relationship.bean.MissionVo;
import com.dratavan.xchat_android_core.mentoring_relationship.bean.SimpleUserVo;
import com.dratavan.xchat_android_core.mentoring_relationship.model.MentoringRelationshipModel;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import io.reactivex.Single;

import java.util.Map;

public class MasterMissionOneViewHolder extends MissionViewHolderBase {
    /**
     * Mission payload from the attachment; its data is the user shown on the card, and its uids
     * drive sayHi, the outgoing text and the click targets.
     */
    private MissionVo<SimpleUserVo> simpleUserVoMissionVo;
    private TextView report;
    private SimpleUserVo simpleUserVo;
    /**
     * Stays null when the stored message cannot be found, and in that case bindContentView leaves
     * the button state untouched.
     */
    private Map<String, Object> localExtension;

    public MasterMissionOneViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.view_holder_master_mission_one;
    }

    @Override
    protected void inflateContentView() {
        super.inflateContentView();
        // Looks the message up by uuid to pick up its saved local extension, such as the follow
        // flag written by onButtonClick.
        IMMessage imMessage = IMNetEaseManager.get().queryMessageByUuid(message.getUuid());
        if (null != imMessage) localExtension = imMessage.getLocalExtension();
        simpleUserVoMissionVo = ((MentoringMasterMissionOneAttachment) message.getAttachment())
                .getSimpleUserVoMissionVo();
        simpleUserVo = simpleUserVoMissionVo.getData();
        report = (TextView) findViewById(R.id.tv_report);
    }

    @Override
    protected void bindContentView() {
        super.bindContentView();
        title.setText(simpleUserVoMissionVo.getTitle());
        tips.setText(simpleUserVoMissionVo.getTips());

        ImageLoader2.loadAvatarWithMode(context, simpleUserVo.getAvatar(), pic, true);
        name.setText(simpleUserVo.getNick());
        // Only gender 1 shows the male icon; any other value, including 0, shows the female icon.
        int gender = simpleUserVo.getGender() == 1 ? R.drawable.ic_gender_male : R.drawable.ic_gender_female;
        name.setCompoundDrawablesWithIntrinsicBounds(0, 0, gender, 0);

        // Each bind starts from an empty list, so lines from an earlier bind do not pile up when
        // the holder is reused.
        content.removeAllViews();
        for (String str : simpleUserVoMissionVo.getContent()) {
            TextView textView = new TextView(context);
            textView.setText(str);
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shape_dot_app_color, 0, 0, 0);
            // Converts 5 dp to pixels for the gap between the dot and the text.
            textView.setCompoundDrawablePadding(DensityUtil.dip2px(context, 5.0));
            textView.setTextSize(14);
            content.addView(textView);
        }
        if (null != localExtension) {
            // The cast unboxes the stored value, so whenever an extension exists this key must
            // hold a Boolean.
            boolean isFollowed = (boolean) localExtension.get("key_has_followed");
            if (isFollowed) {
                button.setEnabled(false);
                button.setText(R.string.btn_has_said_hi);
            } else {
                button.setEnabled(true);
                button.setText(R.string.btn_say_hi);
            }
        }

        report.setOnClickListener(this);
        pic.setOnClickListener(this);
    }

    @Override
    @SuppressLint("CheckResult")
    protected void onButtonClick() {
        // 本地消息设置为已发送
        message.setStatus(MsgStatusEnum.success);
        // The steps run in order: sayHi, then the local update, then the outgoing text. A failure
        // at any step skips the rest and reaches the error branch of the subscriber.
        MentoringRelationshipModel.get().sayHi(simpleUserVoMissionVo.getMasterUid(), simpleUserVoMissionVo.getApprenticeUid())
                .doOnSubscribe(disposable -> {
                    // If a request is already running, the new subscription is disposed at once.
                    // Otherwise this request claims the flag, and the final subscriber releases
                    // it.
                    if (isHandling) disposable.dispose();
                    else isHandling = true;
                })
                .flatMap(msg -> {
                    // The button and the saved extension change as soon as sayHi succeeds, before
                    // the text is sent, so the card shows the greeted state even if that send
                    // fails.
                    button.setEnabled(false);
                    button.setText(R.string.btn_has_said_hi);

                    // 更新本地扩展
                    localExtension = MentoringRelationshipModel.get().updateFollowState(message);
                    message.setLocalExtension(localExtension);
                    IMNetEaseManager.get().updateMessageToLocal(message);

                    return Single.just(message);
                })
                .flatMap(msg -> {
                    // This local variable shadows the field; the mission's message goes to the
                    // apprentice uid as a P2P text.
                    IMMessage message = MessageBuilder.createTextMessage(String.valueOf(simpleUserVoMissionVo.getApprenticeUid()), SessionTypeEnum.P2P, simpleUserVoMissionVo.getMessage());
                    return IMNetEaseManager.get().sendMessageSingle(message);
                })
                .subscribe((msg, throwable) -> {
                    // On success the sent message is added to the open message list. In both
                    // outcomes the guard is released so the button can be used again.
                    if (null == throwable) MessageListPanelHelper.getInstance().notifyAddMessage(msg);
                    else ToastUtils.showMessage(throwable.getMessage());
                    isHandling = false;
                });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The report page and the profile page both use the mission's apprentice uid.
        switch (v.getId()) {
            case R.id.tv_report:
                // 打开举报界面
                AppNavigator.openUserReport(context, simpleUserVoMissionVo.getApprenticeUid(), "");
                break;
            case R.id.iv_pic:
                UserInfoActivity.Starter.start(context, simpleUserVoMissionVo.getApprenticeUid());
                break;
            default:
                break;
        }
    }
}
