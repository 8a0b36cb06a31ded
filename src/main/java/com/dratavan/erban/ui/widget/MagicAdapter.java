/*
 * Lists magic items for purchase, one row each, and tracks which row is selected. The view type is
 * the magic's type. Type 1 rows use a separate layout with a damage line and formatted price and
 * impact strings; other types show the price with a fixed suffix. Each holder binds its own row
 * and handles its own clicks. A click notifies the listener, moves the selection and redraws every
 * row.
 */
package com.dratavan.erban.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.support.glide.GlideApp;
import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.magic.bean.MagicInfo;

import java.util.List;
import java.util.Locale;

public class MagicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<MagicInfo> magics;
    private OnItemClickListener listener;
    /**
     * Defaults to 0, so the first row shows as selected until a click.
     */
    private int selectedPosition;

    @Override
    public int getItemCount() {
        return magics == null ? 0 : magics.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Requires magics to be non-null, which holds whenever getItemCount reports rows.
        return magics.get(position).getMagicType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MagicViewHolder) {
            MagicViewHolder holder1 = (MagicViewHolder) holder;
            holder1.bind(position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only type 1 gets the layout that has the damage view.
        int resId = viewType == 1 ? R.layout.list_item_monster_magic : R.layout.list_item_magic;
        // Cached for the string lookups in bind, so bind relies on a holder having been created
        // first.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(resId, parent, false);
        return new MagicViewHolder(view, viewType);
    }

    class MagicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private MagicInfo magic;
        private ImageView icon;
        private TextView nameView;
        private TextView priceView;
        /**
         * Adapter position from the last bind, used by onClick.
         */
        int position;
        private View selectedView;
        private TextView damageView;

        MagicViewHolder(View itemView, int viewType) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_magic_icon);
            nameView = itemView.findViewById(R.id.tv_magic_name);
            priceView = itemView.findViewById(R.id.tv_magic_gold);
            if (viewType == 1) {
                // damageView stays null for other types, and bind only touches it for type 1.
                damageView = itemView.findViewById(R.id.tv_magic_damage);
            }
            itemView.setOnClickListener(this);
            selectedView = itemView.findViewById(R.id.view_room_gift_select);
        }

        public void bind(int position) {
            this.position = position;
            magic = magics.get(position);
            // Glide is given the application context, so the load is not tied to a screen's
            // lifecycle.
            GlideApp.with(icon.getContext().getApplicationContext()).load(magic.getIcon()).into(icon);
            nameView.setText(magic.getName());
            String priceText = magic.getPrice() + "钻石";
            if (magic.getMagicType() == 1) {
                priceText = (String.format(Locale.getDefault(), context.getString(R.string.format_monster_hunting_magic_value), String.valueOf(magic.getPrice())));
                damageView.setText(String.format(Locale.getDefault(), context.getString(R.string.format_monster_hunting_impact), magic.getImpactValue()));
            }

            priceView.setText(priceText);
            // Marks the row whose position matches selectedPosition.
            selectedView.setSelected(position == selectedPosition);
        }

        @Override
        public void onClick(View v) {
            // The listener is told first; then the selection moves and every row rebinds to show
            // the change.
            if (listener != null) {
                listener.onItemClick(v, position);
            }
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
