/*
 * View-binding holder for the out-date lucky-money dialog, exposing the avatar, close image, root
 * container, a message text and the user-name text. inflate builds the layout, attaches it only
 * when asked and calls bind, which resolves four children by id and takes the container from the
 * root itself.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class DialogLuckyMoneyOutDateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final ImageView closeButton;

  /**
   * Refers to the root view itself, obtained by cast in bind rather than by id lookup.
   */
  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final TextView msgText;

  @NonNull
  public final TextView userNameText;

  private DialogLuckyMoneyOutDateBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView avatarImage, @NonNull ImageView closeButton,
      @NonNull RelativeLayout contentContainer, @NonNull TextView msgText,
      @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.closeButton = closeButton;
    this.contentContainer = contentContainer;
    this.msgText = msgText;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckyMoneyOutDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLuckyMoneyOutDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_lucky_money_out_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLuckyMoneyOutDateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order avatar, close, message, user name. The first null breaks out with
    // id still set to that view's id, so the thrown message names only the first missing view even
    // if later ones are absent too.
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

      // A root of another type fails here with ClassCastException, before the message and
      // user-name lookups run.
      RelativeLayout contentContainer = (RelativeLayout) rootView;

      id = R.id.tv_msg;
      TextView msgText = rootView.findViewById(id);
      if (msgText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userNameText = rootView.findViewById(id);
      if (userNameText == null) {
        break missingId;
      }

      return new DialogLuckyMoneyOutDateBinding((RelativeLayout) rootView, avatarImage, closeButton,
          contentContainer, msgText, userNameText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
