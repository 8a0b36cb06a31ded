/*
 * Shows the music library as a tabbed pager holding one LocalMusicListFragment under one title.
 * The back icon finishes the screen, and the add icon opens AddLocalMusicListActivity from that
 * fragment. onCreate builds the pager, selects the page given by the "key_page" extra, logs a
 * statistics event and requests storage read permission, toasting when it is denied.
 * dispatchToLocalList and dispatchToShareList forward a track to the fragment at index 0 or 1, but
 * only when that slot exists and holds the expected fragment type.
 */
package com.dratavan.tutu.music.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.netease.nim.uikit.StatusBarUtil;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseMvpActivity;
import com.dratavan.erban.public_chat_hall.adapter.PagerDataAdapter;
import com.dratavan.tutu.music.fragment.LocalMusicListFragment;
import com.dratavan.tutu.music.fragment.ShareMusicListFragment;
import com.dratavan.tutu.music.presenter.MusicListPresenter;
import com.dratavan.xchat_android_core.auth.event.KickOutEvent;
import com.dratavan.xchat_android_core.music.db.bean.LocalMusicBean;
import com.dratavan.xchat_android_core.music.view.IMusicListView;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_library.base.factory.CreatePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@CreatePresenter(MusicListPresenter.class)
public class MusicListActivity extends BaseMvpActivity<IMusicListView, MusicListPresenter> implements IMusicListView, View.OnClickListener {

    @BindView(R.id.stl_music_list)
    SlidingTabLayout slidingTabLayout;

    @BindView(R.id.vp_music_list)
    ViewPager viewPager;

    @BindView(R.id.iv_more)
    ImageView addMusicIcon;

    @BindView(R.id.iv_back)
    ImageView backIcon;
    /**
     * Supplies one tab title per fragment in the pager. The two lists must stay the same length.
     */
    private final String[] tabTitles = new String[]{"我的曲库"};

    /**
     * Defaults to the first page, and onCreate replaces it with the intent's "key_page" value.
     */
    private int currentPage = 0;

    private List<Fragment> fragments = new ArrayList<>();
    private PagerDataAdapter pagerAdapter;

    /**
     * The adapter is created once per instance, and onCreate gives it the fragment list.
     */
    public MusicListActivity() {
        pagerAdapter = new PagerDataAdapter(getSupportFragmentManager());
    }

    /**
     * Called with the permission result; a grant does nothing and a denial only shows a toast.
     */
    private void onStoragePermissionResult(Boolean granted) throws Exception {
        if (!granted) {
            toast("请给予应用存储权限，以正常播放音乐。");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_list);
        ButterKnife.bind(this);
        fragments.add(LocalMusicListFragment.newInstance());
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        slidingTabLayout.setViewPager(viewPager, tabTitles);
        backIcon.setOnClickListener(this);
        addMusicIcon.setOnClickListener(this);
        EventBus.getDefault().register(this);

        // launch always passes 0 here, and any other starter without the extra also falls back to
        // 0.
        currentPage = getIntent().getIntExtra("key_page", currentPage);
        viewPager.setCurrentItem(currentPage);
        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.ROOM_SHARING_MUSIC, "共享音乐");

        // bindToLifecycle ends the subscription with the activity's lifecycle, which is why the
        // unused-result lint warning is suppressed on onCreate.
        checkPermission("android.permission.READ_EXTERNAL_STORAGE")
                .compose(bindToLifecycle())
                .subscribe(this::onStoragePermissionResult);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKickedOutEvent(KickOutEvent event) {
        finish();
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                if (fragments == null || fragments.isEmpty()) {
                    break;
                }
                // Launching from the fragment rather than this activity sends the add screen's
                // result, with request code 256, to that fragment's onActivityResult.
                AddLocalMusicListActivity.launch(fragments.get(0), 256);
                break;

            default:
                break;
        }
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, MusicListActivity.class);
        intent.putExtra("key_page", 0);
        context.startActivity(intent);
    }

    @Override
    protected boolean needSteepStateBar() {
        return true;
    }

    public void dispatchToLocalList(LocalMusicBean data) {
        if (fragments == null) return;
        // Index 0 exists whenever at least one fragment is present; the check prevents an
        // out-of-bounds get.
        if (fragments.isEmpty()) return;
        // The instanceof check skips the call if the first page is not a LocalMusicListFragment.
        Fragment fragment = fragments.get(0);
        if (fragment instanceof LocalMusicListFragment) {
            ((LocalMusicListFragment) fragment).onMusicAdded(data);
        }
    }

    public void selectPage(int pageIndex) {
        // Returns early when the requested page is already showing.
        if (viewPager.getCurrentItem() == pageIndex) return;
        viewPager.setCurrentItem(pageIndex);
    }

    public void dispatchToShareList(LocalMusicBean data) {
        if (fragments == null) return;
        // Needs a second fragment. onCreate adds only one, so this call returns here.
        if (fragments.size() < 2) return;
        Fragment fragment = fragments.get(1);
        if (fragment instanceof ShareMusicListFragment) {
            ((ShareMusicListFragment) fragment).onShareMusicAdded(data);
        }
    }
}
