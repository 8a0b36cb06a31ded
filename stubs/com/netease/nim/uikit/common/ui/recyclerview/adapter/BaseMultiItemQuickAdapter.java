// Stand-in for the NetEase IM UI kit: a list with several row types; each type has its layout and
// its RecyclerViewHolder class, made once per item key with this adapter.
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.ui.recyclerview.holder.RecyclerViewHolder;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseMultiItemQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private final SparseIntArray layouts = new SparseIntArray();
    private final SparseArray<Class<? extends RecyclerViewHolder>> holderClasses = new SparseArray<>();
    private final Map<Integer, Map<String, RecyclerViewHolder>> holders = new HashMap<>();

    public BaseMultiItemQuickAdapter(RecyclerView recyclerView, List<T> data) {
        super(recyclerView, 0, data);
    }

    protected void addItemType(int type, int layoutResId, Class<? extends RecyclerViewHolder> holderClass) {
        layouts.put(type, layoutResId);
        holderClasses.put(type, holderClass);
    }

    protected abstract int getViewType(T item);

    protected abstract String getItemKey(T item);

    @Override
    public int getItemViewType(int position) {
        return getViewType(getItem(position));
    }

    @Override
    protected int getLayoutId(int viewType) {
        return layouts.get(viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void convert(K holder, T item, int position, boolean isScrolling) {
        int type = getViewType(item);
        Map<String, RecyclerViewHolder> ofType = holders.get(type);
        if (ofType == null) {
            ofType = new HashMap<>();
            holders.put(type, ofType);
        }
        String key = getItemKey(item);
        RecyclerViewHolder binder = ofType.get(key);
        if (binder == null) {
            binder = newBinder(holderClasses.get(type));
            ofType.put(key, binder);
        }
        binder.convert(holder, item, position, isScrolling);
    }

    /** The binder's constructor (public or not) takes the adapter (its own class or a super class of it). */
    private RecyclerViewHolder newBinder(Class<? extends RecyclerViewHolder> type) {
        for (Constructor<?> constructor : type.getDeclaredConstructors()) {
            Class<?>[] params = constructor.getParameterTypes();
            if (params.length == 1 && params[0].isInstance(this)) {
                try {
                    constructor.setAccessible(true);
                    return (RecyclerViewHolder) constructor.newInstance(this);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("can't make " + type.getName(), e);
                }
            }
        }
        throw new IllegalStateException(type.getName() + " has no constructor taking " + getClass().getName());
    }
}
