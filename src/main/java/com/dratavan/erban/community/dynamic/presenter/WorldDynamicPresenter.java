/*
 * Empty presenter bound to the world dynamic fragment; adds nothing to its base.
 */
package com.dratavan.erban.community.dynamic.presenter;

import com.dratavan.erban.base.BaseMvpPresenter;

public class WorldDynamicPresenter extends BaseMvpPresenter {
}
