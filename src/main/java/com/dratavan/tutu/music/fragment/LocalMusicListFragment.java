/*
 * Runs the local-song tab: a paged, pull-to-refresh list of saved songs loaded by the presenter, a
 * now-playing bar with play/pause and volume controls, and empty-state shortcuts to add local or
 * shared songs. The presenter answers through the ILocalMusicListView callbacks, which fill the
 * adapter, update the song count and copy the adapter's data into PlayerModel as the playlist.
 * Player changes arrive as EventBus events and update currentMusic, the bar and the row highlight.
 * Data is reloaded on every onResume, after a song is added, and on pull-to-refresh when the
 * network is available.
 */
package com.dratavan.tutu.music.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseMvpFragment;
import com.dratavan.tutu.music.activity.AddLocalMusicListActivity;
import com.dratavan.tutu.music.activity.MusicListActivity;
import com.dratavan.tutu.music.adapter.LocalMusicListAdapter;
import com.dratavan.tutu.music.presenter.LocalMusicListPresenter;
import com.dratavan.tutu.music.widget.VoiceSeekDialog;
import com.dratavan.xchat_android_core.music.db.bean.LocalMusicBean;
import com.dratavan.xchat_android_core.music.event.CurrentMusicUpdateEvent;
import com.dratavan.xchat_android_core.music.event.MusicPauseEvent;
import com.dratavan.xchat_android_core.music.event.MusicPlayingEvent;
import com.dratavan.xchat_android_core.music.event.MusicStopEvent;
import com.dratavan.xchat_android_core.music.model.PlayerModel;
import com.dratavan.xchat_android_core.music.view.ILocalMusicListView;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindPresenter(LocalMusicListPresenter.class)
public class LocalMusicListFragment extends BaseMvpFragment<ILocalMusicListView, LocalMusicListPresenter>
        implements ILocalMusicListView, SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    @BindView(R.id.music_play_pause_btn)
    ImageView musicPlayPauseBtn;
    @BindView(R.id.song_name)
    TextView songName;
    @BindView(R.id.music_play_pause_layout)
    View musicPlayPauseLayout;
    @BindView(R.id.music_adjust_voice_layout)
    View musicAdjustVoiceLayout;
    @BindView(R.id.tv_empty_option)
    TextView addLocalMusicView;
    @BindView(R.id.tv_share_music_option)
    TextView addShareMusicView;
    @BindView(com.xuanyi.accompany.R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.in_empty_bg)
    View emptyView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_content)
    View contentView;
    @BindView(R.id.tv_song_num)
    TextView tvSongNum;
    /**
     * -1 means no count has come from the presenter yet; it is shown as 0 until onGetCountSuccess
     * replaces it.
     */
    private int musicCount = -1;
    /**
     * Last bean read from PlayerModel, or null after a stop. It drives the now-playing bar and the
     * guard against replaying the tapped song.
     */
    private LocalMusicBean currentMusic;
    private LocalMusicListAdapter localMusicAdapter;

    private void dismissLoadingDialog() {
        if (getDialogManager().isDialogShowing()) {
            getDialogManager().dismissDialog();
        }
    }

    /**
     * Only negative player results are reported: -3 gets the empty-playlist message and every
     * other negative value gets the file-error message. Zero or a positive result shows nothing.
     */
    private void showPlayResult(int result) {
        if (result < 0) {
            toast(result == -3 ? "播放列表中还没有歌曲哦！" : "播放失败，文件异常");
        }
    }

    public static LocalMusicListFragment newInstance() {
        return new LocalMusicListFragment();
    }

    private void setEmptyState(boolean isEmpty) {
        contentView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    private void updateSongCountText() {
        tvSongNum.setText(
                String.format(Locale.getDefault(), "共%d首歌", (musicCount == -1) ? 0 :musicCount));
    }

    /**
     * Hands the adapter's current list to PlayerModel, so the player's playlist follows every
     * load, append and delete.
     */
    private void saveCurrentPlaylist(){
        PlayerModel.get().setLocalMusicBeanList(localMusicAdapter.getData());
    }

    /**
     * With a current song, the icon follows the player state: state 1 shows icon_music_play_big
     * and any other state shows icon_music_pause_big. With no song, a placeholder title and the
     * pause icon are shown.
     */
    private void updateView() {
        if (currentMusic != null) {
            songName.setText(currentMusic.getSongName());
            int state = PlayerModel.get().getState();
            int resId = (state == 1) ? R.drawable.icon_music_play_big : R.drawable.icon_music_pause_big;
            musicPlayPauseBtn.setImageResource(resId);
        } else {
            songName.setText("暂无歌曲播放");
            musicPlayPauseBtn.setImageResource(R.drawable.icon_music_pause_big);
        }
    }

    /**
     * Counts the new song at once (3 becomes 4, shown as 共4首歌) while autoRefresh reloads the list
     * through onRefresh.
     */
    public void onMusicAdded(LocalMusicBean uploadMusic) {
        //新增音乐以后自动刷新
        refreshLayout.autoRefresh();
        this.musicCount++;
        updateSongCountText();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_music_list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the @Subscribe handlers below receive player
        // events from creation until destruction.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields from the inflated root through
        // LocalMusicListFragment_ViewBinding.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initiate() {
        localMusicAdapter = new LocalMusicListAdapter();
        recyclerView.setAdapter(localMusicAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        localMusicAdapter.notifyDataSetChanged();

        localMusicAdapter.setOnItemActionListener(new LocalMusicListAdapter.OnItemActionListener() {
            @Override
            public void onItemDelete(LocalMusicBean musicBean, int position) {
                getMvpPresenter().deleteMusic(musicBean, position);
                // The progress dialog stays up until onDeleteSuccess or onDeleteFail dismisses it.
                getDialogManager().showProgressDialog(getContext());
            }

            @Override
            public void onItemClick(LocalMusicBean musicBean, int position) {
                // Reference comparison: tapping the bean instance that is already current does not
                // start it again.
                if (currentMusic == musicBean) return;
                getMvpPresenter().playMusic(musicBean, position);
            }
        });
        // Seeds the highlight and the bar from whatever the player already holds, so a song
        // started elsewhere is marked once the list loads.
        currentMusic = PlayerModel.get().getCurrent();
        localMusicAdapter.setSelectedMusic(currentMusic);
        updateView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 256 is the request code used to launch AddLocalMusicListActivity. -1 is
        // Activity.RESULT_OK and triggers a reload, while result 1 switches the host
        // MusicListActivity to page 1 instead.
        if (requestCode == 256 && resultCode == -1) {
            getMvpPresenter().refreshData();
        } else if (requestCode == 256 && resultCode == 1 && getActivity() instanceof MusicListActivity) {
            ((MusicListActivity) getActivity()).selectPage(1);
        }
    }

    @Override
    public void onFindViews() {

    }

    @Override
    public void onSetListener() {
        musicPlayPauseLayout.setOnClickListener(this);
        musicAdjustVoiceLayout.setOnClickListener(this);
        addLocalMusicView.setOnClickListener(this);
        addShareMusicView.setOnClickListener(this); // 去清单模块的 分享歌曲模块
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refresh) {
                // Without a network the spinner is closed at once, because no presenter request is
                // made that could close it later.
                if (!NetworkUtil.isNetAvailable(getContext())) {
                    refreshLayout.finishRefresh();
                    return;
                }
                getMvpPresenter().refreshData();
            }

            @Override
            public void onLoadMore(RefreshLayout refresh) {
                if (!NetworkUtil.isNetAvailable(getContext())) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                // There is nothing to page after when the list is empty, so load-more is closed
                // without a request.
                if (CollectionUtils.isEmpty(localMusicAdapter.getData())) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                getMvpPresenter().loadMoreData();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMusicPause(MusicPauseEvent event) {
        // Pause only refreshes the bar; the row highlight is left as it was.
        this.currentMusic = PlayerModel.get().getCurrent();
        updateView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMusicPlaying(MusicPlayingEvent event) {
        currentMusic = PlayerModel.get().getCurrent();
        showPlayResult(0);
        updateView();
        // Unlike the other events, a newly playing song also moves the row highlight. That needs a
        // full rebind because the adapter only stores the bean.
        localMusicAdapter.setSelectedMusic(currentMusic);
        localMusicAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMusicStop(MusicStopEvent event) {
        currentMusic = null;
        updateView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurrentMusicUpdate(CurrentMusicUpdateEvent event) {
        // Only the field changes here; the bar and highlight follow on the next event that calls
        // updateView.
        currentMusic = PlayerModel.get().getCurrent();
    }

    @Override
    public void onGetCountSuccess(int musicCount) {
        this.musicCount = musicCount;
        updateSongCountText();
    }

    @Override
    public void onGetCountFail(String errorMessage) {
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.music_play_pause_layout:
                int state = PlayerModel.get().getState();
                // State 1 pauses, state 2 resumes through play(null), and any other state starts
                // the next song. The results of play and playNext go through showPlayResult.
                if (state == 1) {
                    PlayerModel.get().pause();
                } else if (state == 2) {
                    showPlayResult(PlayerModel.get().play(null));
                } else {
                    showPlayResult(PlayerModel.get().playNext());
                }
                break;
            case R.id.music_adjust_voice_layout:
                VoiceSeekDialog dialog = new VoiceSeekDialog(getContext());
                dialog.show();
                break;
            case R.id.tv_empty_option:
                // 去本地选择歌曲
                AddLocalMusicListActivity.launch(this, 256);
                break;
            case R.id.tv_share_music_option:
                // 去清单模块的 分享歌曲模块
                if (getActivity() instanceof MusicListActivity) {
                    ((MusicListActivity) getActivity()).selectPage(1);
                }
                break;
        }
    }

    @Override
    public void onGetListSuccess(List<LocalMusicBean> musicList, int page) {
        // Page 1 replaces the list and sets the empty view, while later pages append. An empty
        // later page only ends load-more. In every case the PlayerModel playlist is synced again
        // at the end.
        if (CollectionUtils.isEmpty(musicList)) {
            if (page == 1) {
                localMusicAdapter.setNewData(null);
                refreshLayout.finishRefresh();
                setEmptyState(true);
            } else {
                refreshLayout.finishLoadMore();
            }
        } else {
            hideStatus();
            if (page == 1) {
                setEmptyState(false);
                localMusicAdapter.setNewData(musicList);
                refreshLayout.finishRefresh();
            } else {
                localMusicAdapter.addData(musicList);
                refreshLayout.finishLoadMore();
            }
        }
        saveCurrentPlaylist();
    }

    @Override
    public void onGetListFail(String error) {
        // Both spinners are closed because this callback does not say whether a refresh or a
        // load-more failed; a pending delete dialog is closed too.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (getDialogManager().isDialogShowing()) {
            getDialogManager().dismissDialog();
        }
        toast(error);
    }

    @Override
    public void onDeleteSuccess(LocalMusicBean musicBean, int position) {
        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.ROOM_MY_LIBRARY_DELETE,"我的曲库-删除");
        // 删除成功
        if (localMusicAdapter.getData().get(position).getId() == musicBean.getId()) {
            localMusicAdapter.getData().remove(position);
            localMusicAdapter.notifyDataSetChanged();
            musicCount--;
            updateSongCountText();
            saveCurrentPlaylist();
            MusicListActivity activity = (MusicListActivity) getActivity();
            if (activity == null) return;
            activity.dispatchToShareList(musicBean);
        }
        // Checked even when no row was removed, so a list that is already empty shows the empty
        // view.
        if (localMusicAdapter.getData().isEmpty())  setEmptyState(true);
        dismissLoadingDialog();
    }

    @Override
    public void onDeleteFail(String error) {
        dismissLoadingDialog();
        toast("删除失败:" + error);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Each progress value is passed straight to PlayerModel as the volume.
        PlayerModel.get().seekVolume(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the return from AddLocalMusicListActivity, where
        // onActivityResult may also ask for a refresh.
        getMvpPresenter().refreshData();
    }
}
