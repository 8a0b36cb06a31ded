/*
 * ButterKnife binding for RoomInviteFansActivity: it finds the three TextViews and the root view
 * in source, routes root clicks to onViewClicked, and clears all of it in unbind.
 */
package com.dratavan.tutu.room_chat.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratavan.erban.R;

public class RoomInviteFansActivity_ViewBinding implements Unbinder {
  private RoomInviteFansActivity target;

  /**
   * Kept so unbind can remove the click listener it added.
   */
  private View rootView;

  @UiThread
  public RoomInviteFansActivity_ViewBinding(final RoomInviteFansActivity target, View source) {
    this.target = target;

    target.tvInviteFansCount = Utils.findRequiredViewAsType(source, R.id.tv_invite_fans_count, "field 'tvInviteFansCount'", TextView.class);
    target.tvInviteFansTimes = Utils.findRequiredViewAsType(source, R.id.tv_invite_fans_times, "field 'tvInviteFansTimes'", TextView.class);
    target.tvInviteFansConfirm = Utils.findRequiredViewAsType(source, R.id.tv_invite_fans_confirm, "field 'tvInviteFansConfirm'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.root_view, "method 'onViewClicked'");
    rootView = view;
    // DebouncingOnClickListener drops a second tap that comes right after the first, so
    // onViewClicked runs once for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomInviteFansActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInviteFansCount = null;
    target.tvInviteFansTimes = null;
    target.tvInviteFansConfirm = null;

    rootView.setOnClickListener(null);
    rootView = null;
  }
}
