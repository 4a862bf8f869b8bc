/*
 * Turns loaded practice and same-question answer models into nested maps that serialize to JSON,
 * and adjusts those models in place after they are loaded. The three builders each walk four
 * levels (question, child, item, ask) and first write default values for each item. Branches keyed
 * on typeNo values such as "H", "f", "U" and "W" then overwrite some of those values. The rebuild
 * functions mutate a List<Type> through the same question, child and item nesting, and
 * examViewBean2SameAnswer reads fields they fill, such as selectedItemIndex and imgRecognitionTxt.
 * main only runs two demo builders that produce the same small JSON in two ways.
 */
package com.zenreren.znbkxx.testreview.aibkTools

import android.text.TextUtils
import android.util.Log
import com.zenreren.answer.model.bean.Ques
import com.zenreren.answer.model.bean.Type
import com.zenreren.znbkk.base.networkRequest.entity.ChildAnswer
import com.zenreren.znbkk.base.networkRequest.entity.ChildPractice
import com.zenreren.znbkk.base.networkRequest.entity.ChildSame
import com.zenreren.znbkk.base.networkRequest.entity.ItemAskSame
import com.zenreren.znbkk.base.networkRequest.entity.ItemPractice
import com.zenreren.znbkk.base.networkRequest.entity.ItemSame
import com.zenreren.znbkk.base.networkRequest.entity.ItemXPractice
import com.zenreren.znbkk.base.networkRequest.entity.PaperPracticeInfor
import com.zenreren.znbkk.base.networkRequest.entity.QuesAnswer
import com.zenreren.znbkk.base.networkRequest.entity.QuesDetailPractice
import com.zenreren.znbkk.base.networkRequest.entity.SameQuesDetail
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.math.BigDecimal

/**
 * Keeps no fields of its own, so every function depends only on its arguments, and the rebuild
 * functions change those arguments directly.
 */
object DemoCreateJson {

    /**
     * 代码一：obj实例化，直接通过put（）赋值，数组类型中间夹个List
     * 代码二：Map集合嵌套，实例化嵌套对象后，通过put（）赋值，数组中间加个List
     * 补充：JSONArray也是一个集合，注意 数组 的添加
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun main(args: Array<String>){

        // Runs the put-based demo and then the Map-based demo; both build the same name plus fans
        // structure, so their printed results can be compared.
        DemoCreateJson.StringCreateJson()
        DemoCreateJson.mapCreateJson()

    }


    /**
     * 使用JSONObject直接创建json，通过实例化的obj调用put（）方法赋值即可，
     * obj.put()中的数组参数可以是实例化后的集合List，注意 数组 的添加。
     */
    @Throws(JSONException::class)
    fun StringCreateJson() {


        // Nested objects are ordinary JSONObject values put under a key, while the fans array is
        // first gathered in a List and wrapped in JSONArray.
        val jsonObject = JSONObject()
        ////为JSONObject对象object添加key与value
        jsonObject.put("name", "王尼玛")
        val iJsonObject2 = JSONObject() ////实例化第二个对象

        iJsonObject2.put("name", "小王")
        iJsonObject2.put("age", 7)

        val iJsonObject5 = JSONObject() ////实例化第三个对象

        iJsonObject5.put("name", "小尼玛")
        iJsonObject5.put("age", 10)


        // The list is typed Any so it can carry JSONObject entries; JSONArray(collection) keeps
        // insertion order, so the age 7 entry comes before the age 10 entry.
        val array = ArrayList<Any>() ////实例化第一个数组对象

        array.add(iJsonObject2)////向数组添加对象
        array.add(iJsonObject5)////向数组添加第二个对象
        jsonObject.put("fans", JSONArray(array))////为jsonObject对象添加数组

        // Logged at error level under the tag StringCreateJson, so it appears in Logcat even when
        // lower levels are filtered out.
        Log.e("StringCreateJson", "jsonObject直接创建json:========$jsonObject")

        //最终json
        //{"name":"王尼玛","fans":[{"name":"小王","age":7},{"name":"小尼玛","age":10}]}
    }


