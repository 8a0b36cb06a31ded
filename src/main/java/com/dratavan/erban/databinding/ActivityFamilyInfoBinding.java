/*
 * Binds the activity_family_info layout, a LinearLayout root, to two LinearLayouts, a
 * RoundedImageView, an IOSSwitchView, the title bar and two text views. inflate builds the tree
 * and passes its root to bind. bind finds each view by id in declaration order and builds the
 * binding through the private constructor. If any id has no view, it throws a NullPointerException
 * naming the first such id.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.xchat_android_library.widget.IOSSwitchView;

public final class ActivityFamilyInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout avatarLayout;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final IOSSwitchView identityCheckSwitch;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView disbandText;

  @NonNull
  public final TextView familyNameText;

  private ActivityFamilyInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout avatarLayout, @NonNull LinearLayout nameLayout,
      @NonNull RoundedImageView coverImage, @NonNull IOSSwitchView identityCheckSwitch,
      @NonNull TitleBar titleBar, @NonNull TextView disbandText,
      @NonNull TextView familyNameText) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.nameLayout = nameLayout;
    this.coverImage = coverImage;
    this.identityCheckSwitch = identityCheckSwitch;
    this.titleBar = titleBar;
    this.disbandText = disbandText;
    this.familyNameText = familyNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the manual addView below keeps the value handed to bind as the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_family_info, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_family_avatar;
      LinearLayout avatarLayout = rootView.findViewById(R.id.ll_family_avatar);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.ll_family_name;
      LinearLayout nameLayout = rootView.findViewById(R.id.ll_family_name);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.riv_family_cover;
      RoundedImageView coverImage = rootView.findViewById(R.id.riv_family_cover);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.sv_identity_check;
      // The view under this id must be an IOSSwitchView; another type makes the implicit cast
      // throw ClassCastException before the null check.
      IOSSwitchView identityCheckSwitch = rootView.findViewById(R.id.sv_identity_check);
      if (identityCheckSwitch == null) {
        break missingId;
      }

      // Worked case: if the first four views exist but no title bar does, id holds R.id.title_bar
      // when the break happens, and the exception names that id's resource.
      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_family_disband;
      TextView disbandText = rootView.findViewById(R.id.tv_family_disband);
      if (disbandText == null) {
        break missingId;
      }

      id = R.id.tv_family_name;
      TextView familyNameText = rootView.findViewById(R.id.tv_family_name);
      if (familyNameText == null) {
        break missingId;
      }

      // Binding a view that is not a LinearLayout throws ClassCastException at this cast.
      return new ActivityFamilyInfoBinding((LinearLayout) rootView, avatarLayout, nameLayout,
          coverImage, identityCheckSwitch, titleBar, disbandText, familyNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
