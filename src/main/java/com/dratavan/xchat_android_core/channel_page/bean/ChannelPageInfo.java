package com.dratavan.xchat_android_core.channel_page.bean;

import lombok.Data;

/**
 * 渠道配置信息
 */
@Data
public class ChannelPageInfo {

    /**
     * 跳转类型，0 表示无效
     */
    private int routeType;

    /**
     * 跳转值
     */
    private String routeValue;
}
