/*
 * Shows a grid of nine mic seats where the user picks up to four people for one PK team, then
 * hands the seat list back on confirm. onCreate builds nine empty SelectPeopleItem placeholders.
 * refreshMembers then copies the occupants of the room's mic queue into them in ascending seat-key
 * order and flags who already belongs to this team or to another team. Tapping an occupied seat
 * that is not on another team toggles its selection, limited by canSelectMore. The confirm button
 * dismisses the dialog and passes the adapter's whole item list, empty and unselected seats
 * included, to the OnSelectListener.
 */
package com.dratavan.erban.avroom.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.support.glide.GlideApp;
import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;
import com.dratavan.erban.ui.widget.dialog.BaseDialog;
import com.dratavan.erban.ui.widget.magicindicator.util.DensityUtil;
import com.dratavan.xchat_android_core.bean.RoomQueueInfo;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.pk.bean.PKMemberInfo;
import com.dratavan.xchat_android_core.room.queue.bean.MicMemberInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PKSelectPeopleDialog extends BaseDialog implements View.OnClickListener {
    private RecyclerView recyclerView;
    private TextView confirmButton;
    private OnSelectListener listener;

    SelectPeopleAdapter adapter;
    /**
     * Shared by the adapter and refreshMembers; index i stands for the i-th seat in sorted key
     * order. onCreate must fill it before refreshMembers writes into it by index.
     */
    List<SelectPeopleItem> items = new ArrayList<>();


    /**
     * Team being edited; isInTeam also treats -1 as "any team", so that value must not be used for
     * a real team.
     */
    private int teamId = -1;
    private List<PKMemberInfo> pkMembers = new ArrayList<>();

    public PKSelectPeopleDialog(Context context, int teamId, List<PKMemberInfo> pkMembers) {
        super(context, R.style.easy_dialog_style);
        this.teamId = teamId;
        this.pkMembers = pkMembers;
    }

    private void refreshMembers() {
        //同步麦上的用户、

        SparseArray<RoomQueueInfo> mMicQueueMemberMap = AvRoomDataManager.get().mMicQueueMemberMap;
        // Keys are collected and sorted so that item index i maps to the i-th smallest seat key;
        // for example, keys {2, 0, 1} become {0, 1, 2} and fill items 0, 1 and 2.
        int[] keys = new int[mMicQueueMemberMap.size()];
        for (int i = 0; i < mMicQueueMemberMap.size(); i++) {
            keys[i] = mMicQueueMemberMap.keyAt(i);
        }
        Arrays.sort(keys);

        for (int i = 0; i < keys.length; i++) {
            RoomQueueInfo roomQueueInfo = mMicQueueMemberMap.get(keys[i]);
            MicMemberInfo member = roomQueueInfo.mChatRoomMember;
            // An empty seat leaves its placeholder untouched, so its account stays empty and the
            // adapter draws it as a numbered seat.
            if (member != null) {
                items.get(i).avatar = member.getAvatar();
                items.get(i).nick = member.getNick();
                items.get(i).account = member.getAccount();
                items.get(i).gender = member.getGender();
                // Both flags are cleared before they are recomputed from pkMembers, so each
                // refresh classifies the member from scratch.
                items.get(i).selected = false;
                items.get(i).inOtherTeam = false;

                if (isInTeam(teamId, member.getAccount())) {
                    items.get(i).selected = true;
                }
                // For example, with teamId 1 and the member listed in pkMembers under team 2, the
                // team-1 check is false and the any-team check is true, so the seat is locked as
                // inOtherTeam.
                if (isInTeam(-1, member.getAccount()) && !isInTeam(teamId, member.getAccount())) {
                    items.get(i).inOtherTeam = true;
                }
            }
        }
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Matches by turning the roster entry's uid into a string and comparing it with the mic
     * account. teamId -1 skips the team check and asks whether the account is on any team. An
     * empty roster always gives false.
     */
    private boolean isInTeam(int teamId, String account) {
        for (PKMemberInfo pkMember : pkMembers) {
            if (teamId == -1) {
                if (String.valueOf(pkMember.getUserInfo().getUid()).equals(account)) {
                    return true;
                }
            } else {
                if (pkMember.getTeamId() == teamId && String.valueOf(pkMember.getUserInfo().getUid()).equals(account)) {
                    return true;
                }
            }
        }
        return false;
    }


    //只能选择4个
    private boolean canSelectMore() {
        // Counts the selected flags over every item; a result below 4 lets one more seat be
        // selected, which keeps taps from going past four.
        int count = 0;
        for(SelectPeopleItem item : items){
            if(item.selected){
                count++;
            }
        }
        return count<4;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_pk_select_people);

        recyclerView = findViewById(R.id.rv_list);
        // Four spans per row. The span lookup below makes position 0 fill a whole row, so the nine
        // items lay out as 1 + 4 + 4.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = DensityUtil.dip(getContext(), 8.0F);
                outRect.bottom = DensityUtil.dip(getContext(), 8.0F);
            }
        });

        // Nine placeholders, one per seat; refreshMembers writes into these by index and the
        // adapter renders them directly.
        for(int i=0;i<9;i++){
            items.add(new SelectPeopleItem());
        }
        adapter = new SelectPeopleAdapter(getContext(), items);
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
                if(i==0){
                    return 4;
                }
                return 1;
            }
        });
        recyclerView.setAdapter(adapter);

        confirmButton = findViewById(R.id.tv_ok);
        confirmButton.setOnClickListener(this);

        refreshMembers();
    }

    public class SelectPeopleItem {
        public String account;
        public String avatar;
        public String nick;
        public int gender;
        public boolean inOtherTeam = false;
        public boolean selected = false;
    }

    class SelectPeopleAdapter extends BaseQuickAdapter<SelectPeopleItem, BaseViewHolder> {

        private Context context;

        public SelectPeopleAdapter(Context context, @Nullable List<SelectPeopleItem> data) {
            super(R.layout.item_pk_select_people_rv, data);
            this.context = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, SelectPeopleItem item) {
            CircleImageView avatarIv = helper.getView(R.id.civ_avatar);
            TextView selectTv = helper.getView(R.id.tv_select_mark);
            TextView nameTv = helper.getView(R.id.tv_name);

            // An empty account means an unoccupied seat. It shows the seat background and a label
            // built from the adapter position. The click listener is cleared because a recycled
            // holder may still carry one from an occupied seat.
            if(TextUtils.isEmpty(item.account)){
                avatarIv.setImageResource(R.mipmap.bg_pk_select_people_seat);
                nameTv.setText(helper.getAdapterPosition() + "号麦位");
                selectTv.setVisibility(View.GONE);
                helper.itemView.setOnClickListener(null);
            }else{
                GlideApp.with(context)
                        .load(item.avatar)
                        .dontAnimate()
                        .placeholder(R.drawable.default_avatar)
                        .into(avatarIv);
                nameTv.setText(item.nick);

                if (!item.inOtherTeam) {
                    selectTv.setVisibility(View.VISIBLE);
                    selectTv.setSelected(item.selected);

                    // The position is read when the tap happens rather than captured at bind time.
                    // Deselecting is always allowed; selecting shows a toast and stops once four
                    // seats are already chosen.
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(!item.selected && !canSelectMore()){
                                showToast("队伍人数已经达到上限");
                                return;
                            }
                            items.get(helper.getAdapterPosition()).selected = !items.get(helper.getAdapterPosition()).selected;
                            notifyItemChanged(helper.getAdapterPosition());
                        }
                    });
                } else {
                    // Members of another team get no selection mark and no click handler, so they
                    // can't be added here.
                    selectTv.setVisibility(View.GONE);
                    selectTv.setSelected(false);
                    helper.itemView.setOnClickListener(null);
                }
            }
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // The dialog dismisses first and then reports adapter.getData(), which is the same items
        // list; the receiver must filter on account and selected itself.
        if (view.getId() == confirmButton.getId()) {
            this.dismiss();
            if (listener != null) {
                listener.onSelected(adapter.getData());
            }
        }
    }

    public interface OnSelectListener {
        void onSelected(List<SelectPeopleItem> items);
    }

}
