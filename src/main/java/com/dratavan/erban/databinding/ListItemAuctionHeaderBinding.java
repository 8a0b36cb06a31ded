/*
 * Binds the list_item_auction_header layout, a LinearLayout holding one header image. The inflate
 * overloads build the tree and pass it to bind. bind finds that image by id and throws, naming the
 * id, if the image is not there.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class ListItemAuctionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView auctionListHeader;

  private ListItemAuctionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView auctionListHeader) {
    this.rootView = rootView;
    this.auctionListHeader = auctionListHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAuctionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAuctionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding only on request means true for attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_auction_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAuctionHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // The labeled block lets the one lookup skip the return on failure and fall through to the
    // error path, with id left set to R.id.auction_list_header.
    missingId: {
      id = R.id.auction_list_header;
      ImageView auctionListHeader = rootView.findViewById(id);
      if (auctionListHeader == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the child lookup succeeds, so a missing child
      // is reported before a root of the wrong type.
      return new ListItemAuctionHeaderBinding((LinearLayout) rootView, auctionListHeader);
    }
    // getResourceName converts the id kept above into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
