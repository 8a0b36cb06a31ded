package com.dratavan.erban.audio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;


/**
 * The stack of voice cards; gives the canvas it last drew on, so a card can be drawn moved by hand
 * (as a swipe would move it).
 */
public class VoiceCardRecyclerView extends RecyclerView {

    private Canvas canvas = new Canvas();

    public VoiceCardRecyclerView(Context context) {
        this(context, null);
    }

    public VoiceCardRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas c) {
        canvas = c;
        super.onDraw(c);
    }

    public Canvas getCanvas() {
        return canvas;
    }
}
