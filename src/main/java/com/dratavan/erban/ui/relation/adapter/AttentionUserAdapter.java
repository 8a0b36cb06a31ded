/*
 * Builds a RecyclerView list of followed users in which each row shows only an avatar from
 * list_item_attention_user. Tapping the avatar opens UserInfoActivity for that user's uid, using
 * the Activity given to the constructor. The adapter reads the list it was given and does not copy
 * it.
 */
package com.dratavan.erban.ui.relation.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.erban.ui.user.UserInfoActivity;
import com.dratavan.xchat_android_core.user.bean.AttentionInfo;

import java.util.List;

/**
 * 关注列表中用户的adapter
 */
public class AttentionUserAdapter extends RecyclerView.Adapter<AttentionUserAdapter.AttentionUserHolder> {

    private List<AttentionInfo> items;

    private Activity activity;

    public AttentionUserAdapter(Activity activity, List<AttentionInfo> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public AttentionUserHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.list_item_attention_user, parent, false);

        return new AttentionUserHolder(view);
    }

    @Override
    public void onBindViewHolder(final AttentionUserHolder holder, int pos) {
        AttentionInfo info = items.get(pos);

        ImageLoader2.loadAvatarWithMode(holder.avatar.getContext(), info.getAvatar(), holder.avatar, true);

        // The click looks the user up by holder.getAdapterPosition() at click time, not by the
        // captured pos. After rows are inserted or removed without a rebind, the tap opens the
        // profile of the user now shown in that row.
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AttentionInfo info = items.get(holder.getAdapterPosition());
                UserInfoActivity.Starter.start(activity, info.getUid());
            }
        });
    }



    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never asked to index into it.
        return items == null ? 0 : items.size();
    }


    public static class AttentionUserHolder extends RecyclerView.ViewHolder {

        private ImageView avatar;

        public AttentionUserHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.avatar);
        }
    }
}
