/*
 * Converts question data from several server responses into the ExamViewBean tree that the answer
 * views read. In that tree an exam holds Types, each Type holds Ques objects, and each Ques holds
 * Child, Item and ItemAsk objects. The wrong-question and favourite converters always yield one
 * Type holding one Ques. The two paper converters walk every type and question, and for each
 * question they pair the answer record, the question detail and the question summary found at the
 * same index. Each function builds new bean objects and copies fields level by level, keeps no
 * state and can be called in any order.
 */
package com.zenreren.znbkxx.testreview.beanUtil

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
import com.zenreren.znbkk.base.networkRequest.entity.ChildFav
import com.zenreren.znbkk.base.networkRequest.entity.ChildPractice
import com.zenreren.znbkk.base.networkRequest.entity.ChildW
import com.zenreren.znbkk.base.networkRequest.entity.ItemAskXPractice
import com.zenreren.znbkk.base.networkRequest.entity.ItemFav
import com.zenreren.znbkk.base.networkRequest.entity.ItemXPractice
import com.zenreren.znbkk.base.networkRequest.entity.ItemXW
import com.zenreren.znbkk.base.networkRequest.entity.PaperPracticeInfor
import com.zenreren.znbkk.base.networkRequest.entity.QuesAnswer
import com.zenreren.znbkk.base.networkRequest.entity.QuesDetailFav
import com.zenreren.znbkk.base.networkRequest.entity.QuesDetailPractice
import com.zenreren.znbkk.base.networkRequest.entity.QuesFromTK
import com.zenreren.znbkk.base.networkRequest.entity.SingleFavouriteDetail
import com.zenreren.znbkk.base.networkRequest.entity.WrongQuesDetail
import com.zenreren.znbkxx.testreview.netHelpPublic.data.PaperDetailInfo

/**
 * Builds a one-type, one-question view from the question held in a wrong-question record and tags
 * it with scene "1". Each nested list is rebuilt element by element in source order, so an empty
 * source list yields an empty, non-null bean list.
 */
