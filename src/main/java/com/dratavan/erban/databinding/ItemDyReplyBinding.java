/*
 * Binds the item_dy_reply layout, a ConstraintLayout root plus five children looked up by id.
 * clRoot is not searched for: bind takes it from the root view itself, so getRoot and clRoot
 * return the same object. inflate builds the tree and calls bind, which throws naming the first
 * missing child.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.netease.nim.uikit.business.session.widget.NimEmojiTextView;
import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;

public final class ItemDyReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * The same instance as the private root, exposed publicly under its own name.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final NimEmojiTextView tvContent;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewLineReply;

  /**
   * Receives the root twice, once as the private root and once as clRoot.
   */
  private ItemDyReplyBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout clRoot, @NonNull CircleImageView ivAvatar,
      @NonNull NimEmojiTextView tvContent, @NonNull TextView tvNick, @NonNull TextView tvTime,
      @NonNull View viewLineReply) {
    this.rootLayout = rootLayout;
    this.clRoot = clRoot;
    this.ivAvatar = ivAvatar;
    this.tvContent = tvContent;
    this.tvNick = tvNick;
    this.tvTime = tvTime;
    this.viewLineReply = viewLineReply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemDyReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root; when attaching is
    // requested, addView below does it and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dy_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDyReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDyReplyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This is a cast of the root, not a lookup, so this step cannot break out; it fails only
      // with ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // id is first set here, so a break always reports one of the five looked-up children, never
      // the root.
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = (CircleImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      NimEmojiTextView tvContent = (NimEmojiTextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = (TextView) rootView.findViewById(id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_line_reply;
      View viewLineReply = rootView.findViewById(id);
      if (viewLineReply == null) {
        break missingId;
      }

      // Both root arguments are the same cast view.
      return new ItemDyReplyBinding((ConstraintLayout) rootView, clRoot, ivAvatar, tvContent,
          tvNick, tvTime, viewLineReply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
