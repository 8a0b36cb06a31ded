/*
 * Holds typed references to the ten child views of a row whose root is a LinearLayout: an avatar,
 * two icons, a background view and six text views. Both inflate overloads build the view tree from
 * the layout resource and pass it to bind. bind finds each child by id and either builds the
 * holder or throws. The constructor is private, so bind is the only way to get a holder, and each
 * final reference stays tied to the tree it was built from.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;

public final class ItemHomeSoupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivPuzzleTitleIcon;

  @NonNull
  public final ImageView ivUserCount;

  @NonNull
  public final View puzzleBgView;

  @NonNull
  public final TextView tvEnterRoom;

  @NonNull
  public final TextView tvPuzzleSoup;

  @NonNull
  public final TextView tvPuzzleTitle;

  @NonNull
  public final TextView tvPuzzleTitleBottom;

  @NonNull
  public final TextView tvRoomTitle;

  @NonNull
  public final TextView tvUserCount;

  private ItemHomeSoupBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivPuzzleTitleIcon, @NonNull ImageView ivUserCount,
      @NonNull View puzzleBgView, @NonNull TextView tvEnterRoom, @NonNull TextView tvPuzzleSoup,
      @NonNull TextView tvPuzzleTitle, @NonNull TextView tvPuzzleTitleBottom,
      @NonNull TextView tvRoomTitle, @NonNull TextView tvUserCount) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivPuzzleTitleIcon = ivPuzzleTitleIcon;
    this.ivUserCount = ivUserCount;
    this.puzzleBgView = puzzleBgView;
    this.tvEnterRoom = tvEnterRoom;
    this.tvPuzzleSoup = tvPuzzleSoup;
    this.tvPuzzleTitle = tvPuzzleTitle;
    this.tvPuzzleTitleBottom = tvPuzzleTitleBottom;
    this.tvRoomTitle = tvRoomTitle;
    this.tvUserCount = tvUserCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSoupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root, and
    // nothing is attached, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSoupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but it still gets parent so it can make layout
    // params for the root. Attaching is done below instead, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_soup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child id is missing, the root is already attached when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ItemHomeSoupBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it still holds the id whose lookup came back
    // null.
    int id;
    // A labelled block: any lookup that returns null breaks out to the throw below, and the return
    // inside is reached only when all ten lookups succeed.
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_puzzle_title_icon;
      ImageView ivPuzzleTitleIcon = rootView.findViewById(id);
      if (ivPuzzleTitleIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_count;
      ImageView ivUserCount = rootView.findViewById(id);
      if (ivUserCount == null) {
        break missingId;
      }

      id = R.id.puzzle_bg_view;
      View puzzleBgView = rootView.findViewById(id);
      if (puzzleBgView == null) {
        break missingId;
      }

      id = R.id.tv_enter_room;
      TextView tvEnterRoom = rootView.findViewById(id);
      if (tvEnterRoom == null) {
        break missingId;
      }

      id = R.id.tv_puzzle_soup;
      TextView tvPuzzleSoup = rootView.findViewById(id);
      if (tvPuzzleSoup == null) {
        break missingId;
      }

      id = R.id.tv_puzzle_title;
      TextView tvPuzzleTitle = rootView.findViewById(id);
      if (tvPuzzleTitle == null) {
        break missingId;
      }

      id = R.id.tv_puzzle_title_bottom;
      TextView tvPuzzleTitleBottom = rootView.findViewById(id);
      if (tvPuzzleTitleBottom == null) {
        break missingId;
      }

      id = R.id.tv_room_title;
      TextView tvRoomTitle = rootView.findViewById(id);
      if (tvRoomTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_count;
      TextView tvUserCount = rootView.findViewById(id);
      if (tvUserCount == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new ItemHomeSoupBinding((LinearLayout) rootView, ivAvatar, ivPuzzleTitleIcon,
          ivUserCount, puzzleBgView, tvEnterRoom, tvPuzzleSoup, tvPuzzleTitle, tvPuzzleTitleBottom,
          tvRoomTitle, tvUserCount);
    }
    // Example: if tv_enter_room is absent, the four lookups before it succeed, id stays at
    // R.id.tv_enter_room, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
