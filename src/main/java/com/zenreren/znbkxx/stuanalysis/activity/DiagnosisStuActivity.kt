/*
 * Opens a student diagnosis screen. launch packs the student name, exam type and global grade into
 * Intent extras, and the lazy properties read them back. initView builds grade beans from the
 * signed-in user's course class list and adds a StudyDiagnosisFragment to the fcv container.
 */
package com.zenreren.znbkxx.stuanalysis.activity

import android.content.Context
import android.content.Intent
import com.zenreren.znbkk.base.model.UserInfoBean
import com.zenreren.znbkxx.stuanalysis.R
import com.zenreren.znbkxx.stuanalysis.base.BaseVBActivity
import com.zenreren.znbkxx.stuanalysis.bean.ChangeGradeBean
import com.zenreren.znbkxx.stuanalysis.databinding.ActivityDiagnosisStuBinding
import com.zenreren.znbkxx.stuanalysis.fragment.StudyDiagnosisFragment
import com.zenreren.znbkxx.stuanalysis.viewmodel.DiagnosisViewModel

class DiagnosisStuActivity :
    BaseVBActivity<DiagnosisViewModel, ActivityDiagnosisStuBinding>(ActivityDiagnosisStuBinding::inflate) {
    companion object {
        fun launch(
            context: Context, stuName: String
            , examType: String, globalGrade: String
        ) {
            context.startActivity(Intent(context, DiagnosisStuActivity::class.java).apply {
                putExtra("StuName", stuName)
                putExtra("ExamType", examType)
                putExtra("GlobalGrade", globalGrade)
            })
        }
    }

    /**
     * A missing extra gives null, and toString() turns it into the text "null" rather than an
     * empty string; the same holds for the two properties below.
     */
    private val stuName by lazy { intent.getStringExtra("StuName").toString() }
    private val examType by lazy { intent.getStringExtra("ExamType").toString() }
    private val globalGrade by lazy { intent.getStringExtra("GlobalGrade").toString() }

    override fun providerVMClass() = DiagnosisViewModel::class.java

    override fun initView() {
        // The first course class is the preselected grade, so getCourseClassList() must hold at
        // least one entry. targetID carries the exam type and is set only on this bean.
        var changeGradeBean = ChangeGradeBean()
        changeGradeBean.grade = UserInfoBean.getCourseClassList()[0].courseClassName
        changeGradeBean.gradeID = UserInfoBean.getCourseClassList()[0].courseClassID
        changeGradeBean.targetID = examType
        val allGradeList = ArrayList<ChangeGradeBean>()
        // Every course class becomes one selectable option in list order, carrying only its name
        // and ID.
        for (i in UserInfoBean.getCourseClassList().indices) {
            val allgradeBean = ChangeGradeBean()
            allgradeBean.grade = UserInfoBean.getCourseClassList()[i].courseClassName
            allgradeBean.gradeID = UserInfoBean.getCourseClassList()[i].courseClassID
            allGradeList.add(allgradeBean)
        }
        // The fragment receives the preselected bean, all options and the globalGrade extra
        // unchanged.
        supportFragmentManager.beginTransaction()
            .add(R.id.fcv, StudyDiagnosisFragment(changeGradeBean, allGradeList,globalGrade))
            .commit()
    }
}
