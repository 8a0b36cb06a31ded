/*
 * Event object carrying one integer certification status, with Lombok-generated getters and
 * setters that chain.
 */
package com.dratavan.xchat_android_core.certification.event;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class CertificationResultEvent {
    // 认证结果
    private int status;
}
