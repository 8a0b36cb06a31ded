/*
 * Feeds a BetterMarqueeView one scrolling line per DrawNoticeInfo, each saying which ID took how
 * many diamonds. onCreateViewHolder inflates item_carve_up_result, and onBindViewHolder fills only
 * its notice text. The item count and the binding both read the list passed to the constructor.
 * The three colour spans are built once and reused for every line.
 */
package com.dratavan.erban.radish.signin.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.marqueeview.BetterMarqueeView;
import com.dratavan.xchat_android_core.radish.signin.bean.DrawNoticeInfo;

import java.util.List;

/**
 * 抽奖滚动公告
 */

public class DrawNoticeMarqueeAdapter extends BetterMarqueeView.MarqueeAdapter<DrawNoticeMarqueeAdapter.DrawNoticeViewHolder> {
    private Context context;
    /**
     * Held by reference as passed; it must not be null, since getItemCount calls size() on it.
     */
    private List<DrawNoticeInfo> drawNotices;

    private ForegroundColorSpan goldSpan;
    private ForegroundColorSpan whiteSpan;
    private ForegroundColorSpan suffixSpan;

    public DrawNoticeMarqueeAdapter(Context context, List<DrawNoticeInfo> drawNotices) {
        this.context = context;
        this.drawNotices = drawNotices;
        goldSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.appColor));
        whiteSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.white));
        // suffixSpan has the same white as whiteSpan but is a separate object. Setting one span
        // object twice on a Spannable moves it instead of adding a second range.
        suffixSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.white));
    }

    @Override
    public int getItemCount() {
        return drawNotices.size();
    }

    @Override
    public void onBindViewHolder(DrawNoticeViewHolder holder, int position) {
        DrawNoticeInfo notice = drawNotices.get(position);
        // A null entry is skipped, so the holder keeps whatever text an earlier binding left in
        // it.
        if (notice == null) {
            return;
        }

        // Example: with erbanNo 12345 and goldNum 50, prefix "ID12345瓜分" has 9 chars and gold
        // "50钻石" has 4. White then covers 0–9, appColor covers 9–13, and the white suffix span
        // covers the final "!" at 13–14.
        String prefix = "ID" + notice.getErbanNo() + "瓜分";
        String gold = String.valueOf(notice.getGoldNum())+"钻石";
        SpannableString str = new SpannableString(prefix + gold + "!");
        str.setSpan(whiteSpan, 0, prefix.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        str.setSpan(goldSpan, prefix.length(), prefix.length() + gold.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        str.setSpan(suffixSpan, prefix.length() + gold.length(), prefix.length() + gold.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.noticeView.setText(str);
    }

    @Override
    public DrawNoticeViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        return new DrawNoticeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_carve_up_result, viewGroup, false));
    }

    class DrawNoticeViewHolder extends BetterMarqueeView.MarqueeViewHolder {
        TextView masterNameView;
        TextView apprenticeNameView;
        TextView noticeView;

        public DrawNoticeViewHolder(View itemView) {
            super(itemView);
            masterNameView = itemView.findViewById(R.id.tv_master_name);
            apprenticeNameView = itemView.findViewById(R.id.tv_apprentice_name);
            // Only noticeView is written by this adapter.
            noticeView = itemView.findViewById(R.id.tv_notice);
        }
    }
}
