/*
 * View binding for the frg_mini_world_notice layout: a FrameLayout root holding an avatar, a
 * nickname row, a scrollable notice area, a no-data text, and text views for content, nickname and
 * time. inflate always routes through bind, which resolves the seven children one by one in
 * declaration order and stops at the first missing one. Callers get either a binding with every
 * field non-null or a NullPointerException naming the absent id. A partly filled binding is never
 * returned.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;

public final class FrgMiniWorldNoticeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView ivWorldNoticeOriginatorAvatar;

  @NonNull
  public final ConstraintLayout layoutNick;

  /**
   * Both this ScrollView and the no-data TextView below are always bound together; which one is
   * shown is left to the caller.
   */
  @NonNull
  public final ScrollView layoutWorldNotice;

  @NonNull
  public final TextView layoutWorldNoticeNoData;

  @NonNull
  public final TextView tvWorldNoticeContent;

  @NonNull
  public final TextView tvWorldNoticeOriginatorNick;

  @NonNull
  public final TextView tvWorldNoticeTime;

  private FrgMiniWorldNoticeBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView ivWorldNoticeOriginatorAvatar,
      @NonNull ConstraintLayout layoutNick, @NonNull ScrollView layoutWorldNotice,
      @NonNull TextView layoutWorldNoticeNoData, @NonNull TextView tvWorldNoticeContent,
      @NonNull TextView tvWorldNoticeOriginatorNick, @NonNull TextView tvWorldNoticeTime) {
    this.rootView = rootView;
    this.ivWorldNoticeOriginatorAvatar = ivWorldNoticeOriginatorAvatar;
    this.layoutNick = layoutNick;
    this.layoutWorldNotice = layoutWorldNotice;
    this.layoutWorldNoticeNoData = layoutWorldNoticeNoData;
    this.tvWorldNoticeContent = tvWorldNoticeContent;
    this.tvWorldNoticeOriginatorNick = tvWorldNoticeOriginatorNick;
    this.tvWorldNoticeTime = tvWorldNoticeTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgMiniWorldNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgMiniWorldNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so attachToParent true with a null parent throws
    // from addView.
    View root = inflater.inflate(R.layout.frg_mini_world_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgMiniWorldNoticeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports the id last looked up.
    int id;
    // Tracing a failure: if the avatar and nick row are found but layout_world_notice is not, id
    // holds R.id.layout_world_notice when the break runs. The four later lookups are skipped, and
    // the message carries that resource's full name.
    missingId: {
      id = R.id.iv_world_notice_originator_avatar;
      // The assignment adds a cast to CircleImageView, so a view with this id of another type
      // throws ClassCastException here instead of reaching the null check.
      CircleImageView ivWorldNoticeOriginatorAvatar = rootView.findViewById(R.id.iv_world_notice_originator_avatar);
      if (ivWorldNoticeOriginatorAvatar == null) {
        break missingId;
      }

      id = R.id.layout_nick;
      ConstraintLayout layoutNick = rootView.findViewById(R.id.layout_nick);
      if (layoutNick == null) {
        break missingId;
      }

      id = R.id.layout_world_notice;
      ScrollView layoutWorldNotice = rootView.findViewById(R.id.layout_world_notice);
      if (layoutWorldNotice == null) {
        break missingId;
      }

      id = R.id.layout_world_notice_no_data;
      TextView layoutWorldNoticeNoData = rootView.findViewById(R.id.layout_world_notice_no_data);
      if (layoutWorldNoticeNoData == null) {
        break missingId;
      }

      id = R.id.tv_world_notice_content;
      TextView tvWorldNoticeContent = rootView.findViewById(R.id.tv_world_notice_content);
      if (tvWorldNoticeContent == null) {
        break missingId;
      }

      id = R.id.tv_world_notice_originator_nick;
      TextView tvWorldNoticeOriginatorNick = rootView.findViewById(R.id.tv_world_notice_originator_nick);
      if (tvWorldNoticeOriginatorNick == null) {
        break missingId;
      }

      id = R.id.tv_world_notice_time;
      TextView tvWorldNoticeTime = rootView.findViewById(R.id.tv_world_notice_time);
      if (tvWorldNoticeTime == null) {
        break missingId;
      }

      // The root cast assumes a FrameLayout root. All children have already been checked at this
      // point, so this cast is the only remaining failure point.
      return new FrgMiniWorldNoticeBinding((FrameLayout) rootView, ivWorldNoticeOriginatorAvatar,
          layoutNick, layoutWorldNotice, layoutWorldNoticeNoData, tvWorldNoticeContent,
          tvWorldNoticeOriginatorNick, tvWorldNoticeTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
