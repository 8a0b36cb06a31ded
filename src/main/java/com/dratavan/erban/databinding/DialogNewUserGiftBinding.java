/*
 * Inflates the new-user gift dialog and looks up its close button, gift image and gift name text.
 * It stops with an exception if any of them is absent. Both inflate forms lead into bind, which
 * checks the ids in turn and wraps them with the root LinearLayout. getRoot returns that root for
 * the caller to show.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

/**
 * View binding for dialog_new_user_gift: its root and the views its screen uses, found by id.
 */
public final class DialogNewUserGiftBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView closeButton;

  @NonNull
  public final android.widget.ImageView ivGift;

  @NonNull
  public final android.widget.TextView giftNameText;

  private DialogNewUserGiftBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView closeButton, @NonNull android.widget.ImageView ivGift, @NonNull android.widget.TextView giftNameText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.ivGift = ivGift;
    this.giftNameText = giftNameText;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the returned root is free for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the root can be bound, then attaches by addView afterwards.
    // This needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_new_user_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserGiftBinding bind(@NonNull View rootView) {
    // Each lookup that finds nothing throws NullPointerException with the resource name. A layout
    // that lacks one of the views therefore fails here at bind time rather than at first use.
    android.widget.ImageView closeButton = rootView.findViewById(R.id.close_button);
    if (closeButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.close_button));
    }
    android.widget.ImageView ivGift = rootView.findViewById(R.id.iv_gift);
    if (ivGift == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_gift));
    }
    android.widget.TextView giftNameText = rootView.findViewById(R.id.gift_name_text);
    if (giftNameText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.gift_name_text));
    }
    // The root view must itself be a LinearLayout, or this cast throws ClassCastException.
    return new DialogNewUserGiftBinding((android.widget.LinearLayout) rootView, closeButton, ivGift, giftNameText);
  }
}
