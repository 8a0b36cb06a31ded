/*
 * Wraps the mentoring-relationship success dialog, whose only bound view is its ConstraintLayout
 * root; inflate builds the tree and bind wraps it.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class DialogBuildMentoringRelationshipSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  private DialogBuildMentoringRelationshipSuccessBinding(@NonNull ConstraintLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogBuildMentoringRelationshipSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuildMentoringRelationshipSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent because attach is false; the parent only
    // lends layout parameters and is attached to by hand.
    View root = inflater.inflate(R.layout.dialog_build_mentoring_relationship_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuildMentoringRelationshipSuccessBinding bind(@NonNull View rootView) {
    // Explicit check so a null root fails with an NPE named rootView; a root that is not a
    // ConstraintLayout throws ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogBuildMentoringRelationshipSuccessBinding((ConstraintLayout) rootView);
  }
}
