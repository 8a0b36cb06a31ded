/*
 * Builds a RecyclerView list of followed users who are live. Each row from
 * list_item_attention_user_live shows the nickname with a gender icon, a flag chosen by the user's
 * type, a running animation, the avatar, and a blurred copy of the avatar as the background. A tap
 * on the row's room layout opens AVRoomActivity with that user's uid. Every row shares one click
 * listener, the adapter itself. It finds the row through the holder stored in the view tag, so the
 * tag set while binding and the lookup in onClick must stay paired.
 */
package com.dratavan.erban.ui.relation.adapter;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.xchat_android_core.user.bean.AttentionInfo;

import java.util.List;

/**
 * One adapter instance listens to every row's room layout; the row holder travels in the view tag.
 */
public class AttentionUserLiveAdapter extends RecyclerView.Adapter<AttentionUserLiveAdapter.AttentionUserLiveHolder>
        implements View.OnClickListener {

    private List<AttentionInfo> items;

    private Activity activity;

    public AttentionUserLiveAdapter(Activity activity, List<AttentionInfo> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public AttentionUserLiveHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.list_item_attention_user_live, parent, false);
        return new AttentionUserLiveHolder(view);
    }

    @Override
    public void onBindViewHolder(final AttentionUserLiveHolder holder, int pos) {
        AttentionInfo info = items.get(pos);
        // The background is set again and restarted on every bind, so a reused row animates as
        // well. The cast assumes attention_live_anim inflates to an AnimationDrawable.
        holder.liveAnimation.setBackgroundResource(R.drawable.attention_live_anim);
        AnimationDrawable animationDrawable = (AnimationDrawable) holder.liveAnimation.getBackground();
        animationDrawable.start();

        holder.nick.setText(info.getNick());
        // Type 1 shows the auction flag and type 2 the light-chat flag. Any other value, including
        // 0, falls through to the homeparty flag.
        if (info.getType() == 1) {
            holder.flagLogo.setImageResource(R.drawable.icon_attention_flag_auction);
        } else if (info.getType() == 2) {
            holder.flagLogo.setImageResource(R.drawable.icon_attention_flag_light_chat);
        } else {
            holder.flagLogo.setImageResource(R.drawable.icon_attention_flag_homeparty);
        }
        // Gender 1 gives the male drawable and any other value the female one. It is placed at the
        // end (right) of the nickname text.
        Drawable nav_up = info.getGender() == 1 ?
                activity.getResources().getDrawable(R.drawable.ic_gender_male) :
                activity.getResources().getDrawable(R.drawable.ic_gender_female);
        holder.nick.setCompoundDrawablesWithIntrinsicBounds(null, null, nav_up, null);
        // The tag holds the holder, so a click resolves the row's current position.
        holder.roomLayout.setTag(holder);
        // Every row registers the same adapter instance, so onClick must tell rows apart only
        // through the tag.
        holder.roomLayout.setOnClickListener(this);
        // The same avatar URL feeds both images: a normal avatar load into avatar and a blurred
        // cover into imageBg.
        ImageLoader2.loadAvatarWithMode(holder.imageBg.getContext(), info.getAvatar(), holder.avatar,true);
        ImageLoader2.loadBlurCover(holder.imageBg.getContext(), info.getAvatar(), holder.imageBg);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onClick(View v) {
        // Reads the current position from the holder stored by onBindViewHolder.
        int position = ((AttentionUserLiveHolder) v.getTag()).getAdapterPosition();
        // NO_POSITION means the holder is no longer tied to a row, for example after removal.
        // Returning here avoids calling items.get(-1).
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        AttentionInfo info = items.get(position);

        // The room is started with the clicked user's uid.
        AVRoomActivity.startRoom(v.getContext(), info.getUid());
    }


    public static class AttentionUserLiveHolder extends RecyclerView.ViewHolder {

        private ImageView avatar;

        private ImageView imageBg;

        private ImageView flagLogo;

        private ImageView liveAnimation;

        private TextView nick;

        private RelativeLayout roomLayout;

        public AttentionUserLiveHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            imageBg = itemView.findViewById(R.id.image_bg);
            flagLogo = itemView.findViewById(R.id.flag_logo);
            liveAnimation = itemView.findViewById(R.id.live_animation);
            nick = itemView.findViewById(R.id.nick);
            roomLayout = itemView.findViewById(R.id.rly_home);
        }
    }
}
