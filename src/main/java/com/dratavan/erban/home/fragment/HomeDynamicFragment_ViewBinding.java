/*
 * Looks up the required recycler_view in the source view and assigns it to the target fragment's
 * recyclerView field. unbind drops both the target reference and that field so the view can be
 * released.
 */
package com.dratavan.erban.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xuanyi.accompany.R;

public class HomeDynamicFragment_ViewBinding implements Unbinder {

    private HomeDynamicFragment target;

    @UiThread
    public HomeDynamicFragment_ViewBinding(HomeDynamicFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'",
                RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeDynamicFragment target = this.target;
        // A binding can be cleared only once; a second unbind finds the target already null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
