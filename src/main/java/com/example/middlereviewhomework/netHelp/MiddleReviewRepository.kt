/*
 * Wraps the three MiddleReviewService endpoints as suspend calls that fill identity values from
 * the shared CurrentUser state, and for two of them UserInfoBean too, so callers pass only paging,
 * filter or paper IDs. Those shared values must already be set before any call. Each method runs
 * its call inside the inherited request block and returns its ZnbkBaseResponse.
 */
package com.example.middlereviewhomework.netHelp

import com.example.middlereviewhomework.netHelp.data.PaperList
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkk.base.base.ZnbkBaseResponse
import com.zenreren.znbkk.base.model.UserInfoBean
import com.zenreren.znbkk.base.net.URLConstant
import com.zenreren.znbkk.base.networkRequest.vbNet.BaseRepository
import com.zenreren.znbkk.base.networkRequest.vbNet.BaseRetrofitClient

class MiddleReviewRepository : BaseRepository() {

    //中高考练习列表3
    suspend fun getStuPaperList(
        layer: Int,
        search: String?,
        state: Int,
        pageSize: Int,
        pageIndex: Int
    ): ZnbkBaseResponse<PaperList> {
        // The service is looked up on each call rather than kept in a field, always against the
        // URL_P10_STUDENT base.
        val service =
            BaseRetrofitClient.getService(MiddleReviewService::class.java, URLConstant.URL_P10_STUDENT)
        return request {
            // Arguments are positional and must follow the service's order: UserID, Token,
            // SchoolID, CourseClassID, then layer, search, state and paging.
            service.getStuPaperList(
                CurrentUser.UserID,
                CurrentUser.Token,
                CurrentUser.SchoolID,
                UserInfoBean.courseClassID,
                layer,
                search,
                state,
                pageSize,
                pageIndex
            )
        }
    }

    //题目导出api/Paper/ExportPaperPacket
    suspend fun exportPaperPacket(
        paperID: String?,
        setID: String?,
    ): ZnbkBaseResponse<String> {
        val service =
            BaseRetrofitClient.getService(MiddleReviewService::class.java, URLConstant.URL_P10_STUDENT)
        return request {
            // Here Token comes before UserID, unlike the list call; swapping these two Strings
            // would still compile but send each under the other key.
            service.exportPaperPacket(
                CurrentUser.Token,
                CurrentUser.UserID,
                UserInfoBean.teacherID,
                CurrentUser.SchoolID,
                UserInfoBean.courseClassID,
                paperID,
                setID,
                UserInfoBean.provinceID,
                UserInfoBean.cityID
            )
        }
    }
    //听写导出api/DictationPaper/ExportDictationPaperPacket
    suspend fun exportDictationPaperPacket(
        paperID: String?,
    ): ZnbkBaseResponse<String> {
        val service =
            BaseRetrofitClient.getService(MiddleReviewService::class.java, URLConstant.URL_P10_STUDENT)
        return request {
            // Sends only token, user and paper ID, with no school, class or region values.
            service.exportDictationPaperPacket(
                CurrentUser.Token,
                CurrentUser.UserID,
                paperID
            )
        }
    }
}
