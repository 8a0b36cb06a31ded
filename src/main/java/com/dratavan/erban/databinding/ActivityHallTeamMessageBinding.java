/*
 * Gives typed access to the views of the activity_hall_team_message layout through final public
 * fields, set once in a private constructor. The inflate overloads build the tree from that layout
 * resource and pass its root to bind. bind finds eight required views by id, one after another,
 * casts the root to RelativeLayout and builds the object. If any id is absent, bind throws
 * NullPointerException with that id's resource name, so a caller never holds a binding with a null
 * field.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;

public final class ActivityHallTeamMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView invalidTeamText;

  @NonNull
  public final RelativeLayout invalidTeamTip;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivTeamMemberList;

  @NonNull
  public final LinearLayout messageFragmentContainer;

  /**
   * Typed as this app's TitleBar, so the layout must declare that class for the id; findViewById's
   * generic return would otherwise fail the assignment with ClassCastException.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final Toolbar toolbar;

  private ActivityHallTeamMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView invalidTeamText,
      @NonNull RelativeLayout invalidTeamTip, @NonNull ImageView ivSetting,
      @NonNull ImageView ivTeamMemberList, @NonNull LinearLayout messageFragmentContainer,
      @NonNull TitleBar titleBar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.invalidTeamText = invalidTeamText;
    this.invalidTeamTip = invalidTeamTip;
    this.ivSetting = ivSetting;
    this.ivTeamMemberList = ivTeamMemberList;
    this.messageFragmentContainer = messageFragmentContainer;
    this.titleBar = titleBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout at the top of the layout, the view to attach when showing it.
    return rootView;
  }

  @NonNull
  public static ActivityHallTeamMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHallTeamMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false in the inflater call so the returned view is the layout's root, not the
    // parent; the root is then added by hand only if asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_hall_team_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHallTeamMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so a layout missing both
    // app_bar_layout and toolbar reports only app_bar_layout.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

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

      id = R.id.title_bar;
      // If the layout repeats an id, findViewById returns the first match it meets in the tree,
      // and that view is the one bound.
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast succeeds only when the layout's top element is a RelativeLayout; any other
      // root throws ClassCastException here.
      return new ActivityHallTeamMessageBinding((RelativeLayout) rootView, appBarLayout,
          invalidTeamText, invalidTeamTip, ivSetting, ivTeamMemberList, messageFragmentContainer,
          titleBar, toolbar);
    }
    // Builds the error text from the id left by the failed step, turned into its package:type/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
