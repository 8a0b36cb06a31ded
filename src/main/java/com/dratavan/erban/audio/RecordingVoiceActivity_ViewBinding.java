/*
 * Connects the activity's eight view fields to views found by id in a source view, and clears them
 * again on unbind. The constructor looks up each required view and casts it to the field's type,
 * so it must run before the activity uses those fields, and unbind may be called only once.
 */
package com.dratavan.erban.audio;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratavan.erban.R;
import com.dratavan.erban.audio.widget.RingProgressView;
import com.dratavan.erban.audio.widget.VoiceCardRecyclerView;
import com.dratavan.erban.audio.widget.VoiceWave;

public class RecordingVoiceActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private RecordingVoiceActivity target;

    @UiThread
    public RecordingVoiceActivity_ViewBinding(RecordingVoiceActivity target, View source) {
        this.target = target;

        // Each lookup requires the id to exist in source as a view of the given class; the quoted
        // field name is used in the error message when it does not.
        target.recyclerViewCard = Utils.findRequiredViewAsType(source, R.id.recycler_view_card, "field 'recyclerViewCard'", VoiceCardRecyclerView.class);
        target.tvRecordHint = Utils.findRequiredViewAsType(source, R.id.tv_record_hint, "field 'tvRecordHint'", TextView.class);
        target.tvRecordChronometer = Utils.findRequiredViewAsType(source, R.id.tv_record_chronometer, "field 'tvRecordChronometer'", Chronometer.class);
        target.tvRecordLeftIcon = Utils.findRequiredViewAsType(source, R.id.tv_record_left_icon, "field 'tvRecordLeftIcon'", TextView.class);
        target.viewProgress = Utils.findRequiredViewAsType(source, R.id.view_progress, "field 'viewProgress'", RingProgressView.class);
        target.ivRecordCenterIcon = Utils.findRequiredViewAsType(source, R.id.iv_record_center_icon, "field 'ivRecordCenterIcon'", ImageView.class);
        target.tvRecordRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_record_right_icon, "field 'tvRecordRightIcon'", TextView.class);
        target.voiceWave = Utils.findRequiredViewAsType(source, R.id.voice_wave, "field 'voiceWave'", VoiceWave.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecordingVoiceActivity target = this.target;
        // A second unbind fails rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the views be collected even while the activity object lives on.
        target.recyclerViewCard = null;
        target.tvRecordHint = null;
        target.tvRecordChronometer = null;
        target.tvRecordLeftIcon = null;
        target.viewProgress = null;
        target.ivRecordCenterIcon = null;
        target.tvRecordRightIcon = null;
        target.voiceWave = null;
    }
}
