/*
 * Declares the abstract binding for activity_public_chat_hall_search_friends, which exposes no
 * views and no variables. The inflate method builds it from the layout, and the concrete subclass
 * fills in the root.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;

/**
 * Binding for activity_public_chat_hall_search_friends: the views its screen uses, each found by id.
 */
public abstract class ActivityPublicChatHallSearchFriendsBinding extends ViewDataBinding {
  protected ActivityPublicChatHallSearchFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityPublicChatHallSearchFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root comes back detached, and the caller
    // must place it, for example through setContentView.
    return ViewDataBinding.<ActivityPublicChatHallSearchFriendsBinding>inflateInternal(inflater, R.layout.activity_public_chat_hall_search_friends, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
