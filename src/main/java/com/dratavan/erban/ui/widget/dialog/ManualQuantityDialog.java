/*
 * Inflates a numeric input through view binding in onCreate and checks its text on each OK tap.
 * Empty, unparsable or non-positive text gets a toast, and a valid number goes to the
 * QuantityListener.
 */
package com.dratavan.erban.ui.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.dratavan.erban.databinding.DialogManualQuantityGiftBinding;

/**
 * 礼物面板的自定义数量：输入一个正整数，确定后交给监听者（由监听者决定何时关闭）
 */
public class ManualQuantityDialog extends BaseDialog {

    private DialogManualQuantityGiftBinding binding;
    private QuantityListener quantityListener;

    public interface QuantityListener {
        void onQuantity(int quantity);
    }

    public ManualQuantityDialog(Context context) {
        super(context);
    }

    public void setOnQuantityListener(QuantityListener listener) {
        this.quantityListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogManualQuantityGiftBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        binding.inputEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.okButton.setOnClickListener(v -> onOkClick());
    }

    private void onOkClick() {
        // Trimming means input such as " 5 " is read as 5.
        String text = binding.inputEdit.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            showToast("请输入数量");
            return;
        }
        int quantity;
        try {
            // Digits beyond int range, such as "3000000000", make parseInt throw and are reported
            // like any other bad number.
            quantity = Integer.parseInt(text);
        } catch (NumberFormatException e) {
            showToast("请输入正确的数量");
            return;
        }
        // "0" parses but is rejected here, so the listener only ever receives 1 or more.
        if (quantity <= 0) {
            showToast("请输入正确的数量");
            return;
        }
        if (quantityListener != null) {
            quantityListener.onQuantity(quantity);
        }
    }
}
