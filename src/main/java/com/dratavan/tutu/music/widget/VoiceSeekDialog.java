/*
 * A bottom-sheet dialog with two 0–100 sliders, one for music volume and one for recording volume,
 * each with a percent label beside it. Both values are read from the PlayerModel singleton in
 * onCreate and written back on every slider change.
 */
package com.dratavan.tutu.music.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.magicindicator.util.DensityUtil;
import com.dratavan.xchat_android_core.music.model.PlayerModel;

public class VoiceSeekDialog extends BottomSheetDialog implements SeekBar.OnSeekBarChangeListener {
    private SeekBar musicVoiceSeek;
    private SeekBar voiceSeek;
    private TextView musicVoiceNumber;
    private TextView voiceNumber;
    /**
     * Kept for the nav bar and dimension lookups in onCreate.
     */
    private Context context;

    public VoiceSeekDialog(@NonNull Context context) {
        super(context, R.style.ErbanBottomSheetDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_voice_seek);
        setCanceledOnTouchOutside(true);
        musicVoiceSeek = findViewById(R.id.music_voice_seek);
        musicVoiceSeek.setMax(100);
        // Each bar's progress is set before its listener is attached, so opening the dialog does
        // not write values back.
        musicVoiceSeek.setProgress(PlayerModel.get().getCurrentVolume());
        musicVoiceSeek.setOnSeekBarChangeListener(this);
        voiceSeek = findViewById(R.id.voice_seek);
        voiceSeek.setMax(100);
        voiceSeek.setProgress(PlayerModel.get().getCurrentRecordingVolume());
        voiceSeek.setOnSeekBarChangeListener(this);
        musicVoiceNumber = findViewById(R.id.music_voice_number);
        voiceNumber = findViewById(R.id.voice_number);
        // Labels are filled from the model here because setting progress before the listener is
        // attached leaves them unset.
        musicVoiceNumber.setText(PlayerModel.get().getCurrentVolume() + "%");
        voiceNumber.setText(PlayerModel.get().getCurrentRecordingVolume() + "%");

        // The Material bottom-sheet container; if it is missing, the sheet keeps its default
        // behavior.
        FrameLayout bottomSheet = findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).setHideable(false);
            // The peek height is the dimension plus the nav bar height when one is present, for
            // example 300px plus 48px gives 348px.
            int offset = DensityUtil.hasNavBar(context) ? DensityUtil.getNavBarHeight(context) : 0;
            float defaultHeight = context.getResources().getDimension(R.dimen.dialog_gift_height);
            BottomSheetBehavior.from(bottomSheet).setPeekHeight((int) defaultHeight + offset);
        }
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        // A dim of zero leaves the screen behind the sheet undarkened.
        getWindow().setDimAmount(0.0f);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Any bar other than the music bar is treated as the recording bar.
        if (seekBar == musicVoiceSeek) {
            PlayerModel.get().seekVolume(progress);
            musicVoiceNumber.setText(progress + "%");
        } else {
            PlayerModel.get().seekRecordingVolume(progress);
            voiceNumber.setText(progress + "%");
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
