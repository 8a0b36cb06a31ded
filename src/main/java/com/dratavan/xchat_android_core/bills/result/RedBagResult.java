/*
 * Typed ServiceResult whose data payload is a RedBagListInfo, giving callers a concrete,
 * non-generic result class.
 */
package com.dratavan.xchat_android_core.bills.result;

import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.bills.bean.RedBagListInfo;

public class RedBagResult extends ServiceResult<RedBagListInfo> {
}
