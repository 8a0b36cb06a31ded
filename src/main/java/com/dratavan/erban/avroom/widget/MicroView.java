/*
 * Renders a room's mic seats in a RecyclerView and overlays one ImageView per seat for face
 * animations and speaking halos. Attaching to a window registers with EventBus for received faces
 * and subscribes to chat-room events, whose SPEAK_STATE_CHANGE carries the positions that start
 * halo glows; detaching undoes both. When the list's vertical bounds change, a delayed pass
 * recomputes each seat's center and sizes the overlays in faceImageViews, keyed by child index
 * minus one. That pass also publishes window-coordinate points to AvRoomDataManager. The switch
 * methods swap the adapter by room mode, and updateRoomInfo fills the description and tag texts.
 */
package com.dratavan.erban.avroom.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.adapter.BaseMicroViewAdapter;
import com.dratavan.erban.avroom.adapter.DatingMicroViewAdapter;
import com.dratavan.erban.avroom.adapter.MicActionListener;
import com.dratavan.erban.avroom.adapter.MicroViewAdapter;
import com.dratavan.erban.avroom.adapter.SingleAnchorMicroViewAdapter;
import com.dratavan.erban.avroom.adapter.SingleRoomPKMicroViewAdapter;
import com.dratavan.erban.databinding.LayoutMicroViewBinding;
import com.dratavan.erban.animation.FaceAnimationFactory;
import com.dratavan.erban.ui.widget.magicindicator.util.DensityUtil;
import com.dratavan.erban.ui.widget.recyclerview.decoration.DatingItemDecoration;
import com.dratavan.erban.utils.NickFormatter;
import com.dratavan.xchat_android_core.bean.RoomQueueInfo;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_core.noble.NobleUtil;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.event.ReceiveFaceEvent;
import com.dratavan.xchat_android_core.room.face.FaceReceiveInfo;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MicroView extends RelativeLayout implements View.OnLayoutChangeListener {

    private static final String TAG = "MicroView";
    public RecyclerView recyclerView;
    private MicActionListener onMicroItemClickListener;
    private DatingItemDecoration datingItemDecoration;


    private Context mContext;

    //-1:主播头像，0-8:麦序头像
    private SparseArray<ImageView> faceImageViews;

    /**
     * Overlay size in pixels, converted from 80dp in init; at density 3 this is 240px.
     */
    private int giftWidth;
    private int giftHeight;

    /**
     * Lets onLayoutChange schedule at most one pending recompute of seat centers; it is cleared
     * while a recompute is queued and set again when it runs.
     */
    private boolean isNeedResetMicCenterPoint = true;

    /**
     * Chat-room event subscription held so onDetachedFromWindow can dispose it; subMsg replaces it
     * when it resubscribes.
     */
    private Disposable subscribe;
    private LayoutMicroViewBinding mBinding;

    public MicroView(Context context) {
        this(context, null);
    }

    public MicroView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MicroView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @SuppressLint("CheckResult")
    private void faceAnima(List<FaceReceiveInfo> faceReceiveInfos) {
        // Each face is drawn on the overlay of the sender's seat, so a sender must have a seat
        // position and that seat must already have an overlay from setMicCenterPoint.
        for (FaceReceiveInfo faceReceiveInfo : faceReceiveInfos) {
            int mic = AvRoomDataManager.get().getMicPosition(faceReceiveInfo.getUid());
            // Positions of -1 and above are kept; the overlay map uses -1 for the host seat.
            if (mic < -1) { // -1主播在麦上，0-8都是在麦上
                continue;
            }
            ImageView imageView = faceImageViews.get(mic);
            if (imageView == null) {
                continue;
            }
            FaceAnimationFactory.createFaceAnimation(faceReceiveInfo, mContext,
                    imageView.getWidth(), imageView.getHeight(),
                    true, true, true)
                    .subscribe((drawable, throwable) -> {
                        if (drawable == null) return;
                        // A previous animation still on this overlay is stopped and cleared before
                        // the new one replaces it.
                        Drawable currentDrawable = imageView.getDrawable();
                        if (currentDrawable instanceof AnimationDrawable) {
                            ((AnimationDrawable) currentDrawable).stop();
                            imageView.clearAnimation();
                        }
                        imageView.setImageDrawable(drawable);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        // Plays the face once instead of looping.
                        drawable.setOneShot(true);// ！"重播"is false
                        drawable.start();
                    });
        }
    }

    private void init(Context context) {
        mContext = context;
        RelativeLayout.inflate(context, R.layout.layout_micro_view, this);
        mBinding = DataBindingUtil.bind(findViewById(R.id.container));
        // The list listens to its own layout changes so seat centers can be recomputed when it
        // moves or resizes.
        recyclerView = findViewById(com.xuanyi.accompany.R.id.recycler_view);
        recyclerView.addOnLayoutChangeListener(this);
        giftWidth = DensityUtil.dip2px(mContext, 80.0);
        giftHeight = DensityUtil.dip2px(mContext, 80.0);
        // Starts with room for nine overlays; entries are added only by setMicCenterPoint.
        faceImageViews = new SparseArray<ImageView>(9);
        // Binds the room info available at construction; updateRoomInfo rebinds it later.
        mBinding.setRoomInfo(AvRoomDataManager.get().mCurrentRoomInfo);
    }

    //处理房间消息
    private void onReceiveRoomEvent(RoomEvent event) {
        if (event != null && event.getEvent() != RoomEvent.NONE) {
            switch (event.getEvent()) {
                // SPEAK_STATE_CHANGE carries the list of mic positions currently speaking. All other events
                // are ignored here.
                case RoomEvent.SPEAK_STATE_CHANGE:
                    onSpeakQueueUpdate(event.getMicPositionList());
                    break;
                default:
                    break;
            }
        }
    }

    //订阅云信的通知
    private void subMsg() {
        // On error the handler calls subMsg again, which subscribes afresh and overwrites this
        // field with the new subscription.
        subscribe = IMNetEaseManager.get().getChatRoomEventObservable()
                .subscribe(event -> onReceiveRoomEvent(event), throwable -> subMsg());
    }

    public void bindAdapter(BaseMicroViewAdapter adapter) {
        // The dating decoration is created once and reused; it is added for a dating adapter and
        // removed for any other, so switching modes back and forth does not build a new one each
        // time.
        if (adapter instanceof DatingMicroViewAdapter) {
            if (datingItemDecoration == null) {
                datingItemDecoration = new DatingItemDecoration();
            }
            recyclerView.addItemDecoration(datingItemDecoration);
        } else if (datingItemDecoration != null) {
            recyclerView.removeItemDecoration(datingItemDecoration);
        }
        // Padding is cleared on every bind so each adapter starts from the same layout.
        recyclerView.setPadding(0, 0, 0, 0);
        adapter.bindToRecyclerView(recyclerView);
        // Passes on the listener stored by setOnMicroItemClickListener, so a listener set before
        // an adapter exists still reaches it.
        adapter.setListener(onMicroItemClickListener);
    }

    public BaseMicroViewAdapter getAdapter() {
        return (BaseMicroViewAdapter) recyclerView.getAdapter();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering here routes ReceiveFaceEvent to onReceiveFace while the view is attached.
        EventBus.getDefault().register(this);
        subMsg();
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        if (subscribe != null) {
            subscribe.dispose();
            subscribe = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only vertical moves or height changes trigger a recompute; a purely horizontal change is
        // ignored.
        if (top != oldTop || bottom != oldBottom) {
            if (isNeedResetMicCenterPoint) {
                isNeedResetMicCenterPoint = false;
                // The 500ms delay lets layout settle, and changes arriving meanwhile are absorbed
                // by the flag. The recompute then reads the positions after layout.
                recyclerView.postDelayed(() -> {
                    isNeedResetMicCenterPoint = true;
                    //重新获取麦位信息
                    faceImageViews = setMicCenterPoint(faceImageViews);
                }, 500);
            }
        }
    }

    /**
     * 收到表情
     *
     * @param event ReceiveFaceEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveFace(ReceiveFaceEvent event) {
        List<FaceReceiveInfo> faceReceiveInfos = event.getFaceReceiveInfos();
        // An empty or null list is skipped, so faceAnima only receives lists with at least one
        // entry.
        if (faceReceiveInfos != null && faceReceiveInfos.size() > 0) {
            faceAnima(faceReceiveInfos);
        }
    }

    @SuppressLint("CheckResult")
    public void onSpeakQueueUpdate(List<Integer> micPositions) {
        // Positions are shifted by one to child indexes because child 0 is the host seat; position
        // 0 maps to child 1 and -1 maps to child 0. Indexes at or beyond the child count are
        // skipped.
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < micPositions.size(); i++) {
            int mic = (micPositions.get(i) + 1);
            if (mic < childCount) {
                View speakStatusHaloLayout = recyclerView.getChildAt(mic).findViewById(R.id.iv_halo);
                int hasWith = 0;
                if (speakStatusHaloLayout != null) {
                    hasWith = speakStatusHaloLayout.getWidth();
                } else {
                    continue;
                }
                // A halo view that has no width yet is skipped, since the glow is sized from it.
                if (hasWith == 0) {
                    continue;
                }
                RoomQueueInfo roomQueueMemberInfoByMicPosition = AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(micPositions.get(i));
                if (roomQueueMemberInfoByMicPosition == null) {
                    continue;
                }
                // The glow color comes from the seat member's noble "halo" resource. The last
                // argument is three quarters of the halo width, e.g. 90 for a 120px halo.
                String resource = (String) NobleUtil.getResource("halo", roomQueueMemberInfoByMicPosition.mChatRoomMember);
                FaceAnimationFactory.createGlowAnimation(mContext,
                        speakStatusHaloLayout.getWidth(), speakStatusHaloLayout.getHeight(), NobleUtil.getColor(resource), speakStatusHaloLayout.getWidth() * 3 / 4)
                        .subscribe((drawable, throwable) -> {
                            boolean isStopped = true;
                            // A new glow replaces the background only when no AnimationDrawable is
                            // there or the current one is showing its last frame. Otherwise the
                            // running glow continues and this result is dropped.
                            if (speakStatusHaloLayout.getBackground() != null && speakStatusHaloLayout.getBackground() instanceof AnimationDrawable) {
                                AnimationDrawable bg = (AnimationDrawable) speakStatusHaloLayout.getBackground();
                                isStopped = bg.getCurrent() == bg.getFrame(bg.getNumberOfFrames() - 1);
                            }
                            if (!isStopped) {
                                return;
                            }
                            if (drawable != null) {
                                speakStatusHaloLayout.setBackground(drawable);
                                drawable.start();
                            }
                        });
            }
        }
    }

    public void release() {
        // Resets every visible seat holder of the normal type, then clears image and animation
        // from the face overlays.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View view = recyclerView.getChildAt(i);
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
            if (holder instanceof BaseMicroViewAdapter.NormalMicroViewHolder) {
                ((BaseMicroViewAdapter.NormalMicroViewHolder) holder).reset();
            }
        }

        // Starts at key -1, the host overlay, and skips keys with no overlay.
        for (int i = -1; i < faceImageViews.size() - 1; i++) {
            ImageView view = faceImageViews.get(i);
            if (view != null) {
                view.setImageDrawable(null);
                view.clearAnimation();
            }
        }
    }

    /**
     * 麦位中心点
     */
    public SparseArray<ImageView> setMicCenterPoint(SparseArray<ImageView> iv) {
        if (iv == null) {
            iv = new SparseArray<ImageView>(9);
        }
        // Seat centers collected here replace the whole map in AvRoomDataManager after the loop,
        // so the map only holds seats currently laid out.
        SparseArray<Point> temp = new SparseArray<>();
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View parentView = recyclerView.getChildAt(i);
            int[] location = new int[2];
            // Uses the inner micro_layout when the seat has one, so the center is taken from the
            // avatar area rather than the whole item.
            View view = parentView.findViewById(R.id.micro_layout);
            if (view != null) {
                parentView = view;
            }
            parentView.getLocationInWindow(location);
            // Top-left in window coordinates of an overlay-sized box centered on the seat. With a
            // seat at window x=100 and 200px wide and a 240px overlay, x = 100 + 100 - 120 = 80.
            int x = location[0] + parentView.getWidth() / 2 - giftWidth / 2;
            int y = location[1] + parentView.getHeight() / 2 - giftHeight / 2;
            int key = i - 1;
            ImageView imageView = iv.get(key);
            RelativeLayout.LayoutParams params =
                    new RelativeLayout.LayoutParams(giftHeight, giftHeight);
            parentView.getLocationInWindow(location);
            int[] roomLocation = new int[2];
            this.getLocationInWindow(roomLocation);
            // Margins are the same centering in this view's own coordinates: the seat's window
            // position minus this view's window position.
            params.leftMargin = location[0] - roomLocation[0] + parentView.getWidth() / 2 - giftHeight / 2;
            params.topMargin = location[1] - roomLocation[1] + parentView.getHeight() / 2 - giftHeight / 2;
            // Overlays are created only the first time a key is seen and added as children of this
            // view; later passes only move them.
            if (imageView == null) {
                imageView = new ImageView(mContext);
                iv.put(key, imageView);
                imageView.setLayoutParams(params);
                addView(imageView);
            } else {
                imageView.setLayoutParams(params);
            }
            temp.put(key, new Point(x, y));
        }
        AvRoomDataManager.get().mMicPointMap = temp;
        return iv;
    }

    public void setOnMicroItemClickListener(MicActionListener onMicroItemClickListener) {
        this.onMicroItemClickListener = onMicroItemClickListener;
        // Also pushes the listener to an adapter that is already bound; bindAdapter applies it to
        // adapters bound later.
        if (recyclerView != null && recyclerView.getAdapter() instanceof BaseMicroViewAdapter) {
            ((BaseMicroViewAdapter) recyclerView.getAdapter()).setListener(onMicroItemClickListener);
        }
    }

    /**
     * 切换到交友房模式
     */
    public void switchToDatingMode() {
        // Does nothing when a dating adapter is already bound, so repeated calls do not rebuild
        // the seats.
        if (getAdapter() instanceof DatingMicroViewAdapter) {
            return;
        }
        bindAdapter(new DatingMicroViewAdapter(getContext()));
    }

    /**
     * 普通房间麦位
     */
    public void switchToNormalRoom() {
        if (getAdapter() instanceof MicroViewAdapter) {
            return;
        }
        bindAdapter(new MicroViewAdapter(getContext()));
    }

    /**
     * 单人房麦位
     */
    public void switchToSingleRoom(){
        // Chooses the PK adapter when the other PK mode is open and the anchor adapter otherwise,
        // binding only when the current adapter is not already the chosen type.
        if (AvRoomDataManager.get().isOpenAnotherPKMode() && !(getAdapter() instanceof SingleRoomPKMicroViewAdapter)){
            bindAdapter(new SingleRoomPKMicroViewAdapter(getContext()));
        }else if (!AvRoomDataManager.get().isOpenAnotherPKMode() && !(getAdapter() instanceof SingleAnchorMicroViewAdapter)){
            bindAdapter(new SingleAnchorMicroViewAdapter(getContext()));
        }
    }

    public void updateRoomInfo() {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        // With no current room, the binding and texts keep their previous values.
        if (roomInfo == null) return;
        //监听当前房间信息变化
        mBinding.setRoomInfo(roomInfo);

        // Sets the binding's show flag from whether KTV is open in the room.
        mBinding.setShowFlag(roomInfo.isOpenKTV);

        // 房间描述
        if (!TextUtils.isEmpty(roomInfo.getRoomDesc())) {
            mBinding.firstText.setText(NickFormatter.format(roomInfo.getRoomDesc()));
        } else if (AvRoomDataManager.get().isManager()) {
            mBinding.firstText.setText(BasicConfig.INSTANCE.getAppContext()
                    .getString(R.string.room_manager_edit_desc));
        } else {
            mBinding.firstText.setText(BasicConfig.INSTANCE.getAppContext()
                    .getString(R.string.room_no_desc));
        }
        // The micro image is shown only to managers.
        if (AvRoomDataManager.get().isManager()) {
            mBinding.microImage.setVisibility(VISIBLE);
        } else {
            mBinding.microImage.setVisibility(GONE);
        }
        mBinding.secondText.setText(roomInfo.getRoomTag());
    }
}
