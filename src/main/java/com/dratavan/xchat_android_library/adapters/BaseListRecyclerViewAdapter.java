/*
 * A RecyclerView adapter that is also a List, backed by a private ArrayList. Each mutating method
 * changes the list while holding a lock and then fires the matching notifyItem call, so the view
 * stays in step with the data. Read methods delegate straight to the list without the lock.
 * Adapter positions equal list indices because getItemCount returns the list size. Subclasses
 * still supply view holder creation and binding.
 */
package com.dratavan.xchat_android_library.adapters;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class BaseListRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends
      RecyclerView.Adapter<VH>
      implements
      List<T> {

    /**
     * Single source of truth for both the List methods and the adapter count.
     */
    private final List<T> items;

    public BaseListRecyclerViewAdapter() {
        this.items = new ArrayList<>();
    }

    public BaseListRecyclerViewAdapter(Collection<? extends T> data) {
        // Copies the collection, so later changes to data are not seen here; a null data throws
        // NullPointerException.
        this.items = new ArrayList<>(data);
    }

    /**
     * Guards writes and their notifications together; reads do not take it.
     */
    private final Object lock = new Object();

    @Override
    public void add(int index, T element) {
        synchronized (lock) {
            this.items.add(index, element);
            // An index out of range throws from ArrayList before any notification is sent.
            notifyItemInserted(index);
        }
    }

    @Override
    public boolean add(T element) {
        synchronized (lock) {
            boolean result = this.items.add(element);
            if(result) {
                // The appended element is always the last one, even when duplicates exist.
                notifyItemInserted(items.size() - 1);
            }
            return result;
        }
    }

    @Override
    public boolean remove(Object element) {
        synchronized (lock) {
            boolean result = false;
            // Removes only the first match, e.g. for [a, b, a], removing a drops index 0 and
            // notifies 0.
            if(this.items.contains(element)) {
                int index = this.items.indexOf(element);
                this.items.remove(index);
                result = true;
                notifyItemRemoved(index);
            }
            return result;
        }
    }

    @Override
    public boolean addAll(Collection<? extends T> newElements) {
        synchronized (lock) {
            // Captured before adding, e.g. size 3 plus two new items notifies the range (3, 2).
            int fromPosition = this.items.size();
            boolean result = this.items.addAll(newElements);
            // ArrayList.addAll returns false only for an empty collection, so nothing is notified
            // then.
            if(result) {
                notifyItemRangeInserted(fromPosition, newElements.size());
            }
            return result;
        }
    }

    @Override
    public void clear() {
        synchronized (lock) {
            int count = this.items.size();
            this.items.clear();
            // Notifies even when count is 0.
            notifyItemRangeRemoved(0, count);
        }
    }

    @Override
    public boolean contains(Object element) {
        return this.items.contains(element);
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        return this.items.containsAll(collection);
    }

    @Override
    public boolean equals(Object o) {
        // True for any List with equal elements in the same order, not only for other adapters.
        return o instanceof List && this.items.equals(o);
    }

    @Override
    public T get(int index) {
        return this.items.get(index);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int indexOf(Object element) {
        return this.items.indexOf(element);
    }

    @Override
    public boolean isEmpty() {
        return this.items.isEmpty();
    }

    @NonNull
    @Override
    public Iterator<T> iterator() {
        return this.items.iterator();
    }

    @Override
    public int lastIndexOf(Object element) {
        return this.items.lastIndexOf(element);
    }

    @NonNull
    @Override
    public ListIterator<T> listIterator() {
        return this.items.listIterator();
    }

    @Override
    public T remove(int index) {
        synchronized (lock) {
            T old = this.items.remove(index);
            // Only reached when remove succeeds; a bad index throws first.
            notifyItemRemoved(index);
            return old;
        }
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        synchronized (lock) {
            boolean result = false;
            // Each element of the argument removes every match, and each removal is notified
            // at that moment's index.
            for(Object obj : collection) {
                // For [a, b, a, c] and {a}: removes index 0 and notifies it, leaving [b, a, c],
                // then removes and notifies index 1.
                while(this.items.contains(obj)) {
                    int index = this.items.indexOf(obj);
                    this.items.remove(index);
                    result = true;
                    notifyItemRemoved(index);
                }
            }
            return result;
        }
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        synchronized (lock) {
            // Walks from the end so each removal is notified at an index that is still valid.
            boolean result = false;
            for(int i = this.items.size() - 1; i >= 0; i--) {
                // For [a, b, c] and {b}: removes c and notifies 2, keeps b, then removes a and
                // notifies 0.
                if(!collection.contains(this.items.get(i))) {
                    this.items.remove(i);
                    result = true;
                    notifyItemRemoved(i);
                }
            }
            return result;
        }
    }

    @Override
    public T set(int index, T element) {
        synchronized (lock) {
            T old = this.items.set(index, element);
            // The size is unchanged, so a change notice at the same index is enough.
            notifyItemChanged(index);
            return old;
        }
    }

    @Override
    public int size() {
        return this.items.size();
    }

    @NonNull
    @Override
    public List<T> subList(int fromIndex, int toIndex) {
        // Writes through the returned view change items without any notify call.
        return this.items.subList(fromIndex, toIndex);
    }

    @NonNull
    @Override
    public Object[] toArray() {
        return this.items.toArray();
    }

    @NonNull
    @Override
    public ListIterator<T> listIterator(int index) {
        return this.items.listIterator(index);
    }

    @NonNull
    @Override
    public <T1> T1[] toArray(T1[] array) {
        return this.items.toArray(array);
    }

    @Override
    public boolean addAll(int index, Collection<? extends T> elements) {
        synchronized (lock) {
            boolean result = this.items.addAll(index, elements);
            if(result) {
                // Items from index onward shift right; the inserted block starts at index with the
                // collection's size.
                notifyItemRangeInserted(index, elements.size());
            }
            return result;
        }
    }
}
