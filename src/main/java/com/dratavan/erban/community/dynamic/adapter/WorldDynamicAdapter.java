/*
 * Binds the rows of a feed of posts. Each row gets the author's avatar, head decoration,
 * nameplate, time and expandable text, plus an image grid for posts of type 2, topic labels, and
 * comment and like counts. Taps on the text, the row body or the comment button open the post
 * detail screen. Taps on the avatar or nick open the author's profile, and taps on an image open a
 * full-screen viewer. Like taps go through LikeClickListener and LikeResultObserver, which read
 * the package-visible userId and context and call setLikeState to redraw. The expand state and
 * line count of each row's text live in two adapter-wide sparse arrays keyed by adapter position.
 */
package com.dratavan.erban.community.dynamic.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.support.glide.GlideApp;
import com.dratavan.erban.AppNavigator;
import com.dratavan.erban.R;
import com.dratavan.erban.community.dynamic.view.DynamicDetailActivity;
import com.dratavan.erban.community.photo.BigPhotoActivity;
import com.dratavan.erban.community.photo.DynamicImageAdapter;
import com.dratavan.erban.community.photo.PagerOption;
import com.dratavan.erban.community.widget.DynamicNickDetailWidget;
import com.dratavan.erban.community.widget.ExpandableTextView;
import com.dratavan.erban.community.widget.TopicLabelWidget;
import com.dratavan.erban.media.MediaItemConverter;
import com.dratavan.erban.media.PinnedTopSpanBuilder;
import com.dratavan.erban.dynamic.DynamicTextHelper;
import com.dratavan.erban.dynamic.ImageSize;
import com.dratavan.erban.dynamic.MediaSizeCalculator;
import com.dratavan.erban.image.GlideImageHelper;
import com.dratavan.erban.ui.widget.magicindicator.util.DensityUtil;
import com.dratavan.erban.utils.DateFormatter;
import com.dratavan.xchat_android_core.community.bean.DynamicMedia;
import com.dratavan.xchat_android_core.community.bean.WorldDynamicBean;
import com.dratavan.xchat_android_core.noble.NobleUtil;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;

import java.util.List;

/**
 * @Description :微世界动态列表
 */
public class WorldDynamicAdapter extends BaseQuickAdapter<WorldDynamicBean, BaseViewHolder> {

    /**
     * The size and spacing fields are pixel values converted from dp in the constructor. They are
     * used for text layout and image sizing.
     */
    private int avatarSize;
    private int sideMargin;
    private int topSpacing;
    private int smallTopSpacing;
    private int maxImageWidth;
    private int imagePadding;
    /**
     * Package-visible so LikeClickListener can send it with the like request. It is also passed to
     * the detail screen and included in statistics.
     */
    long userId;
    //保存当前的展开状态
    private SparseBooleanArray expandStates = new SparseBooleanArray();
    //保存content的行数
    private SparseIntArray lineCounts = new SparseIntArray(2);

    /**
     * Package-visible so LikeClickListener can bind its request to it.
     */
    Context context;

    public WorldDynamicAdapter(Context context, long userId) {
        super(R.layout.item_world_dynamic);
        this.context = context;
        this.userId = userId;
        this.avatarSize = DensityUtil.dip2px(context, 32);
        this.sideMargin = DensityUtil.dip2px(context, 15);
        this.topSpacing = DensityUtil.dip2px(context, 15);
        this.smallTopSpacing = DensityUtil.dip2px(context, 7.5);

        // Multiplication happens before division in integer math. For example, a screen 1080 px
        // wide gives 1080 * 68 / 100 = 734 px.
        this.maxImageWidth = DensityUtil.getScreenWidth(context) * 68 / 100;
        this.imagePadding = DensityUtil.dip2px(context, 10);
    }



