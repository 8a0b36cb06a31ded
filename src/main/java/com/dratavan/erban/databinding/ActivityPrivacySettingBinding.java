/*
 * Holds typed references to the views of a ConstraintLayout-rooted layout: three TutuSwitchView
 * toggles, a title bar and a plain View. bind looks up each view by id in a fixed order and builds
 * the binding only if all of them are found. The inflate methods create the layout and delegate to
 * bind.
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
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.common.widget.TutuSwitchView;

public final class ActivityPrivacySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TutuSwitchView ageSwitch;

  @NonNull
  public final TutuSwitchView locationSwitch;

  @NonNull
  public final TutuSwitchView matchChatSwitch;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View viewLine;

  private ActivityPrivacySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TutuSwitchView ageSwitch, @NonNull TutuSwitchView locationSwitch,
      @NonNull TutuSwitchView matchChatSwitch, @NonNull TitleBar titleBar,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ageSwitch = ageSwitch;
    this.locationSwitch = locationSwitch;
    this.matchChatSwitch = matchChatSwitch;
    this.titleBar = titleBar;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view afterwards, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_privacy_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacySettingBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the missing
    // view.
    int id;
    // A labeled block: any failed lookup breaks out to the single error path below.
    missingId: {
      id = R.id.switch_age;
      // findViewById searches the root and its whole subtree.
      TutuSwitchView ageSwitch = rootView.findViewById(id);
      if (ageSwitch == null) {
        break missingId;
      }

      id = R.id.switch_location;
      TutuSwitchView locationSwitch = rootView.findViewById(id);
      if (locationSwitch == null) {
        break missingId;
      }

      id = R.id.switch_match_chat;
      TutuSwitchView matchChatSwitch = rootView.findViewById(id);
      if (matchChatSwitch == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new ActivityPrivacySettingBinding((ConstraintLayout) rootView, ageSwitch,
          locationSwitch, matchChatSwitch, titleBar, viewLine);
    }
    // Example: if switch_location is absent, id here is R.id.switch_location and its resource name
    // goes into the message. The search stops at the first gap, so views after it are not
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
