/*
 * View binding for the dialog_custom_one_show_tips layout, holding a title, a message text view
 * and a Switch next to the LinearLayout root. inflate creates the tree unattached and passes it to
 * bind. bind resolves the three ids in turn and builds the binding only when all are found,
 * otherwise throwing with the missing resource name.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class DialogCustomOneShowTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final Switch switchTips;

  @NonNull
  public final TextView tvTitle;

  private DialogCustomOneShowTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView message,
      @NonNull Switch switchTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.message = message;
    this.switchTips = switchTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomOneShowTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the returned root is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomOneShowTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind needs; with true the
    // inflater would return the parent instead. Attaching is done by hand below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_custom_one_show_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomOneShowTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.message;
      TextView message = (TextView) rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.switch_tips;
      // The cast assumes the view with this id is an android.widget.Switch; any other widget type
      // throws ClassCastException.
      Switch switchTips = (Switch) rootView.findViewById(id);
      if (switchTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCustomOneShowTipsBinding((LinearLayout) rootView, message, switchTips,
          tvTitle);
    }
    // getResourceName gives the full package:type/name form of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
