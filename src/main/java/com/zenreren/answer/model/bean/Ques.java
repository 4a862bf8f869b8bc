/*
 * Gathers what one question carries: identifiers and names, body and leader texts, indent flags,
 * audio and timing counts, lists of audio, knowledge points, model answers, model-text words, sort
 * indexes and children, and the score and answer-display state. A Type holds these in QuesList,
 * and under Java serialization every object reachable from these lists is written along with the
 * Ques. Accessors store and return values unchanged. Lists are kept by reference, so a list
 * obtained from a getter is the same one the Ques holds.
 */
package com.zenreren.answer.model.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * One question: its body, children, items, model answers and the state the answering views keep on it.
 */
public class Ques implements Serializable {
    /**
     * QuesID is a string with no format check; like every string field here, it starts null.
     */
    private String QuesID;
    private String TypeNo;
    private String TypeName;
    private String GenreID;
    private String GenreName;
    private String GenreType;
    private String EvalType;
    private String LevelType;
    private String OtherName;
    /**
     * Duration is a string here, unlike the int durations of QuesAudio and ItemRecordAnswer, so it
     * must be parsed before any arithmetic.
     */
    private String Duration;
    private String QuesBody;
    private String QuesBrief;
    private String QuesIndexText;
    private String QuesLeader;
    private String QuesSubLeader;
    private String QuesSectionMsg;
    private String AudioSubLeader;
    private String AudioArticle;
    private String SpecialFeatureCodes;
    private String QuesState;
    private String Scene;
    /**
     * The indent flags and the other booleans default to false and are each set independently of
     * one another.
     */
    private boolean IsIndentArticle;
    private boolean IsIndentQuesBody;
    private boolean IsIndentQuesArticle;
    /**
     * AudioPlayTimes, QuesAnswerTime, SpecialAnswerMethod and QuesChildNum are ints defaulting to
     * 0 with no range check. QuesChildNum is a stored count, not derived from ChildList, so the
     * two can disagree.
     */
    private int AudioPlayTimes;
    private int QuesAnswerTime;
    private int SpecialAnswerMethod;
    private int QuesChildNum;
    private boolean IsFavourite;
    private boolean IsGetInfor;
    private boolean ExistHardSolution;
    private String NoteID;
    /**
     * currentLoadChildIndex is view state kept on the question object itself, so it travels with
     * the Ques when the object is shared or serialized.
     */
    private int currentLoadChildIndex;
    private boolean isDigitalPanel;
    private boolean isLimitShow;  //outside the kinds shown in the current answering step
    /**
     * Under Java serialization, writing a Ques also writes customModel, and fails with
     * NotSerializableException if the CustomModel object cannot be serialized.
     */
    private CustomModel customModel;
    private List<QuesAudio> AudioList;
    private List<ImportKlg> ImportKlgList;
    private List<MainKlg> MainKlgList;
    private List<ModelAnswerArea> ModelAnswerAreaList;
    private List<ModelAnswerInfo> ModelAnswerInfoList;
    private List<TextInfo> ModelTextInfoList;
    private List<SortIndex> SortIndexList;
    /**
     * ChildList, like the other lists, is null until set; no empty list is created here, so
     * callers must check for null before iterating.
     */
    private List<Child> ChildList;
    private int WrongState;  //0: answer hidden, 1: shown
    /**
     * ScoreRate is a float defaulting to 0, while LossRate is a BigDecimal that stays null until
     * set, so reading LossRate needs a null check that ScoreRate does not.
     */
    private float ScoreRate;
    private BigDecimal LossRate;

    public String getQuesID() {
        return QuesID;
    }

    public void setQuesID(String value) {
        this.QuesID = value;
    }

    public String getTypeNo() {
        return TypeNo;
    }

    public void setTypeNo(String value) {
        this.TypeNo = value;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String value) {
        this.TypeName = value;
    }

