/*
 * Returns one fixed drawable and one fixed text whatever listener is passed.
 */
package com.dratavan.erban.base.list;

import com.dratavan.erban.R;

/**
 * 列表为空时的默认图与文字
 */
public class EmptyStateHelper {

    public static int getEmptyResId(IRecyclerListener<?, ?> listener) {
        return R.drawable.icon_common_failure;
    }

    public static String getEmptyTips(IRecyclerListener<?, ?> listener) {
        return "暂无数据";
    }
}
