/*
 * Exposes this screen's remote calls for scoring and analysis as LiveData. Each public request
 * method runs the matching CheckScoreRepository call inside launch and hands the result to
 * executeResponse with two lambdas: one posts result.data to a success field and the other posts
 * result.message to a failure field. The three analysis queries share mErrorMsg for failures,
 * while saving a solution and uploading images each have their own fail field.
 * convert2ExamViewBean is separate from the network path: it takes a QuesAnalysis, such as one
 * posted to quesAnalysis, and copies it field by field into an ExamViewBean.
 */
package com.example.teacomment.netHelper

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.example.teacomment.netHelper.data.CommentQues
import com.example.teacomment.netHelper.data.QuesAnalysis
import com.example.teacomment.netHelper.data.QuesAnswerAnalysis
import com.zenreren.answer.model.bean.Child
import com.zenreren.answer.model.bean.ChildOption
import com.zenreren.answer.model.bean.ExamViewBean
import com.zenreren.answer.model.bean.ImportKlg
import com.zenreren.answer.model.bean.Item
import com.zenreren.answer.model.bean.ItemAsk
import com.zenreren.answer.model.bean.MainKlg
import com.zenreren.answer.model.bean.ModelAnswerArea
import com.zenreren.answer.model.bean.ModelAnswerInfo
import com.zenreren.answer.model.bean.Ques
import com.zenreren.answer.model.bean.QuesAudio
import com.zenreren.answer.model.bean.SortIndex
import com.zenreren.answer.model.bean.TextInfo
import com.zenreren.answer.model.bean.Type
import com.zenreren.znbkk.base.networkRequest.entity.PaperAnalysisInfo
import com.zenreren.znbkk.base.networkRequest.vbNet.BaseViewModel
import com.zenreren.znbkk.base.utils.isNull
import java.io.File

/**
 * The only state kept between calls is the LiveData fields, and LiveData gives a late observer the
 * last value posted, so a screen that subscribes after a request still sees its outcome.
 */
class CheckScoreViewModel(application: Application) : BaseViewModel(application) {
    /**
     * An ObservableField for data binding; nothing in this class writes it, so its value comes
     * from callers.
     */
    val title = ObservableField<String>()
    //获取试卷基本分析信息处理结果
    val paperAnalysisInfo = MutableLiveData<PaperAnalysisInfo>()
    //错误回调
    val mErrorMsg = MutableLiveData<String>()
    //获取试题分析回调
    val quesAnalysis = MutableLiveData<QuesAnalysis>()
    //获取答案测评与解析回调
    val quesAnswerAnalysis = MutableLiveData<QuesAnswerAnalysis>()
    //云阅卷保存痛点难题解回调
    val saveHardSolutionSuccess = MutableLiveData<String>()
    /**
     * Failure counterpart of saveHardSolutionSuccess; it receives result.message rather than
     * result.data.
     */
    val saveHardSolutionFail = MutableLiveData<String>()
    //云阅卷上传截图回调
    val putFtpImageSuccess = MutableLiveData<List<String>>()
    /**
     * Receives result.message when the image upload fails, while the success field above receives
     * the list in result.data.
     */
    val putFtpImageFail = MutableLiveData<String>()

    /**
     * by lazy builds the repository on the first request only, and every later call reuses that
     * same instance.
     */
    private val repository: CheckScoreRepository by lazy { CheckScoreRepository() }

    /**
     * The seven strings go to repository.getPaperAnalysis in the same order. Both lambdas read the
     * same result, which is captured before executeResponse picks one: on success
     * paperAnalysisInfo gets result.data, otherwise mErrorMsg gets result.message.
     */
    fun getPaperAnalysis(userId:String,token:String,setID:String,paperID:String,schoolID:String,courseClassID:String,examType:String){
        launch {
            val result = repository.getPaperAnalysis(userId,token, setID, paperID,schoolID,courseClassID,examType)
            repository.executeResponse(result, { paperAnalysisInfo.value = result.data }, {
                mErrorMsg.value = result.message
            })
        }
    }

     /**
      * Same pattern as getPaperAnalysis, keyed by layer and the paper, set, stage, class and
      * system ids; the success value lands in quesAnalysis, and convert2ExamViewBean accepts that
      * same QuesAnalysis type.
      */
     fun getPaperQuesAnalysis(layer:Int,paperID:String,setId:String,stageNo:String,courseClassID:String,sysID:String){
         launch {
             val result = repository.getPaperQuesAnalysis(layer, paperID, setId, stageNo,courseClassID,sysID)
             repository.executeResponse(result, {
                 quesAnalysis.value = result.data}, {
                 mErrorMsg.value = result.message
             })
         }
    }

