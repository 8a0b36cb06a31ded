/*
 * Full-screen dialog that lists the audio parties of one world and lets the user join one or open
 * their own. onViewCreated builds the adapter and wires pull-to-refresh and load-more, then
 * creates AudioPartyPresenter and starts the first load of 20. The presenter reports back through
 * onPartiesLoaded, which refreshes the list, the bottom button, the refresh spinner, the load-more
 * switch and the listener's party count. The host is reached only through a weakly held
 * AudioPartyListener, so a collected or unset listener makes those calls no-ops.
 */
package com.dratavan.erban.miniworld.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.miniworld.adapter.AudioPartyAdapter;
import com.dratavan.erban.miniworld.presenter.AudioPartyPresenter;
import com.dratavan.erban.miniworld.view.RetryView;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.miniworld.bean.AudioPartyInfo;
import com.dratavan.xchat_android_core.miniworld.bean.AudioPartyItem;
import com.dratavan.xchat_android_core.miniworld.model.MiniWorldHelper;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_core.super_admin.util.SuperAdminUtil;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AudioPartyDialog extends AppCompatDialogFragment implements RetryView {
    @BindView(R.id.tv_btn_audio_party) TextView mBtnAudioParty;
    @BindView(R.id.rv_audio_party) RecyclerView mRvAudioParty;
    @BindView(R.id.swipe_refresh) SwipeRefreshLayout mSRLayout;
    @BindView(R.id.iv_audio_party_arrow) ImageView ivAudioPartyArrow;

    /**
     * worldId and ownerUid come from the arguments in onAttach and stay 0 when the arguments are
     * missing.
     */
    private long worldId;
    private long ownerUid;
    private AudioPartyPresenter presenter;
    private AudioPartyAdapter adapter;
    private WeakReference<AudioPartyListener> listenerRef;

    /**
     * The bundle keys here must match the ones onAttach reads back.
     */
    public static AudioPartyDialog newInstance(long ownerUid, long worldId) {
        AudioPartyDialog audioPartyDialog = new AudioPartyDialog();
        Bundle bundle = new Bundle();
        bundle.putLong("owner_uid", ownerUid);
        bundle.putLong("worldId", worldId);
        audioPartyDialog.setArguments(bundle);
        return audioPartyDialog;
    }

    /**
     * Button text and arrow both follow presenter.hasMyAudioParty(); this runs after each load so
     * they reflect the latest data.
     */
    private void updateButtonState() {
        boolean hasMyAudioParty = presenter.hasMyAudioParty();
        mBtnAudioParty.setText(hasMyAudioParty ? "进入我的房间" : "创建语音派对");
        ivAudioPartyArrow.setVisibility(hasMyAudioParty ? View.VISIBLE : View.GONE);
    }

    /**
     * Bound to the bottom bar by the ViewBinding class. It enters the user's own room if one
     * exists, shows a toast for a super admin, and otherwise asks the listener to open a party;
     * the dialog is dismissed in every case.
     */
    @OnClick
    void clickButton() {
        if (presenter.hasMyAudioParty()) {
            AVRoomActivity.startRoom(getContext(), AuthModel.get().getCurrentUid());
        } else {
            if (SuperAdminUtil.isSuperAdmin()) {
                ToastUtils.show("超管无法开房");
            } else {
                if (null != listenerRef) {
                    AudioPartyListener listener = listenerRef.get();
                    if (null != listener) {
                        listener.openAudioParty();
                    }
                }
            }
        }
        dismissDialog();
    }

    @OnClick
    void dialogRootViewClick() {
        dismissDialog();
    }

    /**
     * The adapter's data is replaced with the presenter's current list each time, not appended to.
     */
    @Override
    public void onPartiesLoaded() {
        adapter.setNewData(presenter.getPartyList());
        updateButtonState();
        if (mSRLayout.isRefreshing()) {
            mSRLayout.setRefreshing(false);
        }
        // Load-more stays enabled only while the presenter reports further pages.
        adapter.setEnableLoadMore(presenter.hasMore());

        if (null != listenerRef) {
            AudioPartyListener listener = listenerRef.get();
            if (null != listener) {
                listener.onPartyCountChanged(presenter.getPartyCount());
            }
        }
    }

    public void setListener(AudioPartyListener listener) {
        this.listenerRef = new WeakReference<>(listener);
    }

    /**
     * Arguments are read here, before onViewCreated uses worldId and ownerUid for the adapter and
     * the load calls.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (null != getArguments()) {
            ownerUid = getArguments().getLong("owner_uid", 0);
            worldId = getArguments().getLong("worldId", 0);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without a host activity or a dialog window, the default dialog from the superclass is
        // returned instead of the styled one.
        if (null != getActivity()) {
            Dialog dialog = new Dialog(getActivity(), R.style.room_rank_dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_audio_party);
            dialog.setCanceledOnTouchOutside(true); // 外部点击取消

            Window window = dialog.getWindow();
            if (null != window) {
                // 根据屏幕大小设置dialog大小
                WindowManager.LayoutParams lp = window.getAttributes();
                // The window fills the screen in both directions, with the content behind it
                // dimmed to 0.3.
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setDimAmount(0.3f);
                window.setAttributes(lp);
                window.setBackgroundDrawableResource(R.drawable.bg_audio_party_list_dialog);
            } else {
                return super.onCreateDialog(savedInstanceState);
            }
            return dialog;
        } else {
            return super.onCreateDialog(savedInstanceState);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_audio_party, container, false);
        // Binds the annotated fields to this inflated view, which onViewCreated then configures.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is released with the view; onViewCreated creates a fresh one if the view
        // is built again.
        presenter.release();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mSRLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh repeats the initial load call with false, while load-more passes true;
                // each asks for 20.
                presenter.loadAudioParties(worldId, false, 20);
            }
        });

        adapter = new AudioPartyAdapter(getContext(), new ArrayList<AudioPartyItem>(), ownerUid);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                List<AudioPartyItem> list = baseAdapter.getData();
                // Guards against an empty list before indexing by the clicked position; a null
                // item or null party data does nothing.
                if (list.size() > 0) {
                    AudioPartyItem partyItem = list.get(position);
                    if (null != partyItem) {
                        AudioPartyInfo partyInfo = partyItem.getData();
                        if (null != partyInfo) {
                            // A party tap reports to MiniWorldHelper and logs three statistics
                            // events before entering that party's room and closing the dialog.
                            MiniWorldHelper.report(worldId, 4);
                            StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_MINI_WORLD_JOIN_PARTY, "世界客态页-群聊-加入语音派对");
                            StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_WORLD_PAGE_ENTER_PARTY, "加入语音派对:群聊");
                            StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_WORLD_PAGE_ENTER_PARTY_B, "加入语音派对:世界id:" + partyInfo.getWorldId());

                            AVRoomActivity.startRoom(getContext(), partyInfo.getRoomUid());
                            dismissDialog();
                        }
                    }
                }
            }
        });
        mRvAudioParty.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvAudioParty.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.loadAudioParties(worldId, true, 20);
            }
        }, mRvAudioParty);

        // The presenter is created only after the adapter and RecyclerView are ready, because
        // onPartiesLoaded writes to the adapter.
        presenter = new AudioPartyPresenter(this);
        presenter.loadAudioParties(worldId, false, 20);
        // Load-more stays off until onPartiesLoaded learns whether more pages exist.
        adapter.setEnableLoadMore(false);
    }

    /**
     * Dismisses only when a context exists and, if that context is an Activity, only when it is
     * not finishing; any exception thrown by dismiss is ignored.
     */
    public void dismissDialog() {
        try {
            Context context = getContext();
            if (null != getContext()) {
                if (context instanceof Activity) {
                    if (!((Activity) context).isFinishing()) {
                        dismiss();
                    }
                } else {
                    dismiss();
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Host callbacks: openAudioParty is asked to create a party, and onPartyCountChanged receives
     * the presenter's count after each load.
     */
    public interface AudioPartyListener {

        void openAudioParty();

        void onPartyCountChanged(int count);
    }
}
