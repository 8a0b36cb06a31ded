/*
 * Searches shared world entries by keyword and shows the matches in a paged, pull-to-refresh list.
 * The search button, the keyboard search action, pull-to-refresh and reload all read the edit box
 * and go through searchKeyword, which resets page to 1 and stores the keyword in currentKey.
 * Load-more then requests the current page with currentKey. The presenter answers through
 * showSearchData, which replaces or appends rows, enables load-more according to hasMore and
 * advances page, or through showSearchEnd, showNoData and showSearchFailed. Tapping a result opens
 * that entry's guest page.
 */
package com.dratavan.erban.miniworld.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xuanyi.accompany.R;
import com.dratavan.erban.adapter.listener.DebouncedItemClickListener;
import com.dratavan.erban.base.BaseMvpActivity;
import com.dratavan.erban.miniworld.adapter.MiniWorldListAdapter;
import com.dratavan.erban.miniworld.presenter.MiniWorldSearchPresenter;
import com.dratavan.erban.miniworld.view.MiniWorldSearchView;
import com.dratavan.xchat_android_core.miniworld.bean.MiniWorldInfo;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_library.base.factory.CreatePresenter;
import com.dratavan.xchat_android_library.utils.DensityUtils;
import com.dratavan.xchat_android_library.utils.KeyboardUtils;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description : 世界分享内容搜索
 */

