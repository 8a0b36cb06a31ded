/*
 * Implements the team management binding. It pushes fields of a TeamInfo, plus the family money
 * name, into text views, the avatar and two switches, and it attaches one click listener to the
 * rows and switches. Setting a variable stores it, records a dirty bit and requests a rebind; the
 * view work happens later in executeBindings. That method takes and clears the bits under the
 * object's lock and reruns only the groups whose bits are set. Bit 0x1 covers team info, 0x2 the
 * listener, and 0x4 forces both, which the constructor uses for the first pass.
 */
package com.dratavan.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.team.bean.TeamInfo;

public class ActivityTeamManagementBindingImpl extends ActivityTeamManagementBinding  {

  /**
   * Null because this layout includes no other bound layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps view IDs to slots in the bindings array; the entries fill slots 21 to 42 of the 43 that
   * mapBindings allocates.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 21);
    sViewsWithIds.put(R.id.iv_more, 22);
    sViewsWithIds.put(R.id.rl_team_office_position, 23);
    sViewsWithIds.put(R.id.rl_team_authentication, 24);
    sViewsWithIds.put(R.id.ll_team_manage_label, 25);
    sViewsWithIds.put(R.id.ll_team_manage_container, 26);
    sViewsWithIds.put(R.id.tv_team_icon, 27);
    sViewsWithIds.put(R.id.iv_team_icon_more, 28);
    sViewsWithIds.put(R.id.v_div_1, 29);
    sViewsWithIds.put(R.id.tv_team_name, 30);
    sViewsWithIds.put(R.id.iv_team_name_more, 31);
    sViewsWithIds.put(R.id.v_div_2, 32);
    sViewsWithIds.put(R.id.tv_set_team_managers, 33);
    sViewsWithIds.put(R.id.iv_set_team_managers_more, 34);
    sViewsWithIds.put(R.id.v_div_3, 35);
    sViewsWithIds.put(R.id.tv_team_mute_member, 36);
    sViewsWithIds.put(R.id.iv_team_mute_member_more, 37);
    sViewsWithIds.put(R.id.v_div_4, 38);
    sViewsWithIds.put(R.id.tv_team_join_auth, 39);
    sViewsWithIds.put(R.id.v_div_5, 40);
    sViewsWithIds.put(R.id.tv_team_group_statistics, 41);
    sViewsWithIds.put(R.id.iv_team_group_statistics_more, 42);
  }
  /**
   * Views this class writes to that the base class does not expose; only executeBindings touches
   * them.
   */
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  @NonNull
  private final android.widget.TextView tvTeamNameValue;
  @NonNull
  private final android.widget.TextView tvManagerCount;
  @NonNull
  private final android.widget.TextView tvMuteMemberCount;
  @NonNull
  private final android.widget.TextView tvTotalAmount;
  @NonNull
  private final android.widget.TextView tvRoleName;

