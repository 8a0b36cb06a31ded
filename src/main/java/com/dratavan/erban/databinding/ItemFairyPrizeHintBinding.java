/*
 * Binds the item_fairy_prize_hint layout: a LinearLayout root with two text views for a prize name
 * and a prize count. inflate builds the view tree and hands it to bind. bind resolves each child
 * by id in a fixed order, then either returns the binding or throws a NullPointerException that
 * names the first id it failed to find.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class ItemFairyPrizeHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView prizeName;

  @NonNull
  public final TextView prizeNum;

  private ItemFairyPrizeHintBinding(@NonNull LinearLayout rootView, @NonNull TextView prizeName,
      @NonNull TextView prizeNum) {
    this.rootView = rootView;
    this.prizeName = prizeName;
    this.prizeNum = prizeNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFairyPrizeHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFairyPrizeHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fairy_prize_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFairyPrizeHintBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below. At that moment id
    // still holds the value being looked up, so the message names exactly that view.
    missingId: {
      id = R.id.tv_prize_name;
      TextView prizeName = rootView.findViewById(id);
      if (prizeName == null) {
        break missingId;
      }

      id = R.id.tv_prize_num;
      TextView prizeNum = rootView.findViewById(id);
      if (prizeNum == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new ItemFairyPrizeHintBinding((LinearLayout) rootView, prizeName, prizeNum);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