    /**
     * data must not be null, because the !! below throws NullPointerException on null input. The
     * output keeps the order of the input, with one Type per typeList entry and one Ques per
     * quesList entry, each built from new bean objects. Of the paper-level fields only paperID
     * comes from the input; the score and duration fields are set to empty strings.
     */
    fun convert2ExamViewBean(data: QuesAnalysis?): ExamViewBean {
        val result = ExamViewBean()
        result.averageScore=""
        result.duration =""
        result.highestScore =""
        result.score =""
        result.paperID = data!!.paperID

        val typeList = mutableListOf<Type>()
        data.typeList.forEach {
            val type = Type()
            // The type total is the sum of its questions' totalScore values, so questions worth 2
            // and 3.5 give "5.5", and a type with no questions gives "0.0".
            type.totalScore= getTotalScore(it.quesList).toString()
            type.genreName = it.genreName
            type.typeName = it.typeName
            type.partMsg = ""
            type.sectionMsg = ""

            val quesList = mutableListOf<Ques>()
            // quesIndex is used only further down, to read this same question again from
            // it.quesList.
            it.quesList.forEachIndexed { quesIndex, ques ->
                val newQues = Ques()
                newQues.duration = ""
                newQues.evalType = ques.evalType.toString()
                newQues.genreID = ques.genreID.toString()
                newQues.genreType = ques.genreType
                newQues.genreName = ques.genreName

                val importKlg = mutableListOf<ImportKlg>()
                ques.importKlgList.forEach { k ->
                    val p = ImportKlg()
                    p.code = k.code
                    p.name = k.name
                    p.uniqueCode = k.uniqueCode
                    importKlg.add(p)
                }
                newQues.isIndentArticle = ques.isIndentQuesArticle
                newQues.isIndentQuesBody = ques.isIndentQuesbody
                newQues.importKlgList=importKlg
                newQues.levelType = ques.levelType
                newQues.lossRate = ques.avgLossRate

                val mainKlg= mutableListOf<MainKlg>()
                ques.mainKlgList.forEach { m ->
                    val p = MainKlg()
                    p.code=m.code
                    p.name = m.name
                    p.uniqueCode = m.uniqueCode
                    mainKlg.add(p)
                }
                newQues.mainKlgList = mainKlg

                val modelAreaList = mutableListOf<ModelAnswerArea>()
                ques.modelAnswerAreaList.forEach{ a ->
                    val p = ModelAnswerArea()
                    p.answerArea=a.answerArea
                    p.index = a.index
                   modelAreaList.add(p)
                }
                newQues.modelAnswerAreaList = modelAreaList

                // Answer infos and text infos are rebuilt with the same index values as the
                // source, so index-based lookups on the output match the input.
                val modelAnswerInfoList = mutableListOf<ModelAnswerInfo>()
                ques.modelAnswerInfoList.forEach{ i ->
                    val p = ModelAnswerInfo()
                    p.answer = i.answer
                    p.index = i.index
                    modelAnswerInfoList.add(p)
                }
                newQues.modelAnswerInfoList = modelAnswerInfoList

                val modelTextInfoList = mutableListOf<TextInfo>()
                ques.modelTextInfoList.forEach{ i ->
                    val p = TextInfo()
                    p.text = i.text
                    p.index = i.index
                    // The underline flag falls back to false when isNull reports the source value
                    // as null; any other value is copied unchanged.
                    if(isNull(i.isUnderLine)|| java.lang.Boolean.valueOf(i.isUnderLine).equals("")){
                        p.isUnderLine =false
                    }else{
                        p.isUnderLine = i.isUnderLine
                    }
                    p.state = i.state
                    p.color = i.color
                    p.stuAnswer = i.stuAnswer
                    p.answer = i.answer
                    p.digitalAnswer = i.digitalAnswer
                    p.type = i.type
                    p.stuType = i.stuType
                    p.x = i.x
                    p.y = i.y
                    modelTextInfoList.add(p)
                }
                newQues.modelTextInfoList = modelTextInfoList
                newQues.otherName =""
                newQues.quesBody = ques.quesBody
                newQues.quesBrief = ques.quesBrief
                newQues.quesID = ques.quesID
                newQues.quesIndexText = ""
                newQues.quesState = ""
                newQues.scene = ""

                // Flattens the sortIndex of every item across all children of this question, in
                // child order and then item order. For example, two children holding 3 and 1 items
                // give 4 SortIndex entries.
                val sortIndexList = mutableListOf<SortIndex>()
                // it.quesList[quesIndex] is the same element as ques.
                val quesChildList = it.quesList[quesIndex].childList
                quesChildList.forEach { child ->
                    child.itemList.forEach { item ->
                        val sort = SortIndex()
                        sort.sortIndex = item.sortIndex
                        sortIndexList.add(sort)
                    }
                }
                newQues.sortIndexList= sortIndexList

                // typeName and typeNo come from the enclosing type group, so every question in one
                // group carries the same values.
                newQues.typeName=type.typeName
                newQues.typeNo = it.typeNo

                newQues.audioArticle = ques.audioArticle

                // audioList holds at most one entry. The entry is added only when the audio path
                // is non-null and non-empty, but ques.quesAudio itself is read without a check, so
                // it must not be null.
                val audioList = mutableListOf<QuesAudio>()
                val quesAudio = QuesAudio()
                quesAudio.path = ques.quesAudio.path
                quesAudio.duration = ques.quesAudio.duration
                if(!ques.quesAudio.path.isNullOrEmpty()){
                    audioList.add(quesAudio)
                }
                newQues.audioList = audioList

                val childList = mutableListOf<Child>()
                // Each child is rebuilt with its options, its items and each item's ask list,
                // keeping list order at every level.
                ques.childList.forEachIndexed { childIndex,child->
                    val newChild = Child()
                    newChild.childAnalysis = child.childAnalysis
                    newChild.childAnswer= child.childAnswer
                     newChild.childAnswerType = child.childAnswerType

                    newChild.childAsk= child.childAsk

                    val childOptionList = mutableListOf<ChildOption>()
                    child.childOptionList.forEach { h ->
                        val p = ChildOption()
                        p.option = h.option
                        p.optionIndex = h.optionIndex
                        childOptionList.add(p)
                    }
                    newChild.isIndentChildAnswer = child.isIndentChildAnswer
                    newChild.isIndentChildAsk = child.isIndentChildAsk
                    newChild.childOptionList= childOptionList

                    val itemList = mutableListOf<Item>()
                    child.itemList.forEachIndexed { itemIndex, item ->
                        val newItem = Item()
                        newItem.itemAnalysis = item.itemAnalysis
                        newItem.itemAnswer = item.itemAnswer
                        newItem.itemSortIndex = item.itemSortIndex
                        newItem.sortIndex = item.sortIndex

                        val itemAskList = mutableListOf<ItemAsk>()
                        item.itemAskList.forEachIndexed { itemAskIndex, itemAsk ->
                            val newItemAsk = ItemAsk()
                            newItemAsk.answer = itemAsk.answer
                            newItemAsk.ask = itemAsk.ask
                            newItemAsk.askTip = itemAsk.askTip

                            itemAskList.add(newItemAsk)
                        }
                        newItem.itemAskList = itemAskList
                        itemList.add(newItem)
                    }
                    newChild.itemList = itemList
                    // Converted with toString, as evalType and genreID were above, because the
                    // target bean holds these values as strings.
                    newChild.sortIndexType = child.sortIndexType.toString()
                    childList.add(newChild)
                }
                newQues.childList = childList
                quesList.add(newQues)
            }
            type.quesList = quesList
            typeList.add(type)
        }
        result.typeList = typeList
        return result
    }

