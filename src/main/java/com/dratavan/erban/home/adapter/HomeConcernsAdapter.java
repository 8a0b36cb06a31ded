/*
 * Binds followed rooms into rows that show the room avatar, a ring whose border color separates
 * single rooms from others, and a status area. Follow type 1 marks the user's own room: its name
 * is blanked and hidden, and the status text reads "我的房间". For other follow types the name is
 * shown and the text reads "直播中". Single rooms whose follow type is not 1 show a voice-wave frame
 * in place of that text. The wave's AnimationDrawable is started for every single room whose wave
 * view has one.
 */
package com.dratavan.erban.home.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;
import com.dratavan.erban.image.GlideImageHelper;
import com.dratavan.xchat_android_core.home.bean.HomeConcernsInfo;

/**
 * context is never assigned in the shown code and the layout id passed is 0, so convert reaching
 * setBorderColor would need the layout supplied elsewhere.
 */
public class HomeConcernsAdapter extends BaseQuickAdapter<HomeConcernsInfo, BaseViewHolder> {
    private Context context;

    protected HomeConcernsAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeConcernsInfo item) {
        if (item == null) {
            return;
        }
        //房间头像
        GlideImageHelper.loadImageDefault(
                helper.getView(R.id.civ_room_avatar), item.getAvatar()
        );
        // The wave frame and the status text use complementary conditions, so exactly one is
        // visible. For example, a single room with follow type 2 shows the wave, while the same
        // room with follow type 1 shows "我的房间".
        helper
                //房名
                .setText(R.id.tv_room_name, item.getFollowType() == 1 ? "" : item.getName())
                .setGone(R.id.tv_room_name, item.getFollowType() != 1)
                .setGone(R.id.fl_voice_anim, item.isSingleRoom() && item.getFollowType() != 1)
                .setGone(R.id.iv_living, !item.isSingleRoom() || item.getFollowType()==1)
                .setText(R.id.iv_living, item.getFollowType() == 1 ? "我的房间" : "直播中");
        //背景光圈选择
        CircleImageView view = helper.getView(R.id.civ_avatar_bg);
        // The color is resolved through the ring view's own context, so this line does not depend
        // on the adapter's context field.
        view.setBorderColor(view.getContext().getResources().getColor(item.isSingleRoom() ? R.color.color_0ebafe : R.color.color_816AF4));
        //音浪动画
        if (item.isSingleRoom() && helper.getView(R.id.view_voice_anim).getBackground() instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = ((AnimationDrawable) helper.getView(R.id.view_voice_anim).getBackground());
            // The instanceof check above skips layouts whose wave view has a background that is
            // not an AnimationDrawable.
            animationDrawable.start();
        }
    }
}
