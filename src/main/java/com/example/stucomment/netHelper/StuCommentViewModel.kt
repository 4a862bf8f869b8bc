/*
 * Loads a student's commented questions, one comment's detail, classic cases and weak knowledge
 * points, and publishes each result in its own LiveData for observers. Each request method starts
 * work through the base class's launch and awaits the matching repository call. It then hands the
 * response to executeResponse, whose success branch stores the response data and whose error
 * branch copies the response message into errorMsg. The four result LiveData fields do not depend
 * on each other, so the calls can run in any order. errorMsg is shared, so it holds only the most
 * recent failure message.
 */
package com.example.stucomment.netHelper

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.example.stucomment.netHelper.data.ClassicCaseBean
import com.example.stucomment.netHelper.data.CommentItemBean
import com.example.stucomment.netHelper.data.WeakKnowledgePointBean
import com.zenreren.znbkk.base.networkRequest.vbNet.BaseViewModel

class StuCommentViewModel(application: Application) : BaseViewModel(application) {
  /**
   * The repository is created on the first request, not when the view model is built.
   */
  private val repository by lazy { StuCommentRepository() }

  val commentItemBeanList = MutableLiveData<List<CommentItemBean>>()

  val commentItemBean = MutableLiveData<CommentItemBean>()

  /**
   * Nullable, so a successful response whose data is null is stored as null instead of being
   * rejected.
   */
  val classicCaseBean = MutableLiveData<ClassicCaseBean?>()

  val weakKnowledgePointBean = MutableLiveData<WeakKnowledgePointBean?>()

  /**
   * 获取老师点评本学生试题列表
   */
  fun getTeaHardSolutionByStuIDCollege(courseClassId: String, quesId: String) {
    launch {
      val baseResponse = repository.getTeaHardSolutionByStuIDCollege(courseClassId, quesId)
      // The callbacks set value rather than calling postValue, so LiveData requires them to run on
      // the main thread.
      repository.executeResponse(baseResponse, success = {
        commentItemBeanList.value = baseResponse.data
      }, error = {
        errorMsg.value = baseResponse.message
      })
    }

  }

  /**
   * 获取老师点评本学生试题详情
   */
  fun getTeaHardSolutionByStuIDMiddle(courseClassId: String, quesId: String) {
    launch {
      val baseResponse = repository.getTeaHardSolutionByStuIDMiddle(courseClassId, quesId)
      repository.executeResponse(baseResponse, success = {
        commentItemBean.value = baseResponse.data
      }, error = {
        errorMsg.value = baseResponse.message
      })
    }

  }


  /**
   * 获取新试题典型案例列表
   */
  fun getNewClassicalCase(courseClassId: String, quesId: String, teacherId: String) {
    launch {
      val baseResponse = repository.getNewClassicalCase(courseClassId, quesId, teacherId)
      repository.executeResponse(baseResponse, success = {
        classicCaseBean.value = baseResponse.data
      }, error = {
        errorMsg.value = baseResponse.message
      })
    }

  }


  /**
   * 获取查询试题薄弱知识点详情
   */
  fun getQuesWeakKnowledge(
    teacherId: String,
    courseClassId: String,
    quesId: String,
    typeNo: String,
    examType: String,
    importKlgList: String,
    mainKlgList: String
  ) {
    launch {
      val baseResponse = repository.getQuesWeakKnowledge(
        teacherId,
        courseClassId,
        quesId,
        typeNo,
        examType,
        importKlgList,
        mainKlgList
      )
      // The seven arguments are forwarded unchanged and in the same order, so callers must match
      // the repository's parameter order.
      repository.executeResponse(baseResponse, success = {
        weakKnowledgePointBean.value = baseResponse.data
      }, error = {
        errorMsg.value = baseResponse.message
      })
    }

  }


}
