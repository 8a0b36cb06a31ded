/*
 * Holds direct references to the avatar image, its close icon and the user name label in the
 * floating_live_mini_view layout, whose root must be a RelativeLayout. Both inflate overloads
 * build the view tree and pass it to bind. bind looks up each child by id and either returns a
 * binding or throws an exception naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;

public final class FloatingLiveMiniViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatarCloseImage;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TextView userName;

  private FloatingLiveMiniViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView avatarCloseImage, @NonNull CircleImageView avatarImage,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.avatarCloseImage = avatarCloseImage;
    this.avatarImage = avatarImage;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingLiveMiniViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingLiveMiniViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only so the new root can take layout params that suit it.
    // Attaching is done by hand just below, so calling with attachToParent true and a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.floating_live_mini_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingLiveMiniViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up. Breaking out of the labelled block therefore leaves
    // it on the first missing view, which the message below reports.
    missingId: {
      id = R.id.avatar_close_image;
      ImageView avatarCloseImage = rootView.findViewById(id);
      if (avatarCloseImage == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      CircleImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if bind
      // was given a root that is not a RelativeLayout.
      return new FloatingLiveMiniViewBinding((RelativeLayout) rootView, avatarCloseImage,
          avatarImage, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
