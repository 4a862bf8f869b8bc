/*
 * The outer class has no members of its own and only scopes SystemServerMsgModel. That nested
 * type's four strings have getters and no setters, so each stays null unless it is filled
 * reflectively.
 */
package com.zenreren.cpbase.authentication.entity;

/**
 * 云平台配置：各子系统的服务地址。
 */
public class CloudPlatformConfigModel {

    /**
     * 一个子系统（按学科）的服务地址：WsSvrAddr 为接口地址，WebSvrAddr 为网页地址。
     */
    public static class SystemServerMsgModel {

        private String SysID;
        private String SubjectID;
        private String WsSvrAddr;
        private String WebSvrAddr;

        public String getSysID() {
            return SysID;
        }

        public String getSubjectID() {
            return SubjectID;
        }

        public String getWsSvrAddr() {
            return WsSvrAddr;
        }

        public String getWebSvrAddr() {
            return WebSvrAddr;
        }
    }
}
