/*
 * Binds each RecommendCard into a list row whose look depends on one status shared by the whole
 * adapter: 1 available, 2 in use, 3 used, and any other value invalid. convert sets the card name
 * and an X-prefixed count. One branch then picks the background, status image, action button and
 * which lines show, and builds the time text in a StringBuilder that is written to
 * tv_card_valid_time at the end. Only status 1 gives the button a click action, which records a
 * statistics event and opens the recommend-card page.
 */
package com.dratavan.erban.avroom.recommendcard;

import android.content.Context;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import com.coorchice.library.SuperTextView;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.dratavan.erban.AppNavigator;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.widget.MessageView;
import com.dratavan.erban.base.list.BaseViewHolder;
import com.dratavan.erban.base.list.CommonAdapter;
import com.dratavan.xchat_android_core.room.recommendpos.bean.RecommendCard;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_library.utils.TimeFormatUtils;

public class RecommendCardListAdapter extends CommonAdapter<RecommendCard, BaseViewHolder> {

    /**
     * Set only in the constructor, so every row bound by one adapter takes the same branch in
     * convert, and a recycled row never carries another status's button state or listener.
     */
    private int cardStatus;

    public RecommendCardListAdapter(int layoutResId, int cardStatus) {
        super(layoutResId);
        this.cardStatus = cardStatus;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendCard item) {
        helper.setText(R.id.tv_time_title, item.getCardName());
        // Example: a count of 3 becomes X3, with the X drawn at 12sp through AbsoluteSizeSpan and
        // the digits left at the view's own text size.
        MessageView.SpanBuilder cardCountBuilder = new MessageView.SpanBuilder(null);
        cardCountBuilder.appendSpan("X", new AbsoluteSizeSpan(ScreenUtil.sp2px(12)))
                .appendText(String.valueOf(item.getCount()));
        helper.setText(R.id.tv_card_count, cardCountBuilder.build());

        SuperTextView stvCardOp = helper.getView(R.id.stv_card_op);
        // Taken from the button view so the color lookups and the navigation in the click listener
        // both use the row's own context.
        Context context = stvCardOp.getContext();

        helper.setText(R.id.tv_card_valid_time, "使用时间 2019.01.13  20:00-21:00");
        StringBuilder validTimeBuilder = new StringBuilder();

        if (cardStatus == 1) {
            //可用
            helper.setBackgroundRes(R.id.scl_container, R.drawable.bg_recommend_card_vaild);
            helper.setVisible(R.id.iv_card_status, false);
            // Only this branch passes true for the valid-days container and fills
            // tv_card_valid_days, so 7 days shows as 7天; the other three branches pass false.
            helper.setGone(R.id.ll_valid_day_container, true);
            helper.setText(R.id.tv_card_valid_days, item.getDays() + "天");
            stvCardOp.setVisibility(View.VISIBLE);
            stvCardOp.setSolid(context.getResources().getColor(R.color.white));
            stvCardOp.setText("立即使用");
            stvCardOp.setClickable(true);
            helper.setGone(R.id.view_white_line, false);
            // tv_card_count gets true in status 1 and the fallback and false in statuses 2 and 3,
            // while view_white_line gets false only here.
            helper.setGone(R.id.tv_card_count, true);

            //有效期至
            validTimeBuilder.append("有效期至  ");
            // Available and invalid cards show the validity end time as a date plus hour and
            // minute.
            validTimeBuilder.append(TimeFormatUtils.formatTime(item.getValidEndTime(), "year.mon.day  hour:min"));

            //立即使用
            stvCardOp.setOnClickListener(v -> {
                // The event is recorded before navigating, once per tap.
                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.h5_recommend_used, "使用推荐卡");
                AppNavigator.openRecommendCard(context);
            });
        } else if (cardStatus == 2) {
            //使用中
            helper.setBackgroundRes(R.id.scl_container, R.drawable.bg_recommend_card_vaild);
            helper.setVisible(R.id.iv_card_status, false);
            stvCardOp.setVisibility(View.VISIBLE);
            // The half-transparent fill and setClickable(false) leave the in-use button as a label
            // only, and this branch sets no listener.
            stvCardOp.setSolid(context.getResources().getColor(R.color.white_transparent_50));
            stvCardOp.setText("使用中");
            stvCardOp.setClickable(false);
            helper.setGone(R.id.ll_valid_day_container, false);
            helper.setGone(R.id.view_white_line, true);
            helper.setGone(R.id.tv_card_count, false);

            //使用时间
            validTimeBuilder.append("使用时间  ");
            validTimeBuilder.append(TimeFormatUtils.formatTime(item.getUseStartTime(), "year.mon.day  hour:min"));
            // The second pattern holds only a leading dash and the clock time, so the line reads
            // as one start date-time followed by an end such as -21:00.
            validTimeBuilder.append(TimeFormatUtils.formatTime(item.getUseEndTime(), "-hour:min"));

        } else if (cardStatus == 3) {
            //已用
            helper.setBackgroundRes(R.id.scl_container, R.drawable.bg_recommend_card_invaild);
            helper.setVisible(R.id.iv_card_status, true);
            helper.setImageResource(R.id.iv_card_status, R.drawable.ic_card_has_used);
            // Used and invalid cards hide the button entirely and show a status image in its
            // place.
            stvCardOp.setVisibility(View.GONE);
            helper.setGone(R.id.ll_valid_day_container, false);
            helper.setGone(R.id.view_white_line, true);
            helper.setGone(R.id.tv_card_count, false);

            //使用时间
            validTimeBuilder.append("使用时间  ");
            validTimeBuilder.append(TimeFormatUtils.formatTime(item.getUseStartTime(), "year.mon.day  hour:min"));
            validTimeBuilder.append(TimeFormatUtils.formatTime(item.getUseEndTime(), "-hour:min"));
        } else {
            //无效
            helper.setBackgroundRes(R.id.scl_container, R.drawable.bg_recommend_card_invaild);
            helper.setVisible(R.id.iv_card_status, true);
            helper.setImageResource(R.id.iv_card_status, R.drawable.ic_card_invalid);
            stvCardOp.setVisibility(View.GONE);
            helper.setGone(R.id.ll_valid_day_container, false);
            helper.setGone(R.id.view_white_line, true);
            helper.setGone(R.id.tv_card_count, true);

            //有效期至
            validTimeBuilder.append("有效期至  ");
            validTimeBuilder.append(TimeFormatUtils.formatTime(item.getValidEndTime(), "year.mon.day  hour:min"));
        }

        // Written once after the branch, so the text built for this status replaces the value set
        // on the view earlier in convert.
        helper.setText(R.id.tv_card_valid_time, validTimeBuilder.toString());
    }
}
