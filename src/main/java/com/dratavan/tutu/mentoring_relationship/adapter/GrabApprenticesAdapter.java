package com.dratavan.tutu.mentoring_relationship.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.xchat_android_core.mentoring_relationship.bean.GrabApprenticesInfo;

/**
 * The newcomers the user may take as apprentices (a row across the messages list): avatar, name and the
 * grab button, whose tap goes to the list's child click listener.
 */
public class GrabApprenticesAdapter extends BaseQuickAdapter<GrabApprenticesInfo, BaseViewHolder> {

    public GrabApprenticesAdapter() {
        super(R.layout.item_grab_apprentice);
    }

    @Override
    protected void convert(BaseViewHolder helper, GrabApprenticesInfo item) {
        ImageLoader2.loadAvatar(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_name, item.getNick())
                .addOnClickListener(R.id.btn_grab_apprentice);
    }
}
