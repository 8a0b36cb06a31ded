package com.dratavan.erban.radish.presenter;

import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.xchat_android_core.radish.RadishModel;
import com.dratavan.xchat_android_library.base.Presenter;

/**
 * Presenter of the radish record screen: refreshes the radish wallet (the new total reaches the
 * screen through RadishWalletManager) and writes the total for display.
 */
public class RadishRecordPresenter extends BaseMvpPresenter<Presenter> {

    public void loadWalletInfo() {
        RadishModel.get().updateRadishWallet().subscribe((info, throwable) -> {
        });
    }

    public String getAmountText(long amount) {
        return String.valueOf(amount);
    }
}
