/*
 * Holds typed references to the views of the item_reward_fourth layout. The inflate overloads
 * create the view tree and delegate to bind, which checks four child ids in order before building
 * the holder. It has the same child set as the other reward item holders in this package, and, as
 * in those, container and getRoot() return the same LinearLayout.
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

public final class ItemRewardFourthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout rlContainer28Day;

  @NonNull
  public final SuperTextView stvShape;

  @NonNull
  public final TextView tvReward;

  private ItemRewardFourthBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivReward,
      @NonNull LinearLayout container, @NonNull RelativeLayout rlContainer28Day,
      @NonNull SuperTextView stvShape, @NonNull TextView tvReward) {
    this.rootView = rootView;
    this.ivReward = ivReward;
    this.container = container;
    this.rlContainer28Day = rlContainer28Day;
    this.stvShape = stvShape;
    this.tvReward = tvReward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardFourthBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's layout params come only from what
    // the inflater does without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardFourthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; the manual addView below does the
    // attaching, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_reward_fourth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardFourthBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_reward;
      ImageView ivReward = rootView.findViewById(id);
      if (ivReward == null) {
        break missingId;
      }

      // container is the root reused under another name, not a separate child; a root of any type
      // other than LinearLayout fails this cast before the remaining lookups run.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.rl_container_28_day;
      RelativeLayout rlContainer28Day = rootView.findViewById(id);
      if (rlContainer28Day == null) {
        break missingId;
      }

      id = R.id.stv_shape;
      SuperTextView stvShape = rootView.findViewById(id);
      if (stvShape == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = rootView.findViewById(id);
      if (tvReward == null) {
        break missingId;
      }

      return new ItemRewardFourthBinding((LinearLayout) rootView, ivReward, container,
          rlContainer28Day, stvShape, tvReward);
    }
    // The break leaves id at the lookup that returned null, so the message names that id, for
    // example one ending in id/stv_shape.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
