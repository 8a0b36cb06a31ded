package com.dratavan.xchat_android_core.family.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import lombok.Data;

/**
 * One row of the family money bills: itemType 1 a date header (data a BillDateDivInfo), 2 a
 * record (data a TransactionRecordInfo), 3 the empty row.
 */
@Data
public class VMBillItemInfo implements MultiItemEntity {

    private int itemType;
    private Object data;
}
