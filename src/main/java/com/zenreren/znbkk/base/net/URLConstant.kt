/*
 * Holds the backend base URLs as mutable statics that can be reassigned at runtime. While their
 * own field is still empty, KAOFU_URL, ENGLISH_URL and WORDS_URL fall back to values stored in the
 * default MMKV store.
 */
package com.zenreren.znbkk.base.net

import com.tencent.mmkv.MMKV

class URLConstant {

    companion object {
        //智能 业务板块
        @JvmStatic
        var URL_P14 = "http://p14.api.example/"

        //名校备考 业务板块
        @JvmStatic
        var URL_640 = "http://640.api.example/"

        //智题君
        @JvmStatic
        var URL_P12 = "http://p12.api.example/"

        //好学生
        @JvmStatic
        var URL_P47 = "http://p47.api.example/"

        @JvmStatic
        var URL_U11 = "http://u11.api.example/"

        //公益
        @JvmStatic
        var URL_831 = "http://831.api.example/"

        //公共
        @JvmStatic
        var URL_P10 = "http://p10.api.example/"

        //公共 学生端
        @JvmStatic
        var URL_P10_STUDENT = "http://p10.student-api.example/"

        //考夫
        var KAOFU_URL = ""
            get() {
                // An empty field means nothing has been assigned yet, so the getter reads the MMKV
                // key without caching it. It returns an empty string when there is no default MMKV
                // instance or no stored value.
                if (field.isEmpty()) {
                    val mmKv = MMKV.defaultMMKV() ?: return ""
                    return mmKv.decodeString("KAOFU_URL") ?: ""
                }
                return field
            }

        var ENGLISH_URL = ""
            get() {
                if (field.isEmpty()) {
                    val mmKv = MMKV.defaultMMKV() ?: return ""
                    return mmKv.decodeString("ENGLISH_URL") ?: ""
                }
                return field
            }

        var fromSysID = "P41"

        //单词App30天行动计划文档地址
        var WORDS_URL = ""
            get() {
                if (field.isEmpty()) {
                    val mmKv = MMKV.defaultMMKV() ?: return ""
                    return mmKv.decodeString("WORDS_URL") ?: ""
                }
                return field
            }


        /**
         * Unlike the three URLs above, NOTE_URL has no MMKV fallback.
         */
        @JvmStatic
        var NOTE_URL = ""
    }
}
