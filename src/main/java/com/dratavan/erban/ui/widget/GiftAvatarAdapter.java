/*
 * Shows mic members as a row of selectable avatars for choosing gift recipients, with an extra
 * "all" cell in front. Adapter position 0 is that cell, and position n maps to members.get(n - 1).
 * selectMode 0 means every member is a recipient; 1 means only members whose selected flag is set.
 * Each holder's container routes its clicks to onClick. onClick flips the flags, keeps selectMode
 * in step with them, redraws every row and then passes the clicked adapter position to the
 * SelectListener.
 */
package com.dratavan.erban.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.xchat_android_core.room.queue.bean.MicMemberInfo;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class GiftAvatarAdapter extends RecyclerView.Adapter<GiftAvatarAdapter.ViewHolder> implements View.OnClickListener {
	private Context context;
	/**
	 * List set by setMembers. Selection is stored in each member's own flag, not in the adapter.
	 */
	private List<MicMemberInfo> members;
	/**
	 * 0 for the all-members mode, 1 for picking members one by one; starts at 1.
	 */
	private int selectMode = 1;
	private SelectListener selectListener;

	public GiftAvatarAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Returns true when no member is unselected, which also holds for an empty list.
	 */
	private boolean allSelected() {
		for (MicMemberInfo member : members) {
			if (!member.isSelected()) {
				return false;
			}
		}
		return true;
	}

	public int getSelectMode() {
		return selectMode;
	}

	/**
	 * In mode 0 this returns the members list itself rather than a copy. In mode 1 it builds a new
	 * list of only the flagged members, in list order.
	 */
	public List<MicMemberInfo> getSelectedMembers() {
		if (selectMode == 0) {
			return members;
		} else {
			List<MicMemberInfo> members = new ArrayList<>();
			for (MicMemberInfo member : this.members) {
				if (member.isSelected()) {
					members.add(member);
				}
			}
			return members;
		}
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		// The tag carries the adapter position read at bind time, and onClick reads it back to
		// find the row.
		holder.container.setTag(holder.getAdapterPosition());
		// Position 0 shows only the all icon, whose image follows selectMode.
		if (position == 0) {
			holder.allMicState.setVisibility(View.GONE);
			holder.micNumber.setVisibility(View.GONE);
			holder.avatar.setVisibility(View.GONE);
			holder.allIcon.setVisibility(View.VISIBLE);
			holder.allIcon.setImageResource(selectMode == 0 ?
					R.drawable.icon_gift_all_mic_ture : R.drawable.icon_gift_all_mic_false);
			holder.avatarCover.setVisibility(View.GONE);
		} else {
			holder.avatar.setVisibility(View.VISIBLE);
			holder.micNumber.setVisibility(View.VISIBLE);
			holder.allIcon.setVisibility(View.GONE);
			// Shifts the index by one to skip the all cell.
			MicMemberInfo member = members.get(position - 1);
			holder.allMicState.setVisibility(View.GONE);
			ImageLoader2.loadAvatar(holder.avatar.getContext(), member.getAvatar(), holder.avatar);
			holder.avatar.setBorderColor(context.getResources().getColor(R.color.transparent));
			// Mic positions -1 and 999 get fixed labels. Other positions are shown one-based, so
			// position 0 reads "1" and position 7 reads "8".
			if (member.getMicPosition() == -1) {
				holder.micNumber.setText("房主");
			} else if (member.getMicPosition() == 999) {
				holder.micNumber.setText("VIP");
			} else {
				holder.micNumber.setText(String.valueOf(member.getMicPosition() + 1));
			}
			// In PK mode the badge and border take the color for team 2 or team 1. Any other team
			// keeps the default badge color with a white border.
			if (member.isInPkMode()) {
				int micNumberColor = context.getResources().getColor(R.color.color_9572FF);
				int micForegroundColor = context.getResources().getColor(R.color.color_FFFFFF);
				if (member.getTeamId() == 2) {
					micForegroundColor = context.getResources().getColor(R.color.color_female_FE3F77);
					micNumberColor = micForegroundColor;
				} else if (member.getTeamId() == 1) {
					micForegroundColor = context.getResources().getColor(R.color.color_male_16AEFD);
					micNumberColor = micForegroundColor;
				}
				holder.micNumber.setSolid(micNumberColor);
				holder.avatar.setBorderColor(micForegroundColor);
			}
			// Selection is applied last and overrides the PK colors. A recipient gets the default
			// border and badge. A non-recipient gets the cover and a darkened badge but keeps its
			// PK or transparent border.
			if (selectMode == 0 || member.isSelected()) {
				holder.avatarCover.setVisibility(View.GONE);
				holder.avatar.setBorderColor(context.getResources().getColor(R.color.color_9572FF));
				int micNumberColor = context.getResources().getColor(R.color.color_9572FF);
				holder.micNumber.setSolid(micNumberColor);
			} else {
				holder.avatarCover.setVisibility(View.VISIBLE);
				int micNumberColor = context.getResources().getColor(R.color.black_transparent_40);
				holder.micNumber.setSolid(micNumberColor);
			}
		}
	}

	@Override
	public int getItemCount() {
		// A null or empty member list gives no rows at all, not even the all cell. Otherwise there
		// is one row more than the member count, so 4 members give 5 rows.
		return CollectionUtils.isEmpty(members) ? 0 : members.size() + 1;
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_gift_avatar, parent, false);
		return new ViewHolder(view);
	}

	public void setMembers(List<MicMemberInfo> members) {
		this.members = members;
	}

	public void setSelectListener(SelectListener selectListener) {
		this.selectListener = selectListener;
	}

	@Override
	public void onClick(View v) {
		// Reads the Integer tag set in onBindViewHolder.
		Integer index = (Integer) v.getTag();
		// Member cell: toggles that member, then resyncs the mode. For example, in mode 0 with 3
		// members, unticking one drops the adapter to mode 1, and ticking it back returns it to
		// mode 0.
		if (index > 0) {
			members.get(index - 1).setSelected(!members.get(index - 1).isSelected());
			if ((selectMode == 0) && !allSelected()) {
				selectMode = 1;
			} else if ((selectMode == 1) && allSelected()) {
				selectMode = 0;
			}
		} else {
			// All cell: from mode 0 it switches to mode 1 with only the first member ticked. That
			// needs at least one member, which holds because the cell exists only when the list is
			// non-empty. From mode 1 it ticks every member and enters mode 0.
			if (selectMode == 0 && index == 0) {
				selectMode = 1;
				for (MicMemberInfo micMemberInfo : members) {
					micMemberInfo.setSelected(false);
				}
				members.get(0).setSelected(true);
			} else {
				selectMode = 0;
				for (MicMemberInfo micMemberInfo : members) {
					micMemberInfo.setSelected(true);
				}
			}
		}
		// Does a full refresh because a mode change alters the all icon and every member row.
		notifyDataSetChanged();
		if (selectListener != null) {
			selectListener.onSelect(index);
		}
	}

	/**
	 * Receives the clicked adapter position, where 0 is the all cell.
	 */
	public interface SelectListener {
		void onSelect(int position);
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		private CircleImageView avatar;
		private View avatarCover;
		private SuperTextView micNumber;
		private TextView allMicState;
		private RelativeLayout container;
		private ImageView allIcon;

		public ViewHolder(View itemView) {
			super(itemView);
			avatar = itemView.findViewById(R.id.avatar);
			avatarCover = itemView.findViewById(R.id.avatar_cover);
			micNumber = itemView.findViewById(R.id.mic_number);
			allMicState = itemView.findViewById(R.id.all_mic_state);
			container = itemView.findViewById(R.id.avatar_container);
			// Every holder shares the adapter as its click listener, and the adapter finds the row
			// from the container's tag.
			container.setOnClickListener(GiftAvatarAdapter.this);
			allIcon = itemView.findViewById(R.id.iv_all);
		}
	}
}
