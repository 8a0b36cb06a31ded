/*
 * Binds a dialog layout with a close image, a RadioGroup named rgTab, a record label and a
 * ViewPager under a ConstraintLayout root. inflate creates the root view, and bind resolves the
 * four views by id in that order. Instead of returning a partial binding, it throws a
 * NullPointerException naming the first one absent.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dratavan.erban.R;

public final class TreasureFairyDialogTestFairyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * The radio group here is rgTab, looked up by R.id.rg_tab, unlike radioGroup in the other record
   * dialogs.
   */
  @NonNull
  public final RadioGroup rgTab;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final ViewPager viewPager;

  private TreasureFairyDialogTestFairyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull RadioGroup rgTab, @NonNull TextView tvRecord, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rgTab = rgTab;
    this.tvRecord = tvRecord;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TreasureFairyDialogTestFairyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreasureFairyDialogTestFairyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.treasure_fairy_dialog_test_fairy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreasureFairyDialogTestFairyBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so whichever lookup returns null leaves its own id
    // behind for the message below.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rg_tab;
      RadioGroup rgTab = rootView.findViewById(id);
      if (rgTab == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = rootView.findViewById(id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded, and the root must be a ConstraintLayout for
      // this cast.
      return new TreasureFairyDialogTestFairyBinding((ConstraintLayout) rootView, ivClose, rgTab, tvRecord, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
