/*
 * Wraps the act_mini_world_group_message layout, whose root is a FrameLayout, and exposes thirteen
 * references: five text views, three image views, two RelativeLayouts, a LinearLayout container, a
 * ViewStub and the root itself again. inflate builds the tree and delegates to bind. bind resolves
 * each view by id one at a time. At the first absent view it leaves the block and throws a
 * NullPointerException carrying that id's resource name. None of the views is optional, so every
 * id must exist under the root.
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

public final class ActMiniWorldGroupMessageBinding implements ViewBinding {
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
  public final ImageView ivTipsClose;

  @NonNull
  public final LinearLayout messageFragmentContainer;

  @NonNull
  public final RelativeLayout rlTipsParty;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for a child, so
   * this field and getRoot are interchangeable.
   */
  @NonNull
  public final FrameLayout rootEfLayout;

  @NonNull
  public final TextView tvCountParty;

  @NonNull
  public final TextView tvMiniWorldGroupTheme;

  @NonNull
  public final TextView tvMiniWorldGroupThemeEdit;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Holds the stub as found during bind; once the stub is inflated it removes itself from its
   * parent, so this field then no longer points at a view in the tree.
   */
  @NonNull
  public final ViewStub vsStartMwTeamTips;

  private ActMiniWorldGroupMessageBinding(@NonNull FrameLayout rootView,
      @NonNull TextView invalidTeamText, @NonNull RelativeLayout invalidTeamTip,
      @NonNull ImageView ivBack, @NonNull ImageView ivSetting, @NonNull ImageView ivTipsClose,
      @NonNull LinearLayout messageFragmentContainer, @NonNull RelativeLayout rlTipsParty,
      @NonNull FrameLayout rootEfLayout, @NonNull TextView tvCountParty,
      @NonNull TextView tvMiniWorldGroupTheme, @NonNull TextView tvMiniWorldGroupThemeEdit,
      @NonNull TextView tvToolbarTitle, @NonNull ViewStub vsStartMwTeamTips) {
    this.rootView = rootView;
    this.invalidTeamText = invalidTeamText;
    this.invalidTeamTip = invalidTeamTip;
    this.ivBack = ivBack;
    this.ivSetting = ivSetting;
    this.ivTipsClose = ivTipsClose;
    this.messageFragmentContainer = messageFragmentContainer;
    this.rlTipsParty = rlTipsParty;
    this.rootEfLayout = rootEfLayout;
    this.tvCountParty = tvCountParty;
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
  public static ActMiniWorldGroupMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMiniWorldGroupMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root FrameLayout, which bind requires;
    // attaching, when asked for, happens through the explicit addView.
    View root = inflater.inflate(R.layout.act_mini_world_group_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMiniWorldGroupMessageBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Inside the labeled block, id always names the lookup in progress. A null result breaks out
    // with that id, and the views after it are not searched. For example, if iv_setting is absent,
    // id is R.id.iv_setting and the exception message names it.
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

      id = R.id.iv_tips_close;
      ImageView ivTipsClose = rootView.findViewById(id);
      if (ivTipsClose == null) {
        break missingId;
      }

      id = R.id.message_fragment_container;
      LinearLayout messageFragmentContainer = rootView.findViewById(id);
      if (messageFragmentContainer == null) {
        break missingId;
      }

      id = R.id.rl_tips_party;
      RelativeLayout rlTipsParty = rootView.findViewById(id);
      if (rlTipsParty == null) {
        break missingId;
      }

      // The root is taken directly rather than looked up by id, so this step can never break out;
      // the cast throws ClassCastException if the root is not a FrameLayout.
      FrameLayout rootEfLayout = (FrameLayout) rootView;

      id = R.id.tv_count_party;
      TextView tvCountParty = rootView.findViewById(id);
      if (tvCountParty == null) {
        break missingId;
      }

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

      // Arguments follow the constructor's order, and rootView is passed both as the root and as
      // rootEfLayout.
      return new ActMiniWorldGroupMessageBinding((FrameLayout) rootView, invalidTeamText,
          invalidTeamTip, ivBack, ivSetting, ivTipsClose, messageFragmentContainer, rlTipsParty,
          rootEfLayout, tvCountParty, tvMiniWorldGroupTheme, tvMiniWorldGroupThemeEdit,
          tvToolbarTitle, vsStartMwTeamTips);
    }
    // Resources.getResourceName gives the full package:type/entry form of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
