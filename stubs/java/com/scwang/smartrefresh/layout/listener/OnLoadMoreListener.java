// Stand-in for SmartRefreshLayout version 1 (com.scwang.smartrefresh, not served on Maven Central):
// called when the layout starts loading more.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
