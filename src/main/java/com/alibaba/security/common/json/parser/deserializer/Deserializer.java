/*
 * Contract for turning a JsonParser's input into a value of the requested Type, with the field
 * name passed as context.
 */
package com.alibaba.security.common.json.parser.deserializer;

import com.alibaba.security.common.json.parser.JsonParser;

import java.lang.reflect.Type;

public interface Deserializer {
    <T> T deserialize(JsonParser parser, Type type, Object fieldName);
}
