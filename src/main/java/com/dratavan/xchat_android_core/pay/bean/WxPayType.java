/*
 * An empty Lombok data class with no fields, carrying no values.
 */
package com.dratavan.xchat_android_core.pay.bean;

import lombok.Data;

@Data
public class WxPayType {
}
