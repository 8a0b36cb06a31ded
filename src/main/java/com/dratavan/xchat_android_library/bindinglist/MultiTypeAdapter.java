/*
 * Shows BindingItem lists in a RecyclerView through data binding. Each item's type doubles as the
 * RecyclerView view type and as the layout id to inflate, so items with the same layout share
 * recycled holders. On bind, the item is set into the binding under variableId and the bindings
 * run at once. When the adapter was built clickable, taps go to the listener with the item at the
 * holder's current position.
 */
package com.dratavan.xchat_android_library.bindinglist;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据绑定的多类型列表：每项按 getType() 给出的布局生成绑定，并把项本身设为绑定变量 variableId
 */
public class MultiTypeAdapter extends RecyclerView.Adapter<MultiTypeAdapter.BindingHolder> {

    public interface OnItemClickListener {
        void onItemClick(BindingItem item);
    }

    private final int variableId;
    private final boolean clickable;
    private final List<BindingItem> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    /**
     * @param variableId 绑定里接收列表项的变量 id
     * @param clickable  是否响应点击
     */
    public MultiTypeAdapter(int variableId, boolean clickable) {
        this.variableId = variableId;
        this.clickable = clickable;
    }

    public List<BindingItem> getData() {
        return data;
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    public void addData(List<? extends BindingItem> items) {
        if (items == null) return;
        data.addAll(items);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getType();
    }

    @NonNull
    @Override
    public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is whatever getItemViewType returned, a layout resource id, so each getType
        // must return a layout that DataBindingUtil can inflate as a binding.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        return new BindingHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder holder, int position) {
        BindingItem item = data.get(position);
        holder.binding.setVariable(variableId, item);
        // Runs the bindings now instead of on the next frame, so the row already shows the new
        // item when RecyclerView measures it.
        holder.binding.executePendingBindings();
        if (clickable) {
            holder.itemView.setOnClickListener(v -> {
                // The position is read at click time rather than captured at bind time, so the
                // listener gets the right item after inserts or removals; NO_POSITION means the
                // holder is being removed, and the click is then dropped.
                int pos = holder.getAdapterPosition();
                if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(data.get(pos));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
