/*
 * Builds a home screen from several independent requests. The presenter delivers home tags, which
 * become the titles and child fragments of a tabbed pager, and banners, which feed a rotating
 * banner view. The model's tab-home, play and single-anchor requests fill avatar rows, a
 * horizontal anchor list and a recommend pager. Loading starts in initiate when a user id is set,
 * and again when a login-user-info event arrives, which also starts a 15-second refresh timer. The
 * loaded flag, the titles and fragments lists and the two timers are shared across these paths,
 * and every path reads views through the binding that onFindViews sets.
 */
package com.dratavan.erban.home.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.dratavan.erban.MainActivity;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.avroom.adapter.RoomContributeListAdapter;
import com.dratavan.erban.base.BaseFragment;
import com.dratavan.erban.base.BaseMvpFragment;
import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.databinding.FragmentGameHomeBinding;
import com.dratavan.erban.event.PagerEvent;
import com.dratavan.erban.event.PagerSelectTabEvent;
import com.dratavan.erban.event.SearchTextEvent;
import com.dratavan.erban.home.activity.HomeMoreRoomActivity;
import com.dratavan.erban.home.activity.MoreMakFriendListActivity;
import com.dratavan.erban.home.activity.MorePlayListActivity;
import com.dratavan.erban.home.adapter.BannerAdapter;
import com.dratavan.erban.home.adapter.HomeSingleAnchorAdapter;
import com.dratavan.erban.home.adapter.ViewBindingSampleAdapter;
import com.dratavan.erban.home.adapter.WrapIndicatorAdapter;
import com.dratavan.erban.home.view.HomeView;
import com.dratavan.erban.home.presenter.MainFragmentPresenter;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.erban.ui.webview.CommonWebViewActivity;
import com.dratavan.erban.ui.widget.magicindicator.ViewPagerHelper;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.dratavan.erban.ui.widget.magicindicator.util.MagicIndicatorUtils;
import com.dratavan.erban.ui.widget.recyclerview.decoration.SpacingDecoration;
import com.dratavan.erban.ui.widget.magicindicator.util.DensityUtil;
import com.dratavan.erban.ui.widget.rollviewpager.hintview.ColorPointHintView;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.certification.CertificationModel;
import com.dratavan.xchat_android_core.home.bean.BannerInfo;
import com.dratavan.xchat_android_core.home.bean.HomePlayInfo;
import com.dratavan.xchat_android_core.home.bean.HomeTabMapInfo;
import com.dratavan.xchat_android_core.home.bean.HomeTagInfo;
import com.dratavan.xchat_android_core.home.bean.TagListInfo;
import com.dratavan.xchat_android_core.home.event.RefreshHomeDataEvent;
import com.dratavan.xchat_android_core.home.model.GameHomeModel;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.user.event.LoadLoginUserInfoEvent;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;
import com.dratavan.xchat_android_library.utils.CollectionUtils;
import com.zhpan.bannerview.BannerViewPager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindPresenter(MainFragmentPresenter.class)
public class GameHomeFragment extends BaseMvpFragment<HomeView, MainFragmentPresenter>
        implements HomeView, View.OnClickListener, WrapIndicatorAdapter.OnItemClickListener {

    /**
     * Set in onFindViews from the inflated view; every section method reads its views through it,
     * so none of them may run before that.
     */
    private FragmentGameHomeBinding binding;

    /**
     * Kept index-aligned with titles: showHomeTags adds one fragment per title in the same loop,
     * and onItemClick uses the indicator position to index it.
     */
    @NonNull
    private final List<Fragment> fragments = new ArrayList<>();
    @NonNull
    private final List<CharSequence> titles = new ArrayList<>();
    private HomeSingleAnchorAdapter singleAnchorAdapter;
    private BannerAdapter bannerAdapter;
    /**
     * Looked up by id rather than through the binding. It is configured once in initiate and
     * refilled by showTabRoomRolling, and onRoomItemClick reads the clicked item back from its
     * data.
     */
    private BannerViewPager<HomeTabMapInfo> recommendPager;

    /**
     * Periodic home refresh started on each login-user-info event; the previous one is disposed
     * first so only one runs, and onDestroy disposes the last one.
     */
    private Disposable loginRefreshTimer;
    /**
     * Posts a random room title every 5 seconds; replaced on each successful non-empty tab-room
     * load and disposed in onDestroy.
     */
    private Disposable rollTimer;
    /**
     * Set by the first loadHomeData call so that later non-refresh calls do nothing; refresh calls
     * ignore it.
     */
    private boolean loaded;

    /**
     * Filter for the refresh timer: ticks that arrive while the fragment is paused or hidden are
     * dropped rather than queued, so no burst of catch-up refreshes happens on return.
     */
    private boolean canRefreshLoginData(Long second) throws Exception {
        return isResumed() && isVisible();
    }

    private void onRefreshTick(Long second) throws Exception {
        // Passes true, so loadHomeData reloads even after the first load, and RefreshHomeDataEvent
        // subscribers reload too.
        refreshHomeData(true);
    }

    /**
     * Same visibility gate as canRefreshLoginData, applied to the rolling-title timer.
     */
    private boolean canRollAnchors(Long second) throws Exception {
        return isResumed() && isVisible();
    }

    /**
     * The list is the one captured when the timer started, not the pager's current data.
     */
    private void onRollTick(List<HomeTabMapInfo> anchors, Long second) throws Exception {
        postRandomTabEvent(anchors);
    }

    /**
     * Fills the recommend pager (at most 20 rooms) and starts posting a random room title every 5 seconds.
     */
    private void showTabRoomRolling(List<HomeTabMapInfo> result, Throwable throwable) throws Exception {
        // The result arrives as a pair: a null throwable means result is the outcome, otherwise
        // the section is hidden. groupMaking is also toggled by showTopThreeAvatars for another
        // request, so whichever callback runs last decides its visibility.
        if (throwable == null) {
            if (CollectionUtils.isEmpty(result)) {
                binding.groupMaking.setVisibility(View.GONE);
                return;
            }
            binding.groupMaking.setVisibility(View.VISIBLE);
            // Example: 35 rooms become the first 20; subList is a view backed by the original
            // list, not a copy.
            if (result.size() > 20) {
                result = result.subList(0, 20);
            }
            recommendPager.refreshData(result);

            // Disposing before resubscribing keeps a single rolling timer; without it each reload
            // would add another 5-second stream.
            if (rollTimer != null) {
                rollTimer.dispose();
            }
            // Effectively final copy so the lambda can capture the possibly trimmed list.
            List<HomeTabMapInfo> snapshot = result;
            // First tick after 5 seconds, then every 5; observeOn moves ticks to the main thread
            // before the filter reads fragment state.
            rollTimer = Observable
                    .interval(5, 5, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter((Long second) -> canRollAnchors(second))
                    .subscribe((Long second) -> onRollTick(snapshot, second));
        } else {
            binding.groupMaking.setVisibility(View.GONE);
        }
    }

    @SuppressLint("CheckResult")
    private void loadTabHome(int tabId) {
        // The subscription is tied to DESTROY_VIEW, so the callback does not run against the
        // binding after the view is gone.
        GameHomeModel.get().getHomeTabHome(String.valueOf(tabId))
                .compose(RxHelper.handleSchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe((list, throwable) -> {
                    showTopThreeAvatars(list, throwable);
                });
    }

    @SuppressLint("CheckResult")
    private void loadHomePlay() {
        // Errors reach both doOnError, which hides the play section, and the empty error consumer,
        // which keeps RxJava from raising an unhandled-error exception.
        GameHomeModel.get().getHomePlay()
                .doOnError(throwable -> {
                    hidePlaySection(throwable);
                })
                .subscribe(list -> {
                    showPlaySection(list);
                }, throwable -> {
                });
    }


    @SuppressLint("CheckResult")
    private void loadSingleAnchors() {
        // The adapter, horizontal layout and 4dp spacing are set up once; the null check keeps
        // repeat loads from stacking another item decoration.
        if (singleAnchorAdapter == null) {
            singleAnchorAdapter = new HomeSingleAnchorAdapter();
            binding.rvSingleAnchor.setAdapter(singleAnchorAdapter);
            LinearLayoutManager layout = new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false);
            binding.rvSingleAnchor.setLayoutManager(layout);
            SpacingDecoration spacingDecoration = new SpacingDecoration(MagicIndicatorUtils.dp2px(requireContext(), 4.0), 0, false);
            binding.rvSingleAnchor.addItemDecoration(spacingDecoration);
        }
        // Same error handling as loadHomePlay: doOnError hides both the header and the list.
        GameHomeModel.get().getSingleAnchorList()
                .doOnError(throwable -> {
                    hideSingleAnchors(throwable);
                })
                .subscribe(list -> {
                    showSingleAnchors(list);
                }, throwable -> {
                });
    }

    @SuppressLint("CheckResult")
    private void loadTabRooms(int tabId) {
        // Same tab-home request as loadTabHome but for tab 12, feeding the recommend pager instead
        // of the avatar row.
        GameHomeModel.get().getHomeTabHome(String.valueOf(tabId))
                .compose(RxHelper.handleSchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe((list, throwable) -> {
                    showTabRoomRolling(list, throwable);
                });
    }

    private void requestTagsWithDialog() {
        // The progress dialog is shown before the presenter is asked to create or enter a room;
        // onEvent2 dismisses it when the presenter reports back.
        getBaseActivity().getDialogManager().showProgressDialog(getActivity(), getBaseActivity().getString(R.string.waiting_text));
        getMvpPresenter().createOrEnterRoom();
    }

    private void checkCertificationThenOpen() {
        UserInfo userInfo = UserModel.get().getCacheLoginUserInfo();
        // A null cached user skips the check and goes straight to requestTagsWithDialog.
        if (userInfo != null && !userInfo.isCertified()) {
            // Only reached for a cached, uncertified user; the certification type chooses between
            // a blocking dialog, an optional one, or going straight on.
            int certificationType = CertificationModel.get().getCertificationType();
            switch (certificationType) {
                // Forced type: the only button opens the real-name page, so no room is opened from
                // this path.
                case CertificationModel.CER_TYPE_FORCE:
                    getDialogManager().showOkDialog(buildCertificationTip(), getString(R.string.go_to_certification), new ConfirmDialog.OkListener() {
                        @Override
                        public void onOk() {
                            CommonWebViewActivity.start(getContext(), UriProvider.getTutuRealNamePage());
                        }
                    });
                    break;
                // Guided type: cancelling still goes on to the room, while OK opens the real-name
                // page instead.
                case CertificationModel.CER_TYPE_GUIDE:
                    getDialogManager().showOkCancelDialog(buildCertificationTip(), getString(R.string.go_to_certification), new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onCancel() {
                            requestTagsWithDialog();
                        }

                        @Override
                        public void onOk() {
                            CommonWebViewActivity.start(getContext(), UriProvider.getTutuRealNamePage());
                        }
                    });
                    break;
                // Any other type goes on without a dialog.
                default:
                    requestTagsWithDialog();
                    break;
            }
        } else {
            requestTagsWithDialog();
        }

    }

    /**
     * Reloads this fragment's own sections and broadcasts RefreshHomeDataEvent, which
     * HomeDynamicFragment subscribes to.
     */
    private void refreshHomeData(boolean isRefresh) {
        loadHomeData(isRefresh);
        EventBus.getDefault().post(new RefreshHomeDataEvent());
    }

    /**
     * Posts the title of a randomly picked room as search text.
     */
    private void postRandomTabEvent(List<HomeTabMapInfo> anchors) {
        // A fresh Random picks a uniform index in 0 to size minus 1; anchors is never empty here,
        // because showTabRoomRolling returns before starting the timer on an empty list.
        int index = new Random().nextInt(anchors.size());
        HomeTabMapInfo roomInfo = anchors.get(index);
        String searchKey = roomInfo.getTitle();
        EventBus.getDefault().post(new SearchTextEvent(searchKey));
    }

    /**
     * An empty result hides the banner view. The first non-empty result builds the hint view and
     * adapter, and later results only swap the data.
     */
    private void renderBanners(List<BannerInfo> results) {
        if (CollectionUtils.isEmpty(results)) {
            binding.rollView.setVisibility(View.GONE);
            return;
        }

        if (bannerAdapter == null) {
            // The hint view draws the current page as a white 9x4dp rounded bar and the other
            // pages as 4x4dp dots in the translucent colour.
            binding.rollView.setHintView(new ColorPointHintView(mContext, Color.WHITE,
                    mContext.getResources().getColor(R.color.color_66FFFFFF)) {
                @Override
                public Drawable makeFocusDrawable() {
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setColor(Color.WHITE);
                    drawable.setCornerRadius(DensityUtil.dp2px(getContext(), 2));
                    drawable.setSize(DensityUtil.dp2px(getContext(), 9), DensityUtil.dp2px(getContext(), 4));
                    return drawable;
                }

                @Override
                public Drawable makeNormalDrawable() {
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setColor(GameHomeFragment.this.mContext.getResources().getColor(R.color.color_66FFFFFF));
                    drawable.setCornerRadius(DensityUtil.dp2px(getContext(), 2));
                    drawable.setSize(DensityUtil.dp2px(getContext(), 4), DensityUtil.dp2px(getContext(), 4));
                    return drawable;
                }
            });
            bannerAdapter = new BannerAdapter(results, mContext);
            bannerAdapter.setCornerRadius(ScreenUtil.dip2px(12));
            bannerAdapter.setStatisticEnabled(true);
            binding.rollView.setAdapter(bannerAdapter);
            // Auto-plays every 3000 ms with a 500 ms page transition.
            binding.rollView.setPlayDelay(3000);
            binding.rollView.setAnimationDurtion(500);
        }
        binding.rollView.setVisibility(View.VISIBLE);
        // Runs on every call, including the one that just built the adapter from the same list.
        bannerAdapter.refreshBanners(results);
        bannerAdapter.notifyDataSetChanged();
    }

    /**
     * With isRefresh false, only the first call loads. For example, initiate followed by a login
     * event loads once, while pull-to-refresh and the timer pass true and reload each time.
     * loadHomePlay is not part of this set and is called separately.
     */
    private void loadHomeData(boolean isRefresh) {
        if (!loaded || isRefresh) {
            loaded = true;
            requestHomeTags();
            requestBanners();
            loadSingleAnchors();
        }
    }

    @NonNull
    private SpannableStringBuilder buildCertificationTip() {
        String certificationTip = getString(R.string.tips_need_to_certification);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(certificationTip);
        // Colours the last four characters of the tip; the string must be at least four characters
        // long, or the span start is negative.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.appColor)),
                certificationTip.length() - 4, certificationTip.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    private void requestBanners() {
        getMvpPresenter().loadBanners("1");
    }


    private void initRefreshLayout() {
        binding.refreshLayout.setOnRefreshListener((refreshLayout) -> {
            onRefreshLayout(refreshLayout);
        });
    }

    private void requestHomeTags() {
        getMvpPresenter().loadHomeTags();
    }

    /**
     * The refresh indicator is closed before any of the reloads report back.
     */
    private void onRefreshLayout(RefreshLayout refreshLayout) {
        binding.refreshLayout.finishRefresh();
        refreshHomeData(true);
        loadHomePlay();
    }


    private void onRoomItemClick(View view, int position) {
        // Position indexes the pager's current data, which is the list showTabRoomRolling last
        // gave it.
        HomeTabMapInfo info = recommendPager.getData().get(position);
        if (info != null) {
            AVRoomActivity.startRoomFromType(mContext, info.getRoomUid(), 1);
        }


    }

    /**
     * Shows the avatars of the first three rooms.
     */
    private void showTopThreeAvatars(List<HomeTabMapInfo> result, Throwable throwable) throws Exception {
        // Fewer than three rooms leave the remaining avatar views untouched. For example, two
        // rooms fill slots 1 and 2, and slot 3 keeps what it showed before.
        if (throwable == null) {
            if (CollectionUtils.isEmpty(result)) {
                binding.groupMaking.setVisibility(View.GONE);
                return;
            }
            binding.groupMaking.setVisibility(View.VISIBLE);
            if (result.size() > 3) {
                result = result.subList(0, 3);
            }
            for (int i = 0; i < result.size(); i++) {
                if (i == 0) {
                    ImageLoader2.loadUserHead(mContext, result.get(i).getAvatar(), binding.ivMakingAvatar1);
                } else if (i == 1) {
                    ImageLoader2.loadUserHead(mContext, result.get(i).getAvatar(), binding.ivMakingAvatar2);
                } else if (i == 2) {
                    ImageLoader2.loadUserHead(mContext, result.get(i).getAvatar(), binding.ivMakingAvatar3);
                }
            }
        } else {
            binding.groupMaking.setVisibility(View.GONE);
        }
    }

    private void hidePlaySection(Throwable throwable) throws Exception {
        binding.groupGangUp.setVisibility(View.GONE);
    }

    /**
     * Same three-slot pattern as showTopThreeAvatars, applied to the play section's group and
     * avatar views.
     */
    private void showPlaySection(List<HomePlayInfo> list) throws Exception {
        if (CollectionUtils.isEmpty(list)) {
            binding.groupGangUp.setVisibility(View.GONE);
        } else {
            binding.groupGangUp.setVisibility(View.VISIBLE);

            if (list.size() > 3) {
                list = list.subList(0, 3);
            }
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    ImageLoader2.loadUserHead(mContext, list.get(i).getAvatar(), binding.ivGangAvatar1);
                } else if (i == 1) {
                    ImageLoader2.loadUserHead(mContext, list.get(i).getAvatar(), binding.ivGangAvatar2);
                } else if (i == 2) {
                    ImageLoader2.loadUserHead(mContext, list.get(i).getAvatar(), binding.ivGangAvatar3);
                }
            }
        }
    }

    private void hideSingleAnchors(Throwable throwable) throws Exception {
        binding.clAction.setVisibility(View.GONE);
        binding.rvSingleAnchor.setVisibility(View.GONE);
    }

    private void showSingleAnchors(List list) throws Exception {
        // An empty list clears the adapter as well as hiding the header and the list, so old
        // anchors are not shown when the section reappears.
        if (CollectionUtils.isEmpty(list)) {
            binding.clAction.setVisibility(View.GONE);
            binding.rvSingleAnchor.setVisibility(View.GONE);
            singleAnchorAdapter.setNewData(null);
        } else {
            binding.clAction.setVisibility(View.VISIBLE);
            binding.rvSingleAnchor.setVisibility(View.VISIBLE);
            singleAnchorAdapter.setNewData(list);
        }
    }


    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_game_home;
    }

    @Override
    public void onFindViews() {
        // Binds the already inflated mView.
        binding = DataBindingUtil.bind(mView);
        recommendPager = mView.findViewById(R.id.rv_party_recommend);
    }

    @Override
    public void onSetListener() {
        // One listener serves the layout's clickable views; onClick dispatches on the view id.
        binding.setClickListener(this);
    }

    @Override
    public void initiate() {
        binding.rollView.setVisibility(View.GONE);
        initRefreshLayout();
        // Without a logged-in uid nothing loads here; the login-user-info handler starts loading
        // later.
        if (AuthModel.get().getCurrentUid() != 0) {
            loadHomeData(false);
            loadHomePlay();
        }
        // The recommend pager turns every 5000 ms, follows this fragment's lifecycle and sends
        // clicks to onRoomItemClick; create() is called after every setting.
        recommendPager.setPageMargin(8)
                .setLifecycleRegistry(getLifecycle())
                .setIndicatorMargin(getResources().getDimensionPixelOffset(R.dimen.dp_18)
                        , getResources().getDimensionPixelOffset(R.dimen.dp_32)
                        , getResources().getDimensionPixelOffset(R.dimen.dp_18)
                        , getResources().getDimensionPixelOffset(R.dimen.dp_18))
                .setInterval(5000)
                .setOnPageClickListener((view, position) -> onRoomItemClick(view, position))
                .setAdapter(new ViewBindingSampleAdapter())
                .create();
    }

    /**
     * Each delivery also reloads both tab-room sections. The tab pager is rebuilt only when some
     * tag, other than the excluded one, has a name not already in titles. A tag set that only
     * drops or reorders names keeps the current pages and asks the LazyLoadFragment pages to load.
     */
    @Override
    public void showHomeTags(List<HomeTagInfo> result) {
        // The local copy shadows the field; the check below reads the copy, while the rebuild
        // writes the field.
        List<CharSequence> titles = new ArrayList<>(this.titles);
        loadTabRooms(12);
        loadTabHome(31);
        boolean refreshUI = false;
        for (HomeTagInfo info : result) {
            // The escaped constant names a tag that never gets a page; it is skipped here and in
            // the rebuild loop.
            if (!info.getName().equals("\u4ea4\u53cb") && !titles.contains(info.getName())) {
                refreshUI = true;
                break;
            }
        }

        if (refreshUI) {
            com.coorchice.library.utils.LogUtils.e("true:oldTabInfoList");
            this.titles.clear();
            fragments.clear();
            for (int i = 0; i < result.size(); i++) {
                if (result.get(i).getName().equals("\u4ea4\u53cb")) {
                    continue;
                }
                // A null name becomes an empty title; other names are trimmed before being stored.
                String title = result.get(i).getName() != null ? result.get(i).getName().trim() : "";
                this.titles.add(title);
                int tagId = result.get(i).getId();
                BaseFragment fragment;
                // A tag whose trimmed name equals the second escaped constant gets a
                // HomePlayFragment; every other tag gets a HomeTabHomeFragment for its id.
                if (title.equals("\u63a8\u8350")) {
                    fragment = HomePlayFragment.newInstance();
                } else {
                    fragment = HomeTabHomeFragment.newInstance(tagId);
                }

                fragments.add(fragment);
            }
            CommonNavigator commonNavigator = new CommonNavigator(getContext());
            commonNavigator.setTitleWrapContent(false);
            commonNavigator.setTitleMargin(ScreenUtil.dip2px(2));
            commonNavigator.setTitleGravity(Gravity.CENTER_VERTICAL);
            // Indicator labels come from the same titles list that the fragments were built
            // alongside, so tab i shows fragment i.
            WrapIndicatorAdapter adapter = new WrapIndicatorAdapter(getContext(), this.titles, true);
            adapter.setOnItemClickListener(this);
            adapter.setNormalColor(R.color.main_color_9C9BB0);
            adapter.setSelectedColor(R.color.main_color_1C1442);
            adapter.setTextSize(18);
            adapter.setMinScale(0.818f);
            commonNavigator.setAdapter(adapter);
            binding.magicIndicator.setNavigator(commonNavigator);
            LinearLayout titleContainer = commonNavigator.getTitleContainer();
            titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

            // ViewPager keeps up to five pages on each side of the current one alive instead of
            // recreating them.
            binding.viewPager.setOffscreenPageLimit(5);
            RoomContributeListAdapter pagerAdapter = new RoomContributeListAdapter(getChildFragmentManager(), fragments);
            binding.viewPager.setAdapter(pagerAdapter);

            // Links the indicator to the pager so swipes move the indicator; taps on the indicator
            // go through onItemClick.
            ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
        } else {
            for (Fragment fragment : fragments) {
                if (fragment instanceof LazyLoadFragment) {
                    ((LazyLoadFragment) fragment).tryLazyLoad();
                }
            }
        }
    }

    @Override
    public void showTagList(List<TagListInfo> tagList) {

    }

    @Override
    public void onEvent2(int reason, Object... args) {
        getBaseActivity().getDialogManager().dismissDialog();
        if (reason == 1) {
            RoomInfo info = (RoomInfo) args[0];
            AVRoomActivity.startRoom(getActivity(), info.getUid());
        } else if (reason == 2) {
            RoomInfo info = (RoomInfo) args[0];
            getBaseActivity().getDialogManager().showProgressDialog(getActivity(), "\u8bf7\u7a0d\u540e...");
            getMvpPresenter().exitRoomThenOpen(info.getType());
        } else if (reason == 3) {
            String err = (String) args[0];
            getBaseActivity().toast(err);
        } else if (reason == 4) {
            RoomInfo info = (RoomInfo) args[0];
            AVRoomActivity.startRoom(getActivity(), info.getUid());
        } else if (reason == 5) {
            if (getActivity() != null && getActivity() instanceof MainActivity && args != null) {
                if (args.length > 0) {
                    if (args[0] instanceof String) {
                        ((MainActivity) getActivity()).joinPmRoom((String) args[0]);
                    }
                }
            }

        }
    }

    @Override
    public void onItemClick(int pos, TextView v) {
        // The position comes from the indicator, which was built from the same titles list as
        // fragments.
        if (fragments == null || fragments.isEmpty()) {
            return;
        }
        Fragment fragment = fragments.get(pos);
        if (fragment == null) {
            return;
        }
        binding.viewPager.setCurrentItem(pos);
    }


    @Override
    public void onClick(View v) {
        // Each id maps to one action; the single-anchor header posts a tab-select event with index
        // 1 instead of opening an activity.
        switch (v.getId()) {
            case R.id.ll_single_anchor:
                EventBus.getDefault().post(new PagerSelectTabEvent(1));
                break;
            case R.id.tv_room_more:
                HomeMoreRoomActivity.start(mContext);
                break;
            case R.id.iv_party_gang_up:
                MorePlayListActivity.start(mContext);
                break;
            case R.id.iv_party_making_friend:
                MoreMakFriendListActivity.start(mContext);

                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so the subscriptions span the
        // fragment's lifetime rather than its view's.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both timers are disposed here, at fragment destruction.
        if (loginRefreshTimer != null) {
            loginRefreshTimer.dispose();
        }
        if (rollTimer != null) {
            rollTimer.dispose();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showBanners(List<BannerInfo> results) {
        renderBanners(results);
    }

    /**
     * Any PagerEvent starts the certification check that leads to opening a room.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openWonRoomEvent(PagerEvent event) {
        checkCertificationThenOpen();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadLoginUserInfoEvent(LoadLoginUserInfoEvent event) {
        // loadHomePlay runs on every event. refreshHomeData(false) loads the other sections only
        // if initiate did not, but still broadcasts the refresh event.
        loadHomePlay();
        refreshHomeData(false);
        if (loginRefreshTimer != null) {
            loginRefreshTimer.dispose();
        }
        // First tick after 15 seconds; each tick that passes the filter calls
        // refreshHomeData(true).
        loginRefreshTimer = Observable
                .interval(15, 15, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .filter((Long second) -> canRefreshLoginData(second))
                .subscribe((Long second) -> onRefreshTick(second));
    }

}
