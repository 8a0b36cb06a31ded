/*
 * Lets the user search their contacts by keyword and pick someone to mention. A search starts from
 * the keyboard's search or Enter action or from the search button, and goes through searchFriends
 * to ContactModel. handleSearchResult then passes the returned SearchRoomInfo list to
 * showSearchResults, which wraps each entry for the adapter or shows the empty state. The activity
 * is registered with EventBus from onCreate to onDestroy. When a SearchSelectEvent arrives, it
 * posts SearchCompleteEvent and finishes.
 */
package com.dratavan.erban.public_chat_hall.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseBindingActivity;
import com.dratavan.erban.databinding.ActivityPublicChatHallSearchFriendsBinding;
import com.dratavan.erban.event.chathall.SearchCompleteEvent;
import com.dratavan.erban.event.chathall.SearchSelectEvent;
import com.dratavan.erban.public_chat_hall.adapter.AitFriendsSearchAdapter;
import com.dratavan.erban.public_chat_hall.bean.PublicChatHallSearchRoomInfo;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.contacts.ContactModel;
import com.dratavan.xchat_android_core.room.bean.SearchRoomInfo;
import com.dratavan.xchat_android_library.annotation.ViewLayout;
import com.dratavan.xchat_android_library.utils.KeyboardUtils;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ViewLayout(R.layout.activity_public_chat_hall_search_friends)
public class AitFriendsSearchActivity extends BaseBindingActivity<ActivityPublicChatHallSearchFriendsBinding> {

    private RecyclerView recyclerView;
    private EditText searchEdit;
    private AitFriendsSearchAdapter adapter;
    private ImageView backView;
    private TextView searchButton;
    private ImageView clearView;


    /**
     * Only afterTextChanged does any work. It shows the clear icon while the box holds text and
     * hides it when the box is empty, for example right after the clear icon empties it.
     */
    private TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(s.toString())) {
                clearView.setVisibility(View.GONE);
            } else {
                clearView.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Handles the result of the search. A null throwable means success, and the data is cast to a
     * list of SearchRoomInfo. On failure the throwable's message is shown as a toast, and the list
     * already on screen is left unchanged.
     */
    private void handleSearchResult(ServiceResult result, Throwable t) throws Exception {
        if (t == null) {
            List<SearchRoomInfo> searchRoomInfoList = (List<SearchRoomInfo>) result.getData();
            showSearchResults(searchRoomInfoList);
        } else {
            toast(t.getMessage());
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, AitFriendsSearchActivity.class));
    }

    /**
     * A null or empty list clears the adapter and shows the no-data state. Otherwise each result
     * is wrapped in PublicChatHallSearchRoomInfo and starts unselected, so three results replace
     * any earlier rows with three unselected rows.
     */
    public void showSearchResults(List<SearchRoomInfo> list) {

        if (list != null && list.size() > 0) {
            List<PublicChatHallSearchRoomInfo> searchList = new ArrayList<>();
            for (SearchRoomInfo bean : list) {
                PublicChatHallSearchRoomInfo item = new PublicChatHallSearchRoomInfo();
                item.setSearchRoomInfo(bean);
                item.setSelected(false);
                searchList.add(item);
            }
            hideStatus();
            adapter.setNewData(searchList);
            adapter.notifyDataSetChanged();
        } else {
            adapter.setNewData(null);
            showNoData();
        }
    }


    /**
     * Runs on the main thread for any SearchSelectEvent posted while this screen is registered. It
     * never reads the event's contents; it only sends SearchCompleteEvent on and closes the
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSelected(SearchSelectEvent event) {

        EventBus.getDefault().post(new SearchCompleteEvent());
        finish();
    }

    @Override
    protected void init() {
        recyclerView = findViewById(com.xuanyi.accompany.R.id.recycler_view);
        searchEdit = findViewById(R.id.search_edit);
        searchEdit.addTextChangedListener(searchTextWatcher);
        // Makes the keyboard's action key a search key. The listener below treats that action and
        // a hardware Enter key the same way.
        searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView textView, int action, KeyEvent keyEvent) {
                // keyEvent is null for soft-keyboard actions, hence the null check before reading
                // the key code. Returning true consumes the action even when the text is empty, so
                // the keyboard's default handling does not run.
                if (action == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String key = textView.getText().toString();
                    if (TextUtils.isEmpty(key)) {

                        ToastUtils.show("请输入搜索内容!");
                        return true;
                    }
                    // Mirrors the search-button branch in onClick, so both entry points check for
                    // empty text and search the same way.
                    KeyboardUtils.hideSoftInput(AitFriendsSearchActivity.this, searchButton);
                    searchFriends(key);
                    return true;
                }
                return false;
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data. A single header view is added before the adapter is
        // attached to the list.
        adapter = new AitFriendsSearchAdapter(this, null);
        View headView = LayoutInflater.from(this).inflate(R.layout.layout_search_header, null, false);
        adapter.addHeaderView(headView);
        recyclerView.setAdapter(adapter);

        backView = findViewById(R.id.iv_back);
        // The activity itself handles clicks for the back, search and clear views, and onClick
        // tells them apart by view id.
        backView.setOnClickListener(this);
        searchButton = findViewById(R.id.tv_search);
        searchButton.setOnClickListener(this);

        clearView = findViewById(R.id.iv_clear_text);
        clearView.setOnClickListener(this);
        // Starts hidden because the box starts empty; from here on the text watcher toggles it.
        clearView.setVisibility(View.GONE);

    }

    @Override
    public void onClick(View view) {

        final int viewId = view.getId();
        // Ids are compared against the views found in init, so init must have run before any click
        // arrives.
        if (viewId == backView.getId()) {
            finish();
        } else if (viewId == searchButton.getId()) {
            String key = searchEdit.getText().toString();
            if (TextUtils.isEmpty(key)) {

                ToastUtils.show("请输入搜索内容!");
                return;
            }
            KeyboardUtils.hideSoftInput(AitFriendsSearchActivity.this, searchButton);
            searchFriends(key);
        } else if (viewId == clearView.getId()) {
            // Emptying the text triggers the watcher, which hides the clear icon again.
            searchEdit.setText("");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration is what lets handleSelected receive events. The matching unregister in
        // onDestroy stops EventBus from holding on to the finished activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Every search, whether from the keyboard or the button, ends here. The request is composed
     * with bindToLifecycle, and the two-argument subscriber sends both success and failure to
     * handleSearchResult.
     */
    @SuppressLint("CheckResult")
    public void searchFriends(String key) {

        ContactModel.get().searchContacts(key)
                .compose(bindToLifecycle())

                .subscribe((result, throwable) -> handleSearchResult(result, throwable));
    }
}
