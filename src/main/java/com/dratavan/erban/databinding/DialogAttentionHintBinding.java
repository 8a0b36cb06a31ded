/*
 * Exposes the four views of the dialog_attention_hint layout under a LinearLayout root: an avatar
 * image, a close image, an attention text and a nickname text. Callers either inflate the layout
 * through an inflate overload or wrap an existing tree with bind. Both paths end in bind, which
 * checks every id before building the holder and throws naming the first one that is absent.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class DialogAttentionHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvNickname;

  private DialogAttentionHintBinding(@NonNull LinearLayout root, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivClose, @NonNull TextView tvAttention, @NonNull TextView tvNickname) {
    this.root = root;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.tvAttention = tvAttention;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogAttentionHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the returned root is not in any hierarchy until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAttentionHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params without attaching it.
    // attachToParent decides separately whether to add it.
    View root = inflater.inflate(R.layout.dialog_attention_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAttentionHintBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run avatar, close, attention, nickname. A break leaves id on the first failure, so
    // if both iv_close and tv_nickname are absent the message names iv_close.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      TextView tvAttention = rootView.findViewById(id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; any other root class throws ClassCastException here
      // instead of the missing-id error.
      return new DialogAttentionHintBinding((LinearLayout) rootView, ivAvatar, ivClose,
          tvAttention, tvNickname);
    }
    // Turns the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
