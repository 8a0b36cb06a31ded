/*
 * Binds the list_item_auction_list layout, a LinearLayout row with a rank image and text, a
 * circular avatar, a coin text, a nickname and a number layout. The inflate overloads build the
 * tree and pass it to bind, which looks up the six children in order. The first missing child
 * stops the lookups and raises an exception naming its id.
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

import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;

public final class ListItemAuctionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView auctionNumberImage;

  @NonNull
  public final TextView auctionNumberText;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView coinText;

  @NonNull
  public final TextView nick;

  @NonNull
  public final RelativeLayout numberLayout;

  private ListItemAuctionListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView auctionNumberImage, @NonNull TextView auctionNumberText,
      @NonNull CircleImageView avatar, @NonNull TextView coinText, @NonNull TextView nick,
      @NonNull RelativeLayout numberLayout) {
    this.rootView = rootView;
    this.auctionNumberImage = auctionNumberImage;
    this.auctionNumberText = auctionNumberText;
    this.avatar = avatar;
    this.coinText = coinText;
    this.nick = nick;
    this.numberLayout = numberLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAuctionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAuctionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and added to parent only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_auction_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAuctionListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups stop at the first miss, so if both avatar and nick were absent only R.id.avatar is
    // reported, since it is checked first.
    missingId: {
      id = R.id.auction_number_image;
      ImageView auctionNumberImage = rootView.findViewById(id);
      if (auctionNumberImage == null) {
        break missingId;
      }

      id = R.id.auction_number_text;
      TextView auctionNumberText = rootView.findViewById(id);
      if (auctionNumberText == null) {
        break missingId;
      }

      id = R.id.avatar;
      // findViewById infers its type from the assignment, so a view with this id that is not a
      // CircleImageView throws ClassCastException here rather than going to the error path.
      CircleImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.coin_text;
      TextView coinText = rootView.findViewById(id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.nick;
      TextView nick = rootView.findViewById(id);
      if (nick == null) {
        break missingId;
      }

      id = R.id.number_layout;
      RelativeLayout numberLayout = rootView.findViewById(id);
      if (numberLayout == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the root cast requires the layout's root
      // to be a LinearLayout.
      return new ListItemAuctionListBinding((LinearLayout) rootView, auctionNumberImage,
          auctionNumberText, avatar, coinText, nick, numberLayout);
    }
    // id still holds the lookup that failed, and getResourceName makes it readable for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
