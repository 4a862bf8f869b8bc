/*
 * Converts a fetched XPaper into the offline PaperInfoX model, then rewrites that model's audio
 * paths to local or remote locations. formatPaperInfo walks kinds, then questions, then children,
 * then items, copying each level into Type, Ques, Child and Item objects. During that walk it
 * records an AudioInfo per quesChild that has audio, keyed by the quesChild index in kindIndexMap.
 * It then walks paper.soundList in order, looks each sound up in that map, and builds a flat
 * AudioItem timeline with interval items for wait times. resetPaperAudio must run on a result of
 * formatPaperInfo: it consumes those AudioItems in the same kind-and-question order to rebuild
 * each question's audioList.
 */
package com.zenreren.ai.test.question.util

import androidx.collection.ArrayMap

import com.zenreren.ai.test.base.R
import com.zenreren.ai.test.base.lib.Constant
import com.zenreren.ai.test.base.lib.KotlinJavaUtil
import com.zenreren.ai.test.question.model.bean.XPaper
import com.zenreren.ai.test.question.model.entity.AudioItem
import com.zenreren.ai.test.question.model.entity.PaperInfoX
import com.zenreren.answer.model.bean.Child
import com.zenreren.answer.model.bean.ChildOption
import com.zenreren.answer.model.bean.Item
import com.zenreren.answer.model.bean.ItemAsk
import com.zenreren.answer.model.bean.ModelAnswerArea
import com.zenreren.answer.model.bean.ModelAnswerInfo
import com.zenreren.answer.model.bean.Ques
import com.zenreren.answer.model.bean.QuesAudio
import com.zenreren.answer.model.bean.TextInfo
import com.zenreren.answer.model.bean.Type
import com.zenreren.answer.util.encodeUtils.TextUtils

import java.io.File

/**
 * Paper body audio and object fields transformation
 */
object PaperFormat {

    /**
     * Links one quesChild to its position in the paper and to the audio name counted as its own;
     * written during the question walk and read back when each soundList entry is matched by
     * quesChildIndex.
     */
    private class AudioInfo {
        var kindIndex = 0
        var quesIndex = 0
        var childIndex = 0
        var audioName: String = ""
        /**
         * Set from position only: true for the last entry of res.quesChildList that is recorded,
         * false for the others.
         */
        var isLastAudioOfQuesInPaper = false
    }

