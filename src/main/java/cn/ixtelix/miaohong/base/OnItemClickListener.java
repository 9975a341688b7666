/*
 * Item click and long-click callbacks carrying the parent, clicked view, item object and its
 * position.
 */
package cn.ixtelix.miaohong.base;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemClickListener<T> {
    void onItemClick(ViewGroup parent, View view, T obj, int position);
    boolean onItemLongClick(ViewGroup parent, View view, T obj, int position);
}
