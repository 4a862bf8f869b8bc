/*
 * Turns PaperData into a display-ready Paper. It parses the mobile paper JSON into a flat question
 * list and walks the XML paper's kinds in step with it, matching each question by position and ID.
 * Every item in the paper gets a running itemIndex, including items in kinds that are filtered
 * out, so the number always reflects the item's place in the full paper. Only allowed kinds get a
 * Type, with leaders, sub-leaders, index text and timing filled in. getShowIndexMap and
 * getInitIndexArray read those itemIndex values back, so they give useful results only on a Paper
 * built by formatPaper.
 */
package com.zenreren.ai.mark.setting.widget

import android.text.TextUtils
import android.util.SparseArray
import com.zenreren.ai.mark.setting.bean.Paper
import com.zenreren.ai.mark.setting.bean.PaperData
import com.zenreren.ai.test.base.R
import com.zenreren.ai.test.base.lib.Constant
import com.zenreren.ai.test.base.lib.JsonUtil
import com.zenreren.ai.test.base.lib.KotlinJavaUtil
import com.zenreren.ai.test.base.lib.NumberUtil
import com.zenreren.answer.model.bean.Ques
import com.zenreren.answer.model.bean.Type
import kotlin.jvm.JvmStatic

/**
 * 试卷数据格式化
 */
