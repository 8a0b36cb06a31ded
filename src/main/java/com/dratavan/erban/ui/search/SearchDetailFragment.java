/*
 * Shows room search results in a list and sends a search only once the page is visible and has a
 * keyword. The host calls search to store a keyword and source. Both search and setUserVisibleHint
 * go through loadIfReady, which asks the presenter, and the presenter answers through
 * showSearchRooms. Tapping a child view of a row opens either a donate confirmation or an invite
 * dialog, chosen by the fromType that initiate reads from the arguments.
 */
package com.dratavan.erban.ui.search;

import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.widget.MessageView;
import com.dratavan.erban.base.BaseMvpFragment;
import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.decoration.helper.DonateUtil;
import com.dratavan.erban.hall.HallManager;
import com.dratavan.erban.module_hall.hall.activity.HallSearchActivity;
import com.dratavan.erban.ui.search.presenter.SearchPresenter;
import com.dratavan.erban.ui.search.view.SearchView;
import com.dratavan.xchat_android_core.bean.RoomHistoryInfo;
import com.dratavan.xchat_android_core.module_hall.hall.HallModel;
import com.dratavan.xchat_android_core.room.bean.SearchRoomInfo;
import com.dratavan.xchat_android_core.utils.TextUtils;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;
import com.dratavan.xchat_android_library.utils.AccountUtils;

import java.util.List;

@BindPresenter(SearchPresenter.class)
public class SearchDetailFragment extends BaseMvpFragment<SearchView, SearchPresenter> implements SearchView {

    private RecyclerView recyclerView;
    private SearchAdapter adapter;
    /**
     * type and fromType come from the fragment arguments. fromType stays 0 when the fragment was
     * made with newInstance, which puts no such key.
     */
    private int type;
    private int fromType;

    private String keyword;
    private int keywordSource;
    /**
     * These gate loadIfReady. userVisible tracks the last visibility hint, and requested records
     * that the current keyword was already sent, so later visibility changes don't repeat the
     * request.
     */
    private boolean userVisible;
    private boolean requested;

    /**
     * Must run after initiate has read type and fromType, since the adapter is built from both.
     */
    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new SearchAdapter(mContext, type, fromType);
        adapter.setActionType(fromType);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Rows are cast to SearchRoomInfo, so the adapter's data must hold only that type. fromType 8
     * opens the donate confirmation. Every other value goes to showInviteDialog, which acts only
     * for fromType 9, so for any other value the click does nothing.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        SearchRoomInfo item = (SearchRoomInfo) adapter.getData().get(position);
        if (fromType == 8) {
            DonateUtil.showDonateConfirm(mContext, getDialogManager(), item.getNick(), item.getUid());
        } else {
            showInviteDialog(String.valueOf(item.getUid()), item.getAvatar(), item.getNick());
        }

    }

    public static SearchDetailFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        SearchDetailFragment fragment = new SearchDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static SearchDetailFragment newInstanceWithFromType(int type, int fromType) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("fromType", fromType);
        SearchDetailFragment fragment = new SearchDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showSearchRooms(List<SearchRoomInfo> result) {
        // A null or empty list clears the old rows and shows the no-data status instead, so a
        // previous result never stays on screen after an empty answer.
        if (result != null && result.size() > 0) {
            hideStatus();
            adapter.setNewData(result);
            adapter.notifyDataSetChanged();
        } else {
            adapter.setNewData(null);
            showNoData(R.drawable.icon_common_failure, getString(R.string.dearch_no_data));
            adapter.notifyDataSetChanged();
        }
    }

    public void clearResults() {
        // Returns without doing anything when called before initiate has built the adapter.
        BaseQuickAdapter adapter = this.adapter;
        if (adapter == null) {
            return;
        }
        adapter.setNewData(null);
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_search_detail;
    }

    @Override
    public void initiate() {
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            fromType = getArguments().getInt("fromType");
        }
        setupRecyclerView();
    }

    @Override
    public void onSetListener() {
    }

    public void search(String keyword, int source) {
        this.keyword = keyword;
        this.keywordSource = source;
        // Resetting requested lets a new keyword, or the same one searched again, send one fresh
        // request. Example: search("abc", 2) while the page is hidden stores the keyword and
        // stops. A later visible hint sends it once, and further hints send nothing until search
        // is called again.
        this.requested = false;
        loadIfReady();
    }

    public void showInviteDialog(String inviteUid, String imgUrl, String inviteNick) {
        if (fromType == 9) {
            if (inviteNick == null) {
                inviteNick = "";
            }
            // The uid string is parsed back to a long for the invite call. The prompt highlights
            // the invitee's nick and the hall name from HallManager in the app colour, and a null
            // nick becomes empty text first.
            long uid = AccountUtils.parseLong(inviteUid);
            MessageView.SpanBuilder span = new MessageView.SpanBuilder(null);
            span.appendText("确认邀请").appendSpan(inviteNick, new ForegroundColorSpan(getResources().getColor(R.color.appColor))).appendText("加入")
                    .appendSpan(HallManager.getInstance().getHallName(),
                            new ForegroundColorSpan(getResources().getColor(R.color.appColor))).appendText("吗？");
            getDialogManager().showOkCancelDialog(span.build(), new ConfirmDialog.ConfirmListener() {
                @Override
                public void onOk() {
                    // The cast requires the host activity to be a HallSearchActivity, and the
                    // request is bound to its lifecycle. The server's success text and its error
                    // message are both shown as toasts.
                    HallModel.get().inviteMember(uid).compose(RxHelper.bindActivity(((HallSearchActivity) getActivity())))
                            .subscribe(new BeanObserver<String>() {
                                @Override
                                public void onErrorMsg(String message) {
                                    toast(message);
                                }

                                @Override
                                public void onSuccess(String invite) {
                                    toast(invite);
                                }
                            });
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    @Override
    public void onDeleteSuccess() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onFindViews() {
        this.recyclerView = (RecyclerView) this.mView.findViewById(com.xuanyi.accompany.R.id.recycler_view);
    }

    @Override
    public void showRoomSearchError(String message) {
    }

    public void loadIfReady() {
        // Skips the request when the keyword is empty, when the page is not visible, or when this
        // keyword was already sent.
        if (TextUtils.isEmptyText(keyword) || !userVisible || requested) {
            return;
        }
        requested = true;
        getMvpPresenter().searchRooms(keyword, keywordSource);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each visibility change retries loadIfReady, so a search stored while the page was hidden
        // runs once the page is shown.
        userVisible = isVisibleToUser;
        loadIfReady();
    }

    @Override
    public void showHistoryError(String msg) {
    }

    @Override
    public void showDeleteError(String message) {
    }

    @Override
    public void showHistory(List<RoomHistoryInfo> roomHistoryInfos) {

    }
}
