/*
 * Binds the list_item_chatrrom_msg layout, a FrameLayout holding one FixRoomTitleTextView. The
 * inflate overloads build the tree and pass it to bind. bind finds that text view by id and
 * throws, naming the id, if it is missing.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.widget.FixRoomTitleTextView;

public final class ListItemChatrromMsgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FixRoomTitleTextView content;

  private ListItemChatrromMsgBinding(@NonNull FrameLayout rootView,
      @NonNull FixRoomTitleTextView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemChatrromMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChatrromMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is added to parent only when attachToParent is true, so that case needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_item_chatrrom_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChatrromMsgBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      // The content field is filled from the tv_content id, so renaming either the field or the id
      // in the layout must keep this lookup matching.
      id = R.id.tv_content;
      // The lookup's result type is FixRoomTitleTextView, so a view with this id of another type
      // throws ClassCastException here.
      FixRoomTitleTextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ListItemChatrromMsgBinding((FrameLayout) rootView, content);
    }
    // id still holds R.id.tv_content, the only lookup, which getResourceName turns into its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
