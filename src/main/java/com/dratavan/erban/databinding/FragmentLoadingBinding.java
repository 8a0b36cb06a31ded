/*
 * Binds the fragment_loading layout: inflate builds the view tree, and bind finds its container,
 * image, progress bar and text view by id and stores them with the root in one holder whose fields
 * never change. bind stops at the first id it cannot find and throws with that id's resource name,
 * so either every field is set or no binding exists.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class FragmentLoadingBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout loadingContainer;

  @NonNull
  public final ImageView loadingIv;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView loadingText;

  private FragmentLoadingBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout loadingContainer, @NonNull ImageView loadingIv,
      @NonNull ProgressBar loadingProgress, @NonNull TextView loadingText) {
    this.rootLayout = rootLayout;
    this.loadingContainer = loadingContainer;
    this.loadingIv = loadingIv;
    this.loadingProgress = loadingProgress;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's own root, not the parent;
    // when attachToParent is true the root is added afterwards, and a null parent then fails with
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentLoadingBinding.bind(root);
  }

  @NonNull
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return FragmentLoadingBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadingBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so after a break the message below names the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.loading_container;
      RelativeLayout loadingContainer = rootView.findViewById(id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.loadingIv;
      ImageView loadingIv = rootView.findViewById(id);
      if (loadingIv == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = rootView.findViewById(id);
      if (loadingText == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout; any other root type makes this cast throw
      // ClassCastException.
      return new FragmentLoadingBinding((RelativeLayout) rootView, loadingContainer, loadingIv,
          loadingProgress, loadingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
