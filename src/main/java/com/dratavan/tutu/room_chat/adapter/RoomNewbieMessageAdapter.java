/*
 * Binds RoomNewbieMessageInfo.ListBean items into rows that show the message text and a radio
 * button mirroring isCheck. Taps on root_view go to the adapter's child click listener, so whoever
 * handles that keeps the checked flags in the items.
 */
package com.dratavan.tutu.room_chat.adapter;

import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.bean.RoomNewbieMessageInfo;

public class RoomNewbieMessageAdapter extends BaseQuickAdapter<RoomNewbieMessageInfo.ListBean, BaseViewHolder> {

    private OnMessageSelectListener selectListener;

    public RoomNewbieMessageAdapter() {
        super(R.layout.newbie_message_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, RoomNewbieMessageInfo.ListBean item) {
        if (item == null) {
            return;
        }
        RadioButton mRbMessage = holder.getView(R.id.rb_message);
        holder.setText(R.id.tv_message, item.getMessage())
                .addOnClickListener(R.id.root_view);
        // Set in both directions so a recycled row does not keep the previous item's check.
        if (item.isCheck()) {
            mRbMessage.setChecked(true);
        } else {
            mRbMessage.setChecked(false);
        }
    }

    public void setSelectListener(OnMessageSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface OnMessageSelectListener {

    }
}
