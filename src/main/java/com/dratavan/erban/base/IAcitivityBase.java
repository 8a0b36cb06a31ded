/*
 * Setup hooks that BaseMvpFragment calls during view creation and initialization.
 */
package com.dratavan.erban.base;

public interface IAcitivityBase extends IBase {

    void initiate();

    void onFindViews();

    void onSetListener();
}
