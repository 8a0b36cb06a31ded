/*
 * Income bills: maps grouping IncomeInfo records under string keys.
 */
package com.dratavan.xchat_android_core.bills.bean;

import java.util.List;
import java.util.Map;
import lombok.Data;

@Data
public class IncomeListInfo {
    private List<Map<String, List<IncomeInfo>>> billList;
}
