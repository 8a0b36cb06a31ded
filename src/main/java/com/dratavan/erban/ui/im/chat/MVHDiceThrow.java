/*
 * Chat message row that shows a sent dice roll as one of six dice images, picked by the
 * DiceThrowAttachment's pointCount. The row draws no bubble background. A null attachment or a
 * count outside 1 to 6 sets no image.
 */
package com.dratavan.erban.ui.im.chat;

import android.widget.ImageView;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.im.custom.bean.DiceThrowAttachment;

public class MVHDiceThrow extends MsgViewHolderBase {

    private ImageView ivDiceCount;

    public MVHDiceThrow(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void inflateContentView() {
        ivDiceCount = findViewById(R.id.iv_dice_count);
    }

    @Override
    protected void bindContentView() {
        // Removes the bubble background so only the dice image shows.
        contentContainer.setBackgroundResource(0);

        DiceThrowAttachment attachment = (DiceThrowAttachment) message.getAttachment();
        if (attachment != null) {
            // Each value from 1 to 6 maps to its own drawable; a roll of 4 shows dice_4.
            switch (attachment.pointCount) {
                case 1:
                    ivDiceCount.setImageResource(R.drawable.dice_1);
                    break;
                case 2:
                    ivDiceCount.setImageResource(R.drawable.dice_2);
                    break;
                case 3:
                    ivDiceCount.setImageResource(R.drawable.dice_3);
                    break;
                case 4:
                    ivDiceCount.setImageResource(R.drawable.dice_4);
                    break;
                case 5:
                    ivDiceCount.setImageResource(R.drawable.dice_5);
                    break;
                case 6:
                    ivDiceCount.setImageResource(R.drawable.dice_6);
                    break;
            }
        }
    }

    @Override
    protected int getContentResId() {
        // Layout inflated into the content container; it holds the iv_dice_count image.
        return R.layout.layout_dice_throw;
    }

}
