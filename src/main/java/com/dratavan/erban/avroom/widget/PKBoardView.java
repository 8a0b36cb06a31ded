package com.dratavan.erban.avroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dratavan.erban.databinding.LayoutPkBoardViewBinding;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.pk.bean.PKTeamInfo;
import com.dratavan.xchat_android_core.room.pk.bean.PKTeamMember;
import com.dratavan.xchat_android_core.room.pk.bean.RoomPkData;
import com.dratavan.xchat_android_core.room.pk.event.PKDataUpdateEvent;
import com.dratavan.xchat_android_core.room.pk.event.PKTimeTickEvent;
import com.dratavan.xchat_android_core.room.pk.model.PkModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;
import java.util.Locale;

/**
 * The PK board of a room in PK mode: the two teams' members and scores, the time left, the
 * join buttons (the PK mic queue), the start button (managers) and, once a PK is over, the result.
 * The first team of the PK is the blue one, the second the red one. While shown it follows the PK's
 * changes (its start, result) and its countdown.
 */
public class PKBoardView extends FrameLayout implements View.OnClickListener {

    public interface OnActionListener {
        /** A join button: the PK mic queue. */
        void onPkQueueClick();

        /** The start button. */
        void onPkBeginClick();

        /** The board of a finished PK: its result. */
        void onPkResultClick();
    }

    private final LayoutPkBoardViewBinding binding;
    private OnActionListener onActionListener;

    public PKBoardView(Context context) {
        this(context, null);
    }

    public PKBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutPkBoardViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.ivAddBlueTeamMember.setOnClickListener(this);
        binding.ivAddRedTeamMember.setOnClickListener(this);
        binding.ivPkBegin.setOnClickListener(this);
        binding.boardLayout.setOnClickListener(this);
        refresh();
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPKDataUpdateEvent(PKDataUpdateEvent event) {
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPKTimeTickEvent(PKTimeTickEvent event) {
        refresh();
    }

    /** Shows the current PK of the room (PkModel), or an empty board if there is none. */
    public void refresh() {
        RoomPkData pkData = PkModel.get().getCurPkInfo();
        List<PKTeamInfo> teams = pkData == null ? null : pkData.getTeams();
        PKTeamInfo blue = teams != null && teams.size() > 0 ? teams.get(0) : null;
        PKTeamInfo red = teams != null && teams.size() > 1 ? teams.get(1) : null;
        showTeam(blue, binding.civBlueTeamMember1, binding.civBlueTeamMember2,
                binding.civBlueTeamMember3, binding.civBlueTeamMember4);
        showTeam(red, binding.civRedTeamMember1, binding.civRedTeamMember2,
                binding.civRedTeamMember3, binding.civRedTeamMember4);
        long blueScore = blue == null ? 0 : blue.getScore();
        long redScore = red == null ? 0 : red.getScore();
        binding.tvBlueTeamScore.setText(String.valueOf(blueScore));
        binding.tvRedTeamScore.setText(String.valueOf(redScore));
        binding.pbScore.setScore(blueScore, redScore);
        long left = pkData == null ? 0 : pkData.getCurPkTimeUntilEnd();
        binding.tvPkTimer.setText(String.format(Locale.US, "%02d:%02d", left / 60, left % 60));
        boolean fighting = PkModel.get().isFighting();
        binding.ivPkBegin.setVisibility(!fighting && AvRoomDataManager.get().isManager() ? VISIBLE : GONE);
    }

    private void showTeam(PKTeamInfo team, ImageView... avatars) {
        List<PKTeamMember> members = team == null ? null : team.getTeamMembers();
        for (int i = 0; i < avatars.length; i++) {
            if (members != null && i < members.size()) {
                avatars[i].setVisibility(VISIBLE);
                ImageLoader2.loadAvatar(getContext(), members.get(i).getAvatar(), avatars[i]);
            } else {
                avatars[i].setVisibility(GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (onActionListener == null) {
            return;
        }
        if (v == binding.ivAddBlueTeamMember || v == binding.ivAddRedTeamMember) {
            onActionListener.onPkQueueClick();
        } else if (v == binding.ivPkBegin) {
            onActionListener.onPkBeginClick();
        } else if (PkModel.get().getCurPkInfo() != null && !PkModel.get().isFighting()) {
            onActionListener.onPkResultClick();
        }
    }
}
