/*
 * Shows a full-width popup listing ZsdArea entries in a vertical RecyclerView spaced 12dp apart.
 * Its third entry is marked checked before display, and a close icon dismisses the popup. The
 * listener is handed straight to ZsdAreaAdapter, and everything is configured in init before the
 * caller shows the window.
 */
package com.zenreren.znbkxx.stuanalysis.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager

import com.zenreren.znbkk.base.bean.ZsdArea
import com.zenreren.znbkk.base.helper.SpacesItemDecoration
import com.zenreren.znbkk.base.utils.DensityUtils
import com.zenreren.znbkxx.stuanalysis.R
import com.zenreren.znbkxx.stuanalysis.adapter.ZsdAreaAdapter
import com.zenreren.znbkxx.stuanalysis.databinding.ViewZsdareaBinding

class ZsdAreaPopupWindow(
    val data: MutableList<ZsdArea>,
    val listener: ZsdAreaAdapter.OnSelectListener,
    val context: Context
) : PopupWindow(context) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_zsdarea, null).also {
            val bind = ViewZsdareaBinding.bind(it)
            // Index 2 is set before the adapter receives the list, so data must hold at least
            // three items. Otherwise this throws IndexOutOfBoundsException. The flag is written
            // onto the caller's own objects, which keep it after the popup closes.
            data[2].isChecked = true
            val adapter = ZsdAreaAdapter(data, listener)
            bind.rvZsd.layoutManager = LinearLayoutManager(context)
            bind.rvZsd.adapter = adapter
            // The decoration reads its spacing from a map; only TOP_SPACE is filled, with 12dp
            // converted to pixels.
            bind.rvZsd.addItemDecoration(SpacesItemDecoration(hashMapOf<String, Int>().also { map ->
                map[SpacesItemDecoration.TOP_SPACE] = DensityUtils.dp2px(12f)
            }))
            bind.ivClose.setOnClickListener {
                dismiss()
            }
            this.contentView = it
        }
        // Focusable and outside-touchable, together with a non-null transparent background, let a
        // touch outside the popup or the back key dismiss it.
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(0))
        isOutsideTouchable = true
        animationStyle = R.style.popupWindow
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // update() applies the size, focus and touch settings made after construction to the
        // window.
        update()
    }
}
