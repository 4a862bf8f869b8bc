/*
 * Converts a paper's answer state between the nested PaperInfoX tree (kinds, questions, children,
 * items, optional asks) and a flat list of strings with one entry per item. It also scores
 * answers, counts progress, looks up indexes and sets which questions are shown. parseAnswer reads
 * stored strings in kind, question, child, item order, and createAnswerList writes them in that
 * same order, so the two traversals must stay aligned. Image and audio answers arrive as tags
 * inside those strings or as local UploadRecords. They are merged per item, then spread onto the
 * item or its asks.
 */
package com.zenreren.ai.test.examination.util

import android.content.Context
import android.media.MediaPlayer
import android.text.TextUtils
import androidx.collection.ArrayMap
import com.google.gson.reflect.TypeToken
import com.zenreren.ai.test.base.lib.Constant
import com.zenreren.ai.test.base.lib.HtmlUtil
import com.zenreren.ai.test.base.lib.JsonUtil
import com.zenreren.ai.test.base.lib.KotlinJavaUtil
import com.zenreren.ai.test.examination.bean.AnswerStepConfigure
import com.zenreren.ai.test.examination.bean.UploadRecord
import com.zenreren.ai.test.examination.bean.exam.OrderMark
import com.zenreren.ai.test.examination.bean.exam.SelectAnswerModel
import com.zenreren.ai.test.examination.dao.file.UploadFileServer
import com.zenreren.ai.test.examination.dao.file.UploadRecordManager
import com.zenreren.ai.test.question.model.bean.XMappingData
import com.zenreren.ai.test.question.model.bean.XPaper
import com.zenreren.ai.test.question.model.bean.XQuesChild
import com.zenreren.ai.test.question.model.entity.ItemAnswer
import com.zenreren.ai.test.question.model.entity.PaperInfoX
import com.zenreren.answer.model.bean.Item
import com.zenreren.answer.model.bean.ItemAsk
import com.zenreren.answer.model.bean.ItemImageAnswer
import com.zenreren.answer.model.bean.ItemRecordAnswer

/**
 * Singleton, so the buffers and MediaPlayer below are shared by every caller. Methods that fill
 * them reset them before returning, so each pass starts from an empty state.
 */
object XAnswerUtil {
    // StringBuilder复用区
    private val mSb = StringBuilder()
    /**
     * Three slots indexed by an image's index field, used to put images in index order. Images
     * whose index is 3 or more are dropped. Every slot is reset to null after each pass.
     */
    private val mFinalImage = arrayOfNulls<ItemImageAnswer>(3)

    /**
     * Created lazily in setLocalRecord, only to read recording durations. It is released and set
     * to null at the end of parseAnswer, so each restore pass gets a fresh player.
     */
    private var mMediaPlayer: MediaPlayer? = null

    /**
     * 为选词模式的题目创建模型
     * 用来存储用户在选词模式中选中的空
     */
    fun createSelectModel(paperInfoX: PaperInfoX): ArrayList<SelectAnswerModel> {
        // Adds one model per child of any question with type "f" and genre "52", in paper order.
        // gIndex holds the itemIndex of every item in the child. selIndex starts with the first of
        // them. For example, items with itemIndex 7, 8 and 9 give gIndex [7, 8, 9] and selIndex
        // [7]. A child with an empty item list gives selIndex [-1].
        val selectModels = ArrayList<SelectAnswerModel>()
        // The !! assertions here and on the nested lists throw if the paper tree is missing a
        // level.
        val kindList = paperInfoX.kindList!!
        for (kind in kindList) {
            val quesList = kind.quesList!!
            for (ques in quesList) {
                val typeNo = ques.typeNo
                val genreId = ques.genreID
                val childList = ques.childList
                if ("f" == typeNo && "52" == genreId) {
                    for (child in childList!!) {
                        val itemList = child.itemList
                        val selectAnswerModel = SelectAnswerModel()
                        selectModels.add(selectAnswerModel)
                        val selIndex = ArrayList<Int>()
                        val gIndex = ArrayList<Int>()
                        selectAnswerModel.gIndex = gIndex
                        selectAnswerModel.selIndex = selIndex
                        //默认值选择第一个
                        var first = -1
                        for (item in itemList!!) {
                            val itemIndex = item.itemIndex
                            gIndex.add(itemIndex)
                            if (first < 0) {
                                first = itemIndex
                            }
                        }
                        selIndex.add(first)
                    }
                }
            }
        }
        return selectModels
    }

