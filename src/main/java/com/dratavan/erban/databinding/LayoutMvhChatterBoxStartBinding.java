/*
 * Binds a LinearLayout root holding a task-list LinearLayout and a dice TextView to typed fields.
 * inflate builds the view tree and hands its root to bind, which looks up each child by id and
 * either returns a binding holding all of them or throws. The fields are final, so a binding never
 * changes after it is created.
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

public final class LayoutMvhChatterBoxStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatTaskList;

  @NonNull
  public final TextView throwDice;

  private LayoutMvhChatterBoxStartBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatTaskList, @NonNull TextView throwDice) {
    this.rootView = rootView;
    this.chatTaskList = chatTaskList;
    this.throwDice = throwDice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMvhChatterBoxStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMvhChatterBoxStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only uses parent to build layout params for the root;
    // attaching happens below, and parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_mvh_chatter_box_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMvhChatterBoxStartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was not
    // found; the constructor runs only when every lookup succeeds.
    missingId: {
      id = R.id.ll_chat_task_list;
      LinearLayout chatTaskList = rootView.findViewById(id);
      if (chatTaskList == null) {
        break missingId;
      }

      id = R.id.tv_throw_dice;
      TextView throwDice = rootView.findViewById(id);
      if (throwDice == null) {
        break missingId;
      }

      return new LayoutMvhChatterBoxStartBinding((LinearLayout) rootView, chatTaskList, throwDice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
