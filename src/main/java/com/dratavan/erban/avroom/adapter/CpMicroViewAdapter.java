/*
 * Lays out a two-seat couple room. The item count is fixed at 2, so the base onBindViewHolder maps
 * adapter positions 0 and 1 to mic positions -1 and 0. A three-column grid gives the first item
 * two spans and the second one, so both fit on one row. View type 1 inflates the boss layout and
 * type 0 the normal seat, and both holders replace the empty-seat label with "未上座".
 */
package com.dratavan.erban.avroom.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.bean.RoomQueueInfo;

public class CpMicroViewAdapter extends BaseMicroViewAdapter {

    /**
     * The base class receives a null context.
     */
    protected CpMicroViewAdapter() {
        super(null);
    }

    @Override
    public void bindToRecyclerView(RecyclerView recyclerView) {
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With 3 columns, position 0 takes 2 and position 1 takes 1, filling a single row.
                switch (position) {
                    case 0:
                        return 2;
                    default:
                        return 1;
                }
            }
        });
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(this);
    }

    @Override
    public int getItemCount() {
        // Overrides the base count of 9, so only mic positions -1 and 0 are bound.
        return 2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 comes from the base getItemViewType for position 0.
        if (viewType == 1) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cp_boss_micro, parent, false);
            return new CpBossMicroViewHolder(itemView);
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_micro_cp, parent, false);
        return new CpMicroViewHolder(itemView);
    }


    public class CpMicroViewHolder extends NormalMicroViewHolder {
        CpMicroViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        void bind(RoomQueueInfo roomQueueInfo, int position) {
            super.bind(roomQueueInfo, position);
        }

        @Override
        protected void showEmptySeat(int position) {
            // super sets the seat number first; only the label text is then replaced.
            super.showEmptySeat(position);
            nickView.setText("未上座");
        }
    }

    public class CpBossMicroViewHolder extends NormalMicroViewHolder {
        CpBossMicroViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        void bind(RoomQueueInfo roomQueueInfo, int position) {
            super.bind(roomQueueInfo, position);
        }

        @Override
        public void reset() {
            super.reset();
        }

        @Override
        protected void showEmptySeat(int position) {
            super.showEmptySeat(position);
            nickView.setText("未上座");

        }

        @Override
        public void onClick(View v) {
            super.onClick(v);
        }

    }
}
