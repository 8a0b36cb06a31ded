package com.dratavan.erban.home.event;

/**
 * 消息页请求清除全部未读数
 */
public class ClearUnreadEvent {
}
