/*
 * Opens the screen a note came from, after passing the note's build parameters to the push-message
 * handler. launcher starts this screen with an isThirdEnter flag. sourceOfDataJump overrides the
 * parent hook and picks the target by sysID. It reads that target's arguments from the
 * '|'-separated resourceID.
 */
package com.zenreren.personalcenter.personalCenter.sub.note

import android.content.Context
import android.content.Intent
import android.util.Log
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.note.entity.create.NoteBuildParamsBean
import com.zenreren.note.ui.edit.NoteEditActivity
import com.zenreren.personalcenter.utils.PushMessageControlUtils
import com.zenreren.znbkk.base.model.UserInfoBean
import com.zenreren.znbkxx.testreview.paperLookAnalysis.aiKf.KfLookPaperForNoteActivity
import com.zenreren.znbkxx.testreview.paperLookAnalysis.aiPersonal.AiPersonalPaperAnalysisForNoteActivity
import com.zenreren.znbkxx.testreview.quesWrong.WrongQuesForNoteActivity

class TocAINoteEditActivity : NoteEditActivity() {

    companion object {
        fun launcher(mContext: Context, isThirdEnter: Boolean) {
            val intent = Intent(mContext, TocAINoteEditActivity::class.java)
            intent.putExtra("isThirdEnter", isThirdEnter)
            mContext.startActivity(intent)
        }
    }

    /**
     * A sysID with no branch still reaches the push-message call but opens nothing. The !! reads
     * throw if materialID, materialName or StudyLevel is null. A resourceID with too few '|' parts
     * throws on indexing.
     */
    override fun sourceOfDataJump(bean: NoteBuildParamsBean) {

        Log.e("AINoteEditActivity", "jump==toC===笔记跳转系统ID===${bean.sysID}")
        //吊起消息接口
        PushMessageControlUtils.pushNewMessageReceiverControl(bean.sysID,"",bean)

        when (bean.sysID) {
            //错题
            "640" -> {

                // The third segment is used: for resourceID "a|b|c" the value passed is "c".
                WrongQuesForNoteActivity.launch(
                    this, bean.resourceID.split("|")[2],
                    bean.materialID!!,
                    bean.materialName!!
                )
            }
            //试卷分析
            "P10", "P41", "P42", "P46", "P47" -> {
                // The first two segments go as separate arguments, and sysID is passed on as well.
                KfLookPaperForNoteActivity.launch(
                    this, bean.resourceID.split("|")[0],
                    bean.resourceID.split("|")[1],
                    bean.materialID!!,
                    CurrentUser.StudyLevel!!,
                    UserInfoBean.courseClassID,bean.sysID

                )
            }
            //AI试卷分析
            "P12" -> {
                AiPersonalPaperAnalysisForNoteActivity.launch(
                    this,
                    bean.resourceID.split("|")[0], bean.materialID!!
                )
            }

            else -> {}
        }
    }


}
