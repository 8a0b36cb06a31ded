/*
 * Keeps the current user's hall and clan state in one process-wide instance and publishes the hall
 * name and hall presence as LiveData for screens to observe. loadUserHall fetches both through
 * HallModel, and onUserHallLoaded copies the result into the cached fields and the LiveData.
 * EventBus events drive reloads, clearing on logout and user-info refreshes, while the two
 * register methods wire the hall message type into IM parsing and the chat list.
 */
package com.dratavan.erban.hall;

import android.annotation.SuppressLint;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.netease.nim.uikit.api.NimUIKit;
import com.dratavan.erban.module_hall.im.msgholder.HallMsgViewHolder;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.auth.event.LogoutEvent;
import com.dratavan.xchat_android_core.im.custom.AttachManager;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;
import com.dratavan.xchat_android_core.manager.event.HallInfoChangeEvent;
import com.dratavan.xchat_android_core.module_hall.hall.HallModel;
import com.dratavan.xchat_android_core.module_hall.hall.bean.ClanAndHallInfo;
import com.dratavan.xchat_android_core.module_hall.hall.bean.HallInfo;
import com.dratavan.xchat_android_core.module_hall.hall.event.UserHallUpdateEvent;
import com.dratavan.xchat_android_core.module_hall.im.HallAttachment;
import com.dratavan.xchat_android_core.user.UserModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HallManager {
    private MutableLiveData<String> hallNameData;
    private MutableLiveData<Boolean> hasHallData;
    private MutableLiveData<Long> hallIdData;
    /**
     * -1 means no hall; onUserHallLoaded resets it to -1 when the response has no hall.
     */
    private long hallId = -1;
    private HallInfo hallInfo;
    private int roleType = 0;
    private boolean isElder = false;
    private boolean inClan;
    /**
     * -1 means no clan, and is set when the response has no clan.
     */
    private long clanId = -1;

    public static HallManager getInstance() {
        return HallManagerHolder.INSTANCE;
    }

    /**
     * The holder class is initialised on the first getInstance call, so the constructor and its
     * EventBus registration run lazily and once.
     */
    private static final class HallManagerHolder {
        public static final HallManager INSTANCE = new HallManager();
    }

    private void loadHallIfLoggedIn() {
        if (UserModel.get().getCacheLoginUserInfo() != null) {
            loadUserHall();
        }
    }

    public void registerHallAttachment() {
        AttachManager.register(CustomAttachment.CUSTOM_MSG_MODULE_HALL, HallAttachment.class);
        HallModel.get(); //初始化HallModel
    }

    /**
     * Reads the id straight from HallModel instead of the hallId cached by onUserHallLoaded.
     */
    public long getHallId2() {
        return HallModel.get().getHallId();
    }

    public long getHallId() {
        return hallId;
    }

    /**
     * Returns the empty string rather than null when no name has been set.
     */
    public String getHallName() {
        String name = hallNameData.getValue();
        if (name == null) {
            name = "";
        }
        return name;
    }

    public long getClanId() {
        return clanId;
    }

    private HallManager() {
        EventBus.getDefault().register(this);
        hallNameData = new MutableLiveData<>();
        hasHallData = new MutableLiveData<>();
        hallIdData = new MutableLiveData<>();
        hallNameData.setValue("");
        hallIdData.setValue(0L);
        hasHallData.setValue(false);
    }

    public int getRoleType() {
        return roleType;
    }

    public boolean isElder() {
        return isElder;
    }

    public boolean isInClan() {
        return inClan;
    }

    /**
     * True only for role types 1 and 2; 0 is the value used when there is no hall.
     */
    public boolean isManager() {
        return roleType == 1 || roleType == 2;
    }

    public void registerMsgViewHolder() {
        NimUIKit.registerMsgItemViewHolder(HallAttachment.class, HallMsgViewHolder.class);
    }

    public void observeHasHall(LifecycleOwner owner, Observer<Boolean> observer) {
        hasHallData.observe(owner, observer);
    }

    public void observeHallName(LifecycleOwner owner, Observer<String> observer) {
        hallNameData.observe(owner, observer);
    }

    /**
     * 查询当前用户部落
     */
    @SuppressLint("CheckResult")
    public void loadUserHall() {
        // The result is delivered through onUserHallLoaded. A failed request is ignored here and
        // the current values are kept.
        HallModel.get().getUserHallAndClan(AuthModel.get().getCurrentUid()).subscribe(this::onUserHallLoaded, throwable -> {});
    }

    /**
     * Example: a response with no hall and a clan where the user is an elder leaves hallId at -1,
     * roleType at 0, an empty name, and hasHall true.
     */
    public void onUserHallLoaded(ClanAndHallInfo clanAndHallInfo) {
        hallInfo = clanAndHallInfo.getHall();
        if (clanAndHallInfo.getClan() != null) {
            isElder = clanAndHallInfo.getClan().isUserIsElder();
            // A clan with an id of 0 or less counts as not in a clan, though clanId still takes
            // that id.
            inClan = clanAndHallInfo.getClan().getId() > 0;
            clanId = clanAndHallInfo.getClan().getId();
        } else {
            isElder = false;
            inClan = false;
            clanId = -1;
        }
        if (hallInfo != null) {
            hallId = hallInfo.getHallId();
            hallNameData.setValue(hallInfo.getHallName());
            hallIdData.setValue(hallInfo.getHallId());
            roleType = hallInfo.getRoleType();
        } else {
            roleType = 0;
            hallId = -1;
            hallNameData.setValue("");
            hallIdData.setValue(0L);
        }
        // Elders count as having a hall even without a hall id of their own.
        hasHallData.setValue(hallId > 0 || isElder);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHallInfoChangeEvent(HallInfoChangeEvent event) {
        // Only triggers the refresh; its result and any error are not handled here.
        UserModel.get().updateCurrentUserInfo().subscribe();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent logoutEvent) {
        // Clears hallInfo and the LiveData; the hall id, role and clan fields keep their values
        // until the next load.
        hallInfo = null;
        hallNameData.setValue("");
        hallIdData.setValue(0l);
        hasHallData.setValue(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserHallUpdate(UserHallUpdateEvent event) {
        loadHallIfLoggedIn();
    }

    public void setHallName(String name) {
        if (name == null) name = "";
        hallInfo.setHallName(name);
        hallNameData.setValue(name);
    }
}
