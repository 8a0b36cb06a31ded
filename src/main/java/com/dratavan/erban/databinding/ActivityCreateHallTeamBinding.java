/*
 * Finds the views of the activity_create_hall_team layout and exposes them as typed final fields,
 * with a ConstraintLayout root. inflate builds the view tree and hands it to bind. bind looks up
 * each required view by id in a fixed order and constructs the binding only when all are present;
 * otherwise it throws, naming the first id it could not find. container and getRoot refer to the
 * same root view.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.common.widget.CircleImageView;
import com.dratavan.erban.common.widget.LimitEditText;

public final class ActivityCreateHallTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself rather than searching for a child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LimitEditText etTeamName;

  @NonNull
  public final ImageView ivAvatarArrow;

  @NonNull
  public final CircleImageView ivTeamIcon;

  @NonNull
  public final RadioButton rbPrivateGroup;

  @NonNull
  public final RadioButton rbPublicGroup;

  @NonNull
  public final RecyclerView rvSelectMembers;

  @NonNull
  public final SuperTextView stvCreateTeam;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvLimitInfo;

  @NonNull
  public final TextView tvSelectLable;

  @NonNull
  public final TextView tvSelectMember;

  @NonNull
  public final View viewSpace;

  @NonNull
  public final View viewSpace1;

  @NonNull
  public final View viewUpload;

  private ActivityCreateHallTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull LimitEditText etTeamName,
      @NonNull ImageView ivAvatarArrow, @NonNull CircleImageView ivTeamIcon,
      @NonNull RadioButton rbPrivateGroup, @NonNull RadioButton rbPublicGroup,
      @NonNull RecyclerView rvSelectMembers, @NonNull SuperTextView stvCreateTeam,
      @NonNull TitleBar titleBar, @NonNull TextView tvLimitInfo,
      @NonNull TextView tvSelectLable, @NonNull TextView tvSelectMember,
      @NonNull View viewSpace, @NonNull View viewSpace1, @NonNull View viewUpload) {
    this.rootView = rootView;
    this.container = container;
    this.etTeamName = etTeamName;
    this.ivAvatarArrow = ivAvatarArrow;
    this.ivTeamIcon = ivTeamIcon;
    this.rbPrivateGroup = rbPrivateGroup;
    this.rbPublicGroup = rbPublicGroup;
    this.rvSelectMembers = rvSelectMembers;
    this.stvCreateTeam = stvCreateTeam;
    this.titleBar = titleBar;
    this.tvLimitInfo = tvLimitInfo;
    this.tvSelectLable = tvSelectLable;
    this.tvSelectMember = tvSelectMember;
    this.viewSpace = viewSpace;
    this.viewSpace1 = viewSpace1;
    this.viewUpload = viewUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateHallTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must add getRoot() to a parent or window.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateHallTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is passed as false here and honoured by addView below. parent can still
    // supply layout params, while bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_create_hall_team, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // All null checks happen in bind, so inflating and binding an already-inflated view fail in
    // the same way.
    return bind(root);
  }

  @NonNull
  public static ActivityCreateHallTeamBinding bind(@NonNull View rootView) {
    // Holds the id being checked. After a break it still names the view that was missing, which
    // the exception reports.
    int id;
    // Labelled block: any failed lookup breaks out past the return to the throw below, so the
    // constructor is reached only when every lookup succeeded.
    missingId: {
      id = R.id.et_team_name;
      LimitEditText etTeamName = rootView.findViewById(id);
      if (etTeamName == null) {
        break missingId;
      }

      id = R.id.iv_avatar_arrow;
      ImageView ivAvatarArrow = rootView.findViewById(id);
      if (ivAvatarArrow == null) {
        break missingId;
      }

      id = R.id.iv_team_icon;
      CircleImageView ivTeamIcon = rootView.findViewById(id);
      if (ivTeamIcon == null) {
        break missingId;
      }

      id = R.id.rb_private_group;
      RadioButton rbPrivateGroup = rootView.findViewById(id);
      if (rbPrivateGroup == null) {
        break missingId;
      }

      id = R.id.rb_public_group;
      RadioButton rbPublicGroup = rootView.findViewById(id);
      if (rbPublicGroup == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout fails with
      // ClassCastException instead of the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.rv_select_members;
      RecyclerView rvSelectMembers = rootView.findViewById(id);
      if (rvSelectMembers == null) {
        break missingId;
      }

      id = R.id.stv_create_team;
      SuperTextView stvCreateTeam = rootView.findViewById(id);
      if (stvCreateTeam == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_limit_info;
      TextView tvLimitInfo = rootView.findViewById(id);
      if (tvLimitInfo == null) {
        break missingId;
      }

      id = R.id.tv_select_lable;
      TextView tvSelectLable = rootView.findViewById(id);
      if (tvSelectLable == null) {
        break missingId;
      }

      id = R.id.tv_select_member;
      TextView tvSelectMember = rootView.findViewById(id);
      if (tvSelectMember == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = rootView.findViewById(id);
      if (viewSpace == null) {
        break missingId;
      }

      id = R.id.view_space1;
      View viewSpace1 = rootView.findViewById(id);
      if (viewSpace1 == null) {
        break missingId;
      }

      id = R.id.view_upload;
      View viewUpload = rootView.findViewById(id);
      if (viewUpload == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root field; both casts yield the same
      // object as container.
      return new ActivityCreateHallTeamBinding((ConstraintLayout) rootView, container, etTeamName,
          ivAvatarArrow, ivTeamIcon, rbPrivateGroup, rbPublicGroup, rvSelectMembers,
          stvCreateTeam, titleBar, tvLimitInfo, tvSelectLable, tvSelectMember, viewSpace,
          viewSpace1, viewUpload);
    }
    // getResourceName returns the full package:type/entry name, so a missing view_upload yields a
    // message ending in id/view_upload.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