@CreatePresenter(MiniWorldSearchPresenter.class)
public class MiniWorldSearchActivity extends BaseMvpActivity<MiniWorldSearchView, MiniWorldSearchPresenter>
        implements MiniWorldSearchView, View.OnClickListener {

    private EditText searchEdit;
    private ImageView clearButton;
    private TextView searchButton;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;

    private MiniWorldListAdapter listAdapter;
    /**
     * The next page to request. A new search sends page 1 and its result sets this to 2, so the
     * first load-more asks for page 2.
     */
    private int page = 1;
    /**
     * The keyword of the last submitted search, not the live edit text; it is null until the first
     * search.
     */
    private String currentKey;
    /**
     * Pixel spacing values, computed in initRecyclerView.
     */
    public int firstItemOffset;
    public int itemOffset;


    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The clear button is visible only while the box holds text.
            if (TextUtils.isEmpty(s.toString())) {
                clearButton.setVisibility(View.GONE);
            } else {
                clearButton.setVisibility(View.VISIBLE);
            }
        }
    };

    private void initRecyclerView() {
        // Converts 27dp and 20dp to pixels for the device's screen density.
        firstItemOffset = DensityUtils.dip2px(getApplicationContext(), 27);
        itemOffset = DensityUtils.dip2px(getApplicationContext(), 20);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Only the top edge gets space: the row at layout position 0 gets firstItemOffset,
                // every other row gets itemOffset, and the left, right and bottom offsets are 0.
                outRect.set(0,
                        parent.getChildLayoutPosition(view) == 0 ?
                                firstItemOffset
                                : itemOffset,
                        0, 0);
            }
        });
        List<MiniWorldInfo> dataList = new ArrayList<>();

        listAdapter = new MiniWorldListAdapter(dataList);
        recyclerView.setAdapter(listAdapter);

        listAdapter.setOnItemClickListener(new DebouncedItemClickListener() {

            @Override
            protected void handleItemClick(BaseQuickAdapter adapter, View view, int position) {
                MiniWorldInfo dataModelHeartList = listAdapter.getItem(position);
                // A position with no item is ignored.
                if (dataModelHeartList == null) {
                    return;
                }
                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_WORLD_VIEW_WORLD_PAGE,
                        "进入话题客态页:话题广场");
                MiniWorldGuestPageActivity.start(context, String.valueOf(dataModelHeartList.getId()));
            }
        });

        listAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more uses the keyword of the last submitted search, so all pages share one
                // keyword.
                getMvpPresenter().search(currentKey, page);
            }
        }, recyclerView);
        // Load-more stays off until a result with hasMore set turns it on, so the empty list
        // requests no pages before any search.
        listAdapter.setEnableLoadMore(false);
    }

    private void initSwipeRefresh() {
        swipeRefresh = findViewById(com.dratavan.erban.R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                doSearch();
            }
        });
    }

    private void initSearchEdit() {
        searchEdit = findViewById(com.dratavan.erban.R.id.search_edit);
        searchEdit.addTextChangedListener(textWatcher);
        searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the keyboard's search action and a hardware Enter key. It returns
                // true, consuming the event even when the keyword is empty; any other action
                // returns false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String key = v.getText().toString();
                    if (TextUtils.isEmpty(key)) {
                        ToastUtils.show("请输入搜索内容!");
                    } else {
                        KeyboardUtils.hideSoftInput(MiniWorldSearchActivity.this, searchButton);
                        searchKeyword(key);
                    }
                    return true;
                }
                return false;
            }
        });
        searchButton = findViewById(com.dratavan.erban.R.id.tv_search);
        searchButton.setOnClickListener(this);

        clearButton = findViewById(com.dratavan.erban.R.id.iv_clear_text);
        clearButton.setOnClickListener(this);
        // Hidden at start because the box is empty; the text watcher toggles it after that.
        clearButton.setVisibility(View.GONE);
    }

    /**
     * Shared by the search button, pull-to-refresh and reload. An empty keyword shows a toast
     * and stops any refresh spinner started by the swipe.
     */
    private void doSearch() {
        String key = searchEdit.getText().toString();
        if (TextUtils.isEmpty(key)) {
            swipeRefresh.setRefreshing(false);
            ToastUtils.show("请输入搜索内容!");
        } else {
            //执行搜索
            KeyboardUtils.hideSoftInput(this, searchButton);
            searchKeyword(key);
        }
    }

    /**
     * Resets to page 1 before sending, so a new search or refresh starts from the top no matter
     * how far the previous search had paged.
     */
    private void searchKeyword(String key) {
        page = 1;
        currentKey = key;
        getMvpPresenter().search(key, page);
    }


    public static void start(Context context) {
        context.startActivity(new Intent(context, MiniWorldSearchActivity.class));
    }

    private void initViews() {
        findViewById(com.dratavan.erban.R.id.iv_back).setOnClickListener(this);
        initSwipeRefresh();
        initRecyclerView();
        initSearchEdit();
    }


    @Override
    public void showSearchEnd() {
        // Turns off the load-more footer once the presenter reports that no pages remain.
        listAdapter.setEnableLoadMore(false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.dratavan.erban.R.id.iv_back) {
            onBackPressed();
        } else if (id == com.dratavan.erban.R.id.iv_clear_text) {
            // Clearing the text fires the text watcher, which hides this button; the result list
            // is left as it is.
            searchEdit.setText("");
        } else if (id == com.dratavan.erban.R.id.tv_search) {
            StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_MINI_WORLD_SQUARE_SEARCH_WORLD,
                    "世界广场-搜索世界");
            doSearch();
        }
    }

    @Override
    protected void setStatusBar() {
    }

    @Override
    protected boolean needSteepStateBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dratavan.erban.R.layout.activity_mini_world_search);
        initViews();
    }

    @Override
    public void onReloadDate() {
        super.onReloadDate();
        // The reload runs the search again with the edit box's current text, which may differ from
        // currentKey.
        doSearch();
    }

    @Override
    public void showNoData() {
        showNoData(0, "暂无搜索记录");
    }

    @Override
    public void showSearchFailed() {
        showReload();
    }

    @Override
    public void showSearchData(List<MiniWorldInfo> modelList, boolean isRefresh, boolean hasMore) {
        // A refresh stops the spinner and replaces the rows; a later page closes the load-more
        // footer and appends its rows.
        if (isRefresh) {
            if (swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(false);
            }
            listAdapter.replaceData(modelList);
        } else {
            listAdapter.loadMoreComplete();
            listAdapter.addData(modelList);
        }
        listAdapter.setEnableLoadMore(hasMore);
        // Advances for first pages and later pages alike; for example, after page 2 is appended,
        // the next load-more asks for page 3.
        page++;
        hideStatus();
    }
}
