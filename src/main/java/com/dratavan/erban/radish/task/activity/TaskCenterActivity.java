/*
 * Shows a titled screen whose pager holds one page per tab of TaskTabAdapter, kept in step with a
 * magic indicator. The tab adapter's count sizes the pager, and a tab click moves the pager.
 * ViewPagerHelper moves the indicator as the pager scrolls. The activity attaches itself to its
 * presenter before it builds the views.
 */
package com.dratavan.erban.radish.task.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;

import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseMvpActivity;
import com.dratavan.erban.databinding.ActivityTaskCenterBinding;
import com.dratavan.erban.databinding.FragmentTaskCenterBinding;
import com.dratavan.erban.radish.navigator.TaskTabAdapter;
import com.dratavan.erban.radish.task.presenter.TaskCenterPresenter;
import com.dratavan.erban.radish.task.view.RadishTaskView;
import com.dratavan.erban.ui.widget.magicindicator.ViewPagerHelper;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.dratavan.xchat_android_core.radish.task.bean.TaskInfo;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;

/**
 * The task center: the daily tasks and the achievement tasks, one tab each. from names the place
 * it was opened from.
 */
@BindPresenter(TaskCenterPresenter.class)
public class TaskCenterActivity extends BaseMvpActivity<RadishTaskView, TaskCenterPresenter> implements RadishTaskView {
    /**
     * Key of the string extra that start puts in the launch intent.
     */
    public static final String EXTRA_FROM = "from";

    private ActivityTaskCenterBinding binding;

    public static void start(Context context, String from) {
        Intent intent = new Intent(context, TaskCenterActivity.class);
        intent.putExtra(EXTRA_FROM, from);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTaskCenterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Attaches this activity as the view of the presenter named in @BindPresenter.
        getMvpPresenter().attachMvpView(this);
        initTitleBar("任务中心");

        TaskTabAdapter tabAdapter = new TaskTabAdapter();
        // The pager's page count comes from the same tab adapter the indicator uses, so tabs and
        // pages always match in number.
        binding.viewPager.setAdapter(new TaskPagerAdapter(tabAdapter.getCount()));
        CommonNavigator navigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs across the indicator's width instead of letting them
        // scroll.
        navigator.setAdjustMode(true);
        tabAdapter.setOnTabClickListener(index -> binding.viewPager.setCurrentItem(index));
        navigator.setAdapter(tabAdapter);
        binding.magicIndicator.setNavigator(navigator);
        // Tab taps reach the pager through the click listener above. Pager scrolls reach the
        // indicator through this binding, so swipes move the indicator too.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }

    @Override
    public void showTaskInfo(TaskInfo taskInfo) {
    }

    /**
     * One task list page a tab.
     */
    private static class TaskPagerAdapter extends PagerAdapter {
        private final int count;

        /**
         * count is fixed when the adapter is made, so the pager never gains or loses pages later.
         */
        TaskPagerAdapter(int count) {
            this.count = count;
        }

        @Override
        public int getCount() {
            return count;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each call inflates a fresh page and nothing is kept, so a page the pager destroys is
            // rebuilt from scratch when it comes back.
            FragmentTaskCenterBinding page = FragmentTaskCenterBinding.inflate(
                    android.view.LayoutInflater.from(container.getContext()), container, false);
            page.recyclerView.setLayoutManager(new LinearLayoutManager(container.getContext()));
            // Turns the spinner off as soon as a pull starts it.
            page.swipeRefresh.setOnRefreshListener(() -> page.swipeRefresh.setRefreshing(false));
            container.addView(page.getRoot());
            // The page's root view is both what is added and the key returned, and
            // isViewFromObject compares it by identity.
            return page.getRoot();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
