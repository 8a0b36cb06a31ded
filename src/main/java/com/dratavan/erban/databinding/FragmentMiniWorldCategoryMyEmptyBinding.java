/*
 * Binds the fragment_mini_world_category_my_empty layout, an empty-state view under a LinearLayout
 * root that holds a button text, an icon and a message text. bind looks up the three in order and
 * throws with the resource name of the first one missing, so callers never get a partly filled
 * binding.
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

public final class FragmentMiniWorldCategoryMyEmptyBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView noDataButton;

  @NonNull
  public final ImageView noDataIcon;

  @NonNull
  public final TextView noDataText;

  private FragmentMiniWorldCategoryMyEmptyBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView noDataButton, @NonNull ImageView noDataIcon,
      @NonNull TextView noDataText) {
    this.rootLayout = rootLayout;
    this.noDataButton = noDataButton;
    this.noDataIcon = noDataIcon;
    this.noDataText = noDataText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentMiniWorldCategoryMyEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is done by hand below so that the
    // layout root is what gets bound.
    View root = inflater.inflate(R.layout.fragment_mini_world_category_my_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentMiniWorldCategoryMyEmptyBinding.bind(root);
  }

  @NonNull
  public static FragmentMiniWorldCategoryMyEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return FragmentMiniWorldCategoryMyEmptyBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMiniWorldCategoryMyEmptyBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error message reports the id whose lookup returned null.
    int id;
    missingId: {
      id = R.id.no_data_button;
      TextView noDataButton = rootView.findViewById(id);
      if (noDataButton == null) {
        break missingId;
      }

      id = R.id.no_data_icon;
      ImageView noDataIcon = rootView.findViewById(id);
      if (noDataIcon == null) {
        break missingId;
      }

      id = R.id.no_data_text;
      TextView noDataText = rootView.findViewById(id);
      if (noDataText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException.
      return new FragmentMiniWorldCategoryMyEmptyBinding((LinearLayout) rootView, noDataButton,
          noDataIcon, noDataText);
    }
    // Reached only through a break, with id still naming the failed lookup; for example, it names
    // no_data_icon when the icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
