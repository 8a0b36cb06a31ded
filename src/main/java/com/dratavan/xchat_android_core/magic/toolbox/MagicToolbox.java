/*
 * Converts a multi-receiver magic record into the flatter received-info form. Every scalar field
 * is copied across one by one, and the nested receiver objects are reduced to their uids. The
 * method returns a new object on each call and never changes its argument.
 */
package com.dratavan.xchat_android_core.magic.toolbox;

import com.dratavan.xchat_android_core.magic.bean.MagicMultiReceiverInfo;
import com.dratavan.xchat_android_core.magic.bean.MagicReceiver;
import com.dratavan.xchat_android_core.magic.bean.MultiMagicReceivedInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * <p> 魔法的工具箱 </P>
 */

public class MagicToolbox {
    public static MultiMagicReceivedInfo transformToMultiMagicReceivedInfo(MagicMultiReceiverInfo magicReceivedInfo) {
        MultiMagicReceivedInfo multiMagicReceivedInfo = new MultiMagicReceivedInfo();
        multiMagicReceivedInfo.setUid(magicReceivedInfo.getUid());
        multiMagicReceivedInfo.setAvatar(magicReceivedInfo.getAvatar());
        multiMagicReceivedInfo.setNick(magicReceivedInfo.getNick());
        multiMagicReceivedInfo.setMagicId(magicReceivedInfo.getMagicId());
        multiMagicReceivedInfo.setNumber(magicReceivedInfo.getNumber());
        multiMagicReceivedInfo.setPathAnim(magicReceivedInfo.getPathAnim());
        multiMagicReceivedInfo.setNeedShowExplode(magicReceivedInfo.isNeedShowExplode());
        multiMagicReceivedInfo.setExplodeAnim(magicReceivedInfo.getExplodeAnim());
        multiMagicReceivedInfo.setPosition(magicReceivedInfo.getPosition());

        // Keeps only each receiver's uid, in list order, so a list of two receivers becomes a list
        // of their two uids; a null target list would throw here.
        List<Long> targetUids = new ArrayList<>();
        for (MagicReceiver user : magicReceivedInfo.getTargetUsers()) {
            targetUids.add(user.getUid());
        }
        multiMagicReceivedInfo.setTargetUids(targetUids);
        // The gift values list is handed over as the same reference, not copied, so both objects
        // share it.
        multiMagicReceivedInfo.setGiftValueVos(magicReceivedInfo.getGiftValueVos());
        multiMagicReceivedInfo.setCurrentTime(magicReceivedInfo.getCurrentTime());
        return multiMagicReceivedInfo;
    }
}
