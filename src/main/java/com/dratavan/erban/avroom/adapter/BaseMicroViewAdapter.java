/*
 * Renders a fixed row of mic seats in a voice room. The adapter always reports nine items and
 * shifts each adapter position down by one before looking up that seat's queue entry in
 * AvRoomDataManager, so adapter position 0 becomes mic position -1 and gets its own view type.
 * Holders form a chain, and each bind calls super first: NormalMicroViewHolder draws the empty,
 * locked, muted or occupied state, PkMicroViewHolder adds a team mark, GiftValueViewHolder
 * subscribes to the seat's gift-value LiveData, and BossMicroViewHolder adds the room description
 * and leave-mode display. Clicks go to the MicActionListener, which is dropped when the adapter is
 * detached. Subclasses supply the layout manager and the holders.
 */
package com.dratavan.erban.avroom.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nim.uikit.support.glide.GlideApp;
import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;
import com.dratavan.erban.image.ImageLoader;
import com.dratavan.erban.ui.webview.DialogWebViewActivity;
import com.dratavan.erban.ui.widget.magicindicator.buildins.UIUtil;
import com.dratavan.erban.utils.NickFormatter;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.bean.RoomMicInfo;
import com.dratavan.xchat_android_core.bean.RoomQueueInfo;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.noble.NobleUtil;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.giftvalue.bean.GiftValueData;
import com.dratavan.xchat_android_core.room.giftvalue.helper.GiftValueFormat;
import com.dratavan.xchat_android_core.room.queue.bean.MicMemberInfo;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.utils.ActivityUtil;
import com.dratavan.xchat_android_core.utils.StringExtensionKt;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;

/**
 * <p> 麦位列表基类 </p>
 */
