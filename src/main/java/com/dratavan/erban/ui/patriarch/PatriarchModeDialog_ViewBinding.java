/*
 * Wires PatriarchModeDialog's tvSetPm text view and ivClose image to their layout views and sends
 * clicks on both to the dialog's single onViewClicked handler. The constructor runs once with the
 * dialog's root view. unbind then clears the listeners and fields, and it can succeed only once.
 */
package com.dratavan.erban.ui.patriarch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratavan.erban.R;

public class PatriarchModeDialog_ViewBinding implements Unbinder {
    private PatriarchModeDialog target;

    /**
     * The bound views are kept so unbind can detach the listeners set here.
     */
    private View viewSource;
    private View viewSource1;

    @UiThread
    public PatriarchModeDialog_ViewBinding(PatriarchModeDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source, and the description string
        // becomes part of that error.
        view = Utils.findRequiredView(source, R.id.tv_set_pm, "field 'tvSetPm' and method 'onViewClicked'");
        target.tvSetPm = Utils.castView(view, R.id.tv_set_pm, "field 'tvSetPm'", TextView.class);
        viewSource = view;
        // The debouncing listener drops rapid repeat taps before onViewClicked is called.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        viewSource1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PatriarchModeDialog target = this.target;
        // A second call throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        viewSource.setOnClickListener(null);
        viewSource = null;
        viewSource1.setOnClickListener(null);
        viewSource1 = null;

        target.tvSetPm = null;
        target.ivClose = null;
    }
}
