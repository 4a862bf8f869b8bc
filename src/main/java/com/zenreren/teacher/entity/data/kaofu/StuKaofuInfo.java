/*
 * Holds one student's record: ID, name, image path, mark state as an int and as text, score as a
 * float and as text, and a package ID kept as text. Every field is read-only through getters, and
 * getPackID is the only one that converts its value.
 */
package com.zenreren.teacher.entity.data.kaofu;

import android.text.TextUtils;

public class StuKaofuInfo {

    /**
     * 考生ID
     */
    private String StuID;
    /**
     * 批阅状态
     */
    private int MarkState;
    /**
     * 考生姓名
     */
    private String StuName;
    /**
     * 分数
     */
    private float StuScore;
    /**
     * 考试分数（文本）
     */
    private String sStuScore;
    /**
     * 批阅状态（文本）
     */
    private String sMarkState;
    /**
     * 考生头像图片路径
     */
    private String StuImg;
    /**
     * 包ID（String类型，取值时转换为int）
     */
    private String packId;


    public String getStuID() {
        return StuID ;
    }

    public String getStuName() {
        return StuName ;
    }

    public int getMarkState() {
        return MarkState ;
    }

    public String getStuImg() {
        return StuImg ;
    }

    /**
     * Returns 0 when packId is null or empty, and also when it does not parse as an int, for
     * example "12a" or a value beyond int range. "42" gives 42. A parse failure is only printed as
     * a stack trace and is not passed on to the caller.
     */
    public int getPackID() {

        if(TextUtils.isEmpty(packId)){
            return 0;
        }
        try {
            return Integer.parseInt(packId);
        }catch (Exception e){
            e.printStackTrace();
        }
        return 0;
    }

    public String getsMarkState() {
        return sMarkState;
    }

    public float getStuScore() {
        return this.StuScore;
    }

    public String getsStuScore() {
        return this.sStuScore;
    }
}
