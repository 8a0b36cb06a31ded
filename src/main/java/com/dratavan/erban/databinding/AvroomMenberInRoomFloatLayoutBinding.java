/*
 * Satisfies the ViewBinding contract only through getRoot, which returns its rootView field.
 */
package com.dratavan.erban.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AvroomMenberInRoomFloatLayoutBinding implements ViewBinding {

    @NonNull
    private View rootView;

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
