/*
 * Links RadishRecordActivity's three view fields to views found by id under a source view, and
 * clears them again. The constructor fails through findRequiredViewAsType if any id is missing or
 * its view has the wrong type. unbind nulls the fields and may run only once; a second call throws
 * IllegalStateException.
 */
package com.dratavan.erban.radish.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.magicindicator.MagicIndicator;

public class RadishRecordActivity_ViewBinding implements Unbinder {
    private RadishRecordActivity target;

    @UiThread
    public RadishRecordActivity_ViewBinding(RadishRecordActivity target, View source) {
        this.target = target;

        target.mMagicIndicator=Utils.findRequiredViewAsType(source, R.id.mi_radish_record,"field 'mMagicIndicator'", MagicIndicator.class);
        target.mVpRadishRecord=Utils.findRequiredViewAsType(source, R.id.vp_radish_record,"field 'mVpRadishRecord'", ViewPager.class);
        target.tvTotalRadish=Utils.findRequiredViewAsType(source, R.id.tv_total_radish,"field 'tvTotalRadish'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RadishRecordActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any repeated unbind hit the exception above.
        this.target = null;

        target.mMagicIndicator = null;
        target.mVpRadishRecord = null;
        target.tvTotalRadish = null;
    }
}
