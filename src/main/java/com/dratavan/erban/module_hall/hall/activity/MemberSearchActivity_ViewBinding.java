/*
 * Connects the member search screen's views to the activity. It looks up the recycler view and the
 * search field into the activity's fields and routes clicks on the search button and the back icon
 * to onViewClicked. unbind clears both fields and both listeners, and a second unbind throws.
 */
package com.dratavan.erban.module_hall.hall.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuanyi.accompany.R;

/**
 * R here is the accompany package's class, except for the ids qualified with com.dratavan.erban.R.
 * Each id must come from the class that defines it in the layout.
 */
public class MemberSearchActivity_ViewBinding implements Unbinder {
  private MemberSearchActivity target;

  /**
   * The click views are kept so unbind can remove their listeners.
   */
  private View viewSearch;

  private View viewBack;

  @UiThread
  public MemberSearchActivity_ViewBinding(final MemberSearchActivity target, View source) {
    this.target = target;

    View view;
    // The recycler view id comes from the unqualified R class, the same class the activity's
    // annotation names.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The search field and both click views use the fully qualified R class instead.
    target.etSearch = Utils.findRequiredViewAsType(source, com.dratavan.erban.R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, com.dratavan.erban.R.id.tv_search, "method 'onViewClicked'");
    viewSearch = view;
    // Both listeners are debounced and call the same method, which tells the search button from
    // the back icon by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.dratavan.erban.R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberSearchActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before the fields and listeners, so a repeated call fails at the check
    // above instead of touching cleared views.
    this.target = null;

    target.recyclerView = null;
    target.etSearch = null;

    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