    /**
     * 使用JSONObject（Map）加载复杂Json：
     * 为map集合的key补充value，注意数组的添加
     */
    fun mapCreateJson() {


        // HashMap does not keep insertion order, so key order in the printed JSON can differ from
        // the put-based demo even though the content matches.
        val map = HashMap<String,Any>()
        map["name"] = "王尼玛"
        val map1 = HashMap<String,Any>()
        map1["name"] = "小王"
        map1["age"] = 7
        val map2 = HashMap<String,Any>()
        map2["name"] = "小尼玛"
        map2["age"] = 10
        val list = ArrayList<Any>()
        list.add(map1)
        list.add(map2)
        map["fans"] = list
        // JSONObject(map) wraps the nested Map values as JSON objects and the List as a JSON
        // array, so no manual JSONArray wrapping is needed here.
        val jsonObject = JSONObject(map)
        // Uses println, so this output goes to standard output rather than Logcat.
        println("集合中Map创建json对象:$jsonObject")

    }


    /**
     * 构造题目学生答案的json
     */
    @Throws(JSONException::class)
    fun getSingleQuesStuAnswer(
        paperPracticeInfor: PaperPracticeInfor,
        index_A: Int,
        index_B: Int
    ): Map<String,Any> {
        // index_A picks the type and index_B the question inside it, and an out-of-range index
        // throws before any map is built. The child level of the result is keyed AnswerList, where
        // examViewBean2SameAnswer uses ChildList.
        val typeNo = paperPracticeInfor.typeList[index_A].quesDetailList[index_B].typeNo
        val quesDetailBean = paperPracticeInfor.typeList[index_A].quesDetailList[index_B]
        val answerMap: MutableMap<String,Any> =
            HashMap()
        answerMap["QuesID"] = quesDetailBean.quesID
        answerMap["Duration"] = quesDetailBean.duration
        answerMap["TypeNo"] = quesDetailBean.typeNo
        answerMap["GenreID"] = quesDetailBean.genreID
        // An empty genreType is sent as "0"; any other string passes through unchanged.
        answerMap["GenreType"] =
            if (quesDetailBean.genreType.isEmpty()) "0" else quesDetailBean.genreType
        val childList: MutableList<Any> = ArrayList<Any>()
        val childCount = quesDetailBean.childList.size
        // childCount is read once and also identifies the last child for the "H" branch below;
        // with no children, AnswerList is an empty list.
        for (i in 0 until childCount) {
            val childMap: MutableMap<String,Any> = HashMap()
            // getChildListBean re-walks typeList, quesDetailList and childList on every call and
            // casts to QuesDetailPractice, so each field read in this loop repeats that lookup for
            // the same i.
            childMap["SortIndexType"] = getChildListBean(
                paperPracticeInfor,
                index_A, index_B, i
            ).sortIndexType
            val itemList: MutableList<Any> = ArrayList<Any>()
            val itemCount = getChildListBean(
                paperPracticeInfor,
                index_A, index_B, i
            ).itemList.size
            // Each item is cast to ItemXPractice, so an item of another class throws
            // ClassCastException.
            for (i1 in 0 until itemCount) {
                val itemMap: MutableMap<String,Any> = HashMap()
                itemMap["SortIndex"] = (getChildListBean(
                    paperPracticeInfor,
                    index_A, index_B, i
                ).itemList[i1] as ItemXPractice).sortIndex
                itemMap["ItemSortIndex"] =
                    (getChildListBean(
                        paperPracticeInfor,
                        index_A, index_B, i
                    ).itemList[i1] as ItemXPractice).itemSortIndex
                var stuAnswer = (getChildListBean(
                    paperPracticeInfor,
                    index_A, index_B, i
                ).itemList[i1] as ItemXPractice).stuAnswer
                // For "U" questions ItemAnswer and StuAnswer come from the matching quesAnswerList
                // entry through getChildAnswerBean, using the same child and item indices, so that
                // answer tree needs at least as many children and items as the practice tree.
                if (typeNo == "U") {
                    itemMap["ItemAnswer"] = (getChildAnswerBean(
                        paperPracticeInfor,
                        index_A, index_B, i
                    ).itemList[i1] as ItemPractice).itemAnswer
                    stuAnswer = (getChildAnswerBean(
                        paperPracticeInfor,
                        index_A, index_B, i
                    ).itemList[i1] as ItemPractice).stuAnswer
                } else {
                    itemMap["ItemAnswer"] =
                        (getChildListBean(
                            paperPracticeInfor,
                            index_A, index_B, i
                        ).itemList[i1] as ItemXPractice).itemAnswer
                }
                // Written here as the default; the "H" and "f" blocks below may overwrite
                // StuAnswer, ImagePath and AudioPath for the same item.
                itemMap["StuAnswer"] = stuAnswer
                itemMap["ImagePath"] = (getChildListBean(
                    paperPracticeInfor,
                    index_A, index_B, i
                ).itemList[i1] as ItemXPractice).imagePath
                itemMap["AudioPath"] = (getChildListBean(
                    paperPracticeInfor,
                    index_A, index_B, i
                ).itemList[i1] as ItemXPractice).audioPath
                // WrittingAnswerType is taken straight from the item, so the map carries the
                // stored value rather than the local copy changed below.
                itemMap["WrittingAnswerType"] = (getChildListBean(
                    paperPracticeInfor,
                    index_A, index_B, i
                ).itemList[i1] as ItemXPractice).writtingAnswerType
                val kmType: String = quesDetailBean.typeNo
                // This local copy, not the map entry, selects the branch in the "H" and "f"
                // blocks.
                var writtingAnswerType = (getChildListBean(
                    paperPracticeInfor,
                    index_A, index_B, i
                ).itemList[i1] as ItemXPractice).writtingAnswerType
                //U套题题 1：手写；2：文字识别；3：录音；
                if (kmType == "U") {
                    writtingAnswerType = 3
                }
                if (kmType == "H") {
                    // Only the last child of an "H" question is rewritten by writtingAnswerType;
                    // earlier children get ItemAnswer reassigned and keep their default StuAnswer
                    // and paths. Example: with three children only i == 2 enters the when.
                    if (i == childCount - 1) {
                        // Values other than 1, 2 and 3 match no branch and leave the defaults in
                        // place.
                        when (writtingAnswerType) {
                            1 -> {
                                // Type 1 sends stuAnswerTxtWord and clears both paths; type 2
                                // sends stuAnswerAudioWord and clears only ImagePath; type 3
                                // blanks StuAnswer and AudioPath but keeps ImagePath.
                                itemMap["StuAnswer"] =
                                    (getChildListBean(
                                        paperPracticeInfor,
                                        index_A,
                                        index_B, i
                                    ).itemList[i1] as ItemXPractice).stuAnswerTxtWord
                                itemMap["ImagePath"] = ""
                                itemMap["AudioPath"] = ""
                            }
                            2 -> {
                                itemMap["StuAnswer"] =
                                    (getChildListBean(
                                        paperPracticeInfor,
                                        index_A,
                                        index_B, i
                                    ).itemList[i1] as ItemXPractice).stuAnswerAudioWord
                                itemMap["ImagePath"] = ""
                            }
                            3 -> {
                                itemMap["StuAnswer"] = ""
                                itemMap["AudioPath"] = ""
                            }
                        }
                    } else {
                        itemMap["ItemAnswer"] =
                            (getChildListBean(
                                paperPracticeInfor,
                                index_A, index_B, i
                            ).itemList[i1] as ItemXPractice).itemAnswer
                    }
                }
                // For "f" questions the same three overrides apply to every child, not only the
                // last one.
                if (kmType == "f") {
                    when (writtingAnswerType) {
                        1 -> {
                            itemMap["StuAnswer"] =
                                (getChildListBean(
                                    paperPracticeInfor,
                                    index_A,
                                    index_B, i
                                ).itemList[i1] as ItemXPractice).stuAnswerTxtWord
                            itemMap["ImagePath"] = ""
                            itemMap["AudioPath"] = ""
                        }
                        2 -> {
                            itemMap["StuAnswer"] =
                                (getChildListBean(
                                    paperPracticeInfor,
                                    index_A,
                                    index_B, i
                                ).itemList[i1] as ItemXPractice).stuAnswerAudioWord
                            itemMap["ImagePath"] = ""
                        }
                        3 -> {
                            itemMap["StuAnswer"] = ""
                            itemMap["AudioPath"] = ""
                        }
                    }
                }
                // Ask entries carry only StuAnswer here, one map per itemAskList entry, kept in
                // list order.
                val itemAskList: MutableList<Any> = ArrayList<Any>()
                val itemAskCount = (getChildListBean(
                    paperPracticeInfor,
                    index_A, index_B, i
                ).itemList[i1] as ItemXPractice)
                    .itemAskList.size
                for (i2 in 0 until itemAskCount) {
                    val itemAskMap: MutableMap<String,Any> =
                        HashMap()
                    itemAskMap["StuAnswer"] = (getChildListBean(
                        paperPracticeInfor,
                        index_A, index_B, i
                    ).itemList[i1] as ItemXPractice).itemAskList[i2].stuAnswer
                    itemAskList.add(itemAskMap)
                }
                itemMap["ItemAskList"] = itemAskList
                itemList.add(itemMap)
            }
            childMap["ItemList"] = itemList
            childList.add(childMap)
        }
        answerMap["AnswerList"] = childList
        return answerMap
    }


