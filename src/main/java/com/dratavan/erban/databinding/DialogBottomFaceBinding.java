/*
 * Gives typed access to the views of dialog_bottom_face under a RelativeLayout root: a ViewPager,
 * an indicator LinearLayout and two tab text views. bind looks up four child ids in order and
 * throws naming the first one missing. faceRoot is not looked up but taken from the root itself,
 * so it and getRoot() return the same view. The inflate overloads just build the tree and pass it
 * to bind.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dratavan.erban.R;

public final class DialogBottomFaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout llDynamicFaceDialogIndicator;

  /**
   * Same object as root. bind sets it from rootView rather than finding it by id, so it cannot be
   * the missing view.
   */
  @NonNull
  public final RelativeLayout faceRoot;

  @NonNull
  public final TextView tvNobleFaceTab;

  @NonNull
  public final TextView tvNormalFaceTab;

  @NonNull
  public final ViewPager viewpager;

  private DialogBottomFaceBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayout llDynamicFaceDialogIndicator, @NonNull RelativeLayout faceRoot,
      @NonNull TextView tvNobleFaceTab, @NonNull TextView tvNormalFaceTab,
      @NonNull ViewPager viewpager) {
    this.root = root;
    this.llDynamicFaceDialogIndicator = llDynamicFaceDialogIndicator;
    this.faceRoot = faceRoot;
    this.tvNobleFaceTab = tvNobleFaceTab;
    this.tvNormalFaceTab = tvNormalFaceTab;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogBottomFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps bind working on the RelativeLayout
    // root rather than on the parent.
    View root = inflater.inflate(R.layout.dialog_bottom_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomFaceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The indicator is checked first, so when several ids are absent the error names
      // ll_dynamic_face_dialog_indicator.
      id = R.id.ll_dynamic_face_dialog_indicator;
      LinearLayout llDynamicFaceDialogIndicator = rootView.findViewById(id);
      if (llDynamicFaceDialogIndicator == null) {
        break missingId;
      }

      // This cast runs after the indicator check. With a non-RelativeLayout root, a missing
      // indicator is reported first; otherwise ClassCastException is thrown here before the tab
      // lookups.
      RelativeLayout rlFace = (RelativeLayout) rootView;

      id = R.id.tv_noble_face_tab;
      TextView tvNobleFaceTab = rootView.findViewById(id);
      if (tvNobleFaceTab == null) {
        break missingId;
      }

      id = R.id.tv_normal_face_tab;
      TextView tvNormalFaceTab = rootView.findViewById(id);
      if (tvNormalFaceTab == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new DialogBottomFaceBinding((RelativeLayout) rootView, llDynamicFaceDialogIndicator,
          rlFace, tvNobleFaceTab, tvNormalFaceTab, viewpager);
    }
    // Uses the id left by the failed step, for example tv_noble_face_tab when only that tab is
    // absent, and reports its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
