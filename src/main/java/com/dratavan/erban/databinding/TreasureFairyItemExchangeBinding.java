/*
 * Binds the fairy exchange item layout: either inflate overload inflates it and hands the root to
 * bind, which looks up the icon and the two text views by id and keeps them in final fields. A
 * binding exists only when every view was found; otherwise bind throws, naming the first missing
 * id.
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

public final class TreasureFairyItemExchangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFairyIcon;

  @NonNull
  public final TextView tvFairyName;

  @NonNull
  public final TextView tvFairyNum;

  private TreasureFairyItemExchangeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFairyIcon, @NonNull TextView tvFairyName, @NonNull TextView tvFairyNum) {
    this.rootView = rootView;
    this.ivFairyIcon = ivFairyIcon;
    this.tvFairyName = tvFairyName;
    this.tvFairyNum = tvFairyNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TreasureFairyItemExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreasureFairyItemExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // unattached; it is attached through addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.treasure_fairy_item_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreasureFairyItemExchangeBinding bind(@NonNull View rootView) {
    int id;
    // Each look-up stores its id before the null check, so breaking out of the block leaves id
    // holding the view that was missing.
    missingId: {
      id = R.id.iv_fairy_icon;
      ImageView ivFairyIcon = rootView.findViewById(id);
      if (ivFairyIcon == null) {
        break missingId;
      }

      id = R.id.tv_fairy_name;
      TextView tvFairyName = rootView.findViewById(id);
      if (tvFairyName == null) {
        break missingId;
      }

      id = R.id.tv_fairy_num;
      TextView tvFairyNum = rootView.findViewById(id);
      if (tvFairyNum == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws.
      return new TreasureFairyItemExchangeBinding((ConstraintLayout) rootView, ivFairyIcon, tvFairyName, tvFairyNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
