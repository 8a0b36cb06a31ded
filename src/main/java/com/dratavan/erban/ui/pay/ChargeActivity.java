/*
 * Recharge screen: onCreate binds the views, then loads the product list and the wallet at the
 * same time. The wallet's defaultPay decides which of "alipay_v2" and "wx" sits in the first row,
 * whether the second row shows or hides behind a more entry, and the starting payType.
 * updatePayType keeps payType and the product list in step, adding the big-amount products only
 * while "alipay_v2" is chosen. The charge button hands payType and the chosen product to
 * PaymentActivity, and the outcome returns to onActivityResult, which opens a follow-up dialog,
 * starts the bank-card password flow or polls the union-pay result. EventBus is registered only
 * between onResume and onPause, so password and wallet events are handled only while the screen is
 * in front.
 */
package com.dratavan.erban.ui.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.StatusBarUtil;
import com.dratavan.erban.R;
import com.dratavan.erban.bank_card.activity.AddBankCardAgreementActivity;
import com.dratavan.erban.base.BaseActivity;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.ui.setting.ModifyPwdActivity;
import com.dratavan.erban.ui.webview.CommonWebViewActivity;
import com.dratavan.erban.ui.widget.password.PassWordFragment;
import com.dratavan.erban.ui.widget.password.PasswordEvent;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bank_card.bean.BankCardBean;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.bean.response.result.ChargeListResult;
import com.dratavan.xchat_android_core.pay.PayModel;
import com.dratavan.xchat_android_core.pay.bean.ChargeBean;
import com.dratavan.xchat_android_core.pay.bean.PaymentResult;
import com.dratavan.xchat_android_core.pay.bean.WalletInfo;
import com.dratavan.xchat_android_core.pay.bean.unionpay.UnionPayOrder;
import com.dratavan.xchat_android_core.pay.event.GetWalletInfoEvent;
import com.dratavan.xchat_android_core.pay.event.UpdateWalletInfoEvent;
import com.dratavan.xchat_android_core.pay.model.unionpay.UnionPayModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.utils.CheckUtils;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;
import com.dratavan.xchat_android_core.web.event.WebViewRefreshEvent;
import com.dratavan.xchat_android_library.utils.AccountUtils;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChargeActivity extends BaseActivity {

    private TextView goldText;
    private LinearLayout firstTypeLayout;
    private ImageView firstSelectIcon, firstTypeIcon;
    private LinearLayout secondTypeLayout, moreLayout;
    private ImageView secondTypeIcon, secondSelectIcon;
    private TextView chargeButton, agreementText, firstTypeText, secondTypeText;
    private RecyclerView recyclerView;
    private ChargeAdapter chargeAdapter;

    /**
     * Payment type passed to PaymentActivity.startPasswordPayment together with the entered
     * password in onGetPassword.
     */
    private static final String KEY_PAYMENT = "fastpay";

    /**
     * Current payment type, "wx" or "alipay_v2" in this class; it is read when charging and when a
     * reloaded product list decides whether to append the big-amount items.
     */
    private volatile String payType = "wx";

    /**
     * Product the charge button pays for, set by the default pick in setChargeList or by a tap;
     * while it is null, onChargeClick and showConfirmPayment do nothing.
     */
    private ChargeBean selectedCharge;

    /**
     * Big-amount products from the last list reply; they belong to chargeList only while payType
     * is "alipay_v2".
     */
    List<ChargeBean> bigList;
    List<ChargeBean> chargeList;
    /**
     * Size of the normal list before big items are added; updatePayType compares chargeList.size()
     * to it, so with 6 normal and 3 big products a size of 9 means the big items are already in.
     */
    private int chargeListSize;
    /**
     * Set from the "isFromH5" intent extra; when true, leaving the screen posts a
     * WebViewRefreshEvent.
     */
    private boolean fromH5 = false;
    // 修改支付密码的跳转码
    private final int modifyPwdRequestCode = 200;
    /**
     * Holds only the union-pay polling subscription; disposeQuery clears rather than disposes it,
     * so a later poll can still be added.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * 关闭页面，从H5进入时通知网页刷新
     */
    private void exitPage() {
        finish();
        if (!fromH5) {
            return;
        }
        EventBus.getDefault().post(new WebViewRefreshEvent());
    }

    /**
     * 隐藏“更多”入口，显示第二种支付方式。
     */
    private void showSecondPayType() {
        moreLayout.setVisibility(View.GONE);
        secondTypeLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The two loads run at once and may finish in either order; the list stays right both ways,
     * since loadChargeList appends the big items itself if "alipay_v2" is already chosen and
     * updatePayType leaves the list alone until bigList has arrived.
     */
    private void initRecyclerView() {
        fromH5 = getIntent().getBooleanExtra("isFromH5", false);
        recyclerView = findViewById(com.xuanyi.accompany.R.id.recyclerView);
        recyclerView.setNestedScrollingEnabled(false);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        chargeAdapter = new ChargeAdapter();
        recyclerView.setAdapter(chargeAdapter);
        chargeAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        loadChargeList();
        loadWalletInfo();
    }

    private void onBackClick(View view) {
        exitPage();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectCharge(position);
    }

    /**
     * Runs when the poll completes, which happens only if no 200 or 30014 reply came within five
     * seconds, because onQueryResult clears the subscription on the first such reply.
     */
    private void onPaymentDelayed() throws Exception {
        getDialogManager().dismissDialog();
        toast(R.string.toast_payment_result_delayed);
    }

    private void onQueryResult(ServiceResult result) throws Exception {
        getDialogManager().dismissDialog();
        // This clears the finished poll from the CompositeDisposable, which stays usable for a
        // later union-pay query on this screen.
        disposeQuery();

        if (result == null) {
            return;
        }

        // Both accepted codes show the server message, but only 200 resets the first-charge flag
        // and reloads the products.
        toast(result.getMessage());
        if (result.getCode() == 200) {
            PayModel.get().setFirstChargeSuccess(false);
            loadChargeList();
        }
    }

    /**
     * An error ends the poll, so neither further replies nor the delay toast follow.
     */
    private void onQueryError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        getDialogManager().dismissDialog();
        toast(throwable.getMessage());
    }

    private void onAlipayClick(int defaultPay, View v) {
        updatePayType("alipay_v2", defaultPay);
    }

    private void onWechatClick(int defaultPay, View v) {
        updatePayType("wx", defaultPay);
    }

    private void onMoreClick(View v) {
        showSecondPayType();
    }

    private void onChargeClick(View v) {
        if (selectedCharge == null) {
            return;
        }

        // The progress dialog stays up until onActivityResult, which closes it for every returned
        // result, including a cancelled one.
        getDialogManager().showProgressDialog(this, false);
        PaymentActivity.startCharge(this, payType, String.valueOf(selectedCharge.chargeProdId));
    }

    private void onAgreementClick(View v) {
        CommonWebViewActivity.start(this, UriProvider.getRechargeAgreementUrl());
    }

    /**
     * Bound to the first row by showWechatFirst, it sets "wx" just like onWechatClick;
     * onAlipaySecondClick likewise matches onAlipayClick for the second row.
     */
    private void onWechatSecondClick(int defaultPay, View v) {
        updatePayType("wx", defaultPay);
    }

    private void onAlipaySecondClick(int defaultPay, View v) {
        updatePayType("alipay_v2", defaultPay);
    }

    /**
     * Stores the chosen card in UnionPayModel before asking for the password; the password then
     * arrives as a PasswordEvent in onGetPassword, which pays with it.
     */
    private void onBankCardSelected(BankCardBean cardBean) {
        UnionPayModel.getInstance().setSelectedBankInfo(cardBean);
        PassWordFragment.newInstance()
                .show(getSupportFragmentManager());
    }

    /**
     * Polls the order status up to five times, one request per second starting at once, with
     * concatMap running the requests one after another; only 200 or 30014 replies pass the filter,
     * and the stream is cut off after five seconds. If the third reply, at about two seconds, is
     * 200, onQueryResult handles it and stops the poll; if none matches, completion leads to
     * onPaymentDelayed.
     */
    private void queryUnionPayResult() {
        UnionPayOrder order = UnionPayModel.getInstance().getUnionPayOrder();
        // Without a stored order there is nothing to poll, so only the dialog opened by
        // onChargeClick is closed.
        if (order == null) {
            getDialogManager().dismissDialog();
            return;
        }

        getDialogManager().showProgressDialog(this, getString(R.string.tips_querying_payment_result), false);
        Observable<ServiceResult<Object>> timer = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(5)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .concatMap(ignored -> {
                    UnionPayModel instance = UnionPayModel.getInstance();
                    return instance.unionPayResult(order.getOrderNo()).toObservable();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .filter(result -> {
                    // 返回码为 200 或 30014 时视为有结果
                    return result.getCode() == 200 || result.getCode() == 30014;
                })
                .take(5, TimeUnit.SECONDS);

        disposables.add(timer.subscribe(
                result -> onQueryResult(result),
                throwable -> onQueryError(throwable),
                () -> onPaymentDelayed()
        ));
    }

    /**
     * 第一项显示支付宝内容，第二项显示微信
     *
     * @param defaultPay 默认支付方式
     */
    private void showAliPayFirst(int defaultPay) {
        firstTypeIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_ali_charge));
        secondTypeIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_wechat_charge));
        firstTypeText.setText("支付宝");
        secondTypeText.setText("微信");
        firstTypeLayout.setOnClickListener(view -> onAlipayClick(defaultPay, view));
        secondTypeLayout.setOnClickListener(view -> onWechatClick(defaultPay, view));

        // This runs after updateWallet has set the row visibility, so it overrides it: with
        // CheckUtils.isCheckUser() true only the "alipay_v2" row shows, as in showWechatFirst, and
        // updateWallet then forces that type.
        if (CheckUtils.isCheckUser()) {
            firstTypeLayout.setVisibility(View.VISIBLE);
            secondTypeLayout.setVisibility(View.GONE);
            moreLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Taps on an empty list or on an item with no product name are ignored; those are the items
     * ChargeAdapter hides.
     */
    private void selectCharge(int position) {
        List<ChargeBean> data = chargeAdapter.getData();

        if (CollectionUtils.isEmpty(data)) return;

        ChargeBean bean = data.get(position);
        if (TextUtils.isEmpty(bean.getProdName())) {
            return;
        }

        selectedCharge = data.get(position);
        // Clears every other flag so that exactly one item is marked.
        for (int i = 0, size = data.size(); i < size; i++) {
            data.get(i).isSelected = position == i;
        }

        chargeAdapter.notifyDataSetChanged();
    }

    /**
     * Called for the first wallet load and for both wallet events; each call resets payType from
     * defaultPay, replacing a type the user picked by tapping a row.
     */
    private void updateWallet(WalletInfo info) {
        if (info == null) {
            return;
        }
        goldText.setText(getString(R.string.charge_gold, info.getDiamondNum()));

        int defaultPay = info.getDefaultPay();
        // defaultPay 1 and 3 put "alipay_v2" first, 2 and 4 put "wx" first; 1 and 2 hide the
        // second row behind the more entry, 3 and 4 show both rows, and any other value acts like
        // 4. For example, 2 gives payType "wx", the more entry visible and the first row marked.
        switch (defaultPay) {
            case 1:
                payType = "alipay_v2";
                showMorePayTypes();
                showAliPayFirst(defaultPay);
                break;
            case 2:
                payType = "wx";
                showMorePayTypes();
                showWechatFirst(defaultPay);
                break;
            case 3:
                payType = "alipay_v2";
                showSecondPayType();
                showAliPayFirst(defaultPay);
                break;
            case 4:
                payType = "wx";
                showSecondPayType();
                showWechatFirst(defaultPay);
                break;
            default:
                showDefaultPay(defaultPay);
                break;
        }
        // updatePayType then brings the big-amount items and the row check marks in line with the
        // chosen type.
        if (CheckUtils.isCheckUser()) {
            updatePayType("alipay_v2", defaultPay);
        } else {
            updatePayType(payType, defaultPay);
        }
    }

    /**
     * 第一项显示微信内容，第二项显示支付宝
     *
     * @param defaultPay 默认支付方式
     */
    private void showWechatFirst(int defaultPay) {
        firstTypeIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_wechat_charge));
        secondTypeIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_ali_charge));
        firstTypeText.setText("微信");
        secondTypeText.setText("支付宝");
        firstTypeLayout.setOnClickListener(view -> onWechatSecondClick(defaultPay, view));
        secondTypeLayout.setOnClickListener(view -> onAlipaySecondClick(defaultPay, view));

        if (CheckUtils.isCheckUser()) {
            firstTypeLayout.setVisibility(View.GONE);
            secondTypeLayout.setVisibility(View.VISIBLE);
            moreLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 显示“更多”入口，隐藏第二种支付方式。
     */
    private void showMorePayTypes() {
        moreLayout.setVisibility(View.VISIBLE);
        secondTypeLayout.setVisibility(View.GONE);
    }

    /**
     * 显示确认支付弹窗，选择银行卡后输入支付密码
     */
    private void showConfirmPayment() {
        // Reached for payment result -100; the dialog shows the selected product's amount and
        // hands the chosen card to onBankCardSelected.
        if (selectedCharge == null) {
            return;
        }

        ConfirmPaymentDialog.newInstance(selectedCharge.getMoney(), this::onBankCardSelected)
                .show(getSupportFragmentManager(), ConfirmPaymentDialog.class.getName());
    }

    /**
     * Does nothing when context is null or there is no cached logged-in user; startFromH5 makes
     * the same check and also passes the H5 flag.
     */
    public static void start(Context context) {
        UserInfo info = UserModel.get().getCacheLoginUserInfo();
        if (context != null && info != null) {
            Intent intent = new Intent(context, ChargeActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * @param isFromH5 是否是H5跳进来的充值
     */
    public static void startFromH5(Context context, boolean isFromH5) {
        UserInfo info = UserModel.get().getCacheLoginUserInfo();
        if (context != null && info != null) {
            Intent intent = new Intent(context, ChargeActivity.class);
            intent.putExtra("isFromH5", isFromH5);
            context.startActivity(intent);
        }
    }

    /**
     * The two payment rows get their listeners later, in showAliPayFirst or showWechatFirst,
     * because their order depends on the wallet info.
     */
    private void setListener() {
        moreLayout.setOnClickListener(view -> onMoreClick(view));
        chargeButton.setOnClickListener(view -> onChargeClick(view));
        agreementText.setOnClickListener(view -> onAgreementClick(view));
    }

    private void initViews() {
        goldText = (TextView) findViewById(R.id.tv_gold);
        firstTypeLayout = (LinearLayout) findViewById(R.id.ll_type_first);
        firstSelectIcon = (ImageView) findViewById(R.id.iv_sel_first);
        firstTypeIcon = (ImageView) findViewById(R.id.iv_type_first);
        secondTypeLayout = (LinearLayout) findViewById(R.id.ll_type_second);
        moreLayout = (LinearLayout) findViewById(R.id.ll_more);
        secondSelectIcon = (ImageView) findViewById(R.id.iv_sel_second);
        chargeButton = (TextView) findViewById(R.id.tv_charge);
        agreementText = (TextView) findViewById(R.id.tv_agreement);
        secondTypeIcon = (ImageView) findViewById(R.id.iv_type_second);
        firstTypeText = (TextView) findViewById(R.id.tv_type_first);
        secondTypeText = (TextView) findViewById(R.id.tv_type_second);
    }

    /**
     * 其他默认支付方式时，使用微信。
     */
    private void showDefaultPay(int defaultPay) {
        payType = "wx";
        showSecondPayType();
        showWechatFirst(defaultPay);
    }

    /**
     * 设置两项支付方式的选择状态
     */
    private void setSelectedState(boolean isFirstSelected, boolean isSecondSelected) {
        firstSelectIcon.setSelected(isFirstSelected);
        secondSelectIcon.setSelected(isSecondSelected);
    }

    /**
     * Used both after a poll result and in onDestroy; clear cancels the running poll while keeping
     * the container open for new ones.
     */
    private void disposeQuery() {
        if (disposables == null || disposables.isDisposed()) {
            return;
        }

        disposables.clear();
    }


    public void setChargeList(List<ChargeBean> info) {
        // A null or empty reply is ignored, and the adapter keeps its old items.
        if (info == null || info.size() <= 0) {
            return;
        }

        boolean specialAmount = false;
        for (int i = 0; i < info.size(); i++) {
            if (info.get(i).getMoney() == 1) {
                specialAmount = true;
                break;
            }
        }

        // 有1元档时默认选中1元，否则默认6元
        int defaultInputAmount = specialAmount ? 1 : 6;
        // Every product at the default price is marked, and selectedCharge ends on the last one:
        // prices 1, 6, 30 pick 1, and 6, 30, 98 pick 6; if neither 1 nor 6 is offered, nothing is
        // marked and selectedCharge keeps its earlier value, which is null on the first load.
        for (int i = 0; i < info.size(); i++) {
            ChargeBean bean = info.get(i);

            bean.isSelected = (bean.getMoney() == defaultInputAmount);
            if (defaultInputAmount == bean.getMoney()) {
                selectedCharge = bean;
            }
        }


        chargeAdapter.setNewData(info);
    }

    public void onChargeListError(String error) {
        toast(error);
    }

    /**
     * Skipped when there is no cached logged-in user; the subscription goes into the base class's
     * mCompositeDisposable, not into disposables, so disposeQuery leaves it alone.
     */
    public void loadWalletInfo() {
        UserInfo userInfo = UserModel.get().getCacheLoginUserInfo();
        if (userInfo != null) {
            PayModel.get().getWalletInfo(userInfo.getUid()).subscribe(new SingleObserver<WalletInfo>() {
                @Override
                public void onSubscribe(Disposable d) {
                    mCompositeDisposable.add(d);
                }

                @Override
                public void onSuccess(WalletInfo value) {
                    updateWallet(value);
                }

                @Override
                public void onError(Throwable e) {
                    toast(e.getMessage());
                }
            });
        }

    }

    /**
     * Also rerun after a union-pay reply of 200 and in onResume when the first-charge flag is set;
     * each reply replaces bigList, chargeList and chargeListSize.
     */
    public void loadChargeList() {
        PayModel.get().getChargeList(1, AuthModel.get().getCurrentUid())
                .subscribe(new BeanObserver<ChargeListResult>() {
                    @Override
                    public void onSuccess(ChargeListResult data) {
                        if (data == null)
                            return;
                        bigList = data.getBigList();
                        chargeList = data.getList();
                        // The normal size must be taken before the big items are added, or
                        // updatePayType would see the list as not yet extended and add them twice.
                        chargeListSize = data.getList().size();
                        if (Objects.equals(payType, "alipay_v2") && !CollectionUtils.isEmpty(bigList)) {
                            chargeList.addAll(bigList);
                        }
                        setChargeList(data.getList());
                    }

                    @Override
                    public void onErrorMsg(String errorMsg) {
                        onChargeListError(errorMsg);
                    }
                });
    }

    @Override
    public void initTitleBar(String s) {
        // The back arrow goes through exitPage so an H5 entry still posts its refresh event, and
        // the right-side text action opens the income web page.
        TitleBar titleBar = findViewById(R.id.title_bar);
        if (null != titleBar) {
            titleBar.setTitle(s);
            titleBar.setImmersive(false);
            titleBar.setTitleColor(getResources().getColor(R.color.white));
            titleBar.setLeftImageResource(R.drawable.arrow_left_white);
            titleBar.setBackgroundColor(getResources().getColor(R.color.transparent));
            titleBar.setLeftClickListener(view -> onBackClick(view));
            titleBar.addAction(new TitleBar.TextAction("我的收益", getResources().getColor(R.color.white)) {
                @Override
                public void performAction(View view) {
                    CommonWebViewActivity.start(ChargeActivity.this, UriProvider.getMyIncomeUrl());
                }
            });
        }
    }

    /**
     * With 6 normal and 3 big products, choosing "alipay_v2" at size 6 adds the big ones to reach
     * 9, and choosing it again at 9 adds nothing; choosing "wx" at 9 first selects item 0, so no
     * removed item stays selected, then removes the big ones to get back to 6.
     */
    public void updatePayType(String payType, int defaultPay) {
        this.payType = payType;
        boolean isWXPay = Objects.equals(this.payType, "wx");
        boolean isAliPay = Objects.equals(this.payType, "alipay_v2");
        // 选中支付宝时加入大额列表，否则移除
        if (!CollectionUtils.isEmpty(bigList)) {
            if (isAliPay) {
                //判断是否已经添加过大额列表
                if (chargeList.size() == chargeListSize) {
                    for (int i = 0; i < bigList.size(); i++) {
                        chargeList.add(bigList.get(i));
                    }
                    chargeAdapter.setNewData(chargeList);
                    chargeAdapter.notifyDataSetChanged();
                }
            } else {
                //已添加过大额列表时先选中第一项
                if (chargeList.size() > chargeListSize) {
                    selectCharge(0);
                }
                for (int i = 0; i < bigList.size(); i++) {
                    chargeList.remove(bigList.get(i));
                }
                chargeAdapter.setNewData(chargeList);
                chargeAdapter.notifyDataSetChanged();
            }
        }
        // Cases 1 and 3 show "alipay_v2" in the first row, while 2, 4 and the rest show "wx"
        // there, so each case marks the first icon for the type in that row.
        switch (defaultPay) {
            case 1:
                firstSelectIcon.setSelected(isAliPay);
                secondSelectIcon.setSelected(isWXPay);
                break;
            case 2:
                firstSelectIcon.setSelected(isWXPay);
                secondSelectIcon.setSelected(isAliPay);
                break;
            case 3:
                firstSelectIcon.setSelected(isAliPay);
                secondSelectIcon.setSelected(isWXPay);
                break;
            case 4:
                firstSelectIcon.setSelected(isWXPay);
                secondSelectIcon.setSelected(isAliPay);
                break;
            default:
                setSelectedState(isWXPay, isAliPay);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closed before the RESULT_OK check, so a cancelled payment also clears the dialog from
        // onChargeClick or onGetPassword.
        getDialogManager().dismissDialog();

        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == 1000 && data != null && data.getExtras() != null) {
            PaymentResult result = (PaymentResult) data.getParcelableExtra("key_pay_result");
            if (result != null) {
                // -100 starts the bank-card flow of confirm dialog, card choice and password
                // entry, ending in a password payment whose result returns here; -101 polls the
                // union-pay result; any other code shows its message and refreshes the wallet.
                switch (AccountUtils.toInt(result.getCode())) {
                    case 10108:
                        getDialogManager().showOkCancelDialog(getString(R.string.tips_need_to_certification),
                                getString(R.string.go_to_certification),
                                new ConfirmDialog.ConfirmListener() {
                                    @Override
                                    public void onOk() {
                                        CommonWebViewActivity.start(ChargeActivity.this,
                                                UriProvider.getTutuRealNamePage());
                                    }
                                });
                        break;
                    case 30006:
                        getDialogManager().showOkCancelDialog(getString(R.string.tips_need_bind_bank_card_first),
                                new ConfirmDialog.OkListener() {
                                    @Override
                                    public void onOk() {
                                        AddBankCardAgreementActivity.start(ChargeActivity.this);
                                    }
                                });
                        break;
                    case -100:
                        showConfirmPayment();
                        break;
                    case 25006:
                        getDialogManager().showOkDialog(result.getMsg(), "我知道了",
                                true, null);
                        break;
                    case -101:
                        queryUnionPayResult();
                        break;
                    default:
                        toast(result.getMsg());
                        PayModel.get().getWalletInfo(AuthModel.get().getCurrentUid()).subscribe();
                        break;
                }
            }
        }

        // 跳转修改支付密码
        if (requestCode == modifyPwdRequestCode) {
            // Only reached with RESULT_OK, since other results return earlier.
            ModifyPwdActivity.start(ChargeActivity.this, 3);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // exitPage runs after the default back handling so that an H5 entry still posts the
        // refresh event.
        exitPage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge);
        initTitleBar(getString(R.string.label_charge_gold));
        // initViews must come before setListener, and initRecyclerView comes last because it
        // starts the loads whose callbacks use those views and the adapter.
        initViews();
        setListener();
        initRecyclerView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running union-pay poll so that its callbacks no longer run after the screen is
        // destroyed.
        disposeQuery();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPassword(PasswordEvent event) {
        // The password comes from the PassWordFragment shown in onBankCardSelected; the progress
        // dialog is closed again in onActivityResult.
        getDialogManager().showProgressDialog(this);
        PaymentActivity.startPasswordPayment(this, KEY_PAYMENT, event.getPassword());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetWalletInfo(GetWalletInfoEvent event) {
        // Both wallet events reread the wallet cached in PayModel rather than reading the event.
        WalletInfo info = PayModel.get().getCurrentWalletInfo();
        if (info != null) {
            updateWallet(info);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistered while paused, so events posted during that time are not handled by this
        // screen.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);

        // The flag is cleared before reloading, so each time it is set the list is reloaded only
        // once.
        if (PayModel.get().isFirstChargeSuccess()) {
            PayModel.get().setFirstChargeSuccess(false);
            loadChargeList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWalletInfoUpdate(UpdateWalletInfoEvent event) {
        WalletInfo info = PayModel.get().getCurrentWalletInfo();
        if (info != null) {
            updateWallet(info);
        }
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
    }

    @Override
    protected boolean needSteepStateBar() {
        return true;
    }
}
