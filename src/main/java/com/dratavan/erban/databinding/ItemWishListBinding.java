/*
 * Wraps the item_wish_list layout: a LinearLayout root with a gift image and text views for name,
 * progress, rank, edit and delete. inflate creates the tree and passes it to bind. bind looks up
 * six children by id in a fixed order and throws a NullPointerException naming the first missing
 * id, so a returned binding always has every field set.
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

import com.dratavan.erban.R;

public final class ItemWishListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGift;

  /**
   * textLayout holds the same object as the root view, not a separate child; see bind.
   */
  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvRank;

  private ItemWishListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGift,
      @NonNull LinearLayout textLayout, @NonNull TextView tvDelete, @NonNull TextView tvEdit,
      @NonNull TextView tvGiftName, @NonNull TextView tvProgress, @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.textLayout = textLayout;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvGiftName = tvGiftName;
    this.tvProgress = tvProgress;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWishListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWishListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation and receives the view below when
    // attachToParent is true. A null parent in that case throws.
    View root = inflater.inflate(R.layout.item_wish_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWishListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // iv_gift is the first lookup, so a layout lacking it reports iv_gift even if other ids are
      // also absent.
      id = R.id.iv_gift;
      ImageView ivGift = rootView.findViewById(id);
      if (ivGift == null) {
        break missingId;
      }

      // textLayout comes from the root rather than from an id, so it needs no lookup and cannot
      // trigger the missing-view path. A root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout textLayout = (LinearLayout) rootView;

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = rootView.findViewById(id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      // rootView and textLayout are passed the same object, so getRoot and textLayout return one
      // view.
      return new ItemWishListBinding((LinearLayout) rootView, ivGift, textLayout, tvDelete, tvEdit,
          tvGiftName, tvProgress, tvRank);
    }
    // id holds the id whose lookup returned null, and it is turned into a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
