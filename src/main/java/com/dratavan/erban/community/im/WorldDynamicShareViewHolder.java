/*
 * Shows a shared community post as a card in a chat. inflateContentView looks up the views, sizes
 * the card to the screen width less a fixed margin, and picks text colors by whether the message
 * was received or sent. bindContentView then reads the DynamicImMsg from the attachment and loads
 * the cover. It shortens the nickname, falls back to a prompt when there is no content, and makes
 * the card open the post's detail screen.
 */
package com.dratavan.erban.community.im;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.dratavan.erban.R;
import com.dratavan.erban.image.GlideImageHelper;
import com.dratavan.erban.community.dynamic.view.DynamicDetailActivity;
import com.dratavan.erban.ui.widget.magicindicator.util.DensityUtil;
import com.dratavan.xchat_android_core.community.im.DynamicImMsg;
import com.dratavan.xchat_android_core.community.im.WorldDynamicAttachment;

public class WorldDynamicShareViewHolder extends MsgViewHolderBase {
    private TextView tvTitle; //标题
    private TextView tvContent;
    private TextView tvShareText;
    private ImageView rivCover; //封面
    private ViewGroup container;

    public WorldDynamicShareViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.view_holder_world_dynamic_share;
    }

    @Override
    protected void bindContentView() {
        // Any exception during binding, such as a null DynamicImMsg, is logged and swallowed so
        // one bad message does not stop the rest of the list from binding.
        try {
            // instanceof also rejects a null attachment, so only WorldDynamicAttachment messages
            // get past this check.
            if (!(message.getAttachment() instanceof WorldDynamicAttachment)) {
                return;
            }
            WorldDynamicAttachment attachment = (WorldDynamicAttachment) message.getAttachment();
            if (attachment == null) {
                return;
            }
            DynamicImMsg msg = attachment.getDynamicImMsg();
            GlideImageHelper.loadImage(rivCover, msg.getImageUrl());
            String nick = msg.getNick();
            if (TextUtils.isEmpty(nick)) {
                nick = "";
            } else {//4个字及以上，截取前2个字
                // Nicknames of four or more characters are cut to their first two plus an
                // ellipsis: "abcdef" becomes "ab...", while a three-character name is shown whole.
                if (nick.length() >= 4) {
                    try {
                        String substring = nick.substring(0, 2);
                        nick = substring + "...";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
            tvTitle.setText(nick);

            String content = msg.getContent();
            // An empty or null content shows a fixed prompt asking the user to tap for the post
            // details.
            if (TextUtils.isEmpty(msg.getContent())) {
                content = "点击查看动态详情";
            }
            tvContent.setText(content);
            // The lambda captures msg, so a tap opens the post bound at that time, passing its
            // dynamic id, its world id and the constant 3 to DynamicDetailActivity.start.
            container.setOnClickListener(v ->
                    DynamicDetailActivity.start(context, msg.getDynamicId(), msg.getWorldId(), 3));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void inflateContentView() {
        rivCover = findViewById(R.id.riv_cover);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tvShareText = findViewById(R.id.tv_share_text);
        container = findViewById(R.id.cl_container_dynamic);
        int width = DensityUtil.getScreenWidth(context);
        // The card width is the screen width minus dip2px(150); for example, a 1080-pixel screen
        // with dip2px returning 450 gives 630.
        int widthContainer = width - DensityUtil.dip2px(context, 150);
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        layoutParams.width = widthContainer;
        container.setLayoutParams(layoutParams);

        // Received messages get dark title and share text with grey content; sent ones get white
        // text, with the content in the 80 percent white color.
        if (this.isReceivedMessage()) {
            tvTitle.setTextColor(context.getResources().getColor(R.color.color_333333));
            tvShareText.setTextColor(context.getResources().getColor(R.color.color_333333));
            tvContent.setTextColor(context.getResources().getColor(R.color.color_9E9E9E));
        } else {
            tvTitle.setTextColor(context.getResources().getColor(R.color.white));
            tvShareText.setTextColor(context.getResources().getColor(R.color.white));
            tvContent.setTextColor(context.getResources().getColor(R.color.white_transparent_80));
        }
    }
}
