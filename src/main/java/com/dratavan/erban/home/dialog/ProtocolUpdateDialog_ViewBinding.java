/*
 * Connects ProtocolUpdateDialog to its layout: the constructor fills the two TextView fields and
 * attaches debouncing click listeners to the cancel and confirm views, both routed to
 * onViewClicked. unbind undoes all of this and can run once. The required-view lookups throw if an
 * ID is absent from source, so the content view must be set before binding.
 */
package com.dratavan.erban.home.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratavan.erban.R;

public class ProtocolUpdateDialog_ViewBinding implements Unbinder {
    /**
     * Null after unbind; this is the marker the second unbind call checks.
     */
    private ProtocolUpdateDialog target;

    /**
     * Kept only so unbind can detach the listeners later.
     */
    private View cancelView;
    private View confirmView;

    @UiThread
    public ProtocolUpdateDialog_ViewBinding(final ProtocolUpdateDialog target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        cancelView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap does not run the cancel
        // or confirm action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProtocolUpdateDialog target = this.target;
        // Calling unbind twice is an error rather than a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvContent = null;

        // Detaching the listeners stops the views from holding a reference back to the dialog
        // after unbinding.
        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
