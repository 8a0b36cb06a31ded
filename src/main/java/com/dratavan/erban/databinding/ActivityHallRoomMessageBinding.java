/*
 * Wraps the view tree of the activity_hall_room_message layout in an object whose final fields
 * hold typed references to its views, so callers need no lookups of their own. Both inflate
 * overloads build the tree from that layout and hand its root to bind. bind looks up each required
 * id in a fixed order, casts the root to FrameLayout and calls the private constructor. It either
 * returns a binding with every field set or throws NullPointerException naming the first id it
 * could not find, never a partial object.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class ActivityHallRoomMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView invalidTeamText;

  @NonNull
  public final RelativeLayout invalidTeamTip;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivTeamMemberList;

  @NonNull
  public final LinearLayout messageFragmentContainer;

  /**
   * Holds the same object as rootView: bind fills it by casting the root rather than by an id
   * lookup, so rootFrame and getRoot() return one FrameLayout.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final TextView tvToolbarTitle;

  private ActivityHallRoomMessageBinding(@NonNull FrameLayout rootView,
      @NonNull TextView invalidTeamText, @NonNull RelativeLayout invalidTeamTip,
      @NonNull ImageView ivBack, @NonNull ImageView ivSetting, @NonNull ImageView ivTeamMemberList,
      @NonNull LinearLayout messageFragmentContainer, @NonNull FrameLayout rootFrame,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.invalidTeamText = invalidTeamText;
    this.invalidTeamTip = invalidTeamTip;
    this.ivBack = ivBack;
    this.ivSetting = ivSetting;
    this.ivTeamMemberList = ivTeamMemberList;
    this.messageFragmentContainer = messageFragmentContainer;
    this.rootFrame = rootFrame;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the outermost view of the inflated layout, the one a caller attaches in order to
    // show it.
    return rootView;
  }

  @NonNull
  public static ActivityHallRoomMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a container and is
    // added nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHallRoomMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is always false and the root is added by hand instead,
    // because with attach true inflate would return the parent, and bind needs the layout's own
    // root.
    View root = inflater.inflate(R.layout.activity_hall_room_message, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHallRoomMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each findViewById so that a break leaves it naming the view that failed;
    // e.g. if iv_back is absent, the message names iv_back even though both invalid_team ids were
    // found.
    missingId: {
      id = R.id.invalid_team_text;
      TextView invalidTeamText = rootView.findViewById(id);
      if (invalidTeamText == null) {
        break missingId;
      }

      id = R.id.invalid_team_tip;
      RelativeLayout invalidTeamTip = rootView.findViewById(id);
      if (invalidTeamTip == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_team_member_list;
      ImageView ivTeamMemberList = rootView.findViewById(id);
      if (ivTeamMemberList == null) {
        break missingId;
      }

      id = R.id.message_fragment_container;
      LinearLayout messageFragmentContainer = rootView.findViewById(id);
      if (messageFragmentContainer == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's top element is a FrameLayout; otherwise bind throws
      // ClassCastException instead of the missing-view error.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view, so all fields are non-null.
      return new ActivityHallRoomMessageBinding((FrameLayout) rootView, invalidTeamText,
          invalidTeamTip, ivBack, ivSetting, ivTeamMemberList, messageFragmentContainer, rootFrame,
          tvToolbarTitle);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
