/*
 * Uploads a photo, sent as a base64-style string with a file name, by JSON POST and extracts the
 * returned photo URL. The callbacks put the outcome into mResult or mFailMsg, which request and
 * getFailMsg then read.
 */
package com.zenreren.ai.test.examination.call;

import android.text.TextUtils;

import com.zenreren.ai.test.base.bean.WsData;
import com.zenreren.ai.test.base.lib.JsonUtil;
import com.zenreren.ai.test.base.net.http.HttpResponseCallback;
import com.zenreren.ai.test.base.net.http.OkHttpUtils2;

public class Post_StuPicPhone implements HttpResponseCallback {
    private String mResult;
    private String mFailMsg;

    /**
     * The URL is formed by plain concatenation, so address must end with a slash. The return value
     * is whatever mResult holds once doPost returns. That is null unless onSucceed stored a URL by
     * then, or a value left from an earlier call on this instance.
     */
    public String request(String address, String token, String phoBase, String photoName) {
        String url = address + "api/AISysImage/Post_StuPicPhone";
        String[] header = new String[]{ "Content-Type", "User-Agent", "lg_token" };
        String[] value = new String[]{ "application/json", "Android", token };
        String[] key = new String[] { "PhoBase", "PhotoName" };
        String[] obj = new String[] { phoBase, photoName };
        // The key and obj arrays pair by position, giving a JSON body like {"PhoBase": phoBase,
        // "PhotoName": photoName}.
        String params = JsonUtil.toJson(key, obj);
        OkHttpUtils2 http = new OkHttpUtils2(60);
        http.doPost(url, header, value, null, null, params, this, true);
        return mResult;
    }

    /**
     * Rejects, in turn, an envelope that won't parse or isn't right, an empty payload, and a
     * payload whose State is not 0. Each rejection goes to onFailed with the text at hand, and
     * only State 0 stores PhoUrl.
     */
    @Override
    public void onSucceed(String data) {
        WsData wsdata = JsonUtil.parseJson(data, WsData.class);
        if (wsdata != null && wsdata.isRight()) {
            String resData = wsdata.getData("751");
            if (TextUtils.isEmpty(resData)) {
                onFailed("data is null");
                return;
            }
            Result result = JsonUtil.parseJson(resData, Result.class);
            if (result != null && result.State == 0) {
                mResult = result.PhoUrl;
            } else {
                onFailed(resData);
            }
        } else {
            onFailed(data);
        }
    }

    /**
     * Only records the message; mResult is left as it was.
     */
    @Override
    public void onFailed(String msg) {
        mFailMsg = msg;
    }

    public String getFailMsg() {
        return mFailMsg;
    }

    private static class Result {
        String PhoUrl;
        int State;
        String Message;
    }
}
