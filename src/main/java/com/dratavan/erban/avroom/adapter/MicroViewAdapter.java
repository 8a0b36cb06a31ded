/*
 * Lays out room mic seats in a 4-column vertical grid. Adapter position 0 is a full-width boss
 * seat using its own layout and view type 1, and every later position is one normal seat column.
 * Binding shifts each adapter position down by one to get the mic position, looks up that seat's
 * queue info in AvRoomDataManager, and hands it to the holder. MicroViewHolder adds special
 * handling for mic position 7: a distinct up-mic icon and, when empty, a white label with its own
 * number badge.
 */
package com.dratavan.erban.avroom.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.bean.RoomQueueInfo;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;

public class MicroViewAdapter extends BaseMicroViewAdapter {

	public MicroViewAdapter(@NonNull Context context) {
		super(context);
	}

	@Override
	public void bindToRecyclerView(@NonNull RecyclerView recyclerView) {
		// Position 0 spans all 4 columns, so the grid shows one full-width row followed by rows of
		// four seats.
		GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
		gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				return position == 0 ? 4 : 1;
			}
		});
		recyclerView.setLayoutManager(gridLayoutManager);
		recyclerView.setAdapter(this);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		AvRoomDataManager roomDataManager = AvRoomDataManager.get();
		// Adapter position 0 maps to mic position -1, so adapter position 1 binds mic position 0
		// and adapter position 8 binds mic position 7.
		int micPosition = position - 1;
		RoomQueueInfo roomQueueInfo = roomDataManager.getRoomQueueMemberInfoByMicPosition(micPosition);
		// With no queue info the holder is left unbound, keeping whatever it showed before.
		if (roomQueueInfo == null)
			return;
		((BaseMicroViewAdapter.NormalMicroViewHolder) holder).bind(roomQueueInfo, micPosition);
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// View type 1 comes from getItemViewType for position 0 only, which pairs the boss layout
		// with that position.
		if (viewType == 1) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_boss_micro, parent, false);
			return new BossMicroViewHolder(view);
		} else {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_micro, parent, false);
			return new MicroViewHolder(view);
		}
	}

	@Override
	public int getItemViewType(int position) {
		//进item_boss_micro布局显示
		return position == 0 ? 1 : 0;
	}

	public class MicroViewHolder extends MicroViewAdapter.GiftValueViewHolder{

		MicroViewHolder(View itemView) {
			super(itemView);
		}

		@Override
		void bind(RoomQueueInfo roomQueueInfo, int pos) {
			super.bind(roomQueueInfo, pos);
			// Mic position 7 (adapter position 8) gets its own up-mic icon, and every other seat
			// gets the standard one.
			if (pos == 7) {
				upImageView.setImageResource(R.drawable.icon_room_up_micro_king);
			} else {
				upImageView.setImageResource(R.drawable.icon_room_up_micro);
			}
		}

		@SuppressLint("SetTextI18n")
		@Override
		public void showEmptySeat(int pos) {
			// An empty seat at mic position 7 shows a white label and, when the layout has a
			// number view, a badge reading pos + 1 = 8. Every other seat uses the base empty
			// styling.
			if(pos == 7) {
				nickView.setTextColor(Color.WHITE);
				nickView.setText("老板位");
				if (numberView != null) {
					numberView.setBackgroundResource(R.drawable.shape_micro_king);
					numberView.setTextColor(Color.WHITE);
					numberView.setText(String.valueOf(pos + 1));
				}
			}else {
				super.showEmptySeat(pos);
			}
		}
	}
}
