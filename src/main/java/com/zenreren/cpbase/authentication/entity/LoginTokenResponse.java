/*
 * A read-only login result. UserInfo stays a raw Gson JsonObject, so its fields are read by key
 * rather than through a fixed class. ServerAddress maps field names to address strings.
 */
package com.zenreren.cpbase.authentication.entity;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * 登录成功的返回：令牌、用户信息、平台基础地址和各业务服务地址（键为 HttpConnectionConstants /
 * URLConstant 的字段名）。
 */
public class LoginTokenResponse {

    private String Token;
    private JsonObject UserInfo;
    private String BaseAddress;
    private Map<String, String> ServerAddress;

    public String getToken() {
        return Token;
    }

    public JsonObject getUserInfo() {
        return UserInfo;
    }

    public String getBaseAddress() {
        return BaseAddress;
    }

    public Map<String, String> getServerAddress() {
        return ServerAddress;
    }
}
