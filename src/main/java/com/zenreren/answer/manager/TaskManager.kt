package com.zenreren.answer.manager

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.zenreren.answer.R
import com.zenreren.answer.model.ConstantBean
import com.zenreren.answer.model.bean.ExamViewBean
import com.zenreren.answer.model.bean.ImgAnswerCallBackBean
import com.zenreren.answer.model.bean.Type
import com.zenreren.answer.model.entity.TaskControlBean
import com.zenreren.answer.util.paperUtils.PaperDataUtils
import com.zenreren.answer.view.dialog.PaperAnswerSheetDialog
import com.zenreren.answer.view.fragment.PaperQuesPagerFragment
import com.zenreren.answer.view.fragment.correctmistake.PracticeCorrectMistakesFragment
import com.zenreren.answer.view.fragment.listenmatch.ListenParagraphFragment
import com.zenreren.answer.view.fragment.option.OptionOriginalLookingFragment
import com.zenreren.answer.view.fragment.paragraphSort.ParagraphSortingChildFragment
import com.zenreren.answer.view.fragment.readMatch.ReadMatchChildFragment

/**
 * Loads a paper into the answering views of a screen and answers questions about where they are.
 * The paper and its control settings are kept in ConstantBean, which the answering views read.
 */
class TaskManager {

    /** Where the question pages go: the screen's layout_tm view unless the caller names another. */
    private var containerId = R.id.layout_tm
    private var context: Context? = null
    private var owner: LifecycleOwner? = null

    private var answerSheet: PaperAnswerSheetDialog? = null

    fun initPinyin(context: Context, owner: LifecycleOwner) {
        this.context = context.applicationContext
        this.owner = owner
    }

    fun loadTaskFragment(fm: FragmentManager, controlBean: TaskControlBean, typeList: List<Type>?) =
        loadTaskFragment(fm, controlBean, typeList, containerId)

    fun loadTaskFragment(fm: FragmentManager, controlBean: TaskControlBean, typeList: List<Type>?, containerId: Int) {
        loadTaskFragment(fm, controlBean, ExamViewBean().apply { this.typeList = typeList }, containerId)
    }

    fun loadTaskFragment(fm: FragmentManager, controlBean: TaskControlBean, examViewBean: ExamViewBean) =
        loadTaskFragment(fm, controlBean, examViewBean, containerId)

    fun loadTaskFragment(fm: FragmentManager, controlBean: TaskControlBean, examViewBean: ExamViewBean, containerId: Int) {
        this.containerId = containerId
        if (controlBean.typeList == null) controlBean.typeList = examViewBean.typeList
        controlBean.taskState = ConstantBean.taskState
        ConstantBean.taskControlBean = controlBean
        ConstantBean.constantExamBean = examViewBean
        if (containerId != 0) {
            fm.beginTransaction().replace(containerId, PaperQuesPagerFragment()).commitNowAllowingStateLoss()
        }
    }

    /** Type, question and child that are loaded now. */
    fun getCurrentIndex(fm: FragmentManager): Triple<Int, Int, Int> {
        val bean = ConstantBean.taskControlBean ?: return Triple(0, 0, 0)
        return Triple(bean.loadTypIndex, bean.loadQuesIndex, bean.loadChildIndex)
    }

    /** The loaded position with its pager page (each type has a lead page before its questions). */
    fun getAllRealIndex(fm: FragmentManager): PaperDataUtils.RealIndex {
        val bean = ConstantBean.taskControlBean ?: return PaperDataUtils.RealIndex()
        val typeList = ConstantBean.constantExamBean?.typeList ?: bean.typeList ?: emptyList()
        var page = 0
        for (i in 0 until minOf(bean.loadTypIndex, typeList.size)) {
            page += (typeList[i].quesList?.size ?: 0) + 1
        }
        page += if (bean.isLoadToLead) 0 else bean.loadQuesIndex + 1
        return PaperDataUtils.RealIndex(
            bean.loadTypIndex, bean.loadQuesIndex, bean.loadChildIndex, bean.loadItemIndex, page
        )
    }

    /** Marks the shown question as uncertain, or clears the mark: its view keeps and shows the mark. */
    fun markQuestion(fm: FragmentManager) {
        when (val page = (fm.findFragmentById(containerId) as? PaperQuesPagerFragment)?.shownPage()) {
            is PracticeCorrectMistakesFragment -> page.markQuestion()
            is ListenParagraphFragment -> page.markQuestion()
            is ParagraphSortingChildFragment -> page.markQuestion()
            is ReadMatchChildFragment -> page.markQuestion()
            is OptionOriginalLookingFragment -> page.markQuestion()
        }
    }

    /** Puts a photo answer and its recognised text on the first item of its child. */
    fun updateImgAnswerCallBack(fm: FragmentManager, bean: ImgAnswerCallBackBean) {
        val typeList = ConstantBean.constantExamBean?.typeList ?: return
        val item = typeList.getOrNull(bean.typeIndex)?.quesList?.getOrNull(bean.quesIndex)
            ?.childList?.getOrNull(bean.childIndex)?.itemList?.firstOrNull() ?: return
        val paths = ArrayList(item.imagePathList ?: emptyList())
        paths.add(bean.imgUrl)
        item.imagePathList = paths
        item.imgRecognitionTxt = bean.identifyContent
        item.writtingAnswerType = 2
    }

    /** The paper's answer sheet: its questions with their answered state and, in training, the hand-in button. */
    fun showPaperAnswerSheetDialog(fm: FragmentManager) {
        val pager = fm.findFragmentById(containerId) as? PaperQuesPagerFragment ?: return
        answerSheet = PaperAnswerSheetDialog(pager.requireActivity()) { t, q -> pager.showQues(t, q) }
            .apply { show() }
    }

    fun closePaperAnswerSheetDialog(fm: FragmentManager) {
        answerSheet?.dismiss()
    }

    fun closeAudioAnswerProcess(fm: FragmentManager) {
        ConstantBean.taskControlBean?.isQuesAudioPlaying = false
    }

    /** Stops the paper's audio before the screen pauses or leaves it. */
    fun closeAllPaperAudioPlay(fm: FragmentManager) {
        ConstantBean.taskControlBean?.isQuesAudioPlaying = false
    }
}
