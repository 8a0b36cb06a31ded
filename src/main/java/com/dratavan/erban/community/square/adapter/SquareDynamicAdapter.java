/*
 * Binds one square dynamic per row: author, time, expandable text, an image grid, the world and
 * topic labels, and the like and comment counts. Taps on the row, its text or the comment button
 * open the detail screen, and taps on the avatar or nickname open the author's profile. The like
 * button sends the change through DynamicModel and only updates the bean and the row after the
 * server answers. More, share and the in-room badge are registered as child clicks for whoever
 * owns the adapter.
 */
package com.dratavan.erban.community.square.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.AppNavigator;
import com.dratavan.erban.R;
import com.dratavan.erban.community.dynamic.view.DynamicDetailActivity;
import com.dratavan.erban.community.photo.BigPhotoActivity;
import com.dratavan.erban.community.photo.DynamicImageAdapter;
import com.dratavan.erban.community.photo.PagerOption;
import com.dratavan.erban.community.widget.DynamicNickDetailWidget;
import com.dratavan.erban.community.widget.ExpandableTextView;
import com.dratavan.erban.community.widget.GridImageWidget;
import com.dratavan.erban.community.widget.TopicLabelWidget;
import com.dratavan.erban.dynamic.DynamicTextHelper;
import com.dratavan.erban.image.GlideImageHelper;
import com.dratavan.erban.media.MediaItemConverter;
import com.dratavan.erban.ui.widget.magicindicator.util.DensityUtil;
import com.dratavan.erban.utils.DateFormatter;
import com.dratavan.xchat_android_core.community.bean.DynamicMedia;
import com.dratavan.xchat_android_core.community.bean.WorldDynamicBean;
import com.dratavan.xchat_android_core.community.dynamic.DynamicModel;
import com.dratavan.xchat_android_core.utils.net.DontWarnObserver;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import java.util.List;

/**
 * The square's dynamics (followed, recommended, latest): author, text, images, the world it was
 * posted in, likes and comments. More, share and the room badge are child clicks for the list's
 * host; a like is sent here and the row follows the answer.
 */
public class SquareDynamicAdapter extends BaseQuickAdapter<WorldDynamicBean, BaseViewHolder> {

    /** Where a like comes from, as the like call counts it. */
    private static final int LIKE_SOURCE_SQUARE = 2;

    private final Activity activity;
    private final int squareType;
    private final int avatarSize;
    private final int sideMargin;
    /**
     * Held by the adapter rather than by a row view, these maps are passed to bindText with each
     * row's adapter position, so expand state and line counts outlive view recycling.
     */
    private final SparseBooleanArray expandStates = new SparseBooleanArray();
    private final SparseIntArray lineCounts = new SparseIntArray();

    public SquareDynamicAdapter(Activity activity, int squareType) {
        super(R.layout.item_square_dynamic);
        this.activity = activity;
        this.squareType = squareType;
        // Avatar size and side margin in pixels, computed once and passed to DynamicTextHelper
        // when it builds the text of each row.
        this.avatarSize = DensityUtil.dip2px(activity, 32);
        this.sideMargin = DensityUtil.dip2px(activity, 15);
    }

    @Override
    protected void convert(BaseViewHolder holder, WorldDynamicBean item) {
        GlideImageHelper.loadImageDefault(holder.getView(R.id.iv_avatar), item.getAvatar());
        DynamicNickDetailWidget nickWidget = holder.getView(R.id.widget_nick_detail);
        nickWidget.setData(item);
        holder.setText(R.id.tv_time, DateFormatter.format(item.getPublishTime()));

        ExpandableTextView contentView = holder.getView(R.id.etv_content);
        contentView.setEventType(1);
        if (TextUtils.isEmpty(item.getContent())) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            contentView.bindText(DynamicTextHelper.buildText(item, contentView.textView, avatarSize, sideMargin),
                    expandStates, holder.getAdapterPosition(), lineCounts);
            contentView.textView.setOnClickListener(v -> openDetail(item, holder, false));
        }

        bindImages(holder.getView(R.id.widget_image), item.getDynamicResList());

        // BaseViewHolder.setGone shows the view when the flag is true, so the world label appears
        // only for a positive world id.
        holder.setGone(R.id.layout_root_mini_world, item.getWorldId() > 0);
        holder.setText(R.id.tv_mini_world_name, "#" + item.getWorldName());
        TopicLabelWidget labelWidget = holder.getView(R.id.topicView);
        if (item.getLabelList() != null) {
            labelWidget.setVisibility(View.VISIBLE);
            labelWidget.setLabels(item.getLabelList());
        } else {
            labelWidget.setVisibility(View.GONE);
        }
        // The room badge shows only when the dynamic carries an in-room uid.
        holder.setGone(R.id.iv_in_room, item.getInRoomUid() != null);

