/*
 * Binds the posts list on a user profile: an image grid, publish time, expandable text, topic tag,
 * and comment and like counts. Likes go through LikeClickListener and LikeResultObserver, which
 * read this adapter's package-private context and uid and call setLikeState to redraw the row.
 * Comment and detail taps open DynamicDetailActivity with the holder's adapter position. More and
 * share taps reach the adapter's child click listener. Posts with dynamic id 0 still bind but
 * ignore these actions.
 */
package com.dratavan.erban.ui.user.adapter;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.community.dynamic.view.DynamicDetailActivity;
import com.dratavan.erban.community.photo.BigPhotoActivity;
import com.dratavan.erban.community.photo.DynamicImageAdapter;
import com.dratavan.erban.community.photo.PagerOption;
import com.dratavan.erban.community.widget.ExpandableTextView;
import com.dratavan.erban.media.MediaItemConverter;
import com.dratavan.erban.dynamic.DynamicTextHelper;
import com.dratavan.erban.dynamic.ImageSize;
import com.dratavan.erban.dynamic.MediaSizeCalculator;
import com.dratavan.erban.ui.widget.magicindicator.util.DensityUtil;
import com.dratavan.erban.utils.DateFormatter;
import com.dratavan.xchat_android_core.community.bean.DynamicMedia;
import com.dratavan.xchat_android_core.community.bean.WorldDynamicBean;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;

import java.util.List;

/**
 * 个人信息-动态列表
 */

public class UserInfoDynamicAdapter extends BaseQuickAdapter<WorldDynamicBean, BaseViewHolder> {
    Context context;
    /**
     * Sent as the first argument of like requests, in a statistics label and to detail launches;
     * LikeClickListener reads it directly.
     */
    long uid;

    /**
     * 缓存当前显示的内容是否显示全文
     */
    private SparseBooleanArray likedPositions = new SparseBooleanArray();

    /**
     * Pixel sizes are computed once in the constructor from dp values and the screen width, then
     * reused on every bind.
     */
    private int textPadding;
    private int avatarSize;
    private int imageMaxWidth;
    private int spacing;
    /**
     * 缓存文字显示行数
     */
    private SparseIntArray textLineStates = new SparseIntArray(2);


    public UserInfoDynamicAdapter(Context context) {
        super(R.layout.item_userinfo_dynamic);
        this.context = context;
        this.avatarSize = DensityUtil.dip2px(context, 32.0);
        int screenWidth = DensityUtil.getScreenWidth(context);
        this.textPadding = DensityUtil.dip2px(context, 15.0);
        // Integer math caps images at 68 percent of the screen width; a 1080 px screen gives 73440
        // / 100 = 734 px.
        imageMaxWidth = screenWidth * 68 / 100;
        spacing = DensityUtil.dip2px(context, 10.0);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorldDynamicBean item) {
        boolean noContent = TextUtils.isEmpty(item.getContent());
        //动态图片
        RecyclerView rvImage = helper.getView(R.id.rv_image);
        List<DynamicMedia> medias = item.getDynamicResList();
        // The grid shows only for type 2 posts with at least one media entry. Every other case
        // sets it GONE, which also hides images left on a recycled holder.
        if (item.getType() == 2 && medias != null && medias.size() > 0) {
            rvImage.setVisibility(View.VISIBLE);
            setupImageGrid(rvImage, medias, noContent);
        } else {
            rvImage.setVisibility(View.GONE);
        }

        // 时间
        String text = DateFormatter.format(item.getPublishTime());
        helper.setText(R.id.tv_time, text);
        // 文字
        ExpandableTextView etvText = helper.getView(R.id.etv_content);
        etvText.setEventType(1);
        if (noContent) {
            etvText.setVisibility(View.GONE);
        } else {
            etvText.setVisibility(View.VISIBLE);
            // Both sparse arrays are shared by all rows and passed with the adapter position, so
            // the text view can key its stored state by row.
            etvText.setExpandableText(DynamicTextHelper.buildText(item, etvText.contentTextView, avatarSize, textPadding),
                    likedPositions, helper.getAdapterPosition(), textLineStates);
        }
        // The topic row shows only when a tag exists; the name text is still set for a null tag
        // but stays hidden.
        helper.setGone(R.id.layout_root_mini_world, item.getTag() != null);
        helper.setText(R.id.tv_mini_world_name, "#" + item.getTag());
        //评论赞
        setCommentCount(helper, item.getCommentCount());
        setLikeState(helper, item.getLikeCount(), item.isLike(), false);

        // 赞
        LinearLayout beatLayout = helper.getView(R.id.ll_like);
        // Re-enabled on every bind because a recycled holder may still be disabled from a request
        // made for another post.
        beatLayout.setEnabled(true);
        beatLayout.setOnClickListener(new LikeClickListener(this, item, beatLayout, helper));
        //评论
        View commentLayout = helper.getView(R.id.ll_comment);
        commentLayout.setOnClickListener(v -> onCommentClick(item, helper, v));
        // 更多
        if (item.getDynamicId() != 0) {
            helper.addOnClickListener(R.id.iv_more)
                    .addOnClickListener(R.id.ll_share);

        }
        // The text and the whole row share one listener, so a tap on either opens the detail page.
        View.OnClickListener clickListener = v -> onDetailClick(item, helper, v);
        if (etvText.contentTextView != null) {
            etvText.contentTextView.setOnClickListener(clickListener);
        }
        helper.itemView.setOnClickListener(clickListener);
        // The bottom divider shows on every row but the last; with 5 items, layout position 4
        // hides it.
        helper.setGone(R.id.line_bottom, !(getItemCount() - 1 == helper.getLayoutPosition()));
    }

