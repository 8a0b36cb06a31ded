/*
 * Gives typed access to the treasure_fairy_fragment_exchange_debris layout, which holds an avatar
 * ImageView, two TextViews and a RecyclerView under a ConstraintLayout root. Construction is
 * private, so every instance comes from bind, either directly or through inflate. bind returns
 * only when all four views are found and throws otherwise, so callers never see a partly filled
 * binding.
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

public final class TreasureFairyFragmentExchangeDebrisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvChipNum;

  @NonNull
  public final TextView tvNick;

  private TreasureFairyFragmentExchangeDebrisBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar, @NonNull RecyclerView recyclerView, @NonNull TextView tvChipNum, @NonNull TextView tvNick) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.recyclerView = recyclerView;
    this.tvChipNum = tvChipNum;
    this.tvNick = tvNick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TreasureFairyFragmentExchangeDebrisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreasureFairyFragmentExchangeDebrisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards gives the same attached result as letting the
    // inflater attach. It also keeps the returned view as this layout's root rather than parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.treasure_fairy_fragment_exchange_debris, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreasureFairyFragmentExchangeDebrisBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in the order ivAvatar, recyclerView, tvChipNum, tvNick. A missing
    // tv_chip_num, for example, stops at the third lookup and leaves id at R.id.tv_chip_num for
    // the message below.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_chip_num;
      TextView tvChipNum = rootView.findViewById(id);
      if (tvChipNum == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = rootView.findViewById(id);
      if (tvNick == null) {
        break missingId;
      }

      return new TreasureFairyFragmentExchangeDebrisBinding((ConstraintLayout) rootView, ivAvatar, recyclerView, tvChipNum, tvNick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
