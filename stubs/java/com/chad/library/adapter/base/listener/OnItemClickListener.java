// Stand-in for BaseRecyclerViewAdapterHelper 3 (com.chad.library, not served on Maven Central):
// called when a row is clicked.
package com.chad.library.adapter.base.listener;

import android.view.View;
import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemClickListener {
    void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