    private void onCommentClick(WorldDynamicBean dynamic, BaseViewHolder holder, View v) {
        if (dynamic.getDynamicId() == 0) return;
        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_WORLD_COMMENT_MOMENTS, "点击列表评论按钮-区分-话题客态页");
        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_WORLD_COMMENT_MOMENTS_B, "点击评论按钮进入详情页的次数，区分话题-" + uid);

        // The true flag here, versus false in onDetailClick, is the only difference between the
        // two launches.
        DynamicDetailActivity.startFromSource(context, dynamic.getDynamicId(),uid, holder.getAdapterPosition(), true, 1);


    }

    /**
     * 点击查看动态详情
     */
    private void onDetailClick(WorldDynamicBean item, BaseViewHolder holder, View v) {
        if (item.getDynamicId() == 0) {
            return;
        }

        DynamicDetailActivity.startFromSource(context, item.getDynamicId(),uid, holder.getAdapterPosition(), false, 1);

    }

    /**
     * 处理图片区域显示
     */
    private void setupImageGrid(RecyclerView recyclerView, final List<DynamicMedia> resources, boolean noContent) {
        if (resources == null) return;
        ImageSize imageSize = new ImageSize(imageMaxWidth);
        //设置图片的宽和高
        ViewGroup.MarginLayoutParams imageParams = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
        // Several images fill the width and let the grid wrap its height. A single image gets its
        // computed size plus spacing: a 734 x 500 result becomes a 744 x 510 view when spacing is
        // 10 px.
        if (resources.size() > 1) {
            imageParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            imageParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            DynamicMedia dynamicResource = resources.size() > 0 ? resources.get(0) : null;
            if (dynamicResource == null) return;
            imageSize = MediaSizeCalculator.calcMediaSize(dynamicResource, imageMaxWidth);
            imageParams.width = imageSize.width + spacing;
            imageParams.height = imageSize.height + spacing;
        }
        recyclerView.setLayoutParams(imageParams);
        recyclerView.setNestedScrollingEnabled(false);
        // Three columns from 3 images up, otherwise one column per image: 1 image gives 1, 2 give
        // 2, 7 give 3.
        int span = resources.size() > 2 ? 3 : resources.size();
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, span));

        DynamicImageAdapter adapter = new DynamicImageAdapter(R.layout.item_dynamic_image, resources);
        // With several images, imageSize is still the default built from imageMaxWidth, and that
        // object's height is what the inner adapter receives.
        adapter.setSingleItemHeight(imageSize.height);
        adapter.setOnItemClickListener((adapter1, view, position) -> onImageClick(resources, adapter1, view, position));
        recyclerView.setAdapter(adapter);
    }

    private void onImageClick(List resources, BaseQuickAdapter adapter, View view, int position) {
        PagerOption pagerOption = new PagerOption()
                .setSave(true);
        // mContext must be an Activity for this cast. The whole media list is converted so the
        // viewer can open at the tapped position.
        BigPhotoActivity.start((Activity) mContext, MediaItemConverter.toCustomItems(resources), position, pagerOption);
    }

    private void setCommentCount(BaseViewHolder helper, int count) {
        TextView tvComment = helper.getView(R.id.tv_comment);
        // Clamped for display: a negative count shows 0 and 1000 or more shows 999+, so 999 is the
        // largest exact value.
        if (count < 0) {
            tvComment.setText("0");
        } else if (count >= 1000) {
            tvComment.setText("999+");
        } else {
            tvComment.setText(String.valueOf(count));
        }
    }

    /**
     * Draws from the values passed in, not from the bean, so convert and LikeResultObserver each
     * pass the count and flag to show.
     */
    final void setLikeState(BaseViewHolder helper, int likeCount, boolean isLike, boolean noAnim) {
        TextView tvLiked = helper.getView(R.id.tv_like);
        // Same clamping as setCommentCount, so 1500 shows 999+. The icon depends only on isLike.
        if (likeCount < 0) {
            tvLiked.setText("0");
        } else if (likeCount >= 1000) {
            tvLiked.setText("999+");
        } else {
            tvLiked.setText(String.valueOf(likeCount));
        }
        ImageView likeImg = helper.getView(R.id.iv_like_pic);
        if (isLike) {
            likeImg.setImageResource(R.drawable.icon_dy_list_like);
        } else {
            likeImg.setImageResource(R.drawable.icon_dy_list_like_false);
        }
    }


}
