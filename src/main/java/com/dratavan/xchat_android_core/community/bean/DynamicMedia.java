/*
 * Serializable because WorldDynamicBean, itself Serializable, holds a list of these; without it,
 * serializing such a bean fails.
 */
package com.dratavan.xchat_android_core.community.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class DynamicMedia implements Serializable {

    private boolean gif;
    private String resUrl;
    private boolean jpgOrPng;
    private String format;
    private int width;
    private int height;
}
