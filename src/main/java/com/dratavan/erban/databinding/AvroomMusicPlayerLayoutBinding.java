/*
 * Wraps a layout whose only bound view is its root, a MusicPlayerView. inflate loads it and bind
 * casts the root, with no child lookups.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.tutu.music.widget.MusicPlayerView;

public final class AvroomMusicPlayerLayoutBinding implements ViewBinding {

    @NonNull
    private final MusicPlayerView rootView;

    private AvroomMusicPlayerLayoutBinding(@NonNull MusicPlayerView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public MusicPlayerView getRoot() {
        return rootView;
    }

    @NonNull
    public static AvroomMusicPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvroomMusicPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, since the root is inflated detached and
        // then added by hand.
        View root = inflater.inflate(R.layout.avroom_music_player_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvroomMusicPlayerLayoutBinding bind(@NonNull View rootView) {
        // Without this check, casting null would succeed and produce a binding whose getRoot
        // returns null, so a null root fails here by name instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new AvroomMusicPlayerLayoutBinding((MusicPlayerView) rootView);
    }
}
