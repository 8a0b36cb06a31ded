package com.dratavan.xchat_android_core.module_hall.hall.bean;

import com.dratavan.xchat_android_core.bean.response.ServiceResult;

import java.util.List;

/**
 * The server's answer carrying a list of {@link OptionInfo}.
 */
public class HallMenuByUidResult extends ServiceResult<List<OptionInfo>> {
}
