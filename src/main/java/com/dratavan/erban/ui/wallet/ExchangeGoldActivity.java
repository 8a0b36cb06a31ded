/*
 * Lets the user convert diamonds from their wallet, checking the typed amount as it is entered and
 * only then opening a password dialog. The WalletInfo cached in PayModel supplies the balance that
 * both the text watcher and onConfirmClick check, and showWalletInfo fills the balance labels and
 * a hint with the maximum amount. exchangeGold2 sends the exchange request with the password
 * passed through DESAndBase64. On success the new wallet is shown and stored back in PayModel; on
 * failure the error message is shown as a toast.
 */
package com.dratavan.erban.ui.wallet;

import static com.dratavan.xchat_android_library.utils.crypto.DesCipher.DESAndBase64;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseActivity;
import com.dratavan.erban.ui.widget.password.PassWordFragment;
import com.dratavan.xchat_android_core.pay.PayModel;
import com.dratavan.xchat_android_core.pay.bean.WalletInfo;
import com.dratavan.xchat_android_core.utils.SharedPreferenceUtils;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;
import com.dratavan.xchat_android_library.utils.NumberFormatUtils;

public class ExchangeGoldActivity extends BaseActivity {

    // 钻石
    private TextView diamondNumView;
    // 可用金币
    private TextView goldNumView;
    // 兑换的钻石输入
    private EditText exchangeInput;
    // 兑换金币后显示
    private TextView goldExchangeView;
    private Button confirmButton;
    private WalletInfo walletInfo;
    private TextView tipsView;
    private TextView inputTipView;


