/*
 * Supplies one page per wish item, each with the gift image, name, a coloured progress text and a
 * progress bar. Tapping any page opens the wish-list panel and logs a click statistic. Items come
 * from setItems. getCount reports 0 for a null or empty list, so createView is only reached for
 * indexes that exist.
 */
package com.dratavan.erban.avroom.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.wishlist.WishListPanelDialog;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.erban.ui.widget.rollviewpager.adapter.StaticPagerAdapter;
import com.dratavan.erban.utils.SpanTextBuilder;
import com.dratavan.xchat_android_core.room.wishlist.WishItemInfo;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import java.util.List;

public class WishPagerAdapter extends StaticPagerAdapter {
    private List<WishItemInfo> items = null;

    @SuppressLint("SetTextI18n")
    @Override
    public View createView(ViewGroup container, final int position) {
        final Context context = container.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_wish_list_entrance, null);
        WishItemInfo wishItemInfo = items.get(position);
        ImageView imageView = view.findViewById(R.id.iv_gift);
        ImageLoader2.loadImageIfAlive(context, wishItemInfo.getGiftUrl(), imageView);
        TextView tvGiftName = view.findViewById(R.id.tv_gift_name);
        tvGiftName.setText(wishItemInfo.getGiftName());
        // A wish counts as finished once the actual count reaches the target.
        boolean isFinished = wishItemInfo.getActualNum() >= wishItemInfo.getTargetNum();
        TextView tvProgress = view.findViewById(R.id.tv_progress);
        // Example: actual 12 and target 10 show "10+" then "/10", both yellow. Actual 3 and target
        // 10 show "3" in yellow then "/10" in white.
        tvProgress.setText(new SpanTextBuilder()
                .append(Math.min(wishItemInfo.getActualNum(), wishItemInfo.getTargetNum()) + (wishItemInfo.getActualNum() > wishItemInfo.getTargetNum() ? "+": ""), new ForegroundColorSpan(Color.parseColor("#FFC300")))
                .append("/" + wishItemInfo.getTargetNum(), new ForegroundColorSpan(Color.parseColor(isFinished ? "#FFC300": "#FFFFFF")))
                .build());
        ProgressBar progressBar = view.findViewById(R.id.progress_bar);
        // ProgressBar caps progress at max, so an overshoot shows a full bar.
        progressBar.setMax(wishItemInfo.getTargetNum());
        progressBar.setProgress(wishItemInfo.getActualNum());
        // The panel is created fresh on each tap, and the same statistic event is logged whichever
        // page was tapped.
        view.setOnClickListener(v -> {
            WishListPanelDialog dialog = WishListPanelDialog.create();
            dialog.show(context);
            StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_WISHLIST_POP_CLICK, "礼物心愿气泡点击");
        });
        return view;
    }

    /**
     * Replaces the list reference. It does not notify the pager by itself.
     */
    public void setItems(List<WishItemInfo> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return CollectionUtils.isEmpty(items) ? 0 : items.size();
    }
}
