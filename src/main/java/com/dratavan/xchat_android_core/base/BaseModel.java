package com.dratavan.xchat_android_core.base;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 业务 Model 的基类
 */
public class BaseModel implements IModel {

    /**
     * 在 IO 线程执行请求，在主线程交付结果
     */
    public static class Transformer<T> implements SingleTransformer<T, T> {
        @Override
        public SingleSource<T> apply(Single<T> upstream) {
            return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
    }
}
