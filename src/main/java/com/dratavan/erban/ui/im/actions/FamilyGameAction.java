/*
 * Chat panel action that opens the family game list; the protected constructor lets subclasses
 * reuse this click with their own icon and title.
 */
package com.dratavan.erban.ui.im.actions;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.dratavan.erban.R;
import com.dratavan.erban.family.view.activity.FamilyGameListActivity;

public class FamilyGameAction extends BaseAction {

    public FamilyGameAction() {
        this(R.drawable.icon_family_game_action, R.string.action_family_game);
    }

    protected FamilyGameAction(int iconResId, int titleId) {
        super(iconResId, titleId);
    }

    @Override
    public void onClick() {
        FamilyGameListActivity.start(getActivity());
    }

}
