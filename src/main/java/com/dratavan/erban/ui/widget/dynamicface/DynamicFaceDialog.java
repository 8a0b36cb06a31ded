/*
 * Shows a bottom-sheet panel of dynamic faces split into a noble tab and a normal tab, both drawn
 * from DynamicFaceModel's face list and optionally narrowed by a FaceFilter. onCreate builds the
 * views through initViews, which picks the tab and hands its faces to showFaces. showFaces splits
 * the faces into pages of 15, builds one GridView per page with FaceGridAdapter and adds a dot
 * indicator. A tapped face comes back through onFaceClick, which sends the face or opens
 * OpenNobleDialog and then dismisses the panel. The dialog listens on EventBus from onCreate until
 * it is detached, and rebuilds its views whenever a FaceIsReadyEvent arrives.
 */
package com.dratavan.erban.ui.widget.dynamicface;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.dialog.OpenNobleDialog;
import com.dratavan.erban.ui.widget.marqueeview.MarqueeViewUtils;
import com.dratavan.xchat_android_core.market_verify.MarketVerifyModel;
import com.dratavan.xchat_android_core.room.event.FaceIsReadyEvent;
import com.dratavan.xchat_android_core.room.face.DynamicFaceModel;
import com.dratavan.xchat_android_core.room.face.FaceInfo;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_library.utils.CollectionUtils;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 动态表情面板
 */
public class DynamicFaceDialog extends BottomSheetDialog implements FaceGridAdapter.OnFaceClickListener, View.OnClickListener {
    private Context context;
    private ViewPager viewPager;
    private LinearLayout indicatorLayout;
    /**
     * Static, so it is shared by every instance and keeps the last viewed page after the dialog
     * closes. -1 means no page has been chosen yet. The page listener in showFaces writes it.
     */
    private static int selectedPageIndex = -1;
    /**
     * Optional. When null, both tab lists are shown unfiltered. The first build runs in onCreate,
     * so a filter set after show only affects later rebuilds.
     */
    private FaceFilter faceFilter;

    private TextView nobleFaceTab;
    private TextView normalFaceTab;

    private static int TAB_NORMAL = 0;
    private static int TAB_NOBLE = 1;
    /**
     * Static, so a dialog opened later starts on whichever tab was last active.
     */
    private static int currentTab = TAB_NORMAL;

    public DynamicFaceDialog(Context context) {
        super(context, R.style.ErbanBottomSheetDialog);
        this.context = context;
    }

    /**
     * 贵族专属表情
     */
    private List<FaceInfo> getNobleFaceList() {
        // Builds a fresh list on each call. If the model has no faces, an empty list comes back
        // without the filter being run. A face is noble if it is flagged as noble or has a noble
        // id above 0, so a face with nobleId 3 lands here even without the flag.
        List<FaceInfo> nobleFaceList = new ArrayList<>();
        List<FaceInfo> allFaceList = DynamicFaceModel.get().getFaceInfos();
        if (CollectionUtils.isEmpty(allFaceList)) {
            return nobleFaceList;
        }

        for (int i = 0; i < allFaceList.size(); i++) {
            //贵族表情和关联贵族
            if (allFaceList.get(i).isNobleFace() || allFaceList.get(i).getNobleId() > 0) {
                nobleFaceList.add(allFaceList.get(i));
            }
        }
        // The filter runs after the split, so it only ever sees one tab's faces.
        if (faceFilter != null) {
            nobleFaceList = faceFilter.filter(nobleFaceList);
        }

        return nobleFaceList;
    }

