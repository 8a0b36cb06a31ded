/*
 * Radish gift bills: maps grouping RadishGiftInfo records under string keys.
 */
package com.dratavan.xchat_android_core.bills.bean;

import java.util.List;
import java.util.Map;
import lombok.Data;

@Data
public class RadishGiftListInfo {
    private List<Map<String, List<RadishGiftInfo>>> billList;
}
