/*
 * Fetches one student's marked paper from the GetStuPaperInfoMobilePhone endpoint and merges that
 * student's answers, scores, handwriting images, recordings and comments into the locally held
 * paper model. request posts ExamId, RecordId and Token as JSON and registers this object as the
 * HTTP callback. onSucceed parses the reply, formats the XPaper into a PaperInfoX, flattens the
 * per-point answer data with transfer, then walks the formatted paper with setAnswer to copy each
 * point onto its Item. Comment wrappers are gathered into a SparseArray keyed by item index, and
 * the data, formatted paper and wrappers are delivered on the UI thread unless the callback is
 * missing or cancelled.
 */
package com.zenreren.ai.test.subject.call.tea;

import android.text.TextUtils;
import android.util.SparseArray;

import com.zenreren.ai.mark.mark.bean.note.CommentItem;
import com.zenreren.ai.test.base.bean.WsData;
import com.zenreren.ai.test.base.lib.Global;
import com.zenreren.ai.test.base.lib.HtmlUtil;
import com.zenreren.ai.test.base.lib.JsonUtil;
import com.zenreren.ai.test.base.lib.KotlinJavaUtil;
import com.zenreren.ai.test.base.net.BaseCall;
import com.zenreren.ai.test.base.net.http.HttpResponseCallback;
import com.zenreren.ai.test.base.net.http.OkHttpUtils;
import com.zenreren.ai.test.question.bank.bean.ImageAnswer;
import com.zenreren.ai.test.question.bank.bean.RecordAnswer;
import com.zenreren.ai.test.question.model.bean.XPaper;
import com.zenreren.ai.test.question.model.entity.PaperInfoX;
import com.zenreren.ai.test.question.model.json.JImage;
import com.zenreren.ai.test.question.model.json.JPaperAnswer;
import com.zenreren.ai.test.question.model.json.JPoint;
import com.zenreren.ai.test.question.model.json.JQuestionAnswer;
import com.zenreren.ai.test.question.model.json.JRecord;
import com.zenreren.ai.test.question.util.PaperFormat;
import com.zenreren.ai.test.subject.bean.CommentWrapper;
import com.zenreren.ai.test.subject.bean.TempAnswer;
import com.zenreren.ai.test.subject.bean.tea.PaperData;
import com.zenreren.ai.test.subject.bean.tea.StudentMarkRecord;
import com.zenreren.ai.test.subject.call.SrcUtil;
import com.zenreren.answer.model.bean.Child;
import com.zenreren.answer.model.bean.CompositionComment;
import com.zenreren.answer.model.bean.Item;
import com.zenreren.answer.model.bean.ItemAsk;
import com.zenreren.answer.model.bean.Ques;
import com.zenreren.answer.model.bean.Type;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Takes a String[] of request values and yields PaperData on success, with an Object[] holding the
 * formatted PaperInfoX and the SparseArray of comment wrappers as extra results.
 */
public class GetStuPaperInfoMobilePhone extends BaseCall<String[], PaperData, String> implements HttpResponseCallback {

    /**
     * Set in request from params[0]; together with mPaperId it names the cache directory used for
     * paper audio in onSucceed.
     */
    protected String mExamId;
    protected String mPaperId;
    /**
     * Assigned once in the constructor; read in request for its paper code and reformatted in
     * onSucceed.
     */
    private XPaper mPaper;

    public GetStuPaperInfoMobilePhone(XPaper paper) {
        this.mPaper = paper;
    }

    @Override
    public void request(String baseUrl, String[] params) {
        String subUrl = "api/AiTeacher/GetStuPaperInfoMobilePhone";
        String url = baseUrl + subUrl;
        // params is read in the same order as these keys, so params[0] must be the exam id.
        String[] keys = {"ExamId", "RecordId", "Token"};
        mExamId = params[0];
        // Captured at request time so the response handler can build the cache directory without
        // touching the paper again.
        mPaperId = getPaperCode();
        String json = JsonUtil.toJson(keys, params);
        // headerNames and headerValues come from BaseCall; passing this routes the reply to
        // onSucceed or onFailed.
        OkHttpUtils.getInstance().doPost(url, headerNames, headerValues, null, null, json, this);
    }

    /**
     * Protected so a subclass can supply a different id for the cache directory.
     */
    protected String getPaperCode() {
        return mPaper.getPaperCode();
    }

