/*
 * Binds the act_mw_room_group_message layout, whose root FrameLayout contains several parts. These
 * are a TextView and a RelativeLayout, three image views, a LinearLayout container, three text
 * views and a ViewStub. inflate builds the tree and calls bind. bind resolves these by id one
 * after another and throws a NullPointerException naming the first id it cannot find. The root is
 * exposed twice, through getRoot and through rootEfLayout.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class ActMwRoomGroupMessageBinding implements ViewBinding {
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
   * Refers to the same view as rootView; bind fills it from the root itself, never through
   * findViewById.
   */
  @NonNull
  public final FrameLayout rootEfLayout;

  @NonNull
  public final TextView tvMiniWorldGroupTheme;

  @NonNull
  public final TextView tvMiniWorldGroupThemeEdit;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Reference to the stub found during bind; inflating the stub replaces it in its parent, after
   * which this field no longer points into the tree.
   */
  @NonNull
  public final ViewStub vsStartMwTeamTips;

  private ActMwRoomGroupMessageBinding(@NonNull FrameLayout rootView,
      @NonNull TextView invalidTeamText, @NonNull RelativeLayout invalidTeamTip,
      @NonNull ImageView ivBack, @NonNull ImageView ivSetting, @NonNull ImageView ivTeamMemberList,
      @NonNull LinearLayout messageFragmentContainer, @NonNull FrameLayout rootEfLayout,
      @NonNull TextView tvMiniWorldGroupTheme, @NonNull TextView tvMiniWorldGroupThemeEdit,
      @NonNull TextView tvToolbarTitle, @NonNull ViewStub vsStartMwTeamTips) {
    this.rootView = rootView;
    this.invalidTeamText = invalidTeamText;
    this.invalidTeamTip = invalidTeamTip;
    this.ivBack = ivBack;
    this.ivSetting = ivSetting;
    this.ivTeamMemberList = ivTeamMemberList;
    this.messageFragmentContainer = messageFragmentContainer;
    this.rootEfLayout = rootEfLayout;
    this.tvMiniWorldGroupTheme = tvMiniWorldGroupTheme;
    this.tvMiniWorldGroupThemeEdit = tvMiniWorldGroupThemeEdit;
    this.tvToolbarTitle = tvToolbarTitle;
    this.vsStartMwTeamTips = vsStartMwTeamTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMwRoomGroupMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMwRoomGroupMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself, the view bind casts; the optional parent
    // only shapes layout params, and addView attaches it afterwards.
    View root = inflater.inflate(R.layout.act_mw_room_group_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMwRoomGroupMessageBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // id tracks the lookup in progress, and a null result leaves the block with that id set,
    // skipping every later lookup. If iv_team_member_list is missing, for instance, the message
    // names it even when later views are missing too.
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

      // No lookup happens here, so this step cannot fail; the cast throws ClassCastException if
      // the root is not a FrameLayout.
      FrameLayout rootEfLayout = (FrameLayout) rootView;

      id = R.id.tv_mini_world_group_theme;
      TextView tvMiniWorldGroupTheme = rootView.findViewById(id);
      if (tvMiniWorldGroupTheme == null) {
        break missingId;
      }

      id = R.id.tv_mini_world_group_theme_edit;
      TextView tvMiniWorldGroupThemeEdit = rootView.findViewById(id);
      if (tvMiniWorldGroupThemeEdit == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.vs_start_mw_team_tips;
      ViewStub vsStartMwTeamTips = rootView.findViewById(id);
      if (vsStartMwTeamTips == null) {
        break missingId;
      }

      // rootView appears twice in the arguments, as the root and as rootEfLayout.
      return new ActMwRoomGroupMessageBinding((FrameLayout) rootView, invalidTeamText,
          invalidTeamTip, ivBack, ivSetting, ivTeamMemberList, messageFragmentContainer,
          rootEfLayout, tvMiniWorldGroupTheme, tvMiniWorldGroupThemeEdit, tvToolbarTitle,
          vsStartMwTeamTips);
    }
    // getResourceName gives the id's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
