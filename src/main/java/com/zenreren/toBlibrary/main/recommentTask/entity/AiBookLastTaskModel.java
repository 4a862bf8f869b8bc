/*
 * Read-only model for an AI book task: plain getters return stored values, while the icon, teacher
 * and course-count getters clean up raw strings before display. Unset fields stay null (or 0 for
 * the int fields), except where a getter substitutes a default.
 */
package com.zenreren.toBlibrary.main.recommentTask.entity;

import com.zenreren.znbkk.base.utils.soundUtils.TextUtils;

public class AiBookLastTaskModel {

    private String teachMaterialID;
    private String bookName;
    private String authorizeName;
    private String materialName;
    private String materialId;
    private int views;
    private String secTopicName;
    private String coverPath;
    private String IconUrl;
    private String teacherName;
    private String learningPare;
    private String courseCount;
    private int StudyTime;


    public String getTeachMaterialID() {
        return teachMaterialID;
    }

    public String getBookName() {
        return bookName;
    }

    public String getAuthorizeName() {
        return authorizeName;
    }

    public String getMaterialName() {
        return materialName;
    }

    public String getMaterialId() {
        return materialId;
    }

    public int getViews() {
        return views;
    }

    public String getSecTopicName() {
        return secTopicName;
    }

    /**
     * If the value holds several '|'-separated entries, only the first is returned, so
     * "a.png|b.png" gives "a.png". A null or empty value gives "" rather than null.
     */
    public String getIconUrl() {
        if (TextUtils.isEmpty(IconUrl)){
            return "";
        }
        String[] split = IconUrl.split("\\|");
        if (split.length > 1) {
            return split[0];
        }
        return IconUrl;
    }

    /**
     * Joins '|'-separated names with "、" for display, so "A|B|C" becomes "A、B|C" step by step and
     * finally "A、B、C". A single name is returned as stored, and null or empty gives "".
     */
    public String getTeacherName() {
        if (TextUtils.isEmpty(teacherName)) {
            return "";
        }
        String[] split = teacherName.split("\\|");
        if (split.length > 1) {
            StringBuilder builder = new StringBuilder();
            for (String name : split) {
                // The separator goes before each name except the first, and the builder is empty
                // only on the first pass.
                if (!android.text.TextUtils.isEmpty(builder)){
                    builder.append("、");
                }
                builder.append(name);
            }
            return builder.toString();
        }
        return teacherName;
    }

    public String getLearningPare() {
        return learningPare;
    }

    public String getCourseCount() {
        // A missing count is shown as "0" instead of null or blank.
        if (TextUtils.isEmpty(courseCount)){
            return "0";
        }
        return courseCount;
    }

    public int getStudyTime() {
        return StudyTime;
    }

    /**
     * The getter's name differs from the field it returns, coverPath.
     */
    public String getTeachMaterialLibraryCoverPath() {
        return coverPath;
    }
}
