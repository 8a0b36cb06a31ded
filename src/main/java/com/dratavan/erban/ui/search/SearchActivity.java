/*
 * Search screen with two horizontal history strips, one of past queries and one of recently
 * entered rooms, and, once a query runs, room and user result tabs in a ViewPager of
 * SearchDetailFragment. The launching Intent fixes the mode: key_type selects car, headwear or
 * user-only behaviour, and show_history decides whether the histories load at all. The keyboard,
 * the search button and history chips all go through performSearch, which records the query and
 * passes it to doSearch for the fragments. Room history arrives from the presenter through
 * showHistory and onDeleteSuccess. Query history is kept in a list and written per user to shared
 * preferences in onDestroy. Back and clearing the text both return to the history view through
 * refreshHistoryVisibility.
 */
package com.dratavan.erban.ui.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.StatusBarUtil;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.base.BaseMvpActivity;
import com.dratavan.erban.common.ViewPagerAdapter;
import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.home.adapter.TextLineIndicatorAdapter;
import com.dratavan.erban.ui.search.view.SearchView;
import com.dratavan.erban.ui.search.presenter.SearchPresenter;
import com.dratavan.erban.ui.widget.magicindicator.MagicIndicator;
import com.dratavan.erban.ui.widget.magicindicator.ViewPagerHelper;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.dratavan.erban.ui.widget.recyclerview.decoration.VerticalDecoration;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.RoomHistoryInfo;
import com.dratavan.xchat_android_core.community.im.DynamicImMsg;
import com.dratavan.xchat_android_core.decoration.car.bean.CarInfo;
import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;
import com.dratavan.xchat_android_core.room.bean.SearchRoomInfo;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_core.utils.SharedPreferenceUtils;
import com.dratavan.xchat_android_library.base.factory.CreatePresenter;
import com.dratavan.xchat_android_library.utils.DensityUtils;
import com.dratavan.xchat_android_library.utils.KeyboardUtils;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * [搜索]
 * <p/>
 */
