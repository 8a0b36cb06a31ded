/*
 * Extension form of the extra-property callback that also receives the bean being deserialized.
 */
package com.alibaba.security.common.json.parser.deserializer;

public interface ObjectExtraHandler extends DeserializeExtension{
    /**
     * 处理解析json对象时不认识的属性；
     * @param object 当前要反序列化的JavaBean 对象
     */
    void processExtra(Object object, String key, Object value);
}
