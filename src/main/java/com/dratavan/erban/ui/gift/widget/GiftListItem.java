/*
 * Holds one grid entry; Lombok's @Data generates its getters, setters, equals and hashCode.
 */
package com.dratavan.erban.ui.gift.widget;

import lombok.Data;

/**
 * 表情/礼物网格的一项：网络图片地址或 assets 里的路径（路径同时作为名称显示），以及价格文字
 */
@Data
public class GiftListItem {
    private String imageUrl;
    private String path;
    private String price;
}
