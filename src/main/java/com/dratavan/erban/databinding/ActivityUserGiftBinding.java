/*
 * Gives typed access to the views of the activity_user_gift layout: a frame used as a gift
 * container and a title bar under a ConstraintLayout root. inflate creates the tree and passes its
 * root to bind. bind finds both children by id and throws a NullPointerException naming the first
 * one that is absent.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;

public final class ActivityUserGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout giftContainer;

  @NonNull
  public final TitleBar titleBar;

  private ActivityUserGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout giftContainer, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.giftContainer = giftContainer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root itself. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserGiftBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // The container frame is checked before the title bar, so when both are absent the error
      // names fl_gift_container.
      id = R.id.fl_gift_container;
      FrameLayout giftContainer = rootView.findViewById(id);
      if (giftContainer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups succeed; any other root type
      // throws ClassCastException here.
      return new ActivityUserGiftBinding((ConstraintLayout) rootView, giftContainer, titleBar);
    }
    // id holds the id that just failed, resolved to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
