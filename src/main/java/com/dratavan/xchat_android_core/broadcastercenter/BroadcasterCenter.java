/*
 * Empty class with no fields or methods, so it adds no behaviour of its own.
 */
package com.dratavan.xchat_android_core.broadcastercenter;

public class BroadcasterCenter {
}
