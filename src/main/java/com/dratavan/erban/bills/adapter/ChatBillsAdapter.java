/*
 * Binds chat-order rows that show two users' names and avatars, the record time, and a value whose
 * text and label depend on whether the gold count is zero.
 */
package com.dratavan.erban.bills.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.xchat_android_core.bills.bean.BillItemEntity;
import com.dratavan.xchat_android_core.bills.bean.IncomeInfo;
import com.dratavan.xchat_android_library.utils.TimeFormatUtils;

import java.util.List;

public class ChatBillsAdapter extends BillBaseAdapter {

    public ChatBillsAdapter(List<BillItemEntity> data) {
        super(data);
        addItemType(BillItemEntity.ITEM_NORMAL, R.layout.list_order_bills_item);
    }

    @Override
    public void convertContent(BaseViewHolder helper, BillItemEntity item) {
        IncomeInfo incomeInfo = item.mChatInComeInfo;
        // Items without chat income info are left unbound.
        if (incomeInfo == null) {
            return;
        }
        // A non-zero gold count is shown as is, with the expend label; otherwise the diamond count
        // is shown with a plus sign and the income label. For example, gold 0 and diamond 5 give
        // "+5" with `gift_income_gold`. The names are joined as target & user.
        helper.setVisible(R.id.rly_gold, true)
                .setText(R.id.tv_user_pro, incomeInfo.getTargetNick() + "&" + incomeInfo.getUserNick())
                .setText(R.id.tv_date, TimeFormatUtils.formatDateTime(incomeInfo.getRecordTime()))
                .setText(R.id.tv_gold, incomeInfo.getGoldNum() != 0 ? String.valueOf(incomeInfo.getGoldNum()) : "+" + incomeInfo.getDiamondNum())
                .setText(R.id.tv_bill_type, incomeInfo.getGoldNum() != 0 ? mContext.getString(R.string.gift_expend_gold) : mContext.getString(R.string.gift_income_gold));
        CircleImageView userImg = helper.getView(R.id.user_avatar);
        CircleImageView proImg = helper.getView(R.id.pro_avatar);
        // Avatars are loaded in the same order as the names: the user into `user_avatar` and the
        // target into `pro_avatar`.
        ImageLoader2.loadAvatar(mContext, incomeInfo.getUserAvatar(), userImg);
        ImageLoader2.loadAvatar(mContext, incomeInfo.getTargetAvatar(), proImg);
    }
}
