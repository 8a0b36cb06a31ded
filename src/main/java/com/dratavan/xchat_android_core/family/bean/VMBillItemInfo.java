package com.dratavan.xchat_android_core.family.bean;

import lombok.Data;

@Data
public class VMBillItemInfo {

    private int itemType;
    private BillDateDivInfo data;
}
