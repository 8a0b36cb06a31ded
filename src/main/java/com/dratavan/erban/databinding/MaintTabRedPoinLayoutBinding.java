/*
 * Implements ViewBinding with only a root View field, returned as it stands by getRoot; it has no
 * inflate or bind factory.
 */
package com.dratavan.erban.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MaintTabRedPoinLayoutBinding implements ViewBinding {
  @NonNull
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
