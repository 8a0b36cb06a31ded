/*
 * Binds each voice party row from the party info inside the item. The world originator's uid,
 * given at construction, decides which party carries the owner mark. A tap on the join button goes
 * to the adapter's child click listener, so the screen that sets that listener opens the dialog.
 */
package com.dratavan.erban.miniworld.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.image.GlideImageHelper;
import com.dratavan.xchat_android_core.miniworld.bean.AudioPartyInfo;
import com.dratavan.xchat_android_core.miniworld.bean.AudioPartyItem;

import java.util.List;

/**
 * A world's voice parties: host avatar and gender, the party's name, how many are in it, the
 * world originator's mark, and a join button (a child click for the dialog).
 */
public class AudioPartyAdapter extends BaseQuickAdapter<AudioPartyItem, BaseViewHolder> {

    private final Context context;
    /**
     * The uid of the world's originator. A party whose room uid equals it shows both the owner
     * mark and the owner backdrop.
     */
    private final long ownerUid;

    public AudioPartyAdapter(Context context, List<AudioPartyItem> data, long ownerUid) {
        super(R.layout.item_audio_party, data);
        this.context = context;
        this.ownerUid = ownerUid;
    }

    @Override
    protected void convert(BaseViewHolder helper, AudioPartyItem item) {
        AudioPartyInfo info = item.getData();
        // An item without info leaves the recycled row showing whatever it was last bound to.
        if (info == null) return;
        GlideImageHelper.loadImageDefault(helper.getView(R.id.img_head), info.getAvatar());
        ImageView genderView = helper.getView(R.id.iv_gender);
        // A gender of 1 gets the male icon; any other value, including 0, gets the female one.
        genderView.setImageResource(info.getGender() == 1 ? R.drawable.ic_gender_male : R.drawable.ic_gender_female);
        helper.setText(R.id.tv_name_audio_party, info.getTitle());
        // The count gets a "人" suffix, so 8 online shows "8人".
        helper.setText(R.id.tv_online_number, info.getOnlineNum() + "人");
        helper.setGone(R.id.iv_is_owner, info.getRoomUid() == ownerUid);
        helper.setGone(R.id.v_bg_mini_world_owner, info.getRoomUid() == ownerUid);
        // Sends the join tap to the child click listener instead of the item click.
        helper.addOnClickListener(R.id.tv_join_item_audio_party);
    }
}
