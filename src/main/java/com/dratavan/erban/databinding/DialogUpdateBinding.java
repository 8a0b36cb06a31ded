/*
 * Gives direct access to the six views of the dialog_update layout: the update and close buttons,
 * a NumberProgressBar, and the title, size and description texts. inflate creates the hierarchy
 * and passes it to bind, which checks the views in a fixed order and throws NullPointerException
 * naming the first one absent. Otherwise the binding is built with every field non-null. The class
 * holds only these view references and keeps no other state.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelridor.erban.upgrade.view.NumberProgressBar;
import com.dratavan.erban.R;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnUpdate;

  /**
   * Declared and looked up as a Button, so the view with id ib_close must be a Button or a
   * subclass of it, or the cast fails.
   */
  @NonNull
  public final Button ibClose;

  /**
   * Typed as the project's NumberProgressBar, so the view with id np_bar must be of that type.
   */
  @NonNull
  public final NumberProgressBar npBar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTitle;

  private DialogUpdateBinding(@NonNull FrameLayout rootView, @NonNull Button btnUpdate,
      @NonNull Button ibClose, @NonNull NumberProgressBar npBar, @NonNull TextView tvDescription,
      @NonNull TextView tvSize, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.ibClose = ibClose;
    this.npBar = npBar;
    this.tvDescription = tvDescription;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, and the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing leaves the block with its id.
    int id;
    missingId: {
      // The order of checks decides which id is reported: if both np_bar and tv_size are missing,
      // the exception names np_bar.
      id = R.id.btn_update;
      Button btnUpdate = (Button) rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.ib_close;
      Button ibClose = (Button) rootView.findViewById(id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.np_bar;
      NumberProgressBar npBar = (NumberProgressBar) rootView.findViewById(id);
      if (npBar == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = (TextView) rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = (TextView) rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, the type that getRoot returns.
      return new DialogUpdateBinding((FrameLayout) rootView, btnUpdate, ibClose, npBar,
          tvDescription, tvSize, tvTitle);
    }
    // Converts the int id to its resource name for the message.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
