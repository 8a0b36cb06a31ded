/*
 * Lists the user's cards page by page and lets the user wear one or take it off. initiate builds
 * the view model and adapter, wires item clicks, pull-to-refresh and load-more, then loads the
 * first page. Every load goes through the view model, and when the stream ends, on success or
 * error, the empty state is shown if the adapter holds nothing. Wearing sends the card id, or null
 * to take off the worn card. On success only the matching card is marked used and the current user
 * info is reloaded.
 */
package com.dratavan.erban.decoration.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseBindingFragment;
import com.dratavan.erban.common.AbsStatusFragment;
import com.dratavan.erban.common.NoDataFragment;
import com.dratavan.erban.databinding.FragmentMyDecorationCommonBinding;
import com.dratavan.erban.decoration.adapter.MyUserCardWearAdapter;
import com.dratavan.erban.decoration.viewmodel.CardWearViewModel;
import com.dratavan.xchat_android_core.decoration.bean.UserCardWearInfo;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_library.annotation.ViewLayout;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import java.util.Objects;

/**
 * @Title: 我的资料卡
 */
@ViewLayout(R.layout.fragment_my_decoration_common)
public class MyUserCardWearFragment extends BaseBindingFragment<FragmentMyDecorationCommonBinding> {

    private CardWearViewModel viewModel;
    private MyUserCardWearAdapter adapter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void initiate() {
        viewModel = new CardWearViewModel();
        mBinding.setViewModel(viewModel);
        adapter = new MyUserCardWearAdapter(R.layout.item_my_user_card_wear, 6);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            onItemChildClick(adapter, view, position);
        });

        // A pull reloads from the first page; scrolling to the end asks for the next page.
        mBinding.swipeRefresh.setOnRefreshListener(() -> {
            onRefresh();
        });

        adapter.setOnLoadMoreListener(() -> {
            onLoadMore();
        }, mBinding.recyclerView);

        // The adapter is attached only after the click, refresh and load-more listeners are set.
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // 刷新数据
        loadData(false);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_used) {
            useCard(position);
        }
    }

    private void onRefresh() {
        loadData(false);
    }

    private void onLoadMore() {
        loadData(true);
    }

    /**
     * Runs after every load. It only adds the no-data view when the list is empty and never
     * removes it.
     */
    private void showEmptyState() throws Exception{
        if(CollectionUtils.isEmpty(adapter.getData())) {
            showNoData(R.drawable.icon_common_failure, "亲爱的用户，你还没有资料卡哦!");
        }
    }

    private void onUseError(Throwable throwable) throws Exception {
        toast(throwable.getMessage());
    }

    /**
     * Objects.equals also handles a null cardId. For example, with "5" the card with id "5" is
     * marked used and all others are cleared; with null, every card is cleared unless a card's id
     * is null.
     */
    private void onUseSuccess(String cardId, String result) throws Exception {
        for (int i = 0; i < adapter.getData().size(); i++) {
            adapter.getData().get(i).setUsed(Objects.equals(cardId, adapter.getData().get(i).getCardId()));
        }

        adapter.notifyDataSetChanged();

        UserModel.get().updateCurrentUserInfo().subscribe();
    }

    private void loadData(boolean loadMore) {
        // The boolean picks the first page (false) or the next page (true) inside the view model.
        viewModel.loadData(loadMore)
                .compose(bindToLifecycle())
                .doAfterTerminate(() -> showEmptyState())
                .subscribe();
    }

    /**
     * The Disposable from subscribe is not kept; the bind to the destroy event is what stops the
     * stream.
     */
    @SuppressLint("CheckResult")
    private void useCard(int position) {
        UserCardWearInfo child = adapter.getData().get(position);
        // 取消佩戴
        String cardId = child.isUsed() ? null : child.getCardId();
        // A null id tells the view model to take the worn card off.
        viewModel.useCardWear(cardId)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .doOnError(throwable -> onUseError(throwable))
                .subscribe(result -> onUseSuccess(cardId, result));

    }

    @Override
    public void showNoData(View nodataView, int emptyResId, CharSequence content) {
        if (!checkActivityValid())
            return;

        if (nodataView == null)
            return;

        View ll = nodataView.findViewById(R.id.status_layout);
        // The check here compares the id to View.NO_ID, and the status view uses the large-image
        // no-data layout.
        if (ll == null || ll.getId() == View.NO_ID)
            return;

        AbsStatusFragment fragment = NoDataFragment.newInstance(R.layout.fragment_no_data_large_iv, emptyResId, content);
        fragment.setClickListener(getLoadListener());
        getChildFragmentManager().beginTransaction().replace(ll.getId(), fragment, "STATUS_TAG")
                .commitAllowingStateLoss();
    }

}
