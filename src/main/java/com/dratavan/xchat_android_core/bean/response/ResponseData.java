/*
 * Decodes an error body as UTF-8 and tries to read code and message from it as a JSON object.
 */
package com.dratavan.xchat_android_core.bean.response;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;

/**
 * 出错时服务端返回的内容：能按 {"code":..,"message":..} 解析时取出两者，否则 message 为原文
 */
public class ResponseData {

    private int code;
    private String message;

    public ResponseData(byte[] data) {
        String text = new String(data, StandardCharsets.UTF_8);
        // Set before parsing, so the raw text stays the message when parsing fails or when the
        // JSON lacks a non-null message.
        message = text;
        // Any RuntimeException, such as from non-JSON text or a JSON array, is swallowed and code
        // keeps whatever was set. For example, a plain-text body reading Bad Gateway gives code 0
        // with that text as the message.
        try {
            JsonObject json = JsonParser.parseString(text).getAsJsonObject();
            if (json.has("code")) code = json.get("code").getAsInt();
            if (json.has("message") && !json.get("message").isJsonNull()) message = json.get("message").getAsString();
        } catch (RuntimeException ignored) {
        }
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
