/*
 * Wraps the list_item_share_music layout, a RelativeLayout row holding an ImageView, two TextViews
 * and an inner RelativeLayout, so callers reach its children through typed fields instead of
 * findViewById. Both inflate overloads build the row with attachToRoot false, add it to the parent
 * themselves when asked, and hand it to bind. bind finds the four children by ID in turn and
 * throws naming the first one that is missing.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class ListItemShareMusicBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Looked up under R.id.add_btn, so the field name and the layout ID differ.
     */
    @NonNull
    public final ImageView addButton;

    @NonNull
    public final TextView artistName;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView musicName;

    private ListItemShareMusicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addButton,
            @NonNull TextView artistName, @NonNull RelativeLayout container,
            @NonNull TextView musicName) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.artistName = artistName;
        this.container = container;
        this.musicName = musicName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemShareMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemShareMusicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the row rather than the parent; when
        // attachToParent is true the row is added by hand, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.list_item_share_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemShareMusicBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so after a break it names the view that was not found;
        // for example, if add_btn and artist_name are found but container is not, the exception
        // names container.
        missingId: {
            id = R.id.add_btn;
            ImageView addButton = rootView.findViewById(id);
            if (addButton == null) {
                break missingId;
            }

            id = R.id.artist_name;
            TextView artistName = rootView.findViewById(id);
            if (artistName == null) {
                break missingId;
            }

            id = R.id.container;
            RelativeLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.music_name;
            TextView musicName = rootView.findViewById(id);
            if (musicName == null) {
                break missingId;
            }

            // The root is only cast here, after all four children are found; a root that is not a
            // RelativeLayout then throws ClassCastException.
            return new ListItemShareMusicBinding((RelativeLayout) rootView, addButton, artistName,
                    container, musicName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
