/*
 * Posts an empty JSON body to the server-info endpoint, unwraps the WsData envelope and reads
 * FileServer from its data. It then stores that address in the FileTransfer singleton before
 * reporting success. A bad envelope, an unparsable payload or an empty address all go to onFailed
 * instead. Every outcome reaches the callback through Global.runOnUiThread, and only while a
 * callback is set and not cancelled.
 */
package com.zenreren.ai.test.examination.call;

import android.text.TextUtils;

import com.zenreren.ai.test.base.bean.WsData;
import com.zenreren.ai.test.base.lib.Global;
import com.zenreren.ai.test.base.lib.JsonUtil;
import com.zenreren.ai.test.base.net.BaseCall;
import com.zenreren.ai.test.base.net.http.HttpResponseCallback;
import com.zenreren.ai.test.base.net.http.OkHttpUtils;
import com.zenreren.ai.test.examination.dao.file.FileTransfer;

/**
 * Gets the address of the file server that logs are uploaded to and hands it to FileTransfer.
 * Succeeds with no data; ends on the UI thread.
 */
public class GetServerInfo extends BaseCall<String[], Void, String> implements HttpResponseCallback {

    public void request(String baseUrl) {
        request(baseUrl, new String[0]);
    }

    @Override
    public void request(String baseUrl, String[] params) {
        // The path is appended with no separator, so baseUrl must end with a slash.
        String url = baseUrl + "api/AiStudent/GetServerInfo";
        OkHttpUtils.getInstance().doPost(url, headerNames, headerValues, null, null, "{}", this);
    }

    @Override
    public void onSucceed(String response) {
        WsData wsData = JsonUtil.parseJson(response, WsData.class);
        if (wsData == null || !wsData.isRight()) {
            // A null parse means the body was not a WsData, so the raw response becomes the
            // message; otherwise the server's own message is passed on.
            onFailed(wsData == null ? response : wsData.getMsg());
            return;
        }
        ServerInfo info = JsonUtil.parseJson(wsData.getData("751"), ServerInfo.class);
        if (info == null || TextUtils.isEmpty(info.FileServer)) {
            // setServer is skipped here, so FileTransfer keeps whatever address it held before.
            onFailed("data null");
            return;
        }
        // The address is stored before the callback is posted, so a success handler can start
        // uploads at once.
        FileTransfer.getInstance().setServer(info.FileServer);
        Global.runOnUiThread(() -> {
            if (mCallback != null && !mCallback.isCancel()) {
                mCallback.onSuccess(null, null);
            }
        });
    }

    @Override
    public void onFailed(String msg) {
        Global.runOnUiThread(() -> {
            if (mCallback != null && !mCallback.isCancel()) {
                mCallback.onFailure(msg);
            }
        });
    }

    private static class ServerInfo {
        String FileServer;
    }
}
