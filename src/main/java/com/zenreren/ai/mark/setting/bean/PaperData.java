package com.zenreren.ai.mark.setting.bean;

import com.zenreren.answer.model.bean.Ques;

import java.util.List;

/**
 * A paper as the marking server sends it (QuestUtils.formatPaper turns it into a Paper): the
 * questions of the mobile paper (JSON text of KfData) and the structure of the paper (its kinds
 * with their directions), question for question in the same order.
 */
public class PaperData {
    private String mobilePaper;
    private XmlPaper xmlPaper;

    public String getMobilePaper() {
        return mobilePaper;
    }

    public XmlPaper getXmlPaper() {
        return xmlPaper;
    }

    /** The mobile paper: its questions, in paper order. */
    public static class KfData {
        private List<Ques> data;

        public List<Ques> getData() {
            return data;
        }
    }

    public static class XmlPaper {
        private boolean isLevelTestCustomization;
        private String typeCode;
        private String examId;
        private String versionCode;
        private List<Kind> kindList;

        public boolean isLevelTestCustomization() {
            return isLevelTestCustomization;
        }

        public String getTypeCode() {
            return typeCode;
        }

        public String getExamId() {
            return examId;
        }

        public String getVersionCode() {
            return versionCode;
        }

        public List<Kind> getKindList() {
            return kindList;
        }
    }

    /** One kind (big question) of the paper. */
    public static class Kind {
        private int index;
        private String genreName;
        private String qTypeName;
        private String qTypeOtherName;
        private String qTypeCode;
        private String score;
        private String directionTxt;
        private String playTimes;
        private String replyLength;
        private String checkTime;
        /** Question-number text with a placeholder (nums3, nums4 or sequence). */
        private String passageList;
        private List<String> smallDirectionTxt;
        private Directions directions;
        private List<KindQues> quesList;

        public int getIndex() {
            return index;
        }

        public String getGenreName() {
            return genreName;
        }

        public String getqTypeName() {
            return qTypeName;
        }

        public String getqTypeOtherName() {
            return qTypeOtherName;
        }

        public String getqTypeCode() {
            return qTypeCode;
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

        public String getPassageList() {
            return passageList;
        }

        public List<String> getSmallDirectionTxt() {
            return smallDirectionTxt;
        }

        public Directions getDirections() {
            return directions;
        }

        public List<KindQues> getQuesList() {
            return quesList;
        }
    }

    /** The directions of a level-test kind; section and direction hold one "|" piece a question. */
    public static class Directions {
        private String part;
        private String partDirection;
        private String example;
        private String section;
        private String direction;
        private List<Object> passageList;
        private List<Object> smallDirectionList;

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

        public List<Object> getPassageList() {
            return passageList;
        }

        public List<Object> getSmallDirectionList() {
            return smallDirectionList;
        }
    }

    /** A question of a kind, as the structure names it. */
    public static class KindQues {
        private String resGuid;
        private String quesLead;
        private String isSpokenAnswerMode;

        public String getResGuid() {
            return resGuid;
        }

        public String getQuesLead() {
            return quesLead;
        }

        public String getIsSpokenAnswerMode() {
            return isSpokenAnswerMode;
        }
    }
}