fun getWrongBean(wrongQuesDetail: WrongQuesDetail): ExamViewBean {
    val examViewBean = ExamViewBean()
    // The exam-level score and duration fields are all set to empty strings here, unlike the paper
    // converters, which keep the paper's duration.
    examViewBean.averageScore = ""
    examViewBean.duration = ""
    examViewBean.highestScore = ""
    examViewBean.score = ""

    // quesFromTK is the only part of the record that this function reads.
    val quesFromTK: QuesFromTK = wrongQuesDetail.quesFromTK

    val typeList: MutableList<Type> = ArrayList()
    val type = Type()
    type.genreName = quesFromTK.genreName ?: ""
    type.typeName = quesFromTK.typeName
    val quesList: MutableList<Ques> = ArrayList()
    val ques = Ques()
    // evalType and genreID are stored in their string form, so 3 is stored as "3".
    ques.evalType = quesFromTK.evalType.toString()
    ques.genreID = quesFromTK.genreID.toString()
    ques.genreName = quesFromTK.genreName
    ques.genreType = quesFromTK.genreType
    // The child load position starts at the first child, and each Child's currentLoadItemIndex is
    // also reset to 0 below; getFavBean sets neither.
    ques.currentLoadChildIndex = 0

    val importKlgList: MutableList<ImportKlg> = ArrayList()
    // Import and main knowledge points carry the same three fields but go into separate lists on
    // the Ques.
    for (importKlgW in quesFromTK.importKlgList) {
        val importKlg = ImportKlg().apply {
            code = importKlgW.code
            name = importKlgW.name
            uniqueCode = importKlgW.uniqueCode
        }
        importKlgList.add(importKlg)
    }
    ques.importKlgList = importKlgList

    val mainKlgList: MutableList<MainKlg> = ArrayList()
    for (importKlgW in quesFromTK.mainKlgList) {
        val mainKlg = MainKlg().apply {
            code = importKlgW.code
            name = importKlgW.name
            uniqueCode = importKlgW.uniqueCode
        }
        mainKlgList.add(mainKlg)
    }
    ques.mainKlgList = mainKlgList

    // Model answer areas and model answer infos are each keyed by their own index field, copied as
    // is.
    val modelAnswerAreaList: MutableList<ModelAnswerArea> = ArrayList()
    for (modelAnswerAreaW in quesFromTK.modelAnswerAreaList) {
        val modelAnswerArea = ModelAnswerArea().apply {
            answerArea = modelAnswerAreaW.answerArea
            index = modelAnswerAreaW.index
        }
        modelAnswerAreaList.add(modelAnswerArea)
    }
    ques.modelAnswerAreaList = modelAnswerAreaList

    val modelAnswerInfoList: MutableList<ModelAnswerInfo> = ArrayList()
    for (modelAnswerAreaW in quesFromTK.modelAnswerInfoList) {
        val modelAnswerInfo = ModelAnswerInfo().apply {
            answer = modelAnswerAreaW.answer
            index = modelAnswerAreaW.index
        }
        modelAnswerInfoList.add(modelAnswerInfo)
    }
    ques.modelAnswerInfoList = modelAnswerInfoList

    val modelTextInfoList: MutableList<TextInfo> = ArrayList()
    // Every TextInfo field the bean receives is copied, including the student answer, the state
    // and the x/y position.
    for (modelAnswerTextW in quesFromTK.modelTextInfoList) {
        val modelAnswerText = TextInfo().apply {
            text = modelAnswerTextW.text
            index = modelAnswerTextW.index
            state = modelAnswerTextW.state
            color = modelAnswerTextW.color
            stuAnswer = modelAnswerTextW.stuAnswer
            answer = modelAnswerTextW.answer
            digitalAnswer = modelAnswerTextW.digitalAnswer
            // this.type is needed because the local Type variable named type is in scope, and a
            // bare type would resolve to that local rather than to the TextInfo property.
            this.type = modelAnswerTextW.type
            stuType = modelAnswerTextW.stuType
            x = modelAnswerTextW.x
            y = modelAnswerTextW.y
        }
        modelTextInfoList.add(modelAnswerText)
    }
    ques.modelTextInfoList = modelTextInfoList

    ques.quesBody = quesFromTK.quesBody
    ques.quesBrief = quesFromTK.quesBrief
    ques.quesID = quesFromTK.quesID
    ques.quesIndexText = quesFromTK.quesIndexText
    // The scene is "1" for wrong questions, "2" for favourites and "" for paper questions.
    ques.scene = "1"
    ques.typeName = quesFromTK.typeName
    ques.typeNo = quesFromTK.typeNo
    ques.audioArticle = quesFromTK.audioArticle

    val audioList: MutableList<QuesAudio> = ArrayList()
    for (audioW in quesFromTK.audioList) {
        val audio = QuesAudio().apply {
            duration = audioW.duration
            path = audioW.path
            // this.type again targets the QuesAudio property rather than the local Type named
            // type.
            this.type = audioW.type
        }
        audioList.add(audio)
    }
    ques.audioList = audioList

    // The child list is read straight from the source and never changed.
    val childList: MutableList<ChildW> = quesFromTK.childList

    val quesChildLisyt: MutableList<Child> = ArrayList()

    // Each item of each child adds one SortIndex to this question-level list, in child order and
    // then item order. Children with 2 and 3 items give 5 entries, the first two from the first
    // child. Only the sortIndex value is set on each entry.
    val sortIndexList: MutableList<SortIndex> = ArrayList()

    for (childW in childList) {
        // Each Child starts its item load position at 0 and copies the indent flags, which
        // getFavBean leaves unset.
        val child = Child().apply {
            currentLoadItemIndex = 0
            childAnalysis = childW.ChildAnalysis
            childAnswer = childW.ChildAnswer
            childAnswerType = childW.ChildAnswerType
            childAsk = childW.ChildAsk
            isIndentChildAnswer = childW.IsIndentChildAnswer
            isIndentChildAsk = childW.IsIndentChildAsk

            val childOptionList: MutableList<ChildOption> = ArrayList()
            for (childOptionW in childW.ChildOptionList) {
                val childOption = ChildOption().apply {
                    option = childOptionW.option
                    optionIndex = childOptionW.optionIndex
                }
                childOptionList.add(childOption)
            }
            this.childOptionList = childOptionList

            // sortIndexType is stored in its string form.
            sortIndexType = childW.SortIndexType.toString()

            val itemXList: List<ItemXW> = childW.ItemList
            val itemList: MutableList<Item> = ArrayList()
            for (itemXW in itemXList) {

                val sortIndex = SortIndex().apply {
                    // this.sortIndex writes the SortIndex property being built.
                    this.sortIndex = itemXW.SortIndex
                }
                sortIndexList.add(sortIndex)

                val item = Item().apply {
                    // this.sortIndex is required because the local SortIndex named sortIndex from
                    // the line above is in scope; a bare name would point at that val.
                    this.sortIndex = itemXW.SortIndex
                    itemSortIndex = itemXW.ItemSortIndex
                    itemAnswer = itemXW.ItemAnswer
                    itemAnalysis = itemXW.ItemAnalysis

                    val itemAskList: MutableList<ItemAsk> = ArrayList()
                    for (itemAskXW in itemXW.ItemAskList) {
                        val itemAsk = ItemAsk().apply {
                            answer = itemAskXW.answer
                            ask = itemAskXW.ask
                            askTip = itemAskXW.askTip
                            // A null student answer on an ask is stored as "", so this converter
                            // never leaves null there; getFavBean copies the value with no
                            // default.
                            stuAnswer = itemAskXW.stuAnswer ?: ""
                        }
                        itemAskList.add(itemAsk)
                    }
                    this.itemAskList = itemAskList
                }
                itemList.add(item)
            }
            this.itemList = itemList
        }
        quesChildLisyt.add(child)
    }

    // The flattened slot list and the child list are attached only after every child has been
    // walked, so both are complete when they are set.
    ques.sortIndexList = sortIndexList
    ques.childList = quesChildLisyt

    // Wraps the single question in a single Type and that Type in the exam.
    quesList.add(ques)
    type.quesList = quesList
    typeList.add(type)
    examViewBean.typeList = typeList
    return examViewBean
}

/**
 * Wraps an already built list of questions into one Type of a new exam. The list itself is copied
 * into a new ArrayList, but the Ques objects are the caller's, so changes made through the bean
 * are seen on those objects. No exam or type fields other than the lists are set. An empty input
 * gives one Type with no questions.
 */
fun getSameBean(sameQuesDetailList: List<Ques>): ExamViewBean {
    val examViewBean = ExamViewBean()

    val typeList: MutableList<Type> = ArrayList()
    val quesList: MutableList<Ques> = ArrayList()
    val type = Type()
    quesList.addAll(sameQuesDetailList)
    type.quesList = quesList
    typeList.add(type)
    examViewBean.typeList = typeList

    return examViewBean
}

/**
 * Wraps one already built question into one Type of a new exam. The Ques object is the caller's,
 * not a copy, and no other exam or type fields are set.
 */
fun getFavBean(favBean: Ques): ExamViewBean {
    val examViewBean = ExamViewBean()

    val typeList: MutableList<Type> = ArrayList()
    val quesList: MutableList<Ques> = ArrayList()
    val type = Type()
    quesList.add(favBean)
    type.quesList = quesList
    typeList.add(type)
    examViewBean.typeList = typeList

    return examViewBean
}

/**
 * Builds a one-type, one-question view from a favourite record, following the same steps as
 * getWrongBean. It tags the question with scene "2" and leaves the exam score and duration fields
 * unassigned. It also sets no quesIndexText, no load positions and no child indent flags.
 */
