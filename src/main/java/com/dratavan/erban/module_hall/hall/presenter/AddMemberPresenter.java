package com.dratavan.erban.module_hall.hall.presenter;

import com.dratavan.erban.base.BaseMvpPresenter;

/**
 * 添加群成员的presenter
 */
public class AddMemberPresenter extends BaseMvpPresenter {
}
