package com.zenreren.ai.test.teacher.call;

import com.zenreren.ai.test.base.bean.WsData;
import com.zenreren.ai.test.base.lib.Global;
import com.zenreren.ai.test.base.lib.JsonUtil;
import com.zenreren.ai.test.base.net.BaseCall;
import com.zenreren.ai.test.base.net.http.HttpResponseCallback;
import com.zenreren.ai.test.base.net.http.OkHttpUtils;
import com.zenreren.ai.test.teacher.bean.RoomPlanTea;

import java.util.ArrayList;

/**
 * Loads one page of a task's exam sessions (场次). params, in order: page size, page number, room
 * id ("-1": every room), token, date, room state, task id. Results and failures are delivered on
 * the UI thread.
 */
public class GetTrackExamRoomPlanInfo extends BaseCall<String[], GetTrackExamRoomPlanInfo.Result, String>
        implements HttpResponseCallback {

    @Override
    public void request(String baseUrl, String[] params) {
        String url = baseUrl + "api/AiTeacher/GetTrackExamRoomPlanInfo";
        String[] keys = {"PageSize", "PageIndex", "RoomID", "Token", "OpenDate", "RoomState", "TaskID"};
        OkHttpUtils.getInstance().doPost(url, headerNames, headerValues, null, null,
                JsonUtil.toJson(keys, params), this);
    }

    @Override
    public void onSucceed(String data) {
        WsData wsData = JsonUtil.parseJson(data, WsData.class);
        if (wsData == null || !wsData.isRight()) {
            onFailed(wsData == null ? "数据走丢了，再找找看" : wsData.getMsg());
            return;
        }
        Result result = JsonUtil.parseJson(wsData.getData("751"), Result.class);
        if (result == null) {
            onFailed("数据走丢了，再找找看");
            return;
        }
        Global.runOnUiThread(() -> {
            if (mCallback != null && !mCallback.isCancel()) {
                mCallback.onSuccess(result, null);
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

    /** One page of sessions, with the number of sessions in all pages. */
    public static class Result {
        private int totalNum;
        private ArrayList<RoomPlanTea> lstERS;

        public int getTotalNum() {
            return totalNum;
        }

        public ArrayList<RoomPlanTea> getLstERS() {
            return lstERS == null ? new ArrayList<>() : lstERS;
        }
    }
}