        setCount(holder.getView(R.id.tv_comment), item.getCommentCount());
        setLikeState(holder, item);
        LinearLayout likeLayout = holder.getView(R.id.ll_like);
        // Re-enabled on every bind, because a recycled row may still be disabled from a like
        // request that belonged to another item.
        likeLayout.setEnabled(true);
        likeLayout.setOnClickListener(v -> like(likeLayout, holder, item));
        // Only the comment button opens the detail with the keyboard raised.
        holder.getView(R.id.ll_comment).setOnClickListener(v -> openDetail(item, holder, true));
        holder.itemView.setOnClickListener(v -> openDetail(item, holder, false));

        View.OnClickListener openAuthor = v -> AppNavigator.openUserInfo(activity, item.getUid());
        holder.getView(R.id.iv_avatar).setOnClickListener(openAuthor);
        nickWidget.setOnClickListener(openAuthor);

        holder.addOnClickListener(R.id.iv_more);
        holder.addOnClickListener(R.id.ll_share);
        holder.addOnClickListener(R.id.iv_in_room);
    }

    private void bindImages(GridImageWidget grid, List<DynamicMedia> images) {
        if (images == null || images.isEmpty()) {
            grid.setVisibility(View.GONE);
            return;
        }
        grid.setVisibility(View.VISIBLE);
        // Nested scrolling is off so the inner grid does not scroll apart from the outer list.
        grid.setNestedScrollingEnabled(false);
        // Up to two images use one column each; three or more use three columns. For example, 1
        // image gives 1 column, 2 give 2, and 5 give 3 columns over two rows.
        grid.setLayoutManager(new GridLayoutManager(activity, images.size() > 2 ? 3 : images.size()));
        DynamicImageAdapter imageAdapter = new DynamicImageAdapter(R.layout.item_dynamic_image, images);
        imageAdapter.setOnItemClickListener((adapter, view, position) ->
                BigPhotoActivity.start(activity, MediaItemConverter.toCustomItems(images), position,
                        new PagerOption().setSave(true)));
        grid.setAdapter(imageAdapter);
    }

    private void openDetail(WorldDynamicBean item, BaseViewHolder holder, boolean showKeyboard) {
        // The adapter position is read at tap time, so it reflects any changes made to the list
        // since the row was bound.
        DynamicDetailActivity.startWithKeyboard(activity, item.getDynamicId(), item.getWorldId(), showKeyboard,
                holder.getAdapterPosition());
    }

    private void like(LinearLayout likeLayout, BaseViewHolder holder, WorldDynamicBean item) {
        // Blocks repeat taps until the answer arrives; the callback re-enables the button whether
        // the request succeeded or failed.
        likeLayout.setEnabled(false);
        // The flag is taken from the current state and kept for the callback: a liked item sends 0
        // (unlike) and an unliked one sends 1.
        final int likeFlag = item.isLike() ? 0 : 1;
        DynamicModel.get().like(item.getWorldId(), item.getDynamicId(), item.getUid(), likeFlag, LIKE_SOURCE_SQUARE)
                .compose(RxHelper.bindContext(activity))
                .subscribe(new DontWarnObserver<String>() {
                    @Override
                    public void accept(String s, String error) {
                        super.accept(s, error);
                        likeLayout.setEnabled(true);
                        if (error != null) {
                            ToastUtils.show(error);
                            return;
                        }
                        // The count moves by the captured flag. For example, a liked item with 5
                        // likes sends 0 and becomes 4 and not liked; on error the bean is left
                        // unchanged.
                        item.setLikeCount(item.getLikeCount() + (likeFlag == 1 ? 1 : -1));
                        item.setLike(likeFlag == 1);
                        setLikeState(holder, item);
                    }
                });
    }

    private void setLikeState(BaseViewHolder holder, WorldDynamicBean item) {
        setCount(holder.getView(R.id.tv_like), item.getLikeCount());
        ImageView likeView = holder.getView(R.id.iv_like_pic);
        likeView.setImageResource(item.isLike() ? R.drawable.icon_dy_list_like : R.drawable.icon_dy_list_like_false);
    }

    /**
     * Clamps the display text: negative counts show "0", and 1000 or more shows "999+". For
     * example, 999 shows "999" and 1000 shows "999+".
     */
    private void setCount(TextView view, int count) {
        if (count < 0) {
            view.setText("0");
        } else if (count >= 1000) {
            view.setText("999+");
        } else {
            view.setText(String.valueOf(count));
        }
    }
}
