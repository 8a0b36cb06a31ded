/*
 * Binds HomeMyClassifyInfo entries into items that show an icon from a local drawable resource and
 * a name.
 */
package com.dratavan.erban.home.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dratavan.erban.R
import com.dratavan.xchat_android_core.home.bean.HomeMyClassifyInfo

class MyClassifyAdapter : BaseQuickAdapter<HomeMyClassifyInfo, BaseViewHolder>(R.layout.item_my_classify) {

    override fun convert(helper: BaseViewHolder, item: HomeMyClassifyInfo) {
        // item.url is passed to setImageResource, so it is used as a drawable resource id rather
        // than a web address.
        helper.getView<AppCompatImageView>(R.id.iv_icon).setImageResource(item.url)
        helper.setText(R.id.tv_name, item.name)
    }
}
