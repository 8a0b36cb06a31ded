/*
 * Binds the activity's ivSetting, tvTitle and rootView fields to views found by id in the source
 * view, and unbind nulls those fields so the views can be released.
 */
package com.dratavan.tutu.room_chat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratavan.erban.R;

public class NimHallTeamRoomMessageActivity_ViewBinding implements Unbinder {
  private NimHallTeamRoomMessageActivity target;

  @UiThread
  public NimHallTeamRoomMessageActivity_ViewBinding(NimHallTeamRoomMessageActivity target, View source) {
    this.target = target;

    // Lookups fail when a view is missing or has the wrong type, with the field name in the
    // message.
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NimHallTeamRoomMessageActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSetting = null;
    target.tvTitle = null;
    target.rootView = null;
  }
}
