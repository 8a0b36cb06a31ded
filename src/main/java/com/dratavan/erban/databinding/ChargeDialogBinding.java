/*
 * Binds the charge_dialog layout to final fields: a RelativeLayout root holding a button, a text
 * view, a linear tip container and two nested RelativeLayouts. inflate creates the tree and hands
 * it to bind. bind looks up the five children in field order, then either constructs the holder or
 * throws for the first missing id.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class ChargeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCharge;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView goldText;

  @NonNull
  public final RelativeLayout openRedPacket;

  @NonNull
  public final LinearLayout tipContainer;

  private ChargeDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCharge,
      @NonNull RelativeLayout container, @NonNull TextView goldText,
      @NonNull RelativeLayout openRedPacket, @NonNull LinearLayout tipContainer) {
    this.rootView = rootView;
    this.btnCharge = btnCharge;
    this.container = container;
    this.goldText = goldText;
    this.openRedPacket = openRedPacket;
    this.tipContainer = tipContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a supplied parent only generates layout params. A caller
    // passing attachToParent true must also pass that parent, since addView is called on it.
    View root = inflater.inflate(R.layout.charge_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargeDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_charge;
      Button btnCharge = rootView.findViewById(id);
      if (btnCharge == null) {
        break missingId;
      }

      // Both container and open_red_packet are assigned as RelativeLayout. A different view type
      // at either id therefore fails with ClassCastException rather than the missing-view
      // exception.
      id = R.id.container;
      RelativeLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.gold_text;
      TextView goldText = rootView.findViewById(id);
      if (goldText == null) {
        break missingId;
      }

      id = R.id.open_red_packet;
      RelativeLayout openRedPacket = rootView.findViewById(id);
      if (openRedPacket == null) {
        break missingId;
      }

      id = R.id.tip_container;
      LinearLayout tipContainer = rootView.findViewById(id);
      if (tipContainer == null) {
        break missingId;
      }

      // This line is only reached when all five lookups returned non-null; the root itself must be
      // a RelativeLayout.
      return new ChargeDialogBinding((RelativeLayout) rootView, btnCharge, container, goldText,
          openRedPacket, tipContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
