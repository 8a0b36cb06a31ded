/*
 * Gives typed access to the views of custom_view_gold_radish: two radio buttons, a RadioGroup and
 * three text views under a LinearLayout root. The inflate overloads create the tree and pass it to
 * bind. bind must find all six ids before it builds an instance. The first absent id ends the
 * search and is reported in a NullPointerException. The fields are final and set once in the
 * private constructor, so a binding keeps pointing at the tree it was built from.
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

public final class CustomViewGoldRadishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RadioButton rbGold;

  @NonNull
  public final RadioButton rbRadish;

  /**
   * Looked up by its own id, separately from rbGold and rbRadish. bind does not relate the buttons
   * to the group.
   */
  @NonNull
  public final RadioGroup rgBuyUnit;

  @NonNull
  public final TextView tvBuyContent;

  @NonNull
  public final TextView tvBuyTitle;

  @NonNull
  public final TextView tvSingleUnit;

  private CustomViewGoldRadishBinding(@NonNull LinearLayout root, @NonNull RadioButton rbGold,
      @NonNull RadioButton rbRadish, @NonNull RadioGroup rgBuyUnit, @NonNull TextView tvBuyContent,
      @NonNull TextView tvBuyTitle, @NonNull TextView tvSingleUnit) {
    this.root = root;
    this.rbGold = rbGold;
    this.rbRadish = rbRadish;
    this.rgBuyUnit = rgBuyUnit;
    this.tvBuyContent = tvBuyContent;
    this.tvBuyTitle = tvBuyTitle;
    this.tvSingleUnit = tvSingleUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CustomViewGoldRadishBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout_ attributes are not resolved. The
    // caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewGoldRadishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps the add in this method, so bind
    // always gets the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.custom_view_gold_radish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewGoldRadishBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the single error path after it, with id
    // still set to the view that was not found.
    missingId: {
      id = R.id.rb_gold;
      RadioButton rbGold = rootView.findViewById(id);
      if (rbGold == null) {
        break missingId;
      }

      id = R.id.rb_radish;
      RadioButton rbRadish = rootView.findViewById(id);
      if (rbRadish == null) {
        break missingId;
      }

      id = R.id.rg_buy_unit;
      RadioGroup rgBuyUnit = rootView.findViewById(id);
      if (rgBuyUnit == null) {
        break missingId;
      }

      id = R.id.tv_buy_content;
      TextView tvBuyContent = rootView.findViewById(id);
      if (tvBuyContent == null) {
        break missingId;
      }

      id = R.id.tv_buy_title;
      TextView tvBuyTitle = rootView.findViewById(id);
      if (tvBuyTitle == null) {
        break missingId;
      }

      id = R.id.tv_single_unit;
      TextView tvSingleUnit = rootView.findViewById(id);
      if (tvSingleUnit == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; a different root type throws ClassCastException
      // here.
      return new CustomViewGoldRadishBinding((LinearLayout) rootView, rbGold, rbRadish, rgBuyUnit,
          tvBuyContent, tvBuyTitle, tvSingleUnit);
    }
    // Example: if only tv_single_unit is missing, the five earlier checks pass and the message
    // ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
