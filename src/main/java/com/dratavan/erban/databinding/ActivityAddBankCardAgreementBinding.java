/*
 * Collects the bank-card agreement screen's title bar, agreement text and the agree and disagree
 * text views into one holder over a ConstraintLayout root. Construction runs inflate, then bind:
 * bind searches the root for each id in turn and builds the object only if all four are present;
 * otherwise it throws with the name of the first absent id.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;

public final class ActivityAddBankCardAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAddBankCardAgreementContent;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvDisagree;

  private ActivityAddBankCardAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar titleBar, @NonNull TextView tvAddBankCardAgreementContent,
      @NonNull TextView tvAgree, @NonNull TextView tvDisagree) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvAddBankCardAgreementContent = tvAddBankCardAgreementContent;
    this.tvAgree = tvAgree;
    this.tvDisagree = tvDisagree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBankCardAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBankCardAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when a parent is given; the parent then only shapes
    // the root's layout parameters, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_add_bank_card_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBankCardAgreementBinding bind(@NonNull View rootView) {
    int id;
    // Checks run title bar, content, agree, disagree; if both tv_agree and tv_disagree are
    // missing, only tv_agree is reported, because the block is left at the first failure.
    missingId: {
      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_add_bank_card_agreement_content;
      TextView tvAddBankCardAgreementContent = rootView.findViewById(id);
      if (tvAddBankCardAgreementContent == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_disagree;
      TextView tvDisagree = rootView.findViewById(id);
      if (tvDisagree == null) {
        break missingId;
      }

      // Every argument has been checked non-null by this point, matching the @NonNull fields; the
      // root cast requires a ConstraintLayout.
      return new ActivityAddBankCardAgreementBinding((ConstraintLayout) rootView, titleBar,
          tvAddBankCardAgreementContent, tvAgree, tvDisagree);
    }
    // id still holds the failed lookup's value, which becomes the readable name in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
