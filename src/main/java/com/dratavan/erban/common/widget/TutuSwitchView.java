package com.dratavan.erban.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.dratavan.xchat_android_library.widget.IOSSwitchView;

public class TutuSwitchView extends IOSSwitchView {
    public TutuSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both setters run after the super constructor has finished, so they override what the
        // base class set up there.
        setNoStrokeColor(true);
        setmIsKeepRate(true);
    }

    @Override
    public int getSelectedColor() {
        // Always returns this fixed opaque color, whatever the base class would have chosen.
        return 0xff7154EE;
    }
}
