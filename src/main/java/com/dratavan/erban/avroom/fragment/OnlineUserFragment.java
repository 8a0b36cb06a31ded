/*
 * Shows the members online in the current room in a four-column grid, with pull-to-refresh and
 * paged load-more driven by HomePartyUserListPresenter. A refresh resets pageIndex to 1 and
 * requests with an enter time of 0. Load-more passes the enter time of the last listed member as a
 * cursor, together with the current list. The presenter answers through onOnlineMembersLoaded or
 * onOnlineMembersFailed with a page number; these adopt it, drop super admins, replace the adapter
 * data and close the matching spinner. Tapping an entry opens a user card, or for a placeholder
 * entry shows a noble dialog or a toast. Mic and manager changes are forwarded to the presenter
 * only while the fragment is resumed.
 */
package com.dratavan.erban.avroom.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.xuanyi.accompany.R;
import com.dratavan.erban.avroom.UserCardActions;
import com.dratavan.erban.avroom.adapter.OnlineUserAdapter;
import com.dratavan.erban.avroom.presenter.HomePartyUserListPresenter;
import com.dratavan.erban.avroom.view.OnlineMemberView;
import com.dratavan.erban.avroom.widget.GiftPanelWidget;
import com.dratavan.erban.base.BaseMvpFragment;
import com.dratavan.erban.ui.widget.GiftDialog;
import com.dratavan.erban.ui.widget.UserInfoDialog;
import com.dratavan.erban.ui.widget.dialog.OpenNobleDialog;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.noble.NobleInfo;
import com.dratavan.xchat_android_core.noble.NobleUtil;
import com.dratavan.xchat_android_core.room.bean.OnlineChatMember;
import com.dratavan.xchat_android_core.super_admin.util.SuperAdminUtil;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_library.base.factory.CreatePresenter;
import com.dratavan.xchat_android_library.utils.AccountUtils;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import java.util.Iterator;
import java.util.List;

