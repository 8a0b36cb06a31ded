/*
 * Shows a vertical list of home dynamic entries that loads only in response to EventBus events. A
 * login-user-info event or a home refresh event calls getHomeDynamic, and the result either
 * replaces the adapter's data or sets an empty view. The bus registration and view binding follow
 * the view's lifetime: onCreateView binds views and registers, and onDestroyView unregisters and
 * unbinds.
 */
package com.dratavan.erban.home.fragment;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseFragment;
import com.dratavan.erban.common.EmptyViews;
import com.dratavan.erban.home.adapter.HomeDynamicAdapter;
import com.dratavan.xchat_android_core.home.bean.HomeDynamicInfo;
import com.dratavan.xchat_android_core.home.event.RefreshHomeDataEvent;
import com.dratavan.xchat_android_core.home.model.GameHomeModel;
import com.dratavan.xchat_android_core.user.event.LoadLoginUserInfoEvent;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 动态页面
 */
public class HomeDynamicFragment extends BaseFragment {
    @BindView(R.id.rv_home_dynamic)
    RecyclerView recyclerView;
    private HomeDynamicAdapter adapter;
    Unbinder unbinder;
    /**
     * 数据
     */
    private final List<HomeDynamicInfo> dynamicInfos = new ArrayList<>();

    @SuppressLint("CheckResult")
    private void loadDynamicData() {
        // The result arrives as a pair in which exactly one of list and throwable is set; both go
        // to onDynamicDataLoaded.
        GameHomeModel.get().getHomeDynamic()
                .subscribe((list, throwable) -> {
                    onDynamicDataLoaded(list, throwable);
                });
    }

    @Override
    public void initiate() {
        // Each item gets 5dp above and 10dp below, so adjacent items sit 15dp apart.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int bottom = ScreenUtil.dip2px(10);
                outRect.set(0, ScreenUtil.dip2px(5), 0, bottom);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new HomeDynamicAdapter(getActivity());
        recyclerView.setAdapter(adapter);
    }

    private void onDynamicDataLoaded(List<HomeDynamicInfo> list, Throwable throwable) throws Exception {
        if (throwable != null) {
            // On error, the adapter keeps its previous data and only the empty view is set.
            adapter.setEmptyView(EmptyViews.createKtvEmptyView(getContext(), "暂无数据"));
        } else {
            // The field list is cleared and refilled, so the adapter always receives the same list
            // instance.
            dynamicInfos.clear();
            dynamicInfos.addAll(list);
            // When the new list is empty, the adapter is given the emptied list and the empty view
            // is set.
            if (CollectionUtils.isEmpty(dynamicInfos)) {
                adapter.setNewData(dynamicInfos);
                adapter.setEmptyView(EmptyViews.createKtvEmptyView(getContext(), "暂无数据"));
            } else {
                adapter.setNewData(dynamicInfos);
            }
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_home_dynamic;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the same layout getRootLayoutId names, then binds the @BindView fields and
        // registers for events; onDestroyView undoes the last two.
        mView = inflater.inflate(R.layout.fragment_home_dynamic, container, false);
        unbinder = ButterKnife.bind(this, mView);
        EventBus.getDefault().register(this);
        return mView;
    }

    @Override
    public void onDestroyView() {
        // Unregistering first stops events from reaching loadDynamicData once the views are
        // unbound.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadLoginUserInfoEvent(LoadLoginUserInfoEvent event) {
        loadDynamicData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshHomeDataEvent(RefreshHomeDataEvent event) {
        loadDynamicData();
    }
}
