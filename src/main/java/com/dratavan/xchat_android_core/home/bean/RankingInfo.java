/*
 * An empty class that declares no fields, methods or annotations.
 */
package com.dratavan.xchat_android_core.home.bean;

public class RankingInfo {
}
