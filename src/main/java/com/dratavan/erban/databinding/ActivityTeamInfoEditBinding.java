/*
 * Holds direct references to the views of the team info edit layout, so a screen can reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods or passes an already inflated root to bind. Both paths end in bind, which finds each
 * required view by ID and fails fast if any is absent. Only then does bind call the private
 * constructor. Every field is final and set once, so an instance is a fixed snapshot of one view
 * tree and never points at views added or replaced later.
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
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.common.widget.CircleImageView;
import com.dratavan.erban.common.widget.TutuSwitchView;
import com.dratavan.erban.module_hall.team.view.widget.GridMemberView;

public final class ActivityTeamInfoEditBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private, so callers reach it through getRoot, as the
   * ViewBinding interface expects.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView btnOperation;

  @NonNull
  public final GridMemberView gmvAdminMembers;

  @NonNull
  public final GridMemberView gmvAllMembers;

  @NonNull
  public final ImageView ivManagerArrow;

  @NonNull
  public final ImageView ivNoticeArrow;

  @NonNull
  public final CircleImageView ivTeamIcon;

  @NonNull
  public final ImageView ivTeamIconMore;

  @NonNull
  public final ImageView ivTeamNameArrow;

  @NonNull
  public final LinearLayout llCheckAllMember;

  @NonNull
  public final LinearLayout llSetTeamNotice;

  @NonNull
  public final LinearLayout llTeamMuteMember;

  @NonNull
  public final RelativeLayout rlClearChatHistory;

  @NonNull
  public final LinearLayout rlSetTeamManagers;

  @NonNull
  public final LinearLayout rlTeamIcon;

  @NonNull
  public final LinearLayout rlTeamName;

  @NonNull
  public final TutuSwitchView switchMessageNotifyType;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvTeamIcon;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvTeamNotice;

  @NonNull
  public final TextView tvTeamType;

  @NonNull
  public final View viewMuteLine;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these
   * arguments is null; the constructor itself only stores them.
   */
  private ActivityTeamInfoEditBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView btnOperation, @NonNull GridMemberView gmvAdminMembers,
      @NonNull GridMemberView gmvAllMembers, @NonNull ImageView ivManagerArrow,
      @NonNull ImageView ivNoticeArrow, @NonNull CircleImageView ivTeamIcon,
      @NonNull ImageView ivTeamIconMore, @NonNull ImageView ivTeamNameArrow,
      @NonNull LinearLayout llCheckAllMember, @NonNull LinearLayout llSetTeamNotice,
      @NonNull LinearLayout llTeamMuteMember, @NonNull RelativeLayout rlClearChatHistory,
      @NonNull LinearLayout rlSetTeamManagers, @NonNull LinearLayout rlTeamIcon,
      @NonNull LinearLayout rlTeamName, @NonNull TutuSwitchView switchMessageNotifyType,
      @NonNull TitleBar titleBar, @NonNull TextView tvTeamIcon, @NonNull TextView tvTeamName,
      @NonNull TextView tvTeamNotice, @NonNull TextView tvTeamType, @NonNull View viewMuteLine) {
    this.rootView = rootView;
    this.btnOperation = btnOperation;
    this.gmvAdminMembers = gmvAdminMembers;
    this.gmvAllMembers = gmvAllMembers;
    this.ivManagerArrow = ivManagerArrow;
    this.ivNoticeArrow = ivNoticeArrow;
    this.ivTeamIcon = ivTeamIcon;
    this.ivTeamIconMore = ivTeamIconMore;
    this.ivTeamNameArrow = ivTeamNameArrow;
    this.llCheckAllMember = llCheckAllMember;
    this.llSetTeamNotice = llSetTeamNotice;
    this.llTeamMuteMember = llTeamMuteMember;
    this.rlClearChatHistory = rlClearChatHistory;
    this.rlSetTeamManagers = rlSetTeamManagers;
    this.rlTeamIcon = rlTeamIcon;
    this.rlTeamName = rlTeamName;
    this.switchMessageNotifyType = switchMessageNotifyType;
    this.titleBar = titleBar;
    this.tvTeamIcon = tvTeamIcon;
    this.tvTeamName = tvTeamName;
    this.tvTeamNotice = tvTeamNotice;
    this.tvTeamType = tvTeamType;
    this.viewMuteLine = viewMuteLine;
  }

  /**
   * Returns the same LinearLayout that bind cast and stored, so the return type matches the
   * layout's top-level element.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attachment; the caller must add getRoot() to a view hierarchy
   * itself.
   */
  @NonNull
  public static ActivityTeamInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because LayoutInflater returns the parent rather
    // than the new view when it attaches. Passing parent still lets the XML root's layout params
    // be resolved against it. Attachment is then done by hand, so bind receives the layout's own
    // root.
    View root = inflater.inflate(R.layout.activity_team_info_edit, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required view under rootView in a fixed order and stops at the first one that
   * findViewById cannot find. The root itself must be a LinearLayout, since it is cast to one at
   * the end.
   */
  @NonNull
  public static ActivityTeamInfoEditBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names exactly the view
    // that was missing.
    int id;
    // Labeled block used as a single exit: any null lookup breaks out to the error path below,
    // while the success path returns from inside the block.
    missingId: {
      id = R.id.btn_operation;
      // The cast assumes the view with this ID is a SuperTextView; a different widget type here
      // throws ClassCastException rather than the missing-view error.
      SuperTextView btnOperation = (SuperTextView) rootView.findViewById(id);
      if (btnOperation == null) {
        break missingId;
      }

      id = R.id.gmv_admin_members;
      GridMemberView gmvAdminMembers = (GridMemberView) rootView.findViewById(id);
      if (gmvAdminMembers == null) {
        break missingId;
      }

      id = R.id.gmv_all_members;
      GridMemberView gmvAllMembers = (GridMemberView) rootView.findViewById(id);
      if (gmvAllMembers == null) {
        break missingId;
      }

      id = R.id.iv_manager_arrow;
      ImageView ivManagerArrow = (ImageView) rootView.findViewById(id);
      if (ivManagerArrow == null) {
        break missingId;
      }

      id = R.id.iv_notice_arrow;
      ImageView ivNoticeArrow = (ImageView) rootView.findViewById(id);
      if (ivNoticeArrow == null) {
        break missingId;
      }

      id = R.id.iv_team_icon;
      CircleImageView ivTeamIcon = (CircleImageView) rootView.findViewById(id);
      if (ivTeamIcon == null) {
        break missingId;
      }

      id = R.id.iv_team_icon_more;
      ImageView ivTeamIconMore = (ImageView) rootView.findViewById(id);
      if (ivTeamIconMore == null) {
        break missingId;
      }

      id = R.id.iv_team_name_arrow;
      ImageView ivTeamNameArrow = (ImageView) rootView.findViewById(id);
      if (ivTeamNameArrow == null) {
        break missingId;
      }

      id = R.id.ll_check_all_member;
      LinearLayout llCheckAllMember = (LinearLayout) rootView.findViewById(id);
      if (llCheckAllMember == null) {
        break missingId;
      }

      id = R.id.ll_set_hteam_notice;
      LinearLayout llSetTeamNotice = (LinearLayout) rootView.findViewById(id);
      if (llSetTeamNotice == null) {
        break missingId;
      }

      id = R.id.ll_team_mute_member;
      LinearLayout llTeamMuteMember = (LinearLayout) rootView.findViewById(id);
      if (llTeamMuteMember == null) {
        break missingId;
      }

      id = R.id.rl_clear_chat_history;
      RelativeLayout rlClearChatHistory = (RelativeLayout) rootView.findViewById(id);
      if (rlClearChatHistory == null) {
        break missingId;
      }

      id = R.id.rl_set_team_managers;
      LinearLayout rlSetTeamManagers = (LinearLayout) rootView.findViewById(id);
      if (rlSetTeamManagers == null) {
        break missingId;
      }

      id = R.id.rl_team_icon;
      LinearLayout rlTeamIcon = (LinearLayout) rootView.findViewById(id);
      if (rlTeamIcon == null) {
        break missingId;
      }

      id = R.id.rl_team_name;
      LinearLayout rlTeamName = (LinearLayout) rootView.findViewById(id);
      if (rlTeamName == null) {
        break missingId;
      }

      id = R.id.switch_message_notify_type;
      TutuSwitchView switchMessageNotifyType = (TutuSwitchView) rootView.findViewById(id);
      if (switchMessageNotifyType == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_team_icon;
      TextView tvTeamIcon = (TextView) rootView.findViewById(id);
      if (tvTeamIcon == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = (TextView) rootView.findViewById(id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tv_team_notice;
      TextView tvTeamNotice = (TextView) rootView.findViewById(id);
      if (tvTeamNotice == null) {
        break missingId;
      }

      id = R.id.tv_team_type;
      TextView tvTeamType = (TextView) rootView.findViewById(id);
      if (tvTeamType == null) {
        break missingId;
      }

      id = R.id.view_mute_line;
      // No cast here because the field is typed as plain View, so any widget type with this ID is
      // accepted.
      View viewMuteLine = rootView.findViewById(id);
      if (viewMuteLine == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded; the casts above give each argument its
      // declared type.
      return new ActivityTeamInfoEditBinding((LinearLayout) rootView, btnOperation,
          gmvAdminMembers, gmvAllMembers, ivManagerArrow, ivNoticeArrow, ivTeamIcon, ivTeamIconMore,
          ivTeamNameArrow, llCheckAllMember, llSetTeamNotice, llTeamMuteMember, rlClearChatHistory,
          rlSetTeamManagers, rlTeamIcon, rlTeamName, switchMessageNotifyType, titleBar, tvTeamIcon,
          tvTeamName, tvTeamNotice, tvTeamType, viewMuteLine);
    }
    // getResourceName turns the numeric ID into its package:type/entry form. For example, a
    // missing tv_team_notice is reported with a name ending in id/tv_team_notice rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null makes a layout that lacks any required view fail at
    // binding time rather than at the first field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
