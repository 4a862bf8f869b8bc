// Stand-in for BRV (com.drake.brv, not served on Maven Central): a model that can be expanded to show
// its sublist below it.
package com.drake.brv.item

interface ItemExpand {
    /** This model's index among its siblings. */
    var itemGroupPosition: Int

    /** Whether the sublist is shown. */
    var itemExpand: Boolean

    fun getItemSublist(): List<Any?>?
}
