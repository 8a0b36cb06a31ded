// Stand-in for the NetEase IM UI kit: the row of a tip message: its text in the middle, no bubble.
package com.netease.nim.uikit.business.session.viewholder;

import android.widget.TextView;

import com.dratavan.erban.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderTip extends MsgViewHolderBase {
    private TextView tipTextView;

    public MsgViewHolderTip(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_kit_message_item_tip;
    }

    @Override
    protected void inflateContentView() {
        tipTextView = findViewById(R.id.nim_kit_message_item_tip_text);
    }

    @Override
    protected void bindContentView() {
        tipTextView.setText(message.getContent());
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }
}
