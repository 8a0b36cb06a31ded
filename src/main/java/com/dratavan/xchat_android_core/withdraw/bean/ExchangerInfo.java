/*
 * Empty Lombok @Data bean; having no fields, it gets no accessors.
 */
package com.dratavan.xchat_android_core.withdraw.bean;

import lombok.Data;

@Data
public class ExchangerInfo {
}
