/*
 * Loads the manager list of the current hall and hands it to an AdminListView. The request goes
 * through HallModel and is bound to the presenter's lifecycle. Its BeanObserver delivers either
 * the parsed ListMemberInfo to onSuccess or a message to onErrorMsg, and both paths end in
 * onLoadAdminsSuccess or onLoadAdminsFailed.
 */
package com.dratavan.erban.module_hall.hall.presenter;

import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.erban.hall.HallManager;
import com.dratavan.erban.hall.ui.view.AdminListView;
import com.dratavan.xchat_android_core.module_hall.hall.HallModel;
import com.dratavan.xchat_android_core.module_hall.hall.bean.ListMemberInfo;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

/**
 * 管理员列表的presenter
 */
public class AdminListPresenter extends BaseMvpPresenter<AdminListView> {

    public void loadAdmins() {
        HallModel.get().getHallManager(HallManager.getInstance().getHallId())
                .compose(bindToLifecycle())
                .subscribe(new BeanObserver<ListMemberInfo>() {
                    @Override
                    public void onSuccess(ListMemberInfo s) {
                        // An empty or missing member list is treated as an error, so the view
                        // never receives an empty list through onLoadAdminsSuccess.
                        if (!CollectionUtils.isEmpty(s.getMembers())) {
                            getMvpView().onLoadAdminsSuccess(s.getMembers());
                        } else {
                            // The fixed text "no data" separates this case from server errors,
                            // which arrive through onErrorMsg with their own message.
                            getMvpView().onLoadAdminsFailed("no data");
                        }
                    }

                    @Override
                    public void onErrorMsg(String errorMsg) {
                        // If the view has already detached, the failure is dropped.
                        if (getMvpView() == null) {
                            return;
                        }
                        getMvpView().onLoadAdminsFailed(errorMsg);
                    }
                });
    }
}
