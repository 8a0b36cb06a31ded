/*
 * Builds a grid of mic seats for a user card and lets taps on free seats report the seat's adapter
 * position. The constructor sizes the data with empty placeholder strings: 2 seats in a CP room, 4
 * in a single room, otherwise 9. convert looks up each seat's queue info in AvRoomDataManager,
 * decides whether the seat can be taken, and sets its icon and label. A tap on an open seat goes
 * through onUpMicClicked to the consumer passed in.
 */
package com.dratavan.erban.avroom.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.Constants;
import com.dratavan.xchat_android_core.bean.RoomQueueInfo;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;

import io.reactivex.functions.Consumer;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * 包 名		: com.dratavan.erban.avroom.adapter
 */
public class UpMicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Consumer<Integer> clickObserver;
    private Context context;
    private long userId;

    public UpMicAdapter(Context context, long userId, Consumer<Integer> clickObserver) {
        super(R.layout.item_user_card_up_mic);
        this.context = context;
        this.clickObserver = clickObserver;
        this.userId = userId;

        List<String> micPositions = new ArrayList<>();
        int count = 9;
        if (AvRoomDataManager.get().isCpRoom()) {
            count = 2;
        } else if (AvRoomDataManager.get().isSingleRoom()) {
            count = 4;
        }
        for (int i = 0; i < count; i++) {
            micPositions.add("");
        }
        setNewData(micPositions);
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void convert(BaseViewHolder helper, String item) {
        // Adapter position p maps to mic position p - 1, so row 0 queries mic -1 and row 3 queries
        // mic 2.
        int position = helper.getAdapterPosition();

        RoomQueueInfo roomQueueInfo =
                AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(position - 1);

        // Without queue info the row keeps its icon, label and click state as inflated or last
        // bound.
        if (roomQueueInfo == null) {
            return;
        }

        ImageView imageView = helper.getView(R.id.iv_mic);
        // A seat is open when it has no member; row 0 is also closed in leave mode, and in dating
        // mode unless userId is a manager.
        if (roomQueueInfo.mChatRoomMember == null
                && !(AvRoomDataManager.get().isLeaveMode() && position == 0)
                && !(AvRoomDataManager.get().isDatingMode() && !AvRoomDataManager.get().isManager(String.valueOf(userId)) && position == 0)) {
            // Row 0 uses the preside icon variants in both the open and the closed branch.
            imageView.setImageResource(position == 0 ? R.drawable.icon_up_mic_true_preside : R.drawable.icon_up_mic_ture);
            helper.itemView.setClickable(true);
            helper.itemView.setOnClickListener(v -> onUpMicClicked(position, v));
        } else {
            imageView.setImageResource(position == 0 ? R.drawable.icon_up_mic_false_preside : R.drawable.icon_up_mic_false);
            helper.itemView.setClickable(false);
        }

        TextView tv = helper.getView(R.id.tv_pos);
        if (position == 0) {
            tv.setText(AvRoomDataManager.get().isDatingMode() ? "主持位" : "房主位");
        } else {
            if (AvRoomDataManager.get().isDatingMode()) {
                // In dating mode the label depends on whether mic position p - 1 is in
                // Constants.maleIndex; row 3 checks index 2 but shows the number 3.
                if (Constants.maleIndex.contains(position - 1)) {
                    tv.setText(position + "号男神位");
                } else {
                    tv.setText(position + "号女神位");
                }
            } else {
                // Outside dating mode the label formats the adapter position into a string
                // resource.
                tv.setText(String.format(context.getResources().getString(R.string.which_mic_position), position));
            }
        }
    }

    private void onUpMicClicked(int position, View v) {
        // Single.just hands the position to clickObserver once, on the calling thread, because no
        // scheduler is set.
        Single.just(position).subscribe(clickObserver);
    }
}
