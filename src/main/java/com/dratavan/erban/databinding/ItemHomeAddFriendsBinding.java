/*
 * Gives typed access to the views of the item_home_add_friends layout: single images, a row of
 * five circular avatar slots, containers, an SVGA animation view and two text views. The root
 * layout is exposed twice, as getRoot() and as the field root. Both inflate overloads end in bind,
 * which looks up twelve children by id in a fixed order. bind stops at the first missing child and
 * throws with its resource name; otherwise it passes the root and all found views to the private
 * constructor.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;

public final class ItemHomeAddFriendsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by iv_avatar and kept apart from the five CircleImageView fields below, which have their
   * own ids.
   */
  @NonNull
  public final AppCompatImageView ivAvatar;

  /**
   * ivAvatar0 to ivAvatar4 map in order to iv_avatar_0 through iv_avatar_4. Every one must be
   * present, so a layout with fewer slots fails in bind.
   */
  @NonNull
  public final CircleImageView ivAvatar0;

  @NonNull
  public final CircleImageView ivAvatar1;

  @NonNull
  public final CircleImageView ivAvatar2;

  @NonNull
  public final CircleImageView ivAvatar3;

  @NonNull
  public final CircleImageView ivAvatar4;

  @NonNull
  public final AppCompatImageView ivTag;

  /**
   * The view with id iv_where must be a LinearLayout; findViewById's result is cast to this type
   * in bind, and any other class throws ClassCastException.
   */
  @NonNull
  public final LinearLayout ivWhere;

  @NonNull
  public final ConstraintLayout llAvatar;

  /**
   * Same object as rootView: getRoot() and this field return one view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SVGAImageView svgLive;

  @NonNull
  public final AppCompatTextView tvOnlineNumber;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemHomeAddFriendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAvatar, @NonNull CircleImageView ivAvatar0,
      @NonNull CircleImageView ivAvatar1, @NonNull CircleImageView ivAvatar2,
      @NonNull CircleImageView ivAvatar3, @NonNull CircleImageView ivAvatar4,
      @NonNull AppCompatImageView ivTag, @NonNull LinearLayout ivWhere,
      @NonNull ConstraintLayout llAvatar, @NonNull ConstraintLayout root,
      @NonNull SVGAImageView svgLive, @NonNull AppCompatTextView tvOnlineNumber,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivAvatar0 = ivAvatar0;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar3 = ivAvatar3;
    this.ivAvatar4 = ivAvatar4;
    this.ivTag = ivTag;
    this.ivWhere = ivWhere;
    this.llAvatar = llAvatar;
    this.root = root;
    this.svgLive = svgLive;
    this.tvOnlineNumber = tvOnlineNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeAddFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAddFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching is done by the addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_add_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeAddFriendsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; id holds the one reported when missing.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      AppCompatImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_0;
      CircleImageView ivAvatar0 = rootView.findViewById(id);
      if (ivAvatar0 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_1;
      CircleImageView ivAvatar1 = rootView.findViewById(id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_2;
      CircleImageView ivAvatar2 = rootView.findViewById(id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_3;
      CircleImageView ivAvatar3 = rootView.findViewById(id);
      if (ivAvatar3 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_4;
      CircleImageView ivAvatar4 = rootView.findViewById(id);
      if (ivAvatar4 == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      AppCompatImageView ivTag = rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.iv_where;
      LinearLayout ivWhere = rootView.findViewById(id);
      if (ivWhere == null) {
        break missingId;
      }

      id = R.id.ll_avatar;
      ConstraintLayout llAvatar = rootView.findViewById(id);
      if (llAvatar == null) {
        break missingId;
      }

      // No lookup happens here: root is the root view itself, so this step cannot take the break,
      // and id still holds the ll_avatar value.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // This id is spelled svgLive, unlike the underscore style of the other ids in this layout.
      id = R.id.svgLive;
      SVGAImageView svgLive = rootView.findViewById(id);
      if (svgLive == null) {
        break missingId;
      }

      id = R.id.tv_online_number;
      AppCompatTextView tvOnlineNumber = rootView.findViewById(id);
      if (tvOnlineNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView goes in twice, once as rootView and once as root; the cast needs the layout root
      // to be a ConstraintLayout.
      return new ItemHomeAddFriendsBinding((ConstraintLayout) rootView, ivAvatar, ivAvatar0,
          ivAvatar1, ivAvatar2, ivAvatar3, ivAvatar4, ivTag, ivWhere, llAvatar, root, svgLive,
          tvOnlineNumber, tvTitle);
    }
    // For example, if every view through iv_where is found but ll_avatar is absent, id still holds
    // R.id.ll_avatar, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
