/*
 * Annotation for types carrying one int value, retained at runtime so it can be read by
 * reflection.
 */
package com.dratavan.xchat_android_library.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ViewLayout {
    int value();
}
