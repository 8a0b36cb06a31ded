/*
 * Binds the car_dialog_show_guide layout: a LinearLayout root with a button, a close image and an
 * SVGAImageView from the svgaplayer library. Inflation always goes through bind, which requires
 * all three children and throws on the first one that is absent. A returned holder therefore never
 * carries a null field.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.dratavan.erban.R;

public final class CarDialogShowGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCarGoShop;

  @NonNull
  public final ImageView ivCarDialogClose;

  @NonNull
  public final SVGAImageView svgaCarDialogGuide;

  private CarDialogShowGuideBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCarGoShop, @NonNull ImageView ivCarDialogClose,
      @NonNull SVGAImageView svgaCarDialogGuide) {
    this.rootView = rootView;
    this.btnCarGoShop = btnCarGoShop;
    this.ivCarDialogClose = ivCarDialogClose;
    this.svgaCarDialogGuide = svgaCarDialogGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarDialogShowGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarDialogShowGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only. Attaching is left to addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.car_dialog_show_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarDialogShowGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run button, close image, SVGA view. If both the button and the SVGA view were
      // missing, only btn_car_go_shop would be named.
      id = R.id.btn_car_go_shop;
      AppCompatButton btnCarGoShop = rootView.findViewById(id);
      if (btnCarGoShop == null) {
        break missingId;
      }

      id = R.id.iv_car_dialog_close;
      ImageView ivCarDialogClose = rootView.findViewById(id);
      if (ivCarDialogClose == null) {
        break missingId;
      }

      id = R.id.svga_car_dialog_guide;
      SVGAImageView svgaCarDialogGuide = rootView.findViewById(id);
      if (svgaCarDialogGuide == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new CarDialogShowGuideBinding((LinearLayout) rootView, btnCarGoShop, ivCarDialogClose,
          svgaCarDialogGuide);
    }
    // Resolves the failing numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
