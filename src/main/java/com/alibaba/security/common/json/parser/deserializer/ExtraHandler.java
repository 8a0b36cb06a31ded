/*
 * Callback that receives a key and its parsed value, without access to the target object.
 */
package com.alibaba.security.common.json.parser.deserializer;

public interface ExtraHandler{

    /**
     * 处理解析json对象时不认识的属性；
     */
    void processExtra(String key, Object value);
}
