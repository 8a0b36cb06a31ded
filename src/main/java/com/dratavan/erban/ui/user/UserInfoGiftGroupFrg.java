/*
 * Hosts two child fragments in one container and switches between the gift achievement page and
 * the received-gift wall. labelType picks the child that switchFragment shows (1 for achievement,
 * 2 for received gifts). updateLabel sets the toggle's icon and text to name the page not
 * currently shown. A toggle click flips labelType, swaps the child and relabels. The achievement
 * child reports back through AchievementCallback, and on empty data or an error the toggle is
 * hidden and the reported type is shown. The children are created in initiate, which must run
 * before switchFragment.
 */
package com.dratavan.erban.ui.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseFragment;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;

public class UserInfoGiftGroupFrg extends BaseFragment implements UserGiftAchievementFrg.AchievementCallback{

    @BindView(R.id.iv_label)
    ImageView ivLabel;
    @BindView(R.id.tv_label_change)
    TextView tvLabelChange;
    @BindView(R.id.fl_gift_container)
    FrameLayout flGiftContainer;

    private UserGiftAchievementFrg achievementFragment;
    private UserInfoGiftFragment giftFragment;
    /**
     * 1 selects the achievement child and 2 the received-gift child. Any other value makes
     * switchFragment and updateLabel do nothing.
     */
    private byte labelType = 1; // 当前类型
    /**
     * Time of the last accepted toggle click, used by the 500 ms debounce in onClick.
     */
    private long lastClickTime = 0;
    private Unbinder unbinder;

    /**
     * replace drops whatever child is in the container and adds the chosen instance under its tag.
     * The same instances are reused on every switch.
     */
    private void switchFragment() {
        FragmentManager managerSwitch = getChildFragmentManager();
        if (labelType == 2) {
            managerSwitch.beginTransaction().replace(R.id.fl_gift_container, giftFragment, "userInfoGiftFragment")
                    .commit();
        } else if (labelType == 1) {
            managerSwitch.beginTransaction().replace(R.id.fl_gift_container, achievementFragment, "userGiftAchievementFrg")
                    .commit();
        }
    }

    private void updateLabel(byte labelType) {
        if (labelType == 2) {
            ivLabel.setImageResource(R.drawable.ic_gift_received);
            tvLabelChange.setText("礼物成就");
        } else if (labelType == 1) {
            ivLabel.setImageResource(R.drawable.ic_gift_achievement);
            tvLabelChange.setText("收到的礼物");
        }
    }

    @OnClick({R.id.tv_label_change})
    public void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        // Clicks within 500 ms of the last accepted one are dropped, and a rejected click does not
        // move the window. With an accepted click at t, t+300 is dropped, t+500 is also dropped
        // and t+600 is accepted.
        if ((currentTime - lastClickTime) > 500) {
            lastClickTime = currentTime;
        } else {
            return;
        }
        if (view.getId() == R.id.tv_label_change) {
            // The label is read before labelType flips, so the statistic records the text shown
            // when the user tapped.
            String labelTxt = tvLabelChange.getText().toString();
            StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_HOMEPAGE_GIFT_CHANGE_TAB, "礼物页切换按钮-" + labelTxt);
            if (labelType == 1) {
                labelType = 2;
            } else {
                labelType = 1;
            }
            switchFragment();
            // Relabels directly instead of waiting for the child's callback.
            onDataLoaded(labelType);
        }
    }

    public static UserInfoGiftGroupFrg newInstance() {
        return new UserInfoGiftGroupFrg();
    }

    @Override
    public void initiate() {
        // Only the achievement child gets the callback, so only it can hide the toggle through
        // onEmptyOrError.
        achievementFragment = UserGiftAchievementFrg.newInstance();
        achievementFragment.setCallback(this);
        giftFragment = UserInfoGiftFragment.newInstance();
        labelType = 1;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // mView is the root view set by the base onCreateView. Binding must follow that call.
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.frg_gift_group;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is null if onCreateView never ran.
        if (null != unbinder) {
            unbinder.unbind();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible, the child for the current labelType is attached
        // again.
        if (isVisibleToUser) {
            switchFragment();
        }
    }

    @Override
    public void onDataLoaded(byte type) {
        tvLabelChange.setVisibility(View.VISIBLE);
        updateLabel(type);
    }

    @Override
    public void onEmptyOrError(byte type) {
        // Hides the toggle and sets the type-2 label, then records and shows the reported type. A
        // later onDataLoaded makes the toggle visible again.
        tvLabelChange.setVisibility(View.GONE);
        updateLabel((byte) 2);
        labelType = type;
        switchFragment();
    }
}
