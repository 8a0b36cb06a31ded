package com.dratavan.erban.avroom.singleroompk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The place of a single room's PK board in the room page (shown while a single-room PK runs;
 * the page fills it).
 */
public class SingleRoomPKBoardView extends FrameLayout {

    public SingleRoomPKBoardView(Context context) {
        this(context, null);
    }

    public SingleRoomPKBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
