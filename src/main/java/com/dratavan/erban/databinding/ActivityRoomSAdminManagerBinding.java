/*
 * Holds references to the room admin manager layout's views using plain view binding, not data
 * binding. inflate inflates the layout and hands the root to bind, which looks up seven required
 * views by ID and builds the holder only if all of them are present. There are no variables and no
 * rebind cycle, so the fields are fixed once bind returns.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.common.widget.TutuSwitchView;

public final class ActivityRoomSAdminManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView blackListButton;

  @NonNull
  public final SuperTextView closeRoomButton;

  @NonNull
  public final SuperTextView hideRoomButton;

  @NonNull
  public final SuperTextView removeRoomLimitButton;

  @NonNull
  public final TutuSwitchView hideRoomSwitch;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View clickHideRoomView;

  private ActivityRoomSAdminManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView blackListButton, @NonNull SuperTextView closeRoomButton,
      @NonNull SuperTextView hideRoomButton, @NonNull SuperTextView removeRoomLimitButton,
      @NonNull TutuSwitchView hideRoomSwitch, @NonNull TitleBar titleBar,
      @NonNull View clickHideRoomView) {
    this.rootView = rootView;
    this.blackListButton = blackListButton;
    this.closeRoomButton = closeRoomButton;
    this.hideRoomButton = hideRoomButton;
    this.removeRoomLimitButton = removeRoomLimitButton;
    this.hideRoomSwitch = hideRoomSwitch;
    this.titleBar = titleBar;
    this.clickHideRoomView = clickHideRoomView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomSAdminManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomSAdminManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout parameters, but attach is false here. Attaching
    // is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_room_s_admin_manager, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomSAdminManagerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A break out of this block therefore leaves
    // id naming the first view that was not found.
    missingId: {
      id = R.id.stv_op_black_list;
      SuperTextView blackListButton = rootView.findViewById(id);
      if (blackListButton == null) {
        break missingId;
      }

      id = R.id.stv_op_close_room;
      SuperTextView closeRoomButton = rootView.findViewById(id);
      if (closeRoomButton == null) {
        break missingId;
      }

      id = R.id.stv_op_hide_room;
      SuperTextView hideRoomButton = rootView.findViewById(id);
      if (hideRoomButton == null) {
        break missingId;
      }

      id = R.id.stv_op_remove_room_limit;
      SuperTextView removeRoomLimitButton = rootView.findViewById(id);
      if (removeRoomLimitButton == null) {
        break missingId;
      }

      id = R.id.switch_hide_room;
      TutuSwitchView hideRoomSwitch = rootView.findViewById(id);
      if (hideRoomSwitch == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_click_hide_room;
      View clickHideRoomView = rootView.findViewById(id);
      if (clickHideRoomView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root type fails here
      // with a ClassCastException.
      return new ActivityRoomSAdminManagerBinding((ConstraintLayout) rootView, blackListButton,
          closeRoomButton, hideRoomButton, removeRoomLimitButton, hideRoomSwitch, titleBar,
          clickHideRoomView);
    }
    // Reached only through a break. The resource name of the missing ID goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
