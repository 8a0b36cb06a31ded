/*
 * Presenter with no members of its own, extending BaseMvpPresenter without a view type.
 */
package com.dratavan.erban.radish.task.presenter;

import com.dratavan.erban.base.BaseMvpPresenter;

public class TaskCenterFrgPresenter extends BaseMvpPresenter {

}
