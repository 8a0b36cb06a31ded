package com.dratavan.erban.miniworld.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.image.GlideImageHelper;
import com.dratavan.xchat_android_core.miniworld.bean.AudioPartyInfo;

/**
 * The voice parties shown across a world's page: host avatar and party name; a tap is a child
 * click for the page.
 */
public class GuestAudioPartyAdapter extends BaseQuickAdapter<AudioPartyInfo, BaseViewHolder> {

    public GuestAudioPartyAdapter() {
        super(R.layout.item_guest_audio_party);
    }

    @Override
    protected void convert(BaseViewHolder helper, AudioPartyInfo item) {
        GlideImageHelper.loadImageDefault(helper.getView(R.id.civ_guest_audio_party), item.getAvatar());
        helper.setText(R.id.tv_name_guest_audio_party, item.getTitle());
        helper.addOnClickListener(R.id.cl_guest_audio_party);
    }
}
