/*
 * Shows one user's avatar and nickname and lets the viewer add that account to the black list,
 * remove it, or report it. The account comes from the start intent. onCreate sets the labels from
 * the list BlackListManager holds and loads the profile through UserModel. A tap on the button
 * asks for confirmation and sends the confirmed choice to AddBlackListPresenter. The presenter
 * answers through showAddResult or showRemoveResult, which redraw the labels and show a toast.
 */
package com.dratavan.erban.ui.im.avtivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratavan.erban.AppNavigator;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseMvpActivity;
import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.erban.ui.user.UserInfoActivity;
import com.dratavan.erban.utils.NickFormatter;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;
import com.dratavan.xchat_android_library.utils.AccountUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

@BindPresenter(AddBlackListPresenter.class)
public class AddBlackListActivity extends BaseMvpActivity<BlackListSettingView, AddBlackListPresenter>
        implements BlackListSettingView, View.OnClickListener {

    private RelativeLayout contentLayout;
    private ImageView backButton;
    private TextView addBlackListButton;
    private TextView nameText;
    private TextView titleText;
    private ImageView avatarView;
    private String account;

    /**
     * The account travels as a string extra named account. The flags bring an existing instance
     * forward, clearing activities above it, instead of stacking another copy.
     */
    public static void start(Context context, String account) {
        Intent intent = new Intent();
        intent.putExtra("account", account);
        intent.setClass(context, AddBlackListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    private void showAddBlackListDialog() {
        getDialogManager().showOkCancelDialog("加入黑名单," + "你将不再收到对方的信息",
                true, new ConfirmDialog.OkListener() {
                    @Override
                    public void onOk() {
                        getMvpPresenter().addToBlackList(account);
                    }
                });
    }

    private void showRemoveBlackListDialog() {
        getDialogManager().showOkCancelDialog("移除黑名单,你将正常收到对方的信息",
                true, new ConfirmDialog.OkListener() {
                    @Override
                    public void onOk() {
                        getMvpPresenter().removeFromBlackList(account);
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void loadUserInfo() {
        // Long.valueOf needs a numeric account. onCreate turns a missing or empty extra into 0, so
        // the lookup then asks for user 0. Errors are only printed.
        UserModel.get().getUserInfo(Long.valueOf(account)).subscribe(new Consumer<UserInfo>() {
            @Override
            public void accept(UserInfo userInfo) throws Exception {
                ImageLoader2.loadAvatarWithMode(AddBlackListActivity.this, userInfo.getAvatar(), avatarView, true);
                nameText.setText(NickFormatter.format(userInfo.getNick()));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }

    @Override
    public void showAddResult(boolean success) {
        // A successful add means the account is now blocked. A failed add redraws the labels in
        // the not-blocked state.
        updateButtonState(success);
        toast(success ? "已经成功将对方加入黑名单" : "加入黑名单失败");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_content) {
            if (!TextUtils.isEmpty(account)) {
                UserInfoActivity.Starter.start(this, Long.parseLong(account));
            }
        } else if (v.getId() == R.id.tv_add_black_list) {
            try {
                // The choice follows the list currently held by BlackListManager. onCreate treats
                // a null list as possible; any exception here is caught and printed, and the tap
                // has no further effect.
                if (!BlackListManager.getInstance().getBlackList2().contains(account)) {
                    showAddBlackListDialog();
                } else {
                    showRemoveBlackListDialog();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_report) {
            AppNavigator.openUserReport(this, AccountUtils.toLong(account), "chat");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nim_add_black_list);
        // The extra is read and tested in one expression. Null or empty becomes "0", so the Long
        // conversions elsewhere get a number.
        if (TextUtils.isEmpty(account = getIntent().getStringExtra("account"))) {
            account = "0";
        }
        contentLayout = findViewById(R.id.rl_content);
        nameText = findViewById(R.id.tv_name);
        titleText = findViewById(R.id.tv_title);
        addBlackListButton = findViewById(R.id.tv_add_black_list);
        backButton = findViewById(R.id.iv_back);
        avatarView = findViewById(R.id.iv_avatar);
        backButton.setOnClickListener(this);
        contentLayout.setOnClickListener(this);
        addBlackListButton.setOnClickListener(this);
        findViewById(R.id.tv_report).setOnClickListener(this);
        List<String> blackList = BlackListManager.getInstance().getBlackList2();
        // With no list available, the labels keep what the layout defines until an add or remove
        // result arrives.
        if (blackList != null) {
            updateButtonState(blackList.contains(account));
        }
        loadUserInfo();
    }

    @Override
    public void showRemoveResult(boolean success) {
        // The flag is inverted because a successful removal means the account is no longer
        // blocked. A failed removal redraws the blocked state.
        updateButtonState(!success);
        toast(success ? "已经成功将对方移除黑名单" : "移除黑名单失败");
    }

    /**
     * Button and title both name the action still available: a blocked account shows remove, an
     * unblocked one shows add.
     */
    void updateButtonState(boolean inBlackList) {
        addBlackListButton.setText(inBlackList ? "移除黑名单" : "加入黑名单");
        titleText.setText(!inBlackList ? "加入黑名单" : "移除黑名单");
    }

}
