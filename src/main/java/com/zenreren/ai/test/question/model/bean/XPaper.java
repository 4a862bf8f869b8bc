/*
 * Mirrors a paper as nested plain objects. kindList holds Kind entries, and each Kind holds
 * QuesRes entries. Each QuesRes reaches its content through ExamGuidTopic, whose Child entries
 * hold Item entries, which in turn hold ItemAsk entries. soundList and sound carry the paper
 * audio. No class here has a setter or constructor that sets fields, so every field stays null, 0
 * or false unless filled reflectively, as a JSON parser does. Many numbers, indexes and times are
 * kept as strings, and readers must parse them.
 */
package com.zenreren.ai.test.question.model.bean;

import java.util.ArrayList;

/**
 * A paper as the exam server sends it: its kinds (大题类型), each with its question resources,
 * their topics, children and items, and the sound list that times the listening audio.
 */
public class XPaper {
    private String paperCode;
    private String examID;
    private String levelTestCustomization;
    private TestType testType;
    private Version version;
    /**
     * This is the top-level list, and it may be null, so readers check it before iterating. The
     * getter returns the list itself, not a copy.
     */
    private ArrayList<Kind> kindList;
    /**
     * soundList and sound are independent fields. Nothing here requires a paper to have either,
     * both or neither, so each must be null-checked on its own.
     */
    private ArrayList<SoundItem> soundList;
    private Sound sound;

    public String getPaperCode() {
        return paperCode;
    }

    public String getExamID() {
        return examID;
    }

    public String getLevelTestCustomization() {
        return levelTestCustomization;
    }

    public TestType getTestType() {
        return testType;
    }

    public Version getVersion() {
        return version;
    }

    public ArrayList<Kind> getKindList() {
        return kindList;
    }

    public ArrayList<SoundItem> getSoundList() {
        return soundList;
    }

    public Sound getSound() {
        return sound;
    }

    /**
     * TestType and Version below are single-field wrappers. getTestType() may itself return null,
     * so reading getTestType().getTypeCode() needs a null check first.
     */
    public static class TestType {
        private String typeCode;

        public String getTypeCode() {
            return typeCode;
        }
    }

    public static class Version {
        private String versionID;

        public String getVersionID() {
            return versionID;
        }
    }

    /** The paper's whole audio file (import papers) or its start offset. */
    public static class Sound {
        private String path;
        /**
         * totalTime and startTime are text. A caller needing numbers must parse them, and a
         * missing value gives null rather than zero.
         */
        private String totalTime;
        private String startTime;

        public String getPath() {
            return path;
        }

        public String getTotalTime() {
            return totalTime;
        }

        public String getStartTime() {
            return startTime;
        }
    }

    /** One sound of the paper audio, tied to a question child by its index. */
    public static class SoundItem {
        /**
         * This index is text, like XQuesChild.getIndex(), which can join several children as
         * "3|4". Integer.parseInt("3|4") throws, so neither index can be parsed as a single int
         * without first splitting on "|".
         */
        private String quesChildIndex;
        /**
         * waitTime and length are strings as well. Parsing a null or empty value throws, so
         * readers guard before converting.
         */
        private String waitTime;
        private String value;
        private String length;
        private String audioType;

        public String getQuesChildIndex() {
            return quesChildIndex;
        }

        public String getWaitTime() {
            return waitTime;
        }

        public String getValue() {
            return value;
        }

        public String getLength() {
            return length;
        }

        public String getAudioType() {
            return audioType;
        }
    }

    public static class Kind {
        /**
         * The kind's index is text, and nothing here ties it to the kind's position in kindList.
         */
        private String index;
        private String qTypeName;
        private String qTypeOtherName;
        private String genreName;
        private String score;
        private String directionTxt;
        /**
         * playTimes, replyLength and checkTime are kept as strings, and none of them is parsed or
         * checked here.
         */
        private String playTimes;
        private String replyLength;
        private String checkTime;
        /**
         * A kind can carry both directionTxt and a Directions object. passageList also appears
         * both here and in Directions, and smallDirectionTxt matches smallDirectionList there.
         * Nothing here decides which of each pair a reader should use.
         */
        private Directions directions;
        private ArrayList<String> passageList;
        private ArrayList<String> smallDirectionTxt;
        /**
         * Each QuesRes gives its children twice. One list is quesChildList (XQuesChild: index,
         * scores, mapping). The other is examGuidTopic's childList (Child: ask, options, items).
         * The two lists are separate, and nothing keeps their sizes equal.
         */
        private ArrayList<QuesRes> listQuesRes;

