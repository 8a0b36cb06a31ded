/*
 * Shows a gift message with the gift image, an "X" count, the gift name and an optional recipient
 * line. The image background is highlighted when the signed-in user is the receiver. Gift details
 * come from the attachment's receive info, and GiftModel is asked for the gift by id when the
 * embedded gift is null.
 */
package com.dratavan.erban.ui.im.chat;

import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.dratavan.erban.R;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.gift.GiftModel;
import com.dratavan.xchat_android_core.gift.bean.GiftInfo;
import com.dratavan.xchat_android_core.im.custom.bean.GiftAttachment;

public class MsgViewHolderGift extends MsgViewHolderBase {

    private ImageView avatar;
    private TextView number;
    private TextView giftName;
    private TextView tvTargetNick;
    private FrameLayout flGiftImg;
    private LinearLayout container;

    public MsgViewHolderGift(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void bindContentView() {
        GiftAttachment giftAttachment = (GiftAttachment) message.getAttachment();
        GiftInfo giftInfo = giftAttachment.getGiftReceiveInfo().getGift();
        // If GiftModel also has no gift for the id, only the colors and the image background below
        // are applied.
        if (giftInfo == null) {
            giftInfo = GiftModel.get().findGiftInfoById(giftAttachment.getGiftReceiveInfo().getGiftId());
        }

        // For example, a receive uid of 1001 with a current uid of 1001 selects bg_msg_gift_img;
        // any other uid selects bg_msg_gift_img_normal.
        boolean isGiftReceiver = giftAttachment.getGiftReceiveInfo().getUid() == AuthModel.get().getCurrentUid();
        // The text colors are set on every bind, whether or not the gift lookup succeeds.
        giftName.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        number.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        tvTargetNick.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        flGiftImg.setBackgroundResource(isGiftReceiver ? R.drawable.bg_msg_gift_img : R.drawable.bg_msg_gift_img_normal);
        if (giftInfo != null) {
            ImageLoader2.loadImageIfAlive(avatar.getContext(), giftInfo.getGiftUrl(), avatar);
            // A gift count of 3 shows as "X3".
            number.setText("X" + giftAttachment.getGiftReceiveInfo().getGiftNum());
            giftName.setText(giftInfo.getGiftName());

            String targetNick = giftAttachment.getGiftReceiveInfo().getTargetNick();
            // The recipient line is written only when a target nick exists, and it is prefixed
            // with a fixed label.
            if (!TextUtils.isEmpty(targetNick)) {
                tvTargetNick.setText("赠给 " + targetNick);
            }
        }
    }

    @Override
    protected void inflateContentView() {
        // These views all come from the layout that getContentResId returns.
        avatar = (ImageView) findViewById(R.id.avatar);
        number = (TextView) findViewById(R.id.gift_number);
        container = (LinearLayout) findViewById(R.id.layout_container);
        giftName = (TextView) findViewById(R.id.gift_name);
        tvTargetNick = findViewById(R.id.tv_target_nick);
        flGiftImg = findViewById(R.id.fl_gift_img);
    }

    @Override
    protected int getContentResId() {
        return R.layout.layout_msg_view_holder_gift;
    }
}
