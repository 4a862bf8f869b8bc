/*
 * Fetches one student's marked answers for an exam paper over HTTP and merges them into a locally
 * formatted copy of that paper. request posts the caller's params; onSucceed parses the WsData
 * envelope into PaperData and formats mPaper into a PaperInfoX. It then flattens the nested answer
 * record with transfer, and walks the paper's kinds, questions, children and items in setAnswer so
 * that each item consumes the next answer point in order. Comments and notes are gathered into a
 * SparseArray keyed by item index. Success and failure both reach mCallback on the UI thread, and
 * only when the callback exists and is not cancelled.
 */
package com.zenreren.ai.test.subject.call.stu;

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
import com.zenreren.ai.test.subject.bean.stu.PaperData;
import com.zenreren.ai.test.subject.bean.stu.StudentMarkRecord;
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
 * Serves as both the call object and its own HTTP callback: onSucceed and onFailed receive the
 * response that request triggers through OkHttpUtils.
 */
public class GetStuPaperInfoMobilePhone extends BaseCall<String[], PaperData, String> implements HttpResponseCallback {
    /**
     * Paper template passed in by the caller. Its paper code becomes mPaperId, and formatPaperInfo
     * turns it into the PaperInfoX that answers are written into.
     */
    private XPaper mPaper;
    /**
     * Set in request from params[0] and later used together with mPaperId to pick the cache
     * directory for paper audio, so request must run before onSucceed.
     */
    protected String mExamId;
    protected String mPaperId;

    public GetStuPaperInfoMobilePhone(XPaper paper) {
        this.mPaper = paper;
    }

    @Override
    public void request(String host, String[] params) {
        // headerNames and headerValues used below are inherited fields.
        String url = host + "api/AiStudent/GetStuPaperInfoMobilePhone";
        String[] key = new String[]{"ExamId", "PaperId", "Token"};
        // params is passed whole, next to the three key names ExamId, PaperId and Token. Only
        // params[0] is read here, and it is kept as the exam id.
        String value = params[0];
        mExamId = value;
        // mPaperId comes from the paper object rather than from params. Subclasses can change that
        // by overriding getPaperCode.
        mPaperId = getPaperCode();
        OkHttpUtils.getInstance().doPost(url, headerNames, headerValues, key,
                params, this);
    }

    /**
     * Protected hook that request uses to decide which paper id the cache directory is named
     * after.
     */
    protected String getPaperCode() {
        return mPaper.getPaperCode();
    }

