/*
 * Shows a fixed lottery message whose text view opens the lottery activity page in the web view
 * when tapped; nothing depends on the bound message.
 */
package com.dratavan.erban.ui.im.chat;

import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.dratavan.erban.R;
import com.dratavan.erban.ui.webview.CommonWebViewActivity;
import com.dratavan.xchat_android_core.UriProvider;

public class MsgViewHolderLottery extends MsgViewHolderBase implements View.OnClickListener {

    private TextView content;

    public MsgViewHolderLottery(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /**
     * Binding is empty because the content comes from the layout and the tap is wired at inflate
     * time.
     */
    @Override
    protected void bindContentView() {

    }

    @Override
    protected void inflateContentView() {
        content = findViewById(R.id.content);
        content.setOnClickListener(this);
    }

    @Override
    protected int getContentResId() {
        return R.layout.layout_msg_view_holder_lottery;
    }

    @Override
    public void onClick(View v) {
        // The page URL is read from UriProvider on each tap and opened with this holder's context.
        CommonWebViewActivity.start(context, UriProvider.getLotteryActivityPage());
    }
}
