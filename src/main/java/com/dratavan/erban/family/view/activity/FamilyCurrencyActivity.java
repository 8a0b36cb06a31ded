/*
 * Shows a family currency account: a list header with balance, income and expenditure, followed by
 * a paged bill list that can be filtered by a picked year and month. The presenter feeds it
 * through two paths: loadMoneyInfo results go to bindMoneyInfo for the header, while refreshBill
 * and loadMoreBill results come back through onBillLoaded or showError. requestTime is the cursor
 * shared by all bill calls. onRefresh resets it to now, and onDateSet sets it to the picked time,
 * so load-more continues from whichever time was set last. onResume does the first load only while
 * the presenter has no money info, and onMoneyChanged reruns the full refresh.
 */
package com.dratavan.erban.family.view.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jay.widget.StickyHeadersLinearLayoutManager;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.jzxiang.pickerview.data.Type;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseMvpActivity;
import com.dratavan.erban.family.contract.FamilyBillView;
import com.dratavan.erban.family.dialog.ContributionDialog;
import com.dratavan.erban.family.presenter.FamilyCurrencyPresenter;
import com.dratavan.erban.family.view.adapter.FamilyCurrencyBillAdapter;
import com.dratavan.erban.ui.webview.CommonWebViewActivity;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.family.bean.VMBillItemInfo;
import com.dratavan.xchat_android_core.family.bean.response.moneyManagement.FamilyMoneyManagementInfo;
import com.dratavan.xchat_android_library.base.factory.CreatePresenter;
import com.dratavan.xchat_android_library.utils.CollectionUtils;
import com.dratavan.xchat_android_library.utils.NumberFormatUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * The activity is the presenter's view and also the listener for pull-to-refresh, adapter
 * load-more and the date picker, so all these callbacks reach this one instance and share its
 * fields.
 */
