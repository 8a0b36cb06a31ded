package com.dratavan.erban.base.list;

import android.view.View;

/**
 * 列表项的 ViewHolder：按 id 取子控件、设文字与显隐（见 BaseQuickAdapter 的 BaseViewHolder）
 */
public class BaseViewHolder extends com.chad.library.adapter.base.BaseViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }
}
