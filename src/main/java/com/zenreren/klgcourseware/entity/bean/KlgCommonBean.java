package com.zenreren.klgcourseware.entity.bean;

import com.zenreren.klgcourseware.entity.WordEngCxAndExplain;

import java.util.List;

/**
 * A word of a knowledge list: the word, its US and UK phonetics (unicode-escaped) and voices, its
 * parts of speech with meanings and an explanation (HTML), its number in the list, whether it is
 * collected (0: not collected), and the group header shown above it (its name and word count).
 */
public class KlgCommonBean {
    private String klgName;
    private String explain;
    private int wordIndex;
    private String us_phonetic;
    private String un_phonetic;
    private String us_voice;
    private String un_voice;
    private int isCollectWord;
    private List<WordEngCxAndExplain> wordEngCxAndExplainList;
    private boolean showHead;
    private String headName;
    private int totalCount;

    public String getKlgName() {
        return klgName;
    }

    public String getExplain() {
        return explain;
    }

    public int getWordIndex() {
        return wordIndex;
    }

    public String getUs_phonetic() {
        return us_phonetic;
    }

    public String getUn_phonetic() {
        return un_phonetic;
    }

    public String getUs_voice() {
        return us_voice;
    }

    public String getUn_voice() {
        return un_voice;
    }

    public int getIsCollectWord() {
        return isCollectWord;
    }

    public List<WordEngCxAndExplain> getWordEngCxAndExplainList() {
        return wordEngCxAndExplainList;
    }

    public boolean isShowHead() {
        return showHead;
    }

    public String getHeadName() {
        return headName;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