fun getFavBean(singleFavouriteDetail: SingleFavouriteDetail): ExamViewBean {
    val quesDetail: QuesDetailFav = singleFavouriteDetail.quesDetail

    val examViewBean = ExamViewBean()

    val typeList: MutableList<Type> = ArrayList()
    val type = Type()
    // genreName is copied with no null default, unlike getWrongBean.
    type.genreName = quesDetail.genreName
    type.typeName = quesDetail.typeName
    val quesList: MutableList<Ques> = ArrayList()
    val ques = Ques()
    // evalType and genreID are stored in their string form, as in getWrongBean.
    ques.evalType = quesDetail.evalType.toString()
    ques.genreID = quesDetail.genreID.toString()
    ques.genreName = quesDetail.genreName
    ques.genreType = quesDetail.genreType

    val importKlgList: MutableList<ImportKlg> = ArrayList()
    for (importKlgW in quesDetail.importKlgList) {
        val importKlg = ImportKlg().apply {
            code = importKlgW.code
            name = importKlgW.name
            uniqueCode = importKlgW.uniqueCode
        }
        importKlgList.add(importKlg)
    }
    ques.importKlgList = importKlgList

    val mainKlgList: MutableList<MainKlg> = ArrayList()
    for (importKlgW in quesDetail.mainKlgList) {
        val mainKlg = MainKlg().apply {
            code = importKlgW.code
            name = importKlgW.name
            uniqueCode = importKlgW.uniqueCode
        }
        mainKlgList.add(mainKlg)
    }
    ques.mainKlgList = mainKlgList

    val modelAnswerAreaList: MutableList<ModelAnswerArea> = ArrayList()
    for (modelAnswerAreaW in quesDetail.modelAnswerAreaList) {
        val modelAnswerArea = ModelAnswerArea().apply {
            answerArea = modelAnswerAreaW.answerArea
            index = modelAnswerAreaW.index
        }
        modelAnswerAreaList.add(modelAnswerArea)
    }
    ques.modelAnswerAreaList = modelAnswerAreaList


    val modelAnswerInfoList: MutableList<ModelAnswerInfo> = ArrayList()
    for (modelAnswerAreaW in quesDetail.modelAnswerInfoList) {
        val modelAnswerInfo = ModelAnswerInfo().apply {
            answer = modelAnswerAreaW.answer
            index = modelAnswerAreaW.index
        }
        modelAnswerInfoList.add(modelAnswerInfo)
    }
    ques.modelAnswerInfoList = modelAnswerInfoList

    val modelTextInfoList: MutableList<TextInfo> = ArrayList()
    for (modelAnswerTextW in quesDetail.modelTextInfoList) {
        val modelAnswerText = TextInfo().apply {
            text = modelAnswerTextW.text
            index = modelAnswerTextW.index
            state = modelAnswerTextW.state
            color = modelAnswerTextW.color
            stuAnswer = modelAnswerTextW.stuAnswer
            answer = modelAnswerTextW.answer
            digitalAnswer = modelAnswerTextW.digitalAnswer
            // this.type targets the TextInfo property because the local Type named type is in
            // scope.
            this.type = modelAnswerTextW.type
            stuType = modelAnswerTextW.stuType
            x = modelAnswerTextW.x
            y = modelAnswerTextW.y
        }
        modelTextInfoList.add(modelAnswerText)
    }
    ques.modelTextInfoList = modelTextInfoList

    ques.quesBody = quesDetail.quesBody
    ques.quesBrief = quesDetail.quesBrief
    ques.quesID = quesDetail.quesID
    ques.scene = "2"
    ques.typeName = quesDetail.typeName
    ques.typeNo = quesDetail.typeNo
    ques.audioArticle = quesDetail.audioArticle

    val audioList: MutableList<QuesAudio> = ArrayList()
    for (audioW in quesDetail.audioList) {
        val audio = QuesAudio().apply {
            duration = audioW.duration
            path = audioW.path
            // this.type targets the QuesAudio property rather than the local Type.
            this.type = audioW.type
        }
        audioList.add(audio)
    }
    ques.audioList = audioList

    val childList: MutableList<ChildFav> = quesDetail.childList

    val quesChildLisyt: MutableList<Child> = ArrayList()

    val sortIndexList: MutableList<SortIndex> = ArrayList()

    // Child fields here come from the lower-case properties of ChildFav.
    for (childW in childList) {
        val child = Child().apply {
            childAnalysis = childW.childAnalysis
            childAnswer = childW.childAnswer
            childAnswerType = childW.childAnswerType
            childAsk = childW.childAsk

            val childOptionList: MutableList<ChildOption> = ArrayList()
            for (childOptionW in childW.childOptionList) {
                val childOption = ChildOption().apply {
                    option = childOptionW.option
                    optionIndex = childOptionW.optionIndex
                }
                childOptionList.add(childOption)
            }
            this.childOptionList = childOptionList

            sortIndexType = childW.sortIndexType.toString()

            val itemXList: MutableList<ItemFav> = childW.itemList
            val itemList: MutableList<Item> = ArrayList()
            for (itemXW in itemXList) {

                // As in getWrongBean, one SortIndex per item is appended across all children, in
                // child order and then item order, holding only the sortIndex value.
                val sortIndex = SortIndex().apply {
                    this.sortIndex = itemXW.sortIndex
                }
                sortIndexList.add(sortIndex)

                val item = Item().apply {
                    itemAnalysis = itemXW.itemAnalysis
                    itemAnswer = itemXW.itemAnswer

                    val itemAskList: MutableList<ItemAsk> = ArrayList()
                    for (itemAskXW in itemXW.itemAskList) {
                        val itemAsk = ItemAsk().apply {
                            answer = itemAskXW.answer
                            ask = itemAskXW.ask
                            askTip = itemAskXW.askTip
                            // The student answer is copied unchanged, so a null here stays null on
                            // the ItemAsk.
                            stuAnswer = itemAskXW.stuAnswer
                        }
                        itemAskList.add(itemAsk)
                    }
                    // this.sortIndex is needed because the local SortIndex named sortIndex is in
                    // scope inside this block.
                    this.sortIndex = itemXW.sortIndex
                    this.itemAskList = itemAskList
                    itemSortIndex = itemXW.itemSortIndex
                }
                itemList.add(item)
            }
            this.itemList = itemList
        }
        quesChildLisyt.add(child)
    }

    // The flattened slot list and the children are attached after the loop, once they are
    // complete.
    ques.sortIndexList = sortIndexList
    ques.childList = quesChildLisyt

    quesList.add(ques)
    type.quesList = quesList
    typeList.add(type)
    examViewBean.typeList = typeList
    return examViewBean
}

