/*
 * Holds direct references to the act_friend_list layout's LinearLayout root, a FrameLayout
 * container and the title bar. The inflate overloads build the view tree and hand its root to
 * bind. bind finds both children by id in order and throws a NullPointerException naming the first
 * one missing.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;

public final class ActFriendListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flFriendList;

  @NonNull
  public final TitleBar titleBar;

  private ActFriendListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flFriendList,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.flFriendList = flFriendList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself; the parent, if given, only
    // lends layout params before the optional addView.
    View root = inflater.inflate(R.layout.act_friend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFriendListBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order decides which id is reported when both views are absent: fl_friend_list is
      // checked before title_bar.
      id = R.id.fl_friend_list;
      FrameLayout flFriendList = rootView.findViewById(id);
      if (flFriendList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, otherwise this cast throws
      // ClassCastException.
      return new ActFriendListBinding((LinearLayout) rootView, flFriendList, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
