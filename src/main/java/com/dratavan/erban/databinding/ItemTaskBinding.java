/*
 * Gives typed access to the prize icon, the counter container and the four text views of the
 * item_task layout. inflate builds the tree and passes its root to bind. bind checks the six views
 * in a fixed order and throws with the resource name of the first one that is missing; otherwise
 * it returns a binding whose fields never change.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.xchat_android_library.widget.ShapeConstrainLayout;

public final class ItemTaskBinding implements ViewBinding {

  /**
   * The root type is ShapeConstrainLayout, so bind casts the view it gets to that class, and any
   * other root type throws ClassCastException.
   */
  @NonNull
  private final ShapeConstrainLayout rootView;

  @NonNull
  public final ImageView ivPrizeIcon;

  @NonNull
  public final LinearLayout llTempNumber;

  @NonNull
  public final TextView tvOperationStatus;

  @NonNull
  public final TextView tvPrizeNum;

  @NonNull
  public final TextView tvTaskDesc;

  @NonNull
  public final TextView tvTaskName;

  private ItemTaskBinding(@NonNull ShapeConstrainLayout rootView, @NonNull ImageView ivPrizeIcon,
      @NonNull LinearLayout llTempNumber, @NonNull TextView tvOperationStatus,
      @NonNull TextView tvPrizeNum, @NonNull TextView tvTaskDesc, @NonNull TextView tvTaskName) {
    this.rootView = rootView;
    this.ivPrizeIcon = ivPrizeIcon;
    this.llTempNumber = llTempNumber;
    this.tvOperationStatus = tvOperationStatus;
    this.tvPrizeNum = tvPrizeNum;
    this.tvTaskDesc = tvTaskDesc;
    this.tvTaskName = tvTaskName;
  }

  @Override
  @NonNull
  public ShapeConstrainLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the return value is the root rather than the parent; when
    // attachToParent is true the root is added to parent here, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Example: if tv_prize_num is the first absent view, the first three checks pass and id keeps
    // that view's id at the break; tv_task_desc and tv_task_name are never looked up.
    missingId: {
      id = R.id.iv_prize_icon;
      ImageView ivPrizeIcon = rootView.findViewById(id);
      if (ivPrizeIcon == null) {
        break missingId;
      }

      id = R.id.ll_temp_number;
      LinearLayout llTempNumber = rootView.findViewById(id);
      if (llTempNumber == null) {
        break missingId;
      }

      id = R.id.tv_operation_status;
      TextView tvOperationStatus = rootView.findViewById(id);
      if (tvOperationStatus == null) {
        break missingId;
      }

      id = R.id.tv_prize_num;
      TextView tvPrizeNum = rootView.findViewById(id);
      if (tvPrizeNum == null) {
        break missingId;
      }

      id = R.id.tv_task_desc;
      TextView tvTaskDesc = rootView.findViewById(id);
      if (tvTaskDesc == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = rootView.findViewById(id);
      if (tvTaskName == null) {
        break missingId;
      }

      return new ItemTaskBinding((ShapeConstrainLayout) rootView, ivPrizeIcon, llTempNumber,
          tvOperationStatus, tvPrizeNum, tvTaskDesc, tvTaskName);
    }
    // Turns the failed id into its resource name for the message; an id with no name makes this
    // call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
