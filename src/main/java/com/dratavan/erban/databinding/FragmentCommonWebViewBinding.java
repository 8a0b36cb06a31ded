/*
 * Data-binding base class for the common web view fragment layout, exposing its single WebView as
 * a public final field. Both inflate methods end in inflateInternal, which inflates the layout
 * with no parent and returns the binding built for it.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;

public abstract class FragmentCommonWebViewBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  protected FragmentCommonWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static FragmentCommonWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the library's default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommonWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<FragmentCommonWebViewBinding>inflateInternal(inflater, R.layout.fragment_common_web_view, null, false, component);
  }
}