    //==============================
    //※   恢复上次做题的结果  ※※
    //==============================
    fun parseAnswer(
        answerJson: String?,
        paperInfoX: PaperInfoX,
        context: Context,
        systemType: Int
    ) {
        // A null JSON leaves the paper untouched. paperInfoX.itemAnswers is also not reset,
        // because it is only assigned further down.
        if (answerJson == null) {
            return
        }
        // create answer list from json
        val answers = JsonUtil.parseJson(
            answerJson,
            object : TypeToken<ArrayList<String>>() {}
        ) as ArrayList<String>?
        if (answers == null || answers.isEmpty()) {
            // An empty or unparsable list returns before anything is assigned, including
            // paperInfoX.itemAnswers.
            return
        }
        // Reads this student's local upload records per item, so unuploaded images and recordings
        // can be restored alongside the remote ones.
        val dao = UploadRecordManager(context)
        val itemAnswers = ArrayList<ItemAnswer>()
        var isReadAndWrite: Boolean
        var isSelectGenreAnswer: Boolean
        // Cursor into answers. It advances exactly once per item in the same order
        // createAnswerList writes, so a string list shorter than the item count throws when
        // indexed.
        var sIndex = 0
        // The list is attached first and filled in place. Only items whose string held at least
        // one image or audio tag are added, and fillMediaLocalAnswer later resolves them by
        // indexArray.
        paperInfoX.itemAnswers = itemAnswers
        val kindList = paperInfoX.kindList!!
        for (kIndex in kindList.indices) {
            val kind = kindList[kIndex]
            val quesList = kind.quesList!!
            for (qIndex in quesList.indices) {
                val ques = quesList[qIndex]
                val typeNo = ques.typeNo
                val genreId = ques.genreID
                val specialAnswerMethod =
                    ques.specialAnswerMethod
                val childList =
                    ques.childList!!
                val modelTexts =
                    ques.modelTextInfoList
                val isHasModelText =
                    if (modelTexts != null && !modelTexts.isEmpty()) true else false
                // Unlike createAnswerList and getAnswerState, this read-and-write check also
                // requires specialAnswerMethod == 0. A genre 34, 38 or 39 question with another
                // method is restored as ordinary text here.
                isReadAndWrite =
                    "f" == typeNo && ("34" == genreId || "38" == genreId || "39" == genreId)
                        && specialAnswerMethod == 0
                // Genre "52" children share one answer list. Every blank still consumes a string,
                // and one blank is marked selected below.
                isSelectGenreAnswer = "f" == typeNo && "52" == genreId
                for (cIndex in childList.indices) {
                    val child = childList[cIndex]
                        val itemList =
                            child.itemList!!
                        val itemAnswerType =
                            child.ksTKAnswerType
                        //选词模式中被选中的空的位置, 非选词模式为 0
                        var selectedItemIndex = 0

                        for (iIndex in itemList.indices) {
                            val item = itemList[iIndex]
                            var answerStr = answers[sIndex]
                            //取出此空答案后sIndex加一
                            sIndex++
                            val itemAnswer = ItemAnswer()
                            // Path [kind, question, child, item] back to this item.
                            // fillMediaLocalAnswer and findItem walk the same four indexes.
                            itemAnswer.indexArray =
                                intArrayOf(kIndex, qIndex, cIndex, iIndex)
                            itemAnswer.imageArray = ArrayList()
                            itemAnswer.recordArray = ArrayList()
                            itemAnswer.isReadAndWrite = isReadAndWrite
                            // Set to true only when image or audio tags are found. Plain text
                            // answers are not kept in itemAnswers.
                            var keepItemAnswer = false

                            if (isSelectGenreAnswer) {
                                if (isSelectedAnswer(item)) {
                                    // When several blanks report selected, the last one wins. If
                                    // none does, selectedItemIndex stays 0, so the first blank is
                                    // treated as selected.
                                    selectedItemIndex = iIndex
                                }
                            }
                            val tempList = item.itemAskList

                            if (answerStr.contains("\u0002")) { //含图片或录音的答案
                                //分割答案: 文本 \u0002 图片<img src/> \u0002 录音<audio src/>
                                val realAnswers = answerStr.split("\u0002")
                                //文本答案
                                if (realAnswers.size > 0 && !TextUtils.isEmpty(realAnswers[0])) {
                                    answerStr = realAnswers[0]
                                    // When read-and-write asks exist, the text is split across the
                                    // asks as ai-text values. The item's own answer is then
                                    // emptied.
                                    if (isReadAndWrite && tempList != null && !tempList.isEmpty()
                                    ) {
                                        setReadAndWriteAnswer(
                                            tempList,
                                            answerStr
                                        )
                                        answerStr = ""
                                    } else if ("f" == typeNo) {
                                        //还原转义的&
                                        answerStr = answerStr.replace("&amp;".toRegex(), "&")
                                    }
                                    item.stuAnswer = answerStr
                                }

                                if (realAnswers.size >= 2 &&
                                    !TextUtils.isEmpty(realAnswers[1])
                                ) {
                                    //答案中的图片
                                    val imgTags = HtmlUtil.parseImageTag(realAnswers[1])!!
                                    if (imgTags.size > 0) {
                                        for (i in imgTags.indices) {
                                            val tag = imgTags[i]
                                            val image = ItemImageAnswer()
                                            val src = tag.src
                                            image.imageRemote = src
                                            image.paragraphIndex = tag.paragraphIndex
                                            if (tag.index != -1) {
                                                image.index = tag.index
                                            }
                                            itemAnswer.imageArray.add(image)
                                        }
                                        // item.imageAnswer and itemAnswer.imageArray are the same
                                        // list object here, so later merges through either one
                                        // affect both.
                                        item.imageAnswer = itemAnswer.imageArray
                                        if (isReadAndWrite &&
                                            tempList != null && !tempList.isEmpty()
                                        ) {
                                            // For read-and-write items, each ask also gets the
                                            // remote URL of the image whose paragraphIndex equals
                                            // the ask's position.
                                            setReadAndWriteRemoteImageForReady(
                                                tempList, itemAnswer.imageArray
                                            )
                                        }
                                        keepItemAnswer = true
                                    }
                                }

                                if (realAnswers.size >= 3 &&
                                    !TextUtils.isEmpty(realAnswers[2])
                                ) {
                                    //答案中的语音
                                    val audioTags = HtmlUtil.parseAudio(realAnswers[2])!!
                                    if (audioTags.size > 0) {
                                        for (i in audioTags.indices) {
                                            val tag = audioTags[i]
                                            val audioAnswer = ItemRecordAnswer()
                                            val src = tag.src
                                            audioAnswer.recordRemote = src
                                            audioAnswer.paragraphIndex =
                                                tag.paragraphIndex
                                            itemAnswer.recordArray.add(audioAnswer)
                                        }
                                        item.recordAnswer = itemAnswer.recordArray
                                        if (isReadAndWrite &&
                                            tempList != null && !tempList.isEmpty()
                                        ) {
                                            setReadAndWriteRemoteRecordForReady(
                                                tempList, itemAnswer.recordArray
                                            )
                                        }
                                        keepItemAnswer = true
                                    }
                                }
                            } else { //纯文本答案
                                //选择题答案由数字转换为字母
                                if (itemAnswerType == 1 &&
                                    !TextUtils.isEmpty(answerStr)
                                ) {
                                    // Choice answers are stored as numbers and shown as letters.
                                    // createAnswerList converts them back with abcTo123. A
                                    // non-numeric stored string makes toInt throw.
                                    answerStr = KotlinJavaUtil.l23ToAbc(answerStr.toInt())
                                }
                                if (tempList != null && !tempList.isEmpty()) {
                                    if (isReadAndWrite) {
                                        setReadAndWriteAnswer(tempList, answerStr)
                                        answerStr = ""
                                    } else {
                                        //多问答案以 \u2060 分隔
                                        val split = KotlinJavaUtil.split("\u2060", answerStr)
                                        for (i in tempList.indices) {
                                            if (i >= split.size) continue
                                            tempList[i].stuAnswer = split[i]
                                        }
                                        // Clears the item text when every ask is empty. For
                                        // example, three empty asks were written as two
                                        // separators, which is a string of length 2.
                                        if (answerStr.length + 1 == tempList.size) {
                                            answerStr = ""
                                        }
                                    }
                                } else if ("f" == typeNo) {
                                    //还原转义的&
                                    answerStr = answerStr.replace("&amp;".toRegex(), "&")
                                }

                                // systemType 为 0 且含模板文本时不显示原答案
                                if (systemType == 0 && isHasModelText) {
                                    // Runs after all other text handling, so a systemType of 0
                                    // with model text always restores an empty item answer.
                                    answerStr = ""
                                }
                                item.stuAnswer = answerStr
                            }

                            // writtingAnswerType is 0 for text, 1 for audio and 2 for images. The
                            // image check runs last, so an item with both images and audio ends up
                            // as 2.
                            item.writtingAnswerType = 0
                            if (itemAnswer.recordArray.isNotEmpty()) {
                                item.writtingAnswerType = 1
                            }
                            if (itemAnswer.imageArray.isNotEmpty()) {
                                //有图片时 文本答案作为手写识别结果
                                if (!isReadAndWrite) {
                                    // For non-read-and-write items, the restored text becomes the
                                    // handwriting recognition result and stuAnswer is emptied,
                                    // because type 2 answers are read from imgRecognitionTxt.
                                    val temp = item.stuAnswer
                                    var result = ""
                                    result = if (temp == null) {
                                        ""
                                    } else {
                                        temp
                                    }
                                    item.imgRecognitionTxt = result
                                    item.stuAnswer = ""
                                }
                                item.writtingAnswerType = 2
                            }
                            //将本题的答案添加到列表
                            if (keepItemAnswer) {
                                itemAnswers.add(itemAnswer)
                            }
                            //从数据库读取图片和录音
                            val localList = dao.get(
                                DataCache.sUniqueId,
                                item.itemIndex
                            )
                            //上传记录多于一条时检查上传任务
                            val size = localList.size
                            if (size > 1) {
                                // With more than one local record for the item, the upload tasks
                                // for those records are handed to UploadFileServer.checkTask
                                // together with the dao.
                                UploadFileServer.checkTask(localList, dao)
                            }
                            if (size != 0) {
                                //使用本地记录填充答案
                                setLocalRecord(item, localList, isReadAndWrite)
                            }
                        }
                        //处理好的 选中模式的答案保存起来
                        child.selectedItemIndex = selectedItemIndex
                }
            }
        }
        // The player was only needed to read durations in setLocalRecord, so it is released once
        // the whole paper is restored.
        if (mMediaPlayer != null) {
            mMediaPlayer!!.release()
        }
        mMediaPlayer = null
    }

    //对于选词模式 决定是否选中此空
    //没有选择记录时默认选中第一个
    private fun isSelectedAnswer(item: Item): Boolean {
        // Scans every saved model, not just the one for this child. It returns true when the
        // item's itemIndex is in a group and that group either chose it or has no choice yet and
        // it is the group's first. For example, gIndex [7, 8, 9] with selIndex [] selects only 7.
        // With selIndex [8] it selects only 8.
        val answer = DataCache.sOutSideTest.selectAnswers
        if (answer != null && !answer.isEmpty()) {
            val index = item.itemIndex
            var selectAnswerModel: SelectAnswerModel
            var i = 0
            val size = answer.size
            while (i < size) {
                selectAnswerModel = answer[i]
                val gIndex = selectAnswerModel.gIndex
                val selIndex = selectAnswerModel.selIndex
                if (gIndex.contains(index)) {
                    //没有选择记录时默认选中第一个
                    if (selIndex.isEmpty() && index == gIndex[0]) {
                        return true
                    }
                    if (selIndex.contains(index)) {
                        return true
                    }
                }
                i++
            }
        }
        return false
    }

    /**
     * Assigns one ai-text value per ask, in order, from a string such as the one createAnswerList
     * builds for read-and-write items.
     */
    private fun setReadAndWriteAnswer(tempList: List<ItemAsk>, record: String) {
        if (TextUtils.isEmpty(record)) {
            return
        }
        //<ai-text></ai-text>格式
        val aiTexts = HtmlUtil.parseAiText(record)
        // When the number of ai-text blocks differs from the number of asks, nothing is assigned,
        // so answers are never shifted onto the wrong ask.
        if (tempList.size != aiTexts.size) {
            return
        }
        for (i in tempList.indices) {
            tempList[i].stuAnswer = aiTexts[i].value
        }
    }

