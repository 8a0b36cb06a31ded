/*
 * Reads the channel name from the shared BasicConfig singleton.
 */
package com.dratavan.xchat_android_library.utils;

import com.dratavan.xchat_android_library.utils.config.BasicConfig;

/**
 * 安装包的渠道名（由应用启动时写入 BasicConfig）
 */
public class ChannelUtils {

    public static String getChannel() {
        return BasicConfig.INSTANCE.getChannel();
    }
}