    @Override
    protected void convert(final BaseViewHolder holder, final WorldDynamicBean item) {
        final boolean emptyContentFlag = TextUtils.isEmpty(item.getContent());
        //设置昵称
        holder.setText(R.id.tv_nick, item.getNick());
        //绑定图片（九宫格）
        RecyclerView rvImages = holder.getView(R.id.rv_image);
        final List<DynamicMedia> dynamicResList = item.getDynamicResList();

        // Only type 2 posts with at least one media item show the grid. Other rows hide it so a
        // recycled row doesn't keep old images.
        if(item.getType() == 2 && dynamicResList != null && dynamicResList.size() > 0){
            rvImages.setVisibility(View.VISIBLE);
            bindImages(rvImages, dynamicResList, emptyContentFlag);
        }else{
            rvImages.setVisibility(View.GONE);
        }

        ImageView ivHeadwears = holder.getView(R.id.iv_head_wear);
        RequestManager manager = GlideApp.with(ivHeadwears.getContext());
        // Clears any pending Glide load on the recycled head-wear view before a new source is
        // chosen.
        manager.clear(ivHeadwears);
        String headwearUrl = item.getHeadwearPic();
        String decorateUrl = item.getMicDecorate();
        // The head-wear picture takes priority over the mic decoration. When neither is set, the
        // image is cleared.
        if (!TextUtils.isEmpty(headwearUrl)) {
            NobleUtil.loadHeadWear(headwearUrl, ivHeadwears);
        } else if (!TextUtils.isEmpty(decorateUrl)) {
            NobleUtil.loadResource(decorateUrl, ivHeadwears);
        } else {
            ivHeadwears.setImageDrawable(null);
        }

        //设置头像
        final ImageView ivAvatar = holder.getView(R.id.iv_avatar);
        GlideImageHelper.loadImageDefault(ivAvatar, item.getAvatar());
        //设置昵称详情
        DynamicNickDetailWidget widget = holder.getView(R.id.widget_nick_detail);
        widget.setData(item);

        //设置officialMask
        View officialMaskRoot = holder.getView(R.id.in_official_mask);
        // The nameplate block shows only when a nameplate picture exists. Its text and image views
        // are null-checked because they are looked up inside the included layout.
        if (!TextUtils.isEmpty(item.getNameplatePic())) {
            officialMaskRoot.setVisibility(View.VISIBLE);
            TextView tvMask = (TextView) officialMaskRoot.findViewById(R.id.tv_official_mask);
            if (tvMask != null) tvMask.setText(item.getNameplateWord());
            ImageView ivMask = (ImageView) officialMaskRoot.findViewById(R.id.iv_official_mask);
            if (ivMask != null) NobleUtil.loadResource(item.getNameplatePic(), ivMask);
        } else {
            officialMaskRoot.setVisibility(View.GONE);
        }

        //设置发布时间
        String time = DateFormatter.format(item.getPublishTime());
        holder.setText(R.id.tv_time, time);

        //设置文本
        final ExpandableTextView exTextView = holder.getView(R.id.etv_content);
        exTextView.setEventType(1);
          //如果文本内容为空，且topicTop为0，则不显示文本
        if (emptyContentFlag && item.getTopicTop() == 0) {
            exTextView.setVisibility(View.GONE);
        } else {
            exTextView.setVisibility(View.VISIBLE);
            //处理带话题的文本
            final CharSequence text = DynamicTextHelper.buildText(item, exTextView.textView, avatarSize, sideMargin);
            // Passes the adapter position as the key into expandStates and lineCounts. When
            // topicTop is 1, a pinned marker is added to the front of the built text.
            exTextView.bindText(item.getTopicTop() == 1 ? PinnedTopSpanBuilder.INSTANCE.buildPinnedTopText(text, context) : text, expandStates, holder.getAdapterPosition(), lineCounts);
        }
        //设置微言名称
        holder.setText(R.id.tv_mini_world_name, "#" + item.getWorldName());
        //设置评论数
        setCommentCount(holder, item.getCommentCount());
        //设置点赞状态和点赞数
        setLikeState(holder, item.getLikeCount(), item.isLike(), false);
        LinearLayout likeLayout = holder.getView(R.id.ll_like);
        // Re-enables the like area every time the row is bound, so a recycled view doesn't keep
        // the disabled state set by an earlier tap.
        likeLayout.setEnabled(true);
        likeLayout.setOnClickListener(new LikeClickListener(this, likeLayout, item, holder));
        //评论跳转到详情页
        holder.getView(R.id.ll_comment).setOnClickListener(v -> onCommentClick(item, holder, v));
        //绑定话题标签
        List<String> labelList = item.getLabelList();
        // With a null label list the label view is hidden so a recycled row shows no old labels.
        TopicLabelWidget labelView = holder.getView(R.id.topicView);
        if (labelList != null) {
            labelView.setVisibility(View.VISIBLE);
            labelView.setLabels(labelList);
        } else {
            labelView.setVisibility(View.GONE);
        }
        //文本点击跳转到详情页
        View.OnClickListener onContentClick = v -> onContentClick(item, holder, v);
        if (exTextView.textView != null) {
            exTextView.textView.setOnClickListener(onContentClick);
        }
        // The text view and the whole row share one listener, so either tap opens the detail
        // screen with the comment flag set to false.
        holder.itemView.setOnClickListener(onContentClick);

        // The more and share buttons are reported through the item-child click listener of whoever
        // uses this adapter.
        holder.addOnClickListener(R.id.iv_more);
        holder.addOnClickListener(R.id.ll_share);

        //点击头像跳转到个人详情页
        View.OnClickListener onAvatarClick = v -> onAvatarClick(item, v);
        holder.getView(R.id.iv_avatar).setOnClickListener(onAvatarClick);
        holder.getView(R.id.widget_nick_detail).setOnClickListener(onAvatarClick);
    }

