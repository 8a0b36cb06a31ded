package com.dratavan.erban.ui.widget;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * The room message list's item animator: new messages come in without the change cross-fade, so
 * a list that updates often does not flicker.
 */
public class MyItemAnimator extends DefaultItemAnimator {

    public MyItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
