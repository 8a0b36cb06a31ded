// Stand-in for the NetEase IM UI kit: the row of a message no holder shows: a short note of its kind.
package com.netease.nim.uikit.business.session.viewholder;

import android.widget.TextView;

import com.dratavan.erban.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

public class MsgViewHolderUnknown extends MsgViewHolderBase {
    private TextView textView;

    public MsgViewHolderUnknown(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_kit_message_item_tip;
    }

    @Override
    protected void inflateContentView() {
        textView = findViewById(R.id.nim_kit_message_item_tip_text);
    }

    @Override
    protected void bindContentView() {
        textView.setText(message.getMsgType() == MsgTypeEnum.audio ? R.string.nim_kit_digest_audio
                : message.getMsgType() == MsgTypeEnum.notification ? R.string.nim_kit_digest_notification
                : R.string.nim_kit_digest_unknown);
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }
}