@CreatePresenter(HomePartyUserListPresenter.class)
public class OnlineUserFragment extends BaseMvpFragment<OnlineMemberView, HomePartyUserListPresenter> implements
        BaseQuickAdapter.OnItemClickListener, OnlineMemberView, OnlineUserAdapter.OnlineMemberListener {
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private OnlineUserAdapter adapter;
    /**
     * The page to request next. It is overwritten with the number reported by each presenter reply
     * and advanced by one after each non-empty page.
     */
    private int pageIndex = 1;

    /**
     * 是否等待刷新数据
     */
    private boolean needRefresh = false;

    @Override
    public int getRootLayoutId() {
        return com.dratavan.erban.R.layout.common_refresh_recycler_view;
    }

    @Override
    public void onFindViews() {
        recyclerView = mView.findViewById(R.id.recycler_view);
        refreshLayout = mView.findViewById(com.dratavan.erban.R.id.refresh_layout);
    }

    @Override
    public void onSetListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With no network, the footer closes and nothing is requested.
                if (!NetworkUtil.isNetAvailable(mContext)) {
                    OnlineUserFragment.this.refreshLayout.finishLoadMore();
                    return;
                }

                List<OnlineChatMember> list = adapter.getData();
                // An empty list has no last member to take a cursor from, so load-more just closes
                // the footer.
                if (CollectionUtils.isEmpty(list)) {
                    OnlineUserFragment.this.refreshLayout.finishLoadMore();
                    return;
                }

                // The last member's enter time is the cursor for the next page, while pageIndex
                // gives the page number.
                loadPage(list.get(list.size()-1).chatRoomMember.getEnterTime());
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (!NetworkUtil.isNetAvailable(mContext)) {
                    OnlineUserFragment.this.refreshLayout.finishRefresh();
                    return;
                }

                refreshList();
            }
        });

    }

    private void loadPage(long enterTime) {
        // The current adapter list goes along with the request, or null if initiate has not yet
        // created an adapter.
        getMvpPresenter().loadPageMembers(pageIndex, enterTime, adapter == null ? null : adapter.getData());
    }

    @Override
    public void initiate() {
        // Each row has four spans, and each item states how many of them it takes through
        // getSpanSize2.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        adapter = new OnlineUserAdapter(mContext, true);
        adapter.setSpanSizeLookup((gridLayoutManager, position) -> getSpanSize2(gridLayoutManager, position));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setListener(this);
        refreshList();
    }

    private int getSpanSize2(GridLayoutManager gridLayoutManager, int position) {
        List<OnlineChatMember> data = adapter.getData();
        // With no data, a view spans all four columns so it fills the row.
        if (CollectionUtils.isEmpty(data)) return 4;
        return data.get(position).getSpanSize();
    }

    @Override
    public void onOnlineMembersLoaded(List<OnlineChatMember> members, int pageNum) {
        // The page number comes from the presenter, so a reply for page 1 is treated as a refresh
        // and any later page as a load-more.
        pageIndex = pageNum;
        if(!CollectionUtils.isEmpty(members)){
            // Removing through the iterator filters super admins out of the list in place without
            // a ConcurrentModificationException; null entries are kept.
            Iterator<OnlineChatMember> iterator = members.iterator();
            while (iterator.hasNext()){
                OnlineChatMember member = iterator.next();
                //不显示超管
                if(member!=null && SuperAdminUtil.isSuperAdmin(member.chatRoomMember)){
                    iterator.remove();
                }
            }
            // setNewData replaces the whole list even for later pages, so after a load-more the
            // grid shows exactly the list the presenter returned.
            adapter.setNewData(members);
            if(pageIndex==1){
                refreshLayout.finishRefresh();
            }else{
                // A delay of 0 closes the load-more footer immediately.
                refreshLayout.finishLoadMore(0);
            }
            // Only a non-empty page advances the counter; for example, a filled page 1 leaves
            // pageIndex at 2. An empty reply leaves it at the presenter's number.
            pageIndex++;
        }else{
            if(pageIndex==1){
                refreshLayout.finishRefresh();
            }else{
                refreshLayout.finishLoadMore(0);
            }
        }
    }
    public void refreshList() {
        // Page 1 with an enter time of 0 marks a first-page request with no cursor.
        pageIndex = 1;
        loadPage(0);
    }

    /**
     * 是否等待刷新数据
     */
    public boolean isNeedRefresh() {
        return needRefresh;
    }

    @Override
    public void onDestroy() {
        // adapter is still null if initiate never ran.
        if (adapter != null) {
            adapter.release();
        }

        super.onDestroy();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps are ignored when no room is current.
        if (AvRoomDataManager.get().mCurrentRoomInfo == null) {
            return;
        }

        List<OnlineChatMember> list = this.adapter.getData();
        if (CollectionUtils.isEmpty(list)) return;
        OnlineChatMember item = list.get(position);
        // An entry with neither a chat-room member nor a uid is a placeholder slot. Users who
        // already have noble data get a toast; others get the noble dialog, unless the entry's
        // item type is 5.
        if (item.chatRoomMember == null && item.uid == 0) {
            UserInfo userInfo = UserModel.get().getCacheLoginUserInfo();
            if (userInfo.getNobleUsers() != null) {
                toast(com.dratavan.erban.R.string.already_noble);
            } else {
                if (item.getItemType() == 5) return;
                OpenNobleDialog openNobleDialog = new OpenNobleDialog(mContext, 0, 0, null);
                openNobleDialog.show();
            }
            return;
        }
        NobleInfo nobleUsers = item.nobleUsers;
        // Entries whose noble info hides their entry cannot be opened.
        if (nobleUsers != null && nobleUsers.isNobleEnterHide()) return;
        ChatRoomMember member = item.chatRoomMember;
        // The enterHide value may come as a Boolean or as a String, so both true and "1" count as
        // hidden.
        Object enterHide = NobleUtil.getResource("enterHide", item.chatRoomMember);
        if ((enterHide instanceof Boolean && ((Boolean) enterHide))
                || (enterHide instanceof String && ((String) enterHide).equals("1"))) {
            return;
        }

        // Falls back to the numeric uid when the entry has no chat-room member.
        String account = member != null ? member.getAccount() : String.valueOf(item.uid);

        List<GiftPanelWidget> userInfoActions = UserCardActions.buildRoomUserMenu(getActivity(), AccountUtils.parseLong(account), false, true, true, null);
        // The static source tag on GiftDialog is set before the card opens and stays set
        // afterwards.
        GiftDialog.sourceTag = "房间";
        UserInfoDialog infoDialog = new UserInfoDialog(mContext, AccountUtils.parseLong(account),
                userInfoActions, true);
        infoDialog.show();
    }

    @Override
    public void onOnlineMembersFailed(String message, int pageNum) {
        Logger.e("获取到数据失败,page=" + pageNum);
        // Like a success, a failure adopts the reported page and closes the matching spinner, but
        // the list and pageIndex are not otherwise changed.
        pageIndex = pageNum;
        if (pageIndex == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore(0);
        }
    }

    @Override
    public void onMemberUpdated(String act, List<OnlineChatMember> members) {
    }

    @Override
    public void onMemberStatusChanged(String account, List<OnlineChatMember> members) {
    }

    @Override
    public void onMemberDownUpMic(String act, boolean up, List<OnlineChatMember> members) {
        // Mic changes that arrive while the fragment is not resumed are dropped, not queued.
        if (!isResumed()) {
            return;
        }
        getMvpPresenter().updateMemberMic(act, up, members, pageIndex);
    }

    @Override
    public void onUpdateMemberManager(String account, boolean up, List<OnlineChatMember> members) {
        // Manager changes are dropped in the same way while the fragment is not resumed; otherwise
        // they go to the presenter with the current page.
        if (!isResumed()) {
            return;
        }
        getMvpPresenter().updateMemberManager(account, members, up, pageIndex);
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
        // Reloads at once only when resumed; otherwise the flag stays set for a later
        // onRoomDataRefresh.
        if (needRefresh && isResumed()) {
            refreshList();
        }
    }

    @Override
    public void onRoomDataRefresh() {
        // The fragment must be resumed and the flag set; the flag is not cleared here, so each
        // later room-data refresh reloads again.
        if (!isResumed()) {
            return;
        }

        if (!isNeedRefresh()) {
            return;
        }

        refreshList();
    }
}
