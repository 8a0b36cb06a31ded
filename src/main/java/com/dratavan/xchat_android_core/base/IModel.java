package com.dratavan.xchat_android_core.base;

/**
 * 所有业务 Model 的标记接口
 */
public interface IModel {
}
