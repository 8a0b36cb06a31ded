/*
 * The photo base's onCreate runs first, then the annotated layout becomes the content through
 * BaseBindingActivity.setBindingContent, then init() runs.
 */
package com.dratavan.erban.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dratavan.xchat_android_library.base.Presenter;

/**
 * 数据绑定页面的拍照/相册选图：BaseMvpTakePhotoActivity 的选图与上传，内容是类上 ViewLayout 指定的数据绑定布局，子类在 init() 里填写
 */
public abstract class BaseBindingTakePhotoActivity<T extends ViewDataBinding>
        extends BaseMvpTakePhotoActivity<Presenter, BaseMvpPresenter<Presenter>> implements View.OnClickListener {

    protected T mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mBinding is null until here, so the base onCreate cannot use it, and a class without
        // ViewLayout throws at this point.
        mBinding = BaseBindingActivity.setBindingContent(this);
        init();
    }

    protected abstract void init();

    @Override
    public void onClick(View v) {
    }
}
