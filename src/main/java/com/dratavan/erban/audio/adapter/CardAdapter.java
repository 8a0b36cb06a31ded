package com.dratavan.erban.audio.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.audio.bean.VoiceCardInfo;

import java.util.List;

/**
 * The stack of prompt cards shown while recording; the first card is the one on top. Its change
 * button asks the screen to swipe it away.
 */
public class CardAdapter extends BaseQuickAdapter<VoiceCardInfo, BaseViewHolder> {

    private OnCardSwipedListener onCardSwipedListener;

    public CardAdapter(@Nullable List<VoiceCardInfo> data) {
        super(R.layout.fragment_voice_card, data);
    }

    public void setOnCardSwipedListener(OnCardSwipedListener onCardSwipedListener) {
        this.onCardSwipedListener = onCardSwipedListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, VoiceCardInfo item) {
        helper.setText(R.id.tv_voice_card_title, item.getTitle())
                .setText(R.id.tv_voice_card_content, item.getContent());
        helper.getView(R.id.layout_voice_card_change).setOnClickListener(v -> {
            if (onCardSwipedListener != null) {
                onCardSwipedListener.onCardSwiped(helper);
            }
        });
    }

    /**
     * The card on top of the stack, or null when the stack is empty.
     */
    public VoiceCardInfo getCurrentCard() {
        return getData().isEmpty() ? null : getData().get(0);
    }

    public void removeItem(int position) {
        if (position >= 0 && position < getData().size()) {
            remove(position);
        }
    }

    public interface OnCardSwipedListener {
        void onCardSwiped(RecyclerView.ViewHolder viewHolder);
    }
}
