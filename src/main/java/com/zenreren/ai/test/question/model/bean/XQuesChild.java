package com.zenreren.ai.test.question.model.bean;

import java.util.ArrayList;

/**
 * A question child as the paper numbers it: its index ("3" or "3|4" for several children), its
 * answer type, one score per scoring point, the option audio and the answer mapping.
 */
public class XQuesChild {
    private String index;
    private String answertype;
    private ArrayList<String> quesScore;
    private QuesOptionAsk quesOptionAsk;
    private XMappingData mappingData;

    public String getIndex() {
        return index;
    }

    public String getAnswertype() {
        return answertype;
    }

    public ArrayList<String> getQuesScore() {
        return quesScore;
    }

    public QuesOptionAsk getQuesOptionAsk() {
        return quesOptionAsk;
    }

    public XMappingData getMappingData() {
        return mappingData;
    }

    public static class QuesOptionAsk {
        private String audio;

        public String getAudio() {
            return audio;
        }
    }
}
