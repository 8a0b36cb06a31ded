/*
 * Holds the two lists of charge tiers; there are no setters here, so a list that is never filled
 * leaves its getter returning null.
 */
package com.dratavan.xchat_android_core.bean.response.result;

import com.dratavan.xchat_android_core.pay.bean.ChargeBean;

import java.util.List;

/**
 * 充值档位：普通档位与大额档位
 */
public class ChargeListResult {

    private List<ChargeBean> list;
    private List<ChargeBean> bigList;

    public List<ChargeBean> getList() {
        return list;
    }

    public List<ChargeBean> getBigList() {
        return bigList;
    }
}
