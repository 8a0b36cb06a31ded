/*
 * Feeds recent contacts into the shared multi-type adapter, splitting them into team sessions and
 * every other session type, each with its own layout and view holder class. Rows are identified by
 * a key built from session type and contact id. The adapter also holds one RecentContactsCallback
 * that is set from outside.
 */
package com.dratavan.erban.ui.im.recent.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.business.recent.RecentContactsCallback;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.dratavan.erban.R;
import com.dratavan.erban.ui.im.recent.holder.CommonRecentViewHolder;
import com.dratavan.erban.ui.im.recent.holder.TeamRecentViewHolder;

import java.util.List;

public class RecentContactAdapter extends BaseMultiItemQuickAdapter<RecentContact, BaseViewHolder> {
    private static final int ITEM_TYPE_MSG = 1;
    private static final int ITEM_TYPE_TEAM = 2;
    private RecentContactsCallback callback;

    public RecentContactAdapter(RecyclerView recyclerView, List<RecentContact> data) {
        super(recyclerView, data);
        addItemType(ITEM_TYPE_MSG, R.layout.nim_recent_contact_list_item_new, CommonRecentViewHolder.class);
        addItemType(ITEM_TYPE_TEAM, R.layout.nim_recent_contact_team_list_item, TeamRecentViewHolder.class);
    }

    public RecentContactsCallback getCallback() {
        return callback;
    }

    /**
     * Including the session type value means the same contact id under two session types yields
     * two distinct keys; a type value of 1 with id abc gives "1_abc".
     */
    @Override
    protected String getItemKey(RecentContact item) {
        return String.valueOf(item.getSessionType().getValue()) + "_" + item.getContactId();
    }

    /**
     * Only Team sessions use the team layout; every other session type falls back to the common
     * message row.
     */
    @Override
    protected int getViewType(RecentContact item) {
        return item.getSessionType() == SessionTypeEnum.Team ? ITEM_TYPE_TEAM : ITEM_TYPE_MSG;
    }

    /**
     * Replaces any earlier callback; this adapter only stores it and hands it out through
     * getCallback.
     */
    public void setCallback(RecentContactsCallback callback) {
        this.callback = callback;
    }
}
