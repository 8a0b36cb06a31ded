/*
 * Gives typed access to the views of the activity_defend_team_joined layout. Fifteen views come
 * from the subclass through the protected constructor, already located there. Six more are looked
 * up by id on the root inside the same constructor. All are public final and fixed once
 * construction ends. The static inflate builds the layout and returns it as this type.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;

/**
 * Subclasses must call the protected constructor with a root that already contains the views,
 * since six fields are looked up on that root during construction.
 */
public abstract class ActivityDefendTeamJoinedBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clMeInfo;

  @NonNull
  public final android.widget.FrameLayout flRule;

  @NonNull
  public final com.dratavan.erban.common.widget.CircleImageView ivAvatar;

  @NonNull
  public final android.widget.ImageView ivAvatarBg;

  @NonNull
  public final android.widget.ImageView ivBadge;

  @NonNull
  public final com.dratavan.erban.common.widget.CircleImageView ivDefendUserAvatar;

  @NonNull
  public final android.widget.LinearLayout llTask;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.dratavan.erban.base.TitleBar titleBar;

  @NonNull
  public final com.coorchice.library.SuperTextView tvDecreased;

  @NonNull
  public final android.widget.TextView tvDefendExp;

  @NonNull
  public final android.widget.TextView tvLevel;

  @NonNull
  public final android.widget.TextView tvNickname;

  @NonNull
  public final android.widget.TextView tvPbText;

  /** Found by id (R.id.iv_defend_badge): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.widget.ImageView ivDefendBadge;

  /** Found by id (R.id.iv_my_avatar): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.widget.ImageView ivMyAvatar;

  /** Found by id (R.id.iv_owner_avatar): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.widget.ImageView ivOwnerAvatar;

  /** Found by id (R.id.iv_owner_avatar_bottom): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.widget.ImageView ivOwnerAvatarBottom;

  /** Found by id (R.id.layout_root): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.view.View layoutRoot;

  /** Found by id (R.id.tv_owner_nick): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.widget.TextView tvOwnerNick;

  protected ActivityDefendTeamJoinedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clMeInfo,
      android.widget.FrameLayout flRule,
      com.dratavan.erban.common.widget.CircleImageView ivAvatar,
      android.widget.ImageView ivAvatarBg,
      android.widget.ImageView ivBadge,
      com.dratavan.erban.common.widget.CircleImageView ivDefendUserAvatar,
      android.widget.LinearLayout llTask,
      android.widget.ProgressBar progressBar,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.dratavan.erban.base.TitleBar titleBar,
      com.coorchice.library.SuperTextView tvDecreased,
      android.widget.TextView tvDefendExp,
      android.widget.TextView tvLevel,
      android.widget.TextView tvNickname,
      android.widget.TextView tvPbText) {
    // The superclass runs first, then the fifteen passed views are stored, then the six lookups
    // run. All of these finish before construction returns, because every field is final.
    super(_bindingComponent, _root, _localFieldCount);
    this.clMeInfo = clMeInfo;
    this.flRule = flRule;
    this.ivAvatar = ivAvatar;
    this.ivAvatarBg = ivAvatarBg;
    this.ivBadge = ivBadge;
    this.ivDefendUserAvatar = ivDefendUserAvatar;
    this.llTask = llTask;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tvDecreased = tvDecreased;
    this.tvDefendExp = tvDefendExp;
    this.tvLevel = tvLevel;
    this.tvNickname = tvNickname;
    this.tvPbText = tvPbText;
    // findViewById searches _root and its descendants and returns null when no view has the id, so
    // each of these six is null if the inflated layout lacks that id. The field types are inferred
    // from the generic return, so a found view of another type throws ClassCastException here.
    this.ivDefendBadge = _root.findViewById(R.id.iv_defend_badge);
    this.ivMyAvatar = _root.findViewById(R.id.iv_my_avatar);
    this.ivOwnerAvatar = _root.findViewById(R.id.iv_owner_avatar);
    this.ivOwnerAvatarBottom = _root.findViewById(R.id.iv_owner_avatar_bottom);
    // layoutRoot is typed View, so any view with R.id.layout_root is accepted without a cast
    // failing.
    this.layoutRoot = _root.findViewById(R.id.layout_root);
    this.tvOwnerNick = _root.findViewById(R.id.tv_owner_nick);
  }

  @NonNull
  public static ActivityDefendTeamJoinedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, using the default component, so the caller places
    // the returned root.
    return ViewDataBinding.<ActivityDefendTeamJoinedBinding>inflateInternal(inflater, R.layout.activity_defend_team_joined, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