        public String getIndex() {
            return index;
        }

        public String getQTypeName() {
            return qTypeName;
        }

        public String getQTypeOtherName() {
            return qTypeOtherName;
        }

        public String getGenreName() {
            return genreName;
        }

        public String getScore() {
            return score;
        }

        public String getDirectionTxt() {
            return directionTxt;
        }

        public String getPlayTimes() {
            return playTimes;
        }

        public String getReplyLength() {
            return replyLength;
        }

        public String getCheckTime() {
            return checkTime;
        }

        public Directions getDirections() {
            return directions;
        }

        public ArrayList<String> getPassageList() {
            return passageList;
        }

        public ArrayList<String> getSmallDirectionTxt() {
            return smallDirectionTxt;
        }

        public ArrayList<QuesRes> getListQuesRes() {
            return listQuesRes;
        }
    }

    /** The directions of a level test kind. */
    public static class Directions {
        private String part;
        private String partDirection;
        private String example;
        private String section;
        private String direction;
        private ArrayList<String> passageList;
        private ArrayList<String> smallDirectionList;

        public String getPart() {
            return part;
        }

        public String getPartDirection() {
            return partDirection;
        }

        public String getExample() {
            return example;
        }

        public String getSection() {
            return section;
        }

        public String getDirection() {
            return direction;
        }

        public ArrayList<String> getPassageList() {
            return passageList;
        }

        public ArrayList<String> getSmallDirectionList() {
            return smallDirectionList;
        }
    }

    /** One question of a kind: its topic and its children as the paper numbers them. */
    public static class QuesRes {
        private String resGuid;
        /**
         * isPoint and isSpokenAnswerMode are strings, not booleans, so readers must compare text
         * rather than test a truth value.
         */
        private String isPoint;
        private String quesLead;
        private String isSpokenAnswerMode;
        private QuesArticle quesArticle;
        private ExamGuidTopic examGuidTopic;
        private ArrayList<XQuesChild> quesChildList;

        public String getResGuid() {
            return resGuid;
        }

        public String getIsPoint() {
            return isPoint;
        }

        public String getQuesLead() {
            return quesLead;
        }

        public String getIsSpokenAnswerMode() {
            return isSpokenAnswerMode;
        }

        public QuesArticle getQuesArticle() {
            return quesArticle;
        }

        public ExamGuidTopic getExamGuidTopic() {
            return examGuidTopic;
        }

        public ArrayList<XQuesChild> getQuesChildList() {
            return quesChildList;
        }
    }

    /**
     * QuesArticle holds only an audio string. ExamGuidTopic also has audioArticle and audioList,
     * and nothing here links these three.
     */
    public static class QuesArticle {
        private String audio;

        public String getAudio() {
            return audio;
        }
    }

    /** The question's content: body, audio, model answers and children. */
    public static class ExamGuidTopic {
        private String quesID;
        private String typeNo;
        private String typeName;
        private String genreID;
        private String genreName;
        private String genreType;
        private String evalType;
        private String levelType;
        private String specialFeatureCodes;
        private String audioArticle;
        private String quesBody;
        /**
         * These are real booleans, unlike the flag strings of QuesRes, and an absent value reads
         * as false.
         */
        private boolean isIndentArticle;
        private boolean isIndentQuesbody;
        private ArrayList<Audio> audioList;
        /**
         * Each entry in the three model lists tags itself with its own int index. List order and
         * that index are separate values, and nothing keeps them equal, so get(index) is only
         * correct when the source orders them that way.
         */
        private ArrayList<ModelAnswerArea> modelAnswerAreaList;
        private ArrayList<ModelAnswerInfo> modelAnswerInfoList;
        private ArrayList<ModelTextInfo> modelTextInfoList;
        private ArrayList<Child> childList;

        public String getQuesID() {
            return quesID;
        }

