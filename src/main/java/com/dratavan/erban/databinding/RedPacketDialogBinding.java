/*
 * Binds the red_packet_dialog layout: a RelativeLayout root with nested containers for checking
 * and opening the packet, open and close images, a look image, and source and amount texts.
 * Inflation funnels into bind, which resolves eight children by id one after another. A binding is
 * built only when all are present; otherwise a NullPointerException names the first missing id.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class RedPacketDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout checkRedPacket;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView imgOpen;

  @NonNull
  public final RelativeLayout openRedPacket;

  @NonNull
  public final TextView source;

  @NonNull
  public final ImageView tvLook;

  @NonNull
  public final TextView tvRedMoney;

  /**
   * The constructor stores whatever bind passes without checks; the eight child fields are final
   * and set once.
   */
  private RedPacketDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout checkRedPacket, @NonNull RelativeLayout container,
      @NonNull ImageView closeImage, @NonNull ImageView imgOpen,
      @NonNull RelativeLayout openRedPacket, @NonNull TextView source, @NonNull ImageView tvLook,
      @NonNull TextView tvRedMoney) {
    this.rootView = rootView;
    this.checkRedPacket = checkRedPacket;
    this.container = container;
    this.closeImage = closeImage;
    this.imgOpen = imgOpen;
    this.openRedPacket = openRedPacket;
    this.source = source;
    this.tvLook = tvLook;
    this.tvRedMoney = tvRedMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedPacketDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedPacketDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater is avoided so the returned view is the inflated root. When
    // attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.red_packet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedPacketDialogBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.check_red_packet;
      LinearLayout checkRedPacket = rootView.findViewById(id);
      if (checkRedPacket == null) {
        break missingId;
      }

      // findViewById searches the root and its descendants, so with the plain id container the
      // first match in that search is the one bound.
      id = R.id.container;
      RelativeLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.img_open;
      ImageView imgOpen = rootView.findViewById(id);
      if (imgOpen == null) {
        break missingId;
      }

      id = R.id.open_red_packet;
      RelativeLayout openRedPacket = rootView.findViewById(id);
      if (openRedPacket == null) {
        break missingId;
      }

      id = R.id.source;
      TextView source = rootView.findViewById(id);
      if (source == null) {
        break missingId;
      }

      id = R.id.tv_look;
      // tv_look is read as an ImageView. A view with that id but another type fails with
      // ClassCastException at this assignment rather than through the missing-id path.
      ImageView tvLook = rootView.findViewById(id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_red_money;
      TextView tvRedMoney = rootView.findViewById(id);
      if (tvRedMoney == null) {
        break missingId;
      }

      // All eight lookups must succeed before the root is cast to RelativeLayout and the binding
      // is built.
      return new RedPacketDialogBinding((RelativeLayout) rootView, checkRedPacket, container,
          closeImage, imgOpen, openRedPacket, source, tvLook, tvRedMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
