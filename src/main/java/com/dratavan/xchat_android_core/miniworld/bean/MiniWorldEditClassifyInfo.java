package com.dratavan.xchat_android_core.miniworld.bean;

public class MiniWorldEditClassifyInfo {

}
