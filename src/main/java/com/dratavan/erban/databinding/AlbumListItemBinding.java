/*
 * Holds the cover, media-count and name views of one album list row whose root is a
 * RelativeLayout. The inflate overloads load the row layout and pass it to bind. bind finds the
 * three children by id in order and either builds the holder or throws, naming the first id that
 * is missing.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.zhihu.matisse.internal.ui.widget.RoundedRectangleImageView;

public final class AlbumListItemBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as RoundedRectangleImageView from the Matisse image-picker library, so the layout must
     * declare that view type for the lookup and assignment to succeed.
     */
    @NonNull
    public final RoundedRectangleImageView albumCover;

    @NonNull
    public final TextView albumMediaCount;

    @NonNull
    public final TextView albumName;

    private AlbumListItemBinding(@NonNull RelativeLayout rootView,
            @NonNull RoundedRectangleImageView albumCover, @NonNull TextView albumMediaCount,
            @NonNull TextView albumName) {
        this.rootView = rootView;
        this.albumCover = albumCover;
        this.albumMediaCount = albumMediaCount;
        this.albumName = albumName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlbumListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlbumListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A parent given with attachToParent false lets the row take its layout parameters from
        // that parent without being added to it. attachToParent true also requires the parent to
        // be non-null.
        View root = inflater.inflate(R.layout.album_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlbumListItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // The order of the lookups decides which id is reported: cover first, then count, then
        // name.
        missingId: {
            id = R.id.album_cover;
            RoundedRectangleImageView albumCover = rootView.findViewById(R.id.album_cover);
            if (albumCover == null) {
                break missingId;
            }

            id = R.id.album_media_count;
            TextView albumMediaCount = rootView.findViewById(R.id.album_media_count);
            if (albumMediaCount == null) {
                break missingId;
            }

            id = R.id.album_name;
            TextView albumName = rootView.findViewById(R.id.album_name);
            if (albumName == null) {
                break missingId;
            }

            // Casting rootView to RelativeLayout throws ClassCastException if the row root is a
            // different type.
            return new AlbumListItemBinding((RelativeLayout) rootView, albumCover, albumMediaCount,
                    albumName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
