/*
 * Binds the item_decoration_common layout, whose root is a ConstraintLayout, to seven child views.
 * These are a picture with a background view behind it and text views for name, price, limit, buy
 * and send. inflate creates the tree and always ends in bind. bind resolves each view by id and
 * either returns a binding holding all of them or throws with the first id it could not find. Once
 * built, the object only hands out these views and keeps no other state.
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

public final class ItemDecorationCommonBinding implements ViewBinding {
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
   * Looked up as a plain View with no cast, so any view type under view_pic_bg satisfies bind.
   */
  @NonNull
  public final View picBackground;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView sendText;

  private ItemDecorationCommonBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buyText,
      @NonNull TextView limitText, @NonNull TextView nameText, @NonNull ImageView picture,
      @NonNull View picBackground, @NonNull TextView priceText, @NonNull TextView sendText) {
    this.rootView = rootView;
    this.buyText = buyText;
    this.limitText = limitText;
    this.nameText = nameText;
    this.picture = picture;
    this.picBackground = picBackground;
    this.priceText = priceText;
    this.sendText = sendText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDecorationCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates detached, leaving the caller to add getRoot() to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDecorationCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root. Attaching is left to the
    // step below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_decoration_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDecorationCommonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups follow id order, from iv_pic to view_pic_bg, not field order. With several views
    // missing, the one reported is the earliest in this sequence.
    missingId: {
      id = R.id.iv_pic;
      ImageView picture = (ImageView) rootView.findViewById(id);
      if (picture == null) {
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

      // The locals are passed in constructor order, which differs from lookup order. Swapping two
      // of the TextViews would still compile but would put the wrong view in a field.
      return new ItemDecorationCommonBinding((ConstraintLayout) rootView, buyText, limitText,
          nameText, picture, picBackground, priceText, sendText);
    }
    // Reached only through a break, so id still holds the missing view's id when it is turned into
    // a resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
