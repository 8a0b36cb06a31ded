package com.dratavan.xchat_android_core.module_hall.hall.bean;

import lombok.Data;

@Data
public class AuthListResult {

    private boolean success;
    private String data;
    private String message;
}
