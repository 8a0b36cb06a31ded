/*
 * Shows the recommend cards of one status as a refreshable, paged list. newInstance stores the
 * status in the fragment's arguments, and init reads it back. init then hands this fragment to the
 * refresh list view as its IRecyclerListener, which supplies the adapter, the layout manager, the
 * page loads through getSingle and the empty state.
 */
package com.dratavan.erban.avroom.recommendcard;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseViewBindingFragment;
import com.dratavan.erban.base.list.BaseViewHolder;
import com.dratavan.erban.base.list.CommonAdapter;
import com.dratavan.erban.base.list.IRecyclerListener;
import com.dratavan.erban.databinding.FragmentRecommendCardBinding;
import com.dratavan.xchat_android_core.room.recommendpos.RecommendCardModel;
import com.dratavan.xchat_android_core.room.recommendpos.bean.RecommendCard;

import java.util.List;

import io.reactivex.Single;

/**
 * One page of my recommend cards: the cards of one status, paged, pull to refresh.
 */
public class RecommendCardFragment extends BaseViewBindingFragment<FragmentRecommendCardBinding>
        implements IRecyclerListener<RecommendCard, BaseViewHolder> {

    /**
     * The status travels in the arguments, which Android restores when it recreates the fragment.
     */
    private static final String CARD_STATUS = "card_status";

    private int cardStatus;

    public static RecommendCardFragment newInstance(int cardStatus) {
        RecommendCardFragment fragment = new RecommendCardFragment();
        Bundle args = new Bundle();
        args.putInt(CARD_STATUS, cardStatus);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        // Missing arguments or a missing key fall back to status 1. The status is read before
        // setRecyclerListener, so it is in place for any adapter or load the list asks for right
        // away.
        cardStatus = getArguments() == null ? 1 : getArguments().getInt(CARD_STATUS, 1);
        getBinding().refreshRecyclerView.setRecyclerListener(getContext(), this);
    }

    @Override
    public CommonAdapter<RecommendCard, BaseViewHolder> createAdapter(Context context) {
        // The adapter gets the same status as the loads in getSingle.
        return new RecommendCardListAdapter(R.layout.item_recommend_card, cardStatus);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public Single<List<RecommendCard>> getSingle(int page, int pageSize) {
        // The list view's page and pageSize are passed through unchanged, together with this
        // page's status.
        return RecommendCardModel.get().getMyCards(cardStatus, page, pageSize);
    }

    @Override
    public int getEmptyResId() {
        return R.drawable.ic_card_invalid;
    }

    @Override
    public String getEmptyTips() {
        return "暂无推荐卡";
    }
}
