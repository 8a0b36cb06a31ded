/*
 * Holds prizeName and signGoldNum as a plain Lombok @Data holder.
 */
package com.dratavan.xchat_android_core.radish.signin.bean;

import lombok.Data;

@Data
public class SignInfo {
    private String prizeName;
    private long signGoldNum;
}