        public String getTypeNo() {
            return typeNo;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getGenreID() {
            return genreID;
        }

        public String getGenreName() {
            return genreName;
        }

        public String getGenreType() {
            return genreType;
        }

        public String getEvalType() {
            return evalType;
        }

        public String getLevelType() {
            return levelType;
        }

        public String getSpecialFeatureCodes() {
            return specialFeatureCodes;
        }

        public String getAudioArticle() {
            return audioArticle;
        }

        public String getQuesBody() {
            return quesBody;
        }

        public boolean isIndentArticle() {
            return isIndentArticle;
        }

        public boolean isIndentQuesbody() {
            return isIndentQuesbody;
        }

        public ArrayList<Audio> getAudioList() {
            return audioList;
        }

        public ArrayList<ModelAnswerArea> getModelAnswerAreaList() {
            return modelAnswerAreaList;
        }

        public ArrayList<ModelAnswerInfo> getModelAnswerInfoList() {
            return modelAnswerInfoList;
        }

        public ArrayList<ModelTextInfo> getModelTextInfoList() {
            return modelTextInfoList;
        }

        public ArrayList<Child> getChildList() {
            return childList;
        }
    }

    public static class Audio {
        private String path;
        /**
         * type and duration are primitives, so a missing value reads as 0 and cannot be told apart
         * from a real 0.
         */
        private int type;
        private int duration;

        public String getPath() {
            return path;
        }

        public int getType() {
            return type;
        }

        public int getDuration() {
            return duration;
        }
    }

    public static class ModelAnswerArea {
        private int index;
        private String answerArea;

        public int getIndex() {
            return index;
        }

        public String getAnswerArea() {
            return answerArea;
        }
    }

    public static class ModelAnswerInfo {
        private int index;
        private String answer;

        public int getIndex() {
            return index;
        }

        public String getAnswer() {
            return answer;
        }
    }

    public static class ModelTextInfo {
        private int index;
        private String text;
        /**
         * A missing underLine reads as false, the same as an explicit false.
         */
        private boolean underLine;

        public int getIndex() {
            return index;
        }

        public String getText() {
            return text;
        }

        public boolean getUnderLine() {
            return underLine;
        }
    }

    public static class Child {
        private String childAsk;
        private String childAnalysis;
        /**
         * These are ints, so as with Audio, a missing answer type reads as 0.
         */
        private int childAnswerType;
        private int tkAnswerType;
        private String sortIndexType;
        private boolean isIndentChildAsk;
        private boolean isIndentChildAnswer;
        /**
         * A child may have options, items, both or neither. Each list is null when absent, and
         * options carry their optionIndex as text beside the option.
         */
        private ArrayList<ChildOption> childOptionList;
        private ArrayList<Item> itemList;

        public String getChildAsk() {
            return childAsk;
        }

        public String getChildAnalysis() {
            return childAnalysis;
        }

        public int getChildAnswerType() {
            return childAnswerType;
        }

        public int getTkAnswerType() {
            return tkAnswerType;
        }

        public String getSortIndexType() {
            return sortIndexType;
        }

        public boolean isIndentChildAsk() {
            return isIndentChildAsk;
        }

        public boolean isIndentChildAnswer() {
            return isIndentChildAnswer;
        }

        public ArrayList<ChildOption> getChildOptionList() {
            return childOptionList;
        }

        public ArrayList<Item> getItemList() {
            return itemList;
        }
    }

    public static class ChildOption {
        private String optionIndex;
        private String option;

        public String getOptionIndex() {
            return optionIndex;
        }

        public String getOption() {
            return option;
        }
    }

    public static class Item {
        /**
         * sortIndex and itemSortIndex are both text, as is Child.sortIndexType on the parent;
         * nothing here parses or checks any of them.
         */
        private String sortIndex;
        private String itemSortIndex;
        private String itemAnswer;
        private String itemAnalysis;
        /**
         * The item's asks are kept in order, and each ItemAsk pairs an ask with its answer and a
         * tip; the list may be null.
         */
        private ArrayList<ItemAsk> itemAskList;

        public String getSortIndex() {
            return sortIndex;
        }

        public String getItemSortIndex() {
            return itemSortIndex;
        }

        public String getItemAnswer() {
            return itemAnswer;
        }

        public String getItemAnalysis() {
            return itemAnalysis;
        }

        public ArrayList<ItemAsk> getItemAskList() {
            return itemAskList;
        }
    }

    public static class ItemAsk {
        private String ask;
        private String answer;
        private String askTip;

        public String getAsk() {
            return ask;
        }

        public String getAnswer() {
            return answer;
        }

        public String getAskTip() {
            return askTip;
        }
    }
}