    /**
     * 重组：学生答案to同题
     */
    fun examViewBean2SameAnswer(ques: Ques): Map<String,Any> {
        // Every !! throws NullPointerException when that field is null, so the Ques must be fully
        // populated. Only the audio paths fall back to an empty string.
        val questionMap: MutableMap<String,Any> = HashMap()
        questionMap["QuesID"] = ques.quesID!!
        // BigDecimal then toInt drops the fraction, so a duration of 12.7 is sent as 12.
        questionMap["Duration"] = BigDecimal(ques.duration!!).toInt()
        questionMap["TypeNo"] = ques.typeNo!!
        questionMap["GenreID"] = ques.genreID!!
        questionMap["GenreType"] =
            if (ques.genreType!!.isEmpty()) "0" else ques.genreType!!
        val quesTypeNo: String? = ques.typeNo

        //子题树
        val childList: MutableList<Any> = ArrayList<Any>()
        for (i in ques.childList!!.indices) {
            val childMap: MutableMap<String,Any> = HashMap()
            childMap["SortIndexType"] = ques.childList!![i].sortIndexType!!
            childMap["ChildAnswerType"] = ques.childList!![i].tkAnswerType
            childMap["ChildAsk"] = ques.childList!![i].childAsk!!

            //选项树
            val itemList: MutableList<Any> = ArrayList<Any>()
            for (i1 in ques.childList!![i].itemList!!.indices) {
                val itemMap: MutableMap<String,Any> = HashMap()
                // Selected is copied from the item here and recomputed below for "W" and "f"
                // questions.
                itemMap["Selected"] = ques.childList!![i].itemList!![i1].selected
                itemMap["SortIndex"] = ques.childList!![i].itemList!![i1].sortIndex!!
                itemMap["ItemSortIndex"] =
                    ques.childList!![i].itemList!![i1].itemSortIndex!!
                itemMap["ItemAnswer"] =
                    ques.childList!![i].itemList!![i1].itemAnswer!!.toString()
                itemMap["StuAnswer"] =
                    ques.childList!![i].itemList!![i1].stuAnswer!!.toString()
                itemMap["ImagePath"] =
                    ques.childList!![i].itemList!![i1].imagePath!!.toString()
                itemMap["AudioPath"] =
                    ques.childList!![i].itemList!![i1].audioPath ?: ""
                itemMap["WrittingAnswerType"] =
                    ques.childList!![i].itemList!![i1].writtingAnswerType

                //赋值空 手写同题处理
                val writtingAnswerType =
                    ques.childList!![i].itemList!![i1].writtingAnswerType
                // selectedItemIndex is filled by rebuildImagePathList with the position of the
                // last selected item in this child.
                val selectedItemIndex = ques.childList!![i].selectedItemIndex
                if (quesTypeNo == "H") {
                    // As in getSingleQuesStuAnswer, only the last child is rewritten. Here type 1
                    // sends stuAnswer with its audio path, type 2 sends imgRecognitionTxt with the
                    // image path, and there is no type 3 branch.
                    if (i == ques.childList!!.size - 1) {
                        when (writtingAnswerType) {
                            1 -> {
                                itemMap["StuAnswer"] =
                                    ques.childList!![i].itemList!![i1].stuAnswer!!
                                itemMap["ImagePath"] = ""
                                itemMap["AudioPath"] =
                                    ques.childList!![i].itemList!![i1].audioPath ?: ""
                            }

                            2 -> {
                                itemMap["StuAnswer"] =
                                    ques.childList!![i].itemList!![i1].imgRecognitionTxt
                                itemMap["ImagePath"] =
                                    ques.childList!![i].itemList!![i1].imagePath!!
                                //拍照 不传录音路径
                                itemMap["AudioPath"] = ""
                            }
                        }
                    } else {
                        itemMap["ItemAnswer"] =
                            ques.childList!![i].itemList!![i1].itemAnswer!!.toString()
                    }
                }
                if (quesTypeNo == "W" || quesTypeNo == "f") {
                    // Selected becomes true only for the item whose position equals
                    // selectedItemIndex. Example: if rebuildImagePathList found item 1 selected,
                    // items 0 and 2 get false and item 1 gets true, replacing the value copied
                    // above.
                    itemMap["Selected"] = i1 == selectedItemIndex
                    // Unlike the "H" block, this override runs for every child.
                    when (writtingAnswerType) {
                        1 -> {
                            itemMap["StuAnswer"] =
                                ques.childList!![i].itemList!![i1].stuAnswer!!
                            itemMap["ImagePath"] = ""
                            itemMap["AudioPath"] =
                                ques.childList!![i].itemList!![i1].audioPath ?: ""
                        }
                        2 -> {
                            itemMap["StuAnswer"] =
                                ques.childList!![i].itemList!![i1].imgRecognitionTxt
                            itemMap["ImagePath"] =
                                ques.childList!![i].itemList!![i1].imagePath!!
                            itemMap["AudioPath"] = ""
                        }
                    }
                }


                //选择项树
                val itemAskList: MutableList<Any> = ArrayList<Any>()
                for (i2 in ques.childList!![i].itemList!![i1].itemAskList!!.indices) {
                    val itemAskMap: MutableMap<String,Any> = HashMap()
                    // A writtingAnswerType other than 1 or 2 leaves StuAnswer, ImagePath and
                    // AudioPath out of the ask map entirely, while Answer, AskTip and Ask are
                    // added in every case.
                    when (writtingAnswerType) {
                        1 -> {
                            itemAskMap["StuAnswer"] =
                                ques.childList!![i].itemList!![i1].itemAskList!![i2].stuAnswer!!
                            itemAskMap["ImagePath"] = ""
                            // rebuildItemAskList moves the loaded audio path into audioHttpPath
                            // and blanks audioPath, so after that call this holds only a value set
                            // later, or an empty string.
                            itemAskMap["AudioPath"] =
                                ques.childList!![i].itemList!![i1].itemAskList!![i2].audioPath ?: ""
                        }
                        // rebuildItemAskList fills imgRecognitionTxt from answer for type 2 and
                        // clears stuAnswer, so the recognized text is what gets sent as StuAnswer.
                        2 -> {
                            itemAskMap["StuAnswer"] =
                                ques.childList!![i].itemList!![i1].itemAskList!![i2].imgRecognitionTxt!!
                            itemAskMap["ImagePath"] =
                                ques.childList!![i].itemList!![i1].itemAskList!![i2].imagePath!!
                            itemAskMap["AudioPath"] = ""
                        }
                    }
                    itemAskMap["Answer"] =
                        ques.childList!![i].itemList!![i1].itemAskList!![i2].answer!!
                    itemAskMap["AskTip"] =
                        ques.childList!![i].itemList!![i1].itemAskList!![i2].askTip!!
                    itemAskMap["Ask"] =
                        ques.childList!![i].itemList!![i1].itemAskList!![i2].ask!!
                    itemAskList.add(itemAskMap)
                } //选择框结束
                itemMap["ItemAskList"] = itemAskList
                itemList.add(itemMap)
            } //选择项结束
            childMap["ItemList"] = itemList

            //加入子题树
            childList.add(childMap)
        } //子题项结束
        questionMap["ChildList"] = childList
        return questionMap
    }


