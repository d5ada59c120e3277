// Replacement for the unserved library com.lcodecore tkrefreshlayout: a pull-to-refresh container
// around its RecyclerView/ScrollView (the work is in stubs/pullrefresh).
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;

import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import pullrefresh.PullRefreshFrame;

/**
 * Pulling down at the top, or startRefresh(), calls onRefresh; reaching the end of the content,
 * pulling up there, or startLoadMore(), calls onLoadMore. finishRefreshing/finishLoadmore end them.
 */
public class TwinklingRefreshLayout extends PullRefreshFrame {
    private RefreshListenerAdapter listener;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeaderView(ProgressLayout header) {
        setHeader(header);
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void setEnableLoadmore(boolean enable) {
        setLoadMoreEnabled(enable);
    }

    public void startRefresh() {
        beginRefresh();
    }

    public void startLoadMore() {
        beginLoadMore();
    }

    public void finishRefreshing() {
        endRefreshing();
    }

    public void finishLoadmore() {
        endLoadMore();
    }

    @Override
    protected void dispatchRefresh() {
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    @Override
    protected void dispatchLoadMore() {
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }
}
