/*
 * Holds a union pay order's number, with Lombok-made accessors.
 */
package com.dratavan.xchat_android_core.pay.bean.unionpay;

import lombok.Data;

@Data
public class UnionPayOrder {
    private String orderNo;
}
