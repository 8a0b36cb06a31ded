package com.dratavan.erban.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dratavan.xchat_android_library.annotation.ViewLayout;

/**
 * A BaseActivity whose content is the data-binding layout named by the class's ViewLayout;
 * subclasses fill it in init().
 */
public abstract class BaseBindingActivity<T extends ViewDataBinding> extends BaseActivity implements View.OnClickListener {

    protected T mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = setBindingContent(this);
        init();
    }

    /** Makes the activity's content the data-binding layout that its class's ViewLayout names. */
    static <T extends ViewDataBinding> T setBindingContent(Activity activity) {
        ViewLayout layout = activity.getClass().getAnnotation(ViewLayout.class);
        if (layout == null) {
            throw new IllegalStateException(activity.getClass().getName() + " has no @ViewLayout");
        }
        return DataBindingUtil.setContentView(activity, layout.value());
    }

    protected abstract void init();

    @Override
    public void onClick(View v) {
    }
}
