/*
 * Binds the prize item layout: inflate inflates it straight into the given parent and binds the
 * parent itself, so getRoot returns that parent and not a new view. bind finds the icon and name
 * views or throws, naming the first id it could not find.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class TreasureFairyItemHomeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivPrizeIcon;

  @NonNull
  public final TextView tvPrizeName;

  private TreasureFairyItemHomeBinding(@NonNull View rootView, @NonNull ImageView ivPrizeIcon, @NonNull TextView tvPrizeName) {
    this.rootView = rootView;
    this.ivPrizeIcon = ivPrizeIcon;
    this.tvPrizeName = tvPrizeName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TreasureFairyItemHomeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so a null parent is rejected here before
    // anything is inflated into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this overload attaches the inflated views to it, which is why the
    // parent is what gets bound.
    inflater.inflate(R.layout.treasure_fairy_item_home, parent);
    return bind(parent);
  }

  @NonNull
  public static TreasureFairyItemHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_prize_icon;
      ImageView ivPrizeIcon = rootView.findViewById(id);
      if (ivPrizeIcon == null) {
        break missingId;
      }

      id = R.id.tv_prize_name;
      TextView tvPrizeName = rootView.findViewById(id);
      if (tvPrizeName == null) {
        break missingId;
      }

      return new TreasureFairyItemHomeBinding(rootView, ivPrizeIcon, tvPrizeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
