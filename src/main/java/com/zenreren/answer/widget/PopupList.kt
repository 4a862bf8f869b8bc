/*
 * Builds a new horizontal popup menu on each call, with one text item per entry. The menu is
 * measured first so it can be placed at the given window coordinates. The listener decides whether
 * the menu shows, receives the tapped index and hears every dismissal.
 */
package com.zenreren.answer.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

/**
 * 长按/点击文字时弹出的横排菜单（如“删除 修改 前增 后增”），显示在给定的窗口坐标上方居中
 */
class PopupList(private val context: Context) {

    interface PopupListListener {
        /** Returning false keeps the menu from showing. */
        fun showPopupList(adapterView: View, contextView: View, contextPosition: Int): Boolean
        fun onPopupListClick(contextView: View, contextPosition: Int, position: Int)
        fun dismissPopupList()
    }

    private var popupWindow: PopupWindow? = null

    /**
     * Converts dp to pixels, dropping any fraction.
     */
    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics).toInt()

    /**
     * Shows items centred on rawX, its bottom at rawY (window coordinates). A tap on an item
     * reports its index, then the menu closes; every close reports dismissPopupList.
     */
    fun showPopupListWindow(
        anchorView: View,
        contextPosition: Int,
        rawX: Int,
        rawY: Int,
        items: List<String>,
        listener: PopupListListener
    ) {
        // Nothing is built when there are no items or when the listener declines. The anchor is
        // passed as both view arguments.
        if (items.isEmpty() || !listener.showPopupList(anchorView, anchorView, contextPosition)) {
            return
        }
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            background = GradientDrawable().apply {
                cornerRadius = dp(6f).toFloat()
                setColor(Color.parseColor("#CC000000"))
            }
        }
        val window = PopupWindow(
            content,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        items.forEachIndexed { index, item ->
            content.addView(TextView(context).apply {
                text = item
                setTextColor(Color.WHITE)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                setPadding(dp(12f), dp(8f), dp(12f), dp(8f))
                setOnClickListener {
                    listener.onPopupListClick(anchorView, contextPosition, index)
                    // The index is reported before dismissal, so for a tap onPopupListClick always
                    // comes before dismissPopupList.
                    window.dismiss()
                }
            })
        }
        window.setOnDismissListener { listener.dismissPopupList() }
        // Measuring with no limits gives the menu's natural size before it is shown, and the
        // centring below needs that size.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val x = rawX - content.measuredWidth / 2
        val y = rawY - content.measuredHeight / 2
        // Offsets count from the window's top-left and are clamped at 0. Example: rawX 500, rawY
        // 400 and a 300×80 menu give x = 350 and y = 360. With rawX 100, the x of -50 becomes 0.
        window.showAtLocation(anchorView, Gravity.TOP or Gravity.START, maxOf(0, x), maxOf(0, y))
        popupWindow = window
    }
}
