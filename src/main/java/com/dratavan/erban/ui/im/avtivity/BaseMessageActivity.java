/*
 * Serves as the base for chat screens. It builds the layout, reads the chat partner and an
 * optional SessionCustomization from the intent, and places the MessageFragment that a subclass
 * creates. Subclasses supply the layout id, their view setup and the fragment. The toolbar must be
 * set through setToolBar before parseIntent runs, because custom buttons are added to it there.
 * Activity results and back presses go to the fragment first; results also go to the
 * customization.
 */
package com.dratavan.erban.ui.im.avtivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.common.activity.ToolBarOptions;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseActivity;
import com.dratavan.erban.ui.im.fragment.MessageFragment;

import java.util.List;

/**
 * 消息收发页面基类
 */
public abstract class BaseMessageActivity extends BaseActivity {
    // 聊天对象
    protected String sessionAccount;

    private SessionCustomization customization;
    private MessageFragment messageFragment;
    private Toolbar toolBar;

    // 解析intent
    private void parseIntent() {
        sessionAccount = getIntent().getStringExtra("account");
        // Either extra may be absent, which leaves sessionAccount or customization null. The
        // customization must arrive as a Serializable extra for this cast.
        customization = (SessionCustomization) getIntent().getSerializableExtra("customization");
        if (customization != null) {
            // This runs after initViews in onCreate, so a toolbar set there is available. Without
            // a toolbar the buttons are skipped silently.
            addCustomButtons(this, customization.buttons);
        }
    }

    private void addCustomButtons(Activity activity, List<SessionCustomization.OptionsButton> buttons) {
        if (buttons == null || buttons.size() == 0) {
            return;
        }

        ViewGroup toolBar = getToolBar();
        if (toolBar == null) {
            return;
        }

        LinearLayout customButtonLayout = (LinearLayout) LayoutInflater.from(activity).inflate(
                R.layout.nim_action_bar_custom_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Each option gets its own ImageView with 10 dp horizontal padding. A click passes the
        // view and the current sessionAccount to that button's own handler.
        for (final SessionCustomization.OptionsButton button : buttons) {
            ImageView imageView = new ImageView(activity);

            imageView.setImageResource(button.iconId);
            imageView.setBackgroundResource(R.drawable.nim_nim_action_bar_button_selector);
            int padding = ScreenUtil.dip2px(10);
            imageView.setPadding(padding, 0, padding, 0);
            imageView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View arg0) {
                    button.onClick(BaseMessageActivity.this, arg0, sessionAccount);
                }
            });
            customButtonLayout.addView(imageView, params);
        }

        // The row of buttons sits at the right end of the toolbar, at full toolbar height.
        Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.RIGHT | Gravity.CENTER);
        toolBar.addView(customButtonLayout, layoutParams);
    }

    public Toolbar getToolBar() {
        return toolBar;
    }

    @Override
    public boolean isValid() {
        return !isFinishing() && !isDestroyed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach the fragment first and then the customization, each only when it is
        // present.
        if (messageFragment != null) {
            messageFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (customization != null) {
            customization.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment may consume the back press. The activity handles it only when the fragment
        // is absent or returns false.
        if (messageFragment == null || !messageFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the layout must exist before initViews finds its views, and parseIntent
        // needs the toolbar that initViews may set.
        setContentView(getLayoutId());
        initViews();
        parseIntent();
        // switchContent returns the same instance it was given, so this cast holds as long as
        // createMessageFragment returns a MessageFragment.
        messageFragment = (MessageFragment) switchContent(createMessageFragment());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    protected abstract MessageFragment createMessageFragment();

    protected abstract int getLayoutId();

    protected abstract void initViews();

    public void setToolBar(int toolBarId, ToolBarOptions options) {
        toolBar = (Toolbar) findViewById(toolBarId);
        // If both a title resource and a title string are set, the string wins because it is
        // applied second.
        if (options.titleId != 0) {
            toolBar.setTitle(options.titleId);
        }
        if (!TextUtils.isEmpty(options.titleString)) {
            toolBar.setTitle(options.titleString);
        }
        if (options.logoId != 0) {
            toolBar.setLogo(options.logoId);
        }
        setSupportActionBar(toolBar);
        if (options.isNeedNavigate) {
            toolBar.setNavigationIcon(options.navigateId);
            toolBar.setContentInsetStartWithNavigation(0);
            // The navigation icon goes through onBackPressed, so the fragment can intercept it
            // just as it does the system back key.
            toolBar.setNavigationOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    public TFragment switchContent(TFragment targetFragment) {
        return switchContent(targetFragment, false);
    }

    protected TFragment switchContent(TFragment targetFragment, boolean addToBackStack) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(targetFragment.getContainerId(), targetFragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }

        try {
            // Allowing state loss lets a switch after the state is saved go ahead without
            // throwing. Any other exception is swallowed and the fragment is still returned.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
        }
        return targetFragment;
    }
}
