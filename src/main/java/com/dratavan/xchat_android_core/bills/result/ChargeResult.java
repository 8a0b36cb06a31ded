/*
 * Typed ServiceResult whose data payload is an ExpendListInfo, so callers get that list without
 * casts.
 */
package com.dratavan.xchat_android_core.bills.result;

import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.bills.bean.ExpendListInfo;

public class ChargeResult extends ServiceResult<ExpendListInfo> {
}
