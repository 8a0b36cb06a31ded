/*
 * Shows home-feed posts in item_home_dynamic rows with avatar, text, like count, a nickname widget
 * and an in-room badge. A row tap opens DynamicDetailActivity for the post, and the badge opens
 * the poster's current room through AVRoomActivity. The like area gets a LikeClickListener;
 * through LikeObserver, that listener calls back into updateLikeState when the like request
 * finishes. updateLikeState formats the shown count and picks the like icon both at bind time and
 * after a request.
 */
package com.dratavan.erban.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.community.dynamic.view.DynamicDetailActivity;
import com.dratavan.erban.community.widget.DynamicNickDetailWidget;
import com.dratavan.erban.image.GlideImageHelper;
import com.dratavan.xchat_android_core.home.bean.HomeDynamicInfo;

public class HomeDynamicAdapter extends BaseQuickAdapter<HomeDynamicInfo, BaseViewHolder> {
    /**
     * Package-private so that LikeClickListener can bind the like request to this context through
     * RxHelper.
     */
    Context context;

    public HomeDynamicAdapter(Context context) {
        super(R.layout.item_home_dynamic);
        this.context = context;
    }

    private void onDynamicClick(HomeDynamicInfo item, BaseViewHolder helper, View v) {
        // Uses the holder's adapter position at tap time rather than a captured index, so the
        // position reflects any moves since binding.
        DynamicDetailActivity.startFromSource(context, item.getDynamicId(), item.getWorldId(), helper.getAdapterPosition(), false, 6);
    }

    private void onInRoomClick(HomeDynamicInfo item, View view) {
        //加入房间
        AVRoomActivity.startRoom(mContext, item.getInRoomUid());
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDynamicInfo item) {
        if (item == null) {
            return;
        }
        GlideImageHelper.loadImageDefault((ImageView) helper.getView(R.id.iv_avatar), item.getAvatar());
        //动态内容
        helper.setText(R.id.expandable_text, item.getContent());
        //点赞数
        helper.setText(R.id.tv_like, item.getLikeCount() + "");
        // setVisible hides with INVISIBLE, so the badge keeps its space in the layout when the
        // poster is not in a room.
        helper.setVisible(R.id.iv_in_room, item.getInRoomUid() != null);
        ((DynamicNickDetailWidget) helper.getView(R.id.widget_nick_detail)).setData(item);
        //点赞
        updateLikeState(helper, item.getLikeCount(), item.isLiked(), false);
        LinearLayout likeLayout = helper.getView(R.id.ll_like);
        // Re-enabled on every bind because LikeClickListener disables the layout during a request,
        // and a recycled row could otherwise arrive disabled.
        likeLayout.setEnabled(true);
        // A new listener is made on each bind, capturing this row's item and holder for use when
        // the request returns.
        likeLayout.setOnClickListener(new LikeClickListener(this, likeLayout, item, helper));
        //点击事件
        View.OnClickListener listener = (v) -> {
            this.onDynamicClick(item, helper, v);
        };
        helper.itemView.setOnClickListener(listener);
        //加入房间
        helper.getView(R.id.iv_in_room).setOnClickListener((v) -> {
            this.onInRoomClick(item, v);
        });
    }

    final void updateLikeState(BaseViewHolder helper, int likeCount, boolean isLiked, boolean withAnimate) {
        TextView tv_like = helper.getView(R.id.tv_like);
        // Clamps what is shown: for example, -1 shows "0", 42 shows "42", and 1500 shows "999+".
        tv_like.setText(likeCount < 0 ? "0" : (likeCount >= 1000 ? "999+" : String.valueOf(likeCount)));
        ImageView likeIcon = helper.getView(R.id.iv_like_pic);
        if (isLiked) {
            likeIcon.setImageResource(R.drawable.icon_dy_list_like);
        } else {
            likeIcon.setImageResource(R.drawable.icon_dy_list_like_false);
        }
    }
}
