// Stand-in for the NetEase IM UI kit: the base of every message row: time, avatar, nick, the bubble
// with the row's own content (getContentResId), sending state and read receipt, laid out left for
// received and right for sent messages.
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.netease.nim.uikit.api.model.team.AvatarClickListener;
import com.netease.nim.uikit.business.session.module.list.MsgAdapter;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.ui.recyclerview.holder.RecyclerViewHolder;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * On each convert call, finds the row's shared views by id and inflates the subclass's content
 * layout only when the content container is empty. It then lays out the row (time, avatar side,
 * nick, bubble, sending state, receipt and click handlers), and only after that lets the subclass
 * bind its content. The subclass hooks for middle item, bubble, head image, receipt and nick
 * decide what refresh shows.
 */
public abstract class MsgViewHolderBase extends RecyclerViewHolder<BaseMultiItemFetchLoadAdapter, BaseViewHolder, IMMessage> {
    protected View view;
    protected Context context;
    protected IMMessage message;
    protected final BaseMultiItemFetchLoadAdapter adapter;

    protected TextView timeTextView;
    protected HeadImageView avatarLeft;
    protected HeadImageView avatarRight;
    protected TextView nameTextView;
    protected LinearLayout bodyLayout;
    protected FrameLayout contentContainer;
    protected ImageView alertButton;
    protected ProgressBar progressBar;
    protected TextView readReceiptTextView;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
        this.adapter = adapter;
    }

    protected abstract int getContentResId();

    protected abstract void inflateContentView();

    protected abstract void bindContentView();

    protected boolean isMiddleItem() {
        return false;
    }

    protected boolean isShowBubble() {
        return true;
    }

    protected boolean isShowHeadImage() {
        return true;
    }

    protected boolean shouldDisplayReceipt() {
        return true;
    }

    protected boolean shouldDisplayNick() {
        return message.getSessionType() == SessionTypeEnum.Team && isReceivedMessage() && !isMiddleItem();
    }

    protected int leftBackground() {
        return R.drawable.nim_kit_bubble_left;
    }

    protected int rightBackground() {
        return R.drawable.nim_kit_bubble_right;
    }

    protected void onItemClick() {
    }

    protected boolean onItemLongClick() {
        return false;
    }

    public boolean isReceivedMessage() {
        return message.getDirect() == MsgDirectionEnum.In;
    }

    public MsgAdapter getMsgAdapter() {
        return (MsgAdapter) getAdapter();
    }

    @SuppressWarnings("unchecked")
    protected final <T extends View> T findViewById(int id) {
        return (T) view.findViewById(id);
    }

    @Override
    public void convert(BaseViewHolder holder, IMMessage data, int position, boolean isScrolling) {
        this.view = holder.getConvertView();
        this.context = view.getContext();
        this.message = data;
        inflate();
        refresh();
        bindContentView();
    }

    private void inflate() {
        timeTextView = findViewById(R.id.nim_message_item_time);
        avatarLeft = findViewById(R.id.nim_message_item_portrait_left);
        avatarRight = findViewById(R.id.nim_message_item_portrait_right);
        nameTextView = findViewById(R.id.nim_message_item_nickname);
        bodyLayout = findViewById(R.id.nim_message_item_body);
        contentContainer = findViewById(R.id.nim_message_item_content);
        alertButton = findViewById(R.id.nim_message_item_alert);
        progressBar = findViewById(R.id.nim_message_item_progress);
        readReceiptTextView = findViewById(R.id.nim_message_item_read);
        if (contentContainer.getChildCount() == 0) {
            View.inflate(context, getContentResId(), contentContainer);
        }
        inflateContentView();
    }

    private void refresh() {
        boolean middle = isMiddleItem();
        boolean received = isReceivedMessage();
        MsgAdapter msgAdapter = getAdapter() instanceof MsgAdapter ? getMsgAdapter() : null;

        boolean showTime = msgAdapter != null && msgAdapter.needShowTime(message);
        timeTextView.setVisibility(showTime ? View.VISIBLE : View.GONE);
        if (showTime) {
            // In this stub the time label always uses this fixed month-day hour:minute pattern,
            // whereas the kit picks a shorter form for recent times.
            timeTextView.setText(TimeUtil.getDateTimeString(message.getTime(), "MM-dd HH:mm"));
        }

        bodyLayout.setGravity(middle ? Gravity.CENTER_HORIZONTAL : received ? Gravity.START : Gravity.END);
        boolean showAvatar = !middle && isShowHeadImage();
        avatarLeft.setVisibility(showAvatar && received ? View.VISIBLE : View.GONE);
        avatarRight.setVisibility(showAvatar && !received ? View.VISIBLE : View.GONE);
        HeadImageView avatar = received ? avatarLeft : avatarRight;
        if (showAvatar) {
            avatar.loadBuddyAvatar(message.getFromAccount());
            avatar.setOnClickListener(v -> onAvatarClick());
        }

        if (shouldDisplayNick()) {
            nameTextView.setVisibility(View.VISIBLE);
            nameTextView.setText(TeamHelper.getTeamMemberDisplayName(message.getSessionId(), message.getFromAccount()));
        } else {
            nameTextView.setVisibility(View.GONE);
        }

        contentContainer.setBackgroundResource(isShowBubble() && !middle ? (received ? leftBackground() : rightBackground()) : 0);
        ViewGroup.LayoutParams params = contentContainer.getLayoutParams();
        if (params instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) params).gravity = middle ? Gravity.CENTER_HORIZONTAL : received ? Gravity.START : Gravity.END;
            contentContainer.setLayoutParams(params);
        }

        MsgStatusEnum status = message.getStatus();
        progressBar.setVisibility(!received && status == MsgStatusEnum.sending ? View.VISIBLE : View.GONE);
        alertButton.setVisibility(!received && status == MsgStatusEnum.fail ? View.VISIBLE : View.GONE);
        alertButton.setOnClickListener(v -> {
            if (msgAdapter != null && msgAdapter.getEventListener() != null) {
                msgAdapter.getEventListener().onFailedBtnClick(message);
            }
        });

        // In this stub every sent P2P message the other side has read shows the receipt, while the
        // kit shows it only on the latest such message.
        readReceiptTextView.setVisibility(shouldDisplayReceipt() && !received && message.getSessionType() == SessionTypeEnum.P2P
                && message.isRemoteRead() ? View.VISIBLE : View.GONE);

        contentContainer.setOnClickListener(v -> onItemClick());
        contentContainer.setOnLongClickListener(v -> {
            if (onItemLongClick()) {
                return true;
            }
            return msgAdapter != null && msgAdapter.getEventListener() != null
                    && msgAdapter.getEventListener().onViewHolderLongClick(contentContainer, view, message);
        });
    }

    private void onAvatarClick() {
        AvatarClickListener listener = NimUIKitImpl.getAvatarClickListener(message.getSessionId());
        if (listener != null) {
            listener.avatarClick(message.getFromAccount());
        }
    }
}
