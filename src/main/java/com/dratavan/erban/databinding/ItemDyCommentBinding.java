/*
 * Gives typed access to the seven children of the item_dy_comment layout under its
 * ConstraintLayout root, among them a nested RecyclerView and an emoji text view from the NIM UI
 * kit. inflate builds the tree and passes its root to bind. bind looks up each child by id in a
 * fixed order and constructs the binding only if all are found. Fields are final and set once, in
 * the private constructor.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.netease.nim.uikit.business.session.widget.NimEmojiTextView;
import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;

public final class ItemDyCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final View lineReplyBottom;

  @NonNull
  public final View lineReplyTop;

  /**
   * A nested list inside this item; the binding only holds the reference and sets no adapter or
   * layout manager.
   */
  @NonNull
  public final RecyclerView rvReply;

  /**
   * Typed as NimEmojiTextView, so the view under tv_content must be that class or the cast in bind
   * fails.
   */
  @NonNull
  public final NimEmojiTextView tvContent;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvTime;

  private ItemDyCommentBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CircleImageView ivAvatar, @NonNull View lineReplyBottom, @NonNull View lineReplyTop,
      @NonNull RecyclerView rvReply, @NonNull NimEmojiTextView tvContent, @NonNull TextView tvNick,
      @NonNull TextView tvTime) {
    this.rootLayout = rootLayout;
    this.ivAvatar = ivAvatar;
    this.lineReplyBottom = lineReplyBottom;
    this.lineReplyTop = lineReplyTop;
    this.rvReply = rvReply;
    this.tvContent = tvContent;
    this.tvNick = tvNick;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemDyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but without attaching, so bind receives the root
    // and not the parent.
    View root = inflater.inflate(R.layout.item_dy_comment, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDyCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The checks run iv_avatar, line_reply_bottom, line_reply_top, rv_reply, tv_content, tv_nick,
    // tv_time; if rv_reply is missing, the three before it pass and id is left as R.id.rv_reply.
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = (CircleImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.line_reply_bottom;
      // A plain View lookup with no cast, so any view type is accepted for this id.
      View lineReplyBottom = rootView.findViewById(id);
      if (lineReplyBottom == null) {
        break missingId;
      }

      id = R.id.line_reply_top;
      View lineReplyTop = rootView.findViewById(id);
      if (lineReplyTop == null) {
        break missingId;
      }

      id = R.id.rv_reply;
      RecyclerView rvReply = (RecyclerView) rootView.findViewById(id);
      if (rvReply == null) {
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

      // Reached only once every lookup has returned a view.
      return new ItemDyCommentBinding((ConstraintLayout) rootView, ivAvatar, lineReplyBottom,
          lineReplyTop, rvReply, tvContent, tvNick, tvTime);
    }
    // Resolves the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
