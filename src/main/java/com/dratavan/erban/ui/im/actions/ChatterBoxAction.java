/*
 * Chat panel action that handles at most one click per second per instance. An accepted click logs
 * a statistics event, posts HideInputEvent on EventBus, shows a one-time guide stored under
 * "key_guide_chatter_box", and then calls ChatterBoxHelper.topicBoxCanSend.
 */
package com.dratavan.erban.ui.im.actions;

import android.os.Handler;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.higuide.GuideHelper;
import com.dratavan.xchat_android_core.im.chatterbox.ChatterBoxHelper;
import com.dratavan.xchat_android_core.im.chatterbox.HideInputEvent;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;

import org.greenrobot.eventbus.EventBus;

/**
 * 话匣子
 */
public class ChatterBoxAction extends BaseAction {

    public static String sessionId;

    /**
     * Time of the last accepted click. Clicks within 1000 ms of it are ignored and do not move it.
     */
    private long lastClick = 0;

    public ChatterBoxAction() {
        super(R.drawable.chat_icon_say, R.string.chat_action);
    }

    @Override
    public void onClick() {
        long current = System.currentTimeMillis();
        if (current - lastClick > 1000) {
            StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_MESSAGE_START_CHATTER_BOX, "消息-发起话匣子");
            EventBus.getDefault().post(new HideInputEvent());

            lastClick = current;
            if (GuideHelper.shouldShowGuide("key_guide_chatter_box")) {
                // Posting to a Handler defers building the guide until after the current click
                // handling. The guide is marked shown right after show, so later clicks skip it.
                new Handler().post(() -> {
                    GuideHelper helper = new GuideHelper(getActivity());
                    helper.show(() -> helper.buildViews());
                    GuideHelper.markGuideShown("key_guide_chatter_box");
                });
            }
            ChatterBoxHelper.topicBoxCanSend();
        }
    }
}
