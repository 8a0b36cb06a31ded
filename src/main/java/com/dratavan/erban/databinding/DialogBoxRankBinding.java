/*
 * Binds the dialog_box_rank layout to typed fields: inflate builds the view tree, and bind checks
 * its four required children and builds the object only when all of them are present. The root
 * also serves as the layout field, so getRoot and layout return the same ConstraintLayout.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.magicindicator.MagicIndicator;

public final class DialogBoxRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatImageView ivRefresh;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final View viewBg;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Receives the root twice from bind: once as rootView and once as layout.
   */
  private DialogBoxRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull AppCompatImageView ivRefresh,
      @NonNull MagicIndicator magicIndicator, @NonNull View viewBg, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.layout = layout;
    this.ivRefresh = ivRefresh;
    this.magicIndicator = magicIndicator;
    this.viewBg = viewBg;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoxRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached during inflation so the returned view is the layout root, not parent.
    // Attaching follows through addView when requested, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_box_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxRankBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception below can name the missing view.
    int id;
    missingId: {
      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException before any id is checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.iv_refresh;
      AppCompatImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // Looked up as a plain View, so a view of any class under this id passes the check.
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter; it is the same object as layout.
      return new DialogBoxRankBinding((ConstraintLayout) rootView, layout, ivRefresh, magicIndicator,
          viewBg, viewpager);
    }
    // Reports the first absent id in lookup order by its full resource name. For example, if only
    // the pager were missing, the name would end in id/viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