    @Override
    public void onSucceed(String response) {
        // Parsing, formatting and answer merging all run on the thread that calls onSucceed; only
        // the final delivery is posted to the UI thread.
        WsData result = JsonUtil.parseJson(response, WsData.class);
        if (result.isRight()) {
            String data = result.getData("751");
            PaperData paperData = JsonUtil.parseJson(data, PaperData.class);
            // isDigital, transfer and setAnswer all read the student mark record, so a missing
            // record fails here before any of them runs.
            if (paperData == null || paperData.getStuMarkRecord() == null) {
                onFailed("data null");
                return;
            }

            // 判断是否为数字卷
            boolean isDigital = isDigital(paperData);

            // 整理试卷信息
            PaperInfoX paper = PaperFormat.INSTANCE.formatPaperInfo(mPaper, false, true, isDigital);
            // A null formatted paper is reported as a failure instead of being passed on.
            if (paper == null) {
                onFailed("paper error");
                return;
            }

            // 整理答案
            ArrayList<TempAnswer> tempAnswers = transfer(paperData);

            // 设置答案
            SparseArray<CommentWrapper> wrappers = new SparseArray<>();
            // Fills paper's items in place and puts each non-null comment wrapper into wrappers
            // under its item index.
            setAnswer(paperData, tempAnswers, paper, isDigital, wrappers);

            // 资源地址设置 播放器
            String srcUrl = SrcUtil.getSrcUrl(paperData.getPaperAddress());
            File dir = SrcUtil.getCacheDir(mExamId, mPaperId);
            // Audio paths are reset after answers are merged, using the server resource address
            // and the exam/paper cache directory.
            PaperFormat.INSTANCE.resetPaperAudio(paper, srcUrl, dir);

            // The cancellation check runs when the Runnable executes, so a call cancelled after
            // the response arrived delivers nothing.
            Global.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mCallback != null && !mCallback.isCancel()) {
                        mCallback.onSuccess(paperData, new Object[]{paper, wrappers});
                    }
                }
            });

        } else {
            onFailed(result.getMsg());
        }
    }

    /**
     * Called by the HTTP layer and internally by onSucceed; the message is posted to the UI thread
     * with the same missing/cancelled guard as success.
     */
    @Override
    public void onFailed(String msg) {
        Global.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null && !mCallback.isCancel()) {
                    mCallback.onFailure(msg);
                }
            }
        });
    }


    /**
     * True only when the data source type is 1 and the exam method is not 2; the result marks
     * every question's digital panel and selects how the paper is formatted.
     */
    private boolean isDigital(PaperData paperData) {
        StudentMarkRecord stuMarkRecord = paperData.getStuMarkRecord();
        int dataSourceType = stuMarkRecord.getDataSourceType();
        int examMethod = stuMarkRecord.getExamMethod();
        return dataSourceType == 1 && examMethod != 2;
    }

    /**
     * Flattens the nested kind, whole and question answers into a list with one TempAnswer per
     * question answer, keeping each question's per-point data as parallel lists.
     */
    private ArrayList<TempAnswer> transfer(PaperData paperData) {
        StudentMarkRecord stuMarkRecord = paperData.getStuMarkRecord();
        if (stuMarkRecord == null) {
            return null;
        }
        JPaperAnswer jPaperAnswers = stuMarkRecord.getPaperAnswer();
        ArrayList<TempAnswer> tempAnswers = new ArrayList<>();

        // Iteration order is kind, then whole answer, then question answer, which fixes the order
        // setAnswer relies on.
        ArrayList<JPaperAnswer.JKindAnswer> jKindAnswers = jPaperAnswers.getKindAnswers();
        for (int i = 0, kindSize = jKindAnswers.size(); i < kindSize; i++) {
            JPaperAnswer.JKindAnswer jKindAnswer = jKindAnswers.get(i);
            ArrayList<JPaperAnswer.JWholeAnswer> jWholeAnswers = jKindAnswer.getWholeAnswers();
            for (int j = 0, wholeSize = jWholeAnswers.size(); j < wholeSize; j++) {
                JPaperAnswer.JWholeAnswer jWholeAnswer = jWholeAnswers.get(j);
                ArrayList<JQuestionAnswer> jQuestionAnswers = jWholeAnswer.getQuestionAnswers();
                for (int k = 0, quesSize = jQuestionAnswers.size(); k < quesSize; k++) {
                    JQuestionAnswer jQuestionAnswer = jQuestionAnswers.get(k);
                    ArrayList<JPoint> jPoints = jQuestionAnswer.getPoints();
                    // The question's total score is stored once; per-point scores go into a
                    // separate list.
                    double totalScore = jQuestionAnswer.getScore();
                    TempAnswer tempAnswer = new TempAnswer();
                    tempAnswer.setScore(totalScore);

                    // Each of the six lists gets exactly one entry per point, with null where a
                    // point has no image, recording or comment, so one index lines up across all
                    // of them in setAnswer.
                    int size = jPoints.size();
                    ArrayList<String> answer = new ArrayList<>(size);
                    ArrayList<ImageAnswer> imageAnswers = new ArrayList<>();
                    ArrayList<RecordAnswer> recordAnswers = new ArrayList<>();
                    ArrayList<Double> scores = new ArrayList<>(size);
                    ArrayList<String> standardAnswers = new ArrayList<>(size);
                    ArrayList<CommentWrapper> wrappers = new ArrayList<>(size);
                    for (int x = 0; x < size; x++) {
                        JPoint jPoint = jPoints.get(x);
                        String thisAnswer = jPoint.getAnswer();
                        String standardAnswer = jPoint.getStdAnswer();
                        double pointScore = jPoint.getScore();
                        ArrayList<JImage> imageAnswerList = jPoint.getImageAnswers();
                        ArrayList<JRecord> recordAnswerList = jPoint.getRecordAnswers();

                        scores.add(pointScore);

                        // 学生答案
                        if (thisAnswer != null && thisAnswer.contains("\u2060")) {
                            // Word-joiner characters become line breaks, then surrounding
                            // whitespace is trimmed.
                            thisAnswer = thisAnswer.replaceAll("\u2060", "\n").trim();
                        }
                        // A null answer or the literal text "null" in any letter case becomes
                        // empty, so later string handling never sees null.
                        if (thisAnswer == null || "null".equalsIgnoreCase(thisAnswer)) {
                            thisAnswer = "";
                        }
                        answer.add(thisAnswer);

                        // 手写答案
                        ImageAnswer imageAnswer = null;
                        // An ImageAnswer is created only for a non-empty image list; otherwise
                        // null keeps the slot.
                        if (imageAnswerList != null && !imageAnswerList.isEmpty()) {
                            imageAnswer = new ImageAnswer();
                            imageAnswer.setImageAnswers(imageAnswerList);
                        }
                        imageAnswers.add(imageAnswer);

                        // 录音答案
                        RecordAnswer recordAnswer = null;
                        if (recordAnswerList != null && !recordAnswerList.isEmpty()) {
                            recordAnswer = new RecordAnswer();
                            recordAnswer.setRecordAnswers(recordAnswerList);
                        }
                        recordAnswers.add(recordAnswer);

                        // 标准答案
                        if (TextUtils.isEmpty(standardAnswer)) {
                            standardAnswer = "略~";
                        }
                        standardAnswers.add(standardAnswer);

                        // 批注
                        CompositionComment compositionComment = jPoint.getCompositionComment();
                        ArrayList<CommentItem> notes = jPoint.getNotes();
                        boolean hasNote = notes != null && !notes.isEmpty();
                        // A wrapper is made only when the point has a composition comment or at
                        // least one note; otherwise the slot holds null.
                        if (compositionComment == null && !hasNote) {
                            wrappers.add(null);
                        } else {
                            CommentWrapper wrapper = new CommentWrapper();
                            wrappers.add(wrapper);
                            if (compositionComment != null) {
                                wrapper.setCompositionComment(compositionComment);
                            }
                            if (hasNote) {
                                wrapper.setNotes(notes);
                            }
                        }
                    }

                    tempAnswer.setAnswer(answer);
                    tempAnswer.setImageAnswers(imageAnswers);
                    tempAnswer.setRecordAnswers(recordAnswers);
                    tempAnswer.setPointScores(scores);
                    tempAnswer.setComments(wrappers);
                    tempAnswer.setStdAnswer(standardAnswers);
                    tempAnswers.add(tempAnswer);
                }
            }
        }
        // Drops unused capacity since the list is only read from here on.
        tempAnswers.trimToSize();
        return tempAnswers;
    }

    /**
     * Walks types, questions, children and items of the formatted paper and pairs each item with
     * the next point from tempAnswers, writing standard answer, student answer, images, audio,
     * score and comments onto the item.
     */
    private void setAnswer(PaperData paperData, ArrayList<TempAnswer> tempAnswers, PaperInfoX paper,
                           boolean isDigital, SparseArray<CommentWrapper> wrappers) {
        StudentMarkRecord stuMarkRecord = paperData.getStuMarkRecord();
        // The used time is stored as text on the paper.
        paper.setUseTime(String.valueOf(stuMarkRecord.getUsedTime()));
        int examMethod = stuMarkRecord.getExamMethod();
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder stringBuilder2 = new StringBuilder();
        // Starts at -1 so the first ++index reads entry 0; tempAnswers must hold at least as many
        // entries as are consumed, or get throws IndexOutOfBoundsException.
        int index = -1;
        List<Type> typeList = paper.getKindList();
        for (int a = 0, typeSize = typeList.size(); a < typeSize; a++) {
            Type type = typeList.get(a);
            List<Ques> quesList = type.getQuesList();
            for (int b = 0, quesSize = quesList.size(); b < quesSize; b++) {
                Ques ques = quesList.get(b);
                String typeNo = ques.getTypeNo();
                String typeCode = ques.getGenreID();
                int specialMethod = ques.getSpecialAnswerMethod();
                List<Child> childList = ques.getChildList();
                ques.setIsDigitalPanel(isDigital);
                // Fill-blank handling applies only to type "f" with genre 34, 38 or 39 and special
                // answer method 0; genre 52 of type "f" marks select-multiple handling.
                boolean isFillBlank = "f".equals(typeNo) && ("34".equals(typeCode) || "38".equals(typeCode)
                        || "39".equals(typeCode)) && specialMethod == 0;
                boolean isSelectMultiple = "f".equals(typeNo) && "52".equals(typeCode);
                // Each question starts on the next TempAnswer, even if the previous one still had
                // unused points.
                TempAnswer tempAnswer = tempAnswers.get(++index);
                // 得分点下标，在同一大题的各小题间连续累计
                int e = 0;
                for (int c = 0, childSize = childList.size(); c < childSize; c++) {
                    Child child = childList.get(c);
                    int answerType = child.getKsTKAnswerType();
                    List<Item> itemList = child.getItemList();
                    int itemSize = itemList.size();
                    int appended = 0;
                    for (int d = 0; d < itemSize; d++, e++) {
                        Item item = itemList.get(d);
                        List<ItemAsk> asks = item.getItemAskList();
                        // When the items outrun the current TempAnswer's points, the walk moves to
                        // the next TempAnswer; for example, with two points and three items, items
                        // 0 and 1 use points 0 and 1 and item 2 uses point 0 of the following
                        // entry.
                        if (e == tempAnswer.getPointScores().size()) {
                            tempAnswer = tempAnswers.get(++index);
                            e = 0;
                        }
                        // An unselected item is skipped but still advances e through the loop
                        // update, so it consumes a point slot; with several selected items, the
                        // last one's index stays on the child.
                        if (isSelectMultiple) {
                            if (!SrcUtil.isSelected(item.getItemIndex(), stuMarkRecord.getSelectAnswers())) {
                                continue;
                            } else {
                                child.setSelectedItemIndex(d);
                            }
                        }
                        ArrayList<String> stuAnswer = tempAnswer.getAnswer();
                        ArrayList<ImageAnswer> imageAnswers = tempAnswer.getImageAnswers();
                        ArrayList<RecordAnswer> recordAnswers = tempAnswer.getRecordAnswers();
                        ArrayList<Double> scores = tempAnswer.getPointScores();
                        ArrayList<String> stdAnswer = tempAnswer.getStdAnswer();
                        ArrayList<CommentWrapper> tempWrappers = tempAnswer.getComments();
                        String nonNumItemAnswer = stdAnswer.get(e);
                        // Conversion applies only for answer type 1 and a non-empty standard
                        // answer; the result is stored on the item either way.
                        if (answerType == 1 && !TextUtils.isEmpty(nonNumItemAnswer)) {
                            // 数字转字母
                            if (nonNumItemAnswer.contains("\u2192")) {
                                // Limit -1 keeps trailing empty pieces; for "2→1" each piece is
                                // parsed and converted and the pieces are rejoined with arrows. If
                                // any piece fails to parse, nonNumItemAnswer keeps its raw value
                                // because it is only reassigned after the loop completes.
                                String[] aArr = nonNumItemAnswer.split("\u2192", -1);
                                try {
                                    for (int y = 0, aArrLen = aArr.length; y < aArrLen; y++) {
                                        String sub = aArr[y];
                                        int temp = Integer.parseInt(sub);
                                        stringBuilder2.append(KotlinJavaUtil.l23ToAbc(temp));
                                        if (y != aArr.length - 1) {
                                            stringBuilder2.append("\u2192");
                                        }
                                    }
                                    nonNumItemAnswer = stringBuilder2.toString();
                                } catch (NumberFormatException e1) {
                                    e1.printStackTrace();
                                }
                                // Cleared on both success and failure so partial output never
                                // leaks into the next use of the shared builder.
                                stringBuilder2.delete(0, stringBuilder2.length());
                            } else {
                                try {
                                    // A value without arrows is converted whole; a non-numeric
                                    // value stays as it is.
                                    int temp = Integer.parseInt(nonNumItemAnswer);
                                    nonNumItemAnswer = KotlinJavaUtil.l23ToAbc(temp);
                                } catch (NumberFormatException e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }
                        item.setItemAnswer(nonNumItemAnswer);
                        // appended counts only items that reach this point, so skipped unselected
                        // items add no "$、" separator to the child's joined answer.
                        if (appended++ > 0) {
                            stringBuilder.append("$、");
                        }
                        stringBuilder.append(item.getItemAnswer());
                        // The student answer gets the same single-value conversion as the standard
                        // answer, without arrow splitting.
                        String thisAnswer = stuAnswer.get(e);
                        if (answerType == 1 && !TextUtils.isEmpty(thisAnswer)) {
                            // 数字转字母
                            try {
                                int temp = Integer.parseInt(thisAnswer);
                                thisAnswer = KotlinJavaUtil.l23ToAbc(temp);
                            } catch (NumberFormatException e1) {
                                e1.printStackTrace();
                            }
                        }
                        String string = null;
                        // For fill-blank items not in exam method 2, ai-text tag values are spread
                        // over the asks only when the tag count equals the ask count; otherwise
                        // asks stay untouched and string stays null.
                        if (isFillBlank && examMethod != 2) {
                            if (!TextUtils.isEmpty(thisAnswer)) {
                                ArrayList<HtmlUtil.AiTextTag> aiTextTags = HtmlUtil.parseAiText(thisAnswer);
                                int tempAiTextSize = aiTextTags.size();
                                if (asks != null && tempAiTextSize == asks.size()) {
                                    for (int x = 0; x < tempAiTextSize; x++) {
                                        ItemAsk temp = asks.get(x);
                                        temp.setStuAnswer(aiTextTags.get(x).value);
                                    }
                                    string = thisAnswer.replaceAll("<ai-text>", "")
                                            .replaceAll("</ai-text>", "");
                                }
                            }
                        } else if ("f".equals(typeNo)) {
                            string = thisAnswer;
                            thisAnswer = thisAnswer.replaceAll("&amp;", "&");
                        }

                        item.setStuAnswer(thisAnswer);
                        // 写字题，图片不为空就显示出来
                        boolean hasImage = false;
                        // The index guard tolerates image lists shorter than the point count.
                        if (imageAnswers != null && e < imageAnswers.size()) {
                            ImageAnswer imageAnswer = imageAnswers.get(e);
                            if (imageAnswer != null) {
                                ArrayList<JImage> jImages = imageAnswer.getImageAnswers();
                                int tempImgSize = jImages == null ? 0 : jImages.size();
                                if (tempImgSize > 0) {
                                    // Exam method 2 uses only the first image, and only when its
                                    // path is non-empty.
                                    if (examMethod == 2) {
                                        String tempImgPath = jImages.get(0).getImageAnswer();
                                        if (!TextUtils.isEmpty(tempImgPath)) {
                                            hasImage = true;
                                            item.setScanImagePath(tempImgPath);
                                        }
                                    } else if (!isFillBlank) {
                                        List<String> lists = new ArrayList<>(tempImgSize);
                                        for (JImage temp : jImages) {
                                            String tempImgPath = temp.getImageAnswer();
                                            if (TextUtils.isEmpty(tempImgPath)) {
                                                continue;
                                            }
                                            hasImage = true;
                                            lists.add(tempImgPath);
                                        }
                                        item.setImagePathList(lists);
                                    } else if (asks != null) {
                                        int asksSize = asks.size();
                                        for (int x = 0; x < asksSize; x++) {
                                            ItemAsk temp = asks.get(x);
                                            for (int y = 0; y < tempImgSize; y++) {
                                                JImage tempImgInfo = jImages.get(y);
                                                if (tempImgInfo.getParagraphIndex() == x) {
                                                    String tempImgPath = tempImgInfo.getImageAnswer();
                                                    if (!TextUtils.isEmpty(tempImgPath)) {
                                                        hasImage = true;
                                                        stringBuilder2.append(tempImgPath);
                                                        stringBuilder2.append("|");
                                                        break;
                                                    }
                                                }
                                            }
                                            int length = stringBuilder2.length();
                                            if (length > 0) {
                                                stringBuilder2.delete(length - 1, length);
                                            }
                                            temp.setImagePath(stringBuilder2.toString());
                                            stringBuilder2.delete(0, stringBuilder2.length());
                                        }
                                    }
                                }
                            }
                            // Any image marks the item with writing answer type 2 and moves the
                            // typed answer into the recognition text, leaving the student answer
                            // empty.
                            if (hasImage) {
                                item.setWrittingAnswerType(2);
                                // asks is non-null here because, with fill-blank and exam method
                                // other than 2, hasImage can only be set in the asks != null
                                // branch above.
                                if (isFillBlank && examMethod != 2) {
                                    int askSize = asks.size();
                                    for (int x = 0; x < askSize; x++) {
                                        ItemAsk ask = asks.get(x);
                                        ask.setImgRecognitionTxt(ask.getStuAnswer());
                                        ask.setStuAnswer("");
                                        // The item's recognition text concatenates each ask's tip,
                                        // prompt and recognized text with no separator.
                                        stringBuilder2.append(ask.getAskTip()).append(ask.getAsk()).append(ask.getImgRecognitionTxt());
                                    }
                                    item.setImgRecognitionTxt(stringBuilder2.toString());
                                    stringBuilder2.delete(0, stringBuilder2.length());
                                } else {
                                    item.setImgRecognitionTxt(item.getStuAnswer());
                                    item.setStuAnswer("");
                                }
                            }
                        }

                        // 作文录音题
                        if (recordAnswers != null && e < recordAnswers.size()) {
                            RecordAnswer recordAnswer = recordAnswers.get(e);
                            if (recordAnswer != null) {
                                ArrayList<JRecord> jRecords = recordAnswer.getRecordAnswers();
                                int tempRecordSize = jRecords == null ? 0 : jRecords.size();
                                if (tempRecordSize > 0) {
                                    // For fill-blank items each ask takes the first recording
                                    // whose paragraph index matches its position, even when that
                                    // path is empty; if asks is null nothing is set.
                                    if (isFillBlank) {
                                        if (asks != null) {
                                            int askSize = asks.size();
                                            for (int x = 0; x < askSize; x++) {
                                                ItemAsk ask = asks.get(x);
                                                for (int y = 0; y < tempRecordSize; y++) {
                                                    JRecord jRecord = jRecords.get(y);
                                                    if (jRecord.getParagraphIndex() == x) {
                                                        ask.setAudioPath(jRecord.getRecordAnswer());
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // Other items use only the first recording, and only when
                                        // its path is non-empty.
                                        String tempUrl = jRecords.get(0).getRecordAnswer();
                                        if (!TextUtils.isEmpty(tempUrl)) {
                                            item.setAudioPath(tempUrl);
                                        }
                                    }
                                }
                            }
                        }

                        // 得分率
                        float score = (float) scores.get(e).doubleValue();
                        float itemScore = item.getTotalScore();
                        item.setEvalScore(score);
                        item.setScoreRate(score / itemScore);
                        // Wrappers are keyed by item index, so a later item with the same index
                        // replaces an earlier one.
                        CommentWrapper wrapper = tempWrappers.get(e);
                        if (wrapper != null) {
                            wrappers.put(item.getItemIndex(), wrapper);
                            CompositionComment compositionComment = wrapper.getCompositionComment();
                            if (compositionComment != null) {
                                compositionComment.setFullScore(itemScore);
                                compositionComment.setEvalScore(score);
                                item.setComment(compositionComment.getComment());
                            }
                            ArrayList<CommentItem> notes = wrapper.getNotes();
                            boolean hasNotes = notes != null && !notes.isEmpty();
                            if (hasNotes) {
                                item.setNoteFlag(1);
                                // The note string is string from above, which is null unless the
                                // fill-blank tag split succeeded or the item was another type "f"
                                // question.
                                wrapper.setNoteString(string);
                            }
                        }
                    }
                    // The child's joined answer is stored and the shared builder is cleared before
                    // the next child.
                    child.setChildAnswer(stringBuilder.toString());
                    stringBuilder.delete(0, stringBuilder.length());
                }
            }
        }
    }

}
