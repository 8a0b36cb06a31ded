/*
 * Binds the layout_dy_nick_detail layout, a ConstraintLayout with a nick label, an age label
 * inside a gender-age row, gender, charm-level and wealth-level images, and an included
 * official-mask layout. bind finds each view by ID in a fixed order and throws naming the first
 * absent one. The included layout is not exposed as a raw view but is wrapped in its own
 * LayoutOfficialMaskBinding, so callers reach its children through inOfficialMask.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class LayoutDyNickDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the binding of the included layout, made by passing the view found under
   * in_official_mask to LayoutOfficialMaskBinding.bind.
   */
  @NonNull
  public final LayoutOfficialMaskBinding inOfficialMask;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivUserCharmLevel;

  @NonNull
  public final ImageView ivUserWealthLevel;

  @NonNull
  public final LinearLayout llGenderAge;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvNick;

  private LayoutDyNickDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutOfficialMaskBinding inOfficialMask, @NonNull ImageView ivGender,
      @NonNull ImageView ivUserCharmLevel, @NonNull ImageView ivUserWealthLevel,
      @NonNull LinearLayout llGenderAge, @NonNull TextView tvAge, @NonNull TextView tvNick) {
    this.rootView = rootView;
    this.inOfficialMask = inOfficialMask;
    this.ivGender = ivGender;
    this.ivUserCharmLevel = ivUserCharmLevel;
    this.ivUserWealthLevel = ivUserWealthLevel;
    this.llGenderAge = llGenderAge;
    this.tvAge = tvAge;
    this.tvNick = tvNick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDyNickDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDyNickDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dy_nick_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDyNickDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.in_official_mask;
      // Fetched as a plain View because it is only handed to the nested bind and is not stored
      // itself.
      View inOfficialMask = rootView.findViewById(id);
      if (inOfficialMask == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any failure it raises for the
      // included layout comes before iv_gender or any later view is checked.
      LayoutOfficialMaskBinding binding_inOfficialMask = LayoutOfficialMaskBinding.bind(inOfficialMask);

      id = R.id.iv_gender;
      ImageView ivGender = (ImageView) rootView.findViewById(id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_user_charm_level;
      ImageView ivUserCharmLevel = (ImageView) rootView.findViewById(id);
      if (ivUserCharmLevel == null) {
        break missingId;
      }

      id = R.id.iv_user_wealth_level;
      ImageView ivUserWealthLevel = (ImageView) rootView.findViewById(id);
      if (ivUserWealthLevel == null) {
        break missingId;
      }

      id = R.id.ll_gender_age;
      LinearLayout llGenderAge = (LinearLayout) rootView.findViewById(id);
      if (llGenderAge == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = (TextView) rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      // tv_nick is checked last; id then holds its ID, so a missing tv_nick is what the exception
      // reports.
      id = R.id.tv_nick;
      TextView tvNick = (TextView) rootView.findViewById(id);
      if (tvNick == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all seven lookups have succeeded.
      return new LayoutDyNickDetailBinding((ConstraintLayout) rootView, binding_inOfficialMask,
          ivGender, ivUserCharmLevel, ivUserWealthLevel, llGenderAge, tvAge, tvNick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
