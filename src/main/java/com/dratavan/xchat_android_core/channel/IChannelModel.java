package com.dratavan.xchat_android_core.channel;

import com.dratavan.xchat_android_core.base.IModel;

/**
 * 渠道功能
 */

public interface IChannelModel extends IModel {
}
