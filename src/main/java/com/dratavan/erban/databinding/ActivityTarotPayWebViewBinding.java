/*
 * View binding for activity_tarot_pay_web_view, whose root is a CardView. inflate builds the
 * layout, adds it to a parent if asked, and hands it to bind. bind looks up eight required child
 * views by id in a fixed order and, when all are found, returns an instance holding them as final
 * fields. The first view that is not found stops the lookup and is reported by resource name in a
 * NullPointerException.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class ActivityTarotPayWebViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the inflated root to be a CardView.
   */
  @NonNull
  private final CardView rootView;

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

  private ActivityTarotPayWebViewBinding(@NonNull CardView rootView, @NonNull ImageView imgShare,
      @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull FrameLayout layoutTitleBar,
      @NonNull ProgressBar progressBar, @NonNull TextView tvTitle, @NonNull TextView tvTitleRight,
      @NonNull WebView webview) {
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
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTarotPayWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root receives no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTarotPayWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view separately, so parent serves only for
    // layout params and bind always receives the layout root rather than the parent;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tarot_pay_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is not found the exception is thrown after root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTarotPayWebViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // Each step sets id before its lookup; break leaves the block with id still naming the view
    // that was not found, while reaching the return skips the error path.
    missingId: {
      // Lookups run in this order, so if both img_share and webview are absent only img_share is
      // reported.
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

      // The cast throws a ClassCastException if the root is not a CardView, and this is checked
      // only after all eight children are found.
      return new ActivityTarotPayWebViewBinding((CardView) rootView, imgShare, ivBack, ivClose,
          layoutTitleBar, progressBar, tvTitle, tvTitleRight, webview);
    }
    // getResources().getResourceName gives the package:type/entry form of the id, so the message
    // names the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
