/*
 * Base of the private-chat screens. onCreate sets the subclass layout, reads the chat account and
 * optional session customization from the intent, and runs the toolbar and view hooks. It then
 * places the MessageFragment built by the subclass into the container that fragment names. After
 * that, the fragment gets first say on back presses and receives every activity result; the
 * customization also gets the result when the intent carried one.
 */
package com.dratavan.erban.ui.im.avtivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.common.activity.ToolBarOptions;
import com.dratavan.erban.base.BaseActivity;
import com.dratavan.erban.ui.im.fragment.MessageFragment;

/**
 * 单聊页面基类：布局、标题栏和聊天对象由子类给出，消息列表和输入框在 MessageFragment 里。
 */
public abstract class NewBaseMessageActivity extends BaseActivity {
    /** The other side of the chat, from the "account" extra (the P2P screen calls it sessionId). */
    protected String sessionId;
    /** The same account, under the name the in-room P2P screen reads. */
    protected String account;

    private SessionCustomization customization;
    private MessageFragment messageFragment;
    private Toolbar toolBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Parsed before the hooks, so initToolBar and initViews in a subclass already see
        // sessionId and account.
        parseIntent();
        initToolBar();
        initViews();
        // Built after setContentView, so the container id the fragment returns must be a view in
        // the subclass layout for replace to find it.
        messageFragment = createMessageFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(messageFragment.getContainerId(), messageFragment);
        // commitAllowingStateLoss does not throw if the activity state was already saved, but such
        // a transaction can be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    private void parseIntent() {
        sessionId = getIntent().getStringExtra("account");
        account = sessionId;
        customization = (SessionCustomization) getIntent().getSerializableExtra("customization");
    }

    protected abstract int getLayoutId();

    protected abstract MessageFragment createMessageFragment();

    protected void initToolBar() {
    }

    protected void initViews() {
    }

    public Toolbar getToolBar() {
        return toolBar;
    }

    public void setToolBar(int toolBarId, ToolBarOptions options) {
        toolBar = findViewById(toolBarId);
        // Both titles are applied in turn, so a non-empty titleString overrides titleId. With
        // titleId set and titleString "Chat", the bar shows "Chat".
        if (options.titleId != 0) {
            toolBar.setTitle(options.titleId);
        }
        if (!TextUtils.isEmpty(options.titleString)) {
            toolBar.setTitle(options.titleString);
        }
        setSupportActionBar(toolBar);
        if (options.isNeedNavigate) {
            toolBar.setNavigationIcon(options.navigateId);
            toolBar.setContentInsetStartWithNavigation(0);
            toolBar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    /**
     * Does nothing until setToolBar has stored a toolbar.
     */
    public void setSubTitle(String subTitle) {
        if (toolBar != null) {
            toolBar.setSubtitle(subTitle);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (messageFragment != null) {
            messageFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (customization != null) {
            customization.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment returns true when it handled the press itself. The activity's default back
        // handling runs only otherwise, or before the fragment exists.
        if (messageFragment == null || !messageFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
