/*
 * Binds RemoveMemberListActivity's views in ButterKnife style. The constructor looks up the
 * recycler view and search box, stores them in the activity's fields, and sends clicks on the back
 * and search views to onViewClicked. unbind undoes all of this and may run only once per binding.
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

public class RemoveMemberListActivity_ViewBinding implements Unbinder {
    private RemoveMemberListActivity target;

    /**
     * Kept so unbind can detach the click listeners it attached.
     */
    private View backView;
    private View searchView;

    @UiThread
    public RemoveMemberListActivity_ViewBinding(RemoveMemberListActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType fails with the given field description if the view is missing or
        // of the wrong type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", androidx.recyclerview.widget.RecyclerView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, com.dratavan.erban.R.id.et_search, "field 'etSearch'", EditText.class);
        View view = Utils.findRequiredView(source, com.dratavan.erban.R.id.iv_back, "method 'onViewClicked'");
        this.backView = view;
        // A DebouncingOnClickListener drops a click that arrives before the previous click has
        // been re-enabled, which limits double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, com.dratavan.erban.R.id.tv_search, "method 'onViewClicked'");
        this.searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RemoveMemberListActivity target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.etSearch = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // call back into the activity.
        backView.setOnClickListener(null);
        backView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
