/*
 * Gives typed access to the item_reward_second layout. Inflating and binding form one path:
 * inflate builds the tree and calls bind, which resolves four children by id and otherwise throws
 * with the missing id's name. The root doubles as the container field, so the layout root has to
 * be a LinearLayout.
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

public final class ItemRewardSecondBinding implements ViewBinding {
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

  private ItemRewardSecondBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivReward,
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
  public static ItemRewardSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params; if attachToParent is true, parent must be
    // non-null, because addView is called on it next.
    View root = inflater.inflate(R.layout.item_reward_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardSecondBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_reward;
      ImageView ivReward = rootView.findViewById(id);
      if (ivReward == null) {
        break missingId;
      }

      // Taking the root as container needs no id, so only the cast can fail here, and it throws
      // ClassCastException rather than the missing-view exception.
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

      return new ItemRewardSecondBinding((LinearLayout) rootView, ivReward, container,
          rlContainer28Day, stvShape, tvReward);
    }
    // Only a break lands here, and by then id names the view whose lookup returned null, e.g.
    // rl_container_28_day.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
