// Stand-in for the NetEase IM UI kit: the unread count bubble of a recent contact row.
package com.netease.nim.uikit.common.ui.draggablebubbles;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class BubbleView extends AppCompatTextView {

    public BubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
