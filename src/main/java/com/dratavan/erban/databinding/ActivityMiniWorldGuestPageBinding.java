/*
 * Binds the activity_mini_world_guest_page layout to typed, final fields. inflate builds the tree
 * from that layout, optionally attaches it to a parent, and passes it to bind. bind resolves every
 * child by id in a fixed order, with one exception: it takes the content container from the root
 * itself by casting instead of a lookup. The first missing id ends the sequence and is reported by
 * resource name. A returned binding holds a non-null reference in every field, and getRoot and
 * layoutWorldContent return the same object.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.common.widget.CircleImageView;
import com.dratavan.erban.ui.widget.magicindicator.MagicIndicator;

/**
 * Only stores view references; it sets no text, listeners, adapters or pager pages, so the screen
 * code using it must configure rvAudioParty, vpMiniWorld and the rest itself.
 */
public final class ActivityMiniWorldGuestPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout ablMwInfo;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivPublish;

  @NonNull
  public final ImageView ivWorldAvatar;

  /**
   * Assigned from findViewById with a cast to the project's CircleImageView, so a view of a
   * different class under this id makes bind throw ClassCastException.
   */
  @NonNull
  public final CircleImageView ivWorldMemberAvatar1;

  @NonNull
  public final CircleImageView ivWorldMemberAvatar2;

  @NonNull
  public final CircleImageView ivWorldOriginatorAvatar;

  @NonNull
  public final FrameLayout layoutWorldBottom;

  @NonNull
  public final FrameLayout layoutWorldBottomChat;

  @NonNull
  public final LinearLayout layoutWorldBottomJoined;

  @NonNull
  public final FrameLayout layoutWorldBottomMember;

  @NonNull
  public final ConstraintLayout layoutWorldContent;

  @NonNull
  public final LinearLayout layoutWorldHaveData;

  @NonNull
  public final FrameLayout layoutWorldNoData;

  @NonNull
  public final LinearLayout layoutWorldTop;

  @NonNull
  public final LinearLayout llAudioParty;

  @NonNull
  public final MagicIndicator miMiniWorld;

  @NonNull
  public final RecyclerView rvAudioParty;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvOnlineNum;

  @NonNull
  public final TextView tvUnreadCount;

  @NonNull
  public final TextView tvWorldBottomAdd;

  @NonNull
  public final TextView tvWorldDescription;

  @NonNull
  public final TextView tvWorldMemberCount;

  @NonNull
  public final TextView tvWorldNick;

  @NonNull
  public final ViewPager vpMiniWorld;

  /**
   * Private, so every instance comes from bind after all lookups and casts have succeeded; the
   * constructor only copies the references.
   */
  private ActivityMiniWorldGuestPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout ablMwInfo, @NonNull ImageView ivBg, @NonNull ImageView ivPublish,
      @NonNull ImageView ivWorldAvatar, @NonNull CircleImageView ivWorldMemberAvatar1,
      @NonNull CircleImageView ivWorldMemberAvatar2,
      @NonNull CircleImageView ivWorldOriginatorAvatar, @NonNull FrameLayout layoutWorldBottom,
      @NonNull FrameLayout layoutWorldBottomChat, @NonNull LinearLayout layoutWorldBottomJoined,
      @NonNull FrameLayout layoutWorldBottomMember, @NonNull ConstraintLayout layoutWorldContent,
      @NonNull LinearLayout layoutWorldHaveData, @NonNull FrameLayout layoutWorldNoData,
      @NonNull LinearLayout layoutWorldTop, @NonNull LinearLayout llAudioParty,
      @NonNull MagicIndicator miMiniWorld, @NonNull RecyclerView rvAudioParty,
      @NonNull NestedScrollView scrollView, @NonNull TitleBar titleBar, @NonNull TextView tvInvite,
      @NonNull TextView tvOnlineNum, @NonNull TextView tvUnreadCount,
      @NonNull TextView tvWorldBottomAdd, @NonNull TextView tvWorldDescription,
      @NonNull TextView tvWorldMemberCount, @NonNull TextView tvWorldNick,
      @NonNull ViewPager vpMiniWorld) {
    this.rootView = rootView;
    this.ablMwInfo = ablMwInfo;
    this.ivBg = ivBg;
    this.ivPublish = ivPublish;
    this.ivWorldAvatar = ivWorldAvatar;
    this.ivWorldMemberAvatar1 = ivWorldMemberAvatar1;
    this.ivWorldMemberAvatar2 = ivWorldMemberAvatar2;
    this.ivWorldOriginatorAvatar = ivWorldOriginatorAvatar;
    this.layoutWorldBottom = layoutWorldBottom;
    this.layoutWorldBottomChat = layoutWorldBottomChat;
    this.layoutWorldBottomJoined = layoutWorldBottomJoined;
    this.layoutWorldBottomMember = layoutWorldBottomMember;
    this.layoutWorldContent = layoutWorldContent;
    this.layoutWorldHaveData = layoutWorldHaveData;
    this.layoutWorldNoData = layoutWorldNoData;
    this.layoutWorldTop = layoutWorldTop;
    this.llAudioParty = llAudioParty;
    this.miMiniWorld = miMiniWorld;
    this.rvAudioParty = rvAudioParty;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.tvInvite = tvInvite;
    this.tvOnlineNum = tvOnlineNum;
    this.tvUnreadCount = tvUnreadCount;
    this.tvWorldBottomAdd = tvWorldBottomAdd;
    this.tvWorldDescription = tvWorldDescription;
    this.tvWorldMemberCount = tvWorldMemberCount;
    this.tvWorldNick = tvWorldNick;
    this.vpMiniWorld = vpMiniWorld;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that layoutWorldContent holds, typed narrower than the
    // View declared by ViewBinding.
    return rootView;
  }

  @NonNull
  public static ActivityMiniWorldGuestPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout parameters from a container; the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMiniWorldGuestPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here, and attaching is done by the explicit
    // addView; with attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_mini_world_guest_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in parent when bind runs, so a missing view on the attaching path leaves
    // the tree attached while the exception propagates.
    return bind(root);
  }

  @NonNull
  public static ActivityMiniWorldGuestPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each null check jumps past the constructor call to the throw after this block, with id still
    // holding the id of the view that was not found.
    missingId: {
      // Lookups run in this order and stop at the first failure; for example, if both abl_mw_info
      // and vp_mini_world are missing, only abl_mw_info is named.
      id = R.id.abl_mw_info;
      AppBarLayout ablMwInfo = rootView.findViewById(id);
      if (ablMwInfo == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_publish;
      ImageView ivPublish = rootView.findViewById(id);
      if (ivPublish == null) {
        break missingId;
      }

      id = R.id.iv_world_avatar;
      ImageView ivWorldAvatar = rootView.findViewById(id);
      if (ivWorldAvatar == null) {
        break missingId;
      }

      id = R.id.iv_world_member_avatar_1;
      CircleImageView ivWorldMemberAvatar1 = rootView.findViewById(id);
      if (ivWorldMemberAvatar1 == null) {
        break missingId;
      }

      id = R.id.iv_world_member_avatar_2;
      CircleImageView ivWorldMemberAvatar2 = rootView.findViewById(id);
      if (ivWorldMemberAvatar2 == null) {
        break missingId;
      }

      id = R.id.iv_world_originator_avatar;
      CircleImageView ivWorldOriginatorAvatar = rootView.findViewById(id);
      if (ivWorldOriginatorAvatar == null) {
        break missingId;
      }

      id = R.id.layout_world_bottom;
      FrameLayout layoutWorldBottom = rootView.findViewById(id);
      if (layoutWorldBottom == null) {
        break missingId;
      }

      id = R.id.layout_world_bottom_chat;
      FrameLayout layoutWorldBottomChat = rootView.findViewById(id);
      if (layoutWorldBottomChat == null) {
        break missingId;
      }

      id = R.id.layout_world_bottom_joined;
      LinearLayout layoutWorldBottomJoined = rootView.findViewById(id);
      if (layoutWorldBottomJoined == null) {
        break missingId;
      }

      id = R.id.layout_world_bottom_member;
      FrameLayout layoutWorldBottomMember = rootView.findViewById(id);
      if (layoutWorldBottomMember == null) {
        break missingId;
      }

      // Cast instead of a lookup, so no id is recorded. A root that is not a ConstraintLayout
      // throws ClassCastException here, in the middle of the sequence, and the lookups after this
      // line never run.
      ConstraintLayout layoutWorldContent = (ConstraintLayout) rootView;

      id = R.id.layout_world_have_data;
      LinearLayout layoutWorldHaveData = rootView.findViewById(id);
      if (layoutWorldHaveData == null) {
        break missingId;
      }

      id = R.id.layout_world_no_data;
      FrameLayout layoutWorldNoData = rootView.findViewById(id);
      if (layoutWorldNoData == null) {
        break missingId;
      }

      id = R.id.layout_world_top;
      LinearLayout layoutWorldTop = rootView.findViewById(id);
      if (layoutWorldTop == null) {
        break missingId;
      }

      id = R.id.ll_audio_party;
      LinearLayout llAudioParty = rootView.findViewById(id);
      if (llAudioParty == null) {
        break missingId;
      }

      id = R.id.mi_mini_world;
      MagicIndicator miMiniWorld = rootView.findViewById(id);
      if (miMiniWorld == null) {
        break missingId;
      }

      // The assignment casts to RecyclerView, so this id must belong to a RecyclerView or a
      // subclass, or bind fails with ClassCastException instead of the missing-view message.
      id = R.id.rv_audio_party;
      RecyclerView rvAudioParty = rootView.findViewById(id);
      if (rvAudioParty == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The search is confined to this rootView's tree, so the same id in another layout,
      // including the other screens here that also bind title_bar, does not affect the result.
      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = rootView.findViewById(id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_online_num;
      TextView tvOnlineNum = rootView.findViewById(id);
      if (tvOnlineNum == null) {
        break missingId;
      }

      id = R.id.tv_unread_count;
      TextView tvUnreadCount = rootView.findViewById(id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      id = R.id.tv_world_bottom_add;
      TextView tvWorldBottomAdd = rootView.findViewById(id);
      if (tvWorldBottomAdd == null) {
        break missingId;
      }

      id = R.id.tv_world_description;
      TextView tvWorldDescription = rootView.findViewById(id);
      if (tvWorldDescription == null) {
        break missingId;
      }

      id = R.id.tv_world_member_count;
      TextView tvWorldMemberCount = rootView.findViewById(id);
      if (tvWorldMemberCount == null) {
        break missingId;
      }

      id = R.id.tv_world_nick;
      TextView tvWorldNick = rootView.findViewById(id);
      if (tvWorldNick == null) {
        break missingId;
      }

      // This is the last check, so reaching the return means every id looked up above was present
      // in the tree.
      id = R.id.vp_mini_world;
      ViewPager vpMiniWorld = rootView.findViewById(id);
      if (vpMiniWorld == null) {
        break missingId;
      }

      // rootView is cast again for the root field; the earlier cast for layoutWorldContent has
      // already succeeded, so this one cannot fail.
      return new ActivityMiniWorldGuestPageBinding((ConstraintLayout) rootView, ablMwInfo, ivBg,
          ivPublish, ivWorldAvatar, ivWorldMemberAvatar1, ivWorldMemberAvatar2,
          ivWorldOriginatorAvatar, layoutWorldBottom, layoutWorldBottomChat, layoutWorldBottomJoined,
          layoutWorldBottomMember, layoutWorldContent, layoutWorldHaveData, layoutWorldNoData,
          layoutWorldTop, llAudioParty, miMiniWorld, rvAudioParty, scrollView, titleBar, tvInvite,
          tvOnlineNum, tvUnreadCount, tvWorldBottomAdd, tvWorldDescription, tvWorldMemberCount,
          tvWorldNick, vpMiniWorld);
    }
    // id holds the failed lookup's value, never the root, because the root cast records no id;
    // getResourceName renders it as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so bind and inflate declare nothing; it propagates to the caller, who sees the
    // first missing view by name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
