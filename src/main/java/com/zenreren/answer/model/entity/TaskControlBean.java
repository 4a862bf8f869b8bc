/*
 * Carries the settings of one load of the answering views: start positions by type, question,
 * child and item index, int and boolean switches for what may be answered and how the answer sheet
 * and scores appear, the paper as a list of Type, and a SpokenChildState callback. A host fills it
 * through setters, and defaults apply to anything left unset: taskState is TaskState.ORIGINAL,
 * enableAnwer is 1, other ints are 0, booleans false and references null. Java serialization
 * writes the whole paper tree under typeList but skips the callback.
 */
package com.zenreren.answer.model.entity;

import com.zenreren.answer.model.TaskState;
import com.zenreren.answer.model.bean.Type;
import java.io.Serializable;
import java.util.List;

/**
 * Settings of one load of the answering views: where to start, what may be answered, how the answer sheet looks.
 */
public class TaskControlBean implements Serializable {
    /**
     * Initialised to TaskState.ORIGINAL, so getTaskState returns null only if a caller passes null
     * to setTaskState.
     */
    private TaskState taskState = TaskState.ORIGINAL;
    /**
     * The four load indexes default to 0 and are not checked against typeList or the lists below
     * it, so callers must keep them in range; for example, loadTypIndex 2 with a two-entry
     * typeList is stored as given.
     */
    private int loadTypIndex;
    private int loadQuesIndex;
    private int loadChildIndex;
    private int loadItemIndex;
    private int transferTypeIndex;
    /**
     * These switches are ints rather than booleans; any int is stored unchanged, and each starts
     * at 0.
     */
    private int isCloseTypeLeader;
    private int isCloseAnswerSheetSubmitBtn;
    private int isAutoShowSubmitBtn;
    private int mediaAnswerSaveType;  //0: saved on hand-in, 1: loaded back for display
    private int showLookingScoreType;
    private int enableAnwer = 1;  //0: may not answer, 1: may answer
    /**
     * answerSheetDialogHeight is an int with no unit or range check and starts at 0.
     */
    private int answerSheetDialogHeight;
    private boolean hideAnswerSheetTypeName;
    private boolean hideLeadPagerScore;
    private boolean forceOpenPlay;
    /**
     * IsQuesAudioPlaying is live playback state held on this settings object and written by
     * setQuesAudioPlaying. Because it is not transient, Java serialization writes its current
     * value too.
     */
    private boolean IsQuesAudioPlaying;
    private boolean IsEnableAutoSkipAnswer;
    private String bigAudioPath;
    /**
     * typeList is stored by reference. The Type, Ques and nested objects reachable from it are
     * shared with the caller and are all written when this object is serialized, so each must be
     * Serializable.
     */
    private List<Type> typeList;

    public TaskState getTaskState() {
        return taskState;
    }

    public void setTaskState(TaskState value) {
        this.taskState = value;
    }

    public int getLoadTypIndex() {
        return loadTypIndex;
    }

    public void setLoadTypIndex(int value) {
        this.loadTypIndex = value;
    }

    public int getLoadQuesIndex() {
        return loadQuesIndex;
    }

    public void setLoadQuesIndex(int value) {
        this.loadQuesIndex = value;
    }

    public int getLoadChildIndex() {
        return loadChildIndex;
    }

    public void setLoadChildIndex(int value) {
        this.loadChildIndex = value;
    }

    public int getLoadItemIndex() {
        return loadItemIndex;
    }

    public void setLoadItemIndex(int value) {
        this.loadItemIndex = value;
    }

    public int getTransferTypeIndex() {
        return transferTypeIndex;
    }

    public void setTransferTypeIndex(int value) {
        this.transferTypeIndex = value;
    }

    public int getIsCloseTypeLeader() {
        return isCloseTypeLeader;
    }

    public void setIsCloseTypeLeader(int value) {
        this.isCloseTypeLeader = value;
    }

    public int getIsCloseAnswerSheetSubmitBtn() {
        return isCloseAnswerSheetSubmitBtn;
    }

    public void setIsCloseAnswerSheetSubmitBtn(int value) {
        this.isCloseAnswerSheetSubmitBtn = value;
    }

    public int getIsAutoShowSubmitBtn() {
        return isAutoShowSubmitBtn;
    }

    public void setIsAutoShowSubmitBtn(int value) {
        this.isAutoShowSubmitBtn = value;
    }

