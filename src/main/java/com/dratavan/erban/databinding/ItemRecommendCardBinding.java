/*
 * Holds typed references to the views of the recommend card item, so callers can reach them
 * without repeated lookups. A caller either inflates the layout, which hands the new root to bind,
 * or calls bind on a view that already exists. bind finds each child by ID in a fixed order and
 * builds the binding only after every lookup succeeds. The root is a ShapeConstrainLayout, and
 * getRoot and the shapeLayout field return that same object.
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
import com.dratavan.xchat_android_library.widget.ShapeConstrainLayout;

public final class ItemRecommendCardBinding implements ViewBinding {
  @NonNull
  private final ShapeConstrainLayout rootView;

  @NonNull
  public final ImageView ivCardStatus;

  @NonNull
  public final LinearLayout llValidDayContainer;

  /**
   * This is the same instance as rootView, not a child lookup, because bind fills it by casting
   * the root; styling shapeLayout therefore styles the view that getRoot returns.
   */
  @NonNull
  public final ShapeConstrainLayout shapeLayout;

  @NonNull
  public final SuperTextView stvCardOp;

  @NonNull
  public final TextView tvCardCount;

  @NonNull
  public final TextView tvCardValidDays;

  @NonNull
  public final TextView tvCardValidTime;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final SuperTextView viewWhiteLine;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field stays non-null
   * for the life of the binding.
   */
  private ItemRecommendCardBinding(@NonNull ShapeConstrainLayout rootView,
      @NonNull ImageView ivCardStatus, @NonNull LinearLayout llValidDayContainer,
      @NonNull ShapeConstrainLayout shapeLayout, @NonNull SuperTextView stvCardOp,
      @NonNull TextView tvCardCount, @NonNull TextView tvCardValidDays,
      @NonNull TextView tvCardValidTime, @NonNull TextView tvTimeTitle,
      @NonNull SuperTextView viewWhiteLine) {
    this.rootView = rootView;
    this.ivCardStatus = ivCardStatus;
    this.llValidDayContainer = llValidDayContainer;
    this.shapeLayout = shapeLayout;
    this.stvCardOp = stvCardOp;
    this.tvCardCount = tvCardCount;
    this.tvCardValidDays = tvCardValidDays;
    this.tvCardValidTime = tvCardValidTime;
    this.tvTimeTitle = tvTimeTitle;
    this.viewWhiteLine = viewWhiteLine;
  }

  @Override
  @NonNull
  public ShapeConstrainLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater builds layout params from the
    // parent without adding the view. Attaching happens separately below, which means bind always
    // receives the inflated item root and not the parent.
    View root = inflater.inflate(R.layout.item_recommend_card, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendCardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left at the first failed lookup, and id still holds that lookup's ID
    // for the code after the block. For example, if ll_valid_day_container is absent, the break at
    // its check leaves id equal to R.id.ll_valid_day_container, and the exception names that view.
    missingId: {
      id = R.id.iv_card_status;
      ImageView ivCardStatus = (ImageView) rootView.findViewById(id);
      if (ivCardStatus == null) {
        break missingId;
      }

      id = R.id.ll_valid_day_container;
      LinearLayout llValidDayContainer = (LinearLayout) rootView.findViewById(id);
      if (llValidDayContainer == null) {
        break missingId;
      }

      // The root itself fills shapeLayout. A root of any other class fails here with
      // ClassCastException, before the remaining children are looked up.
      ShapeConstrainLayout shapeLayout = (ShapeConstrainLayout) rootView;

      id = R.id.stv_card_op;
      SuperTextView stvCardOp = (SuperTextView) rootView.findViewById(id);
      if (stvCardOp == null) {
        break missingId;
      }

      id = R.id.tv_card_count;
      TextView tvCardCount = (TextView) rootView.findViewById(id);
      if (tvCardCount == null) {
        break missingId;
      }

      id = R.id.tv_card_valid_days;
      TextView tvCardValidDays = (TextView) rootView.findViewById(id);
      if (tvCardValidDays == null) {
        break missingId;
      }

      id = R.id.tv_card_valid_time;
      TextView tvCardValidTime = (TextView) rootView.findViewById(id);
      if (tvCardValidTime == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = (TextView) rootView.findViewById(id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.view_white_line;
      SuperTextView viewWhiteLine = (SuperTextView) rootView.findViewById(id);
      if (viewWhiteLine == null) {
        break missingId;
      }

      return new ItemRecommendCardBinding((ShapeConstrainLayout) rootView, ivCardStatus,
          llValidDayContainer, shapeLayout, stvCardOp, tvCardCount, tvCardValidDays, tvCardValidTime,
          tvTimeTitle, viewWhiteLine);
    }
    // This is reached only through a break, so id is always the ID whose lookup returned null,
    // turned here into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
