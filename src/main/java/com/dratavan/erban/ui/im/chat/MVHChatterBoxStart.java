/*
 * Chat message row that starts a chatter box game: it lists the topics carried by a
 * ChatterBoxAttachment and offers a dice button. The button is live only within 72 hours of the
 * attachment's start time and until the local extension flag "throwed" is set. A click rolls a
 * number from 1 to 6 and sends it to the same P2P session as a DiceThrowAttachment. On success it
 * adds the sent message to the list, records the throw on this message and reports it through
 * ChatterBoxModel; a failed send re-enables the button.
 */
package com.dratavan.erban.ui.im.chat;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.im.chatterbox.ChatterBoxModel;
import com.dratavan.xchat_android_core.im.chatterbox.TopicBoxItemInfo;
import com.dratavan.xchat_android_core.im.custom.bean.ChatterBoxAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.DiceThrowAttachment;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;

import io.reactivex.functions.BiConsumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MVHChatterBoxStart extends MsgViewHolderBase implements View.OnClickListener {

    private static final String FLAG_THROW = "throwed";
    /**
     * Static and shared by every instance; it only chooses which statistics event a dice click
     * records.
     */
    public static boolean isFromHome = false;

    private TextView tvThrowDice;
    private LinearLayout llChatTaskList;

    /**
     * Set on each bind and read by onClick as the dice message target and, parsed as a long, the
     * report target.
     */
    private String sessionId;

    public MVHChatterBoxStart(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void inflateContentView() {
        tvThrowDice = findViewById(R.id.tv_throw_dice);
        llChatTaskList = findViewById(R.id.ll_chat_task_list);

        tvThrowDice.setOnClickListener(this);
    }

    @Override
    protected void bindContentView() {
        // Clears the content container background so the row has no bubble behind it.
        contentContainer.setBackgroundResource(0);
        // Rows are recycled, so earlier task views are removed before the list is rebuilt;
        // otherwise each bind would append another copy.
        llChatTaskList.removeAllViews();
        ChatterBoxAttachment attachment = (ChatterBoxAttachment) message.getAttachment();
        sessionId = message.getSessionId();
        long startTime = attachment.startTime;
        final List<TopicBoxItemInfo> favourites = attachment.listArray;
        if (favourites != null && favourites.size() > 0) {
            for (int i = 0; i < favourites.size(); i++) {
                // Stops at index 11, so at most 11 topics appear; labels start at 2, giving
                // numbers 2 through 12.
                if (i != 11) {
                    View viewTask = LayoutInflater.from(context).inflate(R.layout.item_chat_task, null);
                    TextView tvTaskNum = viewTask.findViewById(R.id.tv_task_num);
                    tvTaskNum.setText(String.valueOf(i + 2));
                    TextView tvTaskDesp = viewTask.findViewById(R.id.tv_task_description);
                    tvTaskDesp.setText(favourites.get(i).getContent() + "");
                    llChatTaskList.addView(viewTask);
                } else {
                    break;
                }
            }
        }
        //判断是否已经掷过
        Map<String, Object> localExtension = message.getLocalExtension();
        boolean isThrew = false;
        // 72 * 3600000 ms is 72 hours, and a start time of 0 counts as still inside the window.
        // Here isThrew is true when the dice can still be thrown.
        if (startTime == 0 || System.currentTimeMillis() - startTime < 72 * 3600000) {
            isThrew = true;
            if (localExtension != null) {
                if (localExtension.get(FLAG_THROW) != null) {
                    // A stored true flag means the dice was already thrown, which disables the
                    // button and shows the thrown label.
                    isThrew = !(boolean) localExtension.get(FLAG_THROW);
                }
            }
            tvThrowDice.setText(isThrew ? "抛点数" : "已抛");
        } else {
            tvThrowDice.setText("已过期");
        }
        tvThrowDice.setBackgroundResource(isThrew ? R.drawable.chat_button_say : R.drawable.chat_button_say_unenable);
        tvThrowDice.setEnabled(isThrew);

    }

    @Override
    protected int getContentResId() {
        return R.layout.layout_mvh_chatter_box_start;
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_throw_dice) {
            // The statistics event is logged only if the button was still enabled when clicked.
            if (tvThrowDice.isEnabled()) {
                if (isFromHome) {
                    StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_HOME_CHAT_NUMBER_OF_POINTS, "首页-私聊-话匣子游戏-抛点数");
                } else {
                    StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_MESSAGE_CHATTER_BOX_POINTS, " 消息-发起话匣子-抛点数");
                }
            }
            // Disabled at once so another tap cannot send a second roll while this send is
            // pending.
            tvThrowDice.setEnabled(false);
            double random = Math.random();
            // Math.random is in [0, 1), so the result is 1 to 6; for example 0.5 gives 1 + 3.0 =
            // 4.
            int pointCount = (int) (1 + 6 * random);
            Log.i("pointCount",pointCount+"");
            DiceThrowAttachment attachment = new DiceThrowAttachment();
            attachment.pointCount = pointCount;

            CustomMessageConfig config = new CustomMessageConfig();
            // With enablePush false, the roll is sent without a push notification.
            config.enablePush = false;
            IMMessage msg = MessageBuilder.createCustomMessage(sessionId, SessionTypeEnum.P2P, "", attachment, config);
            IMNetEaseManager.get().sendMessageSingle(msg).subscribe(new BiConsumer<IMMessage, Throwable>() {
                @Override
                public void accept(IMMessage imMessage, Throwable throwable) throws Exception {
                    if (imMessage != null) {
                        MessageListPanelHelper.getInstance().notifyAddMessage(imMessage);
                        // The throw flag is stored, saved locally and the list refreshed only when
                        // the message has no local extension yet.
                        if (message.getLocalExtension() == null) {
                            Map<String, Object> localExtension = new HashMap<>();
                            localExtension.put(FLAG_THROW, true);
                            message.setLocalExtension(localExtension);
                            IMNetEaseManager.get().updateMessageToLocal(message);
                            adapter.notifyDataSetChanged();
                        }
                        // Long.valueOf throws NumberFormatException if the session id is not
                        // numeric.
                        topicBoxReport(AuthModel.get().getCurrentUid(), Long.valueOf(imMessage.getSessionId()));
                    } else {
                        // A null message means the send failed, so the button is re-enabled for
                        // another try.
                        tvThrowDice.setEnabled(true);
                    }
                }
            });
        }
    }

    /**
     * 话匣子消息上报
     */
    private void topicBoxReport(long uid, long targetUid) {
        // Subscribing starts the report; 2 is passed as the third argument and no callbacks are
        // given.
        ChatterBoxModel.get().topicBoxMsgReport(uid, targetUid, 2)
                .subscribe();
    }


}
