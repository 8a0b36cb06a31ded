/*
 * Binds MiniWorldEditChooseClassifyDialog's grid field to its view on construction and clears it
 * in unbind. findRequiredViewAsType throws if the id is missing from the layout or the view is not
 * a RecyclerView. A second unbind throws IllegalStateException because target is already null.
 */
package com.dratavan.erban.miniworld.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratavan.erban.R;

public class MiniWorldEditChooseClassifyDialog_ViewBinding implements Unbinder {
  private MiniWorldEditChooseClassifyDialog target;

  @UiThread
  public MiniWorldEditChooseClassifyDialog_ViewBinding(MiniWorldEditChooseClassifyDialog target,
      View source) {
    this.target = target;

    target.recyclerViewClassify = Utils.findRequiredViewAsType(source, R.id.recycler_view_classify, "field 'recyclerViewClassify'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MiniWorldEditChooseClassifyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewClassify = null;
  }
}
