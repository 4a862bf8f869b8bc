/*
 * Holds the title, value, unit and divider views of one row, looked up once so that TopAdapter's
 * binding can set them directly.
 */
package com.zenreren.ai.test.teacher.ui.fragment

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenreren.ai.test.teacher.R

class TopHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var tv_item_title: TextView = itemView.findViewById(R.id.tv_item_title)
    var tv_item_value: TextView = itemView.findViewById(R.id.tv_item_value)
    var tv_item_unit: TextView = itemView.findViewById(R.id.tv_item_unit)
    var v_line: View = itemView.findViewById(R.id.v_line)
}