object QuestUtils {
    /**
     * 格式化试卷
     */
    @JvmStatic
    fun formatPaper(paperData: PaperData, kindIndexList: IntArray?): Paper? {
        // Unparseable JSON and an empty question list both yield null instead of a partial paper.
        val kfData = JsonUtil.parseJson(
            paperData.mobilePaper,
            PaperData.KfData::class.java
        ) ?: return null
        val quesList = kfData.data
        if (quesList.isNullOrEmpty()) {
            return null
        }
        val xmlPaper = paperData.xmlPaper
        // 是否定级测试定制
        val isLevelTestCustomization = xmlPaper.isLevelTestCustomization
        // 试卷类型
        val typeCode: String = xmlPaper.typeCode ?: ""
        val examId: String = xmlPaper.examId ?: ""

        val ids = arrayOf("D", "E", "F", "G", "H", "I", "T")
        // paperType is 1 only when all three conditions hold: level test customization, type code
        // "T_A", and an exam ID in the list. For example, true, "T_A", "E" gives 1. Anything else
        // gives 0.
        val paperType =
            if (isLevelTestCustomization && typeCode == "T_A" && ids.contains(examId)) 1 else 0
        // notPaperType is paperType flipped, so notPaperType == 0 below means paperType is 1.
        val notPaperType = paperType xor 1

        // 试卷版本
        val versionCode: String = xmlPaper.versionCode ?: ""
        val isVersionH: Boolean = versionCode == "H"
        val isVersionE: Boolean = versionCode == "E"

        val isTypeK = typeCode == "T_K"
        val typeList: ArrayList<Type> = ArrayList()
        // Cursor into the flat JSON question list, shared across all kinds. It starts at -1 so the
        // first increment points at 0.
        var kindIndex = -1 // 题目索引
        val quesTotal = quesList.size
        // Counts items across the whole paper, so the first item gets itemIndex 1.
        var totalItemIndex = 0 // 判断题号的变量
        for (kind in xmlPaper.kindList) {
            // A null kindIndexList allows every kind. Disallowed kinds still advance both counters
            // but produce no Type.
            val isCurrentAllowIndex =
                (kindIndexList == null || kindIndexList.contains(kind.index))
            val directions = kind.directions
            var newType: Type? = null
            var newQuesList: ArrayList<Ques>? = null
            if (isCurrentAllowIndex) {
                newType = Type()
                typeList.add(newType)
                newType.genreName = kind.genreName
                newType.otherName = kind.getqTypeOtherName()
                newType.typeIndex = kind.index
                newType.typeName = kind.getqTypeName()
                newType.totalScore = kind.score
                // For paperType 1, labels come from the directions object. Version E uses
                // partDirection and example; other versions use section and direction. Other
                // papers take the leader from directionTxt.
                if (notPaperType == 0) {
                    if (directions != null) {
                        if (isVersionE) {
                            newType.partMsg = directions.part
                            newType.typeLeader = directions.partDirection
                            newType.exampleMsg = directions.example
                        } else {
                            newType.partMsg = directions.part
                            newType.sectionMsg = directions.section
                            newType.typeLeader = directions.direction
                        }
                    }
                } else {
                    newType.typeLeader = kind.directionTxt
                }
                newQuesList = ArrayList()
                newType.quesList = newQuesList
            }
            // Empty text counts as 0. Non-empty text is passed to toInt, so it must be integer
            // text.
            val playTimes =
                if (TextUtils.isEmpty(kind.playTimes)) 0 else kind.playTimes
                    .toInt()
            var answerTime =
                if (TextUtils.isEmpty(kind.replyLength)) 0 else kind.replyLength
                    .toInt()
            // checkTime is used only when the reply length is empty or zero.
            if (answerTime == 0) {
                // 无作答时长时取 checkTime
                answerTime =
                    if (TextUtils.isEmpty(kind.checkTime)) 0 else kind.checkTime
                        .toInt()
            }
            // index is the question's position within this kind. It picks the matching piece from
            // pipe-separated and list-based direction text.
            for ((index, ques) in kind.quesList.withIndex()) {
                kindIndex++
                if (kindIndex >= quesTotal) {
                    return null // 题目总数不一致，整份试卷数据无法使用
                }
                val kQuesInfo = quesList[kindIndex]
                if (!TextUtils.equals(kQuesInfo.quesID, ques.resGuid)) {
                    return null // 题目顺序不一致，整份试卷数据无法使用
                }
                // childList and every itemList must be non-null, because !! throws otherwise.
                val childList = kQuesInfo.childList!!
                val childListNum = childList.size
                var quesItemIndex = ""
                var quesChildIndex = "" // 最后一个小题号
                var quesChildNum = 0
                for ((j, child) in childList.withIndex()) {
                    val itemList = child.itemList!!
                    val itemNum = itemList.size
                    // A child counts as its item count when sortIndexType is "1", otherwise as 1.
                    // For example, a "1" child with 3 items plus another child with 2 items gives
                    // 4.
                    quesChildNum +=
                        if ("1" == child.sortIndexType) itemNum else 1
                    for ((i, item) in itemList.withIndex()) {
                        totalItemIndex++
                        item.itemIndex = totalItemIndex
                        // quesItemIndex is the sortIndex of the first item of the first child.
                        // quesChildIndex is that of the last item of the last child. With no
                        // children, both stay empty.
                        if (j == 0 && i == 0) quesItemIndex = item.sortIndex ?: ""
                        if (j == childListNum - 1 && i == itemNum - 1) {
                            quesChildIndex = item.sortIndex ?: ""
                        }
                    }
                }
                if (isCurrentAllowIndex) {
                    newQuesList?.add(kQuesInfo)

                    val quesLead = ques.quesLead ?: ""
                    val quesNum = kind.quesList.size
                    // In version E, section and direction are split on the pipe and the index-th
                    // piece goes to this question. A non-empty quesLead is prefixed to the leader
                    // with a space.
                    if (notPaperType == 0 && directions != null && isVersionE) {
                        if (!TextUtils.isEmpty(directions.section)) {
                            val sectionArray = KotlinJavaUtil.split("\\|", directions.section)
                            if (index < sectionArray.size) kQuesInfo.quesSectionMsg = sectionArray[index]
                        }
                        if (!TextUtils.isEmpty(directions.direction)) {
                            val typeLeaderArray: Array<String> =
                                KotlinJavaUtil.split("\\|", directions.direction)
                            if (index < typeLeaderArray.size) {
                                kQuesInfo.quesLeader = typeLeaderArray[index]
                                if (!TextUtils.isEmpty(quesLead)) {
                                    kQuesInfo.quesLeader = quesLead + " " + kQuesInfo.quesLeader
                                }
                            }
                        }
                    }
                    val modelTextInfoList = kQuesInfo.modelTextInfoList
                    // Any model text info replaces the whole Type's leader with the resource
                    // string, except for "T_K". This overwrites the leader set from the
                    // directions.
                    if ((modelTextInfoList?.size ?: 0) > 0) {
                        if (!isTypeK) {
                            newType?.typeLeader = Constant.sContext.resources
                                .getString(R.string.digital_correct_type_leader)
                        }
                    }
                    if (notPaperType == 0) {
                        if ((directions != null) && (directions.passageList != null) && (index < directions.passageList.size)) {
                            // Entries are cast to String, so a non-String entry throws.
                            kQuesInfo.quesIndexText = directions.passageList[index] as String
                        }
                    } else {
                        kQuesInfo.quesIndexText = handlePassageList(kind.passageList, index)
                    }
                    // This runs after handlePassageList, so a kind with a single question ends up
                    // with empty index text.
                    if (notPaperType != 0 && quesNum < 2) {
                        kQuesInfo.quesIndexText = "" // 只有一道题时不显示题号文本
                    }
                    val audioList = kQuesInfo.audioList
                    // A question counts as audio if it has audio, or if it is a "T_K" question
                    // with levelType "0". This decides whether the sub-leader goes to the audio
                    // field or the question field.
                    var isAudioSection = (audioList?.size ?: 0) > 0
                    if (isTypeK && TextUtils.equals("0", kQuesInfo.levelType)) {
                        isAudioSection = true
                    }
                    if (notPaperType == 0) {
                        if ((directions != null) && (directions.smallDirectionList != null) && (index < directions.smallDirectionList.size)) {
                            if (isAudioSection) {
                                kQuesInfo.audioSubLeader = directions.smallDirectionList[index] as String
                            } else {
                                kQuesInfo.quesSubLeader = directions.smallDirectionList[index] as String
                            }
                        }
                    } else {
                        if ((kind.smallDirectionTxt != null) && kind.smallDirectionTxt.isNotEmpty()) {
                            if (!isTypeK) {
                                // Only the last entry of smallDirectionTxt is used.
                                val quesOrderTxt: String =
                                    kind.smallDirectionTxt[kind.smallDirectionTxt.size - 1]
                                val quesOrderType: String = kind.getqTypeCode()
                                val subLeader = handleSmallDirectionTxt(
                                    quesOrderTxt,
                                    quesOrderType,
                                    quesNum,
                                    index,
                                    quesChildNum,
                                    quesItemIndex,
                                    quesChildIndex
                                )
                                if (isAudioSection) {
                                    kQuesInfo.audioSubLeader = subLeader
                                } else {
                                    kQuesInfo.quesSubLeader = subLeader
                                }
                            }
                        }
                    }
                    // 只有一道题时，不显示音频小题引导文本
                    if (notPaperType != 0 && isVersionH && isAudioSection && quesNum < 2) {
                        kQuesInfo.audioSubLeader = ""
                    }
                    // Every allowed question in a kind gets the same kind-level play times and
                    // answer time.
                    kQuesInfo.audioPlayTimes = playTimes
                    kQuesInfo.quesAnswerTime = answerTime
                    // 标志该题是否是特殊的语音交互模式题
                    kQuesInfo.specialAnswerMethod = if ("true" == ques.isSpokenAnswerMode) 1 else 0
                }
            }
        }
        // paperData holds Types for allowed kinds only, while itemIndex values still count every
        // kind.
        val paper = Paper()
        paper.paperType = paperType
        paper.versionId = versionCode
        paper.examId = examId
        paper.paperData = typeList
        paper.testType = typeCode
        return paper
    }

