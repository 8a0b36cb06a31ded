package com.dratavan.xchat_android_core.community.bean;

import lombok.Data;

@Data
public class DynamicMedia {

    private boolean gif;
    private String resUrl;
    private boolean jpgOrPng;
    private String format;
    private int width;
    private int height;
}
