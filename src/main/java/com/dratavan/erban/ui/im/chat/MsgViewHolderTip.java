/*
 * Displays an ImTipAttachment's message as a middle-item tip row with no read receipt, reaching
 * its views through data binding.
 */
package com.dratavan.erban.ui.im.chat;

import androidx.databinding.DataBindingUtil;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.dratavan.erban.R;
import com.dratavan.erban.databinding.ItemImTipsBinding;
import com.dratavan.xchat_android_core.im.custom.bean.ImTipAttachment;

public class MsgViewHolderTip extends MsgViewHolderBase {

    private ItemImTipsBinding mBinding;

    public MsgViewHolderTip(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.item_im_tips;
    }

    @Override
    protected void inflateContentView() {
        // Binds to the view with id root inside the content layout, and tipsText is reached
        // through this binding.
        mBinding = DataBindingUtil.bind(findViewById(R.id.root));
    }

    @Override
    protected void bindContentView() {
        ImTipAttachment attachment = (ImTipAttachment) message.getAttachment();
        // A null attachment leaves whatever text the binding already held.
        if (attachment != null) {
            mBinding.tipsText.setText(attachment.getMsg());
        }
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected boolean shouldDisplayReceipt() {
        return false;
    }
}
