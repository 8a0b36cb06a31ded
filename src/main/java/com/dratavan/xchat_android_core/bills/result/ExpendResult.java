/*
 * Typed ServiceResult whose data payload is an ExpendListInfo, the same payload type ChargeResult
 * uses.
 */
package com.dratavan.xchat_android_core.bills.result;

import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.bills.bean.ExpendListInfo;

public class ExpendResult extends ServiceResult<ExpendListInfo> {
}
