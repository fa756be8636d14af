package com.ixvafen.zycheguanjia.base;

import com.andview.refreshview.XRefreshView;
import com.ixvafen.zycheguanjia.TopBaseBarActivity;

/**
 * A top-bar screen whose content holds an XRefreshView. A pull calls onXRefreshViewRefresh and
 * reaching the list's end calls onXRefreshViewLoadMore; the subclass stops both indicators when
 * its reply arrives. The subclass loads its first page itself in init.
 */
public abstract class BaseXRefreshViewActivity extends TopBaseBarActivity {

    private XRefreshView mXRefreshView;

    /**
     * Id of the XRefreshView inside getContentView()'s layout.
     */
    protected abstract int getXRefreshViewId();

    protected abstract void onXRefreshViewRefresh();

    protected abstract void onXRefreshViewLoadMore(boolean isSilence);

    /**
     * Looked up and set up on first use, so it is ready inside init(), which runs before this
     * class's onCreate body.
     */
    protected XRefreshView getmXRefreshView() {
        if (mXRefreshView == null) {
            mXRefreshView = initXRefreshView((XRefreshView) findViewById(getXRefreshViewId()), new XRefreshView.SimpleXRefreshListener() {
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

    /**
     * Pull refresh and load more both on, neither automatic; the listener gets both.
     */
    static XRefreshView initXRefreshView(XRefreshView xRefreshView, XRefreshView.XRefreshViewListener listener) {
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setAutoRefresh(false);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setXRefreshViewListener(listener);
        return xRefreshView;
    }
}
