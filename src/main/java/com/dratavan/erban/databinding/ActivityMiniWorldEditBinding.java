/*
 * Binds the activity_mini_world_edit layout to typed, final fields. inflate builds the tree from
 * that layout, optionally attaches it to a parent, then calls bind. bind resolves each child by id
 * in a fixed order and hands the results to the private constructor. All lookups share one id
 * variable and one labeled block, so the first missing view stops the sequence and is named in the
 * exception. A returned binding therefore holds a non-null reference for every field, and the
 * fields cannot be reassigned.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;

/**
 * Holds references only: it sets no text, listeners or state on any view, so the code that uses it
 * supplies all behaviour.
 */
public final class ActivityMiniWorldEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etvWorldEditDescription;

  @NonNull
  public final EditText etvWorldEditName;

  @NonNull
  public final EditText etvWorldEditNotice;

  @NonNull
  public final ImageView ivWorldEditCover;

  @NonNull
  public final ImageView ivWorldEditCoverAdd;

  @NonNull
  public final ImageView ivWorldEditCoverMore;

  @NonNull
  public final LinearLayout layoutWorldEditClassifyValue;

  @NonNull
  public final FrameLayout layoutWorldEditCover;

  @NonNull
  public final ConstraintLayout layoutWorldEditCoverClick;

  @NonNull
  public final RadioButton rbWorldEditPermissionLimited;

  @NonNull
  public final RadioButton rbWorldEditPermissionUnlimited;

  @NonNull
  public final RadioGroup rgWorldEditPermission;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvWorldEditClassifyChoose;

  @NonNull
  public final TextView tvWorldEditClassifyTitle;

  @NonNull
  public final TextView tvWorldEditClassifyValue;

  @NonNull
  public final TextView tvWorldEditCoverTitle;

  @NonNull
  public final TextView tvWorldEditDescriptionLimit;

  @NonNull
  public final TextView tvWorldEditDescriptionTitle;

  @NonNull
  public final TextView tvWorldEditNameLimit;

  @NonNull
  public final TextView tvWorldEditNameTitle;

  @NonNull
  public final TextView tvWorldEditNoticeLimit;

  @NonNull
  public final TextView tvWorldEditNoticeTitle;

  @NonNull
  public final TextView tvWorldEditPermissionTitle;

  @NonNull
  public final TextView tvWorldEditQuestion;

  @NonNull
  public final TextView tvWorldEditSave;

  /**
   * Declared as plain View, so any view class under this id satisfies the lookup; only a missing
   * id can fail it.
   */
  @NonNull
  public final View viewWorldEditClassifyDivider;

  @NonNull
  public final View viewWorldEditNameDivider;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor just stores the references and does no checks of its own.
   */
  private ActivityMiniWorldEditBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etvWorldEditDescription, @NonNull EditText etvWorldEditName,
      @NonNull EditText etvWorldEditNotice, @NonNull ImageView ivWorldEditCover,
      @NonNull ImageView ivWorldEditCoverAdd, @NonNull ImageView ivWorldEditCoverMore,
      @NonNull LinearLayout layoutWorldEditClassifyValue, @NonNull FrameLayout layoutWorldEditCover,
      @NonNull ConstraintLayout layoutWorldEditCoverClick,
      @NonNull RadioButton rbWorldEditPermissionLimited,
      @NonNull RadioButton rbWorldEditPermissionUnlimited,
      @NonNull RadioGroup rgWorldEditPermission, @NonNull TitleBar titleBar,
      @NonNull TextView tvWorldEditClassifyChoose, @NonNull TextView tvWorldEditClassifyTitle,
      @NonNull TextView tvWorldEditClassifyValue, @NonNull TextView tvWorldEditCoverTitle,
      @NonNull TextView tvWorldEditDescriptionLimit, @NonNull TextView tvWorldEditDescriptionTitle,
      @NonNull TextView tvWorldEditNameLimit, @NonNull TextView tvWorldEditNameTitle,
      @NonNull TextView tvWorldEditNoticeLimit, @NonNull TextView tvWorldEditNoticeTitle,
      @NonNull TextView tvWorldEditPermissionTitle, @NonNull TextView tvWorldEditQuestion,
      @NonNull TextView tvWorldEditSave, @NonNull View viewWorldEditClassifyDivider,
      @NonNull View viewWorldEditNameDivider) {
    this.rootView = rootView;
    this.etvWorldEditDescription = etvWorldEditDescription;
    this.etvWorldEditName = etvWorldEditName;
    this.etvWorldEditNotice = etvWorldEditNotice;
    this.ivWorldEditCover = ivWorldEditCover;
    this.ivWorldEditCoverAdd = ivWorldEditCoverAdd;
    this.ivWorldEditCoverMore = ivWorldEditCoverMore;
    this.layoutWorldEditClassifyValue = layoutWorldEditClassifyValue;
    this.layoutWorldEditCover = layoutWorldEditCover;
    this.layoutWorldEditCoverClick = layoutWorldEditCoverClick;
    this.rbWorldEditPermissionLimited = rbWorldEditPermissionLimited;
    this.rbWorldEditPermissionUnlimited = rbWorldEditPermissionUnlimited;
    this.rgWorldEditPermission = rgWorldEditPermission;
    this.titleBar = titleBar;
    this.tvWorldEditClassifyChoose = tvWorldEditClassifyChoose;
    this.tvWorldEditClassifyTitle = tvWorldEditClassifyTitle;
    this.tvWorldEditClassifyValue = tvWorldEditClassifyValue;
    this.tvWorldEditCoverTitle = tvWorldEditCoverTitle;
    this.tvWorldEditDescriptionLimit = tvWorldEditDescriptionLimit;
    this.tvWorldEditDescriptionTitle = tvWorldEditDescriptionTitle;
    this.tvWorldEditNameLimit = tvWorldEditNameLimit;
    this.tvWorldEditNameTitle = tvWorldEditNameTitle;
    this.tvWorldEditNoticeLimit = tvWorldEditNoticeLimit;
    this.tvWorldEditNoticeTitle = tvWorldEditNoticeTitle;
    this.tvWorldEditPermissionTitle = tvWorldEditPermissionTitle;
    this.tvWorldEditQuestion = tvWorldEditQuestion;
    this.tvWorldEditSave = tvWorldEditSave;
    this.viewWorldEditClassifyDivider = viewWorldEditClassifyDivider;
    this.viewWorldEditNameDivider = viewWorldEditNameDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to bind, a narrower type than the View that the ViewBinding
    // interface declares, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityMiniWorldEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMiniWorldEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters from it without
    // attaching; when attachToParent is true, parent must be non-null or the addView call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_mini_world_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the addView, so on the attaching path a root that lacks a required view has
    // already been added to parent when bind throws.
    return bind(root);
  }

  @NonNull
  public static ActivityMiniWorldEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every null check breaks out of this labeled block straight to the code after it, skipping
    // the constructor call; id keeps the value set just before the failed lookup.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first one in
      // this sequence is reported; for example, if both the name and the save views are absent,
      // the exception names etv_world_edit_name.
      id = R.id.etv_world_edit_description;
      // findViewById searches rootView and its descendants and yields null when no view has the
      // id; the assignment casts the result to EditText, so a view of another class with this id
      // throws ClassCastException before the null check is reached.
      EditText etvWorldEditDescription = rootView.findViewById(id);
      if (etvWorldEditDescription == null) {
        break missingId;
      }

      id = R.id.etv_world_edit_name;
      EditText etvWorldEditName = rootView.findViewById(id);
      if (etvWorldEditName == null) {
        break missingId;
      }

      id = R.id.etv_world_edit_notice;
      EditText etvWorldEditNotice = rootView.findViewById(id);
      if (etvWorldEditNotice == null) {
        break missingId;
      }

      id = R.id.iv_world_edit_cover;
      ImageView ivWorldEditCover = rootView.findViewById(id);
      if (ivWorldEditCover == null) {
        break missingId;
      }

      id = R.id.iv_world_edit_cover_add;
      ImageView ivWorldEditCoverAdd = rootView.findViewById(id);
      if (ivWorldEditCoverAdd == null) {
        break missingId;
      }

      id = R.id.iv_world_edit_cover_more;
      ImageView ivWorldEditCoverMore = rootView.findViewById(id);
      if (ivWorldEditCoverMore == null) {
        break missingId;
      }

      id = R.id.layout_world_edit_classify_value;
      LinearLayout layoutWorldEditClassifyValue = rootView.findViewById(id);
      if (layoutWorldEditClassifyValue == null) {
        break missingId;
      }

      id = R.id.layout_world_edit_cover;
      FrameLayout layoutWorldEditCover = rootView.findViewById(id);
      if (layoutWorldEditCover == null) {
        break missingId;
      }

      id = R.id.layout_world_edit_cover_click;
      ConstraintLayout layoutWorldEditCoverClick = rootView.findViewById(id);
      if (layoutWorldEditCoverClick == null) {
        break missingId;
      }

      id = R.id.rb_world_edit_permission_limited;
      RadioButton rbWorldEditPermissionLimited = rootView.findViewById(id);
      if (rbWorldEditPermissionLimited == null) {
        break missingId;
      }

      id = R.id.rb_world_edit_permission_unlimited;
      RadioButton rbWorldEditPermissionUnlimited = rootView.findViewById(id);
      if (rbWorldEditPermissionUnlimited == null) {
        break missingId;
      }

      // The group is looked up by its own id like any other view; bind does not check that the two
      // radio buttons above sit inside it.
      id = R.id.rg_world_edit_permission;
      RadioGroup rgWorldEditPermission = rootView.findViewById(id);
      if (rgWorldEditPermission == null) {
        break missingId;
      }

      // The search is limited to this rootView, so another inflated layout that uses the same id
      // does not interfere with this lookup.
      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_world_edit_classify_choose;
      TextView tvWorldEditClassifyChoose = rootView.findViewById(id);
      if (tvWorldEditClassifyChoose == null) {
        break missingId;
      }

      id = R.id.tv_world_edit_classify_title;
      TextView tvWorldEditClassifyTitle = rootView.findViewById(id);
      if (tvWorldEditClassifyTitle == null) {
        break missingId;
      }

      id = R.id.tv_world_edit_classify_value;
      TextView tvWorldEditClassifyValue = rootView.findViewById(id);
      if (tvWorldEditClassifyValue == null) {
        break missingId;
      }

      id = R.id.tv_world_edit_cover_title;
      TextView tvWorldEditCoverTitle = rootView.findViewById(id);
      if (tvWorldEditCoverTitle == null) {
        break missingId;
      }

      id = R.id.tv_world_edit_description_limit;
      TextView tvWorldEditDescriptionLimit = rootView.findViewById(id);
      if (tvWorldEditDescriptionLimit == null) {
        break missingId;
      }

      id = R.id.tv_world_edit_description_title;
      TextView tvWorldEditDescriptionTitle = rootView.findViewById(id);
      if (tvWorldEditDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.tv_world_edit_name_limit;
      TextView tvWorldEditNameLimit = rootView.findViewById(id);
      if (tvWorldEditNameLimit == null) {
        break missingId;
      }

      id = R.id.tv_world_edit_name_title;
      TextView tvWorldEditNameTitle = rootView.findViewById(id);
      if (tvWorldEditNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_world_edit_notice_limit;
      TextView tvWorldEditNoticeLimit = rootView.findViewById(id);
      if (tvWorldEditNoticeLimit == null) {
        break missingId;
      }

      id = R.id.tv_world_edit_notice_title;
      TextView tvWorldEditNoticeTitle = rootView.findViewById(id);
      if (tvWorldEditNoticeTitle == null) {
        break missingId;
      }

      id = R.id.tv_world_edit_permission_title;
      TextView tvWorldEditPermissionTitle = rootView.findViewById(id);
      if (tvWorldEditPermissionTitle == null) {
        break missingId;
      }

      id = R.id.tv_world_edit_question;
      TextView tvWorldEditQuestion = rootView.findViewById(id);
      if (tvWorldEditQuestion == null) {
        break missingId;
      }

      // Same pattern as the other TextView lookups: null sends control to the throw with id still
      // set to R.id.tv_world_edit_save.
      id = R.id.tv_world_edit_save;
      TextView tvWorldEditSave = rootView.findViewById(id);
      if (tvWorldEditSave == null) {
        break missingId;
      }

      // Typed as View, so this lookup fails only when the id is absent from the tree, never
      // because of the view's class.
      id = R.id.view_world_edit_classify_divider;
      View viewWorldEditClassifyDivider = rootView.findViewById(id);
      if (viewWorldEditClassifyDivider == null) {
        break missingId;
      }

      id = R.id.view_world_edit_name_divider;
      View viewWorldEditNameDivider = rootView.findViewById(id);
      if (viewWorldEditNameDivider == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The LinearLayout cast on rootView
      // happens here, so a wrong root class is reported only after all ids have resolved.
      return new ActivityMiniWorldEditBinding((LinearLayout) rootView, etvWorldEditDescription,
          etvWorldEditName, etvWorldEditNotice, ivWorldEditCover, ivWorldEditCoverAdd,
          ivWorldEditCoverMore, layoutWorldEditClassifyValue, layoutWorldEditCover,
          layoutWorldEditCoverClick, rbWorldEditPermissionLimited, rbWorldEditPermissionUnlimited,
          rgWorldEditPermission, titleBar, tvWorldEditClassifyChoose, tvWorldEditClassifyTitle,
          tvWorldEditClassifyValue, tvWorldEditCoverTitle, tvWorldEditDescriptionLimit,
          tvWorldEditDescriptionTitle, tvWorldEditNameLimit, tvWorldEditNameTitle,
          tvWorldEditNoticeLimit, tvWorldEditNoticeTitle, tvWorldEditPermissionTitle,
          tvWorldEditQuestion, tvWorldEditSave, viewWorldEditClassifyDivider,
          viewWorldEditNameDivider);
    }
    // id still holds the value from the lookup that failed, and getResourceName turns it into the
    // full resource name in package:type/entry form, so the message names the layout id rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so neither bind nor inflate declares it, and nothing in this
    // class catches it; it propagates to whoever called inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
