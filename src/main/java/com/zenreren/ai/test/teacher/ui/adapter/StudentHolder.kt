/*
 * Caches the views of one student row by looking each one up once with findViewById when the
 * holder is built. An adapter binding the row can then set the name, class, state, score and arrow
 * views, and the layout_adjust, layout_pass and layout_un_pass areas, without searching the view
 * tree again on every bind.
 */
package com.zenreren.ai.test.teacher.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenreren.ai.test.teacher.R

class StudentHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var tv_name: TextView = itemView.findViewById(R.id.tv_name)
    var iv_fraud_state: ImageView = itemView.findViewById(R.id.iv_fraud_state)
    var tv_class: TextView = itemView.findViewById(R.id.tv_class)
    var tv_state: TextView = itemView.findViewById(R.id.tv_state)
    var tv_score: TextView = itemView.findViewById(R.id.tv_score)
    var tv_score_adjust: TextView = itemView.findViewById(R.id.tv_score_adjust)
    var iv_arrow: ImageView = itemView.findViewById(R.id.iv_arrow)
    var line_stu: View = itemView.findViewById(R.id.line_stu)
    var layout_adjust: View = itemView.findViewById(R.id.layout_adjust)
    var layout_pass: View = itemView.findViewById(R.id.layout_pass)
    var layout_un_pass: View = itemView.findViewById(R.id.layout_un_pass)
    var iv_pass: ImageView = itemView.findViewById(R.id.iv_pass)
    var iv_un_pass: ImageView = itemView.findViewById(R.id.iv_un_pass)
}
