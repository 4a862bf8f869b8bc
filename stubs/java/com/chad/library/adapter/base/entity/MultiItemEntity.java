// Stand-in for BaseRecyclerViewAdapterHelper 3 (com.chad.library, not served on Maven Central):
// an item that names its own view type for BaseMultiItemQuickAdapter.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
