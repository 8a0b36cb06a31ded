package com.dratavan.erban.other.present;

import com.dratavan.erban.base.BaseMvpPresenter;

/**
 * <p> 启动页
 */

public class SplashPresenter extends BaseMvpPresenter {
}
