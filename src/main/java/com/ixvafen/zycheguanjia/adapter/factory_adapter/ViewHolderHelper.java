package com.ixvafen.zycheguanjia.adapter.factory_adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One row of an AbsBaseAdapter: finds the row's views by id once and keeps them.
 */
public class ViewHolderHelper {
    private final View convertView;
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolderHelper(View convertView) {
        this.convertView = convertView;
    }

    /**
     * The view with this id in the row.
     */
    public View getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    public void setTextView(int viewId, String text) {
        ((TextView) getView(viewId)).setText(text);
    }

    public void setImageView(int viewId, int resId) {
        ((ImageView) getView(viewId)).setImageResource(resId);
    }
}
