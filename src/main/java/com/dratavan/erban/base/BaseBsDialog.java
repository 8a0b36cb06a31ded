package com.dratavan.erban.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.LayoutRes;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import butterknife.ButterKnife;

/**
 * A bottom sheet dialog that shows its subclass's layout, binds the subclass's views by id and
 * then lets it set itself up in init().
 */
public abstract class BaseBsDialog extends BottomSheetDialog {

    protected Context context;

    public BaseBsDialog(Context context) {
        super(context);
        this.context = context;
    }

    @LayoutRes
    protected abstract int getDialogLayout();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getDialogLayout());
        ButterKnife.bind(this);
        init();
    }
}
