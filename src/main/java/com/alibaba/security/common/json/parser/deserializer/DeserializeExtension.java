/*
 * Marker type with no members, extended by the resolver and extra-property handler extensions.
 */
package com.alibaba.security.common.json.parser.deserializer;

public interface DeserializeExtension {
}
