package com.dratavan.erban.avroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The PK score bar: a horizontal bar whose progress is the blue team's share of both teams' score
 * (half and half while both are 0).
 */
public class PKProgressBar extends ProgressBar {

    public PKProgressBar(Context context) {
        this(context, null);
    }

    public PKProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
        setProgress(50);
    }

    public void setScore(long blueScore, long redScore) {
        long total = blueScore + redScore;
        setProgress(total <= 0 ? 50 : (int) (blueScore * 100 / total));
    }
}
