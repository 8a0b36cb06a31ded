/*
 * Shows one switch that turns system-message notifications on or off and saves each change on the
 * server. onCreate binds the container, loads the user's notification settings or builds defaults,
 * then calls setupSwitch, which inflates the switch row into the container and wires the switch.
 * The settings field is shared state: setupSwitch sets the switch from it, and the server callback
 * either writes the new value into it or restores the switch from it. ButterKnife.bind must run
 * before setupSwitch, because llContainer stays null until then.
 */
package com.dratavan.erban.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nim.uikit.StatusBarUtil;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseActivity;
import com.dratavan.erban.common.widget.TutuSwitchView;
import com.dratavan.xchat_android_core.settings.SettingsModel;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.utils.net.DontWarnObserver;
import com.dratavan.xchat_android_library.widget.IOSSwitchView;

/**
 * 通知设置
 */
public class NoticeSettingActivity extends BaseActivity {

    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    /**
     * Local copy of the notification flags. onCreate replaces it, and the switch callback changes
     * it only after the server accepts a change.
     */
    private UserInfo.Location settings;
    private View noticeItemView;
    private TutuSwitchView noticeSwitch;

    /**
     * Records a statistics event before launching, so each entry made through this method is
     * counted.
     */
    public static void start(Context context) {
        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_SETTING_NOTICE, "点击进入通知提醒设置的次数");
        context.startActivity(new Intent(context, NoticeSettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_setting);
        ButterKnife.bind(this);
        initTitleBar(R.string.notice_setting);
        // The settings are the logged-in user's, as the server last gave them (settings refreshes
        // the user each time it shows); a user with none yet gets the defaults (interactive off,
        // system on).
        settings = UserModel.get().getUserExpand();
        if (settings == null) {
            settings = new UserInfo.Location();
            settings.setInteractiveMsgNotify(false);
            settings.setSysMsgNotify(true);
        }
        setupSwitch();
    }

    private void setupSwitch() {
        // The row is inflated and added only once, so calling this again does not add a second
        // row; a repeat call only resets the switch state and its listener.
        if (noticeItemView == null) {
            // Inflated with no parent, so the row's width and height come from the LayoutParams
            // passed to addView below: full width, and the height from the dimension resource.
            noticeItemView = LayoutInflater.from(context).inflate(R.layout.item_system_notice, null);
            noticeSwitch = noticeItemView.findViewById(R.id.switch_notice);
            llContainer.addView(noticeItemView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    getResources().getDimensionPixelOffset(R.dimen.dp_setting_sys_notice_item_height)));
            setItemTitle(noticeItemView, "系统通知");
            setItemDesc(noticeItemView, "关闭后，系统消息和官方小秘书不再提示");
        }
        // The switch is set from the saved value before the listener is attached.
        noticeSwitch.setOn(settings.isSysMsgNotify());
        noticeSwitch.setOnSwitchStateChangeListener(new IOSSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onStateSwitched(final boolean checked) {
                // The event label has the new state appended, for example the label text followed
                // by "false" when the switch is turned off.
                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_SETTING_SYSTEM_NOTICE, (
                        "点击设置系统消息提醒的次数" + checked));
                // bindUntilEvent(DESTROY) drops the server reply if the activity is destroyed
                // first, so the callback never touches views of a finished screen.
                SettingsModel.get().setSysMsgNotify(checked)
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(new DontWarnObserver<String>() {
                            @Override
                            public void accept(String data, String error) {
                                super.accept(data, error);
                                // The local state is updated only after the server accepts the
                                // change. On failure the switch is put back to the value that
                                // settings still holds.
                                if (error == null) {
                                    settings.setSysMsgNotify(checked);
                                } else {
                                    noticeSwitch.setOn(settings.isSysMsgNotify(), true, false);
                                    // Shows the server's error string after the switch has been
                                    // put back.
                                    toast(error);
                                }
                            }
                        });
            }
        });
    }


    /**
     * Calls the base setup first, then makes the status bar transparent and switches it to light
     * mode.
     */
    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
    }

    /**
     * Returning true opts this screen into the base class's needSteepStateBar handling.
     */
    @Override
    protected boolean needSteepStateBar() {
        return true;
    }

    /**
     * Does nothing if the row or its tv_desc view is missing. Note that the id is read from
     * com.xuanyi.accompany.R, not from the app's own R.
     */
    private void setItemDesc(View root, String desc) {
        if (root == null) return;
        TextView tvDesc = root.findViewById(com.xuanyi.accompany.R.id.tv_desc);
        if (tvDesc != null) {
            tvDesc.setText(desc);
        }
    }

    /**
     * Does nothing if the row or its tv_name view is missing.
     */
    private void setItemTitle(View root, String title) {
        if (root == null) return;
        TextView tvTitle = root.findViewById(R.id.tv_name);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

}
