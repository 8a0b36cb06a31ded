/*
 * Shows the user's chat bubbles in a two-column grid with paging and lets them pick one to use.
 * Pull-to-refresh reloads the first page and reaching the end asks for the next one; both go
 * through loadBubbles, which shows the empty state after each request ends. Tapping an item's use
 * button sends its id, or null to stop using the current one. On success onBubbleUsed flips the
 * used flags locally and asks for fresh user info.
 */
package com.dratavan.erban.decoration.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseBindingFragment;
import com.dratavan.erban.common.AbsStatusFragment;
import com.dratavan.erban.common.NoDataFragment;
import com.dratavan.erban.databinding.FragmentMyDecorationCommonBinding;
import com.dratavan.erban.decoration.adapter.MyChatBubbleAdapter;
import com.dratavan.erban.decoration.viewmodel.ChatBubbleViewModel;
import com.dratavan.xchat_android_core.decoration.bean.ChatBubbleInfo;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_library.annotation.ViewLayout;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import java.util.Objects;

@ViewLayout(R.layout.fragment_my_decoration_common)
public class MyChatBubbleFragment extends BaseBindingFragment<FragmentMyDecorationCommonBinding> {

    private MyChatBubbleAdapter adapter;
    private ChatBubbleViewModel viewModel;

    private void onItemChildClick(BaseQuickAdapter quickAdapter, View v, int pos) {
        // Only the use button triggers a change; other child views are ignored.
        if (v.getId() == R.id.tv_used) {
            onUseBubble(pos);
        }
    }

    private void onRefresh() {
        // false asks the view model for the first page again; onLoadMore passes true for the next
        // page.
        loadBubbles(false);
    }

    private void onLoadMore() {
        loadBubbles(true);
    }

    private void checkEmptyData() throws Exception {
        // Runs after every load, whether refresh or next page, so the placeholder appears whenever
        // the list ends up empty.
        if (CollectionUtils.isEmpty(adapter.getData())) {
            showNoData(R.drawable.icon_common_failure, "亲爱的用户，你还没有聊天气泡哦!");
        }
    }

    private void onLoadError(Throwable throwable) throws Exception {
        // Shows the error's message as a toast.
        toast(throwable.getMessage());
    }

    private void onBubbleUsed(String bubbleId, String s) throws Exception {
        // 用于界面刷新，立刻切换使用状态
        for (int i = 0; i < adapter.getData().size(); i++) {
            // Objects.equals is null-safe: after a stop request bubbleId is null, so every bubble
            // with a non-null id is marked unused. For example, ids a, b with bubbleId b give
            // false, true.
            adapter.getData().get(i).setHasUsed(Objects.equals(bubbleId, adapter.getData().get(i).getBubbleId()));
        }
        adapter.notifyDataSetChanged();
        // Asks for fresh user info; the stream's result is not used here.
        UserModel.get().updateCurrentUserInfo().subscribe();
    }

    private void loadBubbles(boolean isLoadMore) {
        viewModel.loadData(isLoadMore)
                .compose(bindToLifecycle())
                .doAfterTerminate(this::checkEmptyData)
                .subscribe();
    }

    @SuppressLint("CheckResult")
    private void onUseBubble(int pos) {
        ChatBubbleInfo bubbleInfo = adapter.getData().get(pos);
        // Tapping the bubble already in use sends null to stop using it; otherwise its own id is
        // sent.
        String bubbleId = bubbleInfo.isHasUsed() ? null : bubbleInfo.getBubbleId();
        // bindUntilEvent(DESTROY) keeps the request alive until the fragment is destroyed. Errors
        // are toasted by onLoadError, and the local update in onBubbleUsed only runs on success.
        viewModel.useChatBubble(bubbleId)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .doOnError(this::onLoadError)
                .subscribe(s -> onBubbleUsed(bubbleId, s));
    }

    @Override
    public void initiate() {
        viewModel = new ChatBubbleViewModel();
        mBinding.setViewModel(viewModel);
        adapter = new MyChatBubbleAdapter();
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            onItemChildClick(adapter, view, position);
        });
        mBinding.swipeRefresh.setOnRefreshListener(this::onRefresh);
        // The load-more listener is tied to the same RecyclerView the adapter is set on.
        adapter.setOnLoadMoreListener(this::onLoadMore, mBinding.recyclerView);
        mBinding.recyclerView.setAdapter(adapter);
        // Two columns per row, unlike the single-column car and head-wear lists.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        loadBubbles(false);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void showNoData(View parent, int drawableId, CharSequence message) {
        if (!checkActivityValid()) return;
        if (parent == null) return;
        View statusView = parent.findViewById(R.id.status_layout);
        // Accepts any id except View.NO_ID, unlike the positive-id check in the car and head-wear
        // versions, and uses the large-icon placeholder layout.
        if (statusView != null && statusView.getId() != View.NO_ID) {
            AbsStatusFragment loadingFragment = NoDataFragment.newInstance(R.layout.fragment_no_data_large_iv,
                    drawableId, message);
            loadingFragment.setClickListener(getLoadListener());
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(statusView.getId(), loadingFragment, "STATUS_TAG")
                    .commitAllowingStateLoss();
        }
    }
}
