/*
 * Holds one page of PK history, as returned by the record list request.
 */
package com.dratavan.xchat_android_core.room.pk.bean;

import java.util.List;

import lombok.Data;

/**
 * PK 记录分页
 */
@Data
public class PKRecordListInfo {
    private List<PKRecordInfo> records;
}
