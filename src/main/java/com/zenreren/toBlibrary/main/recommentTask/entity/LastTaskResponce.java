/*
 * Response holding the latest task of each kind, one slot per kind, plus a total count; the class
 * is read-only. Despite their names, AiBookList, KQList, KTJAList and KHList each hold a single
 * model. Only WeiKeList is a real list.
 */
package com.zenreren.toBlibrary.main.recommentTask.entity;

import java.util.List;

public class LastTaskResponce {
    private int TotalCount;

    private AiBookLastTaskModel AiBookList;
    private PreivewLastTaskModel KQList;
    private LessonPlanLastTaskModel KTJAList;
    private HomeWorkLastTaskModel KHList;
    private List<WeikeLastTaskModel> WeiKeList;
    private AiExamTaskBean AiExamTask;



    public AiBookLastTaskModel getAiBookList() {
        return AiBookList;
    }

    public PreivewLastTaskModel getKQList() {
        return KQList;
    }

    public HomeWorkLastTaskModel getKHList() {
        return KHList;
    }

    /**
     * Returns the list itself, or null when it is absent.
     */
    public List<WeikeLastTaskModel> getWeiKeList() {
        return WeiKeList;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public LessonPlanLastTaskModel getKTJAList() {
        return KTJAList;
    }

    public AiExamTaskBean getAiExamTask() {
        return AiExamTask;
    }
}
