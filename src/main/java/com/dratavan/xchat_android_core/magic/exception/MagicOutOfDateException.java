/*
 * Checked throwable for expired magic, carrying a message and a fixed code constant.
 */
package com.dratavan.xchat_android_core.magic.exception;

/**
 * <p> 魔法过期 异常 </P>
 */

public class MagicOutOfDateException extends Throwable {

    public static final int code = 8000;

    public MagicOutOfDateException(String message) {
        super(message);
    }
}