    /**
     * Processing the acquired paper data into an offline model paper
     */
    fun formatPaperInfo(
        paper: XPaper?,
        isStepAnswer: Boolean,
        needStdAnswer: Boolean,
        isDigital: Boolean
    ): PaperInfoX? {
        // A null paper makes every string below empty, so all flags are false and the method
        // returns null at the kindList check.
        val kindList = paper?.kindList
        val levelTestCustomization = paper?.levelTestCustomization ?: ""
        val typeCode = paper?.testType?.typeCode ?: ""
        val examID = paper?.examID ?: ""
        // All three conditions must hold. For example, "true", "T_A" and examID "D" give true,
        // while examID "A" with the same other values gives false.
        val isLevelTestCustomization = levelTestCustomization == "true" && typeCode == "T_A"
                && listOf("D", "E", "F", "G", "H", "I", "T").contains(examID)
        val isNotLevelTest = !isLevelTestCustomization
        val versionID = paper?.version?.versionID ?: ""
        val isVersionH = versionID == "H"
        val isGaoZhi = versionID == "E"
        val isZhongXue = versionID == "B" || versionID == "C"
        val isImportPaper = typeCode == "T_K"
        val paperX = PaperInfoX()
        paperX.stepAnswer = isStepAnswer
        paperX.levelTestCustomization = isLevelTestCustomization
        paperX.isGaoZhi = isGaoZhi
        paperX.isZhongXue = isZhongXue
        paperX.isImportPaper = isImportPaper
        // gaoZhiType is only assigned when versionID is "E": 2 for a non-level-test paper,
        // otherwise 1 when examID is "D" and 0 for any other examID.
        if (isGaoZhi) {
            if (isNotLevelTest) {
                paperX.gaoZhiType = 2
            } else {
                paperX.gaoZhiType = if ("D" == examID) 1 else 0
            }
        }
        // Null or empty kindList gives null, and the flags already written to paperX are discarded
        // with it.
        if (kindList == null || kindList.size == 0) return null
        val soundList = paper?.soundList
        val typeList = ArrayList<Type>()
        paperX.kindList = typeList
        // Pre-incremented once per item, so the first item in the paper gets itemIndex 0; the
        // counter is never reset, so itemIndex runs across all kinds, questions and children.
        var countIndex = -1
        // Shared buffer for one child's joined item answers; it is emptied after each child so
        // answers never leak into the next child.
        val answerStr = StringBuilder()
        // Keyed by the quesChild index string; a later quesChild with the same index replaces the
        // earlier entry, so only the last one is matched by sounds.
        val kindIndexMap = ArrayMap<String, AudioInfo>()
        kindList.forEachIndexed { i_kind, kind ->
            val type = Type()
            typeList.add(type)
            val directions = kind.directions
            type.genreName = kind.genreName
            type.otherName = kind.qTypeOtherName
            type.totalScore = kind.score
            // kind.index must parse as an integer; index "0" becomes typeIndex 1.
            type.typeIndex = kind.index.toInt() + 1
            type.typeName = kind.qTypeName
            // Level-test kinds take their headings from directions, picking different fields when
            // isGaoZhi is set; all other kinds use directionTxt as the leader.
            if (isLevelTestCustomization) {
                if (directions != null) {
                    if (isGaoZhi) {
                        type.partMsg = directions.part
                        type.typeLeader = directions.partDirection
                        type.exampleMsg = directions.example
                    } else {
                        type.partMsg = directions.part
                        type.sectionMsg = directions.section
                        type.typeLeader = directions.direction
                    }
                }
            } else {
                type.typeLeader = kind.directionTxt
            }
            val quesList = ArrayList<Ques>()
            type.quesList = quesList
            val resList = kind.listQuesRes
            // forEachIndexed is inline, so this return exits formatPaperInfo itself: one kind
            // without listQuesRes discards the whole paper.
            if (resList == null) {
                return null
            }
            // Null or empty playTimes gives 0; any other value must parse as an integer.
            val playTime =
                if (kind.playTimes.isNullOrEmpty()) 0 else kind.playTimes.toInt()
            // replyLength wins unless it is missing or "0", in which case checkTime is used; for
            // example, replyLength "" and checkTime "30" give answerTime 30.
            var answerTime =
                if (kind.replyLength.isNullOrEmpty()) 0 else kind.replyLength.toInt()
            if (answerTime == 0) {
                answerTime =
                    if (kind.checkTime.isNullOrEmpty()) 0 else kind.checkTime.toInt()
            }
            resList.forEachIndexed { i_question, res ->
                val ques = Ques()
                quesList.add(ques)
                val quesLead = res.quesLead
                // Here section and direction hold one entry per question separated by "|", and
                // question i takes entry i when it exists. For example, direction "A|B" with
                // i_question 1 and quesLead "Q" gives quesLeader "Q B"; a missing entry leaves the
                // field unset.
                if (isLevelTestCustomization && directions != null && isGaoZhi) {
                    val quesSection = directions.section
                    if (!TextUtils.isEmpty(quesSection)) {
                        KotlinJavaUtil.split("\\|", quesSection).let {
                            if (i_question < it.size) {
                                ques.quesSectionMsg = it[i_question]
                            }
                        }
                    }
                    val quesLeader = directions.direction
                    if (!TextUtils.isEmpty(quesLeader)) {
                        KotlinJavaUtil.split("\\|", quesLeader).let {
                            if (i_question < it.size) {
                                ques.quesLeader = it[i_question]
                                if (!TextUtils.isEmpty(quesLead)) {
                                    ques.quesLeader = "$quesLead ${ques.quesLeader}"
                                }
                            }
                        }
                    }
                }
                // A question without examGuidTopic aborts the whole conversion, again through the
                // inline lambda.
                val examGuidTopic = res.examGuidTopic ?: return null
                ques.evalType = examGuidTopic.evalType
                ques.genreID = examGuidTopic.genreID
                ques.genreName = examGuidTopic.genreName
                ques.genreType = examGuidTopic.genreType
                ques.levelType = examGuidTopic.levelType
                ques.specialFeatureCodes = examGuidTopic.specialFeatureCodes
                ques.audioArticle = examGuidTopic.audioArticle
                ques.isIndentArticle = examGuidTopic.isIndentArticle

                // A 0/1 flag that later decides whether the small direction goes to audioSubLeader
                // or quesSubLeader, and whether audioSubLeader is cleared.
                var hasAudio = 0
                val audioList_d = examGuidTopic.audioList
                if (audioList_d != null && audioList_d.size > 0) {
                    val list_q = ArrayList<QuesAudio>()
                    ques.audioList = list_q
                    // These QuesAudio entries keep the topic's own path and duration;
                    // resetPaperAudio later replaces the whole list when it collects any entries
                    // for this question.
                    for (d in audioList_d) {
                        val s = QuesAudio()
                        s.path = d.path
                        s.type = d.type
                        s.duration = d.getDuration()
                        list_q.add(s)
                    }
                    hasAudio = 1
                }
                if (isImportPaper && android.text.TextUtils.equals("0", ques.levelType)) {
                    hasAudio = 1 // 导入试卷中 levelType 为 "0" 的题目视为有音频
                }
                val modelAnswerAreaList = examGuidTopic.modelAnswerAreaList
                val modelAnswerInfoList = examGuidTopic.modelAnswerInfoList
                val modelTextInfoList = examGuidTopic.modelTextInfoList
                if (modelAnswerAreaList != null && modelAnswerAreaList.isNotEmpty()) {
                    val mList = ArrayList<ModelAnswerArea>()
                    ques.modelAnswerAreaList = mList
                    for (modelAnswerArea in modelAnswerAreaList) {
                        val modelAnswerArea_d = ModelAnswerArea()
                        modelAnswerArea_d.index = modelAnswerArea.index
                        modelAnswerArea_d.answerArea = modelAnswerArea.answerArea
                        mList.add(modelAnswerArea_d)
                    }
                }

                if (modelAnswerInfoList != null && modelAnswerInfoList.isNotEmpty()) {
                    val mList = ArrayList<ModelAnswerInfo>()
                    ques.modelAnswerInfoList = mList
                    for (modelAnswerInfo in modelAnswerInfoList) {
                        val modelAnswerInfo_d = ModelAnswerInfo()
                        modelAnswerInfo_d.index = modelAnswerInfo.index
                        modelAnswerInfo_d.answer = modelAnswerInfo.answer
                        mList.add(modelAnswerInfo_d)
                    }
                }

                if (modelTextInfoList != null && modelTextInfoList.isNotEmpty()) {
                    val mList = ArrayList<TextInfo>()
                    ques.modelTextInfoList = mList
                    for (modelTextInfo in modelTextInfoList) {
                        val modelTextInfo_d = TextInfo()
                        modelTextInfo_d.index = modelTextInfo.index
                        modelTextInfo_d.text = modelTextInfo.text
                        modelTextInfo_d.isUnderLine = modelTextInfo.underLine
                        mList.add(modelTextInfo_d)
                    }
                    // Any question of the kind carrying modelTextInfoList overwrites that kind's
                    // typeLeader for a non-import digital paper; Constant.sContext must already be
                    // set.
                    if (!isImportPaper && isDigital) {
                        type.typeLeader = Constant.sContext.resources.getString(
                            R.string.digital_correct_type_leader
                        )
                    }
                }
                ques.quesBody = examGuidTopic.quesBody
                ques.isIndentQuesBody = examGuidTopic.isIndentQuesbody
                ques.quesID = examGuidTopic.quesID
                // quesIndexText is chosen by question position, from directions for level tests
                // and from the kind otherwise; each element must be a String or the cast throws.
                if (isLevelTestCustomization) {
                    if (directions != null && directions.passageList != null && i_question < directions.passageList!!.size) {
                        ques.quesIndexText = directions.passageList!![i_question] as String
                    }
                } else {
                    if (kind.passageList != null && i_question < kind.passageList!!.size) {
                        ques.quesIndexText = kind.passageList!![i_question] as String
                    }
                }
                // 非等级考试且题型的小题总数小于2时，段标置空
                if (isNotLevelTest && kind.listQuesRes!!.size < 2) {
                    ques.quesIndexText = ""
                }
                ques.typeName = examGuidTopic.typeName
                ques.typeNo = examGuidTopic.typeNo

                if (isLevelTestCustomization) {
                    if (directions != null && directions.smallDirectionList != null && i_question < directions.smallDirectionList!!.size) {
                        if (hasAudio != 0) {
                            ques.audioSubLeader =
                                directions.smallDirectionList!![i_question] as String
                        } else {
                            ques.quesSubLeader =
                                directions.smallDirectionList!![i_question] as String
                        }
                    }
                } else {
                    // For import papers the small direction always becomes quesLeader, whatever
                    // hasAudio is.
                    if (kind.smallDirectionTxt != null && i_question < kind.smallDirectionTxt!!.size) {
                        if (isImportPaper) {
                            ques.quesLeader = kind.smallDirectionTxt!![i_question] as String
                        } else if (hasAudio != 0) {
                            ques.audioSubLeader =
                                kind.smallDirectionTxt!![i_question] as String
                        } else {
                            ques.quesSubLeader =
                                kind.smallDirectionTxt!![i_question] as String
                        }
                    }
                }
                // 非等级考试且题型的小题总数小于2时，音频小段标置空
                if (isNotLevelTest && isVersionH && hasAudio != 0 && kind.listQuesRes!!.size < 2) {
                    ques.audioSubLeader = ""
                }
                ques.audioPlayTimes = playTime
                ques.quesAnswerTime = answerTime
                // Only the exact string "1" selects method 1; null or any other value gives 0.
                ques.specialAnswerMethod =
                    if ("1" == res.isSpokenAnswerMode) 1 else 0
                // A question without childList aborts the conversion.
                val childList_d = examGuidTopic.childList ?: return null
                val childList = ArrayList<Child>()
                ques.childList = childList
                childList_d.forEachIndexed { i_child, child ->
                    val childQ = Child()
                    childList.add(childQ)
                    val quesChildList = res.quesChildList
                    // res.quesChildList must be non-null. A single quesChild is shared by every
                    // child; otherwise child i uses entry i, so the list needs at least as many
                    // entries as children.
                    val quesChild = if (quesChildList!!.size == 1) {
                        quesChildList[0]
                    } else {
                        quesChildList[i_child]
                    }
                    childQ.childAnswerType = child.childAnswerType
                    childQ.tkAnswerType = child.tkAnswerType
                    // quesChild.answertype must parse as an integer.
                    childQ.ksTKAnswerType = quesChild.answertype.toInt()
                    childQ.childAsk = child.childAsk
                    childQ.sortIndexType = child.sortIndexType
                    if (child.childOptionList != null) {
                        val oList = ArrayList<ChildOption>(child.childOptionList!!.size)
                        childQ.childOptionList = oList
                        for (childOption in child.childOptionList!!) {
                            val childOption_d = ChildOption()
                            oList.add(childOption_d)
                            childOption_d.optionIndex = childOption.optionIndex
                            childOption_d.option = childOption.option
                        }
                    }
                    // A child without itemList aborts the conversion.
                    val itemList_d = child.itemList ?: return null
                    childQ.isIndentChildAsk = child.isIndentChildAsk
                    childQ.isIndentChildAnswer = child.isIndentChildAnswer
                    // needStdAnswer also gates itemAnswer, itemAnalysis and the joined answer, so
                    // without it childAnswer stays empty.
                    if (needStdAnswer) {
                        childQ.childAnalysis = child.childAnalysis
                    }
                    val iList = ArrayList<Item>()
                    childQ.itemList = iList
                    itemList_d.forEachIndexed { i_item, item ->
                        val item_d = Item()
                        iList.add(item_d)
                        countIndex++
                        item_d.itemIndex = countIndex
                        item_d.itemSortIndex = item.itemSortIndex
                        item_d.sortIndex = item.sortIndex
                        if (needStdAnswer) {
                            item_d.itemAnswer = item.itemAnswer
                            // Answers are joined with the literal separator "$、" between items of
                            // one child; items answering "A" and "B" give "A$、B".
                            answerStr.append(item_d.itemAnswer)
                            if (i_item != child.itemList!!.size - 1) {
                                answerStr.append("\$、")
                            }
                            item_d.itemAnalysis = item.itemAnalysis
                        }

                        if (item.itemAskList != null && item.itemAskList!!.size > 0) {
                            val list = ArrayList<ItemAsk>()
                            item_d.itemAskList = list
                            for (itemAsk in item.itemAskList!!) {
                                val itemAsk_d = ItemAsk()
                                itemAsk_d.ask = itemAsk.ask
                                itemAsk_d.answer = itemAsk.answer
                                itemAsk_d.askTip = itemAsk.askTip
                                list.add(itemAsk_d)
                            }
                        }

                        // quesScore 与子题数一致时按子题取分，否则按小题取分
                        val scoreIndex =
                            if (quesChild.quesScore.size == examGuidTopic.childList!!.size) i_child
                            else i_item
                        // For example, quesScore ["2","3"] with two children means child 1 scores
                        // 3 for every item; with three children and two scores, item 1 takes "3".
                        // An index past the end of quesScore throws.
                        val score = quesChild.quesScore[scoreIndex]
                        item_d.totalScore = score.toFloat()
                    }
                    // Copied before clearing, so each child keeps only its own items' answers.
                    childQ.childAnswer = answerStr.toString()
                    answerStr.delete(0, answerStr.length)
                }
                // The audio map is only built when the paper has a soundList; without one, the
                // non-import timeline below stays empty.
                if (soundList != null && soundList.isNotEmpty()) {
                    val quesArticle = res.quesArticle
                    val audio = quesArticle?.audio ?: ""
                    val quesChildList = res.quesChildList
                    quesChildList!!.forEachIndexed { i, s ->
                        val quesOptionAsk = s.quesOptionAsk
                        var optionAudio = quesOptionAsk?.audio ?: ""
                        // The option audio is used first, then the article audio. A quesChild with
                        // neither is not recorded, and a sound that names it is skipped at the
                        // kindIndexMap lookup.
                        if (!TextUtils.isEmpty(audio) || !TextUtils.isEmpty(optionAudio)) {
                            // 选项音频优先，否则取题干音频
                            if (TextUtils.isEmpty(optionAudio)) {
                                optionAudio = if (!TextUtils.isEmpty(audio)) audio else ""
                            }
                            // This index is the key later compared with each sound's
                            // quesChildIndex.
                            val index = s.index
                            val info = AudioInfo()
                            info.kindIndex = i_kind
                            info.quesIndex = i_question
                            info.childIndex = i
                            info.audioName = optionAudio
                            // Position-based: only the final quesChild of the question can carry
                            // the flag, and only if that entry has audio.
                            info.isLastAudioOfQuesInPaper = i == quesChildList.size - 1
                            kindIndexMap[index] = info
                        }
                    }
                }
            }
        }
        val audioItemList = ArrayList<AudioItem>()
        paperX.audioItems = audioItemList
        // Import papers use one continuous paper.sound. For example, startTime "5" and totalTime
        // "600" give a type-1 item of 5 followed by a type-0 item of 600; a non-numeric value
        // prints its stack trace and stays 0.
        if (paperX.isImportPaper) {
            // paper cannot be null here, because a null paper already returned at the kindList
            // check.
            paper!!.sound?.let { sound ->
                val path = sound.path
                if (!TextUtils.isEmpty(path)) {
                    val totalTime = sound.totalTime
                    val startTime = sound.startTime
                    var total = 0
                    if (!TextUtils.isEmpty(totalTime)) {
                        try {
                            total = totalTime?.toInt()!!
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    var start = 0
                    if (!TextUtils.isEmpty(startTime)) {
                        try {
                            start = startTime?.toInt()!!
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    if (start > 0) {
                        val startAudioItem = AudioItem()
                        startAudioItem.type = 1
                        startAudioItem.duration = start
                        audioItemList.add(startAudioItem)
                    }
                    val audioItem = AudioItem()
                    audioItem.type = 0
                    val audioContent = handleAudioName(path)
                    audioItem.name = audioContent
                    audioItem.duration = total
                    audioItemList.add(audioItem)
                }
            }
        } else {
            // For other papers, paper.sound only supplies startTime; the timeline comes from
            // soundList.
            paper!!.sound?.let { sound ->
                val path = sound.path
                if (!TextUtils.isEmpty(path)) {
                    val startTime = sound.startTime
                    if (!TextUtils.isEmpty(startTime)) {
                        try {
                            paperX.startTime = startTime?.toInt()!!
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            // Each sound becomes an optional interval item for its wait time, followed by one
            // type-0 item, in soundList order.
            if ((soundList?.size ?: 0) > 0) {
                // Position where the current interval item is inserted after question audio. A
                // later wait in the same quesChild, again after question audio, turns that item
                // into type 1. For example, three sounds of one quesChild, each with a wait and
                // its own audio, give types 1,0,1,0,2,0.
                var audioItem_placeholder_lastStartIndex = -1
                var haveQuestionAudio = false
                var lastKindIndex = -1
                var lastQuesIndex = -1
                var lastChildIndex = -1
                var lastEnumAudioItemType = -1
                var lastQuesChildIndex = ""
                var questionIsSame: Boolean
                soundList!!.forEach { s ->
                    val quesChildIndex = s.quesChildIndex
                    val waitTimeText = s.waitTime
                    val waitTime = if (waitTimeText == null) 0.0 else waitTimeText.toDouble()
                    val audioName = s.value
                    val name = handleAudioName(audioName)
                    val duration = s.length
                    val soundDuration = if (duration == null) 0.0 else duration.toDouble()
                    val typText = s.audioType
                    val currentEnumAudioItemType = if (typText == null) 2
                    else typText.toInt()
                    // A sound entry whose quesChildIndex was never recorded in kindIndexMap is
                    // skipped here, and the remaining sounds are still converted.
                    val audioInfo = kindIndexMap[quesChildIndex] ?: return@forEach
                    val kindIndex = audioInfo.kindIndex
                    val quesIndex = audioInfo.quesIndex
                    val childIndex = audioInfo.childIndex
                    val audioName_in_child = audioInfo.audioName
                    val isLastAudioOfQuesInPaper = audioInfo.isLastAudioOfQuesInPaper
                    questionIsSame =
                        quesChildIndex == lastQuesChildIndex // 是否和上一条语音是同一个小题内容
                    if (waitTime > 0) {
                        val interval_audioitem: AudioItem = AudioItem()
                        if (haveQuestionAudio) { // 之前有音频内容了，后面再有间隔说明不是把所有文件连投
                            interval_audioitem.type = 2
                            if (audioItem_placeholder_lastStartIndex >= 0) {
                                val lastItem_tmp =
                                    audioItemList[audioItem_placeholder_lastStartIndex]
                                lastItem_tmp.type = 1
                            }
                            audioItem_placeholder_lastStartIndex =
                                audioItemList.size
                            haveQuestionAudio = false
                        } else {
                            interval_audioitem.type = 1
                        }
                        // A fractional wait is rounded up, so 2.3 seconds gives an interval of 3.
                        interval_audioitem.duration = Math.ceil(waitTime).toInt()
                        // The interval belongs to the previous sound's position; only for the
                        // first sound does it take the current one.
                        if (lastKindIndex < 0) {
                            interval_audioitem.kindIndex = kindIndex
                            interval_audioitem.quesIndex = quesIndex
                            interval_audioitem.childIndex = childIndex
                        } else {
                            interval_audioitem.kindIndex = lastKindIndex
                            interval_audioitem.quesIndex = lastQuesIndex
                            interval_audioitem.childIndex = lastChildIndex
                        }
                        // Its itemType likewise comes from the previous sound, or from the current
                        // sound when none came before.
                        if (lastEnumAudioItemType < 0) {
                            lastEnumAudioItemType = currentEnumAudioItemType
                        }
                        interval_audioitem.itemType = lastEnumAudioItemType
                        audioItemList.add(interval_audioitem)
                    }
                    // The normalized sound name is compared with the recorded name as stored, so a
                    // recorded name with backslashes or a leading slash never matches.
                    if (name == audioName_in_child) { //是主干或选项部分的语音
                        haveQuestionAudio = true
                    }
                    val audioItem = AudioItem()
                    audioItem.type = 0
                    audioItem.name = name
                    audioItem.kindIndex = kindIndex
                    audioItem.quesIndex = quesIndex
                    audioItem.childIndex = childIndex
                    // toInt truncates, so a length of 12.9 becomes 12.
                    audioItem.duration = soundDuration.toInt()
                    audioItem.itemType = currentEnumAudioItemType
                    // 仅当是小题自身的音频且为该题在试卷中的最后一段时为 true
                    audioItem.isLastAudioOfQuesInPaper =
                        name == audioName_in_child && isLastAudioOfQuesInPaper
                    audioItemList.add(audioItem)
                    if (!questionIsSame) { //不是同一个小题内，导致前面start time不可能启动了，置-1
                        audioItem_placeholder_lastStartIndex = -1
                    }
                    // The previous sound's position, type and key feed the next interval item and
                    // the questionIsSame test.
                    lastKindIndex = audioItem.kindIndex
                    lastQuesIndex = audioItem.quesIndex
                    lastChildIndex = audioItem.childIndex
                    lastEnumAudioItemType = currentEnumAudioItemType
                    lastQuesChildIndex = quesChildIndex
                }
            }
        }
        return paperX
    }

    /**
     * Normalizes the audio file name
     */
    private fun handleAudioName(audioName: String?): String? {
        // Null passes through unchanged.
        if (audioName == null) {
            return audioName
        }
        // Backslash runs and repeated slashes become one slash, then one leading slash is dropped.
        // For example, " /audio\x//y.mp3 " becomes "audio/x/y.mp3".
        return audioName.trim()
            .replace("\\\\+".toRegex(), "/")
            .replace("/+".toRegex(), "/")
            .let {
                if (it.startsWith("/")) {
                    it.substring(1)
                } else {
                    it
                }
            }
    }

    /**
     * Replace remote address to local address
     */
    fun resetPaperAudio(paperInfo: PaperInfoX, srcUrl: String, cacheDir: File) {
        // Nothing to rewrite without audio items.
        val audioItems = paperInfo.audioItems
        if (audioItems == null || audioItems.isEmpty()) return
        val haveItems = audioItems.size
        // Import papers hold at most a start item and then the file item, so only the last item is
        // renamed, to the cached file or to srcUrl joined directly with the name.
        if (paperInfo.isImportPaper) {
            val audioItem = audioItems[haveItems - 1]
            val audioName = audioItem.name
            val cachePath = getCacheFile(cacheDir, audioName)
            audioItem.name = if (cachePath == null) "$srcUrl$audioName" else cachePath
        } else {
            // haveSetCount is a cursor into audioItems. For each question with an audioList, the
            // items from the cursor onward that match its kindIndex and quesIndex are taken until
            // the first mismatch, so items must be in kind-then-question order.
            val haveSetList: MutableList<AudioItem> = ArrayList()
            var haveSetCount = 0
            paperInfo.kindList!!.forEachIndexed { i_kind, kind ->
                kind.quesList!!.forEachIndexed { i_ques, ques ->
                    if (ques.audioList != null && ques.audioList!!.isNotEmpty()) {
                        for (i in haveSetCount until haveItems) {
                            val audioItem = audioItems[i]
                            if (audioItem.kindIndex != i_kind || audioItem.quesIndex != i_ques) {
                                break
                            }
                            haveSetList.add(audioItem)
                        }
                        haveSetCount += haveSetList.size
                        val quesAudioList: MutableList<QuesAudio> =
                            ArrayList()
                        var absoluteSet = false
                        for (audioItem in haveSetList) {
                            // Items whose itemType is 0 are never copied into the question's audio
                            // list.
                            if (audioItem.itemType == 0) {
                                continue
                            }
                            val quesAudio = QuesAudio()
                            quesAudio.type = audioItem.type
                            // Type-0 items give a playable path. Other types give only a duration,
                            // and they are dropped until a path has been set for this question, so
                            // waits before the first file are skipped.
                            if (quesAudio.type == 0) {
                                val audioName = audioItem.name
                                val cachePath: String? = getCacheFile(cacheDir, audioName)
                                quesAudio.path =
                                    if (cachePath == null) "$srcUrl$audioName" else cachePath
                                absoluteSet = true
                            } else { //音频的元数据，记录这个音频的时长
                                if (!absoluteSet) {
                                    continue
                                }
                                quesAudio.duration = audioItem.duration
                            }
                            quesAudioList.add(quesAudio)
                            //最后一段标识段标为true的就不用再填充了
                            if (audioItem.isLastAudioOfQuesInPaper) {
                                break
                            }
                        }

                        // When nothing was collected, the audioList copied in formatPaperInfo is
                        // left as it was.
                        if (quesAudioList.isNotEmpty()) {
                            ques.audioList = quesAudioList
                        }

                        // The buffer is reused, so it is emptied for the next question.
                        haveSetList.clear()
                    }
                }
            }
        }
    }

    /**
     * Returns the cached file path if it exists and is not empty.
     */
    @JvmStatic
    private fun getCacheFile(cacheDir: File, audioName: String?): String? {
        // Returns the absolute path only when cacheDir is an existing directory and the named file
        // exists with non-zero length; otherwise null, and callers fall back to srcUrl.
        var cachePath: String? = null
        if (cacheDir.exists() && cacheDir.isDirectory) {
            val cacheFile = File(cacheDir, audioName)
            if (cacheFile.exists() && cacheFile.length() > 0) {
                cachePath = cacheFile.absolutePath
            }
        }
        return cachePath
    }
}