    /**
     * Starts from 0F and adds each question's totalScore as a Float, so an empty list returns 0.0.
     */
    private fun getTotalScore(data:List<CommentQues>):Float{
        var score = 0F
        data.forEach {
            score += it.totalScore.toFloat()
        }
        return score
    }

    /**
     * Fetches the answer evaluation for one question of one paper. A failure posts to mErrorMsg,
     * the same field used by the two fetches above, so observers cannot tell from the field alone
     * which request failed.
     */
    fun getAnswerAnalysis(quesID:String, paperID:String,courseClassID:String,sysID:String){
        launch {
            val result = repository.getAnswerAnalysis(quesID,paperID,courseClassID,sysID)
            repository.executeResponse(result, {
                quesAnswerAnalysis.value = result.data}, {
                mErrorMsg.value = result.message
            })
        }
    }

    //云阅卷保存痛点难题解
    fun saveHardSolution(hardSolutionJson:String){
        // hardSolutionJson is passed to the repository as given, without being parsed here;
        // success posts the string in result.data.
        launch {
            val result = repository.saveHardSolution(hardSolutionJson)
            repository.executeResponse(result, {
                saveHardSolutionSuccess.value = result.data}, {
                saveHardSolutionFail.value = result.message
            })
        }
    }

    //云阅卷上传截图
    fun putObjectTea(imageFiles: List<File>){
        // The whole file list goes to repository.putObjectTea in one call. Success posts
        // result.data as a List<String>, and a failure posts to putFtpImageFail rather than
        // mErrorMsg.
        launch {
            val result = repository.putObjectTea(imageFiles)
            repository.executeResponse(result, {
                putFtpImageSuccess.value = result.data}, {
                putFtpImageFail.value = result.message
            })
        }
    }

}
