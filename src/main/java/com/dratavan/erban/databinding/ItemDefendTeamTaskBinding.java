/*
 * Binds the item_defend_team_task layout, whose root is a ConstraintLayout, to four typed child
 * fields. An instance comes from inflate, which then calls bind, or from bind alone on an existing
 * tree. bind refuses to build an instance if any child id is absent.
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

public final class ItemDefendTeamTaskBinding implements ViewBinding {
  /**
   * The root view; bind casts the passed view to ConstraintLayout, so any other root type raises
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivTaskIcon;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvTaskDesc;

  @NonNull
  public final TextView tvTaskName;

  private ItemDefendTeamTaskBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView ivTaskIcon, @NonNull TextView tvGo, @NonNull TextView tvTaskDesc,
      @NonNull TextView tvTaskName) {
    this.rootLayout = rootLayout;
    this.ivTaskIcon = ivTaskIcon;
    this.tvGo = tvGo;
    this.tvTaskDesc = tvTaskDesc;
    this.tvTaskName = tvTaskName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemDefendTeamTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the inflater returns the
    // inflated root rather than the parent, and bind always receives that root.
    View root = inflater.inflate(R.layout.item_defend_team_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDefendTeamTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, nothing is attached and the returned root has no parent until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDefendTeamTaskBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The checks run iv_task_icon, tv_go, tv_task_desc, tv_task_name, and the first null decides
    // which id is reported.
    missingId: {
      id = R.id.iv_task_icon;
      ImageView ivTaskIcon = (ImageView) rootView.findViewById(id);
      if (ivTaskIcon == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = (TextView) rootView.findViewById(id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_task_desc;
      TextView tvTaskDesc = (TextView) rootView.findViewById(id);
      if (tvTaskDesc == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = (TextView) rootView.findViewById(id);
      if (tvTaskName == null) {
        break missingId;
      }

      // All four children are non-null at this point.
      return new ItemDefendTeamTaskBinding((ConstraintLayout) rootView, ivTaskIcon, tvGo,
          tvTaskDesc, tvTaskName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
