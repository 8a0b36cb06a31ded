/*
 * Static helpers for protected requests. encryptParams returns the parameters as Gson JSON
 * encrypted by DesCipher, and paramsToSign returns the MD5 hash of their sorted "k=v" pairs.
 */
package com.dratavan.xchat_android_core.utils;

import com.google.gson.Gson;
import com.dratavan.xchat_android_library.utils.crypto.DesCipher;
import com.dratavan.xchat_android_library.utils.crypto.Md5Util;

import java.util.Map;
import java.util.TreeMap;

/**
 * 敏感接口的参数加密与签名：参数转成 JSON 后 DES 加密；签名为按键名排序的 "k=v&k=v" 的 MD5
 */
public class APIEncryptUtil {

    public static String encryptParams(Map<String, String> params) throws Exception {
        // Any exception from DesCipher.encrypt passes through to the caller.
        return DesCipher.encrypt(new Gson().toJson(params));
    }

    public static String paramsToSign(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        // The TreeMap copy sorts keys, so {b=2, a=1} signs "a=1&b=2" whatever the input order. A
        // null value is written as "null", and a null key makes TreeMap throw.
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return Md5Util.md5String(sb.toString());
    }
}