/**
 * Converts a practice paper with the student's saved answers into a view bean: one bean Type per
 * source type and one Ques per entry of that type's quesAnswerList. For question i it reads
 * quesAnswerList[i] for answers, quesDetailList[i] cast to QuesDetailPractice for content, and
 * quesList[i] for index text and score slots. All three lists must therefore line up and be at
 * least as long as quesAnswerList. A shorter list throws IndexOutOfBoundsException, and a detail
 * of another class throws ClassCastException.
 */
fun convert2ExamViewBean(data: PaperPracticeInfor?): ExamViewBean {
    val examViewBean = ExamViewBean()
    examViewBean.averageScore = ""
    // data!! throws NullPointerException when no paper is passed, even though the parameter is
    // nullable. The duration is the only exam-level value kept; the other three fields are blank.
    examViewBean.duration = data!!.duration.toString()

    examViewBean.highestScore = ""
    examViewBean.score = ""
    val typeList: MutableList<Type> = java.util.ArrayList()
    // The loop variable is named Type and holds the network entity. Type() on the next line still
    // builds the bean Type imported at the top, since it is added to typeList, which holds bean
    // Types.
    for (Type: com.zenreren.znbkk.base.networkRequest.entity.Type in data.typeList) {
        val type = Type()
        type.evalScore = ""
        type.genreName = Type.genreName
        type.otherName = ""
        // The total is the sum of every slot score over the type's quesList. For example, one
        // question with slots scoring 2 and 3 and another scoring 5 give 10.0, stored as "10.0".
        type.totalScore = getTotalScore(Type).toString()
        type.typeIndex =
            Type.typeIndex
        // An empty or null leader falls back to exampleMsg; a leader of "" with an exampleMsg of
        // "Read the text" gives "Read the text".
        type.typeLeader =
            if (Type.typeLeader.isNullOrEmpty()) Type.exampleMsg else Type.typeLeader

        type.typeName = Type.typeName
        type.partMsg = ""
        type.sectionMsg = ""

        val mutableListQues: MutableList<Ques> = java.util.ArrayList<Ques>()

        // The loop is driven by quesAnswerList, so a type with details but no answer records
        // yields no questions.
        Type.quesAnswerList.forEachIndexed { quesIndex, quesAnswer: QuesAnswer ->
            val ques = Ques()
            // The question's duration comes from its answer record, while evalType, genreID,
            // levelType and genreName come from the enclosing type.
            ques.duration = quesAnswer.duration.toString()
            ques.evalType = Type.evalType.toString()
            ques.genreID = Type.genreID.toString()
            // genreType comes from the question's own detail, even though genreName is taken from
            // the type.
            ques.genreType = (Type.quesDetailList[quesIndex] as QuesDetailPractice).genreType
            ques.genreName = Type.genreName
            val mutableListImportKlg: MutableList<ImportKlg> = java.util.ArrayList<ImportKlg>()

            (Type.quesDetailList[quesIndex] as QuesDetailPractice).importKlgList.forEach {
                val importKlg = ImportKlg().apply {
                    this.code = it.code
                    name = it.name
                    uniqueCode = it.uniqueCode
                }
                mutableListImportKlg.add(importKlg)
            }

            // The article and body indent flags are copied from the detail; the source spells the
            // body flag isIndentQuesbody.
            ques.isIndentArticle =
                (Type.quesDetailList[quesIndex] as QuesDetailPractice).isIndentArticle
            ques.isIndentQuesBody =
                (Type.quesDetailList[quesIndex] as QuesDetailPractice).isIndentQuesbody
            ques.importKlgList = mutableListImportKlg
            ques.levelType = Type.levelType.toString()
            val mainKlgList: MutableList<MainKlg> = java.util.ArrayList<MainKlg>()
            (Type.quesDetailList[quesIndex] as QuesDetailPractice).mainKlgList.forEach {
                val mainKlg = MainKlg().apply {
                    this.code = it.code
                    name = it.name
                    uniqueCode = it.uniqueCode
                }
                mainKlgList.add(mainKlg)
            }

            ques.mainKlgList = mainKlgList

            val modelAnswerAreaList: MutableList<ModelAnswerArea> = java.util.ArrayList()
            (Type.quesDetailList[quesIndex] as QuesDetailPractice).modelAnswerAreaList.forEach {
                val modelAnswerArea = ModelAnswerArea().apply {
                    this.answerArea = it.answerArea
                    this.index = it.index
                }

                modelAnswerAreaList.add(modelAnswerArea)
            }

            ques.modelAnswerAreaList = modelAnswerAreaList

            val modelAnswerInfoList: MutableList<ModelAnswerInfo> = java.util.ArrayList()
            (Type.quesDetailList[quesIndex] as QuesDetailPractice).modelAnswerInfoList.forEach {
                val modelAnswerInfo = ModelAnswerInfo().apply {
                    answer = it.answer
                    index = it.index
                }
                modelAnswerInfoList.add(modelAnswerInfo)
            }

            ques.modelAnswerInfoList = modelAnswerInfoList

            val modelTextInfoList: MutableList<TextInfo> = java.util.ArrayList()
            (Type.quesDetailList[quesIndex] as QuesDetailPractice).modelTextInfoList.forEach {
                val textInfo = TextInfo().apply {
                    text = it.text
                    index = it.index
                    state = it.state
                    color = it.color
                    stuAnswer = it.stuAnswer
                    answer = it.answer
                    digitalAnswer = it.digitalAnswer
                    // this.type targets the TextInfo property because the local bean Type named
                    // type is in scope.
                    this.type = it.type
                    stuType = it.stuType
                    x = it.x
                    y = it.y
                }
                modelTextInfoList.add(textInfo)
            }

            ques.modelTextInfoList = modelTextInfoList
            ques.otherName = ""
            ques.quesBody = (Type.quesDetailList[quesIndex] as QuesDetailPractice).quesBody
            ques.quesBrief = (Type.quesDetailList[quesIndex] as QuesDetailPractice).quesBrief
            ques.quesID = (Type.quesDetailList[quesIndex] as QuesDetailPractice).quesID
            // The index text and audio sub-leader come from the summary in quesList rather than
            // from the detail; a null sub-leader becomes "".
            ques.quesIndexText = (Type.quesList[quesIndex]).quesIndexText
            ques.audioSubLeader = (Type.quesList[quesIndex]).audioSubLeader ?: ""
            ques.quesState = ""
            ques.scene = ""

            // Score slots are copied from the summary in quesList, not built from items as in
            // getWrongBean. Each slot keeps isAnswer, newSortIndex and its score in string form.
            val sortIndexList: MutableList<SortIndex> = java.util.ArrayList()
            (Type.quesList[quesIndex]).sortIndexList.forEach {
                val sortIndex = SortIndex().apply {
                    isAnswer = it.isAnswer
                    score = it.score.toString()
                    this.sortIndex = it.sortIndex
                    newSortIndex = it.newSortIndex

                }
                sortIndexList.add(sortIndex)
            }

            ques.sortIndexList = sortIndexList
            ques.typeName = Type.typeName
            ques.typeNo = Type.typeNo
            ques.specialFeatureCodes =
                (Type.quesDetailList[quesIndex] as QuesDetailPractice).specialFeatureCodes
            // Audio, its article text and specialFeatureCodes come from the detail.
            ques.audioArticle = (Type.quesDetailList[quesIndex] as QuesDetailPractice).audioArticle

            val audioList: MutableList<QuesAudio> = java.util.ArrayList()
            (Type.quesDetailList[quesIndex] as QuesDetailPractice).audioList.forEach {
                val quesAudio = QuesAudio().apply {
                    path = it.path
                    duration = it.duration
                    this.type = it.type
                }
                audioList.add(quesAudio)
            }

            ques.audioList = audioList

            // childIndex is used to find the matching entry in the answer record's
            // childAnswerList, so the answer must hold at least as many children as the detail.
            val childLisyt: MutableList<Child> = java.util.ArrayList()
            (Type.quesDetailList[quesIndex] as QuesDetailPractice).childList.forEachIndexed { childIndex, childPractice: ChildPractice ->
                val child = Child().apply {
                    childAnalysis = childPractice.childAnalysis
                    childAnswer = childPractice.childAnswer
                    childAnswerType = childPractice.childAnswerType
                    childAsk = childPractice.childAsk

                    val childOptionList: MutableList<ChildOption> = java.util.ArrayList()
                    childPractice.childOptionList.forEach {
                        val childOption = ChildOption().apply {
                            option = it.option
                            optionIndex = it.optionIndex
                        }
                        childOptionList.add(childOption)
                    }
                    isIndentChildAnswer = childPractice.isIndentChildAnswer
                    isIndentChildAsk = childPractice.isIndentChildAsk
                    this.childOptionList = childOptionList

                    val itemList: MutableList<Item> = java.util.ArrayList()

                    // itemIndex likewise selects the answer item at the same position within that
                    // child's answer itemList.
                    childPractice.itemList.forEachIndexed{itemIndex, itemXPractice: ItemXPractice ->
                        val item = Item().apply {
                            // All per-item answer data (audio, images, state, answer type, score
                            // and typed answer) comes from
                            // quesAnswerList[quesIndex].childAnswerList[childIndex].itemList[itemIndex],
                            // the answer slot at the same positions as this detail item.
                            audioPath = (Type.quesAnswerList[quesIndex] as QuesAnswer).childAnswerList[childIndex].itemList[itemIndex].audioPath
                            evalScore = 0.0f
                            // imagePath is a "|"-separated string, so "a.jpg|b.jpg" gives
                            // ["a.jpg", "b.jpg"]. An empty string gives an empty list instead of
                            // the single empty element that split would return.
                            imagePathList = if ((Type.quesAnswerList[quesIndex] as QuesAnswer).childAnswerList[childIndex].itemList[itemIndex].imagePath.length>0) (Type.quesAnswerList[quesIndex] as QuesAnswer).childAnswerList[childIndex].itemList[itemIndex].imagePath.split("|").toMutableList() else mutableListOf()
                            itemAnalysis = itemXPractice.itemAnalysis
                            itemAnswer = itemXPractice.itemAnswer
                            itemSortIndex = itemXPractice.itemSortIndex
                            scoreRate = 0.0f
                            // evalScore is written twice, and the later -1f is the value the item
                            // keeps; scoreRate stays 0.
                            evalScore = -1f
                            // Without this., sortIndex here still reaches the Item property, since
                            // no local of that name is in scope at this point.
                            sortIndex = itemXPractice.sortIndex
                            state = (Type.quesAnswerList[quesIndex] as QuesAnswer).childAnswerList[childIndex].itemList[itemIndex].state
                            writtingAnswerType = (Type.quesAnswerList[quesIndex] as QuesAnswer).childAnswerList[childIndex].itemList[itemIndex].writtingAnswerType
                            // Inside apply, writtingAnswerType is the item's own field set on the
                            // line above. The stored answer is kept only when that field equals 1;
                            // any other value leaves stuAnswer as "".
                            stuAnswer =
                                if (writtingAnswerType==1)  (Type.quesAnswerList[quesIndex] as QuesAnswer).childAnswerList[childIndex].itemList[itemIndex].stuAnswer
                                else ""
                            // The answer slot's totalScore is stored as a Float on the item.
                            totalScore = (Type.quesAnswerList[quesIndex] as QuesAnswer).childAnswerList[childIndex].itemList[itemIndex].totalScore.toFloat()
                            // The raw "|"-joined imagePath is kept next to the split
                            // imagePathList.
                            imagePath = (Type.quesAnswerList[quesIndex] as QuesAnswer).childAnswerList[childIndex].itemList[itemIndex].imagePath

                            val itemAskList: MutableList<ItemAsk> = java.util.ArrayList()
                            itemXPractice.itemAskList.forEachIndexed { askIndex, itemAskXPractice: ItemAskXPractice ->
                                val itemAsk = ItemAsk().apply {
                                    answer = itemAskXPractice.answer
                                    ask = itemAskXPractice.ask
                                    // When the answer item holds no ask answers, every ask gets
                                    // "". Otherwise ask askIndex reads the answer's ask at the
                                    // same index, which must exist for each ask in the detail.
                                    stuAnswer =
                                        if((Type.quesAnswerList[quesIndex] as QuesAnswer).childAnswerList[childIndex].itemList[itemIndex].itemAskList.isEmpty()) ""
                                        else (Type.quesAnswerList[quesIndex] as QuesAnswer).childAnswerList[childIndex].itemList[itemIndex].itemAskList[askIndex].stuAnswer
                                    askTip = itemAskXPractice.askTip
                                }
                                itemAskList.add(itemAsk)
                            }
                            this.itemAskList = itemAskList
                        }
                        itemList.add(item)
                    }
                    this.itemList = itemList

                    // sortIndexType is stored in its string form, after the items are built.
                    sortIndexType = childPractice.sortIndexType.toString()
                }
                childLisyt.add(child)
            }
            ques.childList = childLisyt
            mutableListQues.add(ques)
        }

        // The type's questions are attached after its loop ends, and the type is then added in
        // source order.
        type.quesList = mutableListQues

        typeList.add(type)
    }

    examViewBean.typeList = typeList
    return examViewBean
}

