/*
 * Declares the data-binding class for item_add_team_member: final references to eleven views plus
 * a bindable FamilyMemberInfo that drives their contents. A concrete subclass fills these fields
 * and applies the data. inflate goes through ViewDataBinding.inflateInternal, which creates the
 * views and returns the binding instance for this layout. The cast back to this type depends on
 * that instance being a subclass.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.family.bean.FamilyMemberInfo;

public abstract class ItemAddTeamMemberBinding extends ViewDataBinding {
  @NonNull
  public final View diver;

  @NonNull
  public final FrameLayout flMemberAddLayout;

  @NonNull
  public final HeadImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivNobleLevel;

  @NonNull
  public final AppCompatImageView ivUserAvatarFrame;

  @NonNull
  public final AppCompatImageView ivUserOfficePosition;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final AppCompatImageView nobleHeadWear;

  @NonNull
  public final TextView tvErbanId;

  @NonNull
  public final TextView tvMemberAdd;

  @NonNull
  public final TextView tvNickname;

  /**
   * Current member record for the row. It is written by the subclass setter and read when bindings
   * execute; null leaves the views with default values.
   */
  @Bindable
  protected FamilyMemberInfo mFamilyMemberInfo;

  /**
   * The three leading arguments go straight to ViewDataBinding. _localFieldCount is the number of
   * observable fields the binding watches.
   */
  protected ItemAddTeamMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View diver, FrameLayout flMemberAddLayout, HeadImageView ivAvatar,
      AppCompatImageView ivNobleLevel, AppCompatImageView ivUserAvatarFrame,
      AppCompatImageView ivUserOfficePosition, LinearLayout llRoot, AppCompatImageView nobleHeadWear,
      TextView tvErbanId, TextView tvMemberAdd, TextView tvNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.diver = diver;
    this.flMemberAddLayout = flMemberAddLayout;
    this.ivAvatar = ivAvatar;
    this.ivNobleLevel = ivNobleLevel;
    this.ivUserAvatarFrame = ivUserAvatarFrame;
    this.ivUserOfficePosition = ivUserOfficePosition;
    this.llRoot = llRoot;
    this.nobleHeadWear = nobleHeadWear;
    this.tvErbanId = tvErbanId;
    this.tvMemberAdd = tvMemberAdd;
    this.tvNickname = tvNickname;
  }

  @NonNull
  public static ItemAddTeamMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent, so the binding adapters come from whatever component
    // is registered globally.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAddTeamMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Passes a null parent and false for attach, so the inflated row has no parent when returned.
    return (ItemAddTeamMemberBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_add_team_member, null, false, _bindingComponent);
  }
}
