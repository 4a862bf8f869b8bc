// Stand-in for BRV (com.drake.brv, not served on Maven Central): a RecyclerView adapter whose rows
// take the layout registered for their model's class (addType); the view type is that layout id.
// onBind binds a row, onClick handles clicks on a row's child views, and ItemExpand models expand
// and collapse their sublists in place.
package com.drake.brv

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.item.ItemExpand

/**
 * Inflates each row as a plain view from the layout registered for its model's class, or else for
 * the first registered supertype, and gives the model only to the holder and the onBind block;
 * unlike BRV, which puts the model into the row's data-binding variable when the layout uses data
 * binding, no binding variable is set here.
 */
open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    @PublishedApi
    internal val typePool: MutableMap<Class<*>, Int> = LinkedHashMap()

    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private val clickListeners = LinkedHashMap<Int, BindingViewHolder.(viewId: Int) -> Unit>()
    private var items: MutableList<Any?> = ArrayList()

    inline fun <reified M> addType(@LayoutRes layout: Int) {
        typePool[M::class.java] = layout
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    fun onClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (i in id) clickListeners[i] = block
    }

    /** The models shown; expanded ItemExpand models bring their sublists along. */
    var models: List<Any?>?
        get() = items
        set(value) {
            items = flat(value ?: emptyList())
            notifyDataSetChanged()
        }

    private fun flat(list: List<Any?>): MutableList<Any?> {
        val out = ArrayList<Any?>()
        list.forEachIndexed { index, model ->
            out.add(model)
            if (model is ItemExpand) {
                model.itemGroupPosition = index
                val sub = model.getItemSublist()
                if (model.itemExpand && !sub.isNullOrEmpty()) out.addAll(flat(sub))
            }
        }
        return out
    }

    /** How many rows the shown descendants of model take. */
    private fun shownCount(model: ItemExpand): Int {
        val sub = model.getItemSublist()
        if (!model.itemExpand || sub.isNullOrEmpty()) return 0
        var n = 0
        for (child in sub) {
            n++
            if (child is ItemExpand) n += shownCount(child)
        }
        return n
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val model = items[position]
        val type = model?.let { m -> typePool[m.javaClass] ?: typePool.entries.firstOrNull { it.key.isInstance(m) }?.value }
        return type ?: throw IllegalStateException("No addType for the model at $position: ${model?.javaClass?.name}")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val holder = BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
        for ((id, block) in clickListeners) {
            holder.itemView.findViewById<View>(id)?.setOnClickListener {
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) block.invoke(holder, id)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder._data = items[position]
        onBind?.invoke(holder)
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var _data: Any? = null
            internal set

        val adapter: BindingAdapter get() = this@BindingAdapter

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = _data as M

        /** Expands a collapsed ItemExpand model or collapses an expanded one; gives the rows added or removed. */
        fun expandOrCollapse(): Int {
            val model = _data as? ItemExpand ?: return 0
            return if (model.itemExpand) collapse() else expand()
        }

        fun expand(): Int {
            val model = _data as? ItemExpand ?: return 0
            val position = bindingAdapterPosition
            if (model.itemExpand || position == RecyclerView.NO_POSITION) return 0
            model.itemExpand = true
            val sub = flat(model.getItemSublist() ?: emptyList())
            items.addAll(position + 1, sub)
            notifyItemChanged(position)
            if (sub.isNotEmpty()) notifyItemRangeInserted(position + 1, sub.size)
            return sub.size
        }

        fun collapse(): Int {
            val model = _data as? ItemExpand ?: return 0
            val position = bindingAdapterPosition
            if (!model.itemExpand || position == RecyclerView.NO_POSITION) return 0
            val count = shownCount(model)
            model.itemExpand = false
            repeat(count) { items.removeAt(position + 1) }
            notifyItemChanged(position)
            if (count > 0) notifyItemRangeRemoved(position + 1, count)
            return count
        }
    }
}
