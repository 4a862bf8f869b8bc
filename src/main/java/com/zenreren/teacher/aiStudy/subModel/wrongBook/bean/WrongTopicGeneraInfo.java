/*
 * A plain data holder for a wrong-topic summary: class wrong count, three letter-graded counts,
 * wrong and consolidate counts, an average learn time and a total learn number. It exposes these
 * values through read-only getters.
 */
package com.zenreren.teacher.aiStudy.subModel.wrongBook.bean;

/**
 * describe : 总览
 */
public class WrongTopicGeneraInfo {
    /**
     * The class only reads its fields and never writes them, so every getter returns 0 (or 0.0f)
     * unless the object is filled from outside, for example by reflection.
     */
    private int ClassWrongCount;
    private int A_Count;
    private int B_Count;
    private int C_Count;
    private int WrongCount;
    private int ConsolidateCount;
    private float AverageLearnTime;
    private int TotalLearnNum;

    public int getClassWrongCount() {
        return ClassWrongCount;
    }

    public int getA_Count() {
        return A_Count;
    }

    public int getB_Count() {
        return B_Count;
    }

    public int getC_Count() {
        return C_Count;
    }

    public int getWrongCount() {
        return WrongCount;
    }

    public int getConsolidateCount() {
        return ConsolidateCount;
    }

    public float getAverageLearnTime() {
        return AverageLearnTime;
    }

    public int getTotalLearnNum() {
        return TotalLearnNum;
    }
}
