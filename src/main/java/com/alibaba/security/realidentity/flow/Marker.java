/*
 * Empty marker interface: implementing it adds no methods or behavior.
 */
package com.alibaba.security.realidentity.flow;

public interface Marker {
}
