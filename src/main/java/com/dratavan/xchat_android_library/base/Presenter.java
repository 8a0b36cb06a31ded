/*
 * Empty interface; implementing it adds no methods to a type.
 */
package com.dratavan.xchat_android_library.base;

public interface Presenter {
}
