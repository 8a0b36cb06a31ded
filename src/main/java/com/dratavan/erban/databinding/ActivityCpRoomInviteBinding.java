/*
 * Holds typed references to three views of the activity_cp_room_invite layout (a frame container,
 * a title bar and an invite text) and inflates that layout through the data binding runtime. The
 * abstract class fixes the fields, and a concrete subclass fills them.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;

public abstract class ActivityCpRoomInviteBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvInvite;

  protected ActivityCpRoomInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout content, TitleBar titleBar, TextView tvInvite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.titleBar = titleBar;
    this.tvInvite = tvInvite;
  }

  @NonNull
  public static ActivityCpRoomInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCpRoomInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // itself, for example with setContentView on getRoot().
    return ViewDataBinding.<ActivityCpRoomInviteBinding>inflateInternal(inflater, R.layout.activity_cp_room_invite, null, false, component);
  }
}
