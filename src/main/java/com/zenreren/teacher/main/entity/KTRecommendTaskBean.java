/*
 * Exposes eight fields through plain getters only, with no setters and no conversion of any value,
 * so each rate and count is returned exactly as held.
 */
package com.zenreren.teacher.main.entity;

public class KTRecommendTaskBean {
    private String lessonPlanID;
    private String lessonPlanName;
    private String lessonPlanUrl;
    private String teachName;
    private int lookNum;
    private int learnTime;
    private float learnRate;
    private float scoreRate;

    public String getLessonPlanID() {
        return lessonPlanID;
    }

    public String getLessonPlanName() {
        return lessonPlanName;
    }

    public String getLessonPlanUrl() {
        return lessonPlanUrl;
    }

    public String getTeachName() {
        return teachName;
    }

    public int getLookNum() {
        return lookNum;
    }

    public int getLearnTime() {
        return learnTime;
    }

    public float getLearnRate() {
        return learnRate;
    }

    public float getScoreRate() {
        return scoreRate;
    }
}
