/*
 * Base RecyclerView adapter that owns its own list of items of type E, which starts empty, and
 * gives subclasses getItem and getContext for binding. Every edit comes in two forms: a plain
 * method that only changes the list, and an AndNotify form that changes it and then sends the
 * matching RecyclerView change event. The plain forms leave the view out of step until the caller
 * notifies it, and getItems exposes the live list, so edits made through it also need a notify
 * call.
 */
package cn.ixtelix.miaohong.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class ListAdapter<E, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private Context mContext;
    private List<E> mList;

    public ListAdapter(Context context) {
        mContext = context;
        mList = new ArrayList<>();
    }

    public void addAll(List<E> list) {
        mList.addAll(list);
    }

    public void addAllAndNotify(List<E> list) {
        if (list != null) {
            // start is read before the add, so 3 existing items plus 2 new ones gives an insert at
            // 3 covering 2 rows; a null list is skipped here, whereas addAll on its own would
            // throw.
            int start = getItemCount();
            addAll(list);
            notifyItemRangeInserted(start, list.size());
        }
    }

    public void resetAll(List<E> list) {
        mList.clear();
        mList.addAll(list);
    }

    public void resetAllAndNotify(List<E> list) {
        resetAll(list);
        notifyDataSetChanged();
    }

    public void add(E item) {
        mList.add(item);
    }

    public void addAndNotify(E item) {
        int start = getItemCount();
        add(item);
        notifyItemInserted(start);
    }

    public void add(int location, E item) {
        mList.add(location, item);
    }

    public void addAndNotify(int location, E item) {
        add(location, item);
        notifyItemInserted(location);
    }

    public List<E> getItems() {
        return mList;
    }

    /**
     * Replaces the first element that equals item with item itself and returns its index, or
     * returns -1 and changes nothing when no element matches.
     */
    public int change(E item) {
        int idx = mList.indexOf(item);
        if (idx != -1) {
            mList.set(idx, item);
        }
        return idx;
    }

    public void changeAndNotify(E item) {
        int idx = change(item);
        if (idx != -1) {
            notifyItemChanged(idx);
        }
    }

    /**
     * Removes only the first element equal to item and returns its former index, or -1 when none
     * matches, so removeAndNotify can report the exact row.
     */
    public int remove(E item) {
        int idx = mList.indexOf(item);
        if (idx != -1) {
            mList.remove(idx);
        }
        return idx;
    }

    public void removeAndNotify(E item) {
        int idx = remove(item);
        if (idx != -1) {
            notifyItemRemoved(idx);
        }
    }

    public boolean isEmpty() {
        return mList.isEmpty();
    }

    protected E getItem(int position) {
        return mList.get(position);
    }

    protected void setItem(int location, E item) {
        mList.set(location, item);
    }

    protected Context getContext() {
        return mContext;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
