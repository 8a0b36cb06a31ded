package com.dratavan.erban.audio.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.audio.widget.VoiceLine;
import com.dratavan.xchat_android_core.audio.bean.UserVoiceInfo;

import java.util.List;
import java.util.Locale;

/**
 * My recorded voices: each row plays or stops its voice and can be recorded again. One row plays
 * at a time; the screen reports through setPlaying whether the tapped row really plays.
 */
public class MyVoiceListAdapter extends BaseQuickAdapter<UserVoiceInfo, BaseViewHolder> {

    private OnPlayToggleListener onPlayToggleListener;
    /**
     * The row last tapped to play, -1 for none.
     */
    private int playPosition = -1;
    private boolean playing;

    public MyVoiceListAdapter(@Nullable List<UserVoiceInfo> data) {
        super(R.layout.item_my_voice_verified, data);
    }

    public void setOnPlayToggleListener(OnPlayToggleListener onPlayToggleListener) {
        this.onPlayToggleListener = onPlayToggleListener;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, UserVoiceInfo item) {
        int position = helper.getAdapterPosition() - getHeaderLayoutCount();
        boolean rowPlaying = playing && position == playPosition;
        helper.setText(R.id.tv_voice_duration, String.format(Locale.getDefault(), "%ds", item.getVoiceLength()))
                .setImageResource(R.id.iv_voice_bar_play, rowPlaying ? R.drawable.ic_voice_bar_pause : R.drawable.ic_voice_bar_play)
                .addOnClickListener(R.id.tv_re_recording);
        VoiceLine voiceLine = helper.getView(R.id.layout_voice_line);
        if (rowPlaying) {
            voiceLine.startAnimation();
        } else {
            voiceLine.stopAnimation();
        }
        helper.getView(R.id.layout_voice_bar).setOnClickListener(v -> {
            // Tapping the playing row asks to stop; any other row asks to play its voice.
            boolean isPlay = !rowPlaying;
            playPosition = position;
            if (onPlayToggleListener != null) {
                onPlayToggleListener.onPlayToggle(isPlay, item.getVoiceUrl());
            }
        });
    }

    public interface OnPlayToggleListener {
        void onPlayToggle(boolean isPlay, String playUrl);
    }
}
