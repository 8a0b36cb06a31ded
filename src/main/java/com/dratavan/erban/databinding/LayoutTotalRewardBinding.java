/*
 * Wraps the layout_total_reward view tree so callers get typed handles to its four reward item
 * sub-bindings and its RewardProgressView. Either inflate overload builds the tree and passes it
 * to bind, or a caller with an existing tree calls bind directly. bind looks up each child by id,
 * in a fixed order, inside a labelled block; the first lookup that returns null leaves the block
 * and raises an exception naming that id. The root is held privately and exposed through getRoot,
 * while the child handles are public final fields set once in the private constructor.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.radish.signin.view.RewardProgressView;

/**
 * Instances exist only through bind, so every field is non-null once an object is returned.
 */
public final class LayoutTotalRewardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Sub-binding built by ItemRewardFirstBinding.bind on the view found under il_first; the other
   * three item fields follow the same pattern with their own ids.
   */
  @NonNull
  public final ItemRewardFirstBinding firstItem;

  @NonNull
  public final ItemRewardFourthBinding fourthItem;

  @NonNull
  public final ItemRewardSecondBinding secondItem;

  @NonNull
  public final ItemRewardThirdBinding thirdItem;

  @NonNull
  public final RewardProgressView rewardProgressView;

  private LayoutTotalRewardBinding(@NonNull FrameLayout rootView,
      @NonNull ItemRewardFirstBinding firstItem, @NonNull ItemRewardFourthBinding fourthItem,
      @NonNull ItemRewardSecondBinding secondItem, @NonNull ItemRewardThirdBinding thirdItem,
      @NonNull RewardProgressView rewardProgressView) {
    this.rootView = rootView;
    this.firstItem = firstItem;
    this.fourthItem = fourthItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.rewardProgressView = rewardProgressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTotalRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTotalRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the inflater never attaches the view itself; the parent is
    // still passed so the root's layout params are built from it.
    View root = inflater.inflate(R.layout.layout_total_reward, parent, false);
    // Attaching here requires a non-null parent: with attachToParent true and parent null, the
    // addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTotalRewardBinding bind(@NonNull View rootView) {
    // Declared outside the block so the code after it can still read the id of whichever lookup
    // failed.
    int id;
    // Leaving this block with break is the only way to reach the exception below; full success
    // returns from inside it.
    missingId: {
      id = R.id.il_first;
      View firstItem = rootView.findViewById(id);
      if (firstItem == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so a missing view inside the first item fails
      // before il_fourth is checked.
      ItemRewardFirstBinding binding_firstItem = ItemRewardFirstBinding.bind(firstItem);

      // Lookups run first, fourth, second, third, then the progress view, and the error reports
      // only the first missing one in that order.
      id = R.id.il_fourth;
      View fourthItem = rootView.findViewById(id);
      if (fourthItem == null) {
        break missingId;
      }
      ItemRewardFourthBinding binding_fourthItem = ItemRewardFourthBinding.bind(fourthItem);

      id = R.id.il_second;
      View secondItem = rootView.findViewById(id);
      if (secondItem == null) {
        break missingId;
      }
      ItemRewardSecondBinding binding_secondItem = ItemRewardSecondBinding.bind(secondItem);

      id = R.id.il_third;
      View thirdItem = rootView.findViewById(id);
      if (thirdItem == null) {
        break missingId;
      }
      ItemRewardThirdBinding binding_thirdItem = ItemRewardThirdBinding.bind(thirdItem);

      id = R.id.reward_progress_view;
      RewardProgressView rewardProgressView = rootView.findViewById(id);
      if (rewardProgressView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a FrameLayout.
      return new LayoutTotalRewardBinding((FrameLayout) rootView, binding_firstItem,
          binding_fourthItem, binding_secondItem, binding_thirdItem, rewardProgressView);
    }
    // getResourceName gives the full package:type/entry form, so a missing il_fourth yields the
    // message "Missing required view with ID: com.dratavan.erban:id/il_fourth".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
