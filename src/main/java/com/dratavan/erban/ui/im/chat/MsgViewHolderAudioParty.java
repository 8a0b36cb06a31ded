/*
 * Renders a chat bubble for an open-audio-party attachment and turns a tap on it into entry to the
 * party's voice room. Binding picks one of three looks: messages sent by the signed-in user,
 * messages whose attachment carries the owner flag, and all other messages. The tap handler reads
 * the attachment again from the bound message. It then fires three statistics events and a world
 * report, and opens the room by its uid. A missing attachment or a zero room uid stops the tap
 * with a toast instead.
 */
package com.dratavan.erban.ui.im.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.miniworld.bean.OpenAudioPartyAttachment;
import com.dratavan.xchat_android_core.miniworld.model.MiniWorldHelper;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_library.utils.ToastUtils;

public class MsgViewHolderAudioParty extends MsgViewHolderBase implements View.OnClickListener {
    private ImageView ivIcAudioParty;
    private TextView tvLabel;
    /**
     * The view that takes the tap; it is found at inflate time and gets its listener on each bind.
     */
    private View container;
    
    public MsgViewHolderAudioParty(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }
    
    @Override
    protected void bindContentView() {
        OpenAudioPartyAttachment partyAttachment = (OpenAudioPartyAttachment) message.getAttachment();
        // The sender is compared as a string because the from-account is a string and the current
        // uid is a number; for example, uid 1001 matches from-account "1001". The own-message
        // check runs before the owner flag, so an owner's own message gets the self style.
        if (message.getFromAccount().equals(String.valueOf(AuthModel.get().getCurrentUid()))) {
            contentContainer.setBackgroundResource(R.drawable.bg_ap_water_drop_self);
            ivIcAudioParty.setImageResource(R.drawable.ic_msg_audio_party_white);
            tvLabel.setTextColor(ContextCompat.getColor(tvLabel.getContext(), R.color.white));
            tvLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(tvLabel.getContext(), R.drawable.ic_msg_audio_party_arrow_white), null);
        } else {
            // The owner flag is checked only for messages from others. It gives the owner
            // background with the same white icon, text and arrow as the self style.
            if (partyAttachment.isOwnerFlag()) {
                contentContainer.setBackgroundResource(R.drawable.bg_ap_water_drop_owner);
                ivIcAudioParty.setImageResource(R.drawable.ic_msg_audio_party_white);
                tvLabel.setTextColor(ContextCompat.getColor(tvLabel.getContext(), R.color.white));
                tvLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(tvLabel.getContext(), R.drawable.ic_msg_audio_party_arrow_white), null);
            } else {
                // Fallback for other users' messages: the default bubble with the colored icon,
                // colored text and the non-white arrow.
                contentContainer.setBackgroundResource(R.drawable.bg_nim_water_drop_other);
                ivIcAudioParty.setImageResource(R.drawable.ic_msg_audio_party_color);
                tvLabel.setTextColor(ContextCompat.getColor(tvLabel.getContext(), R.color.color_FE6974));
                tvLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(tvLabel.getContext(), R.drawable.ic_msg_audio_party_arrow), null);
            }
        }
        // The listener is set on each bind but carries no data of its own; onClick reads whichever
        // message is bound at tap time.
        container.setOnClickListener(this);
    }
    
    @Override
    protected void inflateContentView() {
        // These views come from the layout that getContentResId returns, and bindContentView
        // relies on all three being found.
        ivIcAudioParty = findViewById(R.id.iv_ic_audio_party);
        tvLabel = findViewById(R.id.tv_label_audio_party);
        container = findViewById(R.id.layout_container);
    }
    
    @Override
    protected int getContentResId() {
        return R.layout.msg_open_audio_party;
    }
    
    @Override
    public void onClick(View v) {
        OpenAudioPartyAttachment partyAttachment = (OpenAudioPartyAttachment) message.getAttachment();
        // A zero room uid is handled like a missing attachment, because there is no room to open.
        if (partyAttachment == null || partyAttachment.getRoomUid() == 0) {
            ToastUtils.show("无房间信息");
            return;
        }
        // Three statistics events are logged before the room opens; the last one carries the world
        // id in its label.
        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_MINI_WORLD_JOIN_PARTY, "世界客态页-群聊-加入语音派对");
        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_WORLD_PAGE_ENTER_PARTY, "加入语音派对:群聊");
        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_WORLD_PAGE_ENTER_PARTY_B, "加入语音派对:世界id:" + partyAttachment.getWorldId());
        // The world id is reported together with the fixed code 4.
        MiniWorldHelper.report(partyAttachment.getWorldId(), 4);
        // The room is started from the clicked view's context with the attachment's room uid.
        AVRoomActivity.startRoom(v.getContext(), partyAttachment.getRoomUid());
    }
}
