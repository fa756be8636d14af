package com.ixvafen.zycheguanjia.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.andview.refreshview.XRefreshView;

/**
 * A fragment whose layout holds an XRefreshView. A pull calls onXRefreshViewRefresh and reaching
 * the list's end calls onXRefreshViewLoadMore; the subclass loads its first page itself in init.
 */
public abstract class BaseXRefreshViewFragment extends Fragment {

    private View mContentView;
    private XRefreshView mXRefreshView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContentView = inflater.inflate(getContentView(), container, false);
        mXRefreshView = null;
        init(mContentView, savedInstanceState);
        return mContentView;
    }

    /**
     * Layout resource inflated in onCreateView.
     */
    protected abstract int getContentView();

    /**
     * Runs with the inflated layout, before it is returned to the fragment manager.
     */
    protected abstract void init(View inflateView, @Nullable Bundle savedInstanceState);

    /**
     * Id of the XRefreshView inside getContentView()'s layout.
     */
    protected abstract int getXRefreshViewId();

    protected abstract void onXRefreshViewRefresh();

    protected abstract void onXRefreshViewLoadMore(boolean isSilence);

    /**
     * Looked up in the current layout and set up on first use, so it is ready inside init().
     */
    protected XRefreshView getmXRefreshView() {
        if (mXRefreshView == null) {
            mXRefreshView = BaseXRefreshViewActivity.initXRefreshView((XRefreshView) mContentView.findViewById(getXRefreshViewId()), new XRefreshView.SimpleXRefreshListener() {
                @Override
                public void onRefresh() {
                    onXRefreshViewRefresh();
                }

                @Override
                public void onLoadMore(boolean isSilence) {
                    onXRefreshViewLoadMore(isSilence);
                }
            });
        }
        return mXRefreshView;
    }
}
