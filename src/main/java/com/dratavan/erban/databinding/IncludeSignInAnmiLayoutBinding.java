/*
 * Holds typed references to the ConstraintLayout root of include_sign_in_anmi_layout and eight
 * views found inside it: two image views, a linear layout and five text views. Callers reach an
 * instance through inflate, which creates the view and delegates to bind, or through bind on a
 * view they already hold. bind checks the children one by one and returns a holder only when none
 * is missing. content and the private root field refer to the same view.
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

public final class IncludeSignInAnmiLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivRewardBg;

  @NonNull
  public final ImageView ivRewardContent;

  @NonNull
  public final LinearLayout llPrizeAndNum;

  @NonNull
  public final TextView tvDetailPrizeName;

  @NonNull
  public final TextView tvDetailPrizeNumber;

  @NonNull
  public final TextView tvDetailShare;

  @NonNull
  public final TextView tvDetailTips;

  @NonNull
  public final TextView tvLabelNumber;

  /**
   * Private constructor reached only from bind after all eight lookups have returned non-null
   * views, so no field is ever null.
   */
  private IncludeSignInAnmiLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ImageView ivRewardBg,
      @NonNull ImageView ivRewardContent, @NonNull LinearLayout llPrizeAndNum,
      @NonNull TextView tvDetailPrizeName, @NonNull TextView tvDetailPrizeNumber,
      @NonNull TextView tvDetailShare, @NonNull TextView tvDetailTips,
      @NonNull TextView tvLabelNumber) {
    this.rootView = rootView;
    this.content = content;
    this.ivRewardBg = ivRewardBg;
    this.ivRewardContent = ivRewardContent;
    this.llPrizeAndNum = llPrizeAndNum;
    this.tvDetailPrizeName = tvDetailPrizeName;
    this.tvDetailPrizeNumber = tvDetailPrizeNumber;
    this.tvDetailShare = tvDetailShare;
    this.tvDetailTips = tvDetailTips;
    this.tvLabelNumber = tvLabelNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSignInAnmiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the returned root has no parent and no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSignInAnmiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and performs the add below only on request. parent may be null
    // only when attachToParent is false.
    View root = inflater.inflate(R.layout.include_sign_in_anmi_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child still throws even though the view was
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static IncludeSignInAnmiLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block that each failed lookup leaves early. id always holds the id of the lookup
    // just attempted, so after a break it names the missing view.
    missingId: {
      // The root itself serves as content without a lookup. A root of another type fails here with
      // a ClassCastException.
      ConstraintLayout content = (ConstraintLayout) rootView;

      // The lookups run in this fixed order, from iv_reward_bg to tv_label_number. If
      // tv_detail_share and tv_detail_tips were both absent, only tv_detail_share would be
      // reported.
      id = R.id.iv_reward_bg;
      ImageView ivRewardBg = rootView.findViewById(id);
      if (ivRewardBg == null) {
        break missingId;
      }

      id = R.id.iv_reward_content;
      ImageView ivRewardContent = rootView.findViewById(id);
      if (ivRewardContent == null) {
        break missingId;
      }

      id = R.id.ll_prize_and_num;
      LinearLayout llPrizeAndNum = rootView.findViewById(id);
      if (llPrizeAndNum == null) {
        break missingId;
      }

      id = R.id.tv_detail_prize_name;
      TextView tvDetailPrizeName = rootView.findViewById(id);
      if (tvDetailPrizeName == null) {
        break missingId;
      }

      id = R.id.tv_detail_prize_number;
      TextView tvDetailPrizeNumber = rootView.findViewById(id);
      if (tvDetailPrizeNumber == null) {
        break missingId;
      }

      id = R.id.tv_detail_share;
      TextView tvDetailShare = rootView.findViewById(id);
      if (tvDetailShare == null) {
        break missingId;
      }

      id = R.id.tv_detail_tips;
      TextView tvDetailTips = rootView.findViewById(id);
      if (tvDetailTips == null) {
        break missingId;
      }

      id = R.id.tv_label_number;
      TextView tvLabelNumber = rootView.findViewById(id);
      if (tvLabelNumber == null) {
        break missingId;
      }

      // All lookups succeeded; the second cast repeats the first on the same root view.
      return new IncludeSignInAnmiLayoutBinding((ConstraintLayout) rootView, content, ivRewardBg,
          ivRewardContent, llPrizeAndNum, tvDetailPrizeName, tvDetailPrizeNumber, tvDetailShare,
          tvDetailTips, tvLabelNumber);
    }
    // getResourceName converts the numeric id into a readable resource name. That name is appended
    // to the fixed message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
