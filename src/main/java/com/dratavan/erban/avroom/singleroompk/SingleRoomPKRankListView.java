package com.dratavan.erban.avroom.singleroompk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The place of a single-room PK side's top senders on its board.
 */
public class SingleRoomPKRankListView extends LinearLayout {

    public SingleRoomPKRankListView(Context context) {
        this(context, null);
    }

    public SingleRoomPKRankListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
