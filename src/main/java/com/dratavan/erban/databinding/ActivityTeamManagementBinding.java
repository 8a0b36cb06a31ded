/*
 * Declares the view references and bindable data of the team management screen, and leaves the
 * step of pushing data into views to a concrete subclass. The protected constructor fills the view
 * fields once, from views already located in the inflated tree. The two @Bindable fields hold the
 * current team info and the shared click handler. Callers inflate through the static inflate
 * methods, then supply data via setTeamInfo and setClickListener. The subclass implements both
 * setters to store the value and schedule a rebind of the views.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.xchat_android_core.team.bean.TeamInfo;
import com.dratavan.xchat_android_library.widget.IOSSwitchView;

public abstract class ActivityTeamManagementBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAction;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSetTeamManagersMore;

  @NonNull
  public final ImageView ivTeamGroupStatisticsMore;

  @NonNull
  public final RoundedImageView ivTeamAvatar;

  @NonNull
  public final ImageView ivTeamIconMore;

  @NonNull
  public final ImageView ivTeamMuteMemberMore;

  @NonNull
  public final ImageView ivTeamNameMore;

  @NonNull
  public final LinearLayout llTeamManageContainer;

  @NonNull
  public final TextView llTeamManageLabel;

  @NonNull
  public final RelativeLayout rlTeamOfficePosition;

  @NonNull
  public final RelativeLayout rlTeamAuthentication;

  @NonNull
  public final RelativeLayout rlTeamIcon;

  @NonNull
  public final RelativeLayout rlTeamName;

  @NonNull
  public final RelativeLayout rlSetTeamManagers;

  @NonNull
  public final RelativeLayout rlTeamMuteMember;

  @NonNull
  public final RelativeLayout rlTeamJoinAuth;

  @NonNull
  public final RelativeLayout rlTeamGroupStatistics;

  @NonNull
  public final RelativeLayout rlTeamDivider;

  @NonNull
  public final RelativeLayout rlTeamSettingsOne;

  @NonNull
  public final RelativeLayout rlTeamSettingsTwo;

  @NonNull
  public final IOSSwitchView switchMessageNotify;

  @NonNull
  public final IOSSwitchView switchTeamVerify;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvTeamIconLabel;

  @NonNull
  public final TextView tvTeamJoinAuth;

  @NonNull
  public final TextView tvSetTeamManagers;

  @NonNull
  public final TextView tvTeamMuteMember;

  @NonNull
  public final TextView tvTeamGroupStatistics;

  @NonNull
  public final TextView tvTeamMemberCount;

  @NonNull
  public final TextView tvTeamNameLabel;

  @NonNull
  public final TextView tvTeamIconValue;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerFour;

  @NonNull
  public final View dividerFive;

  /**
   * Last team info stored by setTeamInfo; it is null until one is set, and getTeamInfo returns it
   * unchanged.
   */
  @Bindable
  protected TeamInfo mTeamInfo;

  /**
   * A single listener shared by every clickable row and switch, so the handler has to tell them
   * apart by the clicked view.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * _localFieldCount tells the base class how many observable fields the layout tracks. The view
   * arguments arrive in the order the subclass pulled them from its bindings array.
   */
  protected ActivityTeamManagementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAction, ImageView ivMore, ImageView ivSetTeamManagersMore,
      ImageView ivTeamGroupStatisticsMore, RoundedImageView ivTeamAvatar, ImageView ivTeamIconMore,
      ImageView ivTeamMuteMemberMore, ImageView ivTeamNameMore, LinearLayout llTeamManageContainer,
      TextView llTeamManageLabel, RelativeLayout rlTeamOfficePosition,
      RelativeLayout rlTeamAuthentication, RelativeLayout rlTeamIcon, RelativeLayout rlTeamName,
      RelativeLayout rlSetTeamManagers, RelativeLayout rlTeamMuteMember,
      RelativeLayout rlTeamJoinAuth, RelativeLayout rlTeamGroupStatistics,
      RelativeLayout rlTeamDivider, RelativeLayout rlTeamSettingsOne,
      RelativeLayout rlTeamSettingsTwo, IOSSwitchView switchMessageNotify,
      IOSSwitchView switchTeamVerify, TitleBar titleBar, TextView tvTeamIconLabel,
      TextView tvTeamJoinAuth, TextView tvSetTeamManagers, TextView tvTeamMuteMember,
      TextView tvTeamGroupStatistics, TextView tvTeamMemberCount, TextView tvTeamNameLabel,
      TextView tvTeamIconValue, View dividerOne, View dividerTwo, View dividerThree,
      View dividerFour, View dividerFive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.ivMore = ivMore;
    this.ivSetTeamManagersMore = ivSetTeamManagersMore;
    this.ivTeamGroupStatisticsMore = ivTeamGroupStatisticsMore;
    this.ivTeamAvatar = ivTeamAvatar;
    this.ivTeamIconMore = ivTeamIconMore;
    this.ivTeamMuteMemberMore = ivTeamMuteMemberMore;
    this.ivTeamNameMore = ivTeamNameMore;
    this.llTeamManageContainer = llTeamManageContainer;
    this.llTeamManageLabel = llTeamManageLabel;
    this.rlTeamOfficePosition = rlTeamOfficePosition;
    this.rlTeamAuthentication = rlTeamAuthentication;
    this.rlTeamIcon = rlTeamIcon;
    this.rlTeamName = rlTeamName;
    this.rlSetTeamManagers = rlSetTeamManagers;
    this.rlTeamMuteMember = rlTeamMuteMember;
    this.rlTeamJoinAuth = rlTeamJoinAuth;
    this.rlTeamGroupStatistics = rlTeamGroupStatistics;
    this.rlTeamDivider = rlTeamDivider;
    this.rlTeamSettingsOne = rlTeamSettingsOne;
    this.rlTeamSettingsTwo = rlTeamSettingsTwo;
    this.switchMessageNotify = switchMessageNotify;
    this.switchTeamVerify = switchTeamVerify;
    this.titleBar = titleBar;
    this.tvTeamIconLabel = tvTeamIconLabel;
    this.tvTeamJoinAuth = tvTeamJoinAuth;
    this.tvSetTeamManagers = tvSetTeamManagers;
    this.tvTeamMuteMember = tvTeamMuteMember;
    this.tvTeamGroupStatistics = tvTeamGroupStatistics;
    this.tvTeamMemberCount = tvTeamMemberCount;
    this.tvTeamNameLabel = tvTeamNameLabel;
    this.tvTeamIconValue = tvTeamIconValue;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    this.dividerFive = dividerFive;
  }

  /**
   * Abstract, so the subclass can store the value and schedule a rebind in one step; getTeamInfo
   * only reads the stored field.
   */
  public abstract void setTeamInfo(@Nullable TeamInfo teamInfo);

  @Nullable
  public TeamInfo getTeamInfo() {
    return mTeamInfo;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  /**
   * Takes an explicit binding component. It inflates with no parent and no attachment, so the
   * caller must add getRoot() to a hierarchy itself.
   */
  @Deprecated
  @NonNull
  public static ActivityTeamManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates activity_team_management and returns the binding object created for
    // that layout.
    return ViewDataBinding.<ActivityTeamManagementBinding>inflateInternal(inflater, R.layout.activity_team_management, null, false, component);
  }

  /**
   * Same as the two-argument form, using the default component held by DataBindingUtil, which may
   * be null when none was set.
   */
  @NonNull
  public static ActivityTeamManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
