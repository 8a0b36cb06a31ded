package com.dratavan.erban.radish.task.presenter;

import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.erban.radish.task.view.RadishTaskView;

/**
 * Presenter bound to RadishTaskView that adds nothing to BaseMvpPresenter.
 */
public class TaskCenterPresenter extends BaseMvpPresenter<RadishTaskView> {

}
