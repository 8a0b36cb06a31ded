/*
 * Shows one user's dynamics in a list. newInstance stores the user id in the arguments and
 * onInitArguments reads it back. onFindViews wires the list, and both initiate and each
 * pull-to-refresh call loadDynamics. That method fetches the user's full detail and hands its
 * dynamic list to the adapter, and both a success and an error stop the refresh spinner.
 */
package com.dratavan.erban.community.user_dynamic;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseFragment;
import com.dratavan.erban.databinding.FrgUserDynamicBinding;
import com.dratavan.erban.ui.user.adapter.UserInfoDynamicAdapter;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserDetailInfo;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;

/**
 * 动态 tab of the old user page: the dynamics that come with the user's detail; pulling down
 * loads them again.
 */
public class UserDynamicFrg extends BaseFragment {

    /**
     * Stays 0 when the fragment has no arguments or they lack the key, and the request is then
     * made for id 0.
     */
    private long userId;
    private FrgUserDynamicBinding binding;
    private UserInfoDynamicAdapter adapter;

    public static UserDynamicFrg newInstance(long userId) {
        Bundle arguments = new Bundle();
        arguments.putLong("userId", userId);
        UserDynamicFrg fragment = new UserDynamicFrg();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void onInitArguments(Bundle arguments) {
        super.onInitArguments(arguments);
        if (arguments != null) {
            userId = arguments.getLong("userId", 0L);
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.frg_user_dynamic;
    }

    @Override
    public void onFindViews() {
        binding = FrgUserDynamicBinding.bind(mView);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new UserInfoDynamicAdapter(mContext);
        // The whole list arrives in one reply, so there is no next page to load.
        adapter.setEnableLoadMore(false);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onSetListener() {
        binding.swipeRefresh.setOnRefreshListener(this::loadDynamics);
    }

    @Override
    public void initiate() {
        loadDynamics();
    }

    /**
     * Reads binding and adapter, so it must only run after onFindViews. Each call replaces the
     * shown list and never appends to it.
     */
    private void loadDynamics() {
        UserModel.get().getUserInfoDetail(userId)
                .compose(bindToLifecycle())
                .subscribe(new BeanObserver<UserDetailInfo>() {
                    @Override
                    public void onSuccess(UserDetailInfo detailInfo) {
                        binding.swipeRefresh.setRefreshing(false);
                        UserDetailInfo.DataBean data = detailInfo.getData();
                        // A reply without a data part passes null instead of calling
                        // getDynamicInfo on null.
                        adapter.setNewData(data == null ? null : data.getDynamicInfo());
                    }

                    @Override
                    public void onErrorMsg(String error) {
                        binding.swipeRefresh.setRefreshing(false);
                        // On error the list keeps what it showed before; only the spinner stops
                        // and the message is shown.
                        toast(error);
                    }
                });
    }
}