    /**
     * 获取学生同题答案
     * @param index_A :同题数组下标
     * @return 同题答案
     */
    @Throws(JSONException::class)
    fun getSingleSameQuesStuAnswer(
        sameQuesDetail: SameQuesDetail,
        index_A: Int
    ): Map<String,Any> {
        // Builds the same shape as getSingleQuesStuAnswer, but from
        // sameQuesDetail[index_A].tkModel. Each child is cast to ChildSame, each item to ItemSame
        // and each ask to ItemAskSame. Null StuAnswer, ImagePath, AudioPath and ask answers become
        // empty strings.
        val answerMap: MutableMap<String,Any> = HashMap()
        answerMap["QuesID"] = sameQuesDetail[index_A].tkModel.quesID
        answerMap["Duration"] = sameQuesDetail[index_A].tkModel.duration
        answerMap["TypeNo"] = sameQuesDetail[index_A].tkModel.typeNo
        answerMap["GenreID"] = sameQuesDetail[index_A].tkModel.genreID
        answerMap["GenreType"] = if (sameQuesDetail[index_A].tkModel.genreType.isEmpty()) "0" else sameQuesDetail[index_A].tkModel.genreType
        val childList: MutableList<Any> = ArrayList<Any>()
        val childCount: Int = sameQuesDetail[index_A].tkModel.childList.size
        for (i in 0 until childCount) {
            val childMap: MutableMap<String,Any> = HashMap()
            childMap["SortIndexType"] =
                (sameQuesDetail[index_A].tkModel.childList[i] as ChildSame).sortIndexType

            //选项树
            val itemList: MutableList<Any> = java.util.ArrayList<Any>()
            val itemCount =
                (sameQuesDetail[index_A].tkModel.childList[i] as ChildSame).itemList.size
            for (i1 in 0 until itemCount) {
                val itemMap: MutableMap<String,Any> = HashMap()
                itemMap["SortIndex"] = ((sameQuesDetail[index_A].tkModel.childList[i] as ChildSame)
                    .itemList[i1] as ItemSame).sortIndex
                itemMap["ItemSortIndex"] =
                    ((sameQuesDetail[index_A].tkModel.childList[i] as ChildSame)
                        .itemList[i1] as ItemSame).itemSortIndex
                itemMap["ItemAnswer"] =
                    ((sameQuesDetail[index_A].tkModel.childList[i] as ChildSame)
                        .itemList[i1] as ItemSame).itemAnswer
                itemMap["StuAnswer"] =
                    ((sameQuesDetail[index_A].tkModel.childList[i] as ChildSame)
                        .itemList[i1] as ItemSame).stuAnswer ?: ""
                itemMap["ImagePath"] =
                    ((sameQuesDetail[index_A].tkModel.childList[i] as ChildSame)
                        .itemList[i1] as ItemSame).imagePath ?: ""
                itemMap["AudioPath"] =
                    ((sameQuesDetail[index_A].tkModel.childList[i] as ChildSame)
                        .itemList[i1] as ItemSame).audioPath ?: ""
                itemMap["WrittingAnswerType"] =
                    ((sameQuesDetail[index_A].tkModel.childList[i] as ChildSame)
                        .itemList[i1] as ItemSame).writtingAnswerType


                //赋值空 手写同题处理
                val kmType = sameQuesDetail[index_A].tkModel.typeNo
                val writtingAnswerType =
                    ((sameQuesDetail[index_A].tkModel.childList[i] as ChildSame)
                        .itemList[i1] as ItemSame).writtingAnswerType
                //U套题题 1：手写；2：文字识别；3：录音；
                if (kmType == "H") {
                    // Only the last child of an "H" question is overridden, and only StuAnswer
                    // changes; the paths written above are kept for every writtingAnswerType.
                    if (i == childCount - 1) {
                        when (writtingAnswerType) {
                            1 -> itemMap["StuAnswer"] =
                                ((sameQuesDetail[index_A].tkModel.childList[i] as ChildSame)
                                    .itemList[i1] as ItemSame).stuAnswerTxtWord

                            2 -> itemMap["StuAnswer"] =
                                ((sameQuesDetail[index_A].tkModel.childList[i] as ChildSame)
                                    .itemList[i1] as ItemSame).stuAnswerAudioWord

                            3 -> itemMap["StuAnswer"] = ""
                        }
                    } else {
                        itemMap["ItemAnswer"] =
                            ((sameQuesDetail[index_A].tkModel.childList[i] as ChildSame)
                                .itemList[i1] as ItemSame).itemAnswer
                    }
                }
                // For "f", every child gets the StuAnswer override; this builder has no "U"
                // handling.
                if (kmType == "f") {
                    when (writtingAnswerType) {
                        1 -> itemMap["StuAnswer"] =
                            ((sameQuesDetail[index_A].tkModel.childList[i] as ChildSame)
                                .itemList[i1] as ItemSame).stuAnswerTxtWord

                        2 -> itemMap["StuAnswer"] =
                            ((sameQuesDetail[index_A].tkModel.childList[i] as ChildSame)
                                .itemList[i1] as ItemSame).stuAnswerAudioWord

                        3 -> itemMap["StuAnswer"] = ""
                    }
                }

                val itemAskList: MutableList<Any> = ArrayList<Any>()
                val itemAskCount =
                    ((sameQuesDetail[index_A].tkModel.childList[i] as ChildSame)
                        .itemList[i1] as ItemSame).itemAskList.size
                for (i2 in 0 until itemAskCount) {
                    val itemAskMap: MutableMap<String,Any> =
                        HashMap()
                    // Each ask map again holds only StuAnswer.
                    itemAskMap["StuAnswer"] =
                        (((sameQuesDetail[index_A].tkModel.childList[i] as ChildSame)
                            .itemList[i1] as ItemSame).itemAskList[i2]
                                as ItemAskSame).stuAnswer ?: ""
                    itemAskList.add(itemAskMap)
                } //选择框结束
                itemMap["ItemAskList"] = itemAskList
                itemList.add(itemMap)
            } //选择项结束
            childMap["ItemList"] = itemList
            childList.add(childMap)
        } //子题项结束
        answerMap["AnswerList"] = childList
        return answerMap
    }