public abstract class BaseMicroViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared with every inner holder for resources, Glide and opening the charm rank page.
     */
    protected Context context;
    /**
     * Set through setListener and cleared in onDetachedFromRecyclerView, so holders check it for
     * null before forwarding a click.
     */
    protected MicActionListener listener;

    public BaseMicroViewAdapter(Context context) {
        this.context = context;
        // Ids are the adapter positions (see getItemId), so each seat keeps the same id across
        // full refreshes.
        setHasStableIds(true);
    }

    /**
     * Implementations set the layout manager and attach this adapter to the given list.
     */
    public abstract void bindToRecyclerView(RecyclerView recyclerView);

    /**
     * In PK mode the gender icon is removed; otherwise the male or female drawable is placed on
     * the right. Every branch uses a 4 px padding.
     */
    public void setGenderIcon(final TextView view, boolean isMale) {
        if (AvRoomDataManager.get().isOpenPKMode()) {
            view.setCompoundDrawablePadding(4);
            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            if (isMale) {
                view.setCompoundDrawablePadding(4);
                view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_gender_male, 0);
            } else {
                view.setCompoundDrawablePadding(4);
                view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_gender_female, 0);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Fixed count, so bind maps adapter positions 0..8 to mic positions -1..7.
        return 9;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0, which binds mic position -1, gets type 1 so a subclass can inflate a
        // separate layout; all other positions are type 0.
        if (position == 0) {
            return 1;
        } else {
            return 0;
        }
    }

    public void setListener(MicActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AvRoomDataManager manager = AvRoomDataManager.get();
        // Mic positions start at -1. For example, adapter position 3 becomes mic position 2, which
        // showEmptySeat and setUserInfo then display as "3".
        position -= 1;
        RoomQueueInfo roomQueueInfo = manager.getRoomQueueMemberInfoByMicPosition(position);
        // With no queue info for the seat, the holder keeps whatever it last showed.
        if (roomQueueInfo == null) {
            return;
        }
        // The cast requires every holder returned by a subclass's onCreateViewHolder to extend
        // NormalMicroViewHolder.
        NormalMicroViewHolder viewHolder = (NormalMicroViewHolder) holder;
        viewHolder.bind(roomQueueInfo, position);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // After this, clicks do nothing because onClick checks for a null listener.
        listener = null;
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * Draws one seat from a RoomQueueInfo and remembers the seat so clicks can report it.
     * Subclasses hook in by overriding showEmptySeat and setUserInfo.
     */
    public class NormalMicroViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {

        ImageView upImageView;
        ImageView lockImageView;
        ImageView muteImageView;
        CircleImageView avatarView;
        /**
         * Layouts may leave out the head-wear and halo views, so every use of them is
         * null-guarded.
         */
        @Nullable
        ImageView headWearView;
        TextView nickView;
        TextView numberView;
        @Nullable
        ImageView haloView;
        ImageView charmLevelView;
        /**
         * -2 marks an unbound holder; onClick ignores clicks until bind stores a real position of
         * -1 or above.
         */
        int micPosition = -2;
        RoomQueueInfo micInfo;

        NormalMicroViewHolder(View itemView) {
            super(itemView);
            haloView = itemView.findViewById(R.id.iv_halo);
            upImageView = itemView.findViewById(R.id.up_image);
            lockImageView = itemView.findViewById(R.id.lock_image);
            muteImageView = itemView.findViewById(R.id.mute_image);
            avatarView = itemView.findViewById(R.id.avatar);
            headWearView = itemView.findViewById(R.id.iv_head_wear);
            nickView = itemView.findViewById(R.id.nick);
            numberView = itemView.findViewById(R.id.tv_number);
            charmLevelView = itemView.findViewById(R.id.iv_charm_level_tag);
            upImageView.setOnClickListener(NormalMicroViewHolder.this);
            lockImageView.setOnClickListener(NormalMicroViewHolder.this);
            avatarView.setOnClickListener(NormalMicroViewHolder.this);
        }

        /**
         * Cancels any pending Glide request and clears the cached tag, so the next updateHeadWear
         * loads again instead of treating the URL as already shown.
         */
        private void clearHeadWear() {
            if (headWearView == null) return;
            GlideApp.with(context).clear(headWearView);
            headWearView.clearAnimation();
            headWearView.setImageDrawable(null);
            headWearView.setTag(R.id.mic_item_head_wear, null);
            headWearView.setVisibility(View.GONE);
        }

        /**
         * 显示麦上头饰（有静态图/动态图/座驾）
         */
        private void updateHeadWear(MicMemberInfo micMemberInfo) {
            // In single rooms head wear is never shown.
            if (AvRoomDataManager.get().isSingleRoom() || headWearView == null) {
                clearHeadWear();
                return;
            }

            // Priority order: the explicit head-wear URL, then the noble "effect" resource, then
            // the noble "pic" resource. The "headwear" resource is used only when all three are
            // empty.
            String tag = micMemberInfo.getHeadWearUrl();
            if (TextUtils.isEmpty(tag)) {
                if (NobleUtil.getHeadResource("effect", micMemberInfo) != null) {
                    tag = NobleUtil.getHeadResource("effect", micMemberInfo);
                } else {
                    tag = NobleUtil.getHeadResource("pic", micMemberInfo);
                }
            }
            String carTag = (String) NobleUtil.getResource("headwear", micMemberInfo);

            if (!TextUtils.isEmpty(tag)) {
                headWearView.setVisibility(View.VISIBLE);
                // The tag remembers the last URL loaded into this view, so rebinding the same user
                // does not restart the load or its animation.
                if (!tag.equals(headWearView.getTag(R.id.mic_item_head_wear))) {
                    headWearView.setTag(R.id.mic_item_head_wear, tag);
                    NobleUtil.loadMicHeadWear(tag, headWearView, R.id.mic_item_head_wear, tag);
                }
            } else if (!TextUtils.isEmpty(carTag)) {
                headWearView.setVisibility(View.VISIBLE);
                // There is no tag comparison on this path, so the resource is loaded again on
                // every bind.
                NobleUtil.loadResource(carTag, headWearView);
            } else {
                clearHeadWear();
            }
        }

        /**
         * Handles three cases: no mic info (shown as an open empty seat), a member present, and no
         * member (a locked or open seat). In each case the up, lock, mute and avatar views are
         * set.
         */
        void bind(RoomQueueInfo roomQueueInfo, int position) {
            micInfo = roomQueueInfo;
            micPosition = position;
            RoomMicInfo roomMicInfo = roomQueueInfo.mRoomMicInfo;
            MicMemberInfo micMemberInfo = roomQueueInfo.mChatRoomMember;
            if (charmLevelView != null) {
                charmLevelView.setVisibility(View.GONE);
            }

            if (roomMicInfo == null) {
                upImageView.setVisibility(View.VISIBLE);
                lockImageView.setVisibility(View.GONE);
                muteImageView.setVisibility(View.GONE);
                avatarView.setVisibility(View.GONE);
                charmLevelView.setVisibility(View.GONE);
                showEmptySeat(position);
                return;
            }
            if (micMemberInfo != null) {
                lockImageView.setVisibility(View.GONE);
                muteImageView.setVisibility(roomMicInfo.isMicMute() ? View.VISIBLE : View.GONE);
                // An empty or non-positive account counts as an empty seat; for example, account
                // "0" takes the else branch and shows the seat number.
                if (!TextUtils.isEmpty(micMemberInfo.getAccount()) && Long.valueOf(micMemberInfo.getAccount()) > 0) {
                    upImageView.setVisibility(View.GONE);
                    avatarView.setVisibility(View.VISIBLE);
                    setUserInfo(position, micMemberInfo.getNick(), micMemberInfo.getGender());
                    ImageLoader.loadAvatar(BasicConfig.INSTANCE.getAppContext(), micMemberInfo.getAvatar(), avatarView);
                    updateHeadWear(micMemberInfo);
                } else {
                    clearHeadWear();
                    upImageView.setVisibility(View.VISIBLE);
                    avatarView.setVisibility(View.GONE);
                    charmLevelView.setVisibility(View.GONE);
                    showEmptySeat(position);
                }
            } else {
                // Nobody is seated, so the halo left from a previous occupant is removed.
                if (haloView != null) {
                    haloView.setBackground(null);
                    haloView.clearAnimation();
                }
                clearHeadWear();
                muteImageView.setVisibility(roomMicInfo.isMicMute() ? View.VISIBLE : View.GONE);
                if (roomMicInfo.isMicLock()) {
                    upImageView.setVisibility(View.GONE);
                    lockImageView.setVisibility(View.VISIBLE);
                    avatarView.setVisibility(View.GONE);
                } else {
                    upImageView.setVisibility(View.VISIBLE);
                    avatarView.setVisibility(View.GONE);
                    lockImageView.setVisibility(View.GONE);
                }
                // An empty seat, locked or not, still shows its label and number.
                showEmptySeat(position);
            }

        }

        /**
         * Returns the holder to the unbound state (-2), so clicks are ignored until the next bind,
         * and restores the default empty-seat visibility.
         */
        public void reset() {
            micInfo = null;
            micPosition = -2;
            if (haloView != null) {
                haloView.setBackground(null);
                haloView.clearAnimation();
            }
            if (headWearView != null) {
                headWearView.setImageDrawable(null);
            }
            upImageView.setVisibility(View.VISIBLE);
            lockImageView.setVisibility(View.GONE);
            muteImageView.setVisibility(View.GONE);
            avatarView.setVisibility(View.GONE);
            nickView.setVisibility(View.INVISIBLE);
            if (charmLevelView != null) {
                charmLevelView.setVisibility(View.GONE);
            }

        }

        /**
         * Shows the 1-based seat number: mic 0 shows "1" and mic -1 shows "0".
         */
        protected void showEmptySeat(int position) {
            nickView.setText("号麦");
            if (numberView != null) {
                numberView.setText(String.valueOf(position + 1));
            }
        }

        protected void setUserInfo(int position, String nick, int gender) {
            // Blanks are removed and the nick is shortened by subAndReplaceDot with a limit of 7.
            nickView.setText(StringExtensionKt.subAndReplaceDot(StringUtil.removeBlanks(nick), 7));
            nickView.setTextColor(context.getResources().getColor(R.color.white));
            if (numberView != null) {
                // PK mode uses a neutral badge with dimmed text. Otherwise gender 1 gets the male
                // background and any other value gets the female one.
                if (AvRoomDataManager.get().isOpenPKMode()) {
                    numberView.setBackgroundResource(R.drawable.icon_bg_number_default);
                    numberView.setTextColor(context.getResources().getColor(R.color.white_transparent_30));
                } else {
                    numberView.setBackgroundResource(gender == 1 ? R.drawable.bg_number_male : R.drawable.bg_number_female);
                    numberView.setTextColor(context.getResources().getColor(R.color.white));
                }
                numberView.setText(String.valueOf(position + 1));
            }
        }

        @Override
        public void onClick(View v) {
            // Ignores clicks until bind has run.
            if (micInfo == null || micPosition == -2) {
                return;
            }
            if (listener == null) {
                return;
            }
            // The lock image is caught by this first branch, so the onLockBtnClick branch below is
            // never reached.
            if (v.getId() == R.id.up_image || v.getId() == R.id.lock_image) {
                // The member may be null when the seat is empty, so the listener must accept null.
                listener.onUpMicBtnClick(micPosition, micInfo.mChatRoomMember);
            } else if (v.getId() == R.id.lock_image) {
                listener.onLockBtnClick(micPosition);
            } else if (v.getId() == R.id.avatar) {
                listener.onAvatarBtnClick(micPosition);
            } else if (v.getId() == R.id.tv_room_desc || v.getId() == R.id.tv_room_type
                    || v.getId() == R.id.iv_room_can_edit) {
                listener.onRoomDescClick();
            }

        }
    }


    /**
     * Adds a charm value to the PK seat. Three LiveData streams on the seat's GiftValueData drive
     * visibility, the value text and the charm-level icon.
     */
    public class GiftValueViewHolder extends PkMicroViewHolder {

        TextView charmValueView;
        View charmClickView;
        View charmCenterView;
        View giftValueLayout;

        GiftValueViewHolder(View itemView) {
            super(itemView);
            charmValueView = itemView.findViewById(R.id.tv_charm_value);
            charmCenterView = itemView.findViewById(R.id.view_center_of_charm);
            charmClickView = itemView.findViewById(R.id.ll_charm_click);
            giftValueLayout = itemView.findViewById(R.id.cl_parent_gift_value);
        }

        /**
         * If the layout lacks any of these four views, all gift-value handling is skipped.
         */
        private boolean hasNullViews() {
            return charmValueView == null
                    || charmClickView == null
                    || charmCenterView == null
                    || giftValueLayout == null;
        }

        /**
         * A null LiveData value is treated as hidden.
         */
        private void setGiftValueVisible(Boolean show) {
            giftValueLayout.setVisibility(show != null && show ? View.VISIBLE : View.GONE);
        }

        /**
         * An occupied seat opens that member's charm rank. An empty seat does so only when it is
         * the boss mic in leave mode, using the room owner's uid.
         */
        private void onCharmClick(RoomQueueInfo roomQueueInfo, int position, View view) {
            // 点击麦位打开个人魅力值排行榜
            if (roomQueueInfo.mChatRoomMember != null) {
                String uid = roomQueueInfo.mChatRoomMember.getAccount();
                DialogWebViewActivity.start(context, UriProvider.getPersonalCharismaRank() +
                        "?uid=" + uid);
                return;
            }
            RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
            if (roomInfo == null) {
                return;
            }
            if (!roomInfo.isLeaveMode()) {
                return;
            }
            // 点击离开坑位房主麦位打开个人魅力值排行榜
            if (position == AvRoomDataManager.POSITION_BOSS_MIC) {
                long uid = roomInfo.getUid();
                DialogWebViewActivity.start(context, UriProvider.getPersonalCharismaRank() +
                        "?uid=" + uid);
            }
        }

        private void restoreAlpha() {
            ActivityUtil.removeAlpha(context);
        }

        /**
         * 长按显示popup
         */
        private boolean showCharmPopup(Long charmValue, View anchor) {
            // Values below 1,000,000 return false, so the long press is not consumed and no popup
            // appears.
            if (charmValue < 1000000L) {
                return false;
            }
            View contentView = View.inflate(context, R.layout.popwindow_mic_charm_value, null);
            SuperTextView charmValueTipView = contentView.findViewById(R.id.stv_mic_charm_value);
            // Large values are capped: 123456789 shows "99999999+", while 2500000 shows "2500000".
            String charmValueTip = charmValue >= 100000000L ? "99999999+" : String.valueOf(charmValue);
            charmValueTipView.setText(charmValueTip);
            PopupWindow popupWindow = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);

            // Dims the activity; restoreAlpha undoes this when the popup is dismissed.
            ActivityUtil.addAlpha(context, 0.7f);

            // measure(0, 0) asks for the natural size, and that width is used to place the popup
            // below.
            contentView.measure(0, 0);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            int popupWidth = popupWindow.getContentView().getMeasuredWidth();

            int[] location = new int[2];
            charmCenterView.getLocationOnScreen(location);
            // The room left on screen to the right of the charm anchor's left edge, less 1 dp.
            int difference = ((UIUtil.getScreenWidth(context))
                    - location[0]) - UIUtil.dip2px(context, 1);
            // 对越界的情况做处理
            boolean cutOffOutOfBound = difference < popupWidth / 2;
            int xOff;
            // Example: popupWidth 200 and difference 60 gives 60 < 100, so the moving arrow gets
            // leftMargin 200-60-6.5dp and xOff = -(140+2dp), which pulls the popup left to keep it
            // on screen. Otherwise xOff = -100 centres the popup on the anchor's left edge.
            if (cutOffOutOfBound) {
                View iv_center_arrow = contentView.findViewById(R.id.iv_center_arrow);
                View ivMoveArrow = contentView.findViewById(R.id.iv_move_arrow);
                iv_center_arrow.setVisibility(View.GONE);
                ivMoveArrow.setVisibility(View.VISIBLE);
                // 箭头的偏移量
                int i = popupWidth / 2 + popupWidth / 2 - difference - UIUtil.dip2px(context, 6.5);
                if (ivMoveArrow.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                    ((RelativeLayout.LayoutParams) ivMoveArrow.getLayoutParams()).leftMargin = i;
                }
                xOff = -1 * (popupWidth / 2 + popupWidth / 2 - difference + UIUtil.dip2px(context, 2));
            } else {
                xOff = -1 * popupWidth / 2;
            }
            // 纵向偏移量
            int yOff = UIUtil.dip2px(context, 58.5);

            // popupWindow依附的view，xoff、yoff见名知义
            popupWindow.showAsDropDown(charmCenterView, xOff, -1 * yOff);

            popupWindow.setOnDismissListener(() -> restoreAlpha());

            return true;
        }

        /**
         * Null values are ignored. Both listeners are replaced on each emission, so clicks and
         * long presses use the latest value.
         */
        private void bindCharmValue(RoomQueueInfo roomQueueInfo, final int micPosition, Long value) {
            if (value == null) {
                return;
            }
            if (hasNullViews()) return;

            charmValueView.setText(GiftValueFormat.longToString(value));
            charmClickView.setOnClickListener(v -> onCharmClick(roomQueueInfo, micPosition, v));
            charmClickView.setOnLongClickListener(v -> showCharmPopup(value, v));
        }

        /**
         * 1 shows the min icon, 2 the max icon, and any other value hides it.
         */
        private void setCharmLevelIcon(Integer value) {
            if (charmLevelView == null) return;

            charmLevelView.setVisibility(View.GONE);
            if (value == 1) {
                charmLevelView.setVisibility(View.VISIBLE);
                charmLevelView.setImageResource(R.drawable.ic_charm_level_min);
            } else if (value == 2) {
                charmLevelView.setVisibility(View.VISIBLE);
                charmLevelView.setImageResource(R.drawable.ic_charm_level_max);
            } else {
                charmLevelView.setVisibility(View.GONE);
            }
        }

        @Override
        void bind(RoomQueueInfo roomQueueInfo, int position) {
            super.bind(roomQueueInfo, position);
            // super.bind has already drawn the seat, so an early return here leaves only the
            // gift-value part unset.
            if (hasNullViews()) return;

            if (roomQueueInfo == null) {
                return;
            }
            GiftValueData giftValueData = roomQueueInfo.giftValueData;
            if (giftValueData == null) {
                return;
            }

            if (!AvRoomDataManager.get().isShowGiftValue()) {
                giftValueLayout.setVisibility(View.GONE);
                return;
            }
            giftValueLayout.setVisibility(View.VISIBLE);

            // observeForever is not tied to a lifecycle. The observers are therefore stored on
            // giftValueData through the setters below, and removeObserver runs first on every
            // bind.
            giftValueData.removeObserver();

            Observer<Boolean> giftValueVisibleObserver = this::setGiftValueVisible;
            // LiveData sends its current value, if one is set, as soon as an observer is added, so
            // the views update right away.
            giftValueData.getLdShow().observeForever(giftValueVisibleObserver);
            giftValueData.setShowObserver(giftValueVisibleObserver);

            Observer<Long> charmValueObserver = value -> bindCharmValue(roomQueueInfo, position, value);
            giftValueData.getLdValue().observeForever(charmValueObserver);
            giftValueData.setValueObserver(charmValueObserver);

            Observer<Integer> charmLevelIconObserver = this::setCharmLevelIcon;
            giftValueData.getLdHeadWear().observeForever(charmLevelIconObserver);
            giftValueData.setHeadWearObserver(charmLevelIconObserver);
        }
    }

    /**
     * The seat at adapter position 0. It adds room type and description views whose clicks reach
     * onRoomDescClick through the base onClick, and it shows the owner while in leave mode.
     */
    public class BossMicroViewHolder extends GiftValueViewHolder {

        TextView roomTypeView;
        TextView roomDescView;
        View roomEditView;
        ImageView tagView;
        TextView leaveModeLabelView;
        CircleImageView leaveModeBgView;

        BossMicroViewHolder(View itemView) {
            super(itemView);
            roomTypeView = itemView.findViewById(R.id.tv_room_type);
            roomDescView = itemView.findViewById(R.id.tv_room_desc);
            roomEditView = itemView.findViewById(R.id.iv_room_can_edit);
            tagView = itemView.findViewById(R.id.iv_tag);
            leaveModeLabelView = itemView.findViewById(R.id.tv_label_leave_mode);
            leaveModeBgView = itemView.findViewById(R.id.iv_bg_leave_mode);
            roomDescView.setOnClickListener(this);
            roomTypeView.setOnClickListener(this);
            roomEditView.setOnClickListener(this);
        }

        @Override
        void bind(RoomQueueInfo roomQueueInfo, int position) {
            super.bind(roomQueueInfo, position);
            // Refreshes the room texts on every bind, even when the seat is empty.
            updateRoomInfo();
            RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
            if (roomInfo == null) {
                return;
            }
            // For an empty boss seat in leave mode or a single room, the owner's stored avatar and
            // nick from the manager are shown, and the up and lock icons are hidden.
            if (roomQueueInfo.mChatRoomMember == null) {
                if (!roomInfo.isLeaveMode() && !AvRoomDataManager.get().isSingleRoom()) {
                    leaveModeBgView.setVisibility(View.GONE);
                    leaveModeLabelView.setVisibility(View.GONE);
                } else {
                    // 离开模式或单人房：麦位空着时显示房间保存的头像和昵称
                    leaveModeLabelView.setVisibility(View.VISIBLE);
                    leaveModeBgView.setVisibility(View.VISIBLE);
                    BasicConfig config = BasicConfig.INSTANCE;
                    ImageLoader.loadImage(config.getAppContext(), leaveModeBgView, R.drawable.bg_leave_mode);
                    avatarView.setVisibility(View.VISIBLE);
                    lockImageView.setVisibility(View.INVISIBLE);
                    upImageView.setVisibility(View.INVISIBLE);
                    AvRoomDataManager manager = AvRoomDataManager.get();
                    ImageLoader.loadAvatar(config.getAppContext(), manager.avatar, avatarView);
                    // Passes POSITION_BOSS_MIC instead of the bound position, so the number badge
                    // reflects that constant.
                    setUserInfo(AvRoomDataManager.POSITION_BOSS_MIC, manager.nick, manager.gender);
                }
            } else {
                leaveModeBgView.setVisibility(View.GONE);
                leaveModeLabelView.setVisibility(View.GONE);
            }
            nickView.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            nickView.setTextColor(context.getResources().getColor(R.color.white));
            // Only managers see the edit icon.
            if (AvRoomDataManager.get().isManager()) {
                roomEditView.setVisibility(View.VISIBLE);
            } else {
                roomEditView.setVisibility(View.GONE);
            }
        }

        @Override
        public void reset() {
            super.reset();
            roomDescView.setText(BasicConfig.INSTANCE.getAppContext().getString(R.string.room_no_desc));
            roomTypeView.setText("聊天");
            tagView.setVisibility(View.GONE);
        }

        @Override
        protected void showEmptySeat(int position) {
            // An empty boss seat shows no label or icon, unlike the base "号麦" text; the number
            // view is left untouched.
            nickView.setText("");
            nickView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tagView.setVisibility(View.GONE);
        }

        @Override
        protected void setUserInfo(int position, String nick, int gender) {
            super.setUserInfo(position, nick, gender);
            // Gender and tag styling apply only when a cached login user with skill info exists;
            // otherwise only the base formatting runs.
            if (UserModel.get().getCacheLoginUserInfo() != null
                    && UserModel.get().getCacheLoginUserInfo().getUserInfoSkillVo() != null) {
                boolean roomOwner = AvRoomDataManager.get().isRoomOwner();
                // A room owner with a skill tag gets no gender icon.
                if (roomOwner && !TextUtils.isEmpty(UserModel.get().getCacheLoginUserInfo().getUserInfoSkillVo()
                        .getSkillTag())) {
                    tagView.setVisibility(View.GONE);
                    nickView.setCompoundDrawablePadding(4);
                    nickView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                } else {
                    setGenderIcon(nickView, gender == 1);
                    tagView.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);
        }

        /**
         * Description priority: the room's own description, then the manager edit hint, then the
         * no-description text. The room tag always fills the type view.
         */
        void updateRoomInfo() {
            RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
            if (roomInfo == null) {
                return;
            }
            if (!TextUtils.isEmpty(roomInfo.getRoomDesc())) {
                roomDescView.setText(NickFormatter.format(roomInfo.getRoomDesc()));
            } else if (AvRoomDataManager.get().isManager()) {
                roomDescView.setText(BasicConfig.INSTANCE.getAppContext().getString(R.string.room_manager_edit_desc));
            } else {
                roomDescView.setText(BasicConfig.INSTANCE.getAppContext().getString(R.string.room_no_desc));
            }
            roomTypeView.setText(roomInfo.getRoomTag());
        }
    }

    /**
     * Shows a team mark on seats in PK rooms: groupType 2 is the red team, 1 the blue team, and
     * any other value or an empty seat hides the mark.
     */
    class PkMicroViewHolder extends NormalMicroViewHolder {

        TextView pkMarkView;

        PkMicroViewHolder(View itemView) {
            super(itemView);
            pkMarkView = itemView.findViewById(R.id.tv_pk_mark);
        }

        @Override
        void bind(RoomQueueInfo roomQueueInfo, int position) {
            super.bind(roomQueueInfo, position);
            // Layouts without the mark view keep only the base binding.
            if (pkMarkView == null) {
                return;
            }

            MicMemberInfo micMemberInfo = roomQueueInfo.mChatRoomMember;
            if (micMemberInfo != null) {
                if (micMemberInfo.getGroupType() == 2) {
                    pkMarkView.setVisibility(View.VISIBLE);
                    pkMarkView.setBackgroundResource(R.drawable.shape_pk_mic_queue_mark_red);
                    pkMarkView.setText("红队");
                } else if (micMemberInfo.getGroupType() == 1) {
                    pkMarkView.setVisibility(View.VISIBLE);
                    pkMarkView.setBackgroundResource(R.drawable.shape_pk_mic_queue_mark_blue);
                    pkMarkView.setText("蓝队");
                } else {
                    pkMarkView.setVisibility(View.GONE);
                }
            } else {
                pkMarkView.setVisibility(View.GONE);
            }
        }

        @Override
        public void reset() {
            super.reset();
            if (pkMarkView != null) {
                pkMarkView.setVisibility(View.GONE);
            }
        }
    }

}
