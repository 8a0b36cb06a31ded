/*
 * Connects RoomMsgActivity to its layout: the constructor looks up the tab strip, the pager and
 * the root view, and routes root clicks to onViewClicked. unbind reverses this and may be called
 * only once.
 */
package com.dratavan.tutu.room_chat.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dratavan.erban.R;

public class RoomMsgActivity_ViewBinding implements Unbinder {
  private RoomMsgActivity target;

  private View rootView;

  @UiThread
  public RoomMsgActivity_ViewBinding(RoomMsgActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from the layout or the view has the
    // wrong type.
    target.viewIndicator = Utils.findRequiredViewAsType(source, R.id.view_indicator, "field 'viewIndicator'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    rootView = Utils.findRequiredView(source, R.id.root_view, "method 'onViewClicked'");
    // The debouncing listener drops repeated clicks that come in quick succession, so finish is
    // requested once per tap.
    rootView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomMsgActivity target = this.target;
    // A second unbind call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewIndicator = null;
    target.viewpager = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the root
    // view.
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