    /**
     * Casts the question entry to QuesDetailPractice. An entry of another class throws
     * ClassCastException, and any out-of-range index throws IndexOutOfBoundsException.
     */
    private fun getChildListBean(
        paperModel: PaperPracticeInfor,
        index_A: Int, index_B: Int, index_C: Int
    ): ChildPractice {
        return (paperModel.typeList[index_A].quesDetailList[index_B] as QuesDetailPractice)
            .childList[index_C]
    }

    private fun getChildAnswerBean(
        paperModel: PaperPracticeInfor,
        index_A: Int, index_B: Int, index_C: Int
    ): ChildAnswer {
        // Reads quesAnswerList with the same index_B used for quesDetailList, so both lists must
        // share one order for the answer to belong to the same question.
        return (paperModel.typeList[index_A].quesAnswerList[index_B] as QuesAnswer)
            .childAnswerList[index_C]
    }


    /**
     * Walks every item of every child of every question; a null quesList, childList or itemList
     * throws NullPointerException.
     */
    fun rebuildImagePathList(typeList: List<Type>) {
        for (type in typeList) {
            val quesList = type.quesList
            for (quesItem in quesList!!) {
                val childList = quesItem.childList
                for (oneChild in childList!!) {
                    val itemList = oneChild.itemList
                    var itemIndex = 0
                    for (itemItem in itemList!!) {
                        // An item with state 0 gets evalScore -1, which rebuildItemScore leaves at
                        // -1 because its fractional part is 0.
                        if (itemItem.state == 0) {
                            itemItem.evalScore = -1f
                        }
                        // A pipe-separated path becomes a list: "a.jpg|b.jpg" gives two entries,
                        // and a path without a pipe gives one. Null or empty paths skip this, so
                        // imagePathList and imgRecognitionTxt keep whatever they held.
                        if (!TextUtils.isEmpty(itemItem.imagePath)) {
                            itemItem.imagePathList =
                                itemItem.imagePath!!.split("|")
                            // stuAnswer is copied into imgRecognitionTxt only when an image path
                            // exists, and a null stuAnswer becomes an empty string.
                            itemItem.imgRecognitionTxt = itemItem.stuAnswer ?: ""
                        }
                        // Copied for every item, including null or empty paths.
                        itemItem.scanImagePath = itemItem.imagePath
                        // When several items are selected the last one wins, because later items
                        // overwrite selectedItemIndex; with none selected the field keeps its
                        // previous value.
                        if (itemItem.selected) {
                            //此选项已被选中
                            oneChild.selectedItemIndex = itemIndex
                        }
                        // This child-level copy sits inside the item loop, so a child with an
                        // empty itemList never gets scanImagePath set from its imagePath.
                        if (oneChild.tkAnswerType == 4) {
                            if (!oneChild.imagePath.isNullOrEmpty()) {
                                oneChild.scanImagePath = oneChild.imagePath
                            }
                        }
                        itemIndex++
                    }
                }
            }
        }
    }


