/*
 * Holds one book-type task as received, read through getters only. Three getters clean up their
 * values before returning them: the icon address keeps only its first pipe-separated part, several
 * teacher names are joined for display, and an empty course count becomes "0".
 */
package com.zenreren.teacher.main.recommentTask.entity;

import com.zenreren.znbkk.base.utils.soundUtils.TextUtils;

public class AiBookLastTaskModel {
    private String materialId;
    private String bookName;
    private String teachMaterialID;
    private String authorizeName;
    private String materialName;

    private int views;

    private String secTopicName;
    private String IconUrl;
    private String teacherName;
    private String learningPare;
    private String courseCount;
    private int StudyTime;
    //封面
    private  String coverPath;

    public String getTeachMaterialID(){
        return teachMaterialID;
    }
    public String getBookName(){
        return bookName;
    }
    public String getAuthorizeName(){
        return authorizeName;
    }
    public String getMaterialName(){
        return materialName;
    }
    public String getMaterialId(){
    return materialId;
}

    public int getViews() {
        return views;
    }

    /**
     *获取图标路径
     */
    public String getIconUrl() {
        // An empty stored value gives "" instead of the stored value.
        if(TextUtils.isEmpty(IconUrl)){
            return "";
        }
        // The pipe is escaped because split takes a regular expression. With two or more parts
        // only the first is returned, so "a.png|b.png" gives "a.png". A value with no pipe comes
        // back unchanged.
        String[] iconArr = IconUrl.split("\\|");
        if(iconArr.length > 1){
            return iconArr[0];
        }
        return IconUrl;
    }

    /**
     * 姓名，多个用、隔开
     */
    public String getTeacherName() {
        if(TextUtils.isEmpty(teacherName)){
            return "";
        }
        // The names are joined with "、", so "Li|Wang" gives "Li、Wang".
        String[] nameArr = teacherName.split("\\|");
        if(nameArr.length > 1){
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < nameArr.length; i++) {
                // No separator is added while the builder is still empty. So "|Wang" gives "Wang",
                // with no leading separator.
                if(!android.text.TextUtils.isEmpty(builder)){
                    builder.append("、");
                }
                builder.append(nameArr[i]);
            }
            return builder.toString();
        }
        return teacherName;
    }

    public String getLearningPare(){
        return learningPare;
    }

    public String getCourseCount() {
        // An empty count is shown as "0" rather than blank.
        if(TextUtils.isEmpty(courseCount)){
            return "0";
        }
        return  courseCount;
    }

    public int getStudyTime() {
        return StudyTime;
    }

    public String getSecTopicName() {
        return secTopicName;
    }

    /**
     * Returns coverPath under a getter name that does not match the field name.
     */
    public String getTeachMaterialLibraryCoverPath(){
        return coverPath;
    }
}