    private void bindImages(RecyclerView recyclerView, List<DynamicMedia> dynamicResList, boolean emptyContentFlag) {
        // Returns at once for a null list. For a one-item list whose entry is null, it also
        // returns before any layout or adapter change, so the grid keeps whatever it showed
        // before.
        if (dynamicResList == null) {
            return;
        }

        // With several images this size is built from maxImageWidth alone. A single image replaces
        // it with the size calculated from the media.
        ImageSize singleImageSize = new ImageSize(maxImageWidth);
        // 设置图片父容器
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
        if (dynamicResList.size() > 1) {
            marginLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            marginLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            DynamicMedia firstImage = null;
            if (dynamicResList.size() > 0) {
                firstImage = dynamicResList.get(0);
            }

            if (firstImage == null) {
                return;
            }

            singleImageSize = MediaSizeCalculator.calcMediaSize(firstImage, maxImageWidth);
            // imagePadding is added to both sides of the single image's size, so the container is
            // larger than the image by that amount.
            marginLayoutParams.width = singleImageSize.width + imagePadding;
            marginLayoutParams.height = singleImageSize.height + imagePadding;
        }

        //如果文本内容为空，图片使用较小的上边距
        if (emptyContentFlag) {
            marginLayoutParams.topMargin = smallTopSpacing;
        } else {
            marginLayoutParams.topMargin = topSpacing;
        }
        recyclerView.setLayoutParams(marginLayoutParams);

        // Turning off nested scrolling lets the outer list handle scroll gestures that start on
        // the image grid.
        recyclerView.setNestedScrollingEnabled(false);
        // Column count: 1 image gives 1 column, 2 images give 2 columns, and 3 or more give 3
        // columns.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, dynamicResList.size() > 2 ? 3 : dynamicResList.size()));

        // A new image adapter is created on every bind. It receives the single-image height so it
        // can size a lone image.
        final DynamicImageAdapter adapter = new DynamicImageAdapter(R.layout.item_dynamic_image, dynamicResList);
        adapter.setSingleItemHeight(singleImageSize.height);
        adapter.setOnItemClickListener((adapter1, view, position) ->
                onImageClick(dynamicResList, adapter1, view, position)
        );
        recyclerView.setAdapter(adapter);
    }

    private void onCommentClick(WorldDynamicBean item, BaseViewHolder holder, View v) {
        // Two statistics events are logged before the detail screen opens. The second one includes
        // userId in its label.
        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_WORLD_COMMENT_MOMENTS, "点击列表评论按钮-区分-话题客态页");
        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_WORLD_COMMENT_MOMENTS_B, "点击评论按钮进入详情页的次数，区分话题-" + userId);
        // Passes the row's adapter position and true as the comment flag, which the content tap
        // sets to false.
        DynamicDetailActivity.startFromSource(context, item.getDynamicId(), userId, holder.getAdapterPosition(), true, 1);
    }

    private void onContentClick(WorldDynamicBean item, BaseViewHolder holder, View v) {
        DynamicDetailActivity.startFromSource(context, item.getDynamicId(), userId, holder.getAdapterPosition(), false, 1);
    }

    //点击时，打开用户详情
    private void onAvatarClick(WorldDynamicBean item, View view) {
        AppNavigator.openUserInfo(context, item.getUid());
    }

    private void onImageClick(List dynamicResList, BaseQuickAdapter adapter, View view, int position) {
        PagerOption option = new PagerOption()
                .setSave(true);
        // mContext must be an Activity here, or the cast throws ClassCastException. The whole
        // media list is converted so the viewer opens on the tapped position.
        BigPhotoActivity.start((Activity) mContext, MediaItemConverter.toCustomItems(dynamicResList), position, option);
    }

    private void setCommentCount(BaseViewHolder holder, int commentCount) {
        TextView tv_comment = holder.getView(R.id.tv_comment);
        // Negative counts show "0" and counts of 1000 or more show "999+". For example, 999 shows
        // "999" and 1000 shows "999+".
        if (commentCount < 0) {
            tv_comment.setText("0");
        } else if (commentCount >= 1000) {
            tv_comment.setText("999+");
        } else  {
            tv_comment.setText(String.valueOf(commentCount));
        }
    }

    /**
     * Called on every bind with animation off, and by LikeResultObserver after a successful
     * request with animation on. The count uses the same caps as setCommentCount.
     */
    final void setLikeState(BaseViewHolder holder, int likeCount, boolean isLike, boolean needAnimate) {
        TextView tv_like = holder.getView(R.id.tv_like);
        ImageView iv_Like = holder.getView(R.id.iv_like_pic);
        if (likeCount < 0) {
            tv_like.setText("0");
        } else if (likeCount >= 1000) {
            tv_like.setText("999+");
        } else  {
            tv_like.setText(String.valueOf(likeCount));
        }

        // The icon shows the liked or not-liked state passed in, not the bean's own flag.
        if (isLike) {
            iv_Like.setImageResource(R.drawable.icon_dy_list_like);
        } else {
            iv_Like.setImageResource(R.drawable.icon_dy_list_like_false);
        }

    }

}
