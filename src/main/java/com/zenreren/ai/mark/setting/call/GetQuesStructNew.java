package com.zenreren.ai.mark.setting.call;

import com.zenreren.ai.mark.setting.bean.Paper;
import com.zenreren.ai.mark.setting.widget.QuestUtils;
import com.zenreren.ai.test.base.lib.JsonUtil;
import com.zenreren.ai.test.base.net.BaseCall;
import com.zenreren.ai.test.base.net.http.HttpResponseCallback;
import com.zenreren.ai.test.base.net.http.OkHttpUtils;

/**
 * Loads the structure of a task's paper from the marking server's new interface; the params are
 * the task id and the paper id (and, for one student's paper, the student id). A server without
 * the new interface fails it with "404", so the caller can fall back to GetQuesStruct. The result
 * is the formatted Paper; the extra is the position (question, child, item) of the point index
 * given at construction, or null when none was given. Delivered on the UI thread.
 */
public class GetQuesStructNew extends BaseCall<String[], Object, String> implements HttpResponseCallback {

    private static final String[] KEYS = {"TaskId", "PaperId", "StuId"};

    private final int[] mKindIndexList;
    private final int mPointIndex;

    public GetQuesStructNew(int[] kindIndexList) {
        this(kindIndexList, -1);
    }

    public GetQuesStructNew(int[] kindIndexList, int pointIndex) {
        mKindIndexList = kindIndexList;
        mPointIndex = pointIndex;
    }

    @Override
    public void request(String baseUrl, String[] params) {
        String[] keys = new String[params.length];
        System.arraycopy(KEYS, 0, keys, 0, params.length);
        OkHttpUtils.getInstance().doPost(baseUrl + "api/AiMark/GetQuesStructNew", headerNames, headerValues,
                null, null, JsonUtil.toJson(keys, params), this);
    }

    @Override
    public void onSucceed(String data) {
        Paper paper = GetQuesStruct.parse(data, mKindIndexList);
        if (paper == null) {
            onFailed("paper error");
            return;
        }
        int[] indexes = mPointIndex < 0 ? null : QuestUtils.getInitIndexArray(paper, mPointIndex);
        GetQuesStruct.deliver(mCallback, paper, indexes, null);
    }

    @Override
    public void onFailed(String msg) {
        GetQuesStruct.deliver(mCallback, null, null, "HTTP 404".equals(msg) ? "404" : msg);
    }
}
