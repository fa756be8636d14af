package com.ixvafen.zycheguanjia.adapter.factory_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * A list adapter over items of type T, one row of the given layout per item. The subclass fills
 * a row in setHolderDatas; prepareAdapter(count) runs each time new data is handed over, before
 * the rows are bound.
 *
 * @param <T> item type
 */
public abstract class AbsBaseAdapter<T> extends BaseAdapter {
    private final LayoutInflater inflater;
    private final int layoutId;
    /**
     * Owned here; notifyData copies into it.
     */
    private final ArrayList<T> list = new ArrayList<>();

    public AbsBaseAdapter(Context context, int layoutId) {
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
    }

    /**
     * The items on show, in row order.
     */
    public ArrayList<T> getList() {
        return list;
    }

    /**
     * Shows exactly the given items.
     */
    public void notifyData(ArrayList<T> datas) {
        list.clear();
        list.addAll(datas);
        prepareAdapter(list.size());
        notifyDataSetChanged();
    }

    /**
     * Shows exactly the given items: the caller hands over its whole list, pages 1 to page.
     */
    public void notifyData(ArrayList<T> datas, int page) {
        notifyData(datas);
    }

    /**
     * Hook run with the new item count before the rows are bound again.
     */
    public void prepareAdapter(int itemCount) {
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderHelper helper;
        if (convertView == null) {
            convertView = inflater.inflate(layoutId, parent, false);
            helper = new ViewHolderHelper(convertView);
            convertView.setTag(helper);
        } else {
            helper = (ViewHolderHelper) convertView.getTag();
        }
        setHolderDatas(helper, position, list.get(position));
        return convertView;
    }

    /**
     * Fills one row; a recycled row keeps what the last call set, so set every view each time.
     */
    public abstract void setHolderDatas(ViewHolderHelper viewHolderHelper, int position, T itemData);
}
