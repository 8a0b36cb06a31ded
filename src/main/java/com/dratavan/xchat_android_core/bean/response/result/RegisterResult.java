/*
 * Fixes ServiceResult's payload type as a String for this response.
 */
package com.dratavan.xchat_android_core.bean.response.result;

import com.dratavan.xchat_android_core.bean.response.ServiceResult;

public class RegisterResult extends ServiceResult<String> {
}
