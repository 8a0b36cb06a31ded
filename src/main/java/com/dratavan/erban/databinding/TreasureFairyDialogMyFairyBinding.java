/*
 * Gives typed access to the views of treasure_fairy_dialog_my_fairy: back, record and title
 * images, three radio buttons, a radio group, a view pager and two background views. inflate
 * creates the tree and delegates to bind. bind requires ten views by ID and a ConstraintLayout
 * root, then stores references in public final fields; container repeats the root.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dratavan.erban.R;

public final class TreasureFairyDialogMyFairyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView record;

  @NonNull
  public final ImageView title;

  /**
   * The three buttons and radioGroup are held separately; bind checks each ID on its own and not
   * whether the buttons sit inside the group.
   */
  @NonNull
  public final RadioButton baseRadio;

  @NonNull
  public final RadioButton epicRadio;

  @NonNull
  public final RadioButton legendRadio;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewBgRg;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, after every lookup has succeeded. Several parameters share a type, so
   * argument order must match the call in bind exactly.
   */
  private TreasureFairyDialogMyFairyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull ImageView record, @NonNull ImageView title,
      @NonNull RadioButton baseRadio, @NonNull RadioButton epicRadio,
      @NonNull RadioButton legendRadio, @NonNull RadioGroup radioGroup,
      @NonNull ConstraintLayout container, @NonNull View viewBg, @NonNull View viewBgRg,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.record = record;
    this.title = title;
    this.baseRadio = baseRadio;
    this.epicRadio = epicRadio;
    this.legendRadio = legendRadio;
    this.radioGroup = radioGroup;
    this.container = container;
    this.viewBg = viewBg;
    this.viewBgRg = viewBgRg;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TreasureFairyDialogMyFairyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against the parent only shapes the root's layout params. Attaching happens through
   * addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static TreasureFairyDialogMyFairyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.treasure_fairy_dialog_my_fairy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout; it is cast both for container and for the constructor's
   * first argument.
   */
  @NonNull
  public static TreasureFairyDialogMyFairyBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView record = rootView.findViewById(id);
      if (record == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The first of rb_base, rb_epic and rb_legend to fail stops the checks; with both epic and
      // legend absent, the message names rb_epic.
      id = R.id.rb_base;
      RadioButton baseRadio = rootView.findViewById(id);
      if (baseRadio == null) {
        break missingId;
      }

      id = R.id.rb_epic;
      RadioButton epicRadio = rootView.findViewById(id);
      if (epicRadio == null) {
        break missingId;
      }

      id = R.id.rb_legend;
      RadioButton legendRadio = rootView.findViewById(id);
      if (legendRadio == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      // Cast after the seven lookups above, so any of those missing is reported before a wrong
      // root type.
      ConstraintLayout container = (ConstraintLayout) rootView;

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

      // findViewById's generic result is cast to ViewPager at this assignment, so a view with this
      // ID of another type throws ClassCastException here rather than later at use.
      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new TreasureFairyDialogMyFairyBinding((ConstraintLayout) rootView, back, record, title,
          baseRadio, epicRadio, legendRadio, radioGroup, container, viewBg, viewBgRg, viewPager);
    }
    // Reports the last ID tried; for example, with view_pager alone absent, the message names
    // view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
