/*
 * Holds typed references to the ConstraintLayout root of item_all_topic_list and its two children,
 * ivHot and tvTitle. inflate creates the view and hands it to bind. bind looks up both children by
 * id and returns a holder only when both exist.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class ItemAllTopicListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final TextView tvTitle;

  private ItemAllTopicListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHot,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivHot = ivHot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added when attachToParent is true. That path needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_all_topic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllTopicListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // iv_hot is checked before tv_title, so if both are missing only iv_hot is reported.
    missingId: {
      id = R.id.iv_hot;
      ImageView ivHot = rootView.findViewById(id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other type throws a ClassCastException.
      return new ItemAllTopicListBinding((ConstraintLayout) rootView, ivHot, tvTitle);
    }
    // The missing id's resource name is placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
