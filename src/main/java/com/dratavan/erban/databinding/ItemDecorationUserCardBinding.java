/*
 * Binds the item_decoration_user_card layout: a ConstraintLayout root holding a picture, its
 * background view, and name, price, limit, buy and send text views. It also holds a wear-mask
 * image taken from iv_user_card_wear_mask. inflate produces the tree and passes it to bind. bind
 * either finds all eight children and returns them in public final fields or throws naming the
 * first id that was absent. The fields match the common decoration item except for the extra
 * wearMask view.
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
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class ItemDecorationUserCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buyText;

  @NonNull
  public final TextView limitText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView picture;

  /**
   * Found without a cast, so view_pic_bg may be any kind of View.
   */
  @NonNull
  public final View picBackground;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView sendText;

  @NonNull
  public final ImageView wearMask;

  /**
   * Private, so a binding with the wear mask missing cannot be built: bind checks it before
   * calling here.
   */
  private ItemDecorationUserCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buyText, @NonNull TextView limitText, @NonNull TextView nameText,
      @NonNull ImageView picture, @NonNull View picBackground, @NonNull TextView priceText,
      @NonNull TextView sendText, @NonNull ImageView wearMask) {
    this.rootView = rootView;
    this.buyText = buyText;
    this.limitText = limitText;
    this.nameText = nameText;
    this.picture = picture;
    this.picBackground = picBackground;
    this.priceText = priceText;
    this.sendText = sendText;
    this.wearMask = wearMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDecorationUserCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDecorationUserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Actual attaching happens below, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_decoration_user_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDecorationUserCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Eight lookups run in a fixed order, starting with the picture and wear mask and ending with
    // view_pic_bg. When several ids are absent, only the first in this order is reported. A view
    // of the wrong type raises ClassCastException at its cast instead.
    missingId: {
      id = R.id.iv_pic;
      ImageView picture = (ImageView) rootView.findViewById(id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.iv_user_card_wear_mask;
      ImageView wearMask = (ImageView) rootView.findViewById(id);
      if (wearMask == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView buyText = (TextView) rootView.findViewById(id);
      if (buyText == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView limitText = (TextView) rootView.findViewById(id);
      if (limitText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = (TextView) rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView sendText = (TextView) rootView.findViewById(id);
      if (sendText == null) {
        break missingId;
      }

      id = R.id.view_pic_bg;
      View picBackground = rootView.findViewById(id);
      if (picBackground == null) {
        break missingId;
      }

      // The locals are passed in constructor order, so wearMask comes last although it was found
      // second.
      return new ItemDecorationUserCardBinding((ConstraintLayout) rootView, buyText, limitText,
          nameText, picture, picBackground, priceText, sendText, wearMask);
    }
    // The message carries the resource name of id, which is the view whose lookup broke out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