    /**
     * 普通表情
     */
    private List<FaceInfo> getNormalFaceList() {
        List<FaceInfo> normalFaceList = new ArrayList<>();
        List<FaceInfo> allFaceList = DynamicFaceModel.get().getFaceInfos();
        if (CollectionUtils.isEmpty(allFaceList)) {
            return normalFaceList;
        }

        Log.d("getNormalFaceList", allFaceList.size() + "--------");
        // This skip test is the exact complement of the noble test, so before filtering each face
        // appears in exactly one of the two tabs.
        for (int i = 0; i < allFaceList.size(); i++) {
            //非贵族表情
            if (allFaceList.get(i).isNobleFace() || allFaceList.get(i).getNobleId() > 0) {
                continue;
            }

            normalFaceList.add(allFaceList.get(i));
        }
        if (faceFilter != null) {
            normalFaceList = faceFilter.filter(normalFaceList);
        }

        return normalFaceList;
    }

    /**
     * Called from onCreate and again on each FaceIsReadyEvent. Each call looks up the views again,
     * re-attaches the tab listeners and rebuilds the pages.
     */
    private void initViews(View rootView) {
        nobleFaceTab = rootView.findViewById(R.id.tv_noble_face_tab);
        normalFaceTab = rootView.findViewById(R.id.tv_normal_face_tab);
        viewPager = rootView.findViewById(R.id.viewpager);
        indicatorLayout = (LinearLayout) rootView.findViewById(R.id.ll_dynamic_face_dialog_indicator);
        nobleFaceTab.setOnClickListener(this);
        normalFaceTab.setOnClickListener(this);

        List<FaceInfo> faceInfos = null;
        if (currentTab == TAB_NOBLE) {
            faceInfos = getNobleFaceList();
            nobleFaceTab.setSelected(true);
            normalFaceTab.setSelected(false);
        }
        // If the noble tab is remembered but has no faces, the panel falls back to the normal tab.
        // currentTab is reset as well, so the next dialog also opens on the normal tab.
        if (CollectionUtils.isEmpty(faceInfos) || currentTab == TAB_NORMAL) {
            currentTab = TAB_NORMAL;
            faceInfos = getNormalFaceList();
            nobleFaceTab.setSelected(false);
            normalFaceTab.setSelected(true);
        }
        // When neither tab has faces, only a toast is shown and no pager is built. A later
        // FaceIsReadyEvent runs this method again.
        if (faceInfos == null || faceInfos.size() == 0) {
            ToastUtils.show("表情准备中...");
            return;
        }
        showFaces(faceInfos);
    }

    /**
     * Keeps only faces whose type equals 1, and drops lucky faces while a market check is active.
     * Faces without a result count go before those with one, and the result is cut into pages of
     * 15. For example, 20 faces without a result and 12 with one give page 1 with 15 without, page
     * 2 with the other 5 without plus 10 with, and page 3 with the last 2.
     */
    private List<List<FaceInfo>> paginate(List<FaceInfo> faceInfos) {
        int count = faceInfos.size();
        List<List<FaceInfo>> dataList = new ArrayList<>();
        List<FaceInfo> faceInfoList = new ArrayList<>();

        List<FaceInfo> dynamicWithoutResult = new ArrayList<>();
        List<FaceInfo> dynamicWithResult = new ArrayList<>();
        boolean isMarketChecking = MarketVerifyModel.get().isMarketChecking();
        for (FaceInfo faceInfo : faceInfos) {
            if (faceInfo.getFaceType() != 1) {
                continue;
            }

            if (faceInfo.isLuckFace()) {
                if (isMarketChecking) {
                    continue;
                } else {
                    if (faceInfo.getResultCount() > 0) dynamicWithResult.add(faceInfo);
                    else dynamicWithoutResult.add(faceInfo);
                }
            } else {
                if (faceInfo.getResultCount() > 0) dynamicWithResult.add(faceInfo);
                else dynamicWithoutResult.add(faceInfo);
            }
        }
        // faceInfoList carries over from this loop into the next one, so a single page can mix the
        // two groups.
        for (FaceInfo dynamicFaceInfo : dynamicWithoutResult) {
            faceInfoList.add(dynamicFaceInfo);
            if (faceInfoList.size() == 15) {
                dataList.add(faceInfoList);
                faceInfoList = new ArrayList<>();
            }
        }

        for (FaceInfo dynamicFaceInfo : dynamicWithResult) {
            faceInfoList.add(dynamicFaceInfo);
            if (faceInfoList.size() == 15) {
                dataList.add(faceInfoList);
                faceInfoList = new ArrayList<>();
            }
        }

        // The leftover page is added when it holds any faces. With no matching faces
        // this gives one empty page, so the pager and indicator still get a single page.
        if (!faceInfoList.isEmpty() || dataList.isEmpty()) {
            dataList.add(faceInfoList);
        }

        return dataList;
    }

