/*
 * Exception signalling a forced room limit, carrying only a message, with a fixed ERROR_CODE
 * constant alongside.
 */
package com.dratavan.xchat_android_core.patriarch.exception;

import com.dratavan.xchat_android_core.base.BaseErrorException;

/**
 * <p> 房间强制限制异常</p>
 * 
 */

public class PmRoomLimitException extends BaseErrorException {

    public static final int ERROR_CODE = 30000;

    public PmRoomLimitException(String message) {
        super(message);
    }

}
