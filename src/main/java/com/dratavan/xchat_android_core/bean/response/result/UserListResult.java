/*
 * Fixes ServiceResult's payload as a list of UserInfo, which getData reads back.
 */
package com.dratavan.xchat_android_core.bean.response.result;

import com.dratavan.xchat_android_core.user.bean.UserInfo;
import java.util.List;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;

public class UserListResult extends ServiceResult<List<UserInfo>> {
}
