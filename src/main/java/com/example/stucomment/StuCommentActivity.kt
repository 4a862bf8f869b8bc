/*
 * Shows the comment (solution) screen for one question for a student. start() packs seven values
 * into intent extras, and the lazy properties read them back under the same keys. initView asks
 * the view model for the teachers' solutions; which endpoint it calls depends on the user's grade.
 * Either observer then builds a StuCommentFragment from those extras plus one item's tid,
 * solutionContent and imagePath, and adds it to layout_comment. When several teachers come back,
 * the first is marked checked and the switch button is shown; the switch dialog reads that same
 * list and passes the chosen teacher id to the current fragment.
 */
package com.example.stucomment

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.example.stucomment.databinding.ActivityCommentStudentBinding
import com.example.stucomment.fragment.StuCommentFragment
import com.example.stucomment.manager.DialogManager
import com.example.stucomment.netHelper.StuCommentViewModel
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkk.base.base.BaseVBActivity
import com.zenreren.znbkk.base.utils.ZenrerenMethod

class StuCommentActivity : BaseVBActivity<StuCommentViewModel, ActivityCommentStudentBinding>(ActivityCommentStudentBinding::inflate) {

    /**
     * Set only inside the observers. onSwitchTeacherClick casts it to StuCommentFragment, so it
     * must have been assigned before the switch button is tapped.
     */
    private lateinit var fragment: Fragment

    /**
     * Falls back to 0 when the extra is absent.
     */
    private val evalType by lazy { intent.getIntExtra("EvalType", 0) }
    /**
     * getStringExtra gives null for a missing key, and Kotlin's nullable toString() turns that
     * into the text "null" rather than a null value; the same applies to the five properties
     * below.
     */
    private val courseClassId by lazy { intent.getStringExtra("CourseClassID").toString() }
    private val quesId by lazy { intent.getStringExtra("QuesID").toString() }
    private val typeNo by lazy { intent.getStringExtra("TypeNo").toString() }
    private val examType by lazy { intent.getStringExtra("ExamType").toString() }
    private val importKlgList by lazy { intent.getStringExtra("ImportKlgList").toString() }
    private val mainKlgList by lazy { intent.getStringExtra("MainKlgList").toString() }

    override fun providerVMClass(): Class<StuCommentViewModel> {
        return StuCommentViewModel::class.java
    }

    override fun initView() {
        getCommentInfo()
    }

    override fun startObserve() {
        super.startObserve()
        viewModel.commentItemBean.observe(this) {
            fragment = StuCommentFragment.newInstance(
                evalType,
                courseClassId,
                quesId,
                typeNo,
                examType,
                importKlgList,
                mainKlgList,
                it.tid,
                it.solutionContent,
                it.imagePath
            )
            supportFragmentManager.beginTransaction().add(R.id.layout_comment, fragment).commit()
        }
        viewModel.commentItemBeanList.observe(this) {
            // With more than one teacher, every flag is cleared and then only index 0 is set, so
            // exactly one row is checked. That row matches the fragment built from it[0]. For
            // example, three teachers gives the first one checked and the switch icon visible,
            // while one teacher hides the icon.
            if (it.size > 1) {
                for (i in it) {
                    i.isChecked = false
                }
                it.firstOrNull()?.isChecked = true
                binding.ivSwitchTeacher.visibility = View.VISIBLE
            } else {
                binding.ivSwitchTeacher.visibility = View.GONE
            }
            // The fragment always starts from the first teacher's solution; any later teacher
            // choice goes through refreshClassicCaseAndWeakKlg instead of a new fragment.
            fragment = StuCommentFragment.newInstance(
                evalType,
                courseClassId,
                quesId,
                typeNo,
                examType,
                importKlgList,
                mainKlgList,
                it[0].tid,
                it[0].solutionContent,
                it[0].imagePath
            )
            supportFragmentManager.beginTransaction().add(R.id.layout_comment, fragment)
                .commit()
        }
    }

    private fun getCommentInfo() {
        startLoad("讲评方案加载中...")
        // A grade containing "K" uses the Middle endpoint and any other grade uses College; both
        // take the same two ids, and the result reaches the screen only through the observers
        // above.
        if (CurrentUser.GlobalGrade.contains("K")) {
            viewModel.getTeaHardSolutionByStuIDMiddle(courseClassId, quesId)

        } else {
            viewModel.getTeaHardSolutionByStuIDCollege(courseClassId, quesId)
        }
    }

    companion object {
        fun start(
            context: Context,
            evalType: Int,
            courseClassId: String,
            quesId: String,
            typeNo: String,
            examType: String,
            importKlgList: String,
            mainKlgList: String
        ) {
            // These keys must match the ones read by the lazy properties, or the receiving side
            // gets 0 or "null".
            val intent = Intent(context, StuCommentActivity::class.java)
            intent.putExtra("EvalType", evalType)
            intent.putExtra("CourseClassID", courseClassId)
            intent.putExtra("QuesID", quesId)
            intent.putExtra("TypeNo", typeNo)
            intent.putExtra("ExamType", examType)
            intent.putExtra("ImportKlgList", importKlgList)
            intent.putExtra("MainKlgList", mainKlgList)
            context.startActivity(intent)
        }
    }

    fun onBackClick(view: View) {
        ZenrerenMethod.addClickScale(view)
        finish()
    }

    fun onSwitchTeacherClick(view: View) {
        ZenrerenMethod.addClickScale(view)
        // The dialog gets the list the observer last received, including its isChecked flags.
        DialogManager.showTeacherSwitchDialog(this, viewModel.commentItemBeanList.value!!, object :
            DialogManager.OnChangeTeacherListener {
            override fun onChangeTeacher(teacherId: String) {
                (fragment as StuCommentFragment).refreshClassicCaseAndWeakKlg(teacherId)
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // Pauses audio started through DialogManager whenever this screen leaves the foreground.
        DialogManager.outSizePauseClassicAudio()
    }

}
