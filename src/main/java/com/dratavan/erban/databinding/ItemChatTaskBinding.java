/*
 * Gives typed access to the chat task item layout, a LinearLayout root with a description TextView
 * and a number TextView. inflate creates the tree and delegates to bind. bind resolves both views
 * in order and throws, naming the first id it cannot find.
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

public final class ItemChatTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTaskDescription;

  @NonNull
  public final TextView tvTaskNum;

  private ItemChatTaskBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTaskDescription, @NonNull TextView tvTaskNum) {
    this.rootView = rootView;
    this.tvTaskDescription = tvTaskDescription;
    this.tvTaskNum = tvTaskNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_task, parent, false);
    // Inflation above never attaches, so this explicit add is the only attach; a null parent here
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatTaskBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break, id names the view that was missing.
    missingId: {
      id = R.id.tv_task_description;
      TextView tvTaskDescription = rootView.findViewById(id);
      if (tvTaskDescription == null) {
        break missingId;
      }

      id = R.id.tv_task_num;
      TextView tvTaskNum = rootView.findViewById(id);
      if (tvTaskNum == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout with another root type fails here with a
      // ClassCastException.
      return new ItemChatTaskBinding((LinearLayout) rootView, tvTaskDescription, tvTaskNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