    /**
     * Recomputes the preview and the confirm button state after every edit; an amount can be
     * exchanged only if it is all digits, a multiple of ten and not above the wallet's diamond
     * balance.
     */
    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // A lone "0" is cleared; setText here runs this watcher again with empty text, which
            // resets the preview.
            if (exchangeInput.getText().toString().equals("0")) {
                exchangeInput.setText("");
            }
            boolean canExchange = false;
            String diamondInput = exchangeInput.getText().toString();
            if (StringUtil.isEmpty(diamondInput) || !isAllDigits(diamondInput)) {
                goldExchangeView.setText("0钻石");
                updateGoldTextColor();
                inputTipView.setVisibility(View.GONE);
                exchangeInput.setTextColor(getResources().getColor(R.color.text_tertiary));
            } else {
                Long num = Long.parseLong(diamondInput);
                if (isMultipleOfTen(num)) {
                    // For example, typing 120 gives num 120, and the preview shows 120 times the
                    // stored exchange rate, cast to int.
                    int gold = (int) (num * SharedPreferenceUtils.getExchangeGoldRate());
                    goldExchangeView.setText(gold + "钻石");
                    updateGoldTextColor();
                    // A null walletInfo keeps the button disabled.
                    canExchange = walletInfo != null && num <= walletInfo.getDiamondNum();
                    inputTipView.setVisibility(View.GONE);
                    exchangeInput.setTextColor(getResources().getColor(R.color.text_tertiary));
                } else {
                    goldExchangeView.setText("0钻石");
                    updateGoldTextColor();
                    inputTipView.setVisibility(View.VISIBLE);
                    exchangeInput.setTextColor(getResources().getColor(R.color.color_FF3852));
                }
            }
            if (canExchange) {
                confirmButton.setEnabled(true);
                confirmButton.setTextColor(ContextCompat.getColor(ExchangeGoldActivity.this, R.color.color_333333));
                confirmButton.setBackground(getResources().getDrawable(R.drawable.shape_semi_round_gray_solid));
            } else {
                confirmButton.setEnabled(false);
                confirmButton.setTextColor(ContextCompat.getColor(ExchangeGoldActivity.this, R.color.color_B3B3B3));
                confirmButton.setBackground(getResources().getDrawable(R.drawable.shape_semi_round_grey_e5_solid));
            }
        }
    };

    private void updateGoldTextColor() {
        // Compares the displayed text, so the secondary color is used only when the preview reads
        // exactly the zero string that this class sets.
        if ("0钻石".equals(goldExchangeView.getText().toString())) {
            goldExchangeView.setTextColor(getResources().getColor(R.color.text_color_secondary));
        } else {
            goldExchangeView.setTextColor(getResources().getColor(R.color.text_color_primary));
        }
    }

    private boolean isAllDigits(String string) {
        int length = string.length();
        // Walks backwards over each character; an empty string has none and returns true, so
        // callers make their own empty checks.
        while (--length >= 0) {
            if (Character.isDigit(string.charAt(length)) == false)
                return false;
        }
        return true;
    }

    /**
     * 检测是否是10的倍数
     */
    private boolean isMultipleOfTen(long num) {
        return num % 10 == 0;
    }

    private void onConfirmClick(View v) {
        String diamondStr = exchangeInput.getText().toString();
        // The digit check runs before the empty check, so non-digit input returns with no toast
        // while empty input gets the prompt.
        if (!isAllDigits(diamondStr)) {
            return;
        }
        if (StringUtil.isEmpty(diamondStr)) {
            toast("请输入要兑换的钻石数量");
            return;
        }
        int diamondNum = Integer.parseInt(diamondStr);
        if (!isMultipleOfTen((long) diamondNum)) {
            toast("兑换的钻石必须为10的整数倍");
            return;
        }

        //钻石余额不足时，提示原因
        if (walletInfo == null || diamondNum > walletInfo.getDiamondNum()) {
            toast("钻石数量少于兑换数量");
            return;
        }
        else{
            // The second argument uses integer division, so 2500 diamonds give 2500 / 1000 * 2 =
            // 4, and any amount under 1000 gives 0.
            PassWordFragment.newInstance((long) diamondNum,diamondNum / 1000 * 2 ).showDialog(getSupportFragmentManager());
        }
    }

    private void showWalletInfo(WalletInfo walletInfo) {
        if (walletInfo != null) {
            // Rounds the balance down to a multiple of ten, so 1234 becomes 1230, matching the
            // multiple-of-ten rule on input.
            long maxDiamond = (long) (walletInfo.getDiamondNum() - walletInfo.getDiamondNum() % 10);
            int maxGold = (int) (maxDiamond * SharedPreferenceUtils.getExchangeGoldRate());
            exchangeInput.setHint("请输入兑换的钻石数量" + " (" + "最多可兑换" + maxGold + ")");
            diamondNumView.setText(getString(R.string.jewel_format, NumberFormatUtils.format(walletInfo.getDiamondNum())));
            goldNumView.setText(getString(R.string.gold_format, NumberFormatUtils.format(walletInfo.getGoldNum())));
            goldExchangeView.setText("0钻石");
            updateGoldTextColor();
            // Stores the shown wallet as PayModel's current one, so the next getCurrentWalletInfo
            // call returns it.
            PayModel.get().setCurrentWalletInfo(walletInfo);
        }
    }

    private void refreshWalletInfo() {
        showWalletInfo(walletInfo);
    }

    private void initView() {
        inputTipView = findViewById(R.id.tv_input_tip);
        diamondNumView = findViewById(R.id.gew_number);
        goldNumView = findViewById(R.id.gold_number);
        exchangeInput = findViewById(R.id.gew_exchange_number);
        goldExchangeView = findViewById(R.id.gold_exchange_number);
        confirmButton = findViewById(R.id.confirm_exchange);
        tipsView = findViewById(R.id.tv_exchange_gold_tips);
        // The exchange rate is turned into text with String.valueOf and inserted into the tips
        // string.
        String tips = getString(R.string.exchange_gold_tips, String.valueOf(SharedPreferenceUtils.getExchangeGoldRate()));
        tipsView.setText(tips);

        confirmButton.setOnClickListener(v -> onConfirmClick(v));
        exchangeInput.addTextChangedListener(inputWatcher);

    }

    public void exchangeGold2( long goldNum,int paywayType,String passwordOriginal) {
        // The progress dialog is dismissed by both onExchangeSuccess and onExchangeError.
        getDialogManager().showProgressDialog(this, "请稍后...");
        // goldNum is narrowed to int before it is sent.
        PayModel.get().exchangeGold((int) goldNum,paywayType,DESAndBase64(passwordOriginal)).subscribe(new BeanObserver<WalletInfo>() {
            @Override
            public void onSuccess(WalletInfo response) {
                onExchangeSuccess(response);
            }

            @Override
            public void onErrorMsg(String msg) {
                onExchangeError(msg);
            }
        });
    }

    public void onExchangeSuccess(WalletInfo response) {
        getDialogManager().dismissDialog();
        toast("兑换成功");
        // Clearing the input triggers the watcher, which resets the preview and disables the
        // button before the new balance is shown.
        exchangeInput.setText("");
        if (response == null) {
            return;
        }
        // The local walletInfo takes only the new diamond count, which the watcher checks next;
        // the labels are refreshed from the full response.
        walletInfo.setDiamondNum(response.getDiamondNum());
        showWalletInfo(response);
    }

    public void onExchangeError(String msg) {
        getDialogManager().dismissDialog();
        toast(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_gold);
        initTitleBar("钻石兑换");
        // Read before initView and refreshWalletInfo, because showWalletInfo needs both the wallet
        // and the views found in initView.
        walletInfo = PayModel.get().getCurrentWalletInfo();
        initView();
        refreshWalletInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
