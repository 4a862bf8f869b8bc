/*
 * Caches the date TextView of a session row, found by id once when the holder is built.
 */
package com.zenreren.ai.test.teacher.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenreren.ai.test.teacher.R

class SessionDateHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var tv_date: TextView

    init {
        tv_date = itemView.findViewById(R.id.tv_date)
    }
}
