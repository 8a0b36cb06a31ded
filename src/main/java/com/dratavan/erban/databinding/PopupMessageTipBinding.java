/*
 * Binds R.layout.popup_message_tip, a LinearLayout root holding a LinearLayout cl_content, a
 * CircleImageView iv_avatar and TextViews tv_content and tv_nickname. inflate creates the tree and
 * calls bind, which finds the four children by id in that order and throws naming the first absent
 * one. The rootContainer field is the root itself, so rootContainer and getRoot return the same
 * object.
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

public final class PopupMessageTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clContent;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNickname;

  private PopupMessageTipBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clContent,
      @NonNull CircleImageView ivAvatar, @NonNull LinearLayout rootContainer,
      @NonNull TextView tvContent, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivAvatar = ivAvatar;
    this.rootContainer = rootContainer;
    this.tvContent = tvContent;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMessageTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMessageTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the layout root; parent only supplies layout params.
    View root = inflater.inflate(R.layout.popup_message_tip, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMessageTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run cl_content, iv_avatar, tv_content, tv_nickname, so if iv_avatar and tv_nickname
    // are both missing only iv_avatar is reported.
    missingId: {
      id = R.id.cl_content;
      LinearLayout clContent = (LinearLayout) rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // A view with this id that is not a CircleImageView throws ClassCastException instead of the
      // missing-view exception.
      CircleImageView ivAvatar = (CircleImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      // No lookup is made for rootContainer: the root is cast directly, so id still holds
      // iv_avatar at this point and a root that is not a LinearLayout throws ClassCastException.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = (TextView) rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      // rootView and rootContainer passed here are the same LinearLayout.
      return new PopupMessageTipBinding((LinearLayout) rootView, clContent, ivAvatar, rootContainer,
          tvContent, tvNickname);
    }
    // Turns the id kept at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
