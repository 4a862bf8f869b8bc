// Stand-in for BaseRecyclerViewAdapterHelper 3 (com.chad.library, not served on Maven Central):
// a tree item that carries its child items.
package com.chad.library.adapter.base.entity.node

abstract class BaseNode {
    abstract val childNode: MutableList<BaseNode>?
}
