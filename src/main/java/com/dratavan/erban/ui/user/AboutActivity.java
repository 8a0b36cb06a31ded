/*
 * Sets the title bar to the about string and shows the local version name with a "V" prefix.
 */
package com.dratavan.erban.ui.user;

import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseViewBindingActivity;
import com.dratavan.erban.databinding.ActivityAboutBinding;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;

/**
 * 关于我们：应用图标与当前版本号
 */
public class AboutActivity extends BaseViewBindingActivity<ActivityAboutBinding> {

    @Override
    protected void init() {
        initTitleBar(getString(R.string.account_about));
        getBinding().versions.setText("V" + BasicConfig.getLocalVersionName(this));
    }
}
