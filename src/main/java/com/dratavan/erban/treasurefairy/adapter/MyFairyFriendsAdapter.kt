/*
 * Binds a list of simple user profiles to rows showing an avatar, a nickname and a signature line.
 */
package com.dratavan.erban.treasurefairy.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dratavan.erban.R
import com.dratavan.erban.image.loadImageUrl
import com.dratavan.xchat_android_core.gift.bean.SimpleUserInfo

class MyFairyFriendsAdapter(): BaseQuickAdapter<SimpleUserInfo, BaseViewHolder>(R.layout.treasure_fairy_item_my_fairy_friend) {

  override fun convert(helper: BaseViewHolder, item: SimpleUserInfo) {
    loadImageUrl(helper.getView<ImageView>(R.id.iv_avatar), item.avatar)
    helper.setText(R.id.tv_nickname, item.nick)
    // The signature view id comes from a different package's R class. A null or empty userDesc is
    // replaced by a fixed placeholder sentence, so the row never shows a blank signature.
    helper.setText(com.xuanyi.accompany.R.id.tv_desc, item.userDesc.let { if (it.isNullOrEmpty()) "这个人很懒~没有留下个性签名" else it })


  }
}
