/*
 * Wraps the item_reward_notice layout in a holder with seven required child views. inflate creates
 * the tree and hands its root to bind. bind runs the lookups in a fixed order and throws at the
 * first one that returns null, so later missing ids go unreported until the first one is present.
 * Unlike the other reward holders, no field here aliases the root; every field except rootView
 * comes from an id lookup, and the root must still be a LinearLayout.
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
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.RectRoundImageView;
import com.dratavan.erban.ui.widget.RedPointView;

public final class ItemRewardNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIsReceived;

  @NonNull
  public final RectRoundImageView rivRewardImg;

  @NonNull
  public final RedPointView rpvRewardNumber;

  @NonNull
  public final SuperTextView stvRewardBlackCover;

  @NonNull
  public final TextView tvReplenishStatus;

  @NonNull
  public final TextView tvRewardDescription;

  @NonNull
  public final View viewRewardColorBg;

  private ItemRewardNoticeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIsReceived,
      @NonNull RectRoundImageView rivRewardImg, @NonNull RedPointView rpvRewardNumber,
      @NonNull SuperTextView stvRewardBlackCover, @NonNull TextView tvReplenishStatus,
      @NonNull TextView tvRewardDescription, @NonNull View viewRewardColorBg) {
    this.rootView = rootView;
    this.ivIsReceived = ivIsReceived;
    this.rivRewardImg = rivRewardImg;
    this.rpvRewardNumber = rpvRewardNumber;
    this.stvRewardBlackCover = stvRewardBlackCover;
    this.tvReplenishStatus = tvReplenishStatus;
    this.tvRewardDescription = tvRewardDescription;
    this.viewRewardColorBg = viewRewardColorBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload attaches nothing and passes no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params that suit that container.
    // Attaching is done separately below, so attachToParent true with a null parent would fail at
    // addView.
    View root = inflater.inflate(R.layout.item_reward_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardNoticeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      // The checks follow field order, so if both iv_is_received and tv_reward_description are
      // missing, only iv_is_received appears in the exception.
      id = R.id.iv_is_received;
      ImageView ivIsReceived = rootView.findViewById(id);
      if (ivIsReceived == null) {
        break missingId;
      }

      id = R.id.riv_reward_img;
      RectRoundImageView rivRewardImg = rootView.findViewById(id);
      if (rivRewardImg == null) {
        break missingId;
      }

      id = R.id.rpv_reward_number;
      RedPointView rpvRewardNumber = rootView.findViewById(id);
      if (rpvRewardNumber == null) {
        break missingId;
      }

      id = R.id.stv_reward_black_cover;
      SuperTextView stvRewardBlackCover = rootView.findViewById(id);
      if (stvRewardBlackCover == null) {
        break missingId;
      }

      id = R.id.tv_replenish_status;
      TextView tvReplenishStatus = rootView.findViewById(id);
      if (tvReplenishStatus == null) {
        break missingId;
      }

      id = R.id.tv_reward_description;
      TextView tvRewardDescription = rootView.findViewById(id);
      if (tvRewardDescription == null) {
        break missingId;
      }

      id = R.id.view_reward_color_bg;
      // The declared type is plain View, so any view type carrying this id passes the lookup.
      View viewRewardColorBg = rootView.findViewById(id);
      if (viewRewardColorBg == null) {
        break missingId;
      }

      // The root is cast only here, after all seven lookups succeed; a non-LinearLayout root with
      // every child present still fails with ClassCastException.
      return new ItemRewardNoticeBinding((LinearLayout) rootView, ivIsReceived, rivRewardImg,
          rpvRewardNumber, stvRewardBlackCover, tvReplenishStatus, tvRewardDescription,
          viewRewardColorBg);
    }
    // id holds the lookup that broke out, which getResourceName turns into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
