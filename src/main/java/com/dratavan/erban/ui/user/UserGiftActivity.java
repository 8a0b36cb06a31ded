package com.dratavan.erban.ui.user;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseActivity;
import com.dratavan.erban.databinding.ActivityUserGiftBinding;

/**
 * 礼物详情: the gift page of the user whose profile is open (UserInfoUiMgr's uid), with the
 * achievement / received-gifts switch of UserInfoGiftGroupFrg.
 */
public class UserGiftActivity extends BaseActivity {

    private static final String TAG_GIFT_GROUP = "userInfoGiftGroupFrg";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUserGiftBinding binding = ActivityUserGiftBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initTitleBar("礼物详情");
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_gift_container, new UserInfoGiftGroupFrg(), TAG_GIFT_GROUP)
                    .commit();
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The group page fills its container only once it is told it is visible (it was made for
        // a pager); by now it has been created.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_GIFT_GROUP);
        if (fragment != null) {
            fragment.setUserVisibleHint(true);
        }
    }
}
