/*
 * Extension that chooses the Type used to parse the value of a given key on a given object.
 */
package com.alibaba.security.common.json.parser.deserializer;

import java.lang.reflect.Type;

public interface ExtraTypeResolver extends DeserializeExtension{

    public Type getExtraType(Object object, String key);
}
