/*
 * View-binding holder for a hall message row: a ConstraintLayout root with title, content and
 * result texts, agree and reject SuperTextView buttons, operation and result LinearLayouts and a
 * spacer view. inflate builds the tree, attaches it to a parent only on request and passes it to
 * bind. bind takes contentLayout from the root itself and finds the other eight views by id in a
 * fixed order. The first missing id ends the search and is named in a NullPointerException;
 * otherwise the references are stored in final fields for callers to use.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.dratavan.erban.R;

public final class LayoutHallMsgViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind takes it from the cast root rather than from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout opLayout;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final SuperTextView agreeButton;

  @NonNull
  public final SuperTextView rejectButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View spaceView;

  private LayoutHallMsgViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout opLayout,
      @NonNull LinearLayout resultLayout, @NonNull SuperTextView agreeButton,
      @NonNull SuperTextView rejectButton, @NonNull TextView contentText,
      @NonNull TextView resultText, @NonNull TextView titleText, @NonNull View spaceView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.opLayout = opLayout;
    this.resultLayout = resultLayout;
    this.agreeButton = agreeButton;
    this.rejectButton = rejectButton;
    this.contentText = contentText;
    this.resultText = resultText;
    this.titleText = titleText;
    this.spaceView = spaceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHallMsgViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHallMsgViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens below, and a true flag with a
    // null parent fails in addView.
    View root = inflater.inflate(R.layout.layout_hall_msg_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHallMsgViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first sets id and then breaks out on null, so the thrown message names the
    // failing view; for example, if stv_agree is absent, the two layouts were found and id is
    // R.id.stv_agree when the block exits.
    missingId: {
      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException before
      // any id check.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.ll_op_layout;
      LinearLayout opLayout = rootView.findViewById(id);
      if (opLayout == null) {
        break missingId;
      }

      id = R.id.ll_result_layout;
      LinearLayout resultLayout = rootView.findViewById(id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.stv_agree;
      SuperTextView agreeButton = rootView.findViewById(id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.stv_reject;
      SuperTextView rejectButton = rootView.findViewById(id);
      if (rejectButton == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView resultText = rootView.findViewById(id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_space;
      View spaceView = rootView.findViewById(id);
      if (spaceView == null) {
        break missingId;
      }

      return new LayoutHallMsgViewHolderBinding((ConstraintLayout) rootView, contentLayout,
          opLayout, resultLayout, agreeButton, rejectButton, contentText, resultText, titleText,
          spaceView);
    }
    // Reached only through a break; getResourceName gives the readable name of the id that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
