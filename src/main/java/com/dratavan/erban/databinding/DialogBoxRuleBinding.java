/*
 * Wraps the inflated rule dialog and keeps typed references to its root, a more icon, two tip
 * icons, a list, a lucky icon and a background view. Both inflate overloads build the view tree
 * and hand its root to bind. bind looks the six children up by id in a fixed order and returns a
 * new instance, or throws naming the first one it could not find.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class DialogBoxRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Same object as rootLayout; bind passes the root view for both.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView moreIcon;

  @NonNull
  public final AppCompatImageView tipIcon1;

  @NonNull
  public final AppCompatImageView tipIcon2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView luckyIcon;

  @NonNull
  public final View backgroundView;

  private DialogBoxRuleBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView moreIcon,
      @NonNull AppCompatImageView tipIcon1, @NonNull AppCompatImageView tipIcon2,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatImageView luckyIcon,
      @NonNull View backgroundView) {
    this.rootLayout = rootLayout;
    this.container = container;
    this.moreIcon = moreIcon;
    this.tipIcon1 = tipIcon1;
    this.tipIcon2 = tipIcon2;
    this.recyclerView = recyclerView;
    this.luckyIcon = luckyIcon;
    this.backgroundView = backgroundView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogBoxRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root, not the parent, which is what bind
    // expects; the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_box_rule, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxRuleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run iv_more, iv_tip1, iv_tip2, recycler_view, tv_lucky, view_bg and stop at the
    // first null, so with iv_tip2 and view_bg both absent only iv_tip2 is reported.
    missingId: {
      // Throws ClassCastException if the root is not a ConstraintLayout, before any lookup runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_more;
      AppCompatImageView moreIcon = rootView.findViewById(R.id.iv_more);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.iv_tip1;
      AppCompatImageView tipIcon1 = rootView.findViewById(R.id.iv_tip1);
      if (tipIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_tip2;
      AppCompatImageView tipIcon2 = rootView.findViewById(R.id.iv_tip2);
      if (tipIcon2 == null) {
        break missingId;
      }

      id = com.xuanyi.accompany.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(com.xuanyi.accompany.R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_lucky;
      // The view under tv_lucky is assigned to an AppCompatImageView, so it must be one or the
      // assignment throws ClassCastException.
      AppCompatImageView luckyIcon = rootView.findViewById(R.id.tv_lucky);
      if (luckyIcon == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(R.id.view_bg);
      if (viewBg == null) {
        break missingId;
      }

      return new DialogBoxRuleBinding((ConstraintLayout) rootView, container, moreIcon, tipIcon1,
          tipIcon2, recyclerView, luckyIcon, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