    /**
     * For each ask position, the first image whose paragraphIndex equals that position supplies
     * its remote URL. Asks without a match keep their current imagePath.
     */
    private fun setReadAndWriteRemoteImageForReady(
        itemAskList: List<ItemAsk>,
        imageArray: ArrayList<ItemImageAnswer>
    ) {
        if (imageArray.isEmpty()) {
            return
        }
        for (index in itemAskList.indices) {
            for (temp in imageArray) {
                val paragraphIndex = temp.paragraphIndex
                if (index == paragraphIndex) {
                    itemAskList[index].imagePath = temp.imageRemote
                    break
                }
            }
        }
    }

    /**
     * Same matching as for images, but the first recording with a matching paragraphIndex sets the
     * ask's audioPath.
     */
    private fun setReadAndWriteRemoteRecordForReady(
        tempList: List<ItemAsk>,
        recordArray: ArrayList<ItemRecordAnswer>
    ) {
        if (recordArray.isEmpty()) {
            return
        }
        for (index in tempList.indices) {
            for (temp in recordArray) {
                val paragraphIndex = temp.paragraphIndex
                if (index == paragraphIndex) {
                    tempList[index].audioPath = temp.recordRemote
                    break
                }
            }
        }
    }

    //用本地上传记录填充图片和录音答案
    private fun setLocalRecord(
        item: Item,
        localList: ArrayList<UploadRecord>,
        isReadAndWrite: Boolean
    ) {
        // Turns local upload records into answer objects. An answerType of 0 becomes an image and
        // any other value becomes a recording.
        val imageArray = ArrayList<ItemImageAnswer>()
        val recordArray = ArrayList<ItemRecordAnswer>()
        for (record in localList) {
            //answerType: 0 图片, 其他 录音
            val type = record.answerType
            val pIndex = record.paragraphIndex
            val fIndex = record.fileIndex
            val path = record.localPath
            if (type == 0) {
                val timage = ItemImageAnswer()
                timage.paragraphIndex = pIndex
                timage.index = fIndex
                timage.imageLocal = path
                imageArray.add(timage)
            } else {
                if (mMediaPlayer == null) {
                    mMediaPlayer = MediaPlayer()
                }
                val trecord = ItemRecordAnswer()
                trecord.paragraphIndex = pIndex
                trecord.recordLocal = path
                // The duration comes from preparing the file in the shared player. If that fails,
                // the stack trace is printed, the duration keeps its default and the recording is
                // still added.
                try {
                    //读取录音时长
                    mMediaPlayer?.reset()
                    mMediaPlayer?.setDataSource(path)
                    mMediaPlayer?.prepare()
                    trecord.recordDuration = mMediaPlayer?.duration ?: 0
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                recordArray.add(trecord)
            }
        }
        //构造
        setItemRecordAndImage(item, imageArray, recordArray)

        //填充答案（含读写答案解析）
        setItemMediaAnswer(item, isReadAndWrite)
    }

    //将本地存储的图片数据查询绑定上
    fun fillMediaLocalAnswer(paperInfo: PaperInfoX, mediaList: ArrayList<ItemAnswer>) {
        // Walks each stored indexArray back to its item, such as the itemAnswers list parseAnswer
        // builds. A path that no longer fits the tree throws through !! or list indexing.
        var outerIndex: IntArray
        var imageArray: ArrayList<ItemImageAnswer>
        var recordArray: ArrayList<ItemRecordAnswer>
        for (itemAnswer in mediaList) {
            outerIndex = itemAnswer.indexArray
            imageArray = itemAnswer.imageArray
            recordArray = itemAnswer.recordArray
            val itemList = paperInfo.kindList!![outerIndex[0]].quesList!![outerIndex[1]].childList!![outerIndex[2]].itemList!!
            val item = itemList[outerIndex[3]]
            //put answer to item
            setItemRecordAndImage(item, imageArray, recordArray)
            //填充答案（含读写答案解析）
            setItemMediaAnswer(item, itemAnswer.isReadAndWrite)
        }
    }


    //填充答案
    private fun setItemMediaAnswer(item: Item, isReadAndWrite: Boolean) {
        // Spreads an item's merged images and recordings onto the fields that are shown and
        // scored. Read-and-write items get per-ask paths; other items get imagePathList and one
        // audio path. It reuses mFinalImage and mSb.
        val imageArray = item.imageAnswer
        val recordArray = item.recordAnswer
        val tmpList = item.itemAskList

        var temp: String?
        //读写类型按小问分配图片
        if (isReadAndWrite) {
            if (tmpList != null && !tmpList.isEmpty()) {
                // Becomes true if any ask receives at least one image. Only then is text moved
                // into recognition fields for all asks.
                var imageState = false
                // Each ask collects the images whose paragraphIndex equals its position, slotted
                // by image index, so the joined paths come out in index order.
                for (index in tmpList.indices) {
                    if (imageArray != null && !imageArray.isEmpty()) {
                        for (ans in imageArray) {
                            val tempIndex = ans.paragraphIndex
                            val imageIndex = ans.index
                            if (tempIndex == index) {
                                if (imageIndex < mFinalImage.size) {
                                    mFinalImage[imageIndex] = ans
                                }
                            }
                        }
                    }
                    // Empties every slot after reading it, so the next ask starts with no images
                    // from the previous one.
                    for (i in mFinalImage.indices) {
                        val ans = mFinalImage[i]
                        if (ans != null) {
                            temp = ans.imageLocal
                            if (temp == null) {
                                // A slotted image without a local path still contributes a fixed
                                // placeholder string, so the path count matches the image count.
                                temp = "一定要确保不可能为空"
                            }
                            mSb.append(temp).append("|")
                            imageState = true
                        }
                        mFinalImage[i] = null
                    }
                    // Removes the trailing "|". For example, images at index 0 and 2 give
                    // "p0|p2|", then "p0|p2".
                    if (mSb.isNotEmpty()) {
                        //去掉最后一个 |
                        mSb.delete(mSb.length - 1, mSb.length)
                    }
                    // An ask with no images gets an empty string here, replacing any earlier
                    // imagePath.
                    tmpList[index].imagePath = mSb.toString()
                    mSb.delete(0, mSb.length)
                }
                //含图片有文字则以图为主
                if (imageState) {
                    for (i in tmpList.indices) {
                        val itemAsk = tmpList[i]
                        // Keeps typed text first, then any earlier recognition text, otherwise the
                        // empty string, as the ask's recognition result.
                        var oldExamOk = ""
                        temp = if (!TextUtils.isEmpty(itemAsk.stuAnswer)) {
                            itemAsk.stuAnswer
                        } else if (!TextUtils.isEmpty(itemAsk.imgRecognitionTxt)) {
                            itemAsk.imgRecognitionTxt
                        } else {
                            oldExamOk
                        }
                        itemAsk.imgRecognitionTxt = temp ?: ""
                        //文本答案转为手写识别结果 用来区分答案类型
                        itemAsk.stuAnswer = ""
                    }
                    item.writtingAnswerType = 2
                }
            }
        } else {
            // Non-read-and-write items ignore paragraphIndex and slot all images by index alone,
            // so two images with the same index leave only the later one.
            if (imageArray != null && !imageArray.isEmpty()) { //含有图片
                for (ans in imageArray) {
                    val imageIndex = ans.index
                    if (imageIndex < mFinalImage.size) {
                        mFinalImage[imageIndex] = ans
                    }
                }
            }
            val fPaths: MutableList<String> = ArrayList()
            // A new list is assigned on every call, so an item without images ends with an empty
            // imagePathList.
            item.imagePathList = fPaths
            for (i in mFinalImage.indices) {
                val ans = mFinalImage[i]
                if (ans != null) {
                    temp = ans.imageLocal
                    if (temp == null) {
                        temp = "一定要确保不可能为空"
                    }
                    fPaths.add(temp)
                }
                mFinalImage[i] = null
            }
            if (fPaths.isNotEmpty()) {
                // An existing recognition result wins over typed text, so calling this again does
                // not overwrite an earlier recognition result.
                item.imgRecognitionTxt = if (!TextUtils.isEmpty(item.imgRecognitionTxt)) {
                    item.imgRecognitionTxt
                } else if (!TextUtils.isEmpty(item.stuAnswer)) {
                    item.stuAnswer
                } else {
                    ""
                }
                //文本答案转为手写识别结果 用来区分答案类型
                item.stuAnswer = ""
                item.writtingAnswerType = 2
            }
        }
        //处理读写答案内多个录音
        if (isReadAndWrite) {
            if (tmpList != null && !tmpList.isEmpty()) {
                var voiceState = false
                var tempAnswer: ItemRecordAnswer?
                for (index in tmpList.indices) {
                    val itemAsk = tmpList[index]
                    tempAnswer = null
                    if (recordArray != null && !recordArray.isEmpty()) {
                        for (answer in recordArray) {
                            val tempIndex = answer.paragraphIndex
                            if (tempIndex == index) {
                                // When several recordings share an ask's paragraphIndex, the last
                                // one in the list wins.
                                tempAnswer = answer
                            }
                        }
                    }
                    if (tempAnswer != null) {
                        itemAsk.audioPath = tempAnswer.recordLocal
                        voiceState = true
                    }
                }
                if (voiceState) {
                    // Set after the image pass, so a read-and-write item with both images and
                    // recordings ends as type 1.
                    item.writtingAnswerType = 1
                }
            }
        } else {
            if (recordArray != null && !recordArray.isEmpty()) {
                // Only the first recording is used for ordinary items. After a merge, the records
                // are sorted by paragraphIndex, so this is the one with the lowest paragraphIndex.
                temp = recordArray[0].recordLocal
                //本地路径优先
                item.audioPath = temp
                item.audioDuration = recordArray[0].recordDuration
                item.writtingAnswerType = 1
            }
        }
    }

    //合并新旧的图片和录音答案
    private fun setItemRecordAndImage(
        item: Item,
        imageNew: List<ItemImageAnswer>?,
        recordNew: List<ItemRecordAnswer>?
    ) {
        // Merges new media into the item's existing lists. Entries in the same slot are resolved
        // by priority: a remote URL scores 2 and a local path scores 1. ox holds the new entry's
        // score and nx the old entry's score. Old entries with no counterpart are appended, and
        // the result is sorted.
        val imageOld = item.imageAnswer
        val recordOld = item.recordAnswer
        if (imageNew != null && !imageNew.isEmpty()) { //新值有图片
            if (imageOld != null && !imageOld.isEmpty()) { //旧值有图片
                //优先级: 有远程地址 +2, 有本地地址 +1
                val unit = mutableListOf<ItemImageAnswer>()
                // A copy, so removing matched entries never changes the item's current list while
                // iterating.
                val iListNO = ArrayList(imageOld)
                var itN: ItemImageAnswer
                var ox: Int
                var nx: Int
                for (n in imageNew) {
                    itN = n
                    val iterator = iListNO.iterator()
                    while (iterator.hasNext()) {
                        val o = iterator.next()
                        //如果位置相同 比较优先级
                        if (itN.paragraphIndex == o.paragraphIndex &&
                            itN.index == o.index
                        ) {
                            ox = 0
                            nx = 0
                            if (!TextUtils.isEmpty(itN.imageRemote)) {
                                ox += 2
                            }
                            if (!TextUtils.isEmpty(itN.imageLocal)) {
                                ox += 1
                            }
                            if (!TextUtils.isEmpty(o.imageRemote)) {
                                nx += 2
                            }
                            if (!TextUtils.isEmpty(o.imageLocal)) {
                                nx += 1
                            }
                            //越大优先级越高 相同时保留新值
                            if (nx >= ox) {
                                iterator.remove()
                                if (nx != ox) {
                                    itN = o
                                    break
                                }
                            }
                        }
                    }
                    unit.add(itN)
                }
                // Old entries that matched no new entry survive unchanged.
                for (o in iListNO) {
                    unit.add(o)
                }
                //排序
                if (unit.size > 1) {
                    // Images are sorted by index only, so images from different paragraphs end up
                    // interleaved by their index.
                    unit.sortBy { it.index }
                }
                item.imageAnswer = unit
            } else {
                item.imageAnswer = imageNew
            }
        }
        if (recordNew != null && !recordNew.isEmpty()) { //新值有语音
            if (recordOld != null && !recordOld.isEmpty()) { //旧值有语音
                val unit = mutableListOf<ItemRecordAnswer>()
                val iListNO = ArrayList(recordOld)
                var itN: ItemRecordAnswer
                var ox: Int
                var nx: Int
                for (n in recordNew) {
                    itN = n
                    val iterator = iListNO.iterator()
                    while (iterator.hasNext()) {
                        val o = iterator.next()
                        //如果位置相同 比较优先级
                        if (itN.paragraphIndex == o.paragraphIndex) {
                            ox = 0
                            nx = 0
                            if (!TextUtils.isEmpty(itN.recordRemote)) {
                                ox += 2
                            }
                            if (!TextUtils.isEmpty(itN.recordLocal)) {
                                ox += 1
                            }
                            if (!TextUtils.isEmpty(o.recordRemote)) {
                                nx += 2
                            }
                            if (!TextUtils.isEmpty(o.recordLocal)) {
                                nx += 1
                            }
                            //越大优先级越高 相同时保留新值
                            if (nx >= ox) {
                                iterator.remove()
                                if (nx != ox) {
                                    itN = o
                                    break
                                }
                            }
                        }
                    }
                    unit.add(itN)
                }
                for (o in iListNO) {
                    unit.add(o)
                }
                //排序
                if (unit.size > 1) {
                    // Recordings are sorted by paragraphIndex, which makes the first recording the
                    // one for the lowest paragraph.
                    unit.sortBy { it.paragraphIndex }
                }
                item.recordAnswer = unit
            } else {
                item.recordAnswer = recordNew
            }
        }
    }


    /**
     * Serializes concurrent createAnswer calls on this object. Other entry points are not covered
     * by the lock.
     */
    @Synchronized
    fun createAnswer(paperInfoX: PaperInfoX, isSubmit: Boolean): String {
        return JsonUtil.toJson(
            createAnswerList(
                paperInfoX,
                true,
                isSubmit
            )
        )
    }

    /**
     * Builds one string per item in the same order parseAnswer reads them. isIntact adds image
     * tags and paragraphIndex attributes. isSave writes an empty string for each unselected blank
     * of a genre 52 child. createAnswer passes its isSubmit argument as isSave, and
     * createOrderMark uses isIntact false with isSave true.
     */
    private fun createAnswerList(
        paper: PaperInfoX,
        isIntact: Boolean,
        isSave: Boolean = true
    ): ArrayList<String> {
        var isSelectedAnswer: Boolean
        val answers = ArrayList<String>()
        val sb = StringBuilder()
        val kinds = paper.kindList!!
        for (kind in kinds) {
            val quesList = kind.quesList!!
            for (ques in quesList) {
                val childList = ques.childList!!
                val typeNo = ques.typeNo
                val genreId = ques.genreID
                // Here the read-and-write check ignores specialAnswerMethod.
                val isReadWrite = ("f" == typeNo) &&
                        ("34" == genreId || "38" == genreId || "39" == genreId)
                //选择填空答案拼写方式
                val isSelectGenreAnswer = (("f" == typeNo) && "52" == genreId)
                var selectId: Int
                for (child in childList) {
                    val itemList = child.itemList!!
                    val itemAnswerType = child.ksTKAnswerType
                    itemList.forEachIndexed { iIndex, item ->
                        if (isSelectGenreAnswer) { //只有选择模式才做处理
                            // Compared with the blank's position within the child, as stored by
                            // parseAnswer or by the selection UI.
                            selectId = child.selectedItemIndex
                            isSelectedAnswer = selectId == iIndex
                            val answer = DataCache.sOutSideTest.selectAnswers
                            if (answer != null && !answer.isEmpty()) {
                                var selectAnswerModel: SelectAnswerModel
                                var i = 0
                                val size = answer.size
                                while (i < size) {
                                    selectAnswerModel = answer[i]
                                    val gIndex = selectAnswerModel.gIndex
                                    val selIndex = selectAnswerModel.selIndex
                                    // Any saved model whose group contains the selected blank has
                                    // its selIndex overwritten with that one itemIndex, so the
                                    // saved selection follows the child's current choice.
                                    if (gIndex != null && gIndex.contains(item.itemIndex)) {
                                        if (isSelectedAnswer) {
                                            if (selIndex != null) {
                                                selIndex.clear()
                                                selIndex.add(item.itemIndex)
                                            } else {
                                                val list = ArrayList<Int>()
                                                list.add(item.itemIndex)
                                                selectAnswerModel.selIndex = list
                                            }
                                        }
                                    }
                                    i++
                                }
                            }
                            if (isSave && !isSelectedAnswer) { //未选中的空记为空答案
                                // An empty string keeps later answers at the positions parseAnswer
                                // expects, because every blank still takes one slot.
                                answers.add("")
                                return@forEachIndexed
                            }
                        }
                        // Items marked as image answers store their text in imgRecognitionTxt, so
                        // that field is serialized instead of stuAnswer.
                        var answerString: String? = if (item.writtingAnswerType == 2) item.imgRecognitionTxt else item.stuAnswer
                        val imageArray = item.imageAnswer
                        val recordArray = item.recordAnswer
                        val tmpArray = item.itemAskList
                        //多问时答案在askList中
                        if (tmpArray != null && !tmpArray.isEmpty()) {
                            val accessories = StringBuilder()
                            var state = false
                            if (isReadWrite) {
                                for (ask in tmpArray) {
                                    var tempAnswer: String?
                                    if (item.writtingAnswerType == 2) {
                                        tempAnswer = ask.imgRecognitionTxt
                                    } else {
                                        tempAnswer = ask.stuAnswer
                                    }
                                    // Each ask writes its tip and question template followed by an
                                    // ai-text block. parseAnswer later reads the blocks back by
                                    // position through setReadAndWriteAnswer.
                                    accessories.append(ask.askTip).append(ask.ask) //模板
                                    accessories.append("<ai-text>")
                                    if (!TextUtils.isEmpty(tempAnswer)) {
                                        //转义文本中的 xml 字符
                                        tempAnswer = tempAnswer!!.replace("&".toRegex(), "&amp;")
                                        tempAnswer = tempAnswer.replace("<".toRegex(), "&lt;")
                                        tempAnswer = tempAnswer.replace(">".toRegex(), "&gt;")
                                        accessories.append(tempAnswer)
                                        state = true
                                    }
                                    accessories.append("</ai-text>")
                                }
                                // When no ask has text, the whole answer is empty instead of
                                // templates with empty blocks.
                                answerString = if (state) accessories.toString() else ""
                            } else {
                                for (i in tmpArray.indices) {
                                    val ask = tmpArray[i]
                                    // A null ask answer is written as empty, so the separator
                                    // count is always the number of asks minus one.
                                    accessories.append(ask.stuAnswer ?: "")
                                    if (i != tmpArray.size - 1) {
                                        //多问答案以 \u2060 分隔
                                        accessories.append("\u2060")
                                    }
                                }
                                answerString = accessories.toString()
                                // For example, 3 asks with no text produce two separators, a
                                // string of length 2, which is reduced to "".
                                if (answerString.length + 1 == tmpArray.size) {
                                    //所有小问都没有答案
                                    answerString = ""
                                }
                            }
                        } else if ("f" == typeNo) {
                            // Paired with the "&amp;" to "&" replacement in parseAnswer, so plain
                            // text of type "f" round-trips.
                            answerString = answerString?.replace("&".toRegex(), "&amp;")
                        }
                        //选择题答案由字母转换为数字
                        if (itemAnswerType == 1 && !TextUtils.isEmpty(answerString)) {
                            // Only the first character is converted, so "B" or "BC" both become
                            // the number for B.
                            answerString = KotlinJavaUtil.abcTo123(answerString!![0])
                        }
                        sb.append(if (answerString == null) "" else answerString)
                        // Image tags are added only in intact mode, for image-type items, and only
                        // for images that already have a remote URL. Local-only images are left
                        // out.
                        val preImageState: Boolean =
                            if (isIntact && imageArray != null && !imageArray.isEmpty() &&
                                item.writtingAnswerType == 2
                            ) {
                                //拼接图片
                                sb.append("\u0002")
                                for (ans in imageArray) {
                                    val src = ans.imageRemote
                                    val paragraphIndex = ans.paragraphIndex
                                    val index = ans.index
                                    if (!TextUtils.isEmpty(src)) {
                                        sb.append("<img src=\"")
                                            .append(src)
                                            .append("\"")
                                        if (paragraphIndex >= 0) {
                                            sb.append(" paragraphIndex" + "=\"" + paragraphIndex + "\"")
                                        }
                                        if (index >= 0) {
                                            sb.append(" index" + "=\"" + index + "\"")
                                        }
                                        sb.append("/>")
                                    }
                                }
                                true
                            } else false
                        if (recordArray != null && !recordArray.isEmpty()) {
                            if (!preImageState) {
                                sb.append("\u0002")
                            }
                            //拼接语音
                            sb.append("\u0002")
                            var iX = 0
                            for (ans in recordArray) {
                                // iX is incremented before use, so recordArray[iX] is the next
                                // recording. With specialAnswerMethod 1 and three uploaded
                                // recordings, only the last is written.
                                iX++
                                val record = ans.recordRemote
                                val paragraphIndex = ans.paragraphIndex
                                if (!TextUtils.isEmpty(record)) {
                                    //specialAnswerMethod 为 1 时 后一个录音已上传则跳过当前录音
                                    if (ques.specialAnswerMethod == 1 &&
                                        iX < recordArray.size &&
                                        !TextUtils.isEmpty(recordArray[iX].recordRemote)
                                    ) {
                                        continue
                                    }
                                    // Recordings ending in "wav" are written only in intact mode
                                    // when the item is an audio answer.
                                    if (!isIntact || item.writtingAnswerType != 1) {
                                        if (record!!.endsWith("wav")) continue
                                    }
                                    sb.append("<audio src=\"")
                                        .append(record)
                                        .append("\"")
                                    // In order mark output the paragraphIndex attribute is
                                    // omitted, so only the src attribute is written.
                                    if (isIntact) {
                                        sb.append(" paragraphIndex" + "=\"" + paragraphIndex + "\"")
                                    }
                                    sb.append("/>")
                                }
                            }
                        } else if (preImageState) {
                            sb.append("\u0002")
                        }
                        answers.add(sb.toString())
                        sb.delete(0, sb.length)
                    }
                }
            }
        }
        return answers
    }


    //获取做题状态 总量 whole  和 已做 finished
    fun getAnswerState(paperInfoX: PaperInfoX): IntArray {
        // Returns [whole, finished]. A child whose sortIndexType is "1" counts each blank, and one
        // whose type is "0" counts once as a whole. Any other value adds nothing. An answer is
        // text, any image or any recording. Items with asks need every ask answered.
        val status = IntArray(2)
        var whole = 0
        var finished = 0
        var isReadAndWrite: Boolean
        var isSelectGenreAnswer: Boolean
        var it: Item
        var tempAnswer: String?
        var imageArray: List<ItemImageAnswer>?
        var recordArray: List<ItemRecordAnswer>?
        var tmpArray: List<ItemAsk>?
        val kinds = paperInfoX.kindList!!
        for (kind in kinds) {
            val quesList = kind.quesList!!
            for (ques in quesList) {
                val childList = ques.childList!!
                val typeNo = ques.typeNo
                val genreId = ques.genreID
                isReadAndWrite =
                    ("f" == typeNo) && ("34" == genreId || "38" == genreId || "39" == genreId)
                isSelectGenreAnswer = ("f" == typeNo) && "52" == genreId
                for (child in childList) {
                    val itemList = child.itemList!!
                    //"1" 按空计数 "0" 按小题计数
                    val itemAnswerType = child.sortIndexType
                    var selected = false
                    var state = true
                    for (iIndex in itemList.indices) {
                        //选词模式只计第一个空
                        if (itemAnswerType == "1" &&
                            (!isSelectGenreAnswer || isSelectGenreAnswer && iIndex == 0)
                        ) {
                            ++whole
                        }
                        // Once the selected blank is found answered, the remaining blanks are not
                        // checked. whole still counts them above.
                        if (selected) continue
                        it = itemList[iIndex]
                        tempAnswer = if (it.writtingAnswerType == 2) {
                            it.imgRecognitionTxt
                        } else {
                            it.stuAnswer
                        }
                        imageArray = it.imageAnswer
                        recordArray = it.recordAnswer
                        tmpArray = it.itemAskList
                        if (tmpArray != null && !tmpArray.isEmpty()) {
                            //所有小问都有答案才算已做答
                            var allAnswered = true
                            for (ask in tmpArray) {
                                if (isReadAndWrite) {
                                    val path: String?
                                    val text: String?
                                    if (it.writtingAnswerType == 2) {
                                        path = ask.imagePath
                                        text = ask.imgRecognitionTxt
                                    } else {
                                        path = ask.audioPath
                                        text = ask.stuAnswer
                                    }
                                    if (!TextUtils.isEmpty(text) || !TextUtils.isEmpty(path)) {
                                        continue
                                    }
                                } else if (!TextUtils.isEmpty(ask.stuAnswer)) {
                                    continue
                                }
                                allAnswered = false
                                break
                            }
                            // The marker string only needs to be non-empty, so the item passes the
                            // emptiness check below.
                            tempAnswer = if (allAnswered) "已做答" else ""
                        }
                        if (TextUtils.isEmpty(tempAnswer) &&
                            (imageArray == null || imageArray.isEmpty()) &&
                            (recordArray == null || recordArray.isEmpty())
                        ) {
                            // Any empty blank checked before the selected one marks the child as
                            // unanswered for "0" counting, unless an answered selected blank later
                            // sets it back to true.
                            state = false
                            continue
                        }
                        if (itemAnswerType == "1") {
                            ++finished
                        }
                        //选词模式 选中的空已做答则整题算完成
                        if (isSelectGenreAnswer && child.selectedItemIndex == iIndex) {
                            state = true
                            selected = true
                        }
                    }
                    if (itemAnswerType == "0") {
                        ++whole
                        if (state) {
                            ++finished
                        }
                    }
                }
            }
        }
        status[0] = whole
        status[1] = finished
        return status
    }


    /**
     * Builds the mark record from the session's exam info and the user constants. Answers come
     * from createAnswerList in non-intact mode and are grouped per resource question. The flat
     * index must line up with the sum of quesScore sizes across XPaper children in order.
     */
    fun createOrderMark(paper: XPaper, paperInfo: PaperInfoX): OrderMark {
        val record = OrderMark()
        val examInfo = DataCache.sOutSideTest.examInfo
        record.taskID = examInfo.markID
        record.stuID = Constant.sUserID
        record.stuName = Constant.sUserName
        record.orderNum = examInfo.stuTestTimes.toString()
        record.paperID = DataCache.sOutSideTest.getsPaperID()
        record.classID = ""
        record.className = ""
        val stuAnswers = ArrayList<OrderMark.StudentAnswer>()
        record.stuAnswers = stuAnswers
        // A paper with no kinds returns a record with identity fields set and an empty answer
        // list.
        val kinds = paper.kindList ?: return record
        if (kinds.isNullOrEmpty()) {
            return record
        }
        val clipAnswers =
            createAnswerList(paperInfo, false)

        record.selectAnswers = DataCache.sOutSideTest.selectAnswers
        //按 r_index 保存每道题的答案
        val answerMap = ArrayMap<Int, ArrayList<OrderMark.StudentAnswer>>()
        val answerSB = StringBuilder()
        // Global cursor into clipAnswers, advanced once per score point across the whole paper.
        var index = -1
        var ansIndex: Int
        for (kind in kinds) {
            val listQuesRes = kind.listQuesRes
            if (listQuesRes == null || listQuesRes.isEmpty()) {
                continue
            }
            ansIndex = 0
            for (quesRes in listQuesRes) {
                val children = quesRes.quesChildList
                if (children == null || children.isEmpty()) {
                    continue
                }
                val resGuid = quesRes.resGuid
                val isPointAnswer = quesRes.isPoint
                ++ansIndex
                val answerList = ArrayList<OrderMark.StudentAnswer>()
                var quesInfo: XMappingData
                var rIndex = 1
                var subIndex = -1
                var value: String?
                var answerType: String
                var array: Array<String?>?
                var answer: OrderMark.StudentAnswer
                for (child in children) {
                    quesInfo = child.mappingData
                    // Only the last child's r_index is used as the map key for the whole question.
                    rIndex = quesInfo.r_index!!.toInt()
                    value = quesInfo.value
                    val total = child.quesScore.size
                    array = if (("0" == isPointAnswer && total > 1)) {
                        arrayOfNulls(total)
                    } else {
                        null
                    }
                    for (j in 0 until total) {
                        ++index
                        var writtenAnswer = clipAnswers[index]
                        answerType = child.answertype
                        if (("1" == answerType) && !TextUtils.isEmpty(writtenAnswer)) {
                            // Choice answers are serialized as 1-based numbers, so "2" picks the
                            // second part of value, for example "y" from "x|y|z".
                            writtenAnswer = value!!.split("|")[writtenAnswer.toInt() - 1]
                        }
                        answerSB.append(writtenAnswer)
                        if (j != total - 1) {
                            answerSB.append("\u0001")
                        }
                        if (array != null) {
                            array[j] = writtenAnswer
                        }
                    }
                    val writtenAnswer = answerSB.toString()
                    answerSB.delete(0, answerSB.length)
                    if (array != null) {
                        for (j in array.indices) {
                            // subIndex runs across all children of one question, so sub-question
                            // numbers continue from 1 through every child.
                            ++subIndex
                            answer = OrderMark.StudentAnswer()
                            answer.quesID = resGuid
                            answer.subQuesIndex = (subIndex + 1).toString()
                            answer.answerContent = array[j]
                            answerList.add(answer)
                        }
                    } else {
                        ++subIndex
                        answer = OrderMark.StudentAnswer()
                        answer.quesID = resGuid
                        answer.subQuesIndex = (subIndex + 1).toString()
                        answer.answerContent = writtenAnswer
                        answerList.add(answer)
                    }
                }
                answerMap[rIndex] = answerList
            }

            // Emits questions in r_index order 1..ansIndex. If any of those keys was never stored,
            // !! throws.
            for (quesRes in 0 until ansIndex) {
                val qIndex = quesRes + 1
                val list = answerMap[qIndex]!!
                stuAnswers.addAll(list)
                list.clear()
            }
            answerMap.clear()
        }
        return record
    }

    /**
     * finished divided by total points, for example 3 of 4 gives 0.75. Equal counts, including 0
     * and 0, return 1, so an empty paper never divides by zero.
     */
    fun getAnswerProgress(paperInfo: PaperInfoX): Float {
        val points = getAnswerPointState(paperInfo)
        val count = points[0]
        val finished = points[1]
        return if (finished != count) finished * 1.0f / count else 1f
    }

    /**
     * Returns [totalPoint, finishedPoint]. A plain item or one with specialAnswerMethod not 0
     * counts as one point. Otherwise each ask counts as one point.
     */
    private fun getAnswerPointState(paper: PaperInfoX): IntArray {
        val status = IntArray(2)
        var totalPoint = 0
        var finishedPoint = 0

        var isReadAndWrite: Boolean
        var isSelectGenreAnswer: Boolean
        var it: Item
        var tempAnswer: String?
        var imageArray: List<ItemImageAnswer>?
        var recordArray: List<ItemRecordAnswer>?
        val kinds = paper.kindList!!
        for (kind in kinds) {
            val quesList = kind.quesList!!
            for (ques in quesList) {
                val childList = ques.childList!!
                val specialAnswerMethod = ques.specialAnswerMethod
                val typeNo = ques.typeNo
                val genreId = ques.genreID
                isReadAndWrite = ("f" == typeNo &&
                        ("34" == genreId || "38" == genreId || "39" == genreId))
                isSelectGenreAnswer = ("f" == typeNo && "52" == genreId)
                for (child in childList) {
                    val itemList: List<Item> = child.itemList!!
                    var selected = false
                    l2@ for (iIndex in itemList.indices) {
                        //对于选词模式的答案 有几个空统计为 1 个
                        if (isSelectGenreAnswer) {
                            if (!selected) {
                                if (iIndex != 0) {
                                    --totalPoint
                                }
                            } else {
                                // After the selected blank is found answered, the rest of the
                                // child is skipped.
                                continue@l2
                            }
                        }
                        it = itemList[iIndex]
                        tempAnswer = if (it.writtingAnswerType == 2) it.imgRecognitionTxt else it.stuAnswer
                        imageArray = it.imageAnswer
                        recordArray = it.recordAnswer
                        val tmpArray = it.itemAskList
                        if (tmpArray == null || tmpArray.isEmpty() || specialAnswerMethod != 0) {
                            ++totalPoint
                            val isSelectedItem = child.selectedItemIndex == iIndex
                            if (!TextUtils.isEmpty(tempAnswer)) {
                                ++finishedPoint
                                if (isSelectGenreAnswer) {
                                    // An answered blank that is not the selected one gives its
                                    // point back.
                                    if (!isSelectedItem) {
                                        --finishedPoint
                                    } else {
                                        selected = true
                                    }
                                }
                            } else if (imageArray != null && !imageArray.isEmpty()) {
                                ++finishedPoint
                                if (isSelectGenreAnswer) {
                                    if (!isSelectedItem) {
                                        --finishedPoint
                                    } else {
                                        selected = true
                                    }
                                }
                            } else if (recordArray != null) {
                                ++finishedPoint
                                if (isSelectGenreAnswer) {
                                    if (!isSelectedItem) {
                                        --finishedPoint
                                    } else {
                                        selected = true
                                    }
                                }
                            }
                        } else {
                            //每个小问算一个分值点
                            totalPoint += tmpArray.size
                            for (ask in tmpArray) {
                                if (isReadAndWrite) {
                                    val path: String?
                                    if (it.writtingAnswerType == 2) {
                                        tempAnswer = ask.imgRecognitionTxt
                                        path = ask.imagePath
                                    } else {
                                        tempAnswer = ask.stuAnswer
                                        path = ask.audioPath
                                    }
                                    if (TextUtils.isEmpty(tempAnswer) &&
                                        TextUtils.isEmpty(path)
                                    ) {
                                        continue
                                    }
                                } else {
                                    tempAnswer = ask.stuAnswer
                                    if (TextUtils.isEmpty(tempAnswer)) {
                                        continue
                                    }
                                }
                                ++finishedPoint
                            }
                        }
                    }
                }
            }
        }
        status[0] = totalPoint
        status[1] = finishedPoint
        return status
    }

    /**
     * Numbers every child across the paper from 0 in traversal order and returns the [kind,
     * question, child] path of number indexOfChild. An out-of-range number returns [0, 0, 0].
     */
    fun findIndexArray(paperInfo: PaperInfoX, indexOfChild: Int): IntArray {
        var indexY = -1
        val kindList = paperInfo.kindList!!
        for (kIndex in kindList.indices) {
            val quesList = kindList[kIndex].quesList!!
            for (qIndex in quesList.indices) {
                val childList = quesList[qIndex].childList!!
                for (cIndex in childList.indices) {
                    ++indexY
                    if (indexY == indexOfChild) {
                        return intArrayOf(kIndex, qIndex, cIndex)
                    }
                }
            }
        }
        return intArrayOf(0, 0, 0)
    }

    /**
     * Inverse of findIndexArray: returns the running child number for a path, or 0 when the path
     * is not found.
     */
    fun findIndexOfQuestion(paperInfo: PaperInfoX, indexArray: IntArray): Int {
        var indexX = -1

        val kindList = paperInfo.kindList!!
        for (kIndex in kindList.indices) {
            val quesList = kindList[kIndex].quesList!!
            for (qIndex in quesList.indices) {
                val childList = quesList[qIndex].childList!!
                for (cIndex in childList.indices) {
                    ++indexX
                    if (kIndex == indexArray[0] &&
                        qIndex == indexArray[1] &&
                        cIndex == indexArray[2]
                    ) {
                        return indexX
                    }
                }
            }
        }
        return 0
    }


    /**
     * Any failure along the path, such as a null list or a bad index, returns 0 instead of
     * throwing.
     */
    fun findItemIndexOfQuestion(
        paperInfo: PaperInfoX,
        indexArray: IntArray
    ): Int {
        return try {
            paperInfo.kindList!![indexArray[0]]
                .quesList!![indexArray[1]]
                .childList!![indexArray[2]]
                .itemList!![indexArray[3]]
                .itemIndex
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Returns null for a path that does not fit the current tree.
     */
    fun findItem(
        paperInfo: PaperInfoX,
        indexArray: IntArray
    ): Item? {
        return try {
            paperInfo.kindList!![indexArray[0]]
                .quesList!![indexArray[1]]
                .childList!![indexArray[2]]
                .itemList!![indexArray[3]]
        } catch (e: Exception) {
            null
        }
    }

    //将上传成功的数据回填进答案
    fun setUploadAnswer(paperInfo: PaperInfoX, record: UploadRecord, remotePath: String) {
        // Matches items by itemIndex and media entries by local path, then stores the remote URL.
        // That URL then outranks a local-only copy in setItemRecordAndImage and is what
        // createAnswerList writes into tags.
        val kindList = paperInfo.kindList!!
        var type = record.answerType
        var questionIndex = record.questionIndex
        var fPath = record.localPath
        for (kind in kindList) {
            val quesList = kind.quesList!!
            for (ques in quesList) {
                val childList = ques.childList!!
                for (child in childList) {
                    val itemList = child.itemList!!
                    for (item in itemList) {
                        if (item.itemIndex == questionIndex) { //问题匹配
                            if (type == 0) { //图片
                                val imageArray = item.imageAnswer
                                if (!(imageArray == null || imageArray.isEmpty())) {
                                    for (ans in imageArray) {
                                        if (TextUtils.equals(ans.imageLocal, fPath)) { //路径匹配
                                            ans.imageRemote = remotePath
                                            break
                                        }
                                    }
                                }
                            } else { //录音
                                val recordArray = item.recordAnswer
                                if (!(recordArray == null || recordArray.isEmpty())) {
                                    for (ans in recordArray) {
                                        if (TextUtils.equals(ans.recordLocal, fPath)) {
                                            ans.recordRemote = remotePath
                                            break
                                        }
                                    }
                                }
                            }
                            // Leaves only the current item list. Items in other children with the
                            // same itemIndex are still checked and updated.
                            break
                        }
                    }
                }
            }
        }
    }


    /**
     * Limits every question except the one at [kindIndex, quesIndex], so exactly one stays shown
     * when that pair exists.
     */
    fun setShowQues(
        paperInfo: PaperInfoX,
        kindIndex: Int,
        quesIndex: Int
    ) {
        val kindList = paperInfo.kindList!!
        for (kIndex in kindList.indices) {
            val quesList = kindList[kIndex].quesList!!
            for (qIndex in quesList.indices) {
                val kQuestion = quesList[qIndex]
                kQuestion.setIsLimitShow(kIndex != kindIndex || qIndex != quesIndex)
            }
        }
    }

    /**
     * Kinds from startKindIndex to endKindIndex inclusive stay shown, and all others are limited.
     */
    fun setShowRangeQues(
        paperInfo: PaperInfoX,
        startKindIndex: Int,
        endKindIndex: Int
    ) {
        val kindList = paperInfo.kindList!!
        for (kIndex in kindList.indices) {
            val outShow = kIndex < startKindIndex || kIndex > endKindIndex
            val quesList = kindList[kIndex].quesList!!
            for (qIndex in quesList.indices) {
                val kQuestion = quesList[qIndex]
                kQuestion.setIsLimitShow(outShow)
            }
        }
    }

    fun setShowAllQues(paperInfo: PaperInfoX) { //显示全部题目
        val kindList = paperInfo.kindList!!
        for (kind in kindList) {
            val quesList = kind.quesList!!
            for (ques in quesList) {
                ques.setIsLimitShow(false)
            }
        }
    }

    /**
     * scrollRange holds 1-based inclusive bounds, so [3, 5] matches kind indexes 2 to 4. With no
     * match the first configure, index 0, is returned.
     */
    fun findAnswerStepIndex(
        answerStepConfigures: ArrayList<AnswerStepConfigure>,
        kindIndex: Int
    ): Int {
        for (i in answerStepConfigures.indices) {
            val configure = answerStepConfigures[i]
            val scrollRange = configure.scrollRange
            if (kindIndex >= scrollRange[0] - 1 && kindIndex <= scrollRange[1] - 1) {
                return i
            }
        }
        return 0
    }


    /**
     * Resolves [kind, resource question, child] in the XPaper tree. A child index past the end
     * falls back to the first child.
     */
    private fun getChild(
        paper: XPaper,
        indexArray: IntArray
    ): XQuesChild {
        val quesRes = paper
            .kindList[indexArray[0]]    //大题类型
            .listQuesRes[indexArray[1]]    //大题
        val quesChildList = quesRes.quesChildList
        return if (indexArray[2] >= quesChildList.size) { //索引越界时取第一个小题
            quesChildList[0]
        } else quesChildList[indexArray[2]]
    }

    /**
     * Two positions count as different when their children carry different index strings, not when
     * their paths differ.
     */
    fun isDifferent(
        paper: XPaper,
        oldIndexArray: IntArray,
        newIndexArray: IntArray
    ): Boolean {
        val oldChild = getChild(paper, oldIndexArray)
        val newChild = getChild(paper, newIndexArray)
        return oldChild.index != newChild.index
    }

    //是否客观题 (答案类型 1, 2, 16, 32)
    fun isObjectiveQuestion(
        paper: XPaper,
        indexArray: IntArray
    ): Boolean {
        // The same answer types, 1, 2, 16 and 32, get exact-match scoring in mark.
        val newChild = getChild(paper, indexArray)
        val answerMethod = newChild.answertype
        return answerMethod == "1" || answerMethod == "2" || answerMethod == "16" || answerMethod == "32"
    }

    //将小题的索引字符串(以 | 分隔)转换为索引数组
    fun getChildIndexArray(
        paper: XPaper,
        indexArray: IntArray
    ): IntArray {
        // For example, "1|3|4" becomes [1, 3, 4]. A null index fails the !! and non-numeric parts
        // make toInt throw.
        val newChild = getChild(paper, indexArray)
        val indexOfChild = newChild.index!!
        val children = indexOfChild.split("\\|".toRegex()).toTypedArray()
        val indexOfChildInt = IntArray(children.size)
        for (i in children.indices) {
            indexOfChildInt[i] = children[i].toInt()
        }
        return indexOfChildInt
    }

    //本地评分
    fun mark(paperInfo: PaperInfoX) {
        // Scores every item in place. An empty answer gets 0 and media-only answers get -1. For
        // other answers, types 1, 2, 16 and 32 are matched exactly. Type 4 gets full marks on a
        // match and -1 otherwise, and the rest get -1. For genre 52, only the selected blank is
        // scored.
        val kinds = paperInfo.kindList!!
        var ksTKAnswerType: Int
        for (kind in kinds) { // >>>> for_1
            val quesList = kind.quesList!!
            for (ques in quesList) { // >>>> for_2
                val childList = ques.childList!!
                val typeNo = ques.typeNo
                val genreId = ques.genreID
                for (child in childList) { // >>>> for_3
                    val itemList = child.itemList!!
                    ksTKAnswerType = child.ksTKAnswerType
                    for (iIndex in itemList.indices) { // >>>> for_4
                        //选词的模式 若选择了其他的则跳过
                        if (("f" == typeNo) && ("52" == genreId) &&
                            child.selectedItemIndex != iIndex
                        ) {
                            continue
                        }
                        val item = itemList[iIndex]
                        //读写题评分
                        if (("f" == typeNo) && (("34" == genreId || "38" == genreId || "39" == genreId))) {
                            markReadAndWriting(item)
                        } else {
                            val imageArray = item.imagePathList
                            var recordArray: String?
                            var answerString: String?
                            val imageState: Boolean
                            //手写识别优先  有手写识别就不要语音
                            if (item.writtingAnswerType == 2) {
                                item.audioPath = null
                                recordArray = null
                                imageState = !(imageArray == null || imageArray.isEmpty())
                                answerString = item.imgRecognitionTxt
                            } else {
                                item.imagePathList = null
                                recordArray = item.audioPath
                                imageState = false
                                answerString = item.stuAnswer
                            }
                            val tmpList = item.itemAskList
                            if (tmpList != null && !tmpList.isEmpty()) { //多问答案以空格拼接
                                val answer = StringBuilder()
                                val len = tmpList.size
                                for (i in 0 until len) {
                                    answer.append(tmpList[i].stuAnswer ?: "")
                                    if (i != len - 1) {
                                        // A space follows each non-empty ask answer except the
                                        // last, and the trailing space is trimmed. For example,
                                        // ["a", "", "b"] gives "a b".
                                        answer.append(if (TextUtils.isEmpty(tmpList[i].stuAnswer) || TextUtils.isEmpty(
                                                tmpList[i].stuAnswer
                                            )
                                        ) "" else " ")
                                    }
                                }
                                answerString = answer.toString().trimEnd()
                                if (answerString!!.isEmpty()) {
                                    answerString = ""
                                }
                            }
                            // The joined or chosen text is written back to stuAnswer, so the
                            // item's text answer is what was graded.
                            item.stuAnswer = answerString
                            //答案为空不给分
                            if (TextUtils.isEmpty(answerString) && !imageState &&
                                TextUtils.isEmpty(recordArray)
                            ) {
                                item.evalScore = 0f
                            } else if (TextUtils.isEmpty(answerString) &&
                                (imageState || !TextUtils.isEmpty(recordArray))
                            ) { //此种情况必须人工评阅,无法打分
                                item.evalScore = -1f
                            } else if (ksTKAnswerType == 1 ||
                                ksTKAnswerType == 2 ||
                                ksTKAnswerType == 16 ||
                                ksTKAnswerType == 32
                            ) {
                                val oReal = item.itemAnswer
                                // The reference answer is split by KotlinJavaUtil.split with the
                                // "\\\$/" pattern, and matching any part gives full marks.
                                val array =
                                    KotlinJavaUtil.split("\\\$/", oReal)
                                //单项选择题(翻译选择): 允许部分正确
                                if (ksTKAnswerType == 1) {
                                    var isTranslate = false
                                    if (oReal != null) {
                                        isTranslate = oReal.contains("→")
                                    }
                                    // A reference answer containing "→" is scored by position in
                                    // its first alternative, giving partial credit.
                                    if (isTranslate) {
                                        val temp = array[0]
                                        val score = markTranslateChoice(answerString, temp)
                                        item.evalScore = item.totalScore * score
                                    } else {
                                        item.evalScore = if (array.contains(answerString)) item.totalScore else 0f
                                    }
                                } else {
                                    item.evalScore = if (array.contains(answerString)) item.totalScore else 0f
                                }
                                // The rate follows the score, for example half the total score
                                // gives 0.5.
                                item.scoreRate = item.evalScore / item.totalScore
                            } else if (ksTKAnswerType == 4) {
                                val oRealAnswer = item.itemAnswer
                                val array =
                                    KotlinJavaUtil.split(
                                        "\\\$/",
                                        oRealAnswer
                                    )
                                if (array.contains(answerString)) {
                                    item.evalScore = item.totalScore
                                    item.scoreRate = 1f
                                } else {
                                    // A type 4 answer that does not match is left for review
                                    // instead of scored 0.
                                    item.evalScore = -1f
                                }
                            } else {
                                item.evalScore = -1f
                            }
                        }
                    } // >>>> for_4
                }
            } // >>>> for_2
        } // >>>> for_1
    }

    /**
     * 计算翻译选择题的得分
     * 标准答案以 → 分隔, 学生答案匹配的位置越靠后得分越低
     */
    private fun markTranslateChoice(answer: String?, oRealAnswer: String): Float {
        // Scores by where the answer appears in the →-separated list. For example, with 3 parts, a
        // match at position 1 gives 1 - 1/2 = 0.5 and a match at the last part gives 0. An answer
        // found nowhere scores 0.
        val array = KotlinJavaUtil.split("\u2192", oRealAnswer)
        for (i in array.indices) {
            if (TextUtils.equals(answer, array[i])) {
                return 1 - i * 1.0f / (array.size - 1)
            }
        }
        return 0f
    }

    //读写的客观题 评分
    private fun markReadAndWriting(item: Item) {
        // An item without asks is not scored here and keeps its previous score.
        val tmpList = item.itemAskList
        if (tmpList == null || tmpList.isEmpty()) {
            return
        }
        //有需要人工评阅的小问
        var needReview = false
        //所有已答小问都正确
        var allRight = true
        var count = 0

        //小问循环
        for (preAsk in tmpList) {
            val imageArray = preAsk.imagePath
            val recordArray = preAsk.audioPath
            var voice: String? = null
            val stateNew: Boolean
            val result: String?
            //手写识别优先
            if (item.writtingAnswerType == 2) {
                // The other media path is cleared on the ask itself, matching the item-level
                // choice in mark.
                preAsk.audioPath = null
                stateNew = !(imageArray == null || imageArray.isEmpty())
                result = preAsk.imgRecognitionTxt
            } else {
                preAsk.imagePath = null
                stateNew = false
                result = preAsk.stuAnswer
                voice = recordArray
            }
            preAsk.stuAnswer = result

            if (TextUtils.isEmpty(result)) {
                if (!stateNew && TextUtils.isEmpty(voice)) {
                    //未作答 继续下一小问
                    continue
                } else {
                    //只有图片或录音 必须人工评阅
                    needReview = true
                    // A single ask with media but no text stops the loop and sends the whole item
                    // to review.
                    break
                }
            }
            // Each ask is checked against its own split reference answers, and unanswered asks are
            // neither counted nor marked wrong.
            val original = KotlinJavaUtil.split("\\\$/", preAsk.answer)
            if (original.contains(result)) {
                ++count
            } else {
                allRight = false
            }
        }
        if (!needReview && allRight) {
            // The rate counts correct asks over all asks. For example, 3 correct and 1 unanswered
            // out of 4 gives 0.75. Any wrong ask gives -1 instead.
            item.scoreRate = count * 1.0f / tmpList.size
            item.evalScore = item.totalScore * item.scoreRate
        } else {
            item.evalScore = -1f
        }
    }
}
