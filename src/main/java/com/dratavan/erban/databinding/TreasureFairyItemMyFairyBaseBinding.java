/*
 * Binds the my-fairy item layout, whose fourteen views come partly in pairs such as name and
 * name_back, num and num_back, icon and icon_back, and bg and bg_back, plus a surface and a back
 * container, an empty image, detail and send images and a cover view. inflate places the layout
 * into the given parent and binds the parent, while bind can also be called on any view that
 * already holds these ids. One missing id aborts the whole binding, so callers never get a partly
 * filled object.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class TreasureFairyItemMyFairyBaseBinding implements ViewBinding {
  /**
   * Unlike the exchange item's binding, the root is kept as a plain View, because it is whatever
   * parent or view was passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clBack;

  @NonNull
  public final ConstraintLayout clSurface;

  @NonNull
  public final ImageView ivFairyDetail;

  @NonNull
  public final ImageView ivFairyEmpty;

  @NonNull
  public final ImageView ivFairyIcon;

  @NonNull
  public final ImageView ivFairyIconBack;

  @NonNull
  public final ImageView ivFairySend;

  @NonNull
  public final TextView tvFairyName;

  @NonNull
  public final TextView tvFairyNameBack;

  @NonNull
  public final TextView tvFairyNum;

  @NonNull
  public final TextView tvFairyNumBack;

  /**
   * viewBg and viewCover are looked up as ImageView, so the layout must declare them as image
   * views or the assignment in bind fails with a cast error; viewBgBack only needs to be some
   * View.
   */
  @NonNull
  public final ImageView viewBg;

  @NonNull
  public final View viewBgBack;

  @NonNull
  public final ImageView viewCover;

  private TreasureFairyItemMyFairyBaseBinding(@NonNull View rootView, @NonNull ConstraintLayout clBack, @NonNull ConstraintLayout clSurface, @NonNull ImageView ivFairyDetail, @NonNull ImageView ivFairyEmpty, @NonNull ImageView ivFairyIcon, @NonNull ImageView ivFairyIconBack, @NonNull ImageView ivFairySend, @NonNull TextView tvFairyName, @NonNull TextView tvFairyNameBack, @NonNull TextView tvFairyNum, @NonNull TextView tvFairyNumBack, @NonNull ImageView viewBg, @NonNull View viewBgBack, @NonNull ImageView viewCover) {
    this.rootView = rootView;
    this.clBack = clBack;
    this.clSurface = clSurface;
    this.ivFairyDetail = ivFairyDetail;
    this.ivFairyEmpty = ivFairyEmpty;
    this.ivFairyIcon = ivFairyIcon;
    this.ivFairyIconBack = ivFairyIconBack;
    this.ivFairySend = ivFairySend;
    this.tvFairyName = tvFairyName;
    this.tvFairyNameBack = tvFairyNameBack;
    this.tvFairyNum = tvFairyNum;
    this.tvFairyNumBack = tvFairyNumBack;
    this.viewBg = viewBg;
    this.viewBgBack = viewBgBack;
    this.viewCover = viewCover;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TreasureFairyItemMyFairyBaseBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The check runs even though the parameter is marked non-null, because that mark does nothing
    // at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent and no attach flag adds the layout's views to that parent, so the
    // parent holds every id that bind looks for.
    inflater.inflate(R.layout.treasure_fairy_item_my_fairy_base, parent);
    return bind(parent);
  }

  @NonNull
  public static TreasureFairyItemMyFairyBaseBinding bind(@NonNull View rootView) {
    int id;
    // Look-ups run in the order the fields are declared, from cl_back to view_cover, so when
    // several ids are absent the error names only the earliest of them.
    missingId: {
      id = R.id.cl_back;
      ConstraintLayout clBack = rootView.findViewById(id);
      if (clBack == null) {
        break missingId;
      }

      id = R.id.cl_surface;
      ConstraintLayout clSurface = rootView.findViewById(id);
      if (clSurface == null) {
        break missingId;
      }

      id = R.id.iv_fairy_detail;
      ImageView ivFairyDetail = rootView.findViewById(id);
      if (ivFairyDetail == null) {
        break missingId;
      }

      id = R.id.iv_fairy_empty;
      ImageView ivFairyEmpty = rootView.findViewById(id);
      if (ivFairyEmpty == null) {
        break missingId;
      }

      id = R.id.iv_fairy_icon;
      ImageView ivFairyIcon = rootView.findViewById(id);
      if (ivFairyIcon == null) {
        break missingId;
      }

      id = R.id.iv_fairy_icon_back;
      ImageView ivFairyIconBack = rootView.findViewById(id);
      if (ivFairyIconBack == null) {
        break missingId;
      }

      id = R.id.iv_fairy_send;
      ImageView ivFairySend = rootView.findViewById(id);
      if (ivFairySend == null) {
        break missingId;
      }

      id = R.id.tv_fairy_name;
      TextView tvFairyName = rootView.findViewById(id);
      if (tvFairyName == null) {
        break missingId;
      }

      id = R.id.tv_fairy_name_back;
      TextView tvFairyNameBack = rootView.findViewById(id);
      if (tvFairyNameBack == null) {
        break missingId;
      }

      id = R.id.tv_fairy_num;
      TextView tvFairyNum = rootView.findViewById(id);
      if (tvFairyNum == null) {
        break missingId;
      }

      id = R.id.tv_fairy_num_back;
      TextView tvFairyNumBack = rootView.findViewById(id);
      if (tvFairyNumBack == null) {
        break missingId;
      }

      id = R.id.view_bg;
      ImageView viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_bg_back;
      View viewBgBack = rootView.findViewById(id);
      if (viewBgBack == null) {
        break missingId;
      }

      id = R.id.view_cover;
      ImageView viewCover = rootView.findViewById(id);
      if (viewCover == null) {
        break missingId;
      }

      return new TreasureFairyItemMyFairyBaseBinding(rootView, clBack, clSurface, ivFairyDetail, ivFairyEmpty, ivFairyIcon, ivFairyIconBack, ivFairySend, tvFairyName, tvFairyNameBack, tvFairyNum, tvFairyNumBack, viewBg, viewBgBack, viewCover);
    }
    // id still holds the failed look-up, and getResourceName turns it into the full resource name
    // for the message; for example, a layout lacking iv_fairy_send gives a message ending in
    // id/iv_fairy_send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