@CreatePresenter(SearchPresenter.class)
public class SearchActivity extends BaseMvpActivity<SearchView, SearchPresenter>
        implements SearchView, View.OnClickListener, TextLineIndicatorAdapter.OnTextItemClickListener {

    private ImageView backButton;
    protected EditText searchEdit;
    private TextView searchButton;
    private ImageView clearTextButton;

    private MagicIndicator indicator;
    private ViewPager viewPager;
    private LinearLayout searchDetailContainer;
    private SearchDetailFragment roomFragment;
    private SearchDetailFragment userFragment;
    /**
     * Launch mode read from key_type. 1 is car, 2 is headwear, and 8 is a user-only search with
     * the tab indicator hidden. Other values, such as 4 and 6 set by the launchers, take the
     * default path in initView.
     */
    protected int keyType = 0;
    private CarInfo carInfo;
    private HeadWearInfo headWearInfo;
    /**
     * Read from KEY_SECOND_OPERATOR and left at -1 when the launcher did not pass it.
     */
    private int secondOperator = -1;

    /**
     * True only for the start and startWithHistory launches. It gates both history strips and the
     * recording of queries.
     */
    private boolean showHistory = false;
    private View historyContainer;
    private RecyclerView searchHistoryList;
    private View clearSearchHistoryButton;
    private SearchHistoryAdapter searchHistoryAdapter;

    private View roomHistoryContainer;
    private RecyclerView roomHistoryList;
    private View clearRoomHistoryButton;
    private RoomHistoryAdapter roomHistoryAdapter;

    /**
     * Suggested term from start(). It is shown as the hint and is searched when the user submits
     * an empty box.
     */
    private String searchName = null;
    /**
     * Most-recent-first query history capped at 20 entries. The search history adapter wraps this
     * same list, so each change must be followed by notifyDataSetChanged.
     */
    private List<String> searchHistory = new ArrayList<>(20);

    @Override
    protected boolean needSteepStateBar() {
        return true;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        initView();

        initViewPager();
    }

    /**
     * 开始搜索页面
     */
    public static void start(Context context, String searchName) {
        // Turns on both histories and passes a suggested term. key_type is not set, so the screen
        // runs in mode 0 with room and user tabs.
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("show_history", true);
        intent.putExtra("search_name", searchName);
        context.startActivity(intent);
    }

    /**
     * 开始搜索页面带搜索历史
     */
    public static void startWithHistory(Context context, int keyType) {
        // Like start but without a suggested term, so updateHint sets a null hint.
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("show_history", true);
        intent.putExtra("key_type", keyType);
        context.startActivity(intent);
    }

    /**
     * 给座驾用的
     */
    public static void startWithCar(Context context, CarInfo carInfo) {
        // show_history is not set here, so neither history strip loads and queries are not
        // recorded.
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("key_type", 1);
        intent.putExtra("carInfo", carInfo);
        context.startActivity(intent);
    }

    /**
     * 给头饰用的
     */
    public static void startWithHeadWear(Context context, HeadWearInfo wearInfo) {
        // Headwear mode works like the car mode: no histories and no recorded queries.
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("key_type", 2);
        intent.putExtra("wearInfo", wearInfo);
        context.startActivity(intent);
    }

    /**
     * 给动态模块用的，结果返回给调用方
     */
    public static void startForDynamic(Activity activity, DynamicImMsg dynamicImMsg) {
        // Launched with request code 200, so the calling activity gets onActivityResult when this
        // screen finishes.
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("key_type", 6);
        intent.putExtra("extra_dynamic_data", dynamicImMsg);
        activity.startActivityForResult(intent, 200);
    }

    /**
     * 带二级操作类型打开，结果返回给调用方
     */
    public static void startForSecondOperator(Activity activity, int operatorLevel) {
        // Also uses request code 200. initView reads the level into secondOperator.
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("key_type", 4);
        intent.putExtra("KEY_SECOND_OPERATOR", operatorLevel);
        activity.startActivityForResult(intent, 200);
    }

    private void initView() {
        // All launch extras are read before any view is wired, because the key_type switch and the
        // history setup below depend on them.
        searchName = getIntent().getStringExtra("search_name");
        showHistory = getIntent().getBooleanExtra("show_history", false);
        keyType = getIntent().getIntExtra("key_type", 0);
        secondOperator = getIntent().getIntExtra("KEY_SECOND_OPERATOR", -1);
        indicator = (MagicIndicator) findViewById(R.id.indicator);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // Mode 8 hides the tab indicator because initViewPager builds only a single user page for
        // it.
        switch (keyType) {
            case 1: {
                //座驾
                carInfo = (CarInfo) getIntent().getSerializableExtra("carInfo");
            }
            break;
            case 2: {
                //头饰
                headWearInfo = (HeadWearInfo) getIntent().getSerializableExtra("wearInfo");
            }
            break;
            case 8: {
                indicator.setVisibility(View.GONE);
            }
            break;
            default:
                break;
        }
        // ----- search history ------
        historyContainer = findViewById(R.id.cl_search_history_container);
        searchHistoryList = (RecyclerView) findViewById(R.id.rv_search_history);
        clearSearchHistoryButton = findViewById(R.id.fl_clear_search_history);
        clearSearchHistoryButton.setOnClickListener(this);

        // ----- history of rooms -----
        roomHistoryContainer = findViewById(R.id.cl_room_history_container);
        roomHistoryList = (RecyclerView) findViewById(R.id.rv_room_history);
        clearRoomHistoryButton = findViewById(R.id.fl_clear_room_history);
        clearRoomHistoryButton.setOnClickListener(this);

        // ----- search bar ----
        searchEdit = (EditText) findViewById(R.id.search_edit);
        // The watcher toggles the clear button and brings back the history view whenever the text
        // becomes empty.
        searchEdit.addTextChangedListener(textWatcher);
        searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts both the IME search action and a hardware Enter key. event can be null
                // for IME actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    performSearch();
                    return true;
                }
                return false;
            }
        });
        // Deferred through post so the hint is set after onCreate returns, not inline.
        searchEdit.post(() -> updateHint());

        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);
        searchButton = (TextView) findViewById(R.id.tv_search);
        searchButton.setOnClickListener(this);
        clearTextButton = (ImageView) findViewById(R.id.iv_clear_text);
        clearTextButton.setOnClickListener(this);
        // Stays hidden until the watcher sees text.
        clearTextButton.setVisibility(View.GONE);
        searchDetailContainer = (LinearLayout) findViewById(R.id.ll_search_detail);
        // Without show_history neither strip is set up, so both history adapters stay null. Room
        // history is also skipped in mode 8. saveSearchHistory, refreshHistoryVisibility and
        // onDeleteSuccess check showHistory or null before touching them.
        if (showHistory) {
            initSearchHistory();
            if (keyType != 8) {
                initRoomHistory();
            }
        }
    }

    /**
     * 房间history初始化
     */
    private void initRoomHistory() {
        // Starts empty; rows arrive through showHistory once the presenter's loadRoomHistory
        // returns.
        roomHistoryAdapter = new RoomHistoryAdapter(null, context);
        roomHistoryList.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));
        roomHistoryList.addItemDecoration(new VerticalDecoration(DensityUtils.px(this, 10.0F), false, true));
        roomHistoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_SEARCH_RECENT_ENTER_ROOM,
                        "最近进房记录");
                List<RoomHistoryInfo> data = adapter.getData();
                // Positions outside the current data, such as -1, are ignored.
                if (position < 0 || position >= data.size())
                    return;
                // 关闭键盘
                KeyboardUtils.hideSoftInput(SearchActivity.this, searchButton);
                RoomHistoryInfo item = data.get(position);
                // Only valid rooms are moved to the front. For example, tapping the third of
                // [A,B,C] gives [C,A,B] before the room opens. An invalid room keeps its place but
                // is still entered.
                if (item.isValid()) {
                    // 重新放在首行
                    data.remove(position);
                    data.add(0, item);
                    // Handing the same reordered list back makes the adapter redraw the rows in
                    // their new order.
                    roomHistoryAdapter.setNewData(data);
                }
                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_SEARCH_INTO_HISTORY_ROOM_CLICK,
                        "搜索_进入历史房间");
                // 加入房间
                AVRoomActivity.startRoom(SearchActivity.this, item.getRoomUid());
            }
        });
        roomHistoryList.setAdapter(roomHistoryAdapter);
        // The result comes back through showHistory or showHistoryError.
        getMvpPresenter().loadRoomHistory();
    }

    /**
     * 搜索history初始化
     */
    private void initSearchHistory() {
        // The adapter wraps the searchHistory list itself, so later edits to that list appear
        // after a notify.
        searchHistoryAdapter = new SearchHistoryAdapter(searchHistory);
        searchHistoryList.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));
        searchHistoryList.addItemDecoration(new VerticalDecoration(DensityUtils.px(this, 10.0F), false, true));
        searchHistoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_SEARCH_RECENT_SEARCH,
                        "最近搜索记录");
                List<String> data = adapter.getData();
                if (position < 0 || position >= data.size())
                    return;
                // Putting the chip's text into the box first lets performSearch handle it like
                // typed input.
                String query = data.get(position);
                searchEdit.setText(query);
                performSearch();
            }
        });
        searchHistoryList.setAdapter(searchHistoryAdapter);
        // History is stored per user under search_history_ plus the current uid, as one
        // comma-joined string that onDestroy writes back.
        String historyStr = (String) SharedPreferenceUtils.get("search_history_" + AuthModel.get().getCurrentUid(), "");
        if (TextUtils.isEmpty(historyStr)) {
            historyContainer.setVisibility(View.GONE);
        } else {
            historyContainer.setVisibility(View.VISIBLE);
            // Entries are split on commas in stored order, so the first is the most recent. For
            // example, "cat,dog" yields [cat, dog].
            for (String s : historyStr.split(",")) {
                searchHistory.add(s);
            }
            searchHistoryAdapter.notifyDataSetChanged();
        }
    }

    private void initViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = null;
        // Mode 8 gets one user page built with newInstanceWithFromType and no tab indicator. The
        // early return leaves roomFragment null, which doSearch and resetDetailFragments allow
        // for.
        if (keyType == 8) {
            userFragment = SearchDetailFragment.newInstanceWithFromType(2, keyType);
            fragments.add(userFragment);
            viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments, null));
            return;
        } else {
            titles = new ArrayList<>();
            titles.add(getString(R.string.search_room_tab));
            titles.add(getString(R.string.search_user_tab));
            roomFragment = SearchDetailFragment.newInstance(1);
            userFragment = SearchDetailFragment.newInstance(2);
            fragments.add(roomFragment);
            fragments.add(userFragment);
        }

        // Tab order matches the fragments list, with index 0 for rooms and index 1 for users.
        // onItemClick relies on this match.
        TextLineIndicatorAdapter indicatorAdapter = new TextLineIndicatorAdapter(this, titles, 0);
        indicatorAdapter.setOnItemClickListener(this);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(indicatorAdapter);
        indicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments, null));
        // Binding keeps the indicator in step with page swipes.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    private void updateHint() {
        searchEdit.setHint(searchName);
    }

    private void performSearch() {
        String query = searchEdit.getText().toString().trim();
        // An empty box falls back to the suggested term unless that term is empty or equals the
        // default search_hint. For example, with searchName "music" and no input, the box is
        // filled with music, and music is searched and recorded.
        if (!TextUtils.isEmpty(searchName) && !searchName.equals(getString(R.string.search_hint))
                && TextUtils.isEmpty(query)) {
            historyContainer.setVisibility(View.GONE);
            roomHistoryContainer.setVisibility(View.GONE);
            searchEdit.setText(searchName);
            saveSearchHistory(searchName);
            // 关闭键盘
            KeyboardUtils.hideSoftInput(SearchActivity.this, searchButton);
            doSearch(searchName);
        } else {
            if (TextUtils.isEmpty(query)) {
                // Empty input with no usable suggestion shows a toast and returns to the history
                // view without searching.
                ToastUtils.show("请输入搜索内容!");
                refreshHistoryVisibility();
                return;
            }
            // The histories are hidden before results appear and come back through
            // refreshHistoryVisibility.
            historyContainer.setVisibility(View.GONE);
            roomHistoryContainer.setVisibility(View.GONE);
            saveSearchHistory(query);
            // 关闭键盘
            KeyboardUtils.hideSoftInput(SearchActivity.this, searchButton);
            doSearch(query);
        }
    }

    private void saveSearchHistory(String query) {
        // Launches without show_history never built the adapter, so nothing is recorded.
        if (!showHistory) {
            return;
        }
        // Breaking right after the remove stops the for-each loop from going on over a changed
        // list.
        for (String s : searchHistory) {
            if (s.equals(query)) {
                searchHistory.remove(query);
                break;
            }
        }
        // Move-to-front with a cap of 20. With [a,b,c], saving b gives [b,a,c]. With 20 entries, a
        // new query makes 21, and the loop drops the oldest at index 20.
        searchHistory.add(0, query);
        while (searchHistory.size() > 20) {
            searchHistory.remove(20);
        }
        searchHistoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSearchRooms(List<SearchRoomInfo> results) {
    }

    @Override
    public void showHistoryError(String error) {
        // A failed load only hides the strip and shows no message.
        roomHistoryContainer.setVisibility(View.GONE);
    }

    @Override
    public void showRoomSearchError(String message) {
        toast(message);
    }

    @Override
    public void showHistory(List<RoomHistoryInfo> roomHistoryInfos) {
        // A null or empty result hides the strip.
        if (roomHistoryInfos != null && roomHistoryInfos.size() > 0) {
            roomHistoryContainer.setVisibility(View.VISIBLE);
            roomHistoryAdapter.setNewData(roomHistoryInfos);
        } else {
            roomHistoryContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDeleteSuccess() {
        // Emptying the adapter as well keeps the strip hidden on a later refreshHistoryVisibility,
        // since that method checks the adapter's size.
        roomHistoryContainer.setVisibility(View.GONE);
        if (roomHistoryAdapter != null) {
            roomHistoryAdapter.setNewData(new ArrayList<>());
        }
    }

    private void doSearch(String query) {
        // Missing fragments are rebuilt. In mode 8 roomFragment is always null, so only
        // userFragment decides whether to rebuild.
        if (userFragment == null
                || (roomFragment == null && keyType != 8)) {
            initViewPager();
        }
        if (roomFragment != null) {
            // Both pages get the same query, as type 1 for rooms and type 2 for users, before the
            // results container is shown.
            roomFragment.search(query, 1);
        }
        userFragment.search(query, 2);
        searchDetailContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDeleteError(String message) {
        toast(message);
    }

    @Override
    public void onItemClick(int index) {
        // Tapping an indicator tab switches to the page at the same index.
        viewPager.setCurrentItem(index);
    }

    private void handleBack() {
        // While results are shown, back returns to the history view and clears the fragments
        // instead of closing the screen.
        if (searchDetailContainer.getVisibility() == View.VISIBLE) {
            refreshHistoryVisibility();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_clear_room_history:
                // Deletion goes through the presenter. The strip clears only in onDeleteSuccess.
                getDialogManager().showOkCancelDialog("确定清空进房记录吗？", "清空",
                        "手滑了",
                        new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onOk() {
                                getMvpPresenter().deleteRoomHistory();
                            }
                        });
                break;
            case R.id.fl_clear_search_history:
                // The history is cleared only on confirm. Cancel changes nothing.
                getDialogManager().showOkCancelDialog("确定清空搜索记录吗？", "清空",
                        "手滑了",
                        new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onOk() {
                                clearSearchHistory();
                            }
                        });
                break;
            case R.id.iv_back:
                handleBack();
                break;
            case R.id.iv_clear_text:
                // Setting empty text also fires the watcher's empty branch, so the history view is
                // refreshed there as well as on the next line.
                searchEdit.setText("");
                refreshHistoryVisibility();
                break;
            case R.id.tv_search:
                performSearch();
                break;
        }
    }

    /**
     * Writes an empty string at once because onDestroy skips saving an empty list, which would
     * otherwise leave the old stored history in place.
     */
    private void clearSearchHistory() {
        historyContainer.setVisibility(View.GONE);
        searchHistory.clear();
        searchHistoryAdapter.notifyDataSetChanged();
        SharedPreferenceUtils.put("search_history_" + AuthModel.get().getCurrentUid(), "");
    }

    private void refreshHistoryVisibility() {
        // Results are cleared first so the history strips never show beside stale results.
        resetDetailFragments();
        if (showHistory) {
            historyContainer.setVisibility(searchHistory != null && searchHistory.size() > 0 ? View.VISIBLE : View.GONE);
            if (roomHistoryAdapter != null) {
                List<RoomHistoryInfo> roomHistoryData = roomHistoryAdapter.getData();
                // Room history visibility follows what the adapter holds now, so rows removed by
                // onDeleteSuccess stay hidden.
                roomHistoryContainer.setVisibility(roomHistoryData.size() > 0 ? View.VISIBLE : View.GONE);
            } else {
                roomHistoryContainer.setVisibility(View.GONE);
            }
        } else {
            historyContainer.setVisibility(View.GONE);
            roomHistoryContainer.setVisibility(View.GONE);
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // An empty box hides the clear button and returns to the history view. Both the clear
            // button and deleting the last character lead here.
            if (s.length() <= 0) {
                clearTextButton.setVisibility(View.GONE);
                refreshHistoryVisibility();
            } else {
                clearTextButton.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The list is saved only when history was enabled and is non-empty. A cleared history is
        // saved directly in clearSearchHistory.
        if (showHistory && searchHistory.size() > 0) {
            // 保存搜索记录
            StringBuilder sb = new StringBuilder();
            // Joins the entries with commas, so [b,a,c] becomes "b,a,c", matching the split in
            // initSearchHistory.
            for (String s : searchHistory) {
                sb.append(s);
                sb.append(",");
            }
            // The trailing comma after the last entry is removed before saving.
            if (sb.length() > 0) {
                // 去掉最后一个,
                sb.deleteCharAt(sb.length() - 1);
                SharedPreferenceUtils.put("search_history_" + AuthModel.get().getCurrentUid(), sb.toString());
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            return true;
        }
        // Only BACK is consumed here; other keys reach the default handling.
        return super.onKeyDown(keyCode, event);
    }

    private void resetDetailFragments() {
        // handleBack checks this container's visibility to choose between returning to history and
        // finishing.
        searchDetailContainer.setVisibility(View.GONE);
        if (roomFragment != null) {
            roomFragment.clearResults();
        }
        // In mode 8 roomFragment is null and only the user results are cleared here.
        if (userFragment == null) {
            return;
        }
        userFragment.clearResults();
    }
}
