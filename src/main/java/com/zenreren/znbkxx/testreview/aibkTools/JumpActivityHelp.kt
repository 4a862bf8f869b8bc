package com.zenreren.znbkxx.testreview.aibkTools

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.zenreren.answer.model.ConstantBean
import com.zenreren.answer.model.bean.CognitiveBean
import com.zenreren.answer.model.bean.ExamViewBean
import com.zenreren.answer.model.bean.Ques
import com.zenreren.answer.model.eventBean.ResultChildClickEvent
import com.zenreren.answer.view.activity.EvKnowledgeListActivity
import com.zenreren.znbkk.base.networkRequest.entity.NewSameResultBean

/**
 * Opens the screens that a paper or question analysis leads to, and keeps what the opened screen
 * reads back: the clicked child and the same-type questions of the answer sheet. The same-type
 * screens are started by name with the extras their launch functions put, so this helper does not
 * wait on them to build.
 */
object JumpActivityHelp {

    private var clickBean: ResultChildClickEvent? = null
    private var sameQuesDetail: NewSameResultBean? = null

    fun getClickBean(): ResultChildClickEvent? = clickBean

    fun getSameQuesDetail(): NewSameResultBean? = sameQuesDetail

    /**
     * Same-type training of one question: its knowledge points are joined with "|", and as many
     * questions are asked for as it has children.
     */
    fun jumpToRecommendActivity(activity: AppCompatActivity, ques: Ques) {
        val importKlgs = ques.importKlgList.orEmpty().joinToString("|") { it.uniqueCode ?: "" }
        val mainKlgs = ques.mainKlgList.orEmpty().joinToString("|") { it.uniqueCode ?: "" }
        val intent = Intent().setClassName(activity, "com.zenreren.znbkxx.testreview.quesSame.SameQuesTrainingActivity")
        intent.putExtra("PrimitiveQuesID", ques.quesID ?: "")
        intent.putExtra("ImportUniqueCode", importKlgs)
        intent.putExtra("MainUniqueCode", mainKlgs)
        intent.putExtra("TypeNo", ques.typeNo ?: "")
        intent.putExtra("GenreID", ques.genreID?.toIntOrNull() ?: 0)
        intent.putExtra("SpecialFeatureCodes", ques.specialFeatureCodes ?: "")
        intent.putExtra("Number", ques.childList?.size ?: 0)
        // The result comes back to the caller with request code 2.
        activity.startActivityForResult(intent, 2)
    }

    /**
     * The analysis of the same-type question that was clicked on the answer sheet; from names the
     * screen the user comes from, shown in the title.
     */
    fun jumpToRecommendAnalysisActivity(
        activity: Activity,
        newSameResultBean: NewSameResultBean,
        event: ResultChildClickEvent,
        from: String
    ) {
        sameQuesDetail = newSameResultBean
        clickBean = event
        val intent = Intent().setClassName(activity, "com.zenreren.znbkxx.testreview.quesSame.SameQuesAnalysisActivity")
        intent.putExtra("From", from)
        activity.startActivity(intent)
    }

    /**
     * The knowledge card of a question of an analysed paper: the paper is handed to the answering
     * views, which the knowledge list reads at the given type and question.
     */
    fun paperAnalysisJumpToKnowledgePointActivity(
        activity: Activity,
        cognitiveBean: CognitiveBean,
        typeIndex: Int,
        quesIndex: Int
    ) {
        ConstantBean.cognitiveBean = cognitiveBean
        ConstantBean.constantExamBean = ExamViewBean().apply { typeList = cognitiveBean.typeList }
        EvKnowledgeListActivity.loadActivity(activity, typeIndex, quesIndex, true)
    }
}
