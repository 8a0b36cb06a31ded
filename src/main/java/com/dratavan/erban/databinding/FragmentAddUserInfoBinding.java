/*
 * Exposes typed references to the views of the fragment_add_user_info form: nickname and code
 * inputs with their titles, a random-nickname image, a gender XRadioGroup holding male and female
 * buttons, the ok button, two text labels and two divider views. Both inflate overloads build the
 * tree from that layout and pass it to bind. bind resolves the thirteen child ids in a fixed order
 * and stops at the first one that is missing. The root is kept as a ConstraintLayout, so bind also
 * needs a root of that class.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.dratavan.erban.R;

import me.shihao.library.XRadioGroup;

public final class FragmentAddUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final RadioButton femaleRadio;

  @NonNull
  public final RadioButton maleRadio;

  @NonNull
  public final XRadioGroup genderGroup;

  @NonNull
  public final TextInputEditText codeInput;

  @NonNull
  public final TextView codeTitle;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextInputEditText nickInput;

  @NonNull
  public final TextView nickTitle;

  @NonNull
  public final ImageView randomNickImage;

  @NonNull
  public final TextView titleText;

  /**
   * Bound to the id view, while bottomDivider is bound to view1, so these field names do not match
   * the layout ids.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  private FragmentAddUserInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Button okButton,
      @NonNull RadioButton femaleRadio, @NonNull RadioButton maleRadio,
      @NonNull XRadioGroup genderGroup, @NonNull TextInputEditText codeInput,
      @NonNull TextView codeTitle, @NonNull TextView detailText,
      @NonNull TextInputEditText nickInput, @NonNull TextView nickTitle,
      @NonNull ImageView randomNickImage, @NonNull TextView titleText, @NonNull View topDivider,
      @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.femaleRadio = femaleRadio;
    this.maleRadio = maleRadio;
    this.genderGroup = genderGroup;
    this.codeInput = codeInput;
    this.codeTitle = codeTitle;
    this.detailText = detailText;
    this.nickInput = nickInput;
    this.nickTitle = nickTitle;
    this.randomNickImage = randomNickImage;
    this.titleText = titleText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-specific layout params and the caller
    // must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is wanted, because the view is added by
    // addView below. A null parent combined with attachToParent true ends in a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_add_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddUserInfoBinding bind(@NonNull View rootView) {
    // Holds the id currently being resolved. For example, if only tv_code is absent, the lookups
    // for ok_btn and the three gender views succeed, id is left as R.id.tv_code when the block is
    // exited, and that is the name the error reports.
    int id;
    missingId: {
      id = R.id.ok_btn;
      Button okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.rb_female;
      RadioButton femaleRadio = rootView.findViewById(id);
      if (femaleRadio == null) {
        break missingId;
      }

      id = R.id.rb_male;
      RadioButton maleRadio = rootView.findViewById(id);
      if (maleRadio == null) {
        break missingId;
      }

      id = R.id.rg_gender;
      XRadioGroup genderGroup = rootView.findViewById(id);
      if (genderGroup == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextInputEditText codeInput = rootView.findViewById(id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.tv_code_title;
      TextView codeTitle = rootView.findViewById(id);
      if (codeTitle == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView detailText = rootView.findViewById(id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextInputEditText nickInput = rootView.findViewById(id);
      if (nickInput == null) {
        break missingId;
      }

      id = R.id.tv_nick_title;
      TextView nickTitle = rootView.findViewById(id);
      if (nickTitle == null) {
        break missingId;
      }

      id = R.id.tv_random_nick;
      ImageView randomNickImage = rootView.findViewById(id);
      if (randomNickImage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view;
      View topDivider = rootView.findViewById(id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.view1;
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups return a view; the cast throws ClassCastException
      // if the root given to bind is not a ConstraintLayout.
      return new FragmentAddUserInfoBinding((ConstraintLayout) rootView, okButton, femaleRadio,
          maleRadio, genderGroup, codeInput, codeTitle, detailText, nickInput, nickTitle,
          randomNickImage, titleText, topDivider, bottomDivider);
    }
    // getResourceName turns the numeric id back into its resource name, so the message shows the
    // layout id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
