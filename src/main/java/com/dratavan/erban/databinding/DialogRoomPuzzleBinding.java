/*
 * Holds typed references to the room puzzle dialog's views under a FrameLayout root: seven texts,
 * two icons and a finish row. inflate builds the layout and passes it to bind, which fetches each
 * view by id in field order. If a lookup returns null, bind stops and throws with the name of that
 * id. Otherwise it builds the instance, so a returned binding has every field set.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xuanyi.accompany.R;

public final class DialogRoomPuzzleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView answerText;

  @NonNull
  public final TextView chooseText;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final LinearLayout finishLayout;

  @NonNull
  public final TextView randomText;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final ImageView ruleIcon;

  @NonNull
  public final TextView soupText;

  @NonNull
  public final TextView titleText;

  /**
   * The constructor is private, so bind is the only way in and each argument has already been
   * checked against null.
   */
  private DialogRoomPuzzleBinding(@NonNull FrameLayout root, @NonNull TextView answerText,
      @NonNull TextView chooseText, @NonNull ImageView closeIcon, @NonNull TextView contentText,
      @NonNull LinearLayout finishLayout, @NonNull TextView randomText,
      @NonNull TextView resultText, @NonNull ImageView ruleIcon, @NonNull TextView soupText,
      @NonNull TextView titleText) {
    this.root = root;
    this.answerText = answerText;
    this.chooseText = chooseText;
    this.closeIcon = closeIcon;
    this.contentText = contentText;
    this.finishLayout = finishLayout;
    this.randomText = randomText;
    this.resultText = resultText;
    this.ruleIcon = ruleIcon;
    this.soupText = soupText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogRoomPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is read from com.dratavan.erban.R, whereas bind reads its view ids from the R
    // class imported at the top of this file.
    View root = inflater.inflate(com.dratavan.erban.R.layout.dialog_room_puzzle, parent, false);
    // When attaching, parent must be non-null. Inflation itself never attaches, so the view is
    // added exactly once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomPuzzleBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw. At that
    // point id still holds the id that failed.
    missingId: {
      // Lookups run in field order and the first absent id ends the search. If both the answer and
      // close views are missing, only the answer id is reported.
      id = R.id.puzzle_dialog_anwser;
      TextView answerText = rootView.findViewById(R.id.puzzle_dialog_anwser);
      if (answerText == null) {
        break missingId;
      }

      id = R.id.puzzle_dialog_choose;
      TextView chooseText = rootView.findViewById(R.id.puzzle_dialog_choose);
      if (chooseText == null) {
        break missingId;
      }

      id = R.id.puzzle_dialog_close;
      ImageView closeIcon = rootView.findViewById(R.id.puzzle_dialog_close);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.puzzle_dialog_content;
      TextView contentText = rootView.findViewById(R.id.puzzle_dialog_content);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.puzzle_dialog_finish_layout;
      LinearLayout finishLayout = rootView.findViewById(R.id.puzzle_dialog_finish_layout);
      if (finishLayout == null) {
        break missingId;
      }

      id = R.id.puzzle_dialog_random;
      TextView randomText = rootView.findViewById(R.id.puzzle_dialog_random);
      if (randomText == null) {
        break missingId;
      }

      id = R.id.puzzle_dialog_result;
      TextView resultText = rootView.findViewById(R.id.puzzle_dialog_result);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.puzzle_dialog_rule;
      ImageView ruleIcon = rootView.findViewById(R.id.puzzle_dialog_rule);
      if (ruleIcon == null) {
        break missingId;
      }

      id = R.id.puzzle_dialog_soup;
      TextView soupText = rootView.findViewById(R.id.puzzle_dialog_soup);
      if (soupText == null) {
        break missingId;
      }

      id = R.id.puzzle_dialog_title;
      TextView titleText = rootView.findViewById(R.id.puzzle_dialog_title);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root that is not a FrameLayout therefore
      // throws ClassCastException only when every child was found.
      return new DialogRoomPuzzleBinding((FrameLayout) rootView, answerText, chooseText, closeIcon,
          contentText, finishLayout, randomText, resultText, ruleIcon, soupText, titleText);
    }
    // The resource name makes the message readable, for example naming puzzle_dialog_title instead
    // of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
