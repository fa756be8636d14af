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
            mXRefreshView = (XRefreshView) findViewById(getXRefreshViewId());
            mXRefreshView.setPullRefreshEnable(true);
            mXRefreshView.setPullLoadEnable(true);
            mXRefreshView.setAutoRefresh(false);
            mXRefreshView.setAutoLoadMore(false);
            mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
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
