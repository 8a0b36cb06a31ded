/*
 * Checked exception holding a server failure message together with its result code, read back
 * through getCode.
 */
package com.dratavan.xchat_android_core.utils.net;

/**
 * 服务端返回的业务失败：带服务端的 message 与 code
 */
public class ServerException extends Exception {

    private final int code;

    public ServerException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
