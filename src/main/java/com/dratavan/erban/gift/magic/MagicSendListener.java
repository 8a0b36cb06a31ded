/*
 * Gives GiftDialog a SendListener whose magic send handler receives the item, the target uid and
 * the callback, and runs no code.
 */
package com.dratavan.erban.gift.magic;

import com.dratavan.erban.ui.widget.GiftDialog;
import com.dratavan.xchat_android_core.magic.bean.MagicInfo;

public class MagicSendListener implements GiftDialog.SendListener {
    @Override
    public void onSendMagicBtnClick(MagicInfo magicInfo, long uid, GiftDialog.SendCallback callback) {
    }
}
