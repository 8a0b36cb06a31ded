/*
 * Edits either the self-introduction or the nickname, chosen by the int extra "modify_type" (1 or
 * 2, default 1), and returns the text to the caller. init shows the matching group, caps its
 * length with an InputFilter and attaches the watcher that shows the characters remaining.
 * initData then fills the field from the cached login user. The title bar's confirm action returns
 * the text with RESULT_OK under "content" or "contentNick". onCreate must run initViews before
 * init, and init before initData, because each step uses fields the one before it set.
 */
package com.dratavan.erban.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseActivity;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;

public class ModifyInfoActivity extends BaseActivity implements View.OnClickListener {

    private EditText contentEdit, nickEdit;
    private RelativeLayout contentGroup, nickGroup;
    private CoordinatorLayout coordinatorLayout;
    private TextView countDownView;
    /**
     * Read by both the watcher and the confirm action. Any value other than 1 or 2 gets an empty
     * title, no watcher and a confirm action that does nothing.
     */
    private int modifyType = 1;
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Shows the characters remaining, e.g. 42 characters of introduction leave 18 and a
            // 15-character nickname leaves 0. The literals match MAX_DESC_LENGTH and
            // MAX_NICK_LENGTH, and the length filters cap the text, so the count does not go below
            // 0.
            int length = 0;
            if (modifyType == 1) {
                length = 60 - s.length();
            } else if (modifyType == 2) {
                length = 15 - s.length();
            }
            countDownView.setText(String.valueOf(length));
        }
    };

    private static final int MAX_DESC_LENGTH = 60;
    private static final int MAX_NICK_LENGTH = 15;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_info);
        initViews();
        initListeners();
        init();
        initData();
    }

    private void init() {
        modifyType = getIntent().getIntExtra("modify_type", 1);
        if (modifyType == 1) {
            contentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_DESC_LENGTH)});
            contentEdit.addTextChangedListener(textWatcher);
            // For type 1 only the nickname group is hidden; the content group keeps its layout
            // visibility.
            nickGroup.setVisibility(View.GONE);
            initTitleBar("修改个人介绍");
        } else if (modifyType == 2) {
            nickGroup.setVisibility(View.VISIBLE);
            contentGroup.setVisibility(View.GONE);
            nickEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_NICK_LENGTH)});
            nickEdit.addTextChangedListener(textWatcher);
            initTitleBar("修改昵称");
        } else {
            initTitleBar("");
        }
    }

    private void initData() {

        // With no cached user the field stays empty, and the counter keeps its layout text because
        // the watcher never fires.
        UserInfo userInfo = UserModel.get().getCacheLoginUserInfo();
        if (userInfo == null) {
            return;
        }
        if (modifyType == 1) {
            // The filter and watcher are already attached, so loaded text over the cap is cut to
            // it and the counter shows the starting count.
            contentEdit.setText(userInfo.getUserDesc());
        } else if (modifyType == 2) {
            nickEdit.setText(userInfo.getNick());
        }

    }

    private void initViews() {
        contentEdit = (EditText) findViewById(R.id.et_content);
        contentGroup = (RelativeLayout) findViewById(R.id.rl_content_group);
        nickEdit = (EditText) findViewById(R.id.et_content_nick);
        nickGroup = (RelativeLayout) findViewById(R.id.rl_nick_group);
        countDownView = (TextView) findViewById(R.id.tv_count_down);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.layout_coordinator);
    }

    private void initListeners() {
        findViewById(R.id.iv_nick_delete).setOnClickListener(this);
        findViewById(R.id.iv_content_delete).setOnClickListener(this);
    }

    /**
     * Adds the confirm action on top of the base title bar. init calls this once, after the
     * field's watcher is set.
     */
    @Override
    public void initTitleBar(String title) {
        super.initTitleBar(title);
        TitleBar mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setActionTextColor(R.color.text_color_primary);
        mTitleBar.addAction(new TitleBar.TextAction(getString(R.string.label_modify_info_confirm)) {
            @Override
            public void performAction(View view) {
                // The introduction is returned even when empty, so a user can clear it. A nickname
                // that is blank after trimming is refused with a Snackbar and the screen stays
                // open, but an accepted nickname is returned untrimmed.
                if (modifyType == 1) {
                    String content = contentEdit.getText().toString();

                    Intent intent = new Intent();
                    intent.putExtra("content", content);
                    setResult(Activity.RESULT_OK, intent);

                    finish();
                } else if (modifyType == 2) {
                    String contentNick = nickEdit.getText().toString();
                    if (!contentNick.trim().isEmpty()) {
                        Intent intent = new Intent();
                        intent.putExtra("contentNick", contentNick);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } else {
                        Snackbar.make(coordinatorLayout, "所填内容为空！", Snackbar.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    @Override
    public boolean isValid() {
        return contentEdit.length() > 60;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_nick_delete:
                // Clearing the field fires the watcher, so the counter goes back to the full
                // limit.
                nickEdit.setText("");
                break;
            case R.id.iv_content_delete:
                contentEdit.setText("");
                break;
        }

    }

}
