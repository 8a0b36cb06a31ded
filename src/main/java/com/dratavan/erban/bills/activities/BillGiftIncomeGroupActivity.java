/*
 * Hosts two bill tabs in a ViewPager and chooses the fragments from the byte passed to start. Type
 * 1 shows gift income plus a gift list created with 2; any other value shows gift output plus a
 * gift list created with 1. A MagicIndicator with a CommonNavigator is bound to the pager: tab
 * clicks move the pager, and the navigator's selection shows the charge action only on the first
 * tab. The go-to-top button forwards to whichever fragment is current.
 */
package com.dratavan.erban.bills.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.adapter.RoomContributeListAdapter;
import com.dratavan.erban.base.BaseMvpActivity;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.bills.fragmemt.GiftIncomeFragment;
import com.dratavan.erban.bills.fragmemt.GiftOutputFragment;
import com.dratavan.erban.bills.fragmemt.RadishGiftFragment;
import com.dratavan.erban.bills.presenter.BillGiftIncomeGroupPresenter;
import com.dratavan.erban.bills.widget.BillTabAdapter;
import com.dratavan.erban.bills.view.BillsBaseView;
import com.dratavan.erban.ui.pay.ChargeActivity;
import com.dratavan.erban.ui.widget.magicindicator.MagicIndicator;
import com.dratavan.erban.ui.widget.magicindicator.ViewPagerHelper;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;
import com.dratavan.xchat_android_library.base.Presenter;

import java.util.ArrayList;

@BindPresenter(BillGiftIncomeGroupPresenter.class)
public class BillGiftIncomeGroupActivity extends BaseMvpActivity implements Presenter, CommonNavigator.OnNavigatorSelectedListener {

    /**
     * 1 is the default when the intent has no extra; only 1 is treated specially, and every other
     * value selects the output fragments.
     */
    private byte billType = 1;
    private ImageView gotoTopView;

    private TextView goldNumText;
    private ViewPager viewPager;

    /**
     * Puts type under the same key that onCreate reads back.
     */
    public static void start(Context context, byte type) {
        Intent intent = new Intent(context, BillGiftIncomeGroupActivity.class);
        intent.putExtra("type_bill", type);
        context.startActivity(intent);
    }

    /**
     * Tab click target: moves the pager to the clicked tab.
     */
    private void selectPage(int position) {
        viewPager.setCurrentItem(position);
    }


    /**
     * Removes the first action when any exists, then adds the charge action back only when asked,
     * so switching tabs keeps at most one added charge action.
     */
    private void updateChargeAction(boolean isChargeShow) {
        if (mTitleBar.getActionCount() > 0) {
            mTitleBar.removeActionAt(0);
        }
        if (isChargeShow) {
            mTitleBar.addAction(new TitleBar.TextAction("充值") {
                @Override
                public void performAction(View view) {
                    startActivity(new Intent(BillGiftIncomeGroupActivity.this, ChargeActivity.class));
                }
            });
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The charge action is shown only on tab 0.
        updateChargeAction(position == 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_gift_income_group);
        // Read before the title and the fragments, both of which depend on it.
        billType = getIntent().getByteExtra("type_bill", (byte) 1);
        initTitleBar(billType == 1 ? "礼物收入" : "赠送记录");
        goldNumText = (TextView) findViewById(R.id.tv_gold_num);
        gotoTopView = (ImageView) findViewById(R.id.iv_goto_top);
        gotoTopView.setOnClickListener(this::onGotoTopClick);
        viewPager = (ViewPager) findViewById(R.id.vp_bill_gift_income_group);
        MagicIndicator magicIndicator = findViewById(R.id.mi_bill);

        // Tab 0 is the income or output list; tab 1 is the gift list built with the matching byte.
        ArrayList<Fragment> fragments = new ArrayList<>(2);
        if (billType == 1) {
            fragments.add(GiftIncomeFragment.newInstance());
            fragments.add(RadishGiftFragment.newInstance((byte) 2));
        } else {
            fragments.add(GiftOutputFragment.newInstance());
            fragments.add(RadishGiftFragment.newInstance((byte) 1));
        }

        // The order of the fragment list sets the page positions that onPageSelected and
        // scrollCurrentPageToTop depend on.
        RoomContributeListAdapter adapter = new RoomContributeListAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);

        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdjustMode(true);
        navigator.setmNavigatorSelectedListener(this);
        BillTabAdapter tabAdapter = new BillTabAdapter();
        // Tab clicks go to selectPage; ViewPagerHelper.bind below keeps the indicator in step with
        // swipes.
        tabAdapter.setOnTabClickListener(this::selectPage);

        navigator.setAdapter(tabAdapter);
        magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private void onGotoTopClick(View view) {
        scrollCurrentPageToTop();
    }

    // forwards the click to the fragment shown in the current page
    private void scrollCurrentPageToTop() {
        // The current fragment is cast to BillsBaseView; any failure, including a failed cast, is
        // only logged.
        try {
            if (viewPager != null) {
                int position = viewPager.getCurrentItem();
                RoomContributeListAdapter adapterPager = (RoomContributeListAdapter) viewPager.getAdapter();
                if (adapterPager != null) {
                    // The pager's current position picks the fragment whose list is scrolled.
                    BillsBaseView item = (BillsBaseView) adapterPager.getItem(position);
                    if (item != null) {
                        item.scrollToTop();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
