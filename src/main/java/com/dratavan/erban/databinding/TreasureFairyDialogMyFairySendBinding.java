/*
 * Binds a dialog layout with a close image, an icon image, a content label and a send label under
 * a ConstraintLayout root. inflate creates the root view, and bind looks the four views up by id.
 * It returns the binding only when all are found and otherwise throws with the first missing id's
 * resource name.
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

public final class TreasureFairyDialogMyFairySendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFairyIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSend;

  /**
   * Stores the root and four views in the order bind finds them. ivClose and ivFairyIcon share a
   * type, as do tvContent and tvSend, so swapped arguments would compile.
   */
  private TreasureFairyDialogMyFairySendBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivFairyIcon, @NonNull TextView tvContent, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivFairyIcon = ivFairyIcon;
    this.tvContent = tvContent;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TreasureFairyDialogMyFairySendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreasureFairyDialogMyFairySendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is left to the addView call below, which
    // needs a parent when attachToParent is true.
    View root = inflater.inflate(R.layout.treasure_fairy_dialog_my_fairy_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreasureFairyDialogMyFairySendBinding bind(@NonNull View rootView) {
    int id;
    // If iv_fairy_icon is missing, id is R.id.iv_fairy_icon at the break, and the content and send
    // labels are never looked up.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_fairy_icon;
      ImageView ivFairyIcon = rootView.findViewById(id);
      if (ivFairyIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      return new TreasureFairyDialogMyFairySendBinding((ConstraintLayout) rootView, ivClose, ivFairyIcon, tvContent, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
