// Stand-in for the NetEase IM UI kit: the message list's adapter: one row type a view holder class
// (MsgViewHolderFactory), a time label over a message five minutes after the one before, and the
// list's event listener (long click, resend).
package com.netease.nim.uikit.business.session.module.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderFactory;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderUnknown;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgAdapter extends BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder> {
    private static final long SHOW_TIME_INTERVAL = 5 * 60 * 1000;

    private final Map<Class<? extends MsgViewHolderBase>, Integer> holderTypes = new HashMap<>();
    private ViewHolderEventListener eventListener;

    public interface ViewHolderEventListener {
        boolean onViewHolderLongClick(View clickView, View viewHolderView, IMMessage item);

        void onFailedBtnClick(IMMessage resendMessage);

        void onFooterClick(IMMessage message);
    }

    public MsgAdapter(RecyclerView recyclerView, List<IMMessage> data, Container container) {
        super(recyclerView, data);
        int type = 0;
        for (Class<? extends MsgViewHolderBase> holder : MsgViewHolderFactory.getAllViewHolders()) {
            type++;
            holderTypes.put(holder, type);
            addItemType(type, R.layout.nim_kit_message_item, holder);
        }
    }

    public void setEventListener(ViewHolderEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public ViewHolderEventListener getEventListener() {
        return eventListener;
    }

    @Override
    protected int getViewType(IMMessage message) {
        Integer type = holderTypes.get(MsgViewHolderFactory.getViewHolderByType(message));
        return type == null ? holderTypes.get(MsgViewHolderUnknown.class) : type;
    }

    @Override
    protected String getItemKey(IMMessage message) {
        return message.getUuid();
    }

    /** The first message shows its time, and each one five minutes or more after the one before it. */
    public boolean needShowTime(IMMessage message) {
        int index = -1;
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isTheSame(message)) {
                index = i;
                break;
            }
        }
        if (index <= 0) {
            return index == 0;
        }
        return message.getTime() - mData.get(index - 1).getTime() >= SHOW_TIME_INTERVAL;
    }

    /** Takes a message out of the list. */
    public void deleteItem(IMMessage message) {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isTheSame(message)) {
                remove(i);
                return;
            }
        }
    }
}
