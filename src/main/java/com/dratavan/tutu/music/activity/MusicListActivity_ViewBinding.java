/*
 * Sets and clears the four view fields of MusicListActivity, finding each by id under a root view.
 * The lookups fail with an error naming the field when a view is missing or of the wrong type.
 * unbind nulls the fields and can run only once.
 */
package com.dratavan.tutu.music.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dratavan.erban.R;

public class MusicListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; null marks the bindings as already cleared.
     */
    private MusicListActivity target;

    @UiThread
    public MusicListActivity_ViewBinding(MusicListActivity target, View source) {
        this.target = target;

        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.stl_music_list, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_music_list, "field 'viewPager'", ViewPager.class);
        target.addMusicIcon = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'addMusicIcon'", ImageView.class);
        target.backIcon = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backIcon'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MusicListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a repeated unbind call throws instead of running twice.
        this.target = null;

        target.slidingTabLayout = null;
        target.viewPager = null;
        target.addMusicIcon = null;
        target.backIcon = null;
    }
}
