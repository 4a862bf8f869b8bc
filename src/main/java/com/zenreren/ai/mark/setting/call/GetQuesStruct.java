package com.zenreren.ai.mark.setting.call;

import com.zenreren.ai.mark.setting.bean.Paper;
import com.zenreren.ai.mark.setting.bean.PaperData;
import com.zenreren.ai.mark.setting.widget.QuestUtils;
import com.zenreren.ai.test.base.bean.WsData;
import com.zenreren.ai.test.base.lib.Global;
import com.zenreren.ai.test.base.lib.JsonUtil;
import com.zenreren.ai.test.base.net.BaseCall;
import com.zenreren.ai.test.base.net.OnResultCallback;
import com.zenreren.ai.test.base.net.http.HttpResponseCallback;
import com.zenreren.ai.test.base.net.http.OkHttpUtils;

/**
 * Loads the structure of a task's paper from the marking server (the old interface) and formats
 * it for the answering views, keeping only the kinds of the param's kind index list. The extra of
 * the success is the position (question, child, item) of the initial scoring point, or null when
 * none was set. Results and failures are delivered on the UI thread.
 */
public class GetQuesStruct extends BaseCall<GetQuesStruct.Param, Paper, String> implements HttpResponseCallback {

    private int mInitPointIndex = -1;
    private int[] mKindIndexList;

    public void setInitPointIndex(int initPointIndex) {
        mInitPointIndex = initPointIndex;
    }

    @Override
    public void request(String baseUrl, Param params) {
        mKindIndexList = params.kindIndexList;
        String json = JsonUtil.toJson(new String[]{"TaskId", "PaperId"},
                new String[]{params.taskId, params.paperId});
        OkHttpUtils.getInstance().doPost(baseUrl + "api/AiMark/GetQuesStruct", headerNames, headerValues,
                null, null, json, this);
    }

    @Override
    public void onSucceed(String data) {
        Paper paper = parse(data, mKindIndexList);
        if (paper == null) {
            onFailed("paper error");
            return;
        }
        int[] indexes = mInitPointIndex < 0 ? null : QuestUtils.getInitIndexArray(paper, mInitPointIndex);
        deliver(mCallback, paper, indexes, null);
    }

    @Override
    public void onFailed(String msg) {
        deliver(mCallback, null, null, msg);
    }

    /** The formatted paper of a server answer, or null when the answer holds no usable paper. */
    static Paper parse(String response, int[] kindIndexList) {
        WsData result = JsonUtil.parseJson(response, WsData.class);
        if (result == null || !result.isRight()) {
            return null;
        }
        PaperData paperData = JsonUtil.parseJson(result.getData("751"), PaperData.class);
        if (paperData == null || paperData.getXmlPaper() == null) {
            return null;
        }
        return QuestUtils.formatPaper(paperData, kindIndexList);
    }

    /** Hands the result (or the error, when not null) to the callback on the UI thread. */
    static <R> void deliver(OnResultCallback<R, String> callback, R result, Object extra, String error) {
        Global.runOnUiThread(() -> {
            if (callback == null || callback.isCancel()) {
                return;
            }
            if (error != null) {
                callback.onFailure(error);
            } else {
                callback.onSuccess(result, extra);
            }
        });
    }

    public static class Param {
        private String taskId;
        private String paperId;
        private int[] kindIndexList;

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public void setPaperId(String paperId) {
            this.paperId = paperId;
        }

        public void setKindIndexList(int[] kindIndexList) {
            this.kindIndexList = kindIndexList;
        }
    }
}