    /**
     * Selects only the dot whose index equals position. A position beyond the number of dots
     * leaves every dot unselected.
     */
    private void updateIndicator(ViewGroup viewGroup, int position) {
        int len = viewGroup.getChildCount();
        for (int i = 0; i < len; i++) {
            viewGroup.getChildAt(i).setSelected(i == position);
        }
    }

    /**
     * Rebuilds the whole pager and indicator on each call. It is called from initViews and from
     * the tab clicks.
     */
    private void showFaces(List<FaceInfo> faceInfos) {
        //每一页对应的界面
        List<View> pageViews = new ArrayList<>();
        //对表情进行分页并创建每一页表情界面
        List<List<FaceInfo>> dataList = paginate(faceInfos);
        int itemSize = dataList.size();
        for (int i = 0; i < itemSize; i++) {
            //每一页表情引用一各表情GridView
            View appPage = LayoutInflater.from(context).inflate(R.layout.layout_face_grid_view, viewPager, false);
            GridView gridView = appPage.findViewById(R.id.gridView);
            final FaceGridAdapter gridAdapter = new FaceGridAdapter(context, dataList.get(i));
            //实现表情事件接口
            gridAdapter.setListener(this);
            //为GridView填充数据
            gridView.setAdapter(gridAdapter);
            gridAdapter.notifyDataSetChanged();
            //加入表情集合
            pageViews.add(appPage);
        }
        //设置ViewPager适配器
        final MyViewPagerAdapter viewPagerAdapter = new MyViewPagerAdapter(pageViews);
        // A new adapter replaces the one from the previous tab or rebuild.
        viewPager.setAdapter(viewPagerAdapter);
        viewPagerAdapter.notifyDataSetChanged();

        int indicatorSize = MarqueeViewUtils.dip2px(context, 6.0F);
        int marginRight = MarqueeViewUtils.dip2px(context, 5.0F);
        // Clears the old dots so a tab switch doesn't keep adding to the indicator.
        indicatorLayout.removeAllViews();
        for (int i = 0; i < itemSize; i++) {
            View indicatorView = new View(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(indicatorSize, indicatorSize);
            // Only dots after the first get a left margin, so the spacing sits between dots.
            if (i != 0) {
                params.leftMargin = marginRight;
            }
            indicatorView.setLayoutParams(params);
            indicatorView.setBackgroundResource(R.drawable.bg_dynamic_face_dialog_selector);
            indicatorLayout.addView(indicatorView);
        }

        // The saved page is kept only if it still exists. -1 becomes 0. With 2 pages, a saved
        // index of 1 gives 2, which is not above 2, so page 1 stays; a saved index of 3 gives 4,
        // which is above 2, so it resets to 0.
        int pageIndex = selectedPageIndex;
        if (pageIndex == -1) {
            selectedPageIndex = 0;
        } else if ((++pageIndex) > itemSize) {
            selectedPageIndex = 0;
        }

        updateIndicator(indicatorLayout, selectedPageIndex);
        viewPager.setCurrentItem(selectedPageIndex);
        // Keeps the dots and the static saved page in step with swipes.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(indicatorLayout, position);
                selectedPageIndex = position;
            }
        });
    }

    @Override
    public void onFaceClick(FaceInfo faceInfo) {
        // Clicks are ignored while the model reports that a face is already showing, and the panel
        // then stays open.
        if (faceInfo != null && !DynamicFaceModel.get().isShowingFace()) {
            //有贵族权限
            if (DynamicFaceModel.get().canUseNobleFaceOrNot(faceInfo)) {
                DynamicFaceModel.get().sendFace(faceInfo);
            } else {
                // Stays 0 when there is no cached user or the user has no noble info, and is
                // passed with the face's noble id to the upgrade dialog.
                int userNobleLevel = 0;
                UserInfo userInfo = UserModel.get().getCacheLoginUserInfo();
                if (userInfo != null && userInfo.getNobleInfo() != null) {
                    userNobleLevel = userInfo.getNobleInfo().getLevel();
                }
                OpenNobleDialog openNobleDialog = new OpenNobleDialog(context, userNobleLevel, faceInfo.getNobleId(), "\u53d1\u9001\u8be5\u8868\u60c5");
                openNobleDialog.show();
            }
            // The panel closes on both paths, whether the face was sent or the upgrade dialog was
            // opened.
            dismiss();
        }
    }

    /**
     * Replaces any earlier filter; passing null turns filtering off.
     */
    public void setFaceFilter(FaceFilter filter) {
        faceFilter = filter;
    }

    @Override
    public void onClick(View v) {
        // Acts only when switching tabs, so tapping the active tab does nothing. Unlike initViews
        // there is no fallback here, so an empty noble list goes to showFaces and paginate gives
        // it one empty page.
        if (v.getId() == R.id.tv_noble_face_tab) {
            if (currentTab == TAB_NORMAL) {
                currentTab = TAB_NOBLE;
                List<FaceInfo> faceInfos = getNobleFaceList();
                showFaces(faceInfos);
                nobleFaceTab.setSelected(true);
                normalFaceTab.setSelected(false);
            }

        } else if (v.getId() == R.id.tv_normal_face_tab) {
            if (currentTab == TAB_NOBLE) {
                currentTab = TAB_NORMAL;
                List<FaceInfo> faceInfos = getNormalFaceList();
                showFaces(faceInfos);
                nobleFaceTab.setSelected(false);
                normalFaceTab.setSelected(true);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(R.layout.dialog_bottom_face);
        EventBus.getDefault().register(this);

        View rootView = findViewById(R.id.rl_dynamic_face_dialog_root);
        initViews(rootView);

        // design_bottom_sheet is the Material library's sheet container. Making it non-hideable
        // stops a drag from hiding the sheet, and the peek height comes from the
        // dialog_face_height dimension.
        FrameLayout bottomSheet = findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).setHideable(false);
            BottomSheetBehavior.from(bottomSheet).setPeekHeight((int) context.getResources().getDimension(R.dimen.dialog_face_height));
        }

        // The window fills the screen width, and its height is the screen height minus the
        // navigation bar when that bar is shown.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        int softBarHeight = 0;
        if (MarqueeViewUtils.isNavigationBarShown(context)) {
            softBarHeight = MarqueeViewUtils.getNavigationBarHeight(context);
        }
        params.height = screenHeight - softBarHeight;
        getWindow().setAttributes(params);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFeceIsReady(FaceIsReadyEvent event) {
        View rootView = findViewById(R.id.rl_dynamic_face_dialog_root);
        initViews(rootView);
    }


    /**
     * Lets a caller narrow each tab's list; the returned list replaces the input.
     */
    public interface FaceFilter {
        List<FaceInfo> filter(List<FaceInfo> faceInfoList);
    }

    /**
     * ViewPager适配器
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        /**
         * Holds pages built ahead of time in showFaces. The adapter only adds and removes these
         * same views and never inflates anything itself.
         */
        private List<View> views;

        MyViewPagerAdapter(List<View> views) {
            super();
            this.views = views;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(View source, Object object) {
            // Compared by identity, because instantiateItem returns the page view itself as its
            // key.
            return source == object;
        }
    }

}
