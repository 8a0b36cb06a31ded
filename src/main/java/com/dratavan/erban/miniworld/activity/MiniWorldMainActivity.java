/*
 * Shows the world square as one flat list filled by the presenter. Loading starts in onCreate and
 * on each pull-to-refresh. The presenter answers through showMainData or showMainError, and both
 * stop the refresh spinner. Each row pairs a type code with a data object: the two together pick
 * the title text, while the data's class alone picks where a tap goes.
 */
package com.dratavan.erban.miniworld.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseMvpActivity;
import com.dratavan.erban.miniworld.presenter.MiniWorldMainPresenter;
import com.dratavan.erban.miniworld.view.MiniWorldMainView;
import com.dratavan.xchat_android_core.home.bean.BannerInfo;
import com.dratavan.xchat_android_core.miniworld.bean.MiniWorldCategoryInfo;
import com.dratavan.xchat_android_core.miniworld.bean.MiniWorldInfo;
import com.dratavan.xchat_android_core.miniworld.bean.MiniWorldMainItemInfo;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;

import java.util.List;

/**
 * The world square's main page: each category's title, then its worlds; search above. A world
 * opens its page, a category title all its topics.
 */
@BindPresenter(MiniWorldMainPresenter.class)
public class MiniWorldMainActivity extends BaseMvpActivity<MiniWorldMainView, MiniWorldMainPresenter>
        implements MiniWorldMainView {

    /**
     * Row type codes the presenter puts on each item. Only these two get a title; any other code,
     * or a code whose data is of the wrong class, shows a blank title.
     */
    private static final int TYPE_CATEGORY = 2;
    private static final int TYPE_WORLD = 3;

    private SwipeRefreshLayout swipeRefresh;
    /**
     * One row layout serves both kinds of row, so categories and worlds differ only in the text
     * and the hot mark.
     */
    private BaseQuickAdapter<MiniWorldMainItemInfo, BaseViewHolder> adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MiniWorldMainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mini_world_main);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.fl_search).setOnClickListener(v -> MiniWorldSearchActivity.start(this));
        swipeRefresh = findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(() -> getMvpPresenter().loadMainData());
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<MiniWorldMainItemInfo, BaseViewHolder>(R.layout.item_all_topic_list) {
            @Override
            protected void convert(BaseViewHolder helper, MiniWorldMainItemInfo item) {
                Object data = item.getData();
                // For example, type 2 with a category named "Games" shows "Games", and type 3 with
                // a world named "Cats" shows "#Cats".
                if (item.getType() == TYPE_CATEGORY && data instanceof MiniWorldCategoryInfo) {
                    helper.setText(R.id.tv_title, ((MiniWorldCategoryInfo) data).getTypeName());
                } else if (item.getType() == TYPE_WORLD && data instanceof MiniWorldInfo) {
                    helper.setText(R.id.tv_title, "#" + ((MiniWorldInfo) data).getName());
                } else {
                    helper.setText(R.id.tv_title, "");
                }
                // The hot mark shows only for world data flagged as hot; category rows always hide
                // it.
                helper.setGone(R.id.iv_hot, data instanceof MiniWorldInfo && ((MiniWorldInfo) data).isHot());
            }
        };
        // The tap goes by the data's class and ignores the type code, so a row with a blank title
        // still opens whatever its data is.
        adapter.setOnItemClickListener((a, view, position) -> {
            MiniWorldMainItemInfo item = adapter.getItem(position);
            if (item == null) return;
            if (item.getData() instanceof MiniWorldInfo) {
                // The world id is passed as a string; the guest page's start method takes it in
                // that form.
                MiniWorldGuestPageActivity.start(this, String.valueOf(((MiniWorldInfo) item.getData()).getId()));
            } else if (item.getData() instanceof MiniWorldCategoryInfo) {
                // The cast to int keeps only the low 32 bits, so a category id beyond the int
                // range would arrive changed.
                AllTopicActivity.start(this, (int) ((MiniWorldCategoryInfo) item.getData()).getId());
            }
        });
        recyclerView.setAdapter(adapter);
        // Runs only after swipeRefresh and adapter are set, because both result callbacks use
        // them.
        getMvpPresenter().loadMainData();
    }

    @Override
    public void showMainData(List<BannerInfo> bannerList, List<MiniWorldMainItemInfo> mainItemList) {
        swipeRefresh.setRefreshing(false);
        // On null or empty data the no-data status shows, and the adapter keeps whatever rows it
        // had before.
        if (mainItemList == null || mainItemList.isEmpty()) {
            showNoData("暂无数据");
            return;
        }
        hideStatus();
        adapter.setNewData(mainItemList);
    }

    @Override
    public void showMainError(Throwable throwable) {
        swipeRefresh.setRefreshing(false);
        // The reload status covers the list, and the rows already shown are left in the adapter.
        showReload();
    }
}
