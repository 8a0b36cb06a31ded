/*
 * View-binding holder for the lucky-money draw dialog layout, exposing an avatar image, close
 * image, amount row, root container and four text views for amount, coin name, other operation and
 * user name. inflate creates the tree, attaches it on request and hands it to bind. bind resolves
 * seven children by id and reuses the root as the container. The result is a fixed set of
 * references; nothing here sets text, images or listeners.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class DialogLuckyMoneyDrawBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout amountLayout;

  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView coinNameText;

  @NonNull
  public final TextView otherOperationText;

  @NonNull
  public final TextView userNameText;

  private DialogLuckyMoneyDrawBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView avatarImage, @NonNull ImageView closeButton,
      @NonNull LinearLayout amountLayout, @NonNull RelativeLayout rootContainer,
      @NonNull TextView amountText, @NonNull TextView coinNameText,
      @NonNull TextView otherOperationText, @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.closeButton = closeButton;
    this.amountLayout = amountLayout;
    this.rootContainer = rootContainer;
    this.amountText = amountText;
    this.coinNameText = coinNameText;
    this.otherOperationText = otherOperationText;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckyMoneyDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLuckyMoneyDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root separately keeps a single path through bind
    // for both attached and detached roots.
    View root = inflater.inflate(R.layout.dialog_lucky_money_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLuckyMoneyDrawBinding bind(@NonNull View rootView) {
    int id;
    // The id variable tracks the lookup in progress, so a miss at any step breaks out and the
    // exception reports exactly that id. A successful bind means all seven ids are present under
    // the root.
    missingId: {
      id = R.id.iv_avatar;
      AppCompatImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ll_amount;
      LinearLayout amountLayout = rootView.findViewById(id);
      if (amountLayout == null) {
        break missingId;
      }

      // Taken from the root by cast, not by id, so it is the same RelativeLayout that getRoot
      // returns and is not checked for null. A root of any other type throws ClassCastException
      // here, before the remaining text lookups run.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.tv_amount;
      TextView amountText = rootView.findViewById(id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.tv_coin_name;
      TextView coinNameText = rootView.findViewById(id);
      if (coinNameText == null) {
        break missingId;
      }

      id = R.id.tv_other_operation;
      TextView otherOperationText = rootView.findViewById(id);
      if (otherOperationText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userNameText = rootView.findViewById(id);
      if (userNameText == null) {
        break missingId;
      }

      return new DialogLuckyMoneyDrawBinding((RelativeLayout) rootView, avatarImage, closeButton,
          amountLayout, rootContainer, amountText, coinNameText, otherOperationText, userNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
