/*
 * Radish records: maps grouping RadishRecordInfo records under string keys.
 */
package com.dratavan.xchat_android_core.bills.bean;

import java.util.List;
import java.util.Map;
import lombok.Data;

@Data
public class RadishRecordListInfo {
    private List<Map<String, List<RadishRecordInfo>>> billList;
}
