package com.dratavan.erban.audio.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The play button of a voice bottle: shows play, or turns while the voice loads.
 */
public class PlayLoadingImageView extends AppCompatImageView {

    public PlayLoadingImageView(Context context) {
        this(context, null);
    }

    public PlayLoadingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
