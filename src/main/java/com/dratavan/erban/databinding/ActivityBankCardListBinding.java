/*
 * Gives typed access to the views of the bank card list screen. The inflate overloads build the
 * view tree from activity_bank_card_list and pass its root to bind. bind looks up six child views
 * by id and keeps them in final fields. bind can also be called on a root that is already
 * inflated, as long as that root is a ConstraintLayout holding all six ids. getRoot hands back the
 * same root that bind received.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;

public final class ActivityBankCardListBinding implements ViewBinding {

  /**
   * The top view of the layout, kept private and exposed only through getRoot so callers can add
   * it to a window or parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddBankCard;

  @NonNull
  public final ImageView ivAddBankCardArrow;

  @NonNull
  public final RecyclerView rvBankCardList;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAddBankCard;

  @NonNull
  public final View viewAddBankCard;

  private ActivityBankCardListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAddBankCard, @NonNull ImageView ivAddBankCardArrow,
      @NonNull RecyclerView rvBankCardList, @NonNull TitleBar titleBar,
      @NonNull TextView tvAddBankCard, @NonNull View viewAddBankCard) {
    this.rootView = rootView;
    this.ivAddBankCard = ivAddBankCard;
    this.ivAddBankCardArrow = ivAddBankCardArrow;
    this.rvBankCardList = rvBankCardList;
    this.titleBar = titleBar;
    this.tvAddBankCard = tvAddBankCard;
    this.viewAddBankCard = viewAddBankCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout parameters and attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_bank_card_list, parent, false);
    // With attachToParent true the parent must not be null, or addView throws
    // NullPointerException; the one-argument overload always passes null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankCardListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The checks run in field order, so when several views are absent only the first one checked
    // is reported, for example iv_add_bank_card ahead of rv_bank_card_list.
    missingId: {
      id = R.id.iv_add_bank_card;
      ImageView ivAddBankCard = rootView.findViewById(id);
      if (ivAddBankCard == null) {
        break missingId;
      }

      id = R.id.iv_add_bank_card_arrow;
      ImageView ivAddBankCardArrow = rootView.findViewById(id);
      if (ivAddBankCardArrow == null) {
        break missingId;
      }

      id = R.id.rv_bank_card_list;
      RecyclerView rvBankCardList = rootView.findViewById(id);
      if (rvBankCardList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_add_bank_card;
      TextView tvAddBankCard = rootView.findViewById(id);
      if (tvAddBankCard == null) {
        break missingId;
      }

      id = R.id.view_add_bank_card;
      View viewAddBankCard = rootView.findViewById(id);
      if (viewAddBankCard == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; each lookup
      // above searches the root and all its descendants.
      return new ActivityBankCardListBinding((ConstraintLayout) rootView, ivAddBankCard,
          ivAddBankCardArrow, rvBankCardList, titleBar, tvAddBankCard, viewAddBankCard);
    }
    // getResourceName turns the int id into its full resource name, ending in id/rv_bank_card_list
    // when the list is absent, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
