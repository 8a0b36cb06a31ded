/*
 * Connects MyVoiceActivity's recyclerView field to the view with id recycler_view inside the given
 * source view. unbind clears that field and the stored target, and a second unbind throws.
 */
package com.dratavan.erban.audio;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xuanyi.accompany.R;

public class MyVoiceActivity_ViewBinding implements Unbinder {
    private MyVoiceActivity target;

    @UiThread
    public MyVoiceActivity_ViewBinding(MyVoiceActivity target, View source) {
        this.target = target;
        // Throws if the view is missing or is not a RecyclerView, so the layout must contain
        // recycler_view.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyVoiceActivity target = this.target;
        // The target is nulled on the first unbind, so a repeat call ends up here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
    }
}
