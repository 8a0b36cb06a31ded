/*
 * Binds room cards into a multi-type list that registers only TYPE_NORMAL, using item_home_tab_map
 * rows. Each card shows title, online count, an optional tag image, a rounded cover and up to five
 * mic-seat avatars. A tap logs one of two statistics events, picked by the recommendTab flag given
 * at construction, and then opens the room through AVRoomActivity. When a row is attached to the
 * window, a live-indicator SVGA animation is decoded from assets into its svgLive view, if the
 * layout has one.
 */
package com.dratavan.erban.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.image.GlideImageHelper;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.xchat_android_core.home.bean.HomePlayInfo;
import com.dratavan.xchat_android_core.home.bean.HomeTabMapInfo;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;

import java.util.List;

public class HomeRoomFragmentAdapter extends BaseMultiItemQuickAdapter<HomeTabMapInfo, BaseViewHolder> {

    private Context context;
    /**
     * Set once in the constructor: true makes room taps log the home-recommend event, false the
     * more-rooms-page event.
     */
    private boolean recommendTab;

    public HomeRoomFragmentAdapter(Context context, List<HomeTabMapInfo> data, boolean recommendTab) {
        super(data);
        // Only TYPE_NORMAL has a layout here, and convert binds nothing for any other view type.
        addItemType(HomeTabMapInfo.TYPE_NORMAL, R.layout.item_home_tab_map);
        this.context = context;
        this.recommendTab = recommendTab;
    }

