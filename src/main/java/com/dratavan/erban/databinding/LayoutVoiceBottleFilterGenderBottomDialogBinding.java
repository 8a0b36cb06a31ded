/*
 * Wraps the layout_voice_bottle_filter_gender_bottom_dialog view tree, exposing a confirm
 * TextView, three RadioButtons and their RadioGroup. Both inflate overloads funnel into bind,
 * which finds each child by id in a fixed order inside a labelled block. The first null result
 * leaves the block and becomes an exception that names the missing id, so a returned binding
 * always has all five views. The binding only holds references; reading the checked radio or
 * handling the confirm tap is left to its callers.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class LayoutVoiceBottleFilterGenderBottomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a TextView, so the confirm control is a clickable text view, not a Button.
   */
  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final RadioButton allGenderRadio;

  @NonNull
  public final RadioButton femaleRadio;

  @NonNull
  public final RadioButton maleRadio;

  /**
   * Held alongside the three radios, whose checked state it manages as a group.
   */
  @NonNull
  public final RadioGroup genderRadioGroup;

  private LayoutVoiceBottleFilterGenderBottomDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirmButton, @NonNull RadioButton allGenderRadio,
      @NonNull RadioButton femaleRadio, @NonNull RadioButton maleRadio,
      @NonNull RadioGroup genderRadioGroup) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.allGenderRadio = allGenderRadio;
    this.femaleRadio = femaleRadio;
    this.maleRadio = maleRadio;
    this.genderRadioGroup = genderRadioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVoiceBottleFilterGenderBottomDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVoiceBottleFilterGenderBottomDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached; the parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.layout_voice_bottle_filter_gender_bottom_dialog, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVoiceBottleFilterGenderBottomDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The confirm button is checked first, so a layout missing both it and a radio reports
      // btn_confirm.
      id = R.id.btn_confirm;
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      // Each radio is looked up from the root, not from the group, so findViewById finds it
      // anywhere in the tree.
      id = R.id.rb_voice_filter_gender_all;
      RadioButton allGenderRadio = rootView.findViewById(id);
      if (allGenderRadio == null) {
        break missingId;
      }

      id = R.id.rb_voice_filter_gender_female;
      RadioButton femaleRadio = rootView.findViewById(id);
      if (femaleRadio == null) {
        break missingId;
      }

      id = R.id.rb_voice_filter_gender_male;
      RadioButton maleRadio = rootView.findViewById(id);
      if (maleRadio == null) {
        break missingId;
      }

      // The group is checked last, after all three of its radios have been found.
      id = R.id.rg_voice_filter_gender;
      RadioGroup genderRadioGroup = rootView.findViewById(id);
      if (genderRadioGroup == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutVoiceBottleFilterGenderBottomDialogBinding((LinearLayout) rootView,
          confirmButton, allGenderRadio, femaleRadio, maleRadio, genderRadioGroup);
    }
    // Turns the failed id into a readable resource name, such as
    // "com.dratavan.erban:id/rg_voice_filter_gender".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
