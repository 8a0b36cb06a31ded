/*
 * Holds direct references to the thirteen views of the room banner layout: a FrameLayout root, one
 * ConstraintLayout and eleven FrameLayout notify containers. Both inflate overloads inflate
 * R.layout.layout_room_banner unattached, add it to the parent only on request, and pass the
 * result to bind. bind looks up every view by ID and builds the binding only when all of them are
 * present. Callers reach the root through getRoot and each notify container through its public
 * final field, and no lookup is repeated after construction.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class LayoutRoomBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clNotify;

  @NonNull
  public final FrameLayout flBoxNotify;

  @NonNull
  public final FrameLayout flDatingAllNotify;

  @NonNull
  public final FrameLayout flFairyNotify;

  @NonNull
  public final FrameLayout flGiftCompoundNotify;

  @NonNull
  public final FrameLayout flLuckyGiftNotify;

  @NonNull
  public final FrameLayout flRadishNotify;

  @NonNull
  public final FrameLayout flRoomPkNotify;

  @NonNull
  public final FrameLayout flSingleRoomPkNotify;

  @NonNull
  public final FrameLayout flSingleRoomRankNotify;

  @NonNull
  public final FrameLayout flSvgaBoxNotify;

  @NonNull
  public final FrameLayout flSvgaRadishNotify;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private LayoutRoomBannerBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clNotify,
      @NonNull FrameLayout flBoxNotify, @NonNull FrameLayout flDatingAllNotify,
      @NonNull FrameLayout flFairyNotify, @NonNull FrameLayout flGiftCompoundNotify,
      @NonNull FrameLayout flLuckyGiftNotify, @NonNull FrameLayout flRadishNotify,
      @NonNull FrameLayout flRoomPkNotify, @NonNull FrameLayout flSingleRoomPkNotify,
      @NonNull FrameLayout flSingleRoomRankNotify, @NonNull FrameLayout flSvgaBoxNotify,
      @NonNull FrameLayout flSvgaRadishNotify) {
    this.rootView = rootView;
    this.clNotify = clNotify;
    this.flBoxNotify = flBoxNotify;
    this.flDatingAllNotify = flDatingAllNotify;
    this.flFairyNotify = flFairyNotify;
    this.flGiftCompoundNotify = flGiftCompoundNotify;
    this.flLuckyGiftNotify = flLuckyGiftNotify;
    this.flRadishNotify = flRadishNotify;
    this.flRoomPkNotify = flRoomPkNotify;
    this.flSingleRoomPkNotify = flSingleRoomPkNotify;
    this.flSingleRoomRankNotify = flSingleRoomRankNotify;
    this.flSvgaBoxNotify = flSvgaBoxNotify;
    this.flSvgaRadishNotify = flSvgaRadishNotify;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind received, which is the view inflate created when
    // inflate was used.
    return rootView;
  }

  @NonNull
  public static LayoutRoomBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the layout's own root rather than the parent.
    // The parent, when given, only supplies layout params. Passing attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.layout_room_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomBannerBinding bind(@NonNull View rootView) {
    // Breaks out on the first view that is missing from the layout.
    int id;
    // Each step writes the ID into id before the lookup, so a break leaves id naming the first
    // missing view in this fixed order. For example, if both fl_radish_notify and
    // fl_svga_box_notify were absent, only fl_radish_notify is reported.
    missingId: {
      id = R.id.cl_notify;
      ConstraintLayout clNotify = rootView.findViewById(id);
      if (clNotify == null) {
        break missingId;
      }

      id = R.id.fl_box_notify;
      FrameLayout flBoxNotify = rootView.findViewById(id);
      if (flBoxNotify == null) {
        break missingId;
      }

      id = R.id.fl_dating_all_notify;
      FrameLayout flDatingAllNotify = rootView.findViewById(id);
      if (flDatingAllNotify == null) {
        break missingId;
      }

      id = R.id.fl_fairy_notify;
      FrameLayout flFairyNotify = rootView.findViewById(id);
      if (flFairyNotify == null) {
        break missingId;
      }

      id = R.id.fl_gift_compound_notify;
      FrameLayout flGiftCompoundNotify = rootView.findViewById(id);
      if (flGiftCompoundNotify == null) {
        break missingId;
      }

      id = R.id.fl_lucky_gift_notify;
      FrameLayout flLuckyGiftNotify = rootView.findViewById(id);
      if (flLuckyGiftNotify == null) {
        break missingId;
      }

      id = R.id.fl_radish_notify;
      FrameLayout flRadishNotify = rootView.findViewById(id);
      if (flRadishNotify == null) {
        break missingId;
      }

      id = R.id.fl_room_pk_notify;
      FrameLayout flRoomPkNotify = rootView.findViewById(id);
      if (flRoomPkNotify == null) {
        break missingId;
      }

      id = R.id.fl_single_room_pk_notify;
      FrameLayout flSingleRoomPkNotify = rootView.findViewById(id);
      if (flSingleRoomPkNotify == null) {
        break missingId;
      }

      id = R.id.fl_single_room_rank_notify;
      FrameLayout flSingleRoomRankNotify = rootView.findViewById(id);
      if (flSingleRoomRankNotify == null) {
        break missingId;
      }

      id = R.id.fl_svga_box_notify;
      FrameLayout flSvgaBoxNotify = rootView.findViewById(id);
      if (flSvgaBoxNotify == null) {
        break missingId;
      }

      id = R.id.fl_svga_radish_notify;
      FrameLayout flSvgaRadishNotify = rootView.findViewById(id);
      if (flSvgaRadishNotify == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast requires the layout root to be a
      // FrameLayout, and a ClassCastException is thrown otherwise.
      return new LayoutRoomBannerBinding((FrameLayout) rootView, clNotify, flBoxNotify,
          flDatingAllNotify, flFairyNotify, flGiftCompoundNotify, flLuckyGiftNotify,
          flRadishNotify, flRoomPkNotify, flSingleRoomPkNotify, flSingleRoomRankNotify,
          flSvgaBoxNotify, flSvgaRadishNotify);
    }
    // getResourceName turns the integer ID into its package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
