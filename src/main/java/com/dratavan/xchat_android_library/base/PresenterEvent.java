/*
 * Six constants in lifecycle order, with ordinal() rising from CREATE to DESTROY.
 */
package com.dratavan.xchat_android_library.base;

/**
 * 生命周期状态
 */
public enum PresenterEvent {
    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY
}
