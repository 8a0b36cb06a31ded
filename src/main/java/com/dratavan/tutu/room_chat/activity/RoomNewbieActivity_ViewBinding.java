/*
 * Binds RoomNewbieActivity's root view so its clicks call onViewClicked, which finishes only when
 * in a room. unbind clears the listener and may run only once.
 */
package com.dratavan.tutu.room_chat.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratavan.erban.R;

public class RoomNewbieActivity_ViewBinding implements Unbinder {
  private RoomNewbieActivity target;

  private View rootView;

  @UiThread
  public RoomNewbieActivity_ViewBinding(RoomNewbieActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with id root_view; both layouts chosen in onCreate
    // therefore need one.
    rootView = Utils.findRequiredView(source, R.id.root_view, "method 'onViewClicked'");
    // The debouncing listener drops rapid repeat taps.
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
    RoomNewbieActivity target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listener stops the root view from holding the activity.
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
