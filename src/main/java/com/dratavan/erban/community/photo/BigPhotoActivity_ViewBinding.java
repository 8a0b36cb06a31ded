/*
 * Binds the pager and the delete icon of BigPhotoActivity by view id when ButterKnife.bind is
 * called in its onCreate. findRequiredViewAsType throws if a view is missing or has the wrong
 * type. unbind clears both fields and can run only once; a second call throws
 * IllegalStateException.
 */
package com.dratavan.erban.community.photo;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratavan.erban.R;
import com.zhihu.matisse.internal.ui.widget.PreviewViewPager;

public class BigPhotoActivity_ViewBinding implements Unbinder {
    private BigPhotoActivity target;

    @UiThread
    public BigPhotoActivity_ViewBinding(BigPhotoActivity target, View source) {
        this.target = target;

        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", PreviewViewPager.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BigPhotoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pager = null;
        target.ivDelete = null;
    }
}
