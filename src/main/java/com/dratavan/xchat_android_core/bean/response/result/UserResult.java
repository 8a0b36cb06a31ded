/*
 * Fixes ServiceResult's payload as a single UserInfo, which getData reads back.
 */
package com.dratavan.xchat_android_core.bean.response.result;

import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;

public class UserResult extends ServiceResult<UserInfo> {
}
