/*
 * Groups the latest task of each kind with a total count, read through getters only. Each kind
 * holds a single model, except WeiKeList, which is a list.
 */
package com.zenreren.teacher.main.recommentTask.entity;

import java.util.List;

public class LastTaskResponce {
    /**
     * A field that is never assigned stays null, so callers must check each part before using it.
     */
    private AiBookLastTaskModel AiBookList;
    private AiExamTaskBean AiExamTask;

    private PreivewLastTaskModel KQList;
    private HomeWorkLastTaskModel KHList;
    private LessonPlanLastTaskModel KTJAList;
    private List<WeikeLastTaskModel> WeiKeList;

    private int TotalCount;
    public AiBookLastTaskModel getAiBookList() {
        return AiBookList;
    }
    public PreivewLastTaskModel getKQList() {
        return KQList;
    }

    public HomeWorkLastTaskModel getKHList() {
        return KHList;
    }

    public List<WeikeLastTaskModel> getWeiKeList() {
        return WeiKeList;
    }

    public int getTotalCount() {
        return TotalCount;
    }


    public LessonPlanLastTaskModel getKTJAList(){
         return  KTJAList;
    }

    public AiExamTaskBean getAiExamTask() {
        return AiExamTask;
    }
}
