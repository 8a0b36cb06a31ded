/*
 * Holds typed references to the about screen's logo image, title bar and version text, found under
 * a RelativeLayout root. inflate creates the tree from its layout and delegates to bind, which
 * looks up the three views in order and throws a NullPointerException naming the first missing id
 * rather than returning a partial object.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAboutLogo;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView versions;

  private ActivityAboutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgAboutLogo,
      @NonNull TitleBar titleBar, @NonNull TextView versions) {
    this.rootView = rootView;
    this.imgAboutLogo = imgAboutLogo;
    this.titleBar = titleBar;
    this.versions = versions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the parent only lends layout parameters here and
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks past the constructor call with id still holding the id that failed.
    missingId: {
      id = R.id.img_about_logo;
      ImageView imgAboutLogo = rootView.findViewById(id);
      if (imgAboutLogo == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.versions;
      TextView versions = rootView.findViewById(id);
      if (versions == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; any other type fails this cast with
      // ClassCastException.
      return new ActivityAboutBinding((RelativeLayout) rootView, imgAboutLogo, titleBar, versions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
