/*
 * Exposes word-spelling dictation network calls to the UI as LiveData. Each public method starts
 * work through the inherited launch, fetches a response from a lazily created WordSpellRepository,
 * and passes it to executeResponse with two callbacks. The success callback stores response.data
 * in the matching LiveData, and the error callback stores response.message. Save and submit report
 * failures through their own LiveData. The other calls report failures through the inherited
 * errorMsg.
 */
package com.example.wordSpell.netHelper

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.example.wordSpell.netHelper.data.CognitiveGradeItemBean
import com.example.wordSpell.netHelper.data.CollectQuesBean
import com.example.wordSpell.netHelper.data.NoteAndFavInfo
import com.example.wordSpell.netHelper.data.SpellDictationAnswerSheetBean
import com.example.wordSpell.netHelper.data.ZsdWordCardInfo
import com.zenreren.znbkk.base.networkRequest.vbNet.BaseViewModel

class WordSpellViewModel(application: Application) : BaseViewModel(application) {

    /**
     * The repository is created on first use, so a ViewModel that never makes a request never
     * builds one; the same instance then serves every later call.
     */
    private val repository: WordSpellRepository by lazy {
        WordSpellRepository()
    }

    /**
     * getPaperTrainingDetail and getDictationAnswerSheet both write here, so an observer cannot
     * tell which request produced a value, and whichever finishes last overwrites the other.
     */
    val answerSheetDetail : MutableLiveData<SpellDictationAnswerSheetBean> = MutableLiveData()
    val savePaperSuccess : MutableLiveData<String> = MutableLiveData()
    /**
     * These failure channels are separate from errorMsg, so a screen observing only errorMsg will
     * not see a failed save or submit.
     */
    val savePaperFail : MutableLiveData<String> = MutableLiveData()
    val submitPaperSuccess : MutableLiveData<String> = MutableLiveData()
    val submitPaperFail : MutableLiveData<String> = MutableLiveData()
    val collectQuesBean : MutableLiveData<CollectQuesBean> = MutableLiveData()
    val noteAndFavInfoList : MutableLiveData<List<NoteAndFavInfo>> = MutableLiveData()
    val cognitiveGradeBean : MutableLiveData<List<CognitiveGradeItemBean>> = MutableLiveData()
    val zsdWordCardInfo : MutableLiveData<ZsdWordCardInfo> = MutableLiveData()


    fun getPaperTrainingDetail(paperId: String){
        launch {
            val response = repository.getPaperTrainingDetail(paperId)
            // Both callbacks read the captured response directly instead of taking a parameter.
            // LiveData.value may only be set on the main thread, so these callbacks must run
            // there.
            repository.executeResponse(
                response,
                success = { answerSheetDetail.value = response.data },
                error = { errorMsg.value = response.message }
            )
        }
    }

    /**
     * spellSaveJson is forwarded to the repository unchanged; building the request body is the
     * caller's job.
     */
    fun saveQuesTkDictation(spellSaveJson: String){
        launch {
            val response = repository.saveDictationQues(spellSaveJson)
            repository.executeResponse(
                response,
                success = { savePaperSuccess.value = response.data },
                error = { savePaperFail.value = response.message }
            )
        }
    }

    /**
     * Mirrors saveQuesTkDictation, but reports results through the submit pair of LiveData, so
     * save and submit outcomes can be observed separately.
     */
    fun submitQuesTkDictation(spellSubmitJson: String){
        launch {
            val response = repository.submitDictationQues(spellSubmitJson)
            repository.executeResponse(
                response,
                success = { submitPaperSuccess.value = response.data },
                error = { submitPaperFail.value = response.message }
            )
        }
    }

    fun getQuesTkDictation(quesId: String){
        launch {
            val response = repository.getQuesTkDictation(quesId)
            repository.executeResponse(
                response,
                success = { collectQuesBean.value = response.data },
                error = { errorMsg.value = response.message }
            )
        }
    }

    fun getDictationAnswerSheet(paperId: String){
        launch {
            val response = repository.getDictationAnswerSheet(paperId)
            repository.executeResponse(
                response,
                success = { answerSheetDetail.value = response.data },
                error = { errorMsg.value = response.message }
            )
        }
    }

    /**
     * quesIds is a single string passed through as is; any joining of several ids happens before
     * this call.
     */
    fun getNoteAndFavInfo(quesIds: String){
        launch {
            val response = repository.getNoteAndFavInfo(quesIds)
            repository.executeResponse(
                response,
                success = { noteAndFavInfoList.value = response.data },
                error = { errorMsg.value = response.message }
            )
        }
    }

    fun getCognitiveGradeKF(paperId: String){
        launch {
            val response = repository.getCognitiveGradeKF(paperId)
            repository.executeResponse(
                response,
                success = { cognitiveGradeBean.value = response.data },
                error = { errorMsg.value = response.message }
            )
        }
    }

    fun getZsdWordCard(uniqueCode: String){
        launch {
            val response = repository.getZsdWordCard(uniqueCode)
            repository.executeResponse(
                response,
                success = { zsdWordCardInfo.value = response.data },
                error = { errorMsg.value = response.message }
            )
        }
    }

    /**
     * The success callback is empty, so only failures are visible to observers through errorMsg.
     */
    fun postZSDCoursewareAct(zsdName: String, useTime : Int, sysId : String){
        launch {
            val response = repository.postZSDCoursewareAct(zsdName, useTime, sysId)
            repository.executeResponse(
                response,
                success = {  },
                error = { errorMsg.value = response.message }
            )
        }
    }
    /**
     * All arguments are forwarded unchanged in this order; flag is not interpreted here. As with
     * postZSDCoursewareAct, a successful result updates no LiveData.
     */
    fun saveOrDeleteFavourite(
        flag:Int,
        genreId:Int,
        quesBrief:String,
        quesId :String,
        typeNo:String,
        isDictation: Int,
        sysId :String
    ){
        launch {
            val response = repository.saveOrDeleteFavourite(
                flag, genreId, quesBrief, quesId, typeNo, isDictation, sysId
            )
            repository.executeResponse(
                response,
                success = {  },
                error = { errorMsg.value = response.message }
            )
        }
    }
}