    fun rebuildItemAskList(typeList: List<Type>) {
        for (type in typeList) {
            val quesList = type.quesList
            for (quesItem in quesList!!) {
                val childList = quesItem.childList
                for (oneChild in childList!!) {
                    val itemList = oneChild.itemList
                    for (itemItem in itemList!!) {
                        // Items with a null or empty itemAskList are skipped.
                        if (itemItem.itemAskList.isNullOrEmpty()) {
                            continue
                        }
                        for (oneAssk in itemItem.itemAskList!!) {
                            // The path is moved, not copied: a second call would overwrite
                            // audioHttpPath with the empty string, so this must run once per load.
                            oneAssk.audioHttpPath = oneAssk.audioPath
                            oneAssk.audioPath = ""
                            // For writtingAnswerType 2, answer seeds imgRecognitionTxt and
                            // stuAnswer is cleared; examViewBean2SameAnswer later sends
                            // imgRecognitionTxt as StuAnswer.
                            if (itemItem.writtingAnswerType == 2) {
                                //初始化拍照识别内容
                                oneAssk.imgRecognitionTxt = oneAssk.answer ?: ""
                                oneAssk.stuAnswer = ""
                            }
                        }
                    }
                }
            }
        }
    }


    fun rebuildIndentArticle(typeList: List<Type>) {
        for (type in typeList) {
            val quesList = type.quesList
            for (quesItem in quesList!!) {
                // Copies isIndentQuesArticle into isIndentArticle for each question; a null
                // quesList throws.
                quesItem.isIndentArticle =
                    quesItem.isIndentQuesArticle
            }
        }
    }


