/*
 * Shows a user's photos in a RecyclerView and adds a leading add cell only when ownerType is 0 and
 * the list belongs to the current logged-in user. That choice is fixed at construction and drives
 * getItemCount, getItemViewType, onCreateViewHolder and onBindViewHolder alike, so with the add
 * cell every photo index shifts by one. Taps report the adapter position, the photo (null for the
 * add cell) and whether the viewer is the owner.
 */
package com.dratavan.erban.ui.user;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.RectRoundImageView;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.user.bean.UserPhoto;

import java.util.List;

/**
 * 用户相册列表；本人的相册第一项为添加入口
 */

public class UserPhotoAdapter extends RecyclerView.Adapter<UserPhotoAdapter.UserPhotoViewHolder> {
    private List<UserPhoto> photos;
    private OnPhotoItemClickListener itemClickListener;
    private int ownerType;
    private boolean isSelf;
    /**
     * Read in onCreateViewHolder, so it must be set before holders are created; holders already
     * made keep their layout.
     */
    private boolean compact = false;

    public UserPhotoAdapter(List<UserPhoto> photos, int ownerType, long uid) {
        this.photos = photos;
        this.ownerType = ownerType;
        // A uid of 0 never counts as self, even if getCurrentUid also returns 0.
        isSelf = AuthModel.get().getCurrentUid() == uid && uid != 0;
    }

    private boolean showsAddSlot() {
        return ownerType == 0 && isSelf;
    }

    @Override
    public void onBindViewHolder(@NonNull UserPhotoViewHolder holder, int position) {
        UserPhoto item = null;
        if (showsAddSlot()) {
            // Position 0 is the add cell, so nothing is loaded and the click passes a null item.
            if (position > 0) {
                item = photos.get(position - 1);
                ImageLoader2.loadCoverThumb(holder.itemView.getContext(), item.getPhotoUrl(), holder.photoImage);
            }
        } else {
            item = photos.get(position);
            ImageLoader2.loadCoverThumb(holder.itemView.getContext(), item.getPhotoUrl(), holder.photoImage);
        }
        UserPhoto finalItem = item;
        // The item is copied to an effectively final local so that the lambda can capture it.
        holder.itemView.setOnClickListener(v -> dispatchItemClick(position, finalItem, v));
    }

    private void dispatchItemClick(int position, UserPhoto item, View v) {
        if (itemClickListener != null) {
            itemClickListener.onPhotoItemClick(position, item, isSelf);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields no cells at all, not even the add cell.
        if (photos == null) {
            return 0;
        }
        return photos.size() + (showsAddSlot() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // 100 marks the add cell and 101 a photo cell; without the add slot every cell is 101.
        if (showsAddSlot() && position == 0) {
            return 100;
        } else {
            return 101;
        }
    }

    @NonNull
    @Override
    public UserPhotoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        View itemView;
        // Without the add slot every cell is a photo, so the view type is not checked; the add
        // cell always uses the edit layout, whatever compact says.
        if (!showsAddSlot()) {
            if (compact) {
                itemView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.list_item_user_photo_small, viewGroup, false);
            } else {
                itemView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.list_item_user_photo, viewGroup, false);
            }
        } else if (type == 101) {
            if (compact) {
                itemView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.list_item_user_photo_small, viewGroup, false);
            } else {
                itemView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.list_item_user_photo, viewGroup, false);
            }
        } else {
            itemView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.list_item_user_photo_edit, viewGroup, false);
        }
        return new UserPhotoViewHolder(itemView);
    }

    public void setOnPhotoItemClickListener(OnPhotoItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setCompact(boolean compact) {
        this.compact = compact;
    }

    public interface OnPhotoItemClickListener {
        void onPhotoItemClick(int position, UserPhoto item, boolean isSelf);
    }

    static class UserPhotoViewHolder extends RecyclerView.ViewHolder {
        private RectRoundImageView photoImage;

        UserPhotoViewHolder(@NonNull View itemView) {
            super(itemView);
            photoImage = itemView.findViewById(R.id.iv_user_photo);
        }
    }
}
