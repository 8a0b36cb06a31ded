package com.dratavan.erban.avroom;

import android.content.Context;

import com.dratavan.erban.AppNavigator;
import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.ui.widget.ActionSheetItem;
import com.dratavan.erban.ui.widget.ButtonItem;

/**
 * Builds the action-sheet buttons of a user page's "more" menu: blacklist, report and the
 * super-admin block. Each button does what the matching room-card action does.
 */
public class ButtonItemFactory {

    /**
     * 拉黑: asks for confirmation, then adds the account to the IM blacklist.
     */
    public static ButtonItem createBlacklistItem(ConfirmDialog dialogManager, String account) {
        return toButton(UserCardActions.createBlacklistItem(dialogManager, account));
    }

    public static ButtonItem createAddBlacklistItem(ConfirmDialog dialogManager, String account) {
        return createBlacklistItem(dialogManager, account);
    }

    /**
     * 举报: opens the report page for the user, tagged with where the report came from.
     */
    public static ButtonItem createReportItem(Context context, long uid, String source) {
        return new ButtonItem("举报", () -> AppNavigator.openUserReport(context, uid, source));
    }

    /**
     * 封禁 (super admins only): asks for confirmation, then blocks the user.
     */
    public static ButtonItem createSuperAdminItem(Context context, long uid) {
        return toButton(UserCardActions.blockItem(context, uid));
    }

    private static ButtonItem toButton(ActionSheetItem item) {
        return new ButtonItem(item.text, item.listener);
    }
}