    public int getMediaAnswerSaveType() {
        return mediaAnswerSaveType;
    }

    public void setMediaAnswerSaveType(int value) {
        this.mediaAnswerSaveType = value;
    }

    public int getShowLookingScoreType() {
        return showLookingScoreType;
    }

    public void setShowLookingScoreType(int value) {
        this.showLookingScoreType = value;
    }

    public int getEnableAnwer() {
        return enableAnwer;
    }

    public void setEnableAnwer(int value) {
        this.enableAnwer = value;
    }

    public int getAnswerSheetDialogHeight() {
        return answerSheetDialogHeight;
    }

    public void setAnswerSheetDialogHeight(int value) {
        this.answerSheetDialogHeight = value;
    }

    public boolean getHideAnswerSheetTypeName() {
        return hideAnswerSheetTypeName;
    }

    public void setHideAnswerSheetTypeName(boolean value) {
        this.hideAnswerSheetTypeName = value;
    }

    public boolean getHideLeadPagerScore() {
        return hideLeadPagerScore;
    }

    public void setHideLeadPagerScore(boolean value) {
        this.hideLeadPagerScore = value;
    }

    public boolean getForceOpenPlay() {
        return forceOpenPlay;
    }

    public void setForceOpenPlay(boolean value) {
        this.forceOpenPlay = value;
    }

    public boolean isQuesAudioPlaying() {
        return IsQuesAudioPlaying;
    }

    public void setQuesAudioPlaying(boolean value) {
        this.IsQuesAudioPlaying = value;
    }

    public boolean isEnableAutoSkipAnswer() {
        return IsEnableAutoSkipAnswer;
    }

    public void setEnableAutoSkipAnswer(boolean value) {
        this.IsEnableAutoSkipAnswer = value;
    }

    public String getBigAudioPath() {
        return bigAudioPath;
    }

    public void setBigAudioPath(String value) {
        this.bigAudioPath = value;
    }

    public List<Type> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<Type> value) {
        this.typeList = value;
    }

    private boolean loadToLead;
    private boolean expired;
    /**
     * transient keeps the callback out of Java serialization, so after an instance is read back
     * spokenChildState is null and setSpokenChildState must be called again before
     * getSpokenChildState is used.
     */
    private transient SpokenChildState spokenChildState;
    private boolean hideAnswerAnalysis;
    private boolean forceCloseDash;
    /**
     * userType, trainSence and paperType are ints defaulting to 0, with no set of allowed values
     * checked here.
     */
    private int userType;
    private boolean training;
    private int trainSence;
    private int paperType;
    private boolean useOuterSidePlayer;

    /**
     * loadToLead has both isLoadToLead and getLoadToLead, and both return the same field.
     */
    public boolean isLoadToLead() {
        return loadToLead;
    }

    public boolean getLoadToLead() {
        return loadToLead;
    }

    public void setLoadToLead(boolean value) {
        this.loadToLead = value;
    }

    /**
     * expired likewise has is and get getters that return the same field.
     */
    public boolean isExpired() {
        return expired;
    }

    public boolean getExpired() {
        return expired;
    }

    public void setExpired(boolean value) {
        this.expired = value;
    }

    public SpokenChildState getSpokenChildState() {
        return spokenChildState;
    }

    /**
     * Stores the callback object itself, so the host's onCreateView and onHide implementations are
     * then reachable through getSpokenChildState.
     */
    public void setSpokenChildState(SpokenChildState value) {
        this.spokenChildState = value;
    }

    public boolean isForceCloseDash() {
        return forceCloseDash;
    }

    public void setForceCloseDash(boolean value) {
        this.forceCloseDash = value;
    }

    public boolean isHideAnswerAnalysis() {
        return hideAnswerAnalysis;
    }

    public void setHideAnswerAnalysis(boolean value) {
        this.hideAnswerAnalysis = value;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int value) {
        this.userType = value;
    }

    public boolean isTraining() {
        return training;
    }

    public void setTraining(boolean value) {
        this.training = value;
    }

    public int getTrainSence() {
        return trainSence;
    }

    public void setTrainSence(int value) {
        this.trainSence = value;
    }

    public int getPaperType() {
        return paperType;
    }

    public void setPaperType(int value) {
        this.paperType = value;
    }

    public boolean isUseOuterSidePlayer() {
        return useOuterSidePlayer;
    }

    public void setUseOuterSidePlayer(boolean value) {
        this.useOuterSidePlayer = value;
    }
}
