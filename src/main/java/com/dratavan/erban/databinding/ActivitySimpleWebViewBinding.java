/*
 * Gives typed access to the views of a simple web page screen: a title bar with back, close and
 * share images, two title texts, a progress bar and the WebView. Creating an instance runs through
 * inflate into bind, and bind finds each view under the root in a fixed order. Any missing view
 * ends binding with a NullPointerException that names the id, so an instance is only returned when
 * all eight views were found.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class ActivitySimpleWebViewBinding implements ViewBinding {

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final FrameLayout layoutTitleBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleRight;

  @NonNull
  public final WebView webview;

  private ActivitySimpleWebViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgShare,
      @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull FrameLayout layoutTitleBar,
      @NonNull ProgressBar progressBar, @NonNull TextView tvTitle, @NonNull TextView tvTitleRight,
      @NonNull WebView webview) {
    // Stores the root that bind has already cast to LinearLayout, so getRoot can return it with
    // that type.
    this.rootView = rootView;
    this.imgShare = imgShare;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.layoutTitleBar = layoutTitleBar;
    this.progressBar = progressBar;
    this.tvTitle = tvTitle;
    this.tvTitleRight = tvTitleRight;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public static ActivitySimpleWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so any layout params on the root come from
    // the layout alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is false so that bind gets the layout's own root; the
    // parent, if given, only supplies layout params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_simple_web_view, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleWebViewBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each lookup, so when a lookup returns null and the block is left, id
    // still names that view; the first missing one in this order wins.
    missingId: {
      id = R.id.img_share;
      ImageView imgShare = rootView.findViewById(id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      FrameLayout layoutTitleBar = rootView.findViewById(id);
      if (layoutTitleBar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_right;
      TextView tvTitleRight = rootView.findViewById(id);
      if (tvTitleRight == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here even
      // when all views were found.
      return new ActivitySimpleWebViewBinding((LinearLayout) rootView, imgShare, ivBack, ivClose,
          layoutTitleBar, progressBar, tvTitle, tvTitleRight, webview);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
