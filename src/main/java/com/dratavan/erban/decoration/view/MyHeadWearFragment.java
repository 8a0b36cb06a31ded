/*
 * Lists the user's own head wear in a vertical list and lets them pick one to wear. initiate sets
 * the view model's mine flag, wires the adapter and refresh, then loads. After every load,
 * onHeadWearsLoaded shows the empty state and drops one entry with id 0. Tapping an item's use
 * button sends its id, or 0 to take it off; on success onHeadWearUsed flips the used flags locally
 * and asks for fresh user info.
 */
package com.dratavan.erban.decoration.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseBindingFragment;
import com.dratavan.erban.common.AbsStatusFragment;
import com.dratavan.erban.common.NoDataFragment;
import com.dratavan.erban.databinding.FragmentMyDecorationCommonBinding;
import com.dratavan.erban.decoration.adapter.MyHeadWearAdapter;
import com.dratavan.erban.decoration.viewmodel.HeadWearViewModel;
import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_library.annotation.ViewLayout;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import java.util.List;

/**
 * 拥有的头饰
 */
@ViewLayout(R.layout.fragment_my_decoration_common)
public class MyHeadWearFragment extends BaseBindingFragment<FragmentMyDecorationCommonBinding> {

    private HeadWearViewModel viewModel;
    private MyHeadWearAdapter adapter;

    private void onItemChildClick(BaseQuickAdapter quickAdapter, View v, int pos) {
        // Only the use button triggers a change; other child views are ignored.
        if (v.getId() == R.id.tv_used) {
            useHeadWear(pos);
        }
    }

    private void onRefresh() {
        // Refresh always reloads the whole list; this page has no load-more.
        loadHeadWears();
    }

    private void onHeadWearsLoaded() throws Exception {
        // Runs after success or failure alike, since doAfterTerminate fires on both.
        if (CollectionUtils.isEmpty(adapter.getData())) {
            showNoData(R.drawable.icon_common_failure, "亲爱的用户，你还没有头饰哦!");
        }
        List<HeadWearInfo> lists = adapter.getData();
        // Removes only the first entry with id 0. Breaking at once stops the for-each iterator
        // before it touches the changed list, which would throw ConcurrentModificationException.
        for (HeadWearInfo headWearInfo : lists) {
            if (headWearInfo.getHeadwearId() == 0) {
                lists.remove(headWearInfo);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void onLoadError(Throwable throwable) throws Exception {
        toast(throwable.getMessage());
    }

    private void onHeadWearUsed(int id, String s) throws Exception {
        // 用于界面刷新，立刻切换使用状态
        for (int i = 0; i < adapter.getData().size(); i++) {
            // The entry matching id is marked used and every other one is not, e.g. ids 3, 7 with
            // id 7 give false, true. With id 0, every entry with a nonzero id ends unused.
            if (id == adapter.getData().get(i).getHeadwearId()) {
                adapter.getData().get(i).setUsed(true);
            } else {
                adapter.getData().get(i).setUsed(false);
            }
        }
        adapter.notifyDataSetChanged();
        // Asks for fresh user info; the stream's result is not used here.
        UserModel.get().updateCurrentUserInfo().subscribe();
    }

    private void loadHeadWears() {
        viewModel.loadData(false)
                .compose(bindToLifecycle())
                .doAfterTerminate(this::onHeadWearsLoaded)
                .subscribe();
    }

    @SuppressLint("CheckResult")
    private void useHeadWear(int pos) {
        HeadWearInfo headWearInfo = adapter.getData().get(pos);
        Log.i("MyHeadWearFragment", "name:" +headWearInfo.getHeadwearName());
        // Tapping the item already in use sends 0 to take it off. Any other item sends its own id,
        // converted to a String for the request.
        int id = headWearInfo.isUsed() ? 0 : headWearInfo.getHeadwearId();
        // Bound until destroy, with errors toasted by onLoadError; the local update in
        // onHeadWearUsed only runs on success.
        viewModel.useHeadWear(String.valueOf(id))
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .doOnError(this::onLoadError)
                .subscribe(s -> onHeadWearUsed(id, s));
    }

    @Override
    public void initiate() {
        viewModel = new HeadWearViewModel();
        // The mine flag is set before the first load, so it applies to that request.
        viewModel.setMine(true);
        mBinding.setViewModel(viewModel);
        adapter = new MyHeadWearAdapter(R.layout.item_my_head_wear, 6);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            onItemChildClick(adapter, view, position);
        });
        mBinding.swipeRefresh.setOnRefreshListener(this::onRefresh);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        loadHeadWears();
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
        // A positive id is required before it can act as the container; the large-icon placeholder
        // is used here.
        if (statusView != null && statusView.getId() > 0) {
            AbsStatusFragment loadingFragment = NoDataFragment.newInstance(R.layout.fragment_no_data_large_iv,
                    drawableId, message);
            loadingFragment.setClickListener(getLoadListener());
            // Same tagged replace as the other lists. commitAllowingStateLoss avoids an exception
            // when a load finishes after state is saved.
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(statusView.getId(), loadingFragment, "STATUS_TAG")
                    .commitAllowingStateLoss();
        }
    }
}
