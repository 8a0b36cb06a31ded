/*
 * Serializable tag bean whose accessors, equals, hashCode and toString Lombok's @Data generates.
 */
package com.dratavan.xchat_android_core.home.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 标签
 */
@Data
public class TagListInfo implements Serializable {

    private long titleId;

    private String titleName;

    private long seqNo;

}
