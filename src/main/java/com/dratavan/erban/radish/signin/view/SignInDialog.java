/*
 * Shows a sign-in popup built from a caller-supplied SignDetailInfo, with a gold pool figure, a
 * sign button and today's award line. onCreate binds the views, sets up the window and the rolling
 * number, then calls refreshDialog(true) to fill everything. A tap on the button runs performSign.
 * On success it animates the pool upward, marks the local detail as signed and redraws. It then
 * fetches a fresh detail, used only for the award line. Tapping the pool opens SignInActivity, and
 * the close icon dismisses the popup.
 */
package com.dratavan.erban.radish.signin.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dratavan.erban.R;
import com.dratavan.erban.radish.signin.SignInActivity;
import com.dratavan.erban.utils.NumberFormatter;
import com.dratavan.xchat_android_core.radish.signin.ISignInModel;
import com.dratavan.xchat_android_core.radish.signin.SignInModel;
import com.dratavan.xchat_android_core.radish.signin.bean.SignDetailInfo;
import com.dratavan.xchat_android_core.radish.signin.bean.SignInfo;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.utils.ToastUtils;
import com.yy.mobile.rollingtextview.RollingTextView;
import com.yy.mobile.rollingtextview.strategy.Direction;

public class SignInDialog extends AppCompatDialog {
    private Context context;

    @BindView(R.id.tv_award_info)
    TextView tvAwardInfo;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rtv_gold_pool)
    RollingTextView rtvGoldPool;
    @BindView(R.id.tv_sign_in_op)
    TextView tvSignInOp;

    private ISignInModel signInModel;
    /**
     * Starts as the caller's object and is edited in place on sign success (setIsSign,
     * setTotalDay), then replaced by the server's fresh detail. When it is null, refreshContent,
     * updateAwardInfo and performSign do nothing.
     */
    private SignDetailInfo signDetail;

    //点击标记
    private boolean signClicked;

    public SignInDialog(Context context, SignDetailInfo signDetail) {
        super(context);
        this.context = context;
        this.signDetail = signDetail;
        // This dialog builds its own model rather than sharing a presenter's.
        this.signInModel = new SignInModel();
    }

    private void refreshDialog(boolean initPool) {
        refreshContent(initPool);
    }

    private void onGoldPoolClick(View v) {
        SignInActivity.start(context);
    }

    private void onSignOpClick(View v) {
        performSign();
    }

    private void updateSignButton() {
        // The button is made unclickable first, and only the unsigned branch turns it back on, so
        // a signed day cannot start another sign. For example, totalDay 6 fills
        // sign_in_continue_number_days with 6.
        tvSignInOp.setClickable(false);
        tvSignInOp.setTextColor(context.getResources().getColor(R.color.white));
        tvSignInOp.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        if (signDetail.isSign()) {
            tvSignInOp.setBackgroundResource(R.drawable.icon_sign_in_ed_status);
            String text = context.getString(R.string.sign_in_continue_number_days, signDetail.getTotalDay());
            tvSignInOp.setText(text);
        } else {
            tvSignInOp.setClickable(true);
            tvSignInOp.setBackgroundResource(R.drawable.icon_sign_in_un_status);
            tvSignInOp.setText(R.string.status_point_me_to_sign_in);
            tvSignInOp.setOnClickListener((v) -> onSignOpClick(v));
        }
    }

    private void performSign() {
        if (signDetail == null) {
            return;
        }
        signClicked = true;
        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_POPUP_SIGN_IN_CLICK,"签到按钮-签到弹窗");
        // Disabled before the request so repeated taps cannot send a second sign. onErrorMsg turns
        // it back on, while success leaves it off through updateSignButton.
        tvSignInOp.setClickable(false);
        signInModel.sign().compose(RxHelper.bindContext(context)).subscribe(new BeanObserver<SignInfo>(){

            @Override
            public void onSuccess(SignInfo signInfo) {
                long todaySignGold = signInfo.getSignGoldNum();
                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_SIGN_SUCCESS,"签到成功-弹框");
                ToastUtils.showToast("签到成功，奖金池已增加" + todaySignGold + "钻石");
                // Example: a reward of 20 on a pool showing 1000 sets the rolling text, animated,
                // to the formatted 1020 before any server refresh arrives.
                long prepareGold = todaySignGold + signDetail.getShowGoldNum();
                rtvGoldPool.setText(NumberFormatter.format(prepareGold), true);
                // Updating the local detail lets refreshDialog(false) show the signed button with
                // the new day count at once. false keeps the animated pool value from being reset
                // to the old showGoldNum.
                signDetail.setIsSign(1);
                signDetail.setTotalDay(signDetail.getTotalDay() + 1);
                refreshDialog(false);
                // The fresh detail only replaces signDetail and redraws the award line. Its errors
                // are ignored, leaving the locally updated detail in place.
                signInModel.signDetail().subscribe(new BeanObserver<SignDetailInfo>(){
                    @Override
                    public void onSuccess(SignDetailInfo signDetailInfo) {
                        signDetail = signDetailInfo;
                        updateAwardInfo();
                    }

                    @Override
                    public void onErrorMsg(String err) {
                    }
                });
            }

            @Override
            public void onErrorMsg(String err) {
                ToastUtils.showToast(err);
                tvSignInOp.setClickable(true);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sign_in);
        ButterKnife.bind(this);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            // Transparent window background, full-screen size and a 0.65 dim behind the popup.
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            lp.dimAmount = 0.65f;
            window.setAttributes(lp);
        }

        // Registering commas and digits lets each character of a formatted number roll upward over
        // 300 ms.
        rtvGoldPool.addCharOrder(",");
        rtvGoldPool.addCharOrder("0123456789");
        rtvGoldPool.setCharStrategy(com.yy.mobile.rollingtextview.strategy.Strategy.SameDirectionAnimation(Direction.SCROLL_UP));
        rtvGoldPool.setAnimationDuration(300);
        rtvGoldPool.setOnClickListener(this::onGoldPoolClick);

        // true sets the pool straight from showGoldNum without animation.
        refreshDialog(true);
    }

    /**
     * 刷新界面内容数据
     *
     * @param initPool 是否初始化奖金池
     */
    private void refreshContent(boolean initPool) {
        if (signDetail == null) {
            return;
        }
        updateSignButton();
        if (initPool) {
            rtvGoldPool.setText(NumberFormatter.format(signDetail.getShowGoldNum()), false);
        }
        // Hidden first so a stale line disappears when updateAwardInfo's conditions fail;
        // INVISIBLE keeps the line's layout space.
        tvAwardInfo.setVisibility(View.INVISIBLE);
        updateAwardInfo();
    }

    private void updateAwardInfo() {
        if (signDetail == null) {
            return;
        }

        // The check uses getSignPrizeName, but the text shown comes from getShowText.
        if (signDetail.isSign() && !TextUtils.isEmpty(signDetail.getSignPrizeName())) {
            tvAwardInfo.setVisibility(View.VISIBLE);
            tvAwardInfo.setText("今日获得" + signDetail.getShowText());
        }
    }

    @OnClick({R.id.iv_close})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            // The close event is reported only when sign was not tapped during this dialog.
            if (!signClicked) {
                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_POPUP_SIGN_CLOSED,"签到弹框关闭按钮");
            }
            dismiss();
        }
    }
}
