// Replacement for the unserved library com.scwang smartrefresh 1.x: a pull-to-refresh container
// around its RecyclerView/ScrollView (the work is in stubs/pullrefresh).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import pullrefresh.PullRefreshFrame;

/**
 * A header child (BezierCircleHeader) and one content child. Pulling down at the top, or
 * autoRefresh(), calls onRefresh; reaching the end of the content, pulling up there, or
 * autoLoadMore(), calls onLoadMore. finishRefresh/finishLoadMore end them.
 */
public class SmartRefreshLayout extends PullRefreshFrame implements RefreshLayout {
    private OnRefreshLoadMoreListener listener;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    public boolean autoRefresh() {
        return beginRefresh();
    }

    public boolean autoLoadMore() {
        return beginLoadMore();
    }

    @Override
    public RefreshLayout finishRefresh() {
        endRefreshing();
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        endLoadMore();
        return this;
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
