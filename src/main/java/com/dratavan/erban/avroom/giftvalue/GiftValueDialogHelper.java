package com.dratavan.erban.avroom.giftvalue;

import android.content.Context;

import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;

/**
 * The warnings of a room that shows gift values: a seat's gift value is cleared when its user
 * leaves it, so closing the gift value (type 1), leaving the mic (2), kicking a user off it (3)
 * and changing seat (4) are confirmed first. The action runs on OK only.
 */
public class GiftValueDialogHelper {

    private static final GiftValueDialogHelper INSTANCE = new GiftValueDialogHelper();

    public static GiftValueDialogHelper getInstance() {
        return INSTANCE;
    }

    private GiftValueDialogHelper() {
    }

    /** Whether the warning of this type is to be shown: only while the room shows gift values. */
    public boolean isDialogNeeded(int type) {
        return AvRoomDataManager.get().isShowGiftValue();
    }

    /** Going to another seat while on a mic loses the current seat's value. */
    public boolean shouldShowChangeMicTip() {
        return isDialogNeeded(4) && AvRoomDataManager.get().isOnMic(AuthModel.get().getCurrentUid());
    }

    public boolean shouldShowKickDownMicTip() {
        return isDialogNeeded(3);
    }

    public void showDialog(Context context, ConfirmDialog dialogManager, int type, ConfirmDialog.OkListener okListener) {
        ConfirmDialog dialog = dialogManager != null ? dialogManager : new ConfirmDialog(context);
        dialog.showOkCancelDialog(message(type), okListener);
    }

    private static String message(int type) {
        switch (type) {
            case 1:
                return "关闭礼物值后，麦上礼物值将清空，确认关闭吗？";
            case 2:
                return "下麦后，你的礼物值将清空，确认下麦吗？";
            case 3:
                return "抱TA下麦后，TA的礼物值将清空，确认抱TA下麦吗？";
            default:
                return "换麦后，你的礼物值将清空，确认换麦吗？";
        }
    }
}
