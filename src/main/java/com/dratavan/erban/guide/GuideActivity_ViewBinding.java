/*
 * Binds GuideActivity's pager field: the constructor looks up the required view_pager view and
 * assigns it, and unbind clears both the field and the binder's target.
 */
package com.dratavan.erban.guide;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratavan.erban.R;

public class GuideActivity_ViewBinding implements Unbinder {
    private GuideActivity target;

    @UiThread
    public GuideActivity_ViewBinding(GuideActivity guideActivity, View view) {
        this.target = guideActivity;
        // Throws if the layout has no view_pager or if it is not a ViewPager, instead of leaving
        // the field null.
        guideActivity.viewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuideActivity guideActivity = this.target;
        // The first call clears target, so a second unbind reaches the IllegalStateException.
        if (guideActivity != null) {
            this.target = null;
            guideActivity.viewPager = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
