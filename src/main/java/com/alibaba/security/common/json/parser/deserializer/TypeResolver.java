/*
 * Extension that returns the Type to use for a named field of a given object.
 */
package com.alibaba.security.common.json.parser.deserializer;

import java.lang.reflect.Type;

public interface TypeResolver extends DeserializeExtension {
	Type resolve(Object object, String fieldName);
}
