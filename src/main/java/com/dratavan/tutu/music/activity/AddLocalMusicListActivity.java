/*
 * Lets the user scan the device for music, select tracks from the results and add them through the
 * presenter, then returns RESULT_OK to whoever launched it. onCreate wires the views and gives the
 * adapter an empty list, and the first onResume starts a scan. startScan spins the icons and asks
 * the presenter to scan. The presenter answers through the IAddLocalMusicListView callbacks, which
 * fill the list, switch between the list, empty and animation views and stop the icons. The
 * adapter's selection listener drives the action button, which hands the selected tracks to the
 * presenter behind a progress dialog. onPause stops any running scan.
 */
package com.dratavan.tutu.music.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nim.uikit.StatusBarUtil;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseMvpActivity;
import com.dratavan.tutu.music.adapter.AddLocalMusicListAdapter;
import com.dratavan.tutu.music.presenter.AddLocalMusicListPresenter;
import com.dratavan.xchat_android_core.auth.event.KickOutEvent;
import com.dratavan.xchat_android_core.music.db.bean.LocalMusicBean;
import com.dratavan.xchat_android_core.music.view.IAddLocalMusicListView;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_library.base.factory.CreatePresenter;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@CreatePresenter(AddLocalMusicListPresenter.class)
public class AddLocalMusicListActivity extends BaseMvpActivity<IAddLocalMusicListView, AddLocalMusicListPresenter>
        implements IAddLocalMusicListView, View.OnClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.back_btn)
    ImageView backBtn;

    @BindView(R.id.iv_option_right)
    ImageView ivOptionRight;

    @BindView(R.id.tv_share_music_option)
    TextView shareOption;

    @BindView(R.id.empty_bg)
    View emptyBg;

    @BindView(R.id.music_box_layout)
    View musicBoxLayout;

    @BindView(R.id.animation_view)
    View animationView;

    @BindView(R.id.iv_animation)
    ImageView pic;

    @BindView(R.id.btn_action)
    Button actionBtn;

    @BindView(R.id.cb_select_all)
    AppCompatCheckBox selectAllBtn;
    private AddLocalMusicListAdapter adapter;
    /**
     * Stays true only until the first onResume, so the automatic scan runs once per activity
     * instance. Later scans come only from the refresh icon.
     */
    private boolean needScan = true;

    private void initData() {
        // init adapter
        List<LocalMusicBean> mockData = new ArrayList<>();

        // The list stays empty until onScanningLocalMusicSuccess supplies scan results.
        adapter = new AddLocalMusicListAdapter(this);
        adapter.setMusicList(mockData);
        recyclerView.setAdapter(adapter);
        adapter.setOnSelectionChangedListener(new AddLocalMusicListAdapter.OnSelectionChangedListener() {
            @Override
            public void onSelectionChanged(Boolean allSelected) {
                // A null flag disables the action button and unchecks select-all. Any non-null
                // value enables the button and copies the flag into the checkbox, so false still
                // leaves the button usable.
                actionBtn.setEnabled(allSelected != null);
                if (allSelected == null) {
                    selectAllBtn.setChecked(false);
                }
                else {
                    selectAllBtn.setChecked(allSelected);
                }
            }
        });
    }

    private void initView() {
        backBtn.setOnClickListener(this);

        ivOptionRight.setImageResource(R.drawable.icon_music_refresh);
        ivOptionRight.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        shareOption.setOnClickListener(this);
        actionBtn.setOnClickListener(this);
        selectAllBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // A CompoundButton toggles itself before its click listener runs, so isChecked
               // already holds the new state passed to the adapter.
               adapter.selectAll(selectAllBtn.isChecked());
            }
        });
    }

    private void hideLoadingDialog() {
        // Checks first so the dismiss call is skipped when no dialog is on screen.
        if (getDialogManager().isDialogShowing()) {
            getDialogManager().dismissDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_music_list);
        ButterKnife.bind(this);
        initView();
        initData();
        StatusBarUtil.StatusBarLightMode(this);
        // Paired with unregister in onDestroy. While registered, a KickOutEvent closes this screen
        // on the main thread.
        EventBus.getDefault().register(this);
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
    public void startAnimation() {
        startIconAnimations();
        toast("开始扫描...");
    }

    @Override
    public void onScanningLocalMusicSuccess(List<LocalMusicBean> data) {
        // Null and empty lists count alike. A list of size 0 shows the empty background and passes
        // null, not the empty list, to the adapter.
        toast(CollectionUtils.isEmpty(data) ? "扫描完成，暂未发现歌曲" : "扫描完成");
        boolean isEmpty = data == null || data.size() == 0;
        updateEmptyState(isEmpty);
        adapter.setMusicList(isEmpty ? null : data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onScanningLocalMusicFail(Throwable error) {
        // Only switches to the empty state; the icons keep spinning until onScanningComplete stops
        // them.
        updateEmptyState(true);
    }

    @Override
    public void onScanningComplete() {
        stopIconAnimations();
    }

    @Override
    public void toastMessage(String message) {
        toast(message);
    }

    @Override
    public void addAllSuccess(List<Long> musicIds) {
        hideLoadingDialog();
        // RESULT_OK reaches the onActivityResult of the activity or fragment that called launch.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void addAllFail(Throwable error) {
        hideLoadingDialog();
        toast("添加失败");
        // The screen closes even on failure, and no result code is set, so the caller receives
        // Android's default RESULT_CANCELED.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.iv_option_right:
                startScan();
                break;
            case R.id.tv_share_music_option:
                // Code 1 equals Activity.RESULT_FIRST_USER, so the caller can tell this exit apart
                // from RESULT_OK (-1) and RESULT_CANCELED (0).
                setResult(1);
                finish();
                break;
            case R.id.btn_action:
                // The dialog shown here is dismissed by hideLoadingDialog in addAllSuccess or
                // addAllFail.
                getDialogManager().showProgressDialog(this);
                getMvpPresenter().addAllMusic(adapter.getSelectedMusics());
                break;
            default:
                break;
        }
    }

    private void startIconAnimations() {
        // The refresh icon runs the XML rotation with a linear interpolator. The picture gets a
        // coded full turn every 1000 ms around its own centre (0.5 relative to self), repeated
        // without end (count -1). Both run until stopIconAnimations clears them.
        Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.rotate_fast_anim);
        operatingAnim.setInterpolator(new LinearInterpolator());
        ivOptionRight.startAnimation(operatingAnim);

        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setFillAfter(true);
        rotate.setRepeatMode(Animation.RESTART);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setRepeatCount(-1);
        pic.startAnimation(rotate);
    }

    private void stopIconAnimations() {
        ivOptionRight.clearAnimation();
        pic.clearAnimation();
    }

    private void startScan() {
        // While a scan runs, a second request only shows a toast.
        if (!getMvpPresenter().isScanning()) {
            startIconAnimations();
            toast("开始扫描...");
            selectAllBtn.setChecked(false);
            // Select-all, the adapter's selected list and the action button are all reset, so no
            // selection from the previous scan is carried into the add call.
            adapter.getSelectedMusics().clear();
            actionBtn.setEnabled(false);
            StatisticManager.Instance().onEvent(StatisticsProtocol.Event.ROOM_MY_LIBRARY_LOCAL_MUSIC, "扫描本地音乐");
            getMvpPresenter().scanLocalMusic();
        } else {
            toast("正在扫描，请稍后...");
        }
    }

    /**
     * While the presenter is scanning, only the animation view shows and the empty and music-box
     * views are hidden. Otherwise an empty result shows emptyBg and hides the list and music box,
     * and a non-empty one does the reverse.
     */
    private void updateEmptyState(boolean empty) {
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        animationView.setVisibility(getMvpPresenter().isScanning() ? View.VISIBLE : View.GONE);

        if (getMvpPresenter().isScanning()) {
            emptyBg.setVisibility(View.GONE);
            musicBoxLayout.setVisibility(View.GONE);
            return;
        }

        emptyBg.setVisibility(empty ? View.VISIBLE : View.GONE);
        musicBoxLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops the scan. needScan is already false, so coming back does not
        // start another one.
        getMvpPresenter().stopScanning();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // scan automatically only on the first resume
        if (needScan) {
            // Cleared before startScan so later resumes skip the automatic scan.
            needScan = false;
            startScan();
        }
    }

    @Override
    protected boolean needSteepStateBar() {
        return true;
    }

    /**
     * Only an Activity or a Fragment is handled; any other object does nothing. Starting from a
     * Fragment sends the result to that fragment's onActivityResult, and NEW_TASK is added when
     * its context is not an Activity.
     */
    public static void launch(Object o, int requestCode) {
        if (o instanceof Activity) {
            Activity activity = (Activity) o;
            activity.startActivityForResult(new Intent(activity, AddLocalMusicListActivity.class), requestCode);
        } else if (o instanceof Fragment) {
            Fragment fragment = (Fragment) o;
            Intent intent = new Intent(fragment.getContext(), AddLocalMusicListActivity.class);
            if (!(fragment.getContext() instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            fragment.startActivityForResult(intent, requestCode);
        }
    }
}
