/*
 * With no fields, Lombok equality treats every instance as equal.
 */
package com.dratavan.xchat_android_core.user.bean;

import lombok.Data;

@Data
public class NewUserInfo {
}
