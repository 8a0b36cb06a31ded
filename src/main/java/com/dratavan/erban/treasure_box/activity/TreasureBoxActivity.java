/*
 * Lets the user spend keys to open plain boxes. init shows the wallet's diamonds and loads the key
 * count. openBox checks that count locally and asks the model to open the boxes. It then takes the
 * remaining keys from the result and adds a hint row for each prize above level 2. Clicks arrive
 * through the data-bound listener and are told apart by which bound view was tapped.
 */
package com.dratavan.erban.treasure_box.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseBindingActivity;
import com.dratavan.erban.databinding.ActivityTreasureBoxBinding;
import com.dratavan.erban.treasure_box.widget.dialog.BoxMoreDialog;
import com.dratavan.erban.ui.webview.DialogWebViewActivity;
import com.dratavan.treasure_box.bean.KeyInfo;
import com.dratavan.treasure_box.bean.OpenBoxResult;
import com.dratavan.treasure_box.bean.PrizeInfo;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.pay.PayModel;
import com.dratavan.xchat_android_core.pay.bean.WalletInfo;
import com.dratavan.xchat_android_core.utils.StringUtils;
import com.dratavan.xchat_android_library.annotation.ViewLayout;
import com.dratavan.xchat_android_library.utils.NumberFormatUtils;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import treasure.box.data.model.TreasureBoxModel;

/**
 * @Description: 宝箱活动 (the plain box, type 1; the honour box is TreasureBoxHonourActivity).
 * Taps: outside the panel closes; the panel itself takes no action; the first and second images
 * open the "more" menu and the ranking; the text opens the key page; the third, fourth and fifth
 * images open 1, 10, or the typed number of boxes. Prizes of level 3 and up are listed as hints.
 */
@ViewLayout(R.layout.activity_treasure_box)
public class TreasureBoxActivity extends BaseBindingActivity<ActivityTreasureBoxBinding> {

    //宝箱类型
    private final int boxType = 1;
    //当前有多少把秘钥
    private int keyCount;

    public static void start(Context context) {
        context.startActivity(new Intent(context, TreasureBoxActivity.class));
    }

    @Override
    protected void init() {
        // Wires the layout's click bindings to onClick below.
        mBinding.setClickListener(this);
        WalletInfo walletInfo = PayModel.get().getCurrentWalletInfo();
        // With no cached wallet, the diamond text keeps its layout default.
        if (walletInfo != null) {
            mBinding.tvDiamondNum.setText(NumberFormatUtils.format(walletInfo.getDiamondNum()));
        }
        loadKeyInfo();
    }

    @SuppressLint("CheckResult")
    private void loadKeyInfo() {
        // keyCount stays 0 until this call answers, so any open tried earlier goes to the key
        // dialog.
        TreasureBoxModel.get().getKeyInfo(boxType)
                .compose(bindToLifecycle())
                .subscribe((KeyInfo info) -> setKeyCount(info.getKeyNum()), e -> toast(e.getMessage()));
    }

    private void setKeyCount(int keyCount) {
        this.keyCount = keyCount;
        mBinding.tvContinuousOpen.setText("秘钥 x" + keyCount);
    }

    @SuppressLint("CheckResult")
    private void openBox(int count) {
        // The typed amount parses to 0 when it is empty or not a number, so such input lands here,
        // as do a typed 0 and negative counts.
        if (count <= 0) {
            ToastUtils.show("开启数量不能为0!");
            return;
        }
        // Checked against the last count loaded. With 3 keys, opening 10 shows the dialog and
        // sends nothing.
        if (keyCount < count) {
            getDialogManager().showOkCancelDialog("参与活动获得秘钥", "去参与",
                    () -> DialogWebViewActivity.start(context, UriProvider.getBoxKey()));
            return;
        }
        TreasureBoxModel.get().openBox(boxType, count, true)
                .compose(bindToLifecycle())
                .subscribe(this::onOpened, e -> toast(e.getMessage()));
    }

    private void onOpened(OpenBoxResult result) {
        // The server's remaining count replaces the local one rather than having count subtracted
        // from it.
        setKeyCount(result.getRemainKeyNum());
        if (result.getPrizeItemList() == null) {
            return;
        }
        for (PrizeInfo prize : result.getPrizeItemList()) {
            // Levels 1 and 2 get no hint; level 3 and above do.
            if (prize.getPrizeLevel() > 2) {
                showPrizeHint(prize);
            }
        }
    }

    private void showPrizeHint(PrizeInfo item) {
        LinearLayout hint = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_box_prize_hint, mBinding.llPrizeHint, false);
        // Levels 4 and 5 have their own backgrounds. Level 3 and any level above 5 use the level-3
        // background.
        switch (item.getPrizeLevel()) {
            case 4:
                hint.setBackgroundResource(R.drawable.bg_box_prize_hint_v4);
                break;
            case 5:
                hint.setBackgroundResource(R.drawable.bg_box_prize_hint_v5);
                break;
            default:
                hint.setBackgroundResource(R.drawable.bg_box_prize_hint_v3);
                break;
        }
        ((TextView) hint.findViewById(R.id.tv_prize_name)).setText(item.getPrizeName());
        ((TextView) hint.findViewById(R.id.tv_prize_num)).setText("x" + item.getPrizeNum());
        mBinding.llPrizeHint.addView(hint);
        // Keeps at most 6 hint rows; the oldest, at index 0, is dropped.
        if (mBinding.llPrizeHint.getChildCount() > 6) {
            mBinding.llPrizeHint.removeViewAt(0);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.rootLayout) {
            finish();
        } else if (v == mBinding.firstActionImage) {
            new BoxMoreDialog(context).showSafely();
        } else if (v == mBinding.secondActionImage) {
            BoxRankingActivity.start(this);
        } else if (v == mBinding.actionText) {
            DialogWebViewActivity.start(context, UriProvider.getBoxKey());
        } else if (v == mBinding.thirdActionImage) {
            openBox(1);
        } else if (v == mBinding.fourthActionImage) {
            openBox(10);
        } else if (v == mBinding.fifthActionImage) {
            // A blank or non-numeric entry becomes 0, which openBox refuses.
            openBox(StringUtils.toInt(String.valueOf(mBinding.editNum.getText()), 0));
        }
    }
}