    public String getGenreID() {
        return GenreID;
    }

    public void setGenreID(String value) {
        this.GenreID = value;
    }

    public String getGenreName() {
        return GenreName;
    }

    public void setGenreName(String value) {
        this.GenreName = value;
    }

    public String getGenreType() {
        return GenreType;
    }

    public void setGenreType(String value) {
        this.GenreType = value;
    }

    public String getEvalType() {
        return EvalType;
    }

    public void setEvalType(String value) {
        this.EvalType = value;
    }

    public String getLevelType() {
        return LevelType;
    }

    public void setLevelType(String value) {
        this.LevelType = value;
    }

    public String getOtherName() {
        return OtherName;
    }

    public void setOtherName(String value) {
        this.OtherName = value;
    }

    public String getDuration() {
        return Duration;
    }

    public void setDuration(String value) {
        this.Duration = value;
    }

    public String getQuesBody() {
        return QuesBody;
    }

    public void setQuesBody(String value) {
        this.QuesBody = value;
    }

    public String getQuesBrief() {
        return QuesBrief;
    }

    public void setQuesBrief(String value) {
        this.QuesBrief = value;
    }

    public String getQuesIndexText() {
        return QuesIndexText;
    }

    public void setQuesIndexText(String value) {
        this.QuesIndexText = value;
    }

    public String getQuesLeader() {
        return QuesLeader;
    }

    public void setQuesLeader(String value) {
        this.QuesLeader = value;
    }

    public String getQuesSubLeader() {
        return QuesSubLeader;
    }

    public void setQuesSubLeader(String value) {
        this.QuesSubLeader = value;
    }

    public String getQuesSectionMsg() {
        return QuesSectionMsg;
    }

    public void setQuesSectionMsg(String value) {
        this.QuesSectionMsg = value;
    }

    public String getAudioSubLeader() {
        return AudioSubLeader;
    }

    public void setAudioSubLeader(String value) {
        this.AudioSubLeader = value;
    }

    public String getAudioArticle() {
        return AudioArticle;
    }

    public void setAudioArticle(String value) {
        this.AudioArticle = value;
    }

    public String getSpecialFeatureCodes() {
        return SpecialFeatureCodes;
    }

    public void setSpecialFeatureCodes(String value) {
        this.SpecialFeatureCodes = value;
    }

    public String getQuesState() {
        return QuesState;
    }

    public void setQuesState(String value) {
        this.QuesState = value;
    }

    public String getScene() {
        return Scene;
    }

    public void setScene(String value) {
        this.Scene = value;
    }

    /**
     * Boolean getters use the is prefix and setters drop it; for example, IsIndentArticle is read
     * by isIndentArticle and written by setIndentArticle.
     */
    public boolean isIndentArticle() {
        return IsIndentArticle;
    }

    public void setIndentArticle(boolean value) {
        this.IsIndentArticle = value;
    }

    public boolean isIndentQuesBody() {
        return IsIndentQuesBody;
    }

    public void setIndentQuesBody(boolean value) {
        this.IsIndentQuesBody = value;
    }

    public boolean isIndentQuesArticle() {
        return IsIndentQuesArticle;
    }

    public void setIndentQuesArticle(boolean value) {
        this.IsIndentQuesArticle = value;
    }

    public int getAudioPlayTimes() {
        return AudioPlayTimes;
    }

    public void setAudioPlayTimes(int value) {
        this.AudioPlayTimes = value;
    }

    public int getQuesAnswerTime() {
        return QuesAnswerTime;
    }

    public void setQuesAnswerTime(int value) {
        this.QuesAnswerTime = value;
    }

    public int getSpecialAnswerMethod() {
        return SpecialAnswerMethod;
    }

    public void setSpecialAnswerMethod(int value) {
        this.SpecialAnswerMethod = value;
    }

    public int getQuesChildNum() {
        return QuesChildNum;
    }

