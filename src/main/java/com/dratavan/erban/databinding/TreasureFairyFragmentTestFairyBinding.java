/*
 * Binds treasure_fairy_fragment_test_fairy to eleven final fields: under a ConstraintLayout root
 * it holds nested layouts, image views, an AnimView, a RecyclerView and a hint TextView. inflate
 * creates the tree and hands it to bind. bind resolves each id in declaration order and calls the
 * private constructor only after all eleven are found.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.tencent.qgame.animplayer.AnimView;

public final class TreasureFairyFragmentTestFairyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Besides the root, two ConstraintLayouts are bound, cl and clFairyAnimLegend, each found by its
   * own id.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clFairyAnimLegend;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivAmFairy1;

  @NonNull
  public final ImageView ivAmFairy2;

  @NonNull
  public final ImageView ivAmFairy3;

  /**
   * This field is typed AnimView from the qgame animplayer library, not ImageView, so ImageView
   * methods are not available on it.
   */
  @NonNull
  public final AnimView ivFairyAnimEpic;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvHint;

  /**
   * The constructor is private and is only called from bind with eleven checked views. Argument
   * order must match the field order, because several arguments share a type and a swap would
   * still compile.
   */
  private TreasureFairyFragmentTestFairyBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl, @NonNull ConstraintLayout clFairyAnimLegend, @NonNull FrameLayout frameLayout, @NonNull ImageView ivAmFairy1, @NonNull ImageView ivAmFairy2, @NonNull ImageView ivAmFairy3, @NonNull AnimView ivFairyAnimEpic, @NonNull ImageView ivStart, @NonNull RelativeLayout rl, @NonNull RecyclerView rv, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.cl = cl;
    this.clFairyAnimLegend = clFairyAnimLegend;
    this.frameLayout = frameLayout;
    this.ivAmFairy1 = ivAmFairy1;
    this.ivAmFairy2 = ivAmFairy2;
    this.ivAmFairy3 = ivAmFairy3;
    this.ivFairyAnimEpic = ivFairyAnimEpic;
    this.ivStart = ivStart;
    this.rl = rl;
    this.rv = rv;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TreasureFairyFragmentTestFairyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreasureFairyFragmentTestFairyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and attaching is done afterwards so that bind receives
    // this layout's root rather than parent.
    View root = inflater.inflate(R.layout.treasure_fairy_fragment_test_fairy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreasureFairyFragmentTestFairyBinding bind(@NonNull View rootView) {
    int id;
    // The eleven lookups run in field order, and the first null leaves the block with id holding
    // that view's id. So if only tv_hint is missing, ten views are found first and the message
    // names tv_hint.
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = rootView.findViewById(id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.cl_fairy_anim_legend;
      ConstraintLayout clFairyAnimLegend = rootView.findViewById(id);
      if (clFairyAnimLegend == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_am_fairy1;
      ImageView ivAmFairy1 = rootView.findViewById(id);
      if (ivAmFairy1 == null) {
        break missingId;
      }

      id = R.id.iv_am_fairy2;
      ImageView ivAmFairy2 = rootView.findViewById(id);
      if (ivAmFairy2 == null) {
        break missingId;
      }

      id = R.id.iv_am_fairy3;
      ImageView ivAmFairy3 = rootView.findViewById(id);
      if (ivAmFairy3 == null) {
        break missingId;
      }

      id = R.id.iv_fairy_anim_epic;
      AnimView ivFairyAnimEpic = rootView.findViewById(id);
      if (ivFairyAnimEpic == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = rootView.findViewById(id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // The binding is constructed only once all lookups pass. The unchecked root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new TreasureFairyFragmentTestFairyBinding((ConstraintLayout) rootView, cl, clFairyAnimLegend, frameLayout, ivAmFairy1, ivAmFairy2, ivAmFairy3, ivFairyAnimEpic, ivStart, rl, rv, tvHint);
    }
    // getResourceName gives the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
