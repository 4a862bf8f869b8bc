/*
 * Fetches college-review data through a repository and publishes each result as LiveData for
 * observers. Each of the four fetch methods starts a coroutine with launch, calls the repository,
 * then passes the response to executeResponse with two lambdas: success writes the payload into
 * that method's LiveData, failure writes the response message into errorMsg. The calls share no
 * state beyond the repository, so their order doesn't matter.
 */
package com.example.collegereviewhomework.netHelp

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.example.collegereviewhomework.netHelp.data.CollegePaperBySearchBean
import com.zenreren.znbkk.base.networkRequest.entity.LastReleaseInfo
import com.zenreren.znbkk.base.networkRequest.entity.UnSubmitPaperRecordInfo
import com.zenreren.znbkk.base.networkRequest.vbNet.BaseViewModel

class CollegeReviewViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Created on the first fetch call and then reused by every method.
     */
    private val repository by lazy { CollegeReviewRepository() }

    //判断是否是商务英语页面
    val isBusinessEnglish = MutableLiveData<Boolean>()

    //最近一次考试信息
    val lastExamType = MutableLiveData<LastReleaseInfo>()

    //未提交考试信息
    val unSubmitPaperRecord = MutableLiveData<UnSubmitPaperRecordInfo>()
    /**
     * Holds only the latest page from getPapersBySearch; each success replaces it, so earlier
     * pages are not kept.
     */
    val paperListCollege = MutableLiveData<CollegePaperBySearchBean>()

    fun getIsBusinessEnglish() {

        launch {
            val data = repository.getIsBusinessEnglish()
            // On failure this LiveData keeps its old value and only errorMsg changes.
            repository.executeResponse(data, {
                // The match is case-sensitive. A pageName containing the phrase gives true; any
                // other name gives false.
                isBusinessEnglish.value = data.data.pageName.contains("商务英语", false)
            }, { errorMsg.value = data.message })
        }
    }

    fun getLastExamType(
        isWeak: Boolean, classIds: String, layer: Int
    ) {
        launch {
            val data =
                repository.getLastExamType(isWeak, classIds, layer)
            repository.executeResponse(data, {
                lastExamType.value = data.data
            }, { errorMsg.value = data.message })
        }
    }

    fun getUnSubmitPaperRecord(isWeak: Boolean, layer: Int) {
        launch {
            val data = repository.getUnSubmitPaperRecord( isWeak, layer)
            repository.executeResponse(data, {
                unSubmitPaperRecord.value = data.data
            }, { errorMsg.value = data.message })

        }
    }


    /**
     * All eight arguments pass to the repository unchanged and in the same order. Paging comes
     * from pageIndex and pageSize.
     */
    fun getPapersBySearch(
        isWeak:Boolean,
        courseClassId:String,
        examType: String,
        layer: Int,
        pageIndex:Int,
        pageSize: Int,
        search: String,
        state: Int
    ) {
        launch {
            val data = repository.getPapersBySearch(
                isWeak,
                courseClassId,
                examType,
                layer,
                pageIndex,
                pageSize,
                search,
                state
            )
            repository.executeResponse(data, {
                paperListCollege.value = data.data
            }, { errorMsg.value = data.message })
        }
    }

}
