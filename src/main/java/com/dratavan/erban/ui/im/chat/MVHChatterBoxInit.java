/*
 * Chat message row for a one-time chatter box prompt, drawn as a centered button with no bubble,
 * avatar or receipt. The clicked state lives in the message's local extension under the "clicked"
 * key. bindContentView reads that key to enable or grey out the button. onClick sets the key,
 * saves the message locally and refreshes the adapter so the row re-binds disabled, then calls
 * ChatterBoxHelper.topicBoxCanSend.
 */
package com.dratavan.erban.ui.im.chat;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.im.chatterbox.ChatterBoxHelper;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;

import java.util.HashMap;
import java.util.Map;

public class MVHChatterBoxInit extends MsgViewHolderBase implements View.OnClickListener {

    private static final String LOCAL_CLICKED = "clicked";

    private TextView tvChatterBoxInit;
    private Map<String, Object> localExtension;

    public MVHChatterBoxInit(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected boolean isShowBubble() {
        return false;
    }

    @Override
    protected boolean isShowHeadImage() {
        return false;
    }

    @Override
    protected boolean shouldDisplayReceipt() {
        return false;
    }

    @Override
    protected void inflateContentView() {
        tvChatterBoxInit = findViewById(R.id.tv_chatterbox_init);
        // Captured when the view is inflated; onClick writes into this map, creating one when the
        // message had none.
        localExtension = message.getLocalExtension();
    }

    @Override
    protected void bindContentView() {
        boolean isEnable = true;
        // A missing map or key means not yet clicked, so the button starts enabled; a stored value
        // must be a Boolean for the cast below.
        if (localExtension != null) {
            Object clicked = localExtension.get(LOCAL_CLICKED);
            if (clicked != null) {
                isEnable = !(boolean) clicked;
            }
        }

        // setEnabled(false) keeps a disabled row from delivering clicks even without clearing the
        // listener.
        tvChatterBoxInit.setEnabled(isEnable);
        if (isEnable) {
            tvChatterBoxInit.setOnClickListener(this);
            tvChatterBoxInit.setTextColor(ContextCompat.getColor(context, R.color.appColor));
            tvChatterBoxInit.setBackgroundResource(R.drawable.bg_chatterbox_init_valid);
        } else {
            tvChatterBoxInit.setTextColor(ContextCompat.getColor(context, R.color.color_CCCCCC));
            tvChatterBoxInit.setBackgroundResource(R.drawable.bg_chatterbox_init_invalid);
        }
    }

    @Override
    public void onClick(View v) {
        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_MESSAGE_HOME_START_CHATTER_BOX, "首页-私聊-点击话匣子");

        if (localExtension == null) {
            localExtension = new HashMap<>();
        }
        localExtension.put(LOCAL_CLICKED, true);
        // Setting the map back on the message and passing the message to updateMessageToLocal
        // stores the flag with it, so the next bind reads the row as clicked.
        message.setLocalExtension(localExtension);
        IMNetEaseManager.get().updateMessageToLocal(message);
        adapter.notifyDataSetChanged();

        ChatterBoxHelper.topicBoxCanSend();
    }

    @Override
    protected int getContentResId() {
        return R.layout.layout_chatterbox_init;
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }
}
