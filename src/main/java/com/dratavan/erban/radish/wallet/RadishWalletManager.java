/*
 * Keeps one process-wide LiveData of wallet info, seeded with an empty RadishWalletInfo and
 * refreshed whenever an update event arrives on the default EventBus. The event only triggers a
 * reread from RadishModel, and observers attached through observeWalletInfo follow their owner's
 * lifecycle.
 */
package com.dratavan.erban.radish.wallet;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.dratavan.xchat_android_core.radish.RadishModel;
import com.dratavan.xchat_android_core.radish.RadishWalletInfo;
import com.dratavan.xchat_android_core.radish.event.RadishWalletInfoUpdateEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RadishWalletManager {
    private MutableLiveData<RadishWalletInfo> walletInfoLiveData = new MutableLiveData<>();

    public static RadishWalletManager getInstance() {
        return SingletonHolder.instance;
    }

    public MutableLiveData<RadishWalletInfo> getWalletInfoLiveData() {
        return walletInfoLiveData;
    }

    public void observeWalletInfo(LifecycleOwner owner, Observer<RadishWalletInfo> observer) {
        walletInfoLiveData.observe(owner, observer);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRadishWalletInfoUpdateEvent(RadishWalletInfoUpdateEvent radishWalletInfoUpdateEvent) {
        // A null from the model is skipped, so observers keep the last value instead of receiving
        // null.
        RadishWalletInfo walletInfo = RadishModel.get().getRadishWalletInfo();
        if (walletInfo != null) {
            walletInfoLiveData.setValue(walletInfo);
        }
    }

    private static final class SingletonHolder {
        /**
         * The holder class is initialised only on the first getInstance call, and class
         * initialisation makes that creation thread-safe.
         */
        public static final RadishWalletManager instance = new RadishWalletManager();
    }

    private RadishWalletManager() {
        EventBus.getDefault().register(this);
        // LiveData.setValue must run on the main thread, so the first getInstance call must also
        // happen there.
        walletInfoLiveData.setValue(new RadishWalletInfo());
    }
}
