/*
 * View-binding holder for the out-bonus lucky-money dialog, exposing the avatar, close image, root
 * container and two text views for other operation and user name. inflate builds the layout,
 * optionally attaches it and calls bind, which checks four ids in turn and reuses the root as the
 * content container.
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

public final class DialogLuckyMoneyOutBonusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final ImageView closeButton;

  /**
   * Same object as the root view; it is never looked up by id.
   */
  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final TextView otherOperationText;

  @NonNull
  public final TextView userNameText;

  private DialogLuckyMoneyOutBonusBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView avatarImage, @NonNull ImageView closeButton,
      @NonNull RelativeLayout contentContainer, @NonNull TextView otherOperationText,
      @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.closeButton = closeButton;
    this.contentContainer = contentContainer;
    this.otherOperationText = otherOperationText;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckyMoneyOutBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLuckyMoneyOutBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater call always passes attach false; the root is added to the parent only on the
    // next step, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_lucky_money_out_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLuckyMoneyOutBonusBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup exits the block by break with id naming the missing view. The code after the
    // block turns it into a NullPointerException carrying the resource name, for example
    // tv_user_name if only that view is absent.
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

      // The cast happens between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException before the text views are checked.
      RelativeLayout contentContainer = (RelativeLayout) rootView;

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

      return new DialogLuckyMoneyOutBonusBinding((RelativeLayout) rootView, avatarImage, closeButton,
          contentContainer, otherOperationText, userNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
