package com.zenreren.ai.test.base.widget

import android.view.View
import android.widget.ImageView
import com.zenreren.ai.test.base.R

/**
 * The load-state cover of a screen (the view of id rootId, holding the state image of id
 * stateIvId): shown while loading, on no data, on failure and without network; hidden once the
 * data is shown. A tap on the state image is the screen's to handle (usually a reload).
 */
object SateLoader {

    enum class State(val text: String, val icon: Int) {
        STATE_LOADING("拼命加载中...", android.R.drawable.ic_popup_sync),
        STATE_OK("", 0),
        STATE_NO_DATA("什么都没有，去其他地方看看吧", android.R.drawable.ic_menu_info_details),
        STATE_FAIL("数据走丢了，再找找看", android.R.drawable.ic_dialog_alert),
        STATE_NO_NET("没有发现网络", android.R.drawable.stat_sys_warning)
    }

    @JvmStatic
    fun getRootId(): Int = R.id.layout_load_base

    @JvmStatic
    fun getStateIvId(): Int = R.id.iv_load_state

    val rootId: Int
        @JvmName("rootIdValue") get() = getRootId()

    val stateIvId: Int
        @JvmName("stateIvIdValue") get() = getStateIvId()

    @JvmStatic
    fun showLoading(root: View?) = setState(root, State.STATE_LOADING)

    @JvmStatic
    fun showNoData(root: View?) = setState(root, State.STATE_NO_DATA)

    @JvmStatic
    fun showFail(root: View?) = setState(root, State.STATE_FAIL)

    @JvmStatic
    fun showNoNet(root: View?) = setState(root, State.STATE_NO_NET)

    @JvmStatic
    fun setOk(root: View?) = setState(root, State.STATE_OK)

    @JvmStatic
    fun setState(root: View?, state: State) {
        if (root == null) return
        root.tag = state
        if (state == State.STATE_OK) {
            root.visibility = View.GONE
            return
        }
        root.visibility = View.VISIBLE
        root.findViewById<ImageView>(getStateIvId())?.apply {
            setImageResource(state.icon)
            contentDescription = state.text
            // Only a finished load that came to nothing may be tapped to load again.
            isClickable = state != State.STATE_LOADING
        }
    }

    /** Lets go of the cover's state when its screen ends. */
    @JvmStatic
    fun release(root: View?) {
        if (root == null) return
        root.tag = null
        root.findViewById<ImageView>(getStateIvId())?.setImageDrawable(null)
    }
}
