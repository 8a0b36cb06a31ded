/*
 * Exposes the chat bubble item's views: the bubble image, the tag icon, the expiry text and the
 * used text. The generated subclass finds them by id and passes them to the constructor. It also
 * keeps the row's ChatBubbleInfo, which is not declared in this class.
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
 * Binding for item_my_chat_bubble: the views its screen uses, each found by id.
 */
public abstract class ItemMyChatBubbleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView bubbleImage;

  @NonNull
  public final android.widget.ImageView tagIcon;

  @NonNull
  public final android.widget.TextView tvExpire;

  @NonNull
  public final android.widget.TextView tvUsed;

  /**
   * Receives views already found and cast by the subclass, in the order of its slot table.
   */
  protected ItemMyChatBubbleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView bubbleImage,
      android.widget.ImageView tagIcon,
      android.widget.TextView tvExpire,
      android.widget.TextView tvUsed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bubbleImage = bubbleImage;
    this.tagIcon = tagIcon;
    this.tvExpire = tvExpire;
    this.tvUsed = tvUsed;
  }

  @NonNull
  public static ItemMyChatBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and not attached, so the caller adds getRoot() to a container.
    return ViewDataBinding.<ItemMyChatBubbleBinding>inflateInternal(inflater, R.layout.item_my_chat_bubble, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
