/*
 * Lists search-history strings with one text row each, and reports taps on the text to the owner's
 * child-click listener.
 */
package com.dratavan.erban.ui.search;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;

import java.util.List;

public class SearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchHistoryAdapter(@Nullable List<String> data) {
        super(R.layout.item_search_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,String item) {
        if(TextUtils.isEmpty(item))return;
        // Texts under 15 characters are shown whole. Longer ones show their first 14 characters
        // plus "...", so a 20-character entry becomes 17 characters. Null or empty items leave the
        // row unset.
        if(item.length()<15){
            helper.setText(R.id.tv_search_history, item);
        }else {
            helper.setText(R.id.tv_search_history, item.substring(0, 14) +"...");
        }
        helper.addOnClickListener(R.id.tv_search_history);
    }
}