    private void onRoomClick(HomeTabMapInfo info, View view) {
        if (recommendTab) {
            StatisticManager.Instance()
                    .onEvent(StatisticsProtocol.Event.EVENT_HOME_INTO_TJ_ROOM_CLICK,
                            "首页_进入推荐房间");
        } else {
            StatisticManager.Instance()
                    .onEvent(StatisticsProtocol.Event.EVENT_MORE_ROOM_INTO_ROOM_CLICK,
                            "更多房间页_进入房间");
        }
        // The statistics event is always logged before the room is opened, on either tab.
        AVRoomActivity.startRoomFromType(context, info.getRoomUid(), 1);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTabMapInfo item) {
        if (item == null) {
            return;
        }

        switch (helper.getItemViewType()) {
            case HomeTabMapInfo.TYPE_NORMAL:
                helper.itemView.setOnClickListener(view -> onRoomClick(item, view));
                helper
                        .setText(R.id.tv_online_number, item.getOnlineNum() + "")
                        .setText(R.id.tv_title, item.getTitle());
                // setVisible hides the tag with INVISIBLE, so the card keeps the tag's space when
                // there is no tag URL.
                helper.setVisible(R.id.iv_tag, !TextUtils.isEmpty(item.getTagPict()));
                GlideImageHelper.loadImageDefault((ImageView) helper.getView(R.id.iv_tag), item.getTagPict());
                // The cover uses default_cover as its placeholder and a 12dp corner radius
                // converted to pixels for the screen density.
                ImageLoader2.loadWithTransform(context, item.getAvatar(),
                        (ImageView) helper.getView(R.id.iv_avatar), R.drawable.default_cover,
                        ScreenUtil.dip2px(12.0F));

                //加载房间内麦位头像
                ImageView iv_avatar_0 = helper.getView(R.id.iv_avatar_0);
                ImageView iv_avatar_1 = helper.getView(R.id.iv_avatar_1);
                ImageView iv_avatar_2 = helper.getView(R.id.iv_avatar_2);
                ImageView iv_avatar_3 = helper.getView(R.id.iv_avatar_3);
                ImageView iv_avatar_4 = helper.getView(R.id.iv_avatar_4);
                List<HomePlayInfo.MicUsersBean> micUsers = item.getMicUsers();
                String avatarUrl;
                // All slots are hidden first, so a shorter or null list leaves no avatars from a
                // previous room in the unused slots of a recycled row.
                iv_avatar_0.setVisibility(View.GONE);
                iv_avatar_1.setVisibility(View.GONE);
                iv_avatar_2.setVisibility(View.GONE);
                iv_avatar_3.setVisibility(View.GONE);
                iv_avatar_4.setVisibility(View.GONE);
                // The loop visits every mic user, but only indices 0 to 4 have a slot. With seven
                // users, entries 5 and 6 are skipped; with three users, slots 3 and 4 stay hidden
                // from the reset above.
                if (micUsers != null ) {
                    for (int i = 0; i< item.getMicUsers().size(); i++){
                        if (i == 0) {
                            avatarUrl = micUsers.get(i).getAvatar();
                            // An empty avatar URL leaves its own slot hidden instead of shifting
                            // later users left; for example, users [a, "", c] show slots 0 and 2
                            // with slot 1 gone.
                            if (!TextUtils.isEmpty(avatarUrl)) {
                                iv_avatar_0.setVisibility(View.VISIBLE);
                                ImageLoader2.loadAvatar(context, avatarUrl, iv_avatar_0);
                            }else{
                                iv_avatar_0.setVisibility(View.GONE);
                            }
                        } else if (i == 1) {
                            avatarUrl = micUsers.get(i).getAvatar();
                            if (!TextUtils.isEmpty(avatarUrl)) {
                                iv_avatar_1.setVisibility(View.VISIBLE);
                                ImageLoader2.loadAvatar(context, avatarUrl, iv_avatar_1);
                            }else{
                                iv_avatar_1.setVisibility(View.GONE);
                            }
                        } else if (i == 2) {
                            avatarUrl = micUsers.get(i).getAvatar();
                            if (!TextUtils.isEmpty(avatarUrl)) {
                                iv_avatar_2.setVisibility(View.VISIBLE);
                                ImageLoader2.loadAvatar(context, avatarUrl, iv_avatar_2);
                            }else{
                                iv_avatar_2.setVisibility(View.GONE);
                            }
                        } else if (i == 3) {
                            avatarUrl = micUsers.get(i).getAvatar();
                            if (!TextUtils.isEmpty(avatarUrl)) {
                                iv_avatar_3.setVisibility(View.VISIBLE);
                                ImageLoader2.loadAvatar(context, avatarUrl, iv_avatar_3);
                            }else{
                                iv_avatar_3.setVisibility(View.GONE);
                            }
                        } else if (i == 4) {
                            avatarUrl = micUsers.get(i).getAvatar();
                            if (!TextUtils.isEmpty(avatarUrl)) {
                                iv_avatar_4.setVisibility(View.VISIBLE);
                                ImageLoader2.loadAvatar(context, avatarUrl, iv_avatar_4);
                            }else{
                                iv_avatar_4.setVisibility(View.GONE);
                            }
                        }
                    }
                }

                break;
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // getView returns null when the row's layout has no svgLive view, so such rows skip the
        // animation.
        SVGAImageView svgaImageView = holder.getView(R.id.svgLive);
        if (svgaImageView != null) {
            // This runs on every attach, so each time a row scrolls back into view the asset is
            // decoded again and playback starts over.
            loadSvga(svgaImageView, "svga/main_living.svga");
        }
    }

    private void loadSvga(SVGAImageView svgImageView, String zpgAssetsName) {
        // A new parser is made on each call, and decoding completes asynchronously into the view
        // captured here.
        SVGAParser svgaParser = new SVGAParser(svgImageView.getContext());
        svgaParser.decodeFromAssets(zpgAssetsName, new SVGAParser.ParseCompletion() {

            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                SVGADrawable drawable = new SVGADrawable(videoItem);
                svgImageView.setImageDrawable(drawable);
                // Jumps to the first frame and starts playing, so playback always begins from the
                // start.
                svgImageView.stepToFrame(0, true);
            }

            @Override
            public void onError() {

            }
        }, null);
    }

}
