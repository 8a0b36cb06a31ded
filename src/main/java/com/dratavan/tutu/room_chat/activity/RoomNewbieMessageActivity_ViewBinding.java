/*
 * Binds RoomNewbieMessageActivity's root view so clicks reach onViewClicked, which closes the
 * screen only in a room. unbind detaches the listener and is allowed once.
 */
package com.dratavan.tutu.room_chat.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratavan.erban.R;

public class RoomNewbieMessageActivity_ViewBinding implements Unbinder {
  private RoomNewbieMessageActivity target;

  private View rootView;

  @UiThread
  public RoomNewbieMessageActivity_ViewBinding(RoomNewbieMessageActivity target, View source) {
    this.target = target;

    // Throws if the chosen layout lacks root_view.
    rootView = Utils.findRequiredView(source, R.id.root_view, "method 'onViewClicked'");
    // Repeated fast taps are collapsed by the debouncing listener.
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
    RoomNewbieMessageActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the listener releases the activity reference held by the root view.
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