    /**
     * 重构多选尺度  四舍五入不能超过2分割位
     */
    fun rebuildItemScore(typeList: List<Type>) {

        // Rounds every item's evalScore to the nearest half point and sets isAnswer to true on
        // every item; a null list at any level throws.
        for (type in typeList) {
            val quesList = type.quesList

            for (quesItem in quesList!!) {
                val childList = quesItem.childList
                for (oneChild in childList!!) {
                    val itemList = oneChild.itemList
                    for (itemItem in itemList!!) {

                        //一律认为都是选中的
                        itemItem.isAnswer = true

                        // toInt truncates toward zero, so for non-negative scores the difference
                        // is the fractional part.
                        val radixPoint =
                            itemItem.evalScore - itemItem.evalScore.toInt() // 如果为1.05 -> 1.0  0.05
                        // Fractions below 0.25 round down, 0.25 up to below 0.75 become .5, and
                        // the rest round up: 1.05 gives 1.0, 1.3 gives 1.5 and 2.8 gives 3.0.
                        if (radixPoint >= 0 && radixPoint < 0.25) {
                            itemItem.evalScore = itemItem.evalScore.toInt().toFloat()
                        } else if (radixPoint >= 0.25 && radixPoint < 0.75) {
                            itemItem.evalScore = itemItem.evalScore.toInt() + 0.5f
                        } else {
                            // The boundary 0.75 lands here, so 1.75 becomes 2.0.
                            itemItem.evalScore = itemItem.evalScore.toInt() + 1f
                        }
                    }
                }
            }
        }
    }

}
