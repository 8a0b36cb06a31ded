/*
 * Same contract as BindPresenter and also read by PresenterFactory, but consulted only when
 * BindPresenter is absent; @Inherited lets subclasses of a marked view share it.
 */
package com.dratavan.xchat_android_library.base.factory;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标在 MVP 的 Activity/Fragment 上，指明要创建的 Presenter 类
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CreatePresenter {
    /**
     * Needs a no-argument constructor, private allowed, since PresenterFactory creates it by
     * reflection.
     */
    Class<?> value();
}
