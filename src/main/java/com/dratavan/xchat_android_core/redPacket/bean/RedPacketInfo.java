/*
 * Carries one packetName string, with Lombok-generated accessors, equals and hashCode.
 */
package com.dratavan.xchat_android_core.redPacket.bean;

import lombok.Data;

@Data
public class RedPacketInfo {
    private String packetName;
}
