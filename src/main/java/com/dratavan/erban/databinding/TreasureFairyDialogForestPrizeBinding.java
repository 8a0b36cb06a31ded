/*
 * Binds a dialog layout with a close image, a prize RecyclerView, a title label and a background
 * ImageView under a ConstraintLayout root. inflate builds the root view, and bind finds the four
 * views by id in the order close, prize list, title, background. It returns the binding only if
 * each one exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class TreasureFairyDialogForestPrizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvPrize;

  @NonNull
  public final TextView tvTitle;

  /**
   * viewBg is an ImageView, so image setters apply even though its name says view.
   */
  @NonNull
  public final ImageView viewBg;

  private TreasureFairyDialogForestPrizeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull RecyclerView rvPrize, @NonNull TextView tvTitle, @NonNull ImageView viewBg) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvPrize = rvPrize;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TreasureFairyDialogForestPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root's layout params stay unset until a caller adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreasureFairyDialogForestPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.treasure_fairy_dialog_forest_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreasureFairyDialogForestPrizeBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id left at that view's id. If rv_prize is absent, for
    // instance, the thrown message names rv_prize and ivClose, already found, is dropped.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_prize;
      RecyclerView rvPrize = rootView.findViewById(id);
      if (rvPrize == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      ImageView viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      return new TreasureFairyDialogForestPrizeBinding((ConstraintLayout) rootView, ivClose, rvPrize, tvTitle, viewBg);
    }
    // Only reached by a break, so id is always the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
