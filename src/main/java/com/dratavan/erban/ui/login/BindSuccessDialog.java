/*
 * Dialog shown after a successful binding, with a fixed 308dp width and a transparent window
 * background. It consumes every key and ignores outside touches, so the close view is the only way
 * to dismiss it. dismiss calls the CloseListener once and then drops it.
 */
package com.dratavan.erban.ui.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dratavan.erban.R;
import com.dratavan.xchat_android_library.utils.DensityUtils;

/**
 * 绑定成功后弹窗
 */
public class BindSuccessDialog extends DialogFragment implements View.OnClickListener {

    public interface CloseListener {
        void close();
    }

    /**
     * Optional; cleared after its first call.
     */
    private CloseListener closeListener;

    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    @Override
    public void dismiss() {
        // The listener is called after the dialog is dismissed and then set to null, so a second
        // dismiss does not notify it again.
        super.dismiss();
        if (closeListener != null) {
            closeListener.close();
        }
        closeListener = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dialog_close:
                dismiss();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Returning true consumes every key, back included.
        getDialog().setOnKeyListener((dialogInterface, keyCode, event) -> {
            //拦截所有按键事件，包括返回键
            return true;
        });
        getDialog().setCanceledOnTouchOutside(false);
        View view = inflater.inflate(R.layout.dialog_bind_success, container, false);
        view.findViewById(R.id.tv_dialog_close).setOnClickListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        //固定宽度，高度自适应
        getDialog().getWindow().setLayout(DensityUtils.dpToPx(getContext(), 308), ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
    }
}