    public void setQuesChildNum(int value) {
        this.QuesChildNum = value;
    }

    public boolean isFavourite() {
        return IsFavourite;
    }

    public void setFavourite(boolean value) {
        this.IsFavourite = value;
    }

    public boolean isGetInfor() {
        return IsGetInfor;
    }

    public boolean getExistHardSolution() {
        return ExistHardSolution;
    }

    public void setGetInfor(boolean value) {
        this.IsGetInfor = value;
    }

    public String getNoteID() {
        return NoteID;
    }

    public void setNoteID(String value) {
        this.NoteID = value;
    }

    /**
     * Nothing checks this value against ChildList, so an index past its end is stored as given.
     */
    public int getCurrentLoadChildIndex() {
        return currentLoadChildIndex;
    }

    public void setCurrentLoadChildIndex(int value) {
        this.currentLoadChildIndex = value;
    }

    public boolean isDigitalPanel() {
        return isDigitalPanel;
    }

    public void setDigitalPanel(boolean value) {
        this.isDigitalPanel = value;
    }

    public CustomModel getCustomModel() {
        return customModel;
    }

    public void setCustomModel(CustomModel value) {
        this.customModel = value;
    }

    /**
     * Returns the stored list itself, not a copy, so edits through it change this Ques.
     */
    public List<QuesAudio> getAudioList() {
        return AudioList;
    }

    public void setAudioList(List<QuesAudio> value) {
        this.AudioList = value;
    }

    public List<ImportKlg> getImportKlgList() {
        return ImportKlgList;
    }

    public void setImportKlgList(List<ImportKlg> value) {
        this.ImportKlgList = value;
    }

    public List<MainKlg> getMainKlgList() {
        return MainKlgList;
    }

    public void setMainKlgList(List<MainKlg> value) {
        this.MainKlgList = value;
    }

    public List<ModelAnswerArea> getModelAnswerAreaList() {
        return ModelAnswerAreaList;
    }

    public void setModelAnswerAreaList(List<ModelAnswerArea> value) {
        this.ModelAnswerAreaList = value;
    }

    public List<ModelAnswerInfo> getModelAnswerInfoList() {
        return ModelAnswerInfoList;
    }

    public void setModelAnswerInfoList(List<ModelAnswerInfo> value) {
        this.ModelAnswerInfoList = value;
    }

    public List<TextInfo> getModelTextInfoList() {
        return ModelTextInfoList;
    }

    public void setModelTextInfoList(List<TextInfo> value) {
        this.ModelTextInfoList = value;
    }

    public List<SortIndex> getSortIndexList() {
        return SortIndexList;
    }

    public void setSortIndexList(List<SortIndex> value) {
        this.SortIndexList = value;
    }

    public List<Child> getChildList() {
        return ChildList;
    }

    /**
     * Stores the caller's list by reference, so the caller goes on sharing it with this Ques.
     */
    public void setChildList(List<Child> value) {
        this.ChildList = value;
    }

    public int getWrongState() {
        return WrongState;
    }

    public void setWrongState(int value) {
        this.WrongState = value;
    }

    public float getScoreRate() {
        return ScoreRate;
    }

    public void setScoreRate(float value) {
        this.ScoreRate = value;
    }

    public BigDecimal getLossRate() {
        return LossRate;
    }

    public void setLossRate(BigDecimal value) {
        this.LossRate = value;
    }

    /**
     * setIsFavourite writes the same IsFavourite field as setFavourite, so either name sets the
     * flag read by isFavourite.
     */
    public void setIsFavourite(boolean value) {
        this.IsFavourite = value;
    }

    /**
     * setIsDigitalPanel is a second setter beside setDigitalPanel; both write the one
     * isDigitalPanel field.
     */
    public void setIsDigitalPanel(boolean value) {
        this.isDigitalPanel = value;
    }

    public void setIsLimitShow(boolean value) {
        this.isLimitShow = value;
    }
}