    /**
     * 按题型替换小题提示语中的题号占位符
     */
    private fun handleSmallDirectionTxt(
        smallDirectionTxt: String, qTypeCode: String,
        quesNum: Int, index: Int, quesChildNum: Int, quesItemIndex: String, quesChildIndex: String
    ): String {
        // Text that is null or only whitespace gives an empty result.
        if (isEmpty(smallDirectionTxt)) {
            return ""
        }
        var resultTxt: String = smallDirectionTxt
        // Code "E" with a pipe splits the text and drops empty parts. With one child, the second
        // part is used, but only when there are exactly two parts; otherwise the text stays as is,
        // pipes included. With several children, the first part is used. For example, "Q
        // nums1-nums2|Q nums1" with 3 children, first "1" and last "3", gives "Q 1-3".
        if (TextUtils.equals(qTypeCode, "E")) {
            if (resultTxt.contains("|")) {
                val arr = resultTxt.split("\\|".toRegex())
                val asks = arr.filter {
                    it.isNotEmpty()
                }.toTypedArray()
                if (quesChildNum == 1) {
                    if (asks.size == 2) {
                        resultTxt = asks[1]
                            .replace("nums1", quesItemIndex)
                    }
                } else {
                    if (asks.isNotEmpty()) {
                        resultTxt = asks[0]
                            .replace("nums1", quesItemIndex).replace("nums2", quesChildIndex)
                    }
                }
            } else {
                resultTxt = resultTxt.replace("nums1", quesItemIndex).replace("nums2", quesChildIndex)
            }
            // nkiom becomes the English form of the one-based question position.
            if (resultTxt.contains("nkiom")) {
                resultTxt = resultTxt.replace(
                    "nkiom",
                    NumberUtil.formatEnglishNumeric(index + 1)
                )
            }
        } else if (TextUtils.equals(qTypeCode, "D")) { // 题数大于1时替换序号，否则不显示
            resultTxt = if (quesNum > 1) {
                resultTxt.replace("nums3", NumberUtil.formatEnglishNumeric(index + 1))
            } else {
                ""
            }
        }
        return resultTxt
    }

