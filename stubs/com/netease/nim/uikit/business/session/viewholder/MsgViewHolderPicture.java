// Stand-in for the NetEase IM UI kit: the row of an image message: the image, loaded with GlideApp.
package com.netease.nim.uikit.business.session.viewholder;

import android.widget.ImageView;

import com.dratavan.erban.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.support.glide.GlideApp;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;

public class MsgViewHolderPicture extends MsgViewHolderBase {
    private ImageView imageView;

    public MsgViewHolderPicture(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_kit_message_item_picture;
    }

    @Override
    protected void inflateContentView() {
        imageView = findViewById(R.id.nim_kit_message_item_picture_image);
    }

    @Override
    protected void bindContentView() {
        ImageAttachment attachment = (ImageAttachment) message.getAttachment();
        GlideApp.with(context).load(attachment.getPath()).into(imageView);
    }

    @Override
    protected boolean isShowBubble() {
        return false;
    }
}
