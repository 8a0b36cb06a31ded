/*
 * Binds the treasure_fairy_dialog_exchange layout, a ConstraintLayout holding back and title
 * images, a radio group with two radio buttons, a record text view, two background views and a
 * ViewPager. inflate passes the new root to bind, which looks up each child by id in a fixed
 * order. The first missing child throws a NullPointerException naming its id. The root is cast
 * partway through the lookups, and the same object fills both rootLayout and layout.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dratavan.erban.R;

/**
 * All fields are final and set once by the private constructor, which bind calls only after all
 * nine child lookups succeed.
 */
public final class TreasureFairyDialogExchangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final RadioButton rbEpic;

  @NonNull
  public final RadioButton rbLegend;

  /**
   * Bound from the id rg, so an error about this view names id/rg rather than the field name.
   */
  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Same object as rootLayout, because bind passes the cast root for both constructor arguments.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewBgRg;

  @NonNull
  public final ViewPager viewPager;

  private TreasureFairyDialogExchangeBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView ivBack, @NonNull ImageView ivTitle, @NonNull RadioButton rbEpic,
      @NonNull RadioButton rbLegend, @NonNull RadioGroup radioGroup,
      @NonNull ConstraintLayout layout, @NonNull TextView tvRecord, @NonNull View viewBg,
      @NonNull View viewBgRg, @NonNull ViewPager viewPager) {
    this.rootLayout = rootLayout;
    this.ivBack = ivBack;
    this.ivTitle = ivTitle;
    this.rbEpic = rbEpic;
    this.rbLegend = rbLegend;
    this.radioGroup = radioGroup;
    this.layout = layout;
    this.tvRecord = tvRecord;
    this.viewBg = viewBg;
    this.viewBgRg = viewBgRg;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TreasureFairyDialogExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreasureFairyDialogExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the dialog root that bind needs; the
    // parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.treasure_fairy_dialog_exchange, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreasureFairyDialogExchangeBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break the exception names that view; views
    // later in the order are not checked.
    int id;
    // A break anywhere inside skips the return and reaches the throw below.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.rb_epic;
      RadioButton rbEpic = rootView.findViewById(id);
      if (rbEpic == null) {
        break missingId;
      }

      // For example, if rb_legend is missing, the block exits here with id set to R.id.rb_legend.
      // The message then ends in id/rb_legend, and rg, tv_record and the views after them are
      // never looked up.
      id = R.id.rb_legend;
      RadioButton rbLegend = rootView.findViewById(id);
      if (rbLegend == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      // The cast comes after the first five lookups, so a non-ConstraintLayout root whose first
      // five children exist fails here with ClassCastException. A root missing any of those first
      // five children reports the missing id instead.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.tv_record;
      TextView tvRecord = rootView.findViewById(id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_bg_rg;
      View viewBgRg = rootView.findViewById(id);
      if (viewBgRg == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The one cast root is passed twice, once as rootLayout and once as layout.
      return new TreasureFairyDialogExchangeBinding(layout, ivBack, ivTitle,
          rbEpic, rbLegend, radioGroup, layout, tvRecord, viewBg, viewBgRg, viewPager);
    }
    // getResourceName expands the stored id to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
