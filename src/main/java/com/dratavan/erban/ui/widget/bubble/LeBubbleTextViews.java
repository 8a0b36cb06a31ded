/*
 * Bubble view variant holding several content TextViews; the getter returns the list field itself,
 * typed as List.
 */
package com.dratavan.erban.ui.widget.bubble;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LeBubbleTextViews extends LeBubbleView implements Runnable {

    private ArrayList<TextView> contentTextViews;
    public List<TextView> getContentTextViews() {
        return contentTextViews;
    }
}
