/*
 * Shows a level-up notice for either the experience level or the charm level, chosen by the
 * attachment's second type. Each variant sets its own icon, a congratulation text ending in
 * levelName, and a tap that opens the matching level page in the web view.
 */
package com.dratavan.erban.ui.im.chat;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.dratavan.erban.R;
import com.dratavan.erban.ui.webview.CommonWebViewActivity;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.LevelUpAttachment;

public class MsgViewHolderLevel extends MsgViewHolderBase {

    private ImageView avatar;
    private TextView giftName;
    private LinearLayout container;

    public MsgViewHolderLevel(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void bindContentView() {
        LevelUpAttachment levelUpAttachment = (LevelUpAttachment) message.getAttachment();
        // The second type selects the variant; for any other value, this method sets no icon, text
        // or listener.
        if (levelUpAttachment.getSecond() == CustomAttachment.CUSTOM_MSG_EXPER_LEVEL_UP) {
            avatar.setImageResource(R.drawable.ic_chat_user_level);
            giftName.setText("恭喜!您的等级已到达" + levelUpAttachment.levelName);
            // The listener is replaced on every matching bind, so the tap opens the page for the
            // variant currently shown.
            container.setOnClickListener(view ->
                    CommonWebViewActivity.start(context, UriProvider.getUserLevelUrl()));
        } else if (levelUpAttachment.getSecond() == CustomAttachment.CUSTOM_MSG_CHARM_LEVEL_UP) {
            avatar.setImageResource(R.drawable.ic_chat_charm_level);
            giftName.setText("恭喜!您的魅力等级已到达" + levelUpAttachment.levelName);
            // The charm variant opens the charm level URL from UriProvider instead of the user
            // level URL.
            container.setOnClickListener(view ->
                    CommonWebViewActivity.start(context, UriProvider.getUserCharmLevelUrl()));
        }
    }

    @Override
    protected void inflateContentView() {
        avatar = (ImageView) findViewById(R.id.avatar);
        container = (LinearLayout) findViewById(R.id.layout_container);
        giftName = (TextView) findViewById(R.id.gift_name);
    }

    @Override
    protected int getContentResId() {
        return R.layout.layout_msg_view_holder_level;
    }
}
