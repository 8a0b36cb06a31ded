/*
 * Binds treasure_fairy_fragment_my_fairy, a ConstraintLayout root holding five MyFairyItemView
 * slots, to the fields fairyItem1 through fairyItem5. inflate creates the tree and delegates to
 * bind. bind looks up fairy_item1 to fairy_item5 in that order and builds the binding only when
 * all five exist. The slots are separate fields with no array or list, so code that treats them as
 * a sequence must name each one.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.treasurefairy.view.MyFairyItemView;

public final class TreasureFairyFragmentMyFairyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * MyFairyItemView is the app's own view class, and this binding only stores the found instance
   * and calls nothing on it.
   */
  @NonNull
  public final MyFairyItemView fairyItem1;

  @NonNull
  public final MyFairyItemView fairyItem2;

  @NonNull
  public final MyFairyItemView fairyItem3;

  @NonNull
  public final MyFairyItemView fairyItem4;

  @NonNull
  public final MyFairyItemView fairyItem5;

  private TreasureFairyFragmentMyFairyBinding(@NonNull ConstraintLayout rootView, @NonNull MyFairyItemView fairyItem1, @NonNull MyFairyItemView fairyItem2, @NonNull MyFairyItemView fairyItem3, @NonNull MyFairyItemView fairyItem4, @NonNull MyFairyItemView fairyItem5) {
    this.rootView = rootView;
    this.fairyItem1 = fairyItem1;
    this.fairyItem2 = fairyItem2;
    this.fairyItem3 = fairyItem3;
    this.fairyItem4 = fairyItem4;
    this.fairyItem5 = fairyItem5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TreasureFairyFragmentMyFairyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreasureFairyFragmentMyFairyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates unattached so the returned root is this ConstraintLayout. When attachToParent
    // is true the root is added to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.treasure_fairy_fragment_my_fairy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreasureFairyFragmentMyFairyBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. If fairy_item4 is missing, the first three are found, the
    // block is left at the fourth, and the message names fairy_item4.
    missingId: {
      id = R.id.fairy_item1;
      MyFairyItemView fairyItem1 = rootView.findViewById(id);
      if (fairyItem1 == null) {
        break missingId;
      }

      id = R.id.fairy_item2;
      MyFairyItemView fairyItem2 = rootView.findViewById(id);
      if (fairyItem2 == null) {
        break missingId;
      }

      id = R.id.fairy_item3;
      MyFairyItemView fairyItem3 = rootView.findViewById(id);
      if (fairyItem3 == null) {
        break missingId;
      }

      id = R.id.fairy_item4;
      MyFairyItemView fairyItem4 = rootView.findViewById(id);
      if (fairyItem4 == null) {
        break missingId;
      }

      id = R.id.fairy_item5;
      MyFairyItemView fairyItem5 = rootView.findViewById(id);
      if (fairyItem5 == null) {
        break missingId;
      }

      return new TreasureFairyFragmentMyFairyBinding((ConstraintLayout) rootView, fairyItem1, fairyItem2, fairyItem3, fairyItem4, fairyItem5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