    @Override
    public void onSucceed(final String response) {
        // All parsing and formatting below runs on the thread that delivers the HTTP callback.
        // Only the final hand-off to mCallback is posted to the UI thread.
        WsData wsData = JsonUtil.parseJson(response, WsData.class);
        if (wsData.isRight()) {
            final PaperData resp = JsonUtil.parseJson(wsData.getData(
                    "751"), PaperData.class);
            // A missing body or a missing student mark record is reported as a failure, because
            // every later step reads getStuMarkRecord without a null check.
            if (resp == null || resp.getStuMarkRecord() == null) {
                onFailed("data null");
                return;
            }

            // Computed before formatting because the same flag is passed to formatPaperInfo and is
            // also stamped onto every Ques in setAnswer.
            boolean isDigitalPanel = isDigital(resp);
            final PaperInfoX paperInfo = PaperFormat.INSTANCE
                    .formatPaperInfo(mPaper, false, true,
                            isDigitalPanel);
            if (paperInfo == null) {
                onFailed("paper error");
                return;
            }

            // Must run before setAnswer. It produces one TempAnswer per answered question, in the
            // order setAnswer walks the formatted paper.
            final ArrayList<TempAnswer> tempAnswerList = transfer(resp);

            // Filled by setAnswer with one entry per item that has a composition comment or notes,
            // keyed by item index.
            final SparseArray<CommentWrapper> commentArray =
                    new SparseArray<>();
            setAnswer(resp, tempAnswerList, paperInfo,
                    isDigitalPanel, commentArray);
            // The paper-level audio address is resolved to a URL and paired with a cache directory
            // specific to this exam and paper before being applied to paperInfo.
            String paperAudio = SrcUtil.getSrcUrl(resp.getPaperAddress());
            File dir = SrcUtil.getCacheDir(mExamId, mPaperId);
            PaperFormat.INSTANCE.resetPaperAudio(paperInfo, paperAudio
                    , dir);

            Global.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mCallback != null && !mCallback.isCancel()) {
                        // The extra payload is an Object array holding paperInfo first and
                        // commentArray second, so receivers must cast by position.
                        mCallback.onSuccess(resp, new Object[]{paperInfo, commentArray});
                    }
                }
            });
        } else {
            onFailed(wsData.getMsg());
        }
    }

    @Override
    public void onFailed(final String msg) {
        // Failures from every path (a wrong envelope, null data or a null formatted paper) end up
        // here and are posted to the UI thread. Nothing is delivered if the callback is gone or
        // cancelled.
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
     * True only when the data source type is 1 and the exam method is anything other than 2. For
     * example, (1, 0) gives true, while (1, 2) and (0, 0) give false.
     */
    private boolean isDigital(PaperData paperData) {
        StudentMarkRecord record = paperData.getStuMarkRecord();
        int dataSourceType = record.getDataSourceType();
        int examMethod = record.getExamMethod();
        return dataSourceType == 1 && examMethod != 2;
    }

    /**
     * Flattens the record's kind → whole → question hierarchy into one list with a TempAnswer per
     * question answer. Inside each TempAnswer, six lists (answers, images, audios, scores,
     * standard answers, comments) are indexed by point position, so index n of every list
     * describes point n.
     */
    private ArrayList<TempAnswer> transfer(PaperData resp) {
        StudentMarkRecord record = resp.getStuMarkRecord();
        if (record == null) {
            return null;
        }
        JPaperAnswer paperAnswer = record.getPaperAnswer();
        ArrayList<TempAnswer> tempList = new ArrayList<>();
        // The answer hierarchy is read without null checks on the kind, whole, question or point
        // lists.
        ArrayList<JPaperAnswer.JKindAnswer> kindAnswers =
                paperAnswer.getKindAnswers();
        for (int i = 0, ki = kindAnswers.size(); i < ki;
             i++) {
            JPaperAnswer.JKindAnswer kindAnswer = kindAnswers.get(i);

            ArrayList<JPaperAnswer.JWholeAnswer> wholes =
                    kindAnswer.getWholeAnswers();
            for (int j = 0, wi = wholes.size(); j < wi; j++) {
                JPaperAnswer.JWholeAnswer wholeAnswer = wholes.get(j);
                ArrayList<JQuestionAnswer> qas =
                        wholeAnswer.getQuestionAnswers();
                for (int k = 0, qi = qas.size(); k < qi; k++) {
                    JQuestionAnswer jQuestionAnswer = qas.get(k);
                    ArrayList<JPoint> points = jQuestionAnswer.getPoints();
                    // The question-level score is kept on the TempAnswer. Per-point scores go into
                    // scoresList and are what setAnswer later writes onto items.
                    double tScore = jQuestionAnswer.getScore();
                    TempAnswer tempAnswer = new TempAnswer();
                    tempAnswer.setScore(tScore);
                    int size = points.size();
                    ArrayList<String> answerList = new ArrayList<>(size);
                    ArrayList<ImageAnswer> imagesList = new ArrayList<>();
                    ArrayList<RecordAnswer> audiosList = new ArrayList<>();
                    ArrayList<Double> scoresList = new ArrayList<>(size);
                    ArrayList<String> stdList = new ArrayList<>(size);
                    ArrayList<CommentWrapper> wrapperList = new ArrayList<>(size);
                    for (int l = 0, pi = size; l < pi; l++) {
                        JPoint point = points.get(l);
                        String answer = point.getAnswer();
                        String stdAnswer = point.getStdAnswer();
                        double score = point.getScore();
                        ArrayList<JImage> imageAnswers = point.getImageAnswers();
                        ArrayList<JRecord> recordAnswers =
                                point.getRecordAnswers();
                        scoresList.add(score);
                        if (answer != null && answer.contains("\u2060")) {
                            answer = answer.replaceAll("\u2060", "\n").trim();
                        }
                        // Both a real null and the literal text "null" in any letter case become
                        // an empty answer, so setAnswer always reads a non-null string from
                        // answerList.
                        if (answer == null || "null".equalsIgnoreCase(answer)) {
                            answer = "";
                        }
                        answerList.add(answer);
                        ImageAnswer ia = null;
                        // A null is added when a point has no images or audio, rather than
                        // skipping the point. This keeps imagesList and audiosList aligned with
                        // the other point lists.
                        if (imageAnswers != null && !imageAnswers.isEmpty()) {
                            ia = new ImageAnswer();
                            ia.setImageAnswers(imageAnswers);
                        }
                        imagesList.add(ia);
                        RecordAnswer ra = null;
                        if (recordAnswers != null && !recordAnswers.isEmpty()) {
                            ra = new RecordAnswer();
                            ra.setRecordAnswers(recordAnswers);
                        }
                        audiosList.add(ra);
                        // An empty or null standard answer is replaced with the fixed placeholder
                        // "略~". As a result, stdList never holds an empty value.
                        if (TextUtils.isEmpty(stdAnswer)) {
                            stdAnswer = "略~";
                        }
                        stdList.add(stdAnswer);
                        CompositionComment compositionComment =
                                point.getCompositionComment();
                        ArrayList<CommentItem> notes = point.getNotes();
                        boolean notesNotEmpty =
                                notes != null && !notes.isEmpty();
                        // The wrapper slot is null unless the point has a composition comment or a
                        // non-empty notes list. setAnswer uses that null to skip comment handling
                        // for the point.
                        if (compositionComment == null && !notesNotEmpty) {
                            wrapperList.add(null);
                        } else {
                            CommentWrapper wrapper = new CommentWrapper();
                            wrapperList.add(wrapper);
                            if (compositionComment != null) {
                                wrapper.setCompositionComment(compositionComment);
                            }
                            if (notesNotEmpty) {
                                wrapper.setNotes(notes);
                            }
                        }
                    }
                    tempAnswer.setAnswer(answerList);
                    tempAnswer.setImageAnswers(imagesList);
                    tempAnswer.setRecordAnswers(audiosList);
                    tempAnswer.setPointScores(scoresList);
                    tempAnswer.setComments(wrapperList);
                    tempAnswer.setStdAnswer(stdList);
                    tempList.add(tempAnswer);
                }
            }
        }
        // Drops spare capacity, since the list is kept inside paperInfo processing only through
        // setAnswer's reads.
        tempList.trimToSize();
        return tempList;
    }

    /**
     * 给试卷设置答案
     *
     * @param resp              数据
     * @param answerList        答案
     * @param paperInfo         试卷
     * @param isDigitalPanel    数字笔包
     * @param commentArraySparse 试卷评语、笔记封装
     */
    private void setAnswer(PaperData resp, ArrayList<TempAnswer> answerList,
                           PaperInfoX paperInfo, boolean isDigitalPanel,
                           SparseArray<CommentWrapper> commentArraySparse) {
        // Matches the paper structure against the flat answer list. Each Ques takes the next
        // TempAnswer, and each Item within it takes the next point of that TempAnswer. Both
        // indexes only move forward, so the order produced by transfer must match the order of
        // kinds, questions, children and items in paperInfo.
        StudentMarkRecord record = resp.getStuMarkRecord();
        // Used time is stored as the decimal string of the record's value.
        paperInfo.setUseTime(String.valueOf(record.getUsedTime()));
        int examMethod = record.getExamMethod();
        List<Type> kindArray = paperInfo.getKindList();
        // tSb collects a child's standard answers and is cleared after every child. quesSb is
        // scratch space shared by the image-path and recognition-text steps and is cleared after
        // each use.
        StringBuilder tSb = new StringBuilder();
        StringBuilder quesSb = new StringBuilder();
        // Starts at -1 so that the first increment, at the first Ques, selects index 0.
        int answerIndex = -1;
        for (int i = 0, ti = kindArray.size(); i < ti;
             i++) {
            Type kind = kindArray.get(i);
            List<Ques> queArray = kind.getQuesList();
            for (int j = 0, qi = queArray.size(); j < qi;
                 j++) {
                Ques que = queArray.get(j);
                String typeNo = que.getTypeNo();
                String genreID = que.getGenreID();
                int specialAnswerMethod = que.getSpecialAnswerMethod();
                List<Child> childArray = que.getChildList();
                // Every question in the paper receives the same digital-panel flag computed in
                // onSucceed.
                que.setIsDigitalPanel(isDigitalPanel);
                // Fill-blank handling applies only when typeNo is "f", genreID is one of 34, 38 or
                // 39, and specialAnswerMethod is 0. It changes how student text, images and audio
                // are split across the item's asks.
                boolean fillBlankFlag = false;
                if ("f".equals(typeNo)) {
                    if (("34".equals(genreID) || "38".equals(genreID)
                            || "39".equals(genreID))
                            && specialAnswerMethod == 0) {
                        fillBlankFlag = true;
                    }
                }
                boolean exclusiveChoiceFlag = false;
                // With this flag, only items whose index appears in the record's selected answers
                // get answers written. The other items still consume a point.
                if ("f".equals(typeNo) && ("52").equals(genreID)) {
                    exclusiveChoiceFlag = true;
                }
                // Worked example: a Ques with three items whose TempAnswer holds two points. Items
                // 0 and 1 use points 0 and 1. At item 2, pointIndex equals 2, so answer n+1 is
                // taken and its point 0 is used.
                answerIndex++;
                TempAnswer tempAnswer = answerList.get(answerIndex);
                // pointIndex is reset per Ques but not per Child, so all children of a question
                // share one run of points.
                int pointIndex = 0;
                for (int h = 0, hi = childArray.size(); h < hi;
                     h++) {
                    Child child = childArray.get(h);
                    int ksTKAnswerType = child.getKsTKAnswerType();
                    List<Item> itemArray = child.getItemList();
                    // Counts the items appended to tSb for this child. Items skipped by the
                    // exclusive-choice check are not counted, so no separator appears for them.
                    int appendedItems = 0;
                    for (int k = 0, ki = itemArray.size(); k < ki;
                         k++) {
                        Item item = itemArray.get(k);
                        List<ItemAsk> askArray = item.getItemAskList();
                        // all points of this answer used: continue with the next answer
                        if (pointIndex == tempAnswer.getPointScores().size()) {
                            tempAnswer = answerList.get(++answerIndex);
                            pointIndex = 0;
                        }
                        if (exclusiveChoiceFlag) {
                            int itemIndex = item.getItemIndex();
                            // An unselected item advances pointIndex so that the next item still
                            // lines up with its own point. Its answers, scores and comments are
                            // left unset.
                            if (!SrcUtil.isSelected(itemIndex, record.getSelectAnswers())) {
                                pointIndex++;
                                continue;
                            }
                            // Records the item's position k within this child. If several items
                            // are selected, the last one wins.
                            child.setSelectedItemIndex(k);
                        }
                        ArrayList<String> strAnswer =
                                tempAnswer.getAnswer();
                        ArrayList<ImageAnswer> imgAnswer =
                                tempAnswer.getImageAnswers();
                        ArrayList<RecordAnswer> audioAnswer =
                                tempAnswer.getRecordAnswers();
                        ArrayList<Double> scores =
                                tempAnswer.getPointScores();
                        ArrayList<String> stdAnswer =
                                tempAnswer.getStdAnswer();
                        ArrayList<CommentWrapper> commentWrappers =
                                tempAnswer.getComments();
                        String stdA = stdAnswer.get(pointIndex);
                        // When ksTKAnswerType is 1, a numeric standard answer is converted through
                        // l23ToAbc. An arrowed sequence such as "1→3" is split into "1" and "3",
                        // each piece is converted, and the pieces are rejoined with arrows.
                        if (ksTKAnswerType == 1 && !TextUtils.isEmpty(stdA)) {
                            if (stdA.contains("→")) {
                                String[] split = stdA.split("→", -1);
                                StringBuilder arrowSb = new StringBuilder();
                                try {
                                    for (int l = 0, si = split.length; l < si;
                                         l++) {
                                        String o =
                                                KotlinJavaUtil.l23ToAbc(Integer.parseInt(split[l]));
                                        arrowSb.append(o);
                                        if (l != split.length - 1) {
                                            arrowSb.append("→");
                                        }
                                    }
                                    // This is reached only when every piece parsed as an integer.
                                    // Otherwise the exception leaves stdA as the original text,
                                    // and the partly built string is discarded.
                                    stdA = arrowSb.toString();
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                arrowSb.delete(0, arrowSb.length());
                            } else {
                                try {
                                    stdA = KotlinJavaUtil.l23ToAbc(Integer.parseInt(stdA));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        item.setItemAnswer(stdA);
                        // The first appended item adds no separator, and each later one is
                        // preceded by "$、". Three items a, b and c give "a$、b$、c".
                        if (appendedItems++ > 0) {
                            tSb.append("$").append("、");
                        }
                        tSb.append(item.getItemAnswer());
                        String sA = strAnswer.get(pointIndex);
                        // Only a single whole number is converted for the student answer. Text
                        // containing arrows or other characters fails to parse and is kept
                        // unchanged.
                        if (ksTKAnswerType == 1 && !TextUtils.isEmpty(sA)) {
                            try {
                                sA = KotlinJavaUtil.l23ToAbc(Integer.parseInt(sA));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }

                        // originAnswer is used only later, as the note string for items that carry
                        // notes. It stays null when nothing suitable is found.
                        String originAnswer = null;
                        // The exam method 2 case is excluded, so its fill-blank answers fall
                        // through to the plain "f" branch below.
                        if (fillBlankFlag && examMethod != 2) {
                            if (!TextUtils.isEmpty(sA)) {
                                ArrayList<HtmlUtil.AiTextTag> answers =
                                        HtmlUtil.parseAiText(sA);
                                int size = answers.size();
                                // Per-ask answers are written only when the number of parsed tags
                                // equals the number of asks. The l-th parsed value goes to the
                                // l-th ask. For example, two tags wrapping x and y give an
                                // originAnswer of "xy".
                                if (askArray != null
                                        && size == askArray.size()) {
                                    for (int l = 0; l < size; l++) {
                                        askArray.get(l).setStuAnswer(answers.get(l).value);
                                    }
                                    originAnswer = sA.replaceAll("<ai-text>", "").replaceAll("</ai-text>", "");
                                } else {
                                    originAnswer = null;
                                }
                            } else {
                                originAnswer = null;
                            }
                        } else if ("f".equals(typeNo)) {
                            // The unescaped text is what the item shows, while originAnswer keeps
                            // the raw form. For example, "a &amp; b" is shown as "a & b".
                            originAnswer = sA;
                            sA = sA.replaceAll("&amp;", "&");
                        }
                        item.setStuAnswer(sA);

                        boolean handledImage = false;
                        // The bounds check guards against a TempAnswer whose image list is shorter
                        // than its point count.
                        if (imgAnswer != null && pointIndex < imgAnswer.size()) {
                            ImageAnswer image = imgAnswer.get(pointIndex);
                            if (image != null) {
                                ArrayList<JImage> imageAnswers =
                                        image.getImageAnswers();
                                int length = imageAnswers == null
                                        ? 0 : imageAnswers.size();
                                if (length > 0) {
                                    // For exam method 2, only the first image's URL is used, as a
                                    // scan image, and any other images are ignored.
                                    if (examMethod == 2) {
                                        String imageUrl = imageAnswers.get(0)
                                                .getImageAnswer();
                                        if (!TextUtils.isEmpty(imageUrl)) {
                                            handledImage = true;
                                            item.setScanImagePath(imageUrl);
                                        }
                                    } else if (!fillBlankFlag) {
                                        List<String> list
                                                = new ArrayList<>(length);
                                        // Empty URLs are skipped, and handledImage becomes true
                                        // only when at least one real URL is kept.
                                        for (JImage ji : imageAnswers) {
                                            String s = ji.getImageAnswer();
                                            if (TextUtils.isEmpty(s)) {
                                                continue;
                                            }
                                            handledImage = true;
                                            list.add(s);
                                        }
                                        item.setImagePathList(list);
                                    } else {
                                        if (askArray != null) {
                                            int l = askArray.size();
                                            for (int li = 0; li < l; li++) {
                                                ItemAsk itemAsk = askArray.get(li);
                                                // Each ask takes the first image whose paragraph
                                                // index equals the ask's position and whose URL is
                                                // not empty. An ask with no match gets an empty
                                                // path.
                                                for (int lj = 0; lj < length; lj++) {
                                                    JImage jImage = imageAnswers.get(lj);
                                                    int pi = jImage.getParagraphIndex();
                                                    if (pi == li) {
                                                        String s = jImage.getImageAnswer();
                                                        if (!TextUtils.isEmpty(s)) {
                                                            handledImage = true;
                                                            quesSb.append(s)
                                                                    .append("|");
                                                            break;
                                                        }
                                                    }
                                                }
                                                // Only one URL followed by "|" is appended before
                                                // the break, so this removes that trailing bar and
                                                // leaves the bare URL.
                                                int pathL
                                                        = quesSb.length();
                                                if (pathL > 0) {
                                                    quesSb.delete(pathL - 1,
                                                            pathL);
                                                }
                                                itemAsk.setImagePath(quesSb.toString());
                                                quesSb.delete(0,
                                                        quesSb.length());
                                            }
                                        }
                                    }
                                }
                            }
                            // When an image answer exists, the typed text is moved into
                            // recognition text and the student answer is cleared. The type is set
                            // to 2 so the item is treated as an image answer.
                            if (handledImage) {
                                item.setWrittingAnswerType(2);
                                if (fillBlankFlag && examMethod != 2) {
                                    // For fill-blank items, each ask's own answer is moved into
                                    // its recognition text. The item's recognition text becomes
                                    // the concatenation of askTip, ask and recognition text for
                                    // every ask in order.
                                    int l = askArray.size();
                                    for (int li = 0; li < l; li++) {
                                        ItemAsk itemAsk = askArray.get(li);
                                        itemAsk.setImgRecognitionTxt(itemAsk
                                                .getStuAnswer());
                                        itemAsk.setStuAnswer("");
                                        quesSb.append(itemAsk.getAskTip())
                                                .append(itemAsk.getAsk())
                                                .append(itemAsk
                                                        .getImgRecognitionTxt());
                                    }
                                    item.setImgRecognitionTxt(quesSb
                                            .toString());
                                    quesSb.delete(0, quesSb.length());
                                } else {
                                    item.setImgRecognitionTxt(item
                                            .getStuAnswer());
                                    item.setStuAnswer("");
                                }
                            }
                        }

                        if (audioAnswer != null && pointIndex < audioAnswer.size()) {
                            RecordAnswer recordAnswer = audioAnswer.get(pointIndex);
                            if (recordAnswer != null) {
                                ArrayList<JRecord> recordAnswers = recordAnswer.getRecordAnswers();
                                int length = recordAnswers == null ? 0
                                        : recordAnswers.size();
                                if (length > 0) {
                                    // Fill-blank audio is matched to asks by paragraph index,
                                    // taking the first match even if its URL is empty. Other items
                                    // use only the first recording, and only when its URL is not
                                    // empty.
                                    if (fillBlankFlag) {
                                        if (askArray != null) {
                                            int l = askArray.size();
                                            for (int li = 0; li < l; li++) {
                                                ItemAsk itemAsk = askArray.get(li);
                                                for (int lj = 0; lj < length; lj++) {
                                                    JRecord jRecord =
                                                            recordAnswers.get(lj);
                                                    int pi = jRecord.getParagraphIndex();
                                                    if (pi == li) {
                                                        itemAsk.setAudioPath(jRecord.getRecordAnswer());
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        String audioUrl =
                                                recordAnswers.get(0).getRecordAnswer();
                                        if (!TextUtils.isEmpty(audioUrl)) {
                                            item.setAudioPath(audioUrl);
                                        }
                                    }
                                }
                            }
                        }

                        // The point score is written as the item's evaluated score, and the score
                        // rate is that score divided by the item's total. For example, 3 out of 5
                        // gives 0.6.
                        float score = scores.get(pointIndex).floatValue();
                        float total = item.getTotalScore();
                        item.setEvalScore(score);
                        item.setScoreRate(score / total);
                        CommentWrapper wrapper = commentWrappers.get(pointIndex);
                        if (wrapper != null) {
                            int itemIndex = item.getItemIndex();
                            // SparseArray.put replaces an existing value, so if two items share an
                            // index only the later wrapper is kept.
                            commentArraySparse.put(itemIndex, wrapper);
                            CompositionComment comment =
                                    wrapper.getCompositionComment();
                            // The composition comment receives the item's total and evaluated
                            // score, and its text is also copied onto the item.
                            if (comment != null) {
                                comment.setFullScore(total);
                                comment.setEvalScore(score);
                                item.setComment(comment.getComment());
                            }
                            ArrayList<CommentItem> notes = wrapper.getNotes();
                            boolean notesNotEmpty = notes != null
                                    && !notes.isEmpty();
                            // A note flag of 1 marks the item, and the note string is set from
                            // originAnswer, which can be null.
                            if (notesNotEmpty) {
                                item.setNoteFlag(1);
                                wrapper.setNoteString(originAnswer);
                            }
                        }
                        pointIndex++;
                    }
                    // Each child's answer is the joined standard answers of its appended items.
                    // The shared builder is cleared so the next child starts empty.
                    child.setChildAnswer(tSb.toString());
                    tSb.delete(0, tSb.length());
                }
            }
        }
    }
}
