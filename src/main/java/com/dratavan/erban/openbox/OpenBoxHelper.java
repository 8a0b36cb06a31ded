/*
 * Decides whether box- and fairy-related features are available by reading shared singletons.
 * AvRoomDataManager supplies the room's box switch and game config, UserModel the cached logged-in
 * user, and InitialModel the box and fairy settings. Only shouldHideBox is asynchronous, waiting
 * on the box info before deciding; the other methods read current state directly.
 */
package com.dratavan.erban.openbox;

import com.dratavan.xchat_android_core.initial.InitialModel;
import com.dratavan.xchat_android_core.initial.bean.FairyOpenInfo;
import com.dratavan.xchat_android_core.level.UserLevelVo;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.market_verify.MarketVerifyModel;
import com.dratavan.xchat_android_core.room.bean.RoomGameConfigVo;
import com.dratavan.xchat_android_core.super_admin.util.SuperAdminUtil;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;

import io.reactivex.Single;

public class OpenBoxHelper {

    public static String getOpenBoxIcon() {
        // Requires mBoxSwitchVo to be set on the room data manager before this is called.
        return AvRoomDataManager.get().mBoxSwitchVo.getOpenBoxIcon();
    }

    /**
     * 是否应该隐藏图标
     */
    public static Single<Boolean> shouldHideBox() {
        return InitialModel.get().getBoxInfo().flatMap(boxInfo -> {
            // Super admins get true before any user or level check.
            if (SuperAdminUtil.isSuperAdmin()) {
                return Single.just(true);
            }
            UserInfo ui = UserModel.get().getCacheLoginUserInfo();
            UserLevelVo level = null;
            if (ui != null) {
                level = ui.getUserLevelVo();
            }
            // Short-circuit order matters: ui and level are tested for null before
            // level.getExperLevelSeq is read. A missing room game config counts as openBox 0,
            // which hides the box; only an openBox value of exactly 1 keeps it. For example, level
            // seq 3 against an open-box level of 5 hides it.
            boolean shouldHide = ui == null || level == null ||
                    MarketVerifyModel.get().isMarketChecking() ||
                    !AvRoomDataManager.get().mBoxSwitchVo.isOpenBoxSwitch() ||
                    level.getExperLevelSeq() < boxInfo.getOpenBoxSwitchLevelNo() ||
                    AvRoomDataManager.get().isOpenPureMode() || (AvRoomDataManager.get().mRoomGameConfigVo != null ? AvRoomDataManager.get().mRoomGameConfigVo.getOpenBox():0) != 1;
            return Single.just(shouldHide);
        });

    }

    public static boolean isFairyAvailable() {
        UserInfo ui = UserModel.get().getCacheLoginUserInfo();
        FairyOpenInfo fairyOpenInfo = InitialModel.get().getFairyOpenInfo();
        // The null checks come before isOpen and the level comparison, so any missing object
        // yields false; the limit is inclusive, e.g. seq 10 with limit 10 passes.
        return fairyOpenInfo != null && ui != null &&
                fairyOpenInfo.isOpen() &&
                ui.getUserLevelVo() != null &&
                ui.getUserLevelVo().getExperLevelSeq() >= fairyOpenInfo.getLevelLimit();

    }

    /**
     * 夺宝、接龙、宝箱任一配置值为 2 时返回 true
     */
    public static boolean isGameModeOpen(){
        RoomGameConfigVo configVo = AvRoomDataManager.get().mRoomGameConfigVo;
        if (configVo != null) {
            boolean hasOpenBox = AvRoomDataManager.get().mRoomGameConfigVo.getOpenBox() == 2;
            boolean hasLinearPool = AvRoomDataManager.get().mRoomGameConfigVo.getLinearPool() == 2;
            boolean hasSeizeTreasure = AvRoomDataManager.get().mRoomGameConfigVo.getSeizeTreasure() == 2;
            return hasSeizeTreasure || hasOpenBox || hasLinearPool;
        }
        return false;
    }


}
