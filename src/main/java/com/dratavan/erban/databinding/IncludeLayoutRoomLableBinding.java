/*
 * Holds typed references to the root LinearLayout and three child views of the
 * include_layout_room_lable layout. A caller either inflates the layout through one of the inflate
 * overloads, which end in bind, or passes an existing view to bind directly. bind looks up each
 * child by id and builds the holder only when all three are found. After that, every field is
 * final and non-null.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.donkingliang.labels.LabelsView;
import com.dratavan.erban.R;

public final class IncludeLayoutRoomLableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloseLabel;

  @NonNull
  public final LabelsView labelsView;

  @NonNull
  public final SuperTextView tvSelectLable;

  private IncludeLayoutRoomLableBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCloseLabel, @NonNull LabelsView labelsView,
      @NonNull SuperTextView tvSelectLable) {
    this.rootView = rootView;
    this.ivCloseLabel = ivCloseLabel;
    this.labelsView = labelsView;
    this.tvSelectLable = tvSelectLable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLayoutRoomLableBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is neither given layout params from a parent nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLayoutRoomLableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view below when asked. With attachToParent
    // true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.include_layout_room_lable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLayoutRoomLableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found, so the exception below names the first absent view in lookup order.
    missingId: {
      id = R.id.iv_close_label;
      ImageView ivCloseLabel = rootView.findViewById(id);
      if (ivCloseLabel == null) {
        break missingId;
      }

      id = R.id.labels_view;
      LabelsView labelsView = rootView.findViewById(id);
      if (labelsView == null) {
        break missingId;
      }

      id = R.id.tv_select_lable;
      SuperTextView tvSelectLable = rootView.findViewById(id);
      if (tvSelectLable == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root fails with a
      // ClassCastException instead of the missing-view error.
      return new IncludeLayoutRoomLableBinding((LinearLayout) rootView, ivCloseLabel, labelsView,
          tvSelectLable);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
