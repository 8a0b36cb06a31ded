/*
 * Lists blocked users in swipeable rows; sliding a row's content aside reveals its remove button.
 * The adapter listens to touches on every row's content, and a press on one row closes the swipe
 * of every other visible row. A remove tap takes the user out of the shared list and animates the
 * row away. It then asks BlackListManager to unblock the account and reports the outcome by toast.
 */
package com.dratavan.erban.ui.im.avtivity;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.dratavan.erban.R;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.xchat_android_library.utils.CollectionUtils;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import java.util.List;

public class BlackListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnTouchListener {

    private RecyclerView recyclerView;
    private List<NimUserInfo> users;

    BlackListAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        // Before setNewData is called the list is null, and the adapter shows no rows.
        return null == users ? 0 : users.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof BlackListViewHolder) {
            BlackListViewHolder holder = (BlackListViewHolder) viewHolder;
            holder.bindData(users.get(i));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Rows are built in code as SwipeRecyclerViewItem views spanning the full width, so there
        // is a single view type.
        SwipeRecyclerViewItem row = new SwipeRecyclerViewItem(viewGroup.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new BlackListViewHolder(row);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only a press starts the sweep. The pressed row keeps its state and every other attached
        // row slides back. Returning false leaves the event unconsumed.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            int childCount = recyclerView.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = recyclerView.getChildAt(i);
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
                if (holder instanceof BlackListViewHolder) {
                    BlackListViewHolder blackListViewHolder = (BlackListViewHolder) holder;
                    if (blackListViewHolder.contentLayout != v) {
                        blackListViewHolder.closeSwipe();
                    }
                }
            }
        }
        return false;
    }

    class BlackListViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        private ImageView avatar;
        private TextView nameText;
        private TextView removeButton;
        private RelativeLayout contentLayout;
        private NimUserInfo user;

        BlackListViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_avatar);
            contentLayout = itemView.findViewById(R.id.rl_content);
            contentLayout.setOnTouchListener(BlackListAdapter.this);
            nameText = itemView.findViewById(R.id.tv_name);
            removeButton = itemView.findViewById(R.id.tv_remove);
            removeButton.setOnClickListener(this);
        }

        void bindData(NimUserInfo user) {
            this.user = user;
            ImageLoader2.loadAvatarWithMode(itemView.getContext(), user.getAvatar(), avatar, true);
            nameText.setText(user.getName());
            // Holders are recycled, so every bind resets the content to its unswiped position.
            contentLayout.setTranslationX(0);
        }

        void closeSwipe() {
            // Slides the content back to 0 over 70 ms.
            contentLayout.animate().setDuration(70).translationX(0).start();
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_remove) {
                // The tap counts only when the content is slid left by at least the button's
                // width. With a 120 px button the translation must be -120 or less, so a half-open
                // row ignores it.
                if (contentLayout.getTranslationX() > -removeButton.getWidth()) {
                    return;
                }
                if (CollectionUtils.isEmpty(users)) {
                    return;
                }
                // The row is removed and animated before the unblock call completes. A failure
                // only shows a toast; the row is not put back.
                if (users.remove(user)) {
                    notifyItemRemoved(getAdapterPosition());
                    BlackListManager.getInstance().removeFromBlackList2(user.getAccount()).subscribe((result, error) -> {
                        if (error != null) {
                            ToastUtils.show("移除黑名单失败");
                        } else {
                            ToastUtils.show("移除黑名单成功");
                        }
                    });
                }
            }
        }
    }

    /**
     * The list is kept by reference, so removals made by the holders also change the caller's
     * list.
     */
    public void setNewData(List<NimUserInfo> users) {
        this.users = users;
        notifyDataSetChanged();
    }

}
