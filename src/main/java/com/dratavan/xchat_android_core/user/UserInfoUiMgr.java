/*
 * Singleton holding two LiveData values for the profile screen: the shown UserInfo and its uid.
 * setValue and setUid use LiveData.setValue, which must be called on the main thread. Observers
 * registered with an owner are removed when that owner is destroyed, and unregister removes them
 * earlier.
 */
package com.dratavan.xchat_android_core.user;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.dratavan.xchat_android_core.user.bean.UserInfo;

/**
 * Shares the user shown on the profile screen, and that user's uid, with the profile's tabs.
 */
public class UserInfoUiMgr {
    private static final UserInfoUiMgr INSTANCE = new UserInfoUiMgr();

    private final MutableLiveData<UserInfo> userInfo = new MutableLiveData<>();
    private final MutableLiveData<Long> uid = new MutableLiveData<>();

    public static UserInfoUiMgr get() {
        return INSTANCE;
    }

    private UserInfoUiMgr() {
    }

    public void setValue(UserInfo value) {
        userInfo.setValue(value);
    }

    /**
     * Null until the first setValue.
     */
    public UserInfo getValue() {
        return userInfo.getValue();
    }

    public void setUid(long value) {
        uid.setValue(value);
    }

    /**
     * Null until the first setUid, so an unboxing caller must check first.
     */
    public Long getUid() {
        return uid.getValue();
    }

    public void register(LifecycleOwner owner, Observer<UserInfo> observer) {
        userInfo.observe(owner, observer);
    }

    /**
     * Removes only the given observer; any others stay registered.
     */
    public void unregister(Observer<UserInfo> observer) {
        userInfo.removeObserver(observer);
    }

    public void registerUid(LifecycleOwner owner, Observer<Long> observer) {
        uid.observe(owner, observer);
    }

    public void unregisterUid(Observer<Long> observer) {
        uid.removeObserver(observer);
    }
}
