/*
 * Wraps the empty-state row of the room consume list, whose root is a single TextView. The holder
 * exposes only getRoot. inflate creates the view and bind casts it, with no child lookups.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class ListItemRoomConsumeListEmptyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ListItemRoomConsumeListEmptyBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRoomConsumeListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRoomConsumeListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The explicit addView attaches the view, and it
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_room_consume_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRoomConsumeListEmptyBinding bind(@NonNull View rootView) {
    // A null root fails here with an exception named "rootView", before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The whole row is the text view, so a root of any other type fails this cast with
    // ClassCastException.
    return new ListItemRoomConsumeListEmptyBinding((TextView) rootView);
  }
}
