/*
 * Hosts a search box and a paged result area whose single page is a SearchDetailFragment. The
 * search button, or the keyboard's search or enter action, goes through performSearch, which hides
 * the keyboard and hands the keyword to the fragment. The fragment itself queries and lists the
 * results. Emptying the box, by deleting or by the clear button, hides the result area and clears
 * the fragment's rows. onCreate builds the tab indicator and the ViewPager through setupTabs, and
 * the back button or the back key finishes the activity.
 */
package com.dratavan.erban.ui.search;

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
import androidx.viewpager.widget.ViewPager;

import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseMvpActivity;
import com.dratavan.erban.common.ViewPagerAdapter;
import com.dratavan.erban.home.adapter.TextLineIndicatorAdapter;
import com.dratavan.erban.ui.search.presenter.SearchPresenter;
import com.dratavan.erban.ui.search.view.SearchView;
import com.dratavan.erban.ui.widget.magicindicator.MagicIndicator;
import com.dratavan.erban.ui.widget.magicindicator.ViewPagerHelper;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.dratavan.xchat_android_core.bean.RoomHistoryInfo;
import com.dratavan.xchat_android_core.room.bean.SearchRoomInfo;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;
import com.dratavan.xchat_android_library.utils.KeyboardUtils;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@BindPresenter(SearchPresenter.class)
public class SearchHallActivity extends BaseMvpActivity<SearchView, SearchPresenter> implements SearchView, View.OnClickListener, TextLineIndicatorAdapter.OnTextItemClickListener {

    protected EditText searchEdit;
    private ViewPager viewPager;
    private ImageView backButton;
    private MagicIndicator indicator;
    private ImageView clearButton;
    private LinearLayout resultContainer;

    //搜索的类型
    protected int searchType = 0;
    /**
     * Created in setupTabs and reused for every search. It is null only until setupTabs runs.
     */
    private SearchDetailFragment detailFragment;
    private TextView searchButton;
    /**
     * Read from the launching intent in initView and set to -1 when the extra is missing, just as
     * searchType falls back to 0.
     */
    private int secondOperator = -1;

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // An empty box hides the clear button and the results, so deleting the keyword by hand
            // behaves like pressing clear.
            if (s.length() <= 0) {
                clearButton.setVisibility(View.GONE);
                resetSearch();
            } else {
                clearButton.setVisibility(View.VISIBLE);
            }
        }
    };

    private void startSearch(String keyword) {
        // Builds the tabs if they were not built yet, so the fragment exists before search is
        // called on it. The source value 2 is passed unchanged to the fragment's presenter call.
        if (detailFragment == null) {
            setupTabs();
        }
        detailFragment.search(keyword, 2);
        // The result area is shown right away. The fragment fills it when results arrive, and it
        // sends its request only while its page is visible.
        resultContainer.setVisibility(View.VISIBLE);
    }

    private void performSearch() {
        String keyword = searchEdit.getText().toString();
        // An empty keyword shows a toast asking for input and hides any earlier results instead of
        // searching. Text made only of spaces is not empty here, so it is searched as typed.
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.show("请输入搜索内容!");
            resetSearch();
        } else {
            KeyboardUtils.hideSoftInput(this, searchButton);
            startSearch(keyword);
        }
    }

    private void initView() {
        this.searchType = getIntent().getIntExtra("key_type", 0);

        this.secondOperator = getIntent().getIntExtra("KEY_SECOND_OPERATOR", -1);

        this.searchEdit = (EditText) findViewById(R.id.search_edit);
        this.searchEdit.addTextChangedListener(this.textWatcher);
        this.searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        this.searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Searches on the search IME action, which the edit box above sets, or on the enter
                // key from a hardware key. Anything else goes back to default handling.
                if (i != EditorInfo.IME_ACTION_SEARCH && (keyEvent == null || keyEvent.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
                    return false;
                }
                SearchHallActivity.this.performSearch();
                return true;
            }
        });

        this.backButton = (ImageView) findViewById(R.id.iv_back);
        this.backButton.setOnClickListener(this);
        this.searchButton = (TextView) findViewById(R.id.tv_search);
        this.searchButton.setOnClickListener(this);
        this.clearButton = (ImageView) findViewById(R.id.iv_clear_text);
        this.clearButton.setOnClickListener(this);
        // The clear button starts hidden because the box starts empty. The text watcher shows it
        // once text is typed.
        clearButton.setVisibility(View.GONE);

        this.resultContainer = (LinearLayout) findViewById(R.id.ll_search_detail);

        this.indicator = (MagicIndicator) findViewById(R.id.indicator);
        this.viewPager = (ViewPager) findViewById(R.id.viewpager);
    }

    private void hideResults() {
        resultContainer.setVisibility(View.GONE);
        // Hides the container first, so this also works before the fragment exists. Clearing the
        // rows only applies once the fragment has been created.
        if (detailFragment == null) {
            return;
        }
        detailFragment.clearResults();
    }

    private void exitPage() {
        finish();
    }

    private void setupTabs() {
        List<String> tabs = new ArrayList<String>();
        tabs.add(getString(R.string.search_room_tab));
        tabs.add(getString(R.string.search_user_tab));

        List<Fragment> fragments = new ArrayList<Fragment>();
        // The fragment is made with type 2 and fromType 9, and fromType 9 makes its row clicks
        // open the invite dialog.
        fragments.add(detailFragment = SearchDetailFragment.newInstanceWithFromType(2, 9));

        // Tapping a title calls onItemClick, which moves the pager. ViewPagerHelper.bind below
        // keeps the indicator in step when the pager is swiped.
        TextLineIndicatorAdapter textAdapter = new TextLineIndicatorAdapter(this, tabs, 0);
        textAdapter.setOnItemClickListener(this);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(textAdapter);
        indicator.setNavigator(commonNavigator);


        // Draws dividers between the title views of the navigator.
        commonNavigator.getTitleContainer().setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments, null));
        ViewPagerHelper.bind(indicator, viewPager);
    }

    private void resetSearch() {
        hideResults();
    }

    @Override
    public void showHistoryError(String msg) {

    }

    @Override
    public void onDeleteSuccess() {

    }

    /**
     * Errors reported to this activity's own presenter view are shown as toasts. The fragment
     * shows the results, so showSearchRooms here does nothing.
     */
    @Override
    public void showRoomSearchError(String errorMsg) {
        toast(errorMsg);
    }

    @Override
    public void showSearchRooms(List<SearchRoomInfo> list) {

    }

    @Override
    public void showHistory(List<RoomHistoryInfo> list) {
        if (list != null) {
            list.size();
        }
    }

    @Override
    public void showDeleteError(String message) {
        toast(message);
    }

    @Override
    public void onItemClick(int index) {
        viewPager.setCurrentItem(index);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                exitPage();
                return;
            case R.id.iv_clear_text:
                // Emptying the text also fires the text watcher, which runs the same reset, so
                // resetSearch runs twice for a clear tap.
                searchEdit.setText("");
                resetSearch();
                return;
            case R.id.tv_search:
                performSearch();
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_hall);
        initView();
        // Runs after initView, because setupTabs uses the indicator and pager that initView finds.
        setupTabs();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the page. Other keys go to default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitPage();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
