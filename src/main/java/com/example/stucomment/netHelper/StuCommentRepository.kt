/*
 * Fetches per-question comment data for a student: teacher explanations, a classic case analysis
 * and weak knowledge points. Each suspend method looks up a StuCommentService bound to
 * URLConstant.URL_640 and reads the user's token, ID and school from CurrentUser at call time. It
 * then issues one call inside the inherited request block and returns the ZnbkBaseResponse. No
 * state is kept between calls, so the methods can run in any order.
 */
package com.example.stucomment.netHelper

import com.example.stucomment.manager.AssembleManager
import com.example.stucomment.netHelper.data.ClassicCaseBean
import com.example.stucomment.netHelper.data.CommentItemBean
import com.example.stucomment.netHelper.data.WeakKnowledgePointBean
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkk.base.base.ZnbkBaseResponse
import com.zenreren.znbkk.base.model.UserInfoBean
import com.zenreren.znbkk.base.net.URLConstant
import com.zenreren.znbkk.base.networkRequest.vbNet.BaseRepository
import com.zenreren.znbkk.base.networkRequest.vbNet.BaseRetrofitClient
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class StuCommentRepository : BaseRepository(){

    /**
     * 教师详细解析 (大学专用)
     */
    suspend fun getTeaHardSolutionByStuIDCollege(
        courseClassId: String,
        quesId: String,
    ): ZnbkBaseResponse<List<CommentItemBean>> {
        // The service is looked up on every call rather than held in a field, and each method
        // repeats this lookup.
        val service =
            BaseRetrofitClient.getService(StuCommentService::class.java, URLConstant.URL_640)
        return request {
            service.getTeaHardSolutionByStuIDCollege(
                CurrentUser.Token,
                CurrentUser.UserID,
                CurrentUser.SchoolID,
                courseClassId,
                quesId
            )
        }
    }

    /**
     * 教师详细解析 (中小学专用)
     */
    suspend fun getTeaHardSolutionByStuIDMiddle(
        courseClassId: String,
        quesId: String,
    ) : ZnbkBaseResponse<CommentItemBean>{
        val service =
            BaseRetrofitClient.getService(StuCommentService::class.java, URLConstant.URL_640)
        return request {
            // Same endpoint and query as the college variant. Only the expected body shape
            // differs, one CommentItemBean instead of a list, so callers must pick the variant
            // that matches the response.
            service.getTeaHardSolutionByStuIDMiddle(
                CurrentUser.Token,
                CurrentUser.UserID,
                CurrentUser.SchoolID,
                courseClassId,
                quesId
            )
        }
    }

    /**
     *获取经典案例解析
     */
    suspend fun getNewClassicalCase(
        courseClassId: String,
        quesId: String,
        teacherId: String
    ): ZnbkBaseResponse<ClassicCaseBean> {
        val service =
            BaseRetrofitClient.getService(StuCommentService::class.java, URLConstant.URL_640)
        return request {
            // Arguments are positional and follow the service's parameter order, not this
            // method's. stageNo comes from UserInfoBean between course class and teacher, and
            // quesId goes last.
            service.getNewClassicalCase(
                CurrentUser.Token,
                CurrentUser.UserID,
                CurrentUser.SchoolID,
                courseClassId,
                UserInfoBean.stageNo,
                teacherId,
                quesId
            )
        }
    }

    /**
     * 获取题目知识点薄弱情况
     *      参数：教师ID、课程班级ID、题目ID、题型编码、考试类型、导入知识点、主要考查知识点。
     */
    suspend fun getQuesWeakKnowledge(
        teacherId: String,
        courseClassId: String,
        quesId: String,
        typeNo: String,
        examType: String,
        importKlgList: String,
        mainKlgList: String,
    ): ZnbkBaseResponse<WeakKnowledgePointBean>{
        val service =
            BaseRetrofitClient.getService(StuCommentService::class.java, URLConstant.URL_640)
        return request {
            // The seven arguments are all Strings, so a swapped order still compiles. Their order
            // must match postWeakZsdJson's parameters.
            val jsonBody = AssembleManager.postWeakZsdJson(teacherId, courseClassId, quesId, typeNo, examType, importKlgList, mainKlgList)
            val requestBody =jsonBody.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            // SchoolID is not sent here. Only Token and UserID go in the query, and everything
            // else travels in the JSON body.
            service.getQuesWeakKnowledge(
                CurrentUser.Token,
                CurrentUser.UserID,
                requestBody
            )
        }
    }
}
