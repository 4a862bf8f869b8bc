/*
 * Shows the weak-vocabulary diagnostic report screen. initView sets the title and wires the back
 * button, then requests the course vocabulary list. On success the result is stored and
 * showFragmentView fills the two report containers. On failure nothing is added, so both
 * containers stay empty. goToStudyZsdView builds the courseware configuration for a word the same
 * way the search screen does.
 */
package com.example.teacognition.reportActivityView

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.util.Log
import android.view.View
import com.example.httprequest.retrofit.bean.ClassVocabularyListInfor
import com.example.teacognition.R
import com.example.teacognition.databinding.TtActivityButtonViewStudyReportBinding
import com.example.teacognition.reportFragment.LayoutReport1Fragment
import com.example.teacognition.reportFragment.LayoutReportVocabulary2Fragment
import com.zenreren.cpbase.authentication.base.AddressOperater
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.klgcourseware.entity.newKlg.KlgConfigBean
import com.zenreren.klgcourseware.ui.newKlg.KlgManager
import com.zenreren.znbkk.base.cognitiveBase.BaseActivity
import com.zenreren.znbkk.base.cognitiveNet.retrofit.RequestUtils
import com.zenreren.znbkk.base.cognitiveNet.retrofit.Utils.MyObserver
import com.zenreren.znbkk.base.utils.ZenrerenMethod

class ButtonViewVocabularyReportActivity : BaseActivity<TtActivityButtonViewStudyReportBinding>(), View.OnClickListener {

    /**
     * Holds the report data from the last successful request, and is set just before it is handed
     * to the fragments.
     */
    private var classVocabularyListInfor: ClassVocabularyListInfor?=null

    override fun initView() {
        binding.TvTopName.text = "薄弱词汇诊断报告"

        binding.IvBack.setOnClickListener(this)
        ZenrerenMethod.addClickScale(binding.IvBack)

        // The observer displays the given loading message while the request runs.
        val myObserver =object : MyObserver<ClassVocabularyListInfor>(this,"正在获取薄弱词汇诊断报告") {
            override fun onSuccess(result: ClassVocabularyListInfor) {
                classVocabularyListInfor = result
                showFragmentView(classVocabularyListInfor)
            }

            // Failure is ignored, so FlReport1 and FlReport2 receive no fragments and only the
            // header remains.
            override fun onFailure(errorMsg:String) {
            }
        }

        RequestUtils.getCourseVocabInfoList(this,myObserver)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.IvBack -> {
                finish()
            }
        }
    }

    /**
     * Adds one fragment to each container in two separate transactions, each committed on its own.
     * Only the second fragment receives the report data.
     */
    fun showFragmentView(classVocabularyListInfor: ClassVocabularyListInfor?) {
        /** 加载班级学习状态fragment  **/
        val layoutReport1Fragment = LayoutReport1Fragment(1)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.FlReport1, layoutReport1Fragment).commit()

        /** 加载班级薄弱点fragment  **/
        val layoutReport2Fragment = LayoutReportVocabulary2Fragment(classVocabularyListInfor)
        val transaction02 = supportFragmentManager.beginTransaction()
        transaction02.add(R.id.FlReport2, layoutReport2Fragment).commit()
    }

    fun goToStudyZsdView(uniqueID: String) {
        Log.e("pm","进入知识点课件")
        // A missing currentUserType falls back to 2.
        val sp: SharedPreferences = getSharedPreferences("zenreren_freeStudy_sp", MODE_PRIVATE)
        val currentUserTypeID: Int = sp.getInt("currentUserType", 2)

        val klgConfigBean = KlgConfigBean()
        klgConfigBean.setKlgCode(uniqueID)
        klgConfigBean.setKlgName("")
        klgConfigBean.setUserPhoto(CurrentUser.PhotoPath)
        klgConfigBean.setUserName(CurrentUser.UserName)
        klgConfigBean.setUserID(CurrentUser.UserID)
        // uniqueID fills both the knowledge code and the unique code.
        klgConfigBean.setUniqueCode(uniqueID)
        // Any stored type other than 2 closes basic training. For example, 3 gives true, while 2
        // or a missing value gives false.
        klgConfigBean.setCloseBasicTrain(currentUserTypeID != 2)
        klgConfigBean.setBasePlateUrl(AddressOperater(this).baseAddress)
        KlgManager.gotoKlgCardMainActivity(this, klgConfigBean)
    }

    companion object{
        fun launch(activity: Activity) {
            // Unlike the search screen's launch, this one keeps the default transition animation.
            val intent = Intent(activity, ButtonViewVocabularyReportActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
