/*
 * Exposes five ability levels through getters only. With no setters or constructor arguments, each
 * field stays at Java's default 0 unless something sets it reflectively.
 */
package com.example.httprequest.retrofit.bean;

/**
 * 班级语言能力分析：综合、听力、口语、阅读、写作各一个等级（0..3）。
 */
public class LanguageAbilityBean {

    private int ZH;//综合
    private int TL;//听力
    private int KY;//口语
    private int YD;//阅读
    private int XZ;//写作

    public int getZH() {
        return ZH;
    }

    public int getTL() {
        return TL;
    }

    public int getKY() {
        return KY;
    }

    public int getYD() {
        return YD;
    }

    public int getXZ() {
        return XZ;
    }
}