  /**
   * mapBindings walks the root once and fills a 43-slot array. Slots 21 to 42 come from
   * sViewsWithIds; slots 0 to 20 hold the root and the views whose tags the constructor clears.
   */
  public ActivityTeamManagementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
  }
  private ActivityTeamManagementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the local observable field count: nothing in this layout is observed, which is why
    // onFieldChange never reacts.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[20]
        , (android.widget.ImageView) bindings[22]
        , (android.widget.ImageView) bindings[34]
        , (android.widget.ImageView) bindings[42]
        , (com.makeramen.roundedimageview.RoundedImageView) bindings[9]
        , (android.widget.ImageView) bindings[28]
        , (android.widget.ImageView) bindings[37]
        , (android.widget.ImageView) bindings[31]
        , (android.widget.LinearLayout) bindings[26]
        , (android.widget.TextView) bindings[25]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.RelativeLayout) bindings[18]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[12]
        , (android.widget.RelativeLayout) bindings[24]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.RelativeLayout) bindings[16]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[14]
        , (android.widget.RelativeLayout) bindings[10]
        , (android.widget.RelativeLayout) bindings[23]
        , (com.dratavan.xchat_android_library.widget.IOSSwitchView) bindings[17]
        , (com.dratavan.xchat_android_library.widget.IOSSwitchView) bindings[5]
        , (com.dratavan.erban.base.TitleBar) bindings[21]
        , (android.widget.TextView) bindings[33]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[41]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[39]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[36]
        , (android.widget.TextView) bindings[30]
        , (android.view.View) bindings[29]
        , (android.view.View) bindings[32]
        , (android.view.View) bindings[35]
        , (android.view.View) bindings[38]
        , (android.view.View) bindings[40]
        );
    // Clears the tags the layout placed on each bound view, so getTag is free for other code. Each
    // cleared view is one this class writes to or attaches the listener to.
    this.btnAction.setTag(null);
    this.ivTeamAvatar.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvTeamNameValue = (android.widget.TextView) bindings[11];
    this.tvTeamNameValue.setTag(null);
    this.tvManagerCount = (android.widget.TextView) bindings[13];
    this.tvManagerCount.setTag(null);
    this.tvMuteMemberCount = (android.widget.TextView) bindings[15];
    this.tvMuteMemberCount.setTag(null);
    this.tvTotalAmount = (android.widget.TextView) bindings[19];
    this.tvTotalAmount.setTag(null);
    this.tvRoleName = (android.widget.TextView) bindings[3];
    this.tvRoleName.setTag(null);
    this.rlTeamOfficePosition.setTag(null);
    this.rlTeamAuthentication.setTag(null);
    this.rlTeamIcon.setTag(null);
    this.rlTeamName.setTag(null);
    this.rlTeamMuteMember.setTag(null);
    this.rlTeamJoinAuth.setTag(null);
    this.rlTeamGroupStatistics.setTag(null);
    this.rlTeamDivider.setTag(null);
    this.rlTeamSettingsOne.setTag(null);
    this.switchMessageNotify.setTag(null);
    this.switchTeamVerify.setTag(null);
    this.tvTeamJoinAuth.setTag(null);
    this.tvTeamMemberCount.setTag(null);
    // setRootTag links the root view back to this binding so it can be found from the view;
    // invalidateAll then schedules the first full pass.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Assigns 0x4 rather than OR-ing it in. Both the 0x5 and 0x6 masks in executeBindings include
   * 0x4, so the next pass rebinds text, images, switches and listeners.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  /**
   * True while any bit is set, for example between setTeamInfo and the rebind it requested.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Generic setter for code that only knows variable IDs: 16 routes to setTeamInfo and 2 to
   * setClickListener. Any other ID leaves state untouched and returns false, so the caller knows
   * the variable was not accepted.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 16: teamInfo
    if (16 == variableId) {
      setTeamInfo((com.dratavan.xchat_android_core.team.bean.TeamInfo) variable);
    }
    // 2: clickListener
    else if (2 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the reference, sets bit 0x1 and requests a rebind; notifyPropertyChanged tells
   * observers of this binding that teamInfo changed. Values are read from the object only in the
   * next executeBindings, so later changes to the same TeamInfo show only after another rebind.
   */
  @Override
  public void setTeamInfo(@Nullable TeamInfo TeamInfo) {
    this.mTeamInfo = TeamInfo;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }
  /**
   * Sets only bit 0x2, so the next pass reattaches the listener without reformatting any text.
   */
  @Override
  public void setClickListener(@Nullable View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  /**
   * No local field is observed, so every branch returns false and nothing here triggers a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return false;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and resets the flags under the lock. A setter that fires during this pass then sets
    // fresh bits and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String teamInfoMoneyNameTeamInfoTotalAmount = null;
    java.lang.String roleTextNameRole = null;
    com.dratavan.xchat_android_core.team.bean.TeamInfo teamInfo = mTeamInfo;
    java.lang.String teamNameValueTextNameTeamInfoTotalAmount = null;
    java.lang.String moneyName = null;
    int teamInfoManagerCount = 0;
    java.lang.String managerText = null;
    int teamInfoRole = 0;
    java.lang.String muteCountTextNameTeamInfoDisabledCount = null;
    boolean teamInfoVerify = false;
    double teamInfoTotalAmount = 0;
    java.lang.String teamInfoTotalAmountText = null;
    java.lang.String teamInfoIcon = null;
    boolean teamInfoPromt = false;
    com.dratavan.xchat_android_core.family.bean.FamilyInfo family = null;
    android.view.View.OnClickListener clickListener = mClickListener;
    int teamInfoMemberCount = 0;
    int teamInfoDisabledCount = 0;
    java.lang.String memberCountTextNameTeamInfoMemberCount = null;
    java.lang.String nameTextNameTeamInfoName = null;
    java.lang.String switchMessageNotifyStatusOnOff = null;
    java.lang.String joinAuthText = null;
    java.lang.String teamInfoName = null;

    // Example: after setTeamInfo alone the flags are 0x1. Since 0x1 & 0x5 is nonzero this block
    // runs, while 0x1 & 0x6 is zero, so the listeners are left as they were.
    if ((dirtyFlags & 0x5L) != 0) {



            // With a null teamInfo the defaults above stand: null name and icon, zero counts and
            // amount, and both switch values false.
            if (teamInfo != null) {
                // read teamInfo.icon
                teamInfoIcon = teamInfo.getIcon();
                // read teamInfo.totalAmount
                teamInfoTotalAmount = teamInfo.getTotalAmount();
                // read teamInfo.name
                teamInfoName = teamInfo.getName();
                // read teamInfo.promt
                teamInfoPromt = teamInfo.isPromt();
                // read teamInfo.managerCount
                teamInfoManagerCount = teamInfo.getManagerCount();
                // read teamInfo.role
                teamInfoRole = teamInfo.getRole();
                // read teamInfo.disabledCount
                teamInfoDisabledCount = teamInfo.getDisabledCount();
                // read teamInfo.memberCount
                teamInfoMemberCount = teamInfo.getMemberCount();
                // read teamInfo.verify
                teamInfoVerify = teamInfo.isVerify();
            }
        if((dirtyFlags & 0x5L) != 0) {
            if(teamInfoVerify) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        // read FamilyModel.Instance().getMyFamily()
        family = com.dratavan.xchat_android_core.family.model.FamilyModel.Instance().getMyFamily();


        // The family comes from FamilyModel on every pass, so a changed family shows only after
        // the next rebind; without a family, moneyName stays null.
        if (family != null) {
            // read family.moneyName
            moneyName = family.getMoneyName();
        }


        // read NumberFormatUtils.format(teamInfo.totalAmount)
        teamInfoTotalAmountText = com.dratavan.xchat_android_library.utils.NumberFormatUtils.format(teamInfoTotalAmount);
        // read @string/text_team_manager_count
        managerText = tvManagerCount.getResources().getString(R.string.text_team_manager_count, teamInfoManagerCount);
        // read TeamMemberInfo.getTeamMemberRoleName(teamInfo.role)
        roleTextNameRole = com.dratavan.xchat_android_core.team.bean.TeamMemberInfo.getTeamMemberRoleName(teamInfoRole);
        // read @string/text_team_mute_member_count
        muteCountTextNameTeamInfoDisabledCount = tvMuteMemberCount.getResources().getString(R.string.text_team_mute_member_count, teamInfoDisabledCount);
        // read @string/text_team_member_count
        memberCountTextNameTeamInfoMemberCount = tvTeamMemberCount.getResources().getString(R.string.text_team_member_count, teamInfoMemberCount);
        // read teamInfo.verify ? @string/text_team_join_auth_on : @string/text_team_join_auth_off
        joinAuthText = ((teamInfoVerify) ? (tvTeamJoinAuth.getResources().getString(R.string.text_team_join_auth_on)) : (tvTeamJoinAuth.getResources().getString(R.string.text_team_join_auth_off)));


        // formatted total amount followed by the family's money name
        teamNameValueTextNameTeamInfoTotalAmount = ((teamInfoTotalAmountText) + (moneyName));
    }
    // Runs for bit 0x2 or 0x4; each listed view gets the same listener, and passing null clears
    // them.
    if ((dirtyFlags & 0x6L) != 0) {

        this.btnAction.setOnClickListener(clickListener);
        this.rlTeamOfficePosition.setOnClickListener(clickListener);
        this.rlTeamAuthentication.setOnClickListener(clickListener);
        this.rlTeamIcon.setOnClickListener(clickListener);
        this.rlTeamName.setOnClickListener(clickListener);
        this.rlTeamMuteMember.setOnClickListener(clickListener);
        this.rlTeamJoinAuth.setOnClickListener(clickListener);
        this.rlTeamGroupStatistics.setOnClickListener(clickListener);
        this.rlTeamDivider.setOnClickListener(clickListener);
        this.rlTeamSettingsOne.setOnClickListener(clickListener);
        this.switchMessageNotify.setOnClickListener(clickListener);
        this.switchTeamVerify.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        // Avatar and switch state go through the project's ViewAdapter helpers, while all text
        // goes through TextViewBindingAdapter.setText.
        com.dratavan.erban.bindadapter.ViewAdapter.setAvatarUrl(this.ivTeamAvatar, teamInfoIcon);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTeamNameValue, teamInfoName);
        // managerText was built from the text_team_manager_count resource with the count as its
        // format argument. For example, a count of 3 fills that placeholder with 3.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvManagerCount, managerText);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMuteMemberCount, muteCountTextNameTeamInfoDisabledCount);
        // Shows NumberFormatUtils.format of totalAmount with the family money name appended
        // directly after it, with no separator.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalAmount, teamNameValueTextNameTeamInfoTotalAmount);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRoleName, roleTextNameRole);
        // Switch states follow promt and verify directly; verify also chooses between the
        // join-auth on and off strings shown in tvTeamJoinAuth.
        com.dratavan.erban.bindadapter.ViewAdapter.setIsOn(this.switchMessageNotify, teamInfoPromt);
        com.dratavan.erban.bindadapter.ViewAdapter.setIsOn(this.switchTeamVerify, teamInfoVerify);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTeamJoinAuth, joinAuthText);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTeamMemberCount, memberCountTextNameTeamInfoMemberCount);
    }
  }
  /**
   * Starts with all bits set; the constructor's invalidateAll overwrites it with 0x4 before any
   * pass runs.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      0x1L: teamInfo
      0x2L: clickListener
      0x4L: rebind all
      0x8L: teamInfo.verify is false
      0x10L: teamInfo.verify is true
    flag mapping end*/
}
