/*
 * Lists the knowledge point names of one question in the paper held in ConstantBean, which is
 * picked by the type and question indices carried as intent extras. Both loadActivity overloads
 * pass through start, which writes the extras. onCreate reads them back, builds the names once
 * with knowledgeNames and shows either the list or the empty text. The names are read only at
 * creation, so the shared paper must already be loaded when the screen opens, and later changes to
 * it are not shown.
 */
package com.zenreren.answer.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenreren.answer.R
import com.zenreren.answer.model.ConstantBean

/**
 * 知识点列表：当前试卷（ConstantBean.constantExamBean）中第 typeIndex 大题第 quesIndex 题的
 * 重要知识点，其后是主要知识点，按名称一行一个；没有时显示“暂无知识点”。
 */
class EvKnowledgeListActivity : AppCompatActivity() {

    /**
     * Extra keys that start writes and onCreate reads, so both sides must use the same constants.
     */
    companion object {
        private const val TYPE_INDEX = "typeIndex"
        private const val QUES_INDEX = "quesIndex"
        private const val IS_FROM_AF = "isFromAF"

        /** A null index (no question loaded yet) is taken as 0. */
        fun loadActivity(activity: Activity, typeIndex: Int?, quesIndex: Int?, isFromAF: Boolean) {
            start(activity, typeIndex, quesIndex, isFromAF)
        }

        /** The same screen as named by the favourites page: taskMode and viewModuleId are the type and question indices. */
        fun loadActivity(context: Context, taskMode: Int?, viewModuleId: Int?, moreKnlg: Boolean) {
            start(context, taskMode, viewModuleId, moreKnlg)
        }

        /**
         * Null indices become 0 here, so onCreate always finds an int extra.
         */
        private fun start(context: Context, typeIndex: Int?, quesIndex: Int?, isFromAF: Boolean) {
            val intent = Intent(context, EvKnowledgeListActivity::class.java)
            intent.putExtra(TYPE_INDEX, typeIndex ?: 0)
            intent.putExtra(QUES_INDEX, quesIndex ?: 0)
            intent.putExtra(IS_FROM_AF, isFromAF)
            // The platform requires a new task to start an activity from a context that is not an
            // activity, such as the application context.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ev_activity_knowledge_list)
        findViewById<View>(R.id.tv_back).setOnClickListener { finish() }

        // A missing extra also falls back to 0, which opens the first question of the first type.
        val names = knowledgeNames(intent.getIntExtra(TYPE_INDEX, 0), intent.getIntExtra(QUES_INDEX, 0))
        val rv = findViewById<RecyclerView>(R.id.rv_knowledge_list)
        val tvEmpty = findViewById<TextView>(R.id.tv_empty)
        // Exactly one of the empty text and the list is visible, and this is decided once because
        // names never changes afterwards.
        tvEmpty.visibility = if (names.isEmpty()) View.VISIBLE else View.GONE
        rv.visibility = if (names.isEmpty()) View.GONE else View.VISIBLE
        rv.layoutManager = LinearLayoutManager(this)
        // The adapter captures the fixed names list, so its count and rows stay as they were built
        // in onCreate.
        rv.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.ev_adapter_knowledgepoint_item, parent, false)
                ) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                holder.itemView.findViewById<TextView>(R.id.tv_name).text = names[position]
            }

            override fun getItemCount(): Int = names.size
        }
    }

    /** Names of the question's important points, then its main points; none when the question is out of range. */
    private fun knowledgeNames(typeIndex: Int, quesIndex: Int): List<String> {
        // getOrNull makes an index past the end, or a missing paper, give an empty list instead of
        // throwing.
        val ques = ConstantBean.constantExamBean?.typeList?.getOrNull(typeIndex)?.quesList?.getOrNull(quesIndex)
            ?: return emptyList()
        val names = mutableListOf<String>()
        // Null and empty names are skipped. Important points come first and duplicates are kept:
        // with important ["A"] and main ["A","B"] the result is ["A","A","B"].
        ques.importKlgList?.forEach { klg -> klg.name?.takeIf { it.isNotEmpty() }?.let { names.add(it) } }
        ques.mainKlgList?.forEach { klg -> klg.name?.takeIf { it.isNotEmpty() }?.let { names.add(it) } }
        return names
    }
}
