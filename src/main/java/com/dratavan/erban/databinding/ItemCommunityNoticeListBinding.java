/*
 * Gives typed access to the community notice list item layout, a ConstraintLayout root holding an
 * avatar, a gender icon, a content column, a frame with an image and text, and several text
 * labels. inflate builds the tree and passes it to bind. bind resolves the children in a fixed
 * order and either returns the full holder or throws, naming the first missing id.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.netease.nim.uikit.business.session.widget.NimEmojiTextView;
import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;

public final class ItemCommunityNoticeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civAvatarCommunityNoticeList;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flRightContent;

  @NonNull
  public final AppCompatImageView ivGender;

  @NonNull
  public final LinearLayout llContentNoticeList;

  @NonNull
  public final AppCompatImageView rrivRightContent;

  @NonNull
  public final NimEmojiTextView tvContentCommunityNoticeList;

  @NonNull
  public final TextView tvLabelCommunityNoticeList;

  @NonNull
  public final TextView tvNameCommunityNoticeList;

  @NonNull
  public final TextView tvNameMiniWorld;

  @NonNull
  public final TextView tvRightContent;

  @NonNull
  public final TextView tvTimeCommunityNoticeList;

  /**
   * rootView and clRoot receive the same object, since bind passes the root for both.
   */
  private ItemCommunityNoticeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civAvatarCommunityNoticeList, @NonNull ConstraintLayout clRoot,
      @NonNull FrameLayout flRightContent, @NonNull AppCompatImageView ivGender,
      @NonNull LinearLayout llContentNoticeList, @NonNull AppCompatImageView rrivRightContent,
      @NonNull NimEmojiTextView tvContentCommunityNoticeList,
      @NonNull TextView tvLabelCommunityNoticeList, @NonNull TextView tvNameCommunityNoticeList,
      @NonNull TextView tvNameMiniWorld, @NonNull TextView tvRightContent,
      @NonNull TextView tvTimeCommunityNoticeList) {
    this.rootView = rootView;
    this.civAvatarCommunityNoticeList = civAvatarCommunityNoticeList;
    this.clRoot = clRoot;
    this.flRightContent = flRightContent;
    this.ivGender = ivGender;
    this.llContentNoticeList = llContentNoticeList;
    this.rrivRightContent = rrivRightContent;
    this.tvContentCommunityNoticeList = tvContentCommunityNoticeList;
    this.tvLabelCommunityNoticeList = tvLabelCommunityNoticeList;
    this.tvNameCommunityNoticeList = tvNameCommunityNoticeList;
    this.tvNameMiniWorld = tvNameMiniWorld;
    this.tvRightContent = tvRightContent;
    this.tvTimeCommunityNoticeList = tvTimeCommunityNoticeList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.item_community_notice_list, parent, false);
    if (attachToParent) {
      // This explicit add is the only attach, and it needs a non-null parent when attachToParent
      // is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityNoticeListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was not found.
    missingId: {
      id = R.id.civ_avatar_community_notice_list;
      CircleImageView civAvatarCommunityNoticeList = rootView.findViewById(id);
      if (civAvatarCommunityNoticeList == null) {
        break missingId;
      }

      // clRoot is the root itself rather than a looked-up child, so it gets no null check; it and
      // getRoot() return the same view.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.fl_right_content;
      FrameLayout flRightContent = rootView.findViewById(id);
      if (flRightContent == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      // A view with this id of an unrelated type fails with a ClassCastException at this
      // assignment, not at the null check.
      AppCompatImageView ivGender = rootView.findViewById(id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.ll_content_notice_list;
      LinearLayout llContentNoticeList = rootView.findViewById(id);
      if (llContentNoticeList == null) {
        break missingId;
      }

      id = R.id.rriv_right_content;
      AppCompatImageView rrivRightContent = rootView.findViewById(id);
      if (rrivRightContent == null) {
        break missingId;
      }

      id = R.id.tv_content_community_notice_list;
      // Typed as NimEmojiTextView, so the layout must use that class or a subclass for this id.
      NimEmojiTextView tvContentCommunityNoticeList = rootView.findViewById(id);
      if (tvContentCommunityNoticeList == null) {
        break missingId;
      }

      id = R.id.tv_label_community_notice_list;
      TextView tvLabelCommunityNoticeList = rootView.findViewById(id);
      if (tvLabelCommunityNoticeList == null) {
        break missingId;
      }

      id = R.id.tv_name_community_notice_list;
      TextView tvNameCommunityNoticeList = rootView.findViewById(id);
      if (tvNameCommunityNoticeList == null) {
        break missingId;
      }

      id = R.id.tv_name_mini_world;
      TextView tvNameMiniWorld = rootView.findViewById(id);
      if (tvNameMiniWorld == null) {
        break missingId;
      }

      id = R.id.tv_right_content;
      TextView tvRightContent = rootView.findViewById(id);
      if (tvRightContent == null) {
        break missingId;
      }

      id = R.id.tv_time_community_notice_list;
      TextView tvTimeCommunityNoticeList = rootView.findViewById(id);
      if (tvTimeCommunityNoticeList == null) {
        break missingId;
      }

      // This cast matches the one made for clRoot, so both fields hold the same ConstraintLayout.
      return new ItemCommunityNoticeListBinding((ConstraintLayout) rootView,
          civAvatarCommunityNoticeList, clRoot, flRightContent, ivGender, llContentNoticeList,
          rrivRightContent, tvContentCommunityNoticeList, tvLabelCommunityNoticeList,
          tvNameCommunityNoticeList, tvNameMiniWorld, tvRightContent, tvTimeCommunityNoticeList);
    }
    // Resolves the missing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
