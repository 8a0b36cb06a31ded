/*
 * Builds typed references to the views of the item_reward_first layout. Both inflate overloads
 * build the view tree and pass its root to bind, and bind can also be called on a view that is
 * already inflated. bind looks up each required child by id and either builds the holder or
 * throws, naming the first id it could not find. The root must be a LinearLayout, and the
 * container field holds that same root object.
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

public final class ItemRewardFirstBinding implements ViewBinding {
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

  private ItemRewardFirstBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivReward,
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
  public static ItemRewardFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gives the root no layout params from a container and attaches
    // it to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens in the next step, so a caller passing attachToParent true must also pass a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_reward_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardFirstBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_reward;
      ImageView ivReward = rootView.findViewById(id);
      if (ivReward == null) {
        break missingId;
      }

      // No lookup is done here: container is the root itself, so this cast throws
      // ClassCastException when the layout root is not a LinearLayout.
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

      return new ItemRewardFirstBinding((LinearLayout) rootView, ivReward, container,
          rlContainer28Day, stvShape, tvReward);
    }
    // This is reached only through a break, with id still holding the failed lookup; a missing
    // tv_reward, for example, gives a name of the form package:id/tv_reward.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
