/*
 * Inflates or takes the activity_main layout, finds thirteen child views by id and keeps them in
 * final fields next to the ConstraintLayout root. Both inflate overloads end in bind, which does
 * every lookup and check, so an instance only exists once all views were found. If a view is
 * missing, a NullPointerException naming its resource is thrown, and no field is ever left null.
 * The object holds nothing but these view references.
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
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;
import com.dratavan.erban.common.widget.DragLayout;
import com.dratavan.erban.home.widget.AnchorCardView;
import com.dratavan.erban.ui.widget.LivingIconView;
import com.dratavan.erban.ui.widget.MainTabLayout;
import com.dratavan.erban.ui.widget.rollviewpager.RollPagerView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout, so the layout's top
   * element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once, in the constructor, from a lookup that bind has already
   * null-checked. After bind returns, none of them is null.
   */
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final DragLayout avatarImageLayout;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final LivingIconView livUser;

  @NonNull
  public final LinearLayout llDragInfo;

  @NonNull
  public final FrameLayout mainFragment;

  @NonNull
  public final LinearLayout mainPuzzleLayout;

  @NonNull
  public final RollPagerView mainPuzzleRooms;

  @NonNull
  public final MainTabLayout mainTabLayout;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView viewClose;

  @NonNull
  public final AnchorCardView vsAnchorCard;

  /**
   * Private, so that instances come only from bind, which has already checked every argument.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView avatarImage,
      @NonNull DragLayout avatarImageLayout, @NonNull FrameLayout flAvatar,
      @NonNull LivingIconView livUser, @NonNull LinearLayout llDragInfo,
      @NonNull FrameLayout mainFragment, @NonNull LinearLayout mainPuzzleLayout,
      @NonNull RollPagerView mainPuzzleRooms, @NonNull MainTabLayout mainTabLayout,
      @NonNull TextView tvId, @NonNull TextView tvName, @NonNull ImageView viewClose,
      @NonNull AnchorCardView vsAnchorCard) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.avatarImageLayout = avatarImageLayout;
    this.flAvatar = flAvatar;
    this.livUser = livUser;
    this.llDragInfo = llDragInfo;
    this.mainFragment = mainFragment;
    this.mainPuzzleLayout = mainPuzzleLayout;
    this.mainPuzzleRooms = mainPuzzleRooms;
    this.mainTabLayout = mainTabLayout;
    this.tvId = tvId;
    this.tvName = tvName;
    this.viewClose = viewClose;
    this.vsAnchorCard = vsAnchorCard;
  }

  /**
   * Returns the same object that was passed to bind, so every field points into the tree rooted
   * here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from. The root's own layout
   * attributes only take effect once it is added to a container.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params that fit the parent,
    // while still returning the inflated root. Attaching here would make inflate return the parent
    // instead.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order, and the first one not found decides the error. For example,
   * if both tv_id and tv_name are absent, the message names tv_id.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Success returns from inside the block, so the code after it runs only after a break.
    missingId: {
      id = R.id.avatar_image;
      CircleImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.avatar_image_layout;
      DragLayout avatarImageLayout = rootView.findViewById(id);
      if (avatarImageLayout == null) {
        break missingId;
      }

      id = R.id.fl_avatar;
      FrameLayout flAvatar = rootView.findViewById(id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.liv_user;
      LivingIconView livUser = rootView.findViewById(id);
      if (livUser == null) {
        break missingId;
      }

      id = R.id.ll_drag_info;
      LinearLayout llDragInfo = rootView.findViewById(id);
      if (llDragInfo == null) {
        break missingId;
      }

      id = R.id.main_fragment;
      FrameLayout mainFragment = rootView.findViewById(id);
      if (mainFragment == null) {
        break missingId;
      }

      id = R.id.main_puzzle_layout;
      LinearLayout mainPuzzleLayout = rootView.findViewById(id);
      if (mainPuzzleLayout == null) {
        break missingId;
      }

      id = R.id.main_puzzle_rooms;
      RollPagerView mainPuzzleRooms = rootView.findViewById(id);
      if (mainPuzzleRooms == null) {
        break missingId;
      }

      id = R.id.main_tab_layout;
      MainTabLayout mainTabLayout = rootView.findViewById(id);
      if (mainTabLayout == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_close;
      ImageView viewClose = rootView.findViewById(id);
      if (viewClose == null) {
        break missingId;
      }

      id = R.id.vs_anchor_card;
      AnchorCardView vsAnchorCard = rootView.findViewById(id);
      if (vsAnchorCard == null) {
        break missingId;
      }

      // Done only after every lookup passed. If the root is not a ConstraintLayout, this cast
      // throws ClassCastException rather than the missing-view error.
      return new ActivityMainBinding((ConstraintLayout) rootView, avatarImage, avatarImageLayout,
          flAvatar, livUser, llDragInfo, mainFragment, mainPuzzleLayout, mainPuzzleRooms,
          mainTabLayout, tvId, tvName, viewClose, vsAnchorCard);
    }
    // Turns the numeric id into its package:type/entry resource name so the message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a bad layout shows up at bind time, not later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
