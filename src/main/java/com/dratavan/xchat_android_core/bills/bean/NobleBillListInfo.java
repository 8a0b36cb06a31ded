/*
 * Noble bills: maps grouping NobleBillInfo records under string keys, kept in the public field
 * billList.
 */
package com.dratavan.xchat_android_core.bills.bean;

import java.util.List;
import java.util.Map;

public class NobleBillListInfo {
    public List<Map<String, List<NobleBillInfo>>> billList;

    /**
     * One noble bill record; it has getters only, no setters.
     */
    public static class NobleBillInfo {
        private String optStr;
        private String payStr;
        private long recordTime;

        public String getOptStr() {
            return optStr;
        }

        public String getPayStr() {
            return payStr;
        }

        public long getRecordTime() {
            return recordTime;
        }
    }
}
