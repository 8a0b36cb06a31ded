/*
 * Holds typed references to the views of the activity_give_gold_to_user layout: a LinearLayout
 * root with a gold-amount EditText, an avatar ImageView, a TitleBar and five TextViews. Both
 * inflate overloads end in bind. bind walks the eight required ids in declaration order and stops
 * at the first one it cannot find. When all eight are found, it passes the views to the private
 * constructor in the same order as the public fields.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xuanyi.accompany.R;
import com.dratavan.erban.base.TitleBar;

public final class ActivityGiveGoldToUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editGold;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSure;

  private ActivityGiveGoldToUserBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editGold, @NonNull ImageView ivAvatar, @NonNull TitleBar titleBar,
      @NonNull TextView tvCoin, @NonNull TextView tvDesc, @NonNull TextView tvId,
      @NonNull TextView tvNickname, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.editGold = editGold;
    this.ivAvatar = ivAvatar;
    this.titleBar = titleBar;
    this.tvCoin = tvCoin;
    this.tvDesc = tvDesc;
    this.tvId = tvId;
    this.tvNickname = tvNickname;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiveGoldToUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate: the root receives no container layout params and is left for the caller
    // to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiveGoldToUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned View the layout root. When
    // attachToParent is true, parent must not be null, because addView is called on it directly.
    View root = inflater.inflate(com.dratavan.erban.R.layout.activity_give_gold_to_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiveGoldToUserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error below.
    int id;
    missingId: {
      // The lookup order fixes which view is reported when several are missing. Only the first gap
      // in this sequence appears in the exception.
      id = R.id.editGold;
      EditText editGold = rootView.findViewById(id);
      if (editGold == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      // title_bar comes from com.dratavan.erban.R, while every other id in this method comes from
      // the imported R class.
      id = com.dratavan.erban.R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = rootView.findViewById(id);
      if (tvCoin == null) {
        break missingId;
      }

      // This id is named tv_desc in the layout, unlike the camel-case ids around it. The field is
      // still called tvDesc.
      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast requires the root to be a
      // LinearLayout, or a ClassCastException is thrown.
      return new ActivityGiveGoldToUserBinding((LinearLayout) rootView, editGold, ivAvatar,
          titleBar, tvCoin, tvDesc, tvId, tvNickname, tvSure);
    }
    // Example: if editGold, ivAvatar and titleBar are found but tvCoin is not, id holds
    // R.id.tvCoin here, and the message ends with a name of the form package:id/tvCoin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
