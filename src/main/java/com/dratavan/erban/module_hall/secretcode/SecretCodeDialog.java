/*
 * Shows a secret code's emoji text and expiry in a dialog and, on the share tap, copies the code's
 * share content to the clipboard and opens the app chosen by shareType. The constructor stores the
 * info and share type that init later reads, and SecretCodeDialog_ViewBinding routes both taps to
 * onViewClicked.
 */
package com.dratavan.erban.module_hall.secretcode;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.dratavan.erban.AppNavigator;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseBsDialog;
import com.dratavan.xchat_android_core.module_hall.secretcode.bean.SecretCodeInfo;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_core.utils.TextUtils;

public class SecretCodeDialog extends BaseBsDialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_emoji)
    TextView tvEmoji;
    @BindView(R.id.tv_valid_time)
    TextView tvValidTime;
    @BindView(R.id.v_click_to_share)
    View vClickToShare;
    @BindView(R.id.tv_share_icon_text)
    TextView tvShareIconText;
    @BindView(R.id.tv_cancel)
    SuperTextView tvCancel;

    /**
     * Source of the emoji code, expiry text and share content; when null, init leaves the layout
     * as it is and the share tap does nothing.
     */
    private SecretCodeInfo secretCodeInfo;
    /**
     * Picks the label, color, icon, statistics event and app to open; values other than 1 and 2
     * leave the share label at its layout default and open no app.
     */
    private int shareType;

    /**
     * secretCodeInfo and shareType are given when the dialog is made, before init runs.
     */
    public SecretCodeDialog(Context context, SecretCodeInfo secretCodeInfo, int shareType) {
        super(context);
        this.secretCodeInfo = secretCodeInfo;
        this.shareType = shareType;
    }

    @Override
    protected int getDialogLayout() {
        return R.layout.dialog_secret_code;
    }

    @Override
    protected void init() {
        if (secretCodeInfo == null) return;
        // shareType: 1 微信, 2 QQ
        tvEmoji.setText(secretCodeInfo.getEmojiCode());
        if (shareType == 1) {
            tvShareIconText.setText("复制并跳转微信");
            tvShareIconText.setTextColor(Color.parseColor("#3ED172"));
            // Only the left compound drawable is set; the three zeros clear top, right and bottom.
            tvShareIconText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.lu_ic_little_weixin, 0, 0, 0);
        } else if (shareType == 2) {
            tvShareIconText.setText("复制并跳转QQ");
            tvShareIconText.setTextColor(Color.parseColor("#13B7F5"));
            tvShareIconText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.lu_ic_little_qq, 0, 0, 0);
        }
        tvValidTime.setText(secretCodeInfo.getExpireDateStr() + "有效，过期后重新获取");
    }

    @OnClick({R.id.tv_cancel, R.id.v_click_to_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                this.dismiss();
                break;
            case R.id.v_click_to_share:
                if (secretCodeInfo == null) break;
                // The copy runs before any app is opened, and for every share type, so the content
                // is on the clipboard whatever happens next.
                TextUtils.copyTextToClipboard(context, secretCodeInfo.getShareContent());
                if (shareType == 1) {
                    // Each branch logs its own statistics event before opening its app.
                    StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_HALL_PASSWORD_SHARE_WX, "分享暗号到微信");
                    AppNavigator.openWeChat(context);
                } else if (shareType == 2) {
                    StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_HALL_PASSWORD_SHARE_QQ, "分享暗号到QQ");
                    AppNavigator.openQq(context);
                }

                // The dialog closes on every share tap with info, whichever app was opened, if any.
                this.dismiss();
                break;
        }
    }
}
