/*
 * Creates a presenter for a view class by reading its annotation and calling the presenter's
 * no-argument constructor by reflection. BindPresenter wins when both annotations are present, and
 * a class with neither yields null, which callers must allow for.
 */
package com.dratavan.xchat_android_library.base.factory;

import com.dratavan.xchat_android_library.base.AbstractMvpPresenter;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;

/**
 * 按视图类上的 {@link BindPresenter} 或 {@link CreatePresenter} 创建 Presenter；都没有时为 null
 */
public final class PresenterFactory {

    private PresenterFactory() {
    }

    @SuppressWarnings("unchecked")
    public static <P extends AbstractMvpPresenter<?>> P create(Class<?> viewClass) {
        Class<?> presenterClass = null;
        // getAnnotation also finds annotations from superclasses, since both types are @Inherited;
        // annotations on interfaces are not inherited.
        BindPresenter bind = viewClass.getAnnotation(BindPresenter.class);
        if (bind != null) {
            presenterClass = bind.value();
        } else {
            CreatePresenter create = viewClass.getAnnotation(CreatePresenter.class);
            if (create != null) {
                presenterClass = create.value();
            }
        }
        if (presenterClass == null) {
            return null;
        }
        try {
            // Only a no-argument constructor is looked up; setAccessible lets a private one be
            // used, while a non-static inner class has none and fails here.
            java.lang.reflect.Constructor<?> c = presenterClass.getDeclaredConstructor();
            c.setAccessible(true);
            // The cast is unchecked, so a named class that is not the expected presenter type
            // fails only where the caller uses the result.
            return (P) c.newInstance();
        } catch (ReflectiveOperationException e) {
            // A missing constructor, an abstract class and a constructor that throws all surface
            // as this RuntimeException, with the presenter class name in the message.
            throw new RuntimeException("Presenter 创建失败: " + presenterClass.getName(), e);
        }
    }
}
