/*
 * Adapts a ConfirmDialog to removing one family member; the member list screen and the member are
 * fixed at construction, so OK removes exactly the member the dialog was opened for.
 */
package com.dratavan.erban.family.view.activity;

import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.xchat_android_core.family.bean.FamilyMemberInfo;

public final class FamilyMemberRemoveListener implements ConfirmDialog.ConfirmListener{

   public final FamilyMemberListActivity owner;
   public final FamilyMemberInfo member;

   public FamilyMemberRemoveListener(FamilyMemberListActivity owner, FamilyMemberInfo member) {
      this.owner = owner;
      this.member = member;
   }

   @Override
   public void onCancel() {
      ConfirmDialog.ConfirmListener.super.onCancel();
   }

   @Override
   public final void onOk() {
      owner.removeMember(member);
   }
}
