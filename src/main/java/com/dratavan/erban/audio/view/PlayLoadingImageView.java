package com.dratavan.erban.audio.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The play button of a voice bottle, a plain image: BottleContainer shows 暂停 on it while the voice
 * loads or plays, 播放 otherwise.
 */
public class PlayLoadingImageView extends AppCompatImageView {

    public PlayLoadingImageView(Context context) {
        this(context, null);
    }

    public PlayLoadingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
