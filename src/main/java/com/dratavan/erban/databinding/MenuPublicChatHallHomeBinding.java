/*
 * Wraps the inflated menu_public_chat_hall_home layout, a LinearLayout root with three text views
 * bound as tvFaceWall, tvHelp and tvRelatedToMe. Both inflate overloads end in bind, which
 * resolves the three IDs in that order and throws a NullPointerException naming the first missing
 * one, so no binding is built with a null field.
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

public final class MenuPublicChatHallHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFaceWall;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvRelatedToMe;

  private MenuPublicChatHallHomeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFaceWall, @NonNull TextView tvHelp, @NonNull TextView tvRelatedToMe) {
    this.rootView = rootView;
    this.tvFaceWall = tvFaceWall;
    this.tvHelp = tvHelp;
    this.tvRelatedToMe = tvRelatedToMe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuPublicChatHallHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPublicChatHallHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take the parent's layout params;
    // attaching happens below only on request and then requires a non-null parent.
    View root = inflater.inflate(R.layout.menu_public_chat_hall_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPublicChatHallHomeBinding bind(@NonNull View rootView) {
    // Keeps the ID of each lookup so a missing required view can be named in the exception.
    int id;
    // Example: if tv_help is absent, tv_face_wall resolves, the second check breaks with id set to
    // tv_help, and tv_related_to_me is never looked up.
    missingId: {
      id = R.id.tv_face_wall;
      TextView tvFaceWall = rootView.findViewById(id);
      if (tvFaceWall == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = rootView.findViewById(id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_related_to_me;
      TextView tvRelatedToMe = rootView.findViewById(id);
      if (tvRelatedToMe == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; another root type throws ClassCastException.
      return new MenuPublicChatHallHomeBinding((LinearLayout) rootView, tvFaceWall, tvHelp,
          tvRelatedToMe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