/**
 * Sums the score of every sortIndex slot across all questions of a network Type and returns 0f
 * when there are none. Questions with slot scores [1, 2] and [3] give 6.0. Only the
 * PaperPracticeInfor overload calls this.
 */
private fun getTotalScore(data: com.zenreren.znbkk.base.networkRequest.entity.Type): Float {
    var totalScore = 0f
    val quesList = data.quesList
    for (ques in quesList) {
        for (sortIndex in ques.sortIndexList) {
            totalScore += sortIndex.score.toFloat()
        }
    }
    return totalScore
}

/**
 * Performs the same conversion as the PaperPracticeInfor overload, field for field, for the
 * PaperDetailInfo classes of the netHelpPublic package. The parameter is non-null, so no !! check
 * is made. The same pairing rules hold: quesAnswerList drives the loop, and quesDetailList,
 * quesList and the nested child and item answer lists must line up with it by index.
 */
fun convert2ExamViewBean(data: PaperDetailInfo): ExamViewBean {
    val examViewBean = ExamViewBean()
    examViewBean.averageScore = ""
    examViewBean.duration = data.duration.toString()

    examViewBean.highestScore = ""
    examViewBean.score = ""
    val typeList: MutableList<Type> = java.util.ArrayList()
    // The loop variable Type holds the netHelpPublic entity; Type() below builds the bean Type, as
    // in the other overload.
    for (Type: com.zenreren.znbkxx.testreview.netHelpPublic.data.Type in data.typeList) {
        val type = Type()
        type.evalScore = ""
        type.genreName = Type.genreName
        type.otherName = ""

        // getTotalScore only accepts the networkRequest Type, so the same sum is written out here
        // for this package's Type. Scores come from `quesList`.
        // For example, scores 1, 1 and 2 give "4.0".
        var totalScore = 0f
        val quesList = Type.quesList
        for (ques in quesList) {
            for (sortIndex in ques.sortIndexList) {
                totalScore += sortIndex.score.toFloat()
            }
        }

        // The sum is stored with Float.toString, so a type with no slots gives "0.0".
        type.totalScore = totalScore.toString()
        type.typeIndex =
            Type.typeIndex
        // The leader falls back to exampleMsg when it is null or empty.
        type.typeLeader =
            if (Type.typeLeader.isNullOrEmpty()) Type.exampleMsg else Type.typeLeader

        type.typeName = Type.typeName
        type.partMsg = ""
        type.sectionMsg = ""

        val mutableListQues: MutableList<Ques> = java.util.ArrayList<Ques>()

        // Only entries of quesAnswerList produce questions, and each one casts the detail at the
        // same index to the netHelpPublic QuesDetailPractice.
        Type.quesAnswerList.forEachIndexed { quesIndex, quesAnswer: com.zenreren.znbkxx.testreview.netHelpPublic.data.QuesAnswer ->
            val ques = Ques()
            ques.duration = quesAnswer.duration.toString()
            ques.evalType = Type.evalType.toString()
            ques.genreID = Type.genreID.toString()
            ques.genreType =
                (Type.quesDetailList[quesIndex] as com.zenreren.znbkxx.testreview.netHelpPublic.data.QuesDetailPractice).genreType
            ques.genreName = Type.genreName
            val mutableListImportKlg: MutableList<ImportKlg> = java.util.ArrayList<ImportKlg>()

            (Type.quesDetailList[quesIndex] as com.zenreren.znbkxx.testreview.netHelpPublic.data.QuesDetailPractice).importKlgList.forEach {
                val importKlg = ImportKlg().apply {
                    this.code = it.code
                    name = it.name
                    uniqueCode = it.uniqueCode
                }
                mutableListImportKlg.add(importKlg)
            }

            // The article and body indent flags are copied from the detail.
            ques.isIndentArticle =
                (Type.quesDetailList[quesIndex] as com.zenreren.znbkxx.testreview.netHelpPublic.data.QuesDetailPractice).isIndentArticle
            ques.isIndentQuesBody =
                (Type.quesDetailList[quesIndex] as com.zenreren.znbkxx.testreview.netHelpPublic.data.QuesDetailPractice).isIndentQuesbody
            ques.importKlgList = mutableListImportKlg
            ques.levelType = Type.levelType.toString()
            val mainKlgList: MutableList<MainKlg> = java.util.ArrayList<MainKlg>()
            (Type.quesDetailList[quesIndex] as com.zenreren.znbkxx.testreview.netHelpPublic.data.QuesDetailPractice).mainKlgList.forEach {
                val mainKlg = MainKlg().apply {
                    this.code = it.code
                    name = it.name
                    uniqueCode = it.uniqueCode
                }
                mainKlgList.add(mainKlg)
            }

            ques.mainKlgList = mainKlgList

            val modelAnswerAreaList: MutableList<ModelAnswerArea> = java.util.ArrayList()
            (Type.quesDetailList[quesIndex] as com.zenreren.znbkxx.testreview.netHelpPublic.data.QuesDetailPractice).modelAnswerAreaList.forEach {
                val modelAnswerArea = ModelAnswerArea().apply {
                    this.answerArea = it.answerArea
                    this.index = it.index
                }

                modelAnswerAreaList.add(modelAnswerArea)
            }

            ques.modelAnswerAreaList = modelAnswerAreaList

            val modelAnswerInfoList: MutableList<ModelAnswerInfo> = java.util.ArrayList()
            (Type.quesDetailList[quesIndex] as com.zenreren.znbkxx.testreview.netHelpPublic.data.QuesDetailPractice).modelAnswerInfoList.forEach {
                val modelAnswerInfo = ModelAnswerInfo().apply {
                    answer = it.answer
                    index = it.index
                }
                modelAnswerInfoList.add(modelAnswerInfo)
            }

            ques.modelAnswerInfoList = modelAnswerInfoList

            val modelTextInfoList: MutableList<TextInfo> = java.util.ArrayList()
            (Type.quesDetailList[quesIndex] as com.zenreren.znbkxx.testreview.netHelpPublic.data.QuesDetailPractice).modelTextInfoList.forEach {
                val textInfo = TextInfo().apply {
                    text = it.text
                    index = it.index
                    state = it.state
                    color = it.color
                    stuAnswer = it.stuAnswer
                    answer = it.answer
                    digitalAnswer = it.digitalAnswer
                    // this.type targets the TextInfo property, not the local bean Type named type.
                    this.type = it.type
                    stuType = it.stuType
                    x = it.x
                    y = it.y
                }
                modelTextInfoList.add(textInfo)
            }

            ques.modelTextInfoList = modelTextInfoList
            ques.otherName = ""
            ques.quesBody =
                (Type.quesDetailList[quesIndex] as com.zenreren.znbkxx.testreview.netHelpPublic.data.QuesDetailPractice).quesBody
            ques.quesBrief =
                (Type.quesDetailList[quesIndex] as com.zenreren.znbkxx.testreview.netHelpPublic.data.QuesDetailPractice).quesBrief
            ques.quesID =
                (Type.quesDetailList[quesIndex] as com.zenreren.znbkxx.testreview.netHelpPublic.data.QuesDetailPractice).quesID
            // The index text and sub-leader come from the summary in quesList; a null sub-leader
            // becomes "".
            ques.quesIndexText = (Type.quesList[quesIndex]).quesIndexText
            ques.audioSubLeader = (Type.quesList[quesIndex]).audioSubLeader ?: ""
            ques.quesState = ""
            ques.scene = ""

            // Score slots are copied from the summary, with the score stored in string form.
            val sortIndexList: MutableList<SortIndex> = java.util.ArrayList()
            (Type.quesList[quesIndex]).sortIndexList.forEach {
                val sortIndex = SortIndex().apply {
                    isAnswer = it.isAnswer
                    score = it.score.toString()
                    this.sortIndex = it.sortIndex
                    newSortIndex = it.newSortIndex

                }
                sortIndexList.add(sortIndex)
            }

            ques.sortIndexList = sortIndexList
            ques.typeName = Type.typeName
            ques.typeNo = Type.typeNo
            ques.specialFeatureCodes =
                (Type.quesDetailList[quesIndex] as com.zenreren.znbkxx.testreview.netHelpPublic.data.QuesDetailPractice).specialFeatureCodes
            ques.audioArticle =
                (Type.quesDetailList[quesIndex] as com.zenreren.znbkxx.testreview.netHelpPublic.data.QuesDetailPractice).audioArticle

            val audioList: MutableList<QuesAudio> = java.util.ArrayList()
            (Type.quesDetailList[quesIndex] as com.zenreren.znbkxx.testreview.netHelpPublic.data.QuesDetailPractice).audioList.forEach {
                val quesAudio = QuesAudio().apply {
                    path = it.path
                    duration = it.duration
                    // this.type targets the QuesAudio property rather than the local Type.
                    this.type = it.type
                }
                audioList.add(quesAudio)
            }

            ques.audioList = audioList

            // childIndex pairs each detail child with the answer child at the same position in
            // childAnswerList.
            val childLisyt: MutableList<Child> = java.util.ArrayList()
            (Type.quesDetailList[quesIndex] as com.zenreren.znbkxx.testreview.netHelpPublic.data.QuesDetailPractice).childList.forEachIndexed { childIndex, childPractice: com.zenreren.znbkxx.testreview.netHelpPublic.data.ChildPractice ->
                val child = Child().apply {
                    childAnalysis = childPractice.childAnalysis
                    childAnswer = childPractice.childAnswer
                    childAnswerType = childPractice.childAnswerType
                    childAsk = childPractice.childAsk

                    val childOptionList: MutableList<ChildOption> = java.util.ArrayList()
                    childPractice.childOptionList.forEach {
                        val childOption = ChildOption().apply {
                            option = it.option
                            optionIndex = it.optionIndex
                        }
                        childOptionList.add(childOption)
                    }
                    isIndentChildAnswer = childPractice.isIndentChildAnswer
                    isIndentChildAsk = childPractice.isIndentChildAsk
                    this.childOptionList = childOptionList

                    val itemList: MutableList<Item> = java.util.ArrayList()

                    childPractice.itemList.forEachIndexed{itemIndex, itemXPractice: com.zenreren.znbkxx.testreview.netHelpPublic.data.ItemXPractice ->
                        val item = Item().apply {
                            // Answer data for this item is read from the answer slot at the same
                            // question, child and item positions as the detail item.
                            audioPath = (Type.quesAnswerList[quesIndex] as com.zenreren.znbkxx.testreview.netHelpPublic.data.QuesAnswer).childAnswerList[childIndex].itemList[itemIndex].audioPath
                            evalScore = 0.0f
                            // Splits the "|"-joined image paths, giving an empty list for an empty
                            // string.
                            imagePathList = if ((Type.quesAnswerList[quesIndex] as com.zenreren.znbkxx.testreview.netHelpPublic.data.QuesAnswer).childAnswerList[childIndex].itemList[itemIndex].imagePath.length>0) (Type.quesAnswerList[quesIndex] as com.zenreren.znbkxx.testreview.netHelpPublic.data.QuesAnswer).childAnswerList[childIndex].itemList[itemIndex].imagePath.split("|").toMutableList() else mutableListOf()
                            itemAnalysis = itemXPractice.itemAnalysis
                            itemAnswer = itemXPractice.itemAnswer
                            itemSortIndex = itemXPractice.itemSortIndex
                            scoreRate = 0.0f
                            // This later write wins, so the item keeps an evalScore of -1f.
                            evalScore = -1f
                            sortIndex = itemXPractice.sortIndex
                            state = (Type.quesAnswerList[quesIndex] as com.zenreren.znbkxx.testreview.netHelpPublic.data.QuesAnswer).childAnswerList[childIndex].itemList[itemIndex].state
                            writtingAnswerType = (Type.quesAnswerList[quesIndex] as com.zenreren.znbkxx.testreview.netHelpPublic.data.QuesAnswer).childAnswerList[childIndex].itemList[itemIndex].writtingAnswerType
                            // The typed student answer is kept only when the item's
                            // writtingAnswerType, set just above, equals 1; otherwise it is "".
                            stuAnswer =
                                if (writtingAnswerType==1)  (Type.quesAnswerList[quesIndex] as com.zenreren.znbkxx.testreview.netHelpPublic.data.QuesAnswer).childAnswerList[childIndex].itemList[itemIndex].stuAnswer
                                else ""
                            // The answer slot's totalScore is stored on the item as a Float.
                            this.totalScore = (Type.quesAnswerList[quesIndex] as com.zenreren.znbkxx.testreview.netHelpPublic.data.QuesAnswer).childAnswerList[childIndex].itemList[itemIndex].totalScore.toFloat()
                            imagePath = (Type.quesAnswerList[quesIndex] as com.zenreren.znbkxx.testreview.netHelpPublic.data.QuesAnswer).childAnswerList[childIndex].itemList[itemIndex].imagePath

                            val itemAskList: MutableList<ItemAsk> = java.util.ArrayList()
                            itemXPractice.itemAskList.forEachIndexed { askIndex, itemAskXPractice: com.zenreren.znbkxx.testreview.netHelpPublic.data.ItemAskXPractice ->
                                val itemAsk = ItemAsk().apply {
                                    answer = itemAskXPractice.answer
                                    ask = itemAskXPractice.ask
                                    // Ask answers are matched by askIndex, and an answer item with
                                    // no asks gives "" for every ask.
                                    stuAnswer =
                                        if((Type.quesAnswerList[quesIndex] as com.zenreren.znbkxx.testreview.netHelpPublic.data.QuesAnswer).childAnswerList[childIndex].itemList[itemIndex].itemAskList.isEmpty()) ""
                                        else (Type.quesAnswerList[quesIndex] as com.zenreren.znbkxx.testreview.netHelpPublic.data.QuesAnswer).childAnswerList[childIndex].itemList[itemIndex].itemAskList[askIndex].stuAnswer
                                    askTip = itemAskXPractice.askTip
                                }
                                itemAskList.add(itemAsk)
                            }
                            this.itemAskList = itemAskList
                        }
                        itemList.add(item)
                    }
                    this.itemList = itemList

                    // sortIndexType is stored in its string form.
                    sortIndexType = childPractice.sortIndexType.toString()
                }
                childLisyt.add(child)
            }
            ques.childList = childLisyt
            mutableListQues.add(ques)
        }

        type.quesList = mutableListQues

        typeList.add(type)
    }

    // The exam holds one bean Type per source type, in source order.
    examViewBean.typeList = typeList
    return examViewBean
}
