// Stand-in for XRefreshView (com.andview.refreshview), which no registry serves: a FrameLayout
// around its list. startRefresh() calls the listener's onRefresh(); reaching the list's last item
// calls onLoadMore(false); stopRefresh()/stopLoadMore() end them. No pull gesture or header.
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;

public class XRefreshView extends FrameLayout {
    private boolean mPullRefreshEnable = true;
    private boolean mPullLoadEnable = true;
    private boolean mRefreshing;
    private boolean mLoading;
    private int mScrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
    private int mLastLoadCount = -1;
    private XRefreshViewListener mListener;
    private AbsListView.OnScrollListener mScrollListener;
    private AbsListView mListView;

    public XRefreshView(Context context) {
        super(context);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mListView = findList(this);
        if (mListView != null) {
            mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    mScrollState = scrollState;
                    if (mScrollListener != null) {
                        mScrollListener.onScrollStateChanged(view, scrollState);
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    if (mScrollListener != null) {
                        mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                    }
                    // Only a list that was moved (by the user or to a later item) loads more, and
                    // the same item count loads once unless the user scrolls again.
                    boolean moved = mScrollState != SCROLL_STATE_IDLE || firstVisibleItem > 0;
                    if (mPullLoadEnable && !mLoading && !mRefreshing && moved && totalItemCount > 0
                            && firstVisibleItem + visibleItemCount >= totalItemCount
                            && (totalItemCount != mLastLoadCount || mScrollState != SCROLL_STATE_IDLE)) {
                        mLoading = true;
                        mLastLoadCount = totalItemCount;
                        if (mListener != null) {
                            mListener.onLoadMore(false);
                        }
                    }
                }
            });
        }
    }

    private static AbsListView findList(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof AbsListView) {
                return (AbsListView) child;
            }
            if (child instanceof ViewGroup) {
                AbsListView list = findList((ViewGroup) child);
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    public void setPullRefreshEnable(boolean enable) {
        mPullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        mPullLoadEnable = enable;
    }

    /** The refresh time is shown in the pull header, which this stand-in does not have. */
    public void restoreLastRefreshTime(long lastRefreshTime) {
    }

    /** Auto refresh on layout is not done here; callers set false. */
    public void setAutoRefresh(boolean autoRefresh) {
    }

    /** Load-more at the list's end happens either way here; callers set false. */
    public void setAutoLoadMore(boolean autoLoadMore) {
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        mListener = listener;
    }

    public void setOnAbsListViewScrollListener(AbsListView.OnScrollListener listener) {
        mScrollListener = listener;
    }

    public void startRefresh() {
        if (!mPullRefreshEnable || mRefreshing || mLoading) {
            return;
        }
        mRefreshing = true;
        mLastLoadCount = -1;
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    public void stopRefresh() {
        mRefreshing = false;
    }

    public void stopLoadMore() {
        mLoading = false;
    }

    /** The view shows while the list's adapter is empty (AdapterView's own empty view). */
    public void setEmptyView(View emptyView) {
        if (emptyView.getParent() == null) {
            addView(emptyView);
        }
        if (mListView != null) {
            mListView.setEmptyView(emptyView);
        }
    }

    public interface XRefreshViewListener {
        void onRefresh();

        void onLoadMore(boolean isSilence);

        void onRelease(float direction);
    }

    public static class SimpleXRefreshListener implements XRefreshViewListener {
        @Override
        public void onRefresh() {
        }

        @Override
        public void onLoadMore(boolean isSilence) {
        }

        @Override
        public void onRelease(float direction) {
        }
    }
}
