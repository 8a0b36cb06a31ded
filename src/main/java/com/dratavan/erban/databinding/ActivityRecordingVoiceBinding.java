/*
 * Binds the activity_recording_voice layout. Its views are a TitleBar, a card list
 * (VoiceCardRecyclerView), a Chronometer, a hint text, two side TextViews, a center ImageView, a
 * RingProgressView and a VoiceWave, all under a LinearLayout root. inflate produces the tree,
 * attaches it only on request, and delegates to bind. bind runs nine lookups in a fixed order and
 * either returns a holder with every field set or throws a NullPointerException naming the first
 * missing id.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.audio.widget.RingProgressView;
import com.dratavan.erban.audio.widget.VoiceCardRecyclerView;
import com.dratavan.erban.audio.widget.VoiceWave;
import com.dratavan.erban.base.TitleBar;

public final class ActivityRecordingVoiceBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is set by casting the view passed to bind, so the layout's top-level
     * element must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView centerIcon;

    /**
     * App-specific RecyclerView subclass bound from recycler_view_card. Only its type is fixed by
     * this holder.
     */
    @NonNull
    public final VoiceCardRecyclerView cardRecyclerView;

    @NonNull
    public final TitleBar titleBar;

    /**
     * The platform Chronometer bound from tv_record_chronometer. Starting or stopping it is up to
     * the code using the holder.
     */
    @NonNull
    public final Chronometer chronometer;

    @NonNull
    public final TextView hintText;

    /**
     * Declared as a TextView, although its id and field name say icon. The declared type must
     * match the layout element for the assignment to hold.
     */
    @NonNull
    public final TextView leftIcon;

    @NonNull
    public final TextView rightIcon;

    /**
     * Custom ring progress widget bound from view_progress.
     */
    @NonNull
    public final RingProgressView progressView;

    /**
     * Custom waveform view bound from voice_wave.
     */
    @NonNull
    public final VoiceWave voiceWave;

    private ActivityRecordingVoiceBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ImageView centerIcon,
            @NonNull VoiceCardRecyclerView cardRecyclerView,
            @NonNull TitleBar titleBar,
            @NonNull Chronometer chronometer,
            @NonNull TextView hintText,
            @NonNull TextView leftIcon,
            @NonNull TextView rightIcon,
            @NonNull RingProgressView progressView,
            @NonNull VoiceWave voiceWave) {
        this.rootLayout = rootLayout;
        this.centerIcon = centerIcon;
        this.cardRecyclerView = cardRecyclerView;
        this.titleBar = titleBar;
        this.chronometer = chronometer;
        this.hintText = hintText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.progressView = progressView;
        this.voiceWave = voiceWave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityRecordingVoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecordingVoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation keeps the returned view as this layout's root, which bind expects.
        View root = inflater.inflate(R.layout.activity_recording_voice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecordingVoiceBinding bind(@NonNull View rootView) {
        // Set before each of the nine lookups. Whichever lookup breaks the labelled block leaves
        // its own id here. For example, if tv_record_left_icon is absent, six views have been
        // found, id is tv_record_left_icon, and the message names it.
        int id;
        missingId: {
            // The order of lookups only decides which id is reported when several are missing, and
            // only the first is reported.
            id = R.id.iv_record_center_icon;
            ImageView centerIcon = rootView.findViewById(R.id.iv_record_center_icon);
            if (centerIcon == null) {
                break missingId;
            }

            id = R.id.recycler_view_card;
            VoiceCardRecyclerView cardRecyclerView = rootView.findViewById(R.id.recycler_view_card);
            if (cardRecyclerView == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(R.id.title_bar);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_record_chronometer;
            Chronometer chronometer = rootView.findViewById(R.id.tv_record_chronometer);
            if (chronometer == null) {
                break missingId;
            }

            id = R.id.tv_record_hint;
            TextView hintText = rootView.findViewById(R.id.tv_record_hint);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.tv_record_left_icon;
            TextView leftIcon = rootView.findViewById(R.id.tv_record_left_icon);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.tv_record_right_icon;
            TextView rightIcon = rootView.findViewById(R.id.tv_record_right_icon);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.view_progress;
            RingProgressView progressView = rootView.findViewById(R.id.view_progress);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.voice_wave;
            VoiceWave voiceWave = rootView.findViewById(R.id.voice_wave);
            if (voiceWave == null) {
                break missingId;
            }

            // Reached only when all nine views are non-null. The arguments follow the
            // constructor's parameter order, which differs from neither the field nor the lookup
            // order.
            return new ActivityRecordingVoiceBinding((LinearLayout) rootView, centerIcon,
                    cardRecyclerView, titleBar, chronometer, hintText, leftIcon, rightIcon,
                    progressView, voiceWave);
        }
        // The numeric id is resolved to its resource name so that the message identifies the view
        // in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
