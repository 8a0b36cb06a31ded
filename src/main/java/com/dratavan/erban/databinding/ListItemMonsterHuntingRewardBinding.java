/*
 * Gives typed, non-null references to the image, name and value views of the
 * list_item_monster_hunting_reward layout, whose root is a RelativeLayout. inflate builds the tree
 * and passes it to bind. bind resolves the three children by id in order and throws on the first
 * one missing.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class ListItemMonsterHuntingRewardBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so another root type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final TextView tvRewardName;

  @NonNull
  public final TextView tvRewardValue;

  private ListItemMonsterHuntingRewardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivReward, @NonNull TextView tvRewardName,
      @NonNull TextView tvRewardValue) {
    this.rootView = rootView;
    this.ivReward = ivReward;
    this.tvRewardName = tvRewardName;
    this.tvRewardValue = tvRewardValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMonsterHuntingRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root stays detached without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMonsterHuntingRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the layout params because attachToRoot is false. addView
    // attaches the root when asked.
    View root = inflater.inflate(R.layout.list_item_monster_hunting_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMonsterHuntingRewardBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Each lookup sets id first. If iv_reward exists but tv_reward_name does not, the break
      // leaves id at R.id.tv_reward_name.
      id = R.id.iv_reward;
      ImageView ivReward = rootView.findViewById(id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.tv_reward_name;
      TextView tvRewardName = rootView.findViewById(id);
      if (tvRewardName == null) {
        break missingId;
      }

      id = R.id.tv_reward_value;
      TextView tvRewardValue = rootView.findViewById(id);
      if (tvRewardValue == null) {
        break missingId;
      }

      // Reached only after all three lookups return views, so every field of the new holder is
      // non-null.
      return new ListItemMonsterHuntingRewardBinding((RelativeLayout) rootView, ivReward,
          tvRewardName, tvRewardValue);
    }
    // Only a break reaches this point. The failing id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
