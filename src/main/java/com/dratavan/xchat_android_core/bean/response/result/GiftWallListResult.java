/*
 * Fixes ServiceResult's payload as a list of GiftWallInfo, so data reads back as that list.
 */
package com.dratavan.xchat_android_core.bean.response.result;

import com.dratavan.xchat_android_core.user.bean.GiftWallInfo;
import java.util.List;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;

public class GiftWallListResult extends ServiceResult<List<GiftWallInfo>> {
}
