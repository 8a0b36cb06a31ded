/*
 * Shows one member's gift income for a time range. start() logs a click statistic and packs the
 * member's IncomeInfo plus start and end time strings into the Intent, and onCreate reads them
 * back under the same keys. With a member present, the screen shows the avatar and nickname and
 * asks IncomeDetailPresenter for the gift list; without one, the activity closes at once. The
 * presenter answers through showIncomeGifts or onLoadFailed, which either fill a three-column grid
 * or switch to the empty state.
 */
package com.dratavan.erban.module_hall.income;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseMvpActivity;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.erban.module_hall.income.adapter.IncomeDetailAdapter;
import com.dratavan.erban.module_hall.income.presenter.IncomeDetailPresenter;
import com.dratavan.erban.module_hall.income.view.IncomeDetailView;
import com.dratavan.erban.ui.widget.magicindicator.util.DensityUtil;
import com.dratavan.erban.ui.widget.recyclerview.decoration.SpacingDecoration;
import com.dratavan.xchat_android_core.module_hall.income.bean.IncomeGiftInfo;
import com.dratavan.xchat_android_core.module_hall.income.bean.IncomeInfo;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;

import java.util.List;

/**
 * @Description: 成员收入详情
 */
@BindPresenter(IncomeDetailPresenter.class)
public class IncomeDetailActivity extends BaseMvpActivity<IncomeDetailView, IncomeDetailPresenter> implements IncomeDetailView {

    @BindView(R.id.iv_avatar)
    ImageView mAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private IncomeDetailAdapter adapter;
    
    private IncomeInfo incomeInfo;
    private String startTime, endTime;
    /**
     * Set at the first onResume that has a member, so later resumes after leaving and returning do
     * not request the list again.
     */
    private boolean loaded = false;

    public static void start(Context context, IncomeInfo incomeInfo, String startTime, String endTime) {
        StatisticManager.Instance().onEvent(BasicConfig.INSTANCE.getAppContext(), StatisticsProtocol.Event.HALL_INCOME_DETAIL_CLICK, "点击查看成员收入详情", null);
        Intent intent = new Intent(context, IncomeDetailActivity.class);
        // IncomeInfo goes in as a Serializable extra; these three key strings must match the ones
        // read back in onCreate.
        intent.putExtra("incomeInfo", incomeInfo);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_detail);
        ButterKnife.bind(this);
        initTitleBar("收入明细");

        // Starts with no data; the grid stays empty until showIncomeGifts supplies a list.
        adapter = new IncomeDetailAdapter(null);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        int spacing = DensityUtil.dpToPx(this, 10f);
        // The spacing is 10dp between cells in both directions, converted to pixels for this
        // screen's density.
        recyclerView.addItemDecoration(new SpacingDecoration(spacing, spacing, true));

        incomeInfo = (IncomeInfo) getIntent().getSerializableExtra("incomeInfo");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        if (incomeInfo != null) {
            ImageLoader2.loadAvatarWithMode(this, incomeInfo.getAvatar(), mAvatar, true);
            tvName.setText(incomeInfo.getNick());
            getMvpPresenter().loadIncomeDetail(incomeInfo.getReciveUid(), startTime, endTime);
        } else {
            // Without a member there is no uid to query, so the screen closes instead of showing
            // blank fields.
            finish();
        }
    }

    @Override
    public void showIncomeGifts(List<IncomeGiftInfo> data) {
        hideStatus();
        // A null or empty list, such as for a member who received no gifts in the range, shows the
        // empty state and leaves the adapter untouched.
        if (data != null && data.size() > 0) {
            adapter.setNewData(data);
        } else {
            showNoData();
        }
    }

    @Override
    public void onLoadFailed(String msg) {
        // The message is not shown, so a failure looks the same as an empty result.
        hideStatus();
        showNoData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!loaded && incomeInfo != null) {
            loaded = true;
            getMvpPresenter().loadIncomeDetail(incomeInfo.getReciveUid(), startTime, endTime);
        }
    }

}
