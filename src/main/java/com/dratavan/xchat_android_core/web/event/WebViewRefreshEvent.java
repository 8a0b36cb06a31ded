package com.dratavan.xchat_android_core.web.event;

/**
 * Asks the open web pages to reload, e.g. after a charge.
 */
public class WebViewRefreshEvent {
}
