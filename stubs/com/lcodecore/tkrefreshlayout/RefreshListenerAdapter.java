// Replacement for the unserved library com.lcodecore tkrefreshlayout: the listener of
// TwinklingRefreshLayout, empty methods to override.
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
