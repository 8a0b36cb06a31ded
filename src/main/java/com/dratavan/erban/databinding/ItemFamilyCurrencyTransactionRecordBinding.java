/*
 * Binds a transaction-record row: a circular avatar and four text views on a LinearLayout root.
 * inflate creates the tree and delegates to bind. bind looks up five children in a fixed order,
 * one of them through the library module's R class, and returns the binding only when every lookup
 * succeeds. Otherwise it throws a NullPointerException that names the first id not found.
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
import com.dratavan.erban.common.widget.CircleImageView;

public final class ItemFamilyCurrencyTransactionRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView data;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView from;

  @NonNull
  public final TextView time;

  private ItemFamilyCurrencyTransactionRecordBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatar, @NonNull TextView data, @NonNull TextView desc,
      @NonNull TextView from, @NonNull TextView time) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.data = data;
    this.desc = desc;
    this.from = from;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyCurrencyTransactionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyCurrencyTransactionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_family_currency_transaction_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyCurrencyTransactionRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field names differ from the ids: avatar is bound from civ_img, and data from tv_data.
      id = R.id.civ_img;
      CircleImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView data = rootView.findViewById(id);
      if (data == null) {
        break missingId;
      }

      // This id comes from the library module's R class.
      id = com.xuanyi.accompany.R.id.tv_desc;
      // This lookup behaves like the others: a null result ends binding at once, and the message
      // names this id.
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      // The from field is bound from tv_from, and time from tv_time, in the order they are
      // checked.
      id = R.id.tv_from;
      TextView from = rootView.findViewById(id);
      if (from == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // Four of these arguments are TextView, so swapping any two of them would still compile but
      // would bind the wrong views. Keep the order aligned with the constructor.
      return new ItemFamilyCurrencyTransactionRecordBinding((LinearLayout) rootView, avatar, data,
          desc, from, time);
    }
    // The id's resource name is resolved only on the failure path, so a successful bind does no
    // name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
