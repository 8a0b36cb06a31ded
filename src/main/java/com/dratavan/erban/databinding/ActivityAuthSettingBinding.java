/*
 * View binding for the auth-setting layout: a LinearLayout root holding a LinearLayout group and a
 * TitleBar. inflate builds the views and bind finds both children by id. bind throws
 * NullPointerException with the missing id's name if either child is absent.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;

public final class ActivityAuthSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAuthGroup;

  @NonNull
  public final TitleBar titleBar;

  private ActivityAuthSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAuthGroup, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.llAuthGroup = llAuthGroup;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_auth_setting, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthSettingBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves id naming the first view not found.
    missingId: {
      id = R.id.ll_auth_group;
      LinearLayout llAuthGroup = (LinearLayout) rootView.findViewById(id);
      if (llAuthGroup == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout.
      return new ActivityAuthSettingBinding((LinearLayout) rootView, llAuthGroup, titleBar);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
