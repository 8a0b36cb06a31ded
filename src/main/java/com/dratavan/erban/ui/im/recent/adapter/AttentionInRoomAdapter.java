/*
 * Shows a mixed list of three row kinds: a play-together entry, followed users who are currently
 * in a room, and a "more" entry. convert attaches the click listener for each kind and fills in
 * name and avatar only for followed users. Separately, each time a row is attached to the window,
 * any svgLive view it contains gets an animation decoded from assets and started.
 */
package com.dratavan.erban.ui.im.recent.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;
import com.dratavan.erban.image.GlideImageHelper;
import com.dratavan.erban.ui.widget.magicindicator.util.DensityUtil;
import com.dratavan.xchat_android_core.user.bean.AttentionInfo;
import com.dratavan.xchat_android_core.user.bean.AttentionItem;

import java.util.ArrayList;

public class AttentionInRoomAdapter extends BaseMultiItemQuickAdapter<AttentionItem, BaseViewHolder> {

    /**
     * The numbers 1, 2 and 3 are the same values convert switches on, so a new row kind needs an
     * entry in both places.
     */
    public AttentionInRoomAdapter() {
        super(new ArrayList<>());
        addItemType(1, R.layout.item_play_together);
        addItemType(2, R.layout.item_attention_in_room);
        addItemType(3, R.layout.item_attention_more);
    }

    /**
     * Decodes the asset on every call and, once parsing completes, wraps the result in a drawable
     * and plays it from frame 0; on error nothing is set, so the view keeps what it showed before.
     */
    private void loadSvgaAnimation(SVGAImageView view, String path) {
        SVGAParser parse = new SVGAParser(view.getContext());
        parse.decodeFromAssets(path, new SVGAParser.ParseCompletion() {
            @Override
            public void onError() {

            }

            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                SVGADrawable drawable = new SVGADrawable(videoItem);
                view.setImageDrawable(drawable);
                view.stepToFrame(0, true);
            }
        }, null);
    }

    /**
     * Expects the item's data to be an AttentionInfo; any other type throws inside the try, is
     * printed, and leaves the recycled row showing whatever it was last bound with, as does null
     * data.
     */
    private void bindAttentionInfo(BaseViewHolder helper, AttentionItem item) {
        try {
            AttentionInfo data = (AttentionInfo) item.getData();
            if (data != null) {
                helper.setText(R.id.tv_name_attention_in_room, data.nick);
                CircleImageView civ = helper.getView(R.id.civ_attention_in_room);
                // Converting 1 dp to pixels keeps the border the same visual width on any screen
                // density.
                civ.setBorderWidth(DensityUtil.dpToPx(mContext, 1.0));
                civ.setBorderColor(mContext.getResources().getColor(R.color.appColor));
                GlideImageHelper.loadImageDefault(civ, data.avatar);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionItem item) {
        // A null item is skipped entirely, so its recycled row keeps its previous content.
        if (item == null) {
            return;
        }
        // Types outside 1 to 3 match no case and get neither a click listener nor data.
        switch (item.getItemType()) {
            case 1://聊天室一起玩
                helper.addOnClickListener(R.id.ll_play_together);

                break;
            case 2://关注在房间的用户
                helper.addOnClickListener(R.id.ll_attention_in_room);
                bindAttentionInfo(helper, item);
                break;
            case 3://更多
                helper.addOnClickListener(R.id.cl_attention_more);
                break;
        }

    }

    /**
     * Runs on every attach, not only the first, so a row scrolled back into view decodes the asset
     * again; layouts without an svgLive view yield null here and are skipped.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        SVGAImageView svgLive = holder.getView(R.id.svgLive);
        String svgaUrl = "svga/message_living.svga";
        if (svgLive != null) {
            loadSvgaAnimation(svgLive, svgaUrl);
        }
    }
}
