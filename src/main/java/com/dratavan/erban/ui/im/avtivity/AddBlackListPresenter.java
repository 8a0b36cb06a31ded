/*
 * Passes add and remove requests from the black-list screen to BlackListManager and reports the
 * outcome through the view's showAddResult or showRemoveResult.
 */
package com.dratavan.erban.ui.im.avtivity;

import com.dratavan.erban.base.BaseMvpPresenter;

public class AddBlackListPresenter extends BaseMvpPresenter<BlackListSettingView> {

    private BlackListManager blackListManager;

    public AddBlackListPresenter() {
        blackListManager = BlackListManager.getInstance();
    }

    void addToBlackList(String account) {
        blackListManager.addToBlackList2(account).subscribe((result, error) ->
                onAddResult(result, error));
    }

    /**
     * Only the error decides success; the Boolean result is ignored, so a false result without an
     * error still counts as success.
     */
    private void onAddResult(Boolean result, Throwable error) throws Exception {
        getMvpView().showAddResult(error == null);
    }

    void removeFromBlackList(String account) {
        blackListManager.removeFromBlackList2(account).subscribe((result, error) -> {
            onRemoveResult(result, error);
        });
    }

    private void onRemoveResult(Boolean result, Throwable error) throws Exception {
        getMvpView().showRemoveResult(error == null);
    }

}
