/*
 * Pairs a title with a list of VMTopMessage groups; Lombok @Data adds the accessors.
 */
package com.dratavan.xchat_android_core.home.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class VMTopMessageInfo implements Serializable {
    private String title;
    private List<VMTopMessage> vmTopMessageList;
}
