/*
 * Adapts a ConfirmDialog to the family home screen's confirm action: OK forwards to the held
 * action's onConfirm, and cancel falls back to the interface's default behaviour.
 */
package com.dratavan.erban.family.view.activity;

import com.dratavan.erban.common.widget.dialog.ConfirmDialog;

public final class FamilyHomeConfirmListener implements ConfirmDialog.ConfirmListener {

   public final FamilyHomeActivity.FamilyHomeConfirmAction owner;

   public FamilyHomeConfirmListener(FamilyHomeActivity.FamilyHomeConfirmAction action) {
      owner = action;
   }

   @Override
   public void onCancel() {
      ConfirmDialog.ConfirmListener.super.onCancel();
   }

   @Override
   public final void onOk() {
      owner.onConfirm();
   }
}
