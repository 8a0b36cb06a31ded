/*
 * A plain View subclass with only a protected constructor and no behavior of its own.
 */
package com.dratavan.erban.common.widget;

import android.view.View;

public class PlayerView extends View {

    protected PlayerView() {
        super(null);
    }
}