@CreatePresenter(FamilyCurrencyPresenter.class)
public class FamilyCurrencyActivity extends BaseMvpActivity<FamilyBillView, FamilyCurrencyPresenter> implements FamilyBillView
, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, OnDateSetListener{
    private TextView labelText;
    private TextView balanceText;
    private TextView actionText;
    private TextView incomeText;
    private TextView expenditureText;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private FamilyCurrencyBillAdapter billAdapter;
    /**
     * Epoch milliseconds as a string, sent with every bill request. It is set in onCreate,
     * onRefresh and onDateSet, and read by onResume and onLoadMoreRequested.
     */
    private String requestTime;

    /**
     * Configured once in onCreate. A fresh dialog is built from it on each date click, and it is
     * cleared in onDestroy.
     */
    protected TimePickerDialog.Builder datePickerBuilder;
    private LinearLayout searchLayout;
    private ImageView helpIcon;

    public static void start(Context context) {
        context.startActivity(new Intent(context, FamilyCurrencyActivity.class));
    }


    /**
     * Header values are formatted before use, and the bold span covers only the number part. For
     * example, if the formatted income is "120", the span runs from 0 to 3 and the currency name
     * after it stays plain.
     */
    private void bindMoneyInfo(FamilyMoneyManagementInfo moneyInfo) {

        String moneyName = moneyInfo.getMoneyName();
        String income = NumberFormatUtils.format(moneyInfo.getIncomeAndCost().getIncome());
        String cost = NumberFormatUtils.format(moneyInfo.getIncomeAndCost().getCost());

        StyleSpan span = new StyleSpan(Typeface.BOLD);

        labelText.setText(String.format(getString(R.string.family_currency_balance_label), moneyName));
        SpannableString incomeSpan = new SpannableString(income + moneyName);
        incomeSpan.setSpan(span, 0, income.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        incomeText.setText(incomeSpan);

        SpannableString costSpan = new SpannableString(cost + moneyName);
        costSpan.setSpan(span, 0, cost.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        expenditureText.setText(costSpan);

        balanceText.setText(NumberFormatUtils.format(moneyInfo.getTotalAmount()));

        // position 10 gets the management view: search, help and transfer
        if (moneyInfo.getPosition() == 10) {
            // Listeners are set again on every bind, and setOnClickListener replaces the old one,
            // so repeated refreshes never stack handlers.
            mTitleBar.setTitle(R.string.family_currency);
            searchLayout.setVisibility(View.VISIBLE);
            searchLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FamilyMemberSearchActivity.start(FamilyCurrencyActivity.this, 4);
                }
            });
            helpIcon.setVisibility(View.VISIBLE);
            helpIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonWebViewActivity.start(FamilyCurrencyActivity.this, UriProvider.getFamilyCurrencyHelpUrl());
                }
            });

            actionText.setText(String.format(getString(R.string.family_currency_transfer), moneyName));
            actionText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FamilyMemberListActivity.start(FamilyCurrencyActivity.this, 2);
                }
            });
        } else {
            // In the other mode the search row uses GONE so it takes no space, the help icon uses
            // INVISIBLE so it keeps its space, and the action becomes contribution.
            mTitleBar.setTitle(R.string.family_my_currency);
            searchLayout.setVisibility(View.GONE);
            helpIcon.setVisibility(View.INVISIBLE);

            actionText.setText(String.format(getString(R.string.family_currency_contribution), moneyName));
            actionText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showContributeDialog();
                }
            });
        }
    }

    /**
     * Hands the presenter's current money info to the dialog. On confirm, the dialog is dismissed
     * before the contribute request starts, and the outcome is shown only as a toast.
     */
    private void showContributeDialog() {
        ContributionDialog dialog = new ContributionDialog(this, getMvpPresenter().getMoneyInfo());
        dialog.setListener(new ContributionDialog.ContributionListener() {
            @Override
            public void onConfirm(DialogInterface dialog, double count) {
                dialog.dismiss();
                getMvpPresenter().contribute(count).subscribe(new SingleObserver<String>() {
                    @Override
                    public void onSuccess(String msg) {
                        toast("贡献成功");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        toast(throwable.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeps this subscription in mCompositeDisposable together with the
                        // activity's other requests.
                        mCompositeDisposable.add(d);

                    }
                });
            }

            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millSeconds) {
        requestTime = String.valueOf(millSeconds);
        getMvpPresenter().refreshBill(requestTime);

    }

    @Override
    public void showError(String msg) {
        refreshLayout.setRefreshing(false);
        toast(msg);
    }

    @Override
    public void onBillLoaded(List<VMBillItemInfo> data, int page, int count) {
        if (page == 1) {
            refreshLayout.setRefreshing(false);
            if (!CollectionUtils.isEmpty(data)) {
                billAdapter.setNewData(data);
            } else {
                billAdapter.setNewData(null);
            }
        } else {
            if (count > 0) {
                billAdapter.loadMoreComplete();
                billAdapter.notifyDataSetChanged();
            } else {
                billAdapter.loadMoreEnd(true);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_currency);
        initTitleBar("");

        // The header is inflated without a parent and given to the adapter, so it scrolls with the
        // bills. Its widget references are kept for bindMoneyInfo to fill later.
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_famiy_currency_bill, null, false);
        labelText = headerView.findViewById(R.id.tv_family_currency_label);
        balanceText = headerView.findViewById(R.id.tv_family_currency_balance);
        actionText = headerView.findViewById(R.id.tv_action);
        incomeText = headerView.findViewById(R.id.tv_family_currency_income);
        expenditureText = headerView.findViewById(R.id.tv_family_currency_expenditure);
        searchLayout = headerView.findViewById(R.id.ll_search);
        helpIcon = headerView.findViewById(R.id.iv_family_currency_help);

        refreshLayout = findViewById(R.id.swipe_refresh);
        refreshLayout.setOnRefreshListener(this);
        recyclerView = findViewById(R.id.rv_family_currency);
        // Turns off item animations, so swapping the data set is not animated.
        recyclerView.setItemAnimator(null);

        recyclerView.setLayoutManager(new StickyHeadersLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with no data. The header and the load-more binding are set up before
        // the adapter is attached to recyclerView.
        billAdapter = new FamilyCurrencyBillAdapter(this, null);
        billAdapter.addHeaderView(headerView);
        billAdapter.setEnableLoadMore(true);
        billAdapter.setOnLoadMoreListener(this, recyclerView);
        billAdapter.setOnDateClickListener(new FamilyCurrencyBillAdapter.OnDateClickListener() {
            @Override
            public void onDateClick() {
                // datePickerBuilder is assigned further down in this same onCreate, so it is
                // already set by the time any click can arrive.
                datePickerBuilder.build().show(getSupportFragmentManager(), "year_month");
            }
        });
        recyclerView.setAdapter(billAdapter);

        datePickerBuilder = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH)
                .setTitleStringId("日期选择")
                .setThemeColor(getResources().getColor(R.color.line_background))
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.black))
                .setCallBack(this);
        // The initial cursor is the creation time, and onResume's first bill load uses it.
        requestTime = String.valueOf(System.currentTimeMillis());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the builder's callback, so it no longer points at this activity once the activity
        // is destroyed.
        if (datePickerBuilder != null) {
            datePickerBuilder.setCallBack(null);
            datePickerBuilder = null;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        getMvpPresenter().loadMoreBill(requestTime);
    }

    @Override
    public void onRefresh() {
        requestTime = String.valueOf(System.currentTimeMillis());
        getMvpPresenter().loadMoneyInfo().subscribe(new SingleObserver<FamilyMoneyManagementInfo>() {
            @Override
            public void onSuccess(FamilyMoneyManagementInfo moneyInfo) {
                bindMoneyInfo(moneyInfo);
            }

            @Override
            public void onError(Throwable throwable) {
                toast(throwable.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }
        });
        getMvpPresenter().refreshBill(requestTime);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (getMvpPresenter().getMoneyInfo() == null) {
            refreshLayout.setRefreshing(true);
            getMvpPresenter().loadMoneyInfo().subscribe(new SingleObserver<FamilyMoneyManagementInfo>() {
                @Override
                public void onSuccess(FamilyMoneyManagementInfo moneyInfo) {
                    bindMoneyInfo(moneyInfo);
                }

                @Override
                public void onError(Throwable throwable) {
                    toast(throwable.getMessage());
                }

                @Override
                public void onSubscribe(Disposable d) {
                    mCompositeDisposable.add(d);
                }
            });
            getMvpPresenter().refreshBill(requestTime);
        }
    }

    @Override
    public void onMoneyChanged() {
        onRefresh();
    }
}
