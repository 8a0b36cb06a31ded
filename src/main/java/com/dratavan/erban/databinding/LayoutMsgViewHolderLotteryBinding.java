/*
 * Binds the layout_msg_view_holder_lottery layout to typed fields, and its LinearLayout root also
 * serves as the layoutContainer field. Both inflate methods inflate the layout and pass the root
 * to bind. bind finds the content text by id and builds the binding, and a missing content view
 * raises NullPointerException naming that id.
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

public final class LayoutMsgViewHolderLotteryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  /**
   * This is the same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final LinearLayout layoutContainer;

  private LayoutMsgViewHolderLotteryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content, @NonNull LinearLayout layoutContainer) {
    this.rootView = rootView;
    this.content = content;
    this.layoutContainer = layoutContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMsgViewHolderLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMsgViewHolderLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only provides layout parameters. Attaching happens
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_msg_view_holder_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMsgViewHolderLotteryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      // No lookup here: the root itself is taken as the container, so this step sets no id and
      // cannot reach the missing-id path.
      LinearLayout layoutContainer = (LinearLayout) rootView;

      return new LayoutMsgViewHolderLotteryBinding((LinearLayout) rootView, content,
          layoutContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
