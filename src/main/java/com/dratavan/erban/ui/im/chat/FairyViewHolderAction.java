/*
 * Wraps a MsgViewHolderFairy as a no-argument Kotlin function, so calling invoke marks that
 * holder's fairy as viewed and returns null.
 */
package com.dratavan.erban.ui.im.chat;

import kotlin.jvm.functions.Function0;

public final class FairyViewHolderAction implements Function0 {
    public final MsgViewHolderFairy holder;

    public FairyViewHolderAction(MsgViewHolderFairy msgViewHolderFairy) {
        this.holder = msgViewHolderFairy;
    }

    @Override
    public final Object invoke() {
        this.holder.markFairyAsViewed();
        return null;
    }
}
