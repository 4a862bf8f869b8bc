/*
 * Shows one favourited question. The question ID comes in through the launch intent. initData
 * resets the shared task state and asks CollectViewModel to fetch that question. The observer then
 * converts the result with getFavBean, and loadQuesView sets the title and has TaskManager load a
 * fragment into fav_frame_layout. The loading indicator started in initData is cleared only after
 * that view is built.
 */
package com.zenreren.znbkxx.testreview.quesCollection

import android.content.Context
import android.content.Intent
import android.view.View
import com.zenreren.answer.manager.TaskManager
import com.zenreren.answer.model.ConstantBean
import com.zenreren.answer.model.TaskState
import com.zenreren.answer.model.bean.ExamViewBean
import com.zenreren.answer.model.entity.TaskControlBean
import com.zenreren.answer.view.activity.EvKnowledgeListActivity
import com.zenreren.znbkk.base.base.BaseVBActivity
import com.zenreren.znbkxx.testreview.R
import com.zenreren.znbkxx.testreview.beanUtil.getFavBean
import com.zenreren.znbkxx.testreview.databinding.ActivityQuestionFavouriteBinding
import com.zenreren.znbkxx.testreview.quesCollection.netHelper.CollectViewModel

/**
 * 收藏详情
 */
class QuesFavouriteActivity : BaseVBActivity<CollectViewModel, ActivityQuestionFavouriteBinding>(
    ActivityQuestionFavouriteBinding::inflate
), View.OnClickListener {
    private val taskManager: TaskManager by lazy {
        TaskManager()
    }
    /**
     * The value is read once, on first use; if the extra is missing, toString on null gives the
     * text "null", and that text is sent as the ID.
     */
    private val queId by lazy {
        intent.getStringExtra("QuesID").toString()
    }

    companion object {
        /**
         * The "QuesID" key must match the one queId reads.
         */
        fun launch(context: Context, quesId: String) {
            val intent = Intent(context, QuesFavouriteActivity::class.java)
            intent.putExtra("QuesID", quesId)
            context.startActivity(intent)
        }

    }

    override fun providerVMClass(): Class<CollectViewModel> {
        return CollectViewModel::class.java
    }

    override fun initView() {
        binding.ivBack.setOnClickListener(this)
        binding.ivKnowledgePoint.setOnClickListener(this)
    }

    override fun initData() {
        // Sets the global task state to ORIGINAL before the fetch, ahead of the fragment that
        // TaskManager loads later.
        ConstantBean.setTaskState(TaskState.ORIGINAL)
        startLoad("正在加载收藏题信息...")
        viewModel.getSingleFavourite(queId)
    }

    override fun startObserve() {
        super.startObserve()
        viewModel.singleFavQuesDetail.observe(this) {
            // A null result throws here. Both fields come from separate getFavBean calls: the
            // first supplies the title and the second the fragment's type list.
            singleFavouriteDetail = getFavBean(it!!)
            examViewBean = getFavBean(it)
            loadQuesView()
            stopLoad()
        }
    }

    private var singleFavouriteDetail: ExamViewBean? = null
    private var examViewBean: ExamViewBean? = null
    private fun loadQuesView() {
        // The title comes from the first question of the first type: its genreName, or its
        // typeName when genreName is null or empty.
        var quesName = singleFavouriteDetail!!.typeList!![0].quesList!![0].genreName
        if (quesName.isNullOrEmpty()) {
            quesName = singleFavouriteDetail!!.typeList!![0].quesList!![0].typeName
        }
        binding.tvQuesName.text = quesName
        // Setting every load index to zero points the fragment at the first type, question and
        // child.
        val controlBean = TaskControlBean()
        controlBean.isCloseTypeLeader = 0
        controlBean.loadTypIndex = 0
        controlBean.loadQuesIndex = 0
        controlBean.loadChildIndex = 0
        taskManager.loadTaskFragment(
            supportFragmentManager,
            controlBean,
            examViewBean!!.typeList,
            R.id.fav_frame_layout
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.iv_knowledge_point -> {
                //跳转到知识点对应试题列表界面
                EvKnowledgeListActivity.loadActivity(
                    this,
                    taskMode = 0,
                    viewModuleId = 0,
                    moreKnlg = true,
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
