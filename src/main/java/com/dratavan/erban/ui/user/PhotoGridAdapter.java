/*
 * Backs a grid of the user's photos in which cell 0 is always an add-photo cell and cell n shows
 * photos[n - 1]. Each cell reports taps on its image or its delete badge to the
 * PhotoActionListener with the grid position, so the listener must subtract one to reach the
 * photo. The owner replaces the list with setPhotos and toggles delete badges with setDeleteMode,
 * then calls notifyDataSetChanged to redraw.
 */
package com.dratavan.erban.ui.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.support.glide.GlideApp;
import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.user.bean.UserPhoto;

import java.util.List;

public class PhotoGridAdapter extends BaseAdapter {
    private Context context;
    private List<UserPhoto> photos;
    private PhotoActionListener listener;
    private boolean deleteMode;

    public PhotoGridAdapter(Context context, List<UserPhoto> photos, PhotoActionListener listener) {
        this.context = context;
        this.photos = photos;
        this.listener = listener;
    }

    public void setPhotos(List<UserPhoto> photos) {
        this.photos = photos;
    }

    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
    }

    @Override
    public int getCount() {
        // With no list the grid still holds the add cell, so the count is 1 and never 0; for three
        // photos it is 4.
        if (photos == null) {
            return 1;
        }
        return photos.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PhotoViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new PhotoViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_user_photos_modify, null);
            viewHolder.photoView = convertView.findViewById(R.id.iv_user_photo);
            viewHolder.deleteView = convertView.findViewById(R.id.iv_photo_delete);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PhotoViewHolder) convertView.getTag();
        }
        // Listeners are reattached on every call because a recycled view would otherwise keep the
        // position it was first bound to.
        viewHolder.photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPhotoClick(position);
                }
            }
        });
        viewHolder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPhotoDelete(position);
                }
            }
        });
        // position 0 is the add-photo slot
        if (position == 0) {
            // Clearing cancels any Glide load still aimed at this recycled view, so a photo that
            // finishes loading late cannot overwrite the add icon.
            GlideApp.with(context).clear(viewHolder.photoView);
            viewHolder.photoView.setImageResource(R.drawable.icon_add_photo);
            viewHolder.deleteView.setVisibility(View.GONE);
        } else {
            // Shifts past the add cell, so position 3 shows photos.get(2).
            UserPhoto item = photos.get(position - 1);
            GlideApp.with(context)
                    .load(item.getPhotoUrl())
                    .placeholder(R.drawable.default_avatar)
                    .dontAnimate()
                    .into(viewHolder.photoView);
            // Both branches set visibility because the view may be recycled from a cell in the
            // other state.
            if (deleteMode) {
                viewHolder.deleteView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.deleteView.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    class PhotoViewHolder {
        private RoundedImageView photoView;
        private ImageView deleteView;
    }


    /**
     * Positions passed here are grid positions, with the add cell at 0.
     */
    public interface PhotoActionListener {
        public void onPhotoDelete(int position);

        public void onPhotoClick(int position);
    }

}