    /**
     * 替换题目文本中的序号占位符
     */
    private fun handlePassageList(passageList: String, index: Int): String {
        // Only the first placeholder found is replaced, checked in the order nums3, nums4,
        // sequence.
        if (isEmpty(passageList)) {
            return ""
        }
        var resultTxt: String = passageList
        if (resultTxt.contains("nums3")) {
            resultTxt = resultTxt.replace("nums3", NumberUtil.formatEnglishNumeric(index + 1))
        } else if (resultTxt.contains("nums4")) {
            // nums4 becomes the plain decimal position, so index 0 gives "1".
            resultTxt = resultTxt.replace("nums4", (index + 1).toString())
        } else if (resultTxt.contains("sequence")) {
            // sequence becomes a letter counted from 'A', so index 2 gives "C", wrapped in a
            // centered span.
            resultTxt = "<span style=\"text-align:center\">" +
                    resultTxt.replace("sequence", (index + 'A'.code).toChar().toString()) +
                    "</span>"
        }
        return resultTxt
    }

    /**
     * Trims characters at or below space from both ends and reports whether anything is left.
     */
    private fun isEmpty(str: String?): Boolean {
        if (str == null) {
            return true
        }
        var st = 0
        var len = str.length - 1
        var value:CharSequence = str
        var isFind = false
        // The scan advances st to the first visible character, then walks len back from the end.
        // For "  a ", st is 2 and len is 2, leaving "a". For all spaces, st passes len and the
        // result is empty.
        while (st <= len) {
            val ch: Char = value[if (!isFind) st else len]
            if (!isFind) {
                if (ch > ' ') {
                    isFind = true
                    continue
                }
                st++
            } else {
                if (ch <= ' ') {
                    len--
                } else {
                    break
                }
            }
        }
        return value.subSequence(st, len + 1).toString().isEmpty()
    }

    /**
     * 获取 itemIndex 到 sortIndex 的映射表（用于界面显示的题号）
     */
    @JvmStatic
    fun getShowIndexMap(paper: Paper?): SparseArray<String>? {
        // A null paper gives null, while a null paperData gives an empty map. Every quesList,
        // childList and itemList must be non-null.
        if (paper == null) return null
        val map = SparseArray<String>()
        val paperData = paper.paperData
        val typeCount = if (paperData == null) 0 else paperData.size
        for (k in 0 until typeCount) {
            val quesList = paperData!![k].quesList!!
            val quesCount = quesList.size
            for (i in 0 until quesCount) {
                val childList = quesList[i].childList!!
                val childCount = childList.size
                for (j in 0 until childCount) {
                    val itemList = childList[j].itemList!!
                    val itemCount = itemList.size
                    for (l in 0 until itemCount) {
                        val item = itemList[l]
                        // Keys are itemIndex values set by formatPaper, and values are the item's
                        // sortIndex.
                        map.put(item.itemIndex, item.sortIndex)
                    }
                }
            }
        }
        return map
    }

    /**
     * 获取 itemIndex 等于 initPointIndex 的空所在的题、小题、空的位置
     */
    @JvmStatic
    fun getInitIndexArray(paper: Paper?, initPointIndex: Int): IntArray {
        // A null paper, a negative index, or no match all fall back to 0,0,0.
        if (paper == null || initPointIndex < 0) return intArrayOf(0, 0, 0)

        val paperData = paper.paperData
        val typeCount = if (paperData == null) 0 else paperData.size
        for (k in 0 until typeCount) {
            val quesList = paperData!![k].quesList!!
            val quesCount = quesList.size
            for (i in 0 until quesCount) {
                val childList = quesList[i].childList!!
                val childCount = childList.size
                for (j in 0 until childCount) {
                    val itemList = childList[j].itemList!!
                    val itemCount = itemList.size
                    for (l in 0 until itemCount) {
                        val item = itemList[l]
                        if (item.itemIndex == initPointIndex) {
                            // Returns the question, child and item positions of the first matching
                            // item. The Type position k is not returned, so i counts only within
                            // that item's Type.
                            return intArrayOf(i, j, l)
                        }
                    }
                }
            }
        }
        return intArrayOf(0, 0, 0)
    }
}
