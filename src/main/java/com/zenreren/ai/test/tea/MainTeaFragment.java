/*
 * Shows the teacher's tasks in a RecyclerView, with one text view that serves as the loading,
 * empty and error message and as the retry button. onViewCreated wires both views, may jump
 * straight to a task named by the start arguments, and then calls loadTasks. loadTasks posts the
 * user, school, ClassIds and token to GetTeaTaskList. The reply is parsed in the callback, and
 * showTasks or showFail then posts to the UI thread and touches views only while the fragment
 * still has a view. A tapped row and the start target both go through openTask, which launches the
 * score activity by class name.
 */
package com.zenreren.ai.test.tea;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenreren.ai.test.OpenTarget;
import com.zenreren.ai.test.R;
import com.zenreren.ai.test.base.bean.WsData;
import com.zenreren.ai.test.base.lib.Constant;
import com.zenreren.ai.test.base.lib.Global;
import com.zenreren.ai.test.base.lib.JsonUtil;
import com.zenreren.ai.test.base.lib.ToastUtil;
import com.zenreren.ai.test.base.net.http.HttpResponseCallback;
import com.zenreren.ai.test.base.net.http.OkHttpUtils;
import com.zenreren.cpbase.authentication.base.CurrentUser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The teacher's page of the AI exam: the exam tasks the teacher published, newest first as the
 * server gives them. A task opens its score screens; a start with a target (a message's task id)
 * opens that task at once.
 */
public class MainTeaFragment extends Fragment {

    /**
     * The score activity is named by string rather than by class, so it is started with
     * setClassName and an absent activity surfaces as ActivityNotFoundException in openTask.
     */
    private static final String SCORE_ACTIVITY = "com.zenreren.ai.test.teacher.ui.activity.ScoreActivity";

    private static final String STATE_LOADING = "拼命加载中...";
    private static final String STATE_NO_DATA = "什么都没有，去其他地方看看吧";
    private static final String STATE_FAIL = "数据走丢了，再找找看";

    private RecyclerView mRecyclerView;
    private TextView mStateTv;
    /**
     * The adapter reads this list directly. showTasks replaces its contents on the UI thread and
     * then calls notifyDataSetChanged.
     */
    private final List<TaskItem> mTasks = new ArrayList<>();
    private TaskAdapter mAdapter;
    /**
     * Read from the arguments and sent with every task request; it stays null when the fragment
     * has no arguments.
     */
    private String mClassIds;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ai_tea_fragment_main, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = view.findViewById(R.id.rv_task);
        mStateTv = view.findViewById(R.id.tv_state);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        mAdapter = new TaskAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mStateTv.setOnClickListener(v -> loadTasks());

        Bundle args = getArguments();
        if (args != null) {
            mClassIds = args.getString("ClassIds");
            // Module state 1: a message's target; its data is the task id.
            OpenTarget.Param param = args.getParcelable("StartParam");
            // savedInstanceState == null keeps the target from opening again when the fragment is
            // recreated, such as after rotation, and the task id must be non-empty. The task name
            // is passed empty because the target carries none.
            if (savedInstanceState == null && args.getInt("ModuleState", 0) == 1 && param != null
                    && !TextUtils.isEmpty(param.getUrl())) {
                openTask(param.getUrl(), "", param.getSysID());
            }
        }
        // Tasks load even when a target was opened, so the list is ready when the user comes back
        // to it.
        loadTasks();
    }

    private void loadTasks() {
        showState(STATE_LOADING);
        String url = Constant.sSystemAddress + "api/AiTeacher/GetTeaTaskList";
        String[] keys = {"UserID", "SchoolID", "ClassIds", "Token"};
        String[] values = {Constant.sUserID, CurrentUser.SchoolID, mClassIds, Constant.sToken};
        String[] headerNames = {"Content-Type", "User-Agent", "lg_token"};
        // The token is sent twice, in the lg_token header and in the body.
        String[] headerValues = {"application/json", "Android", Constant.sToken};
        OkHttpUtils.getInstance().doPost(url, headerNames, headerValues, null, null,
                JsonUtil.toJson(keys, values), new HttpResponseCallback() {
                    @Override
                    public void onSucceed(String data) {
                        // Parsing runs on whatever thread the callback uses. showFail and
                        // showTasks post their view work to the UI thread themselves.
                        WsData wsData = JsonUtil.parseJson(data, WsData.class);
                        if (wsData == null || !wsData.isRight()) {
                            // The server's own message when it gives one.
                            showFail(wsData == null || TextUtils.isEmpty(wsData.getMsg()) ? STATE_FAIL : wsData.getMsg());
                            return;
                        }
                        // The tasks are the exam system's (751) data; none is an empty list.
                        TaskItem[] tasks = JsonUtil.parseJson(wsData.getData("751"), TaskItem[].class);
                        // Arrays.asList gives a fixed-size view, which is fine because showTasks
                        // only copies from it with addAll.
                        showTasks(tasks == null ? new ArrayList<TaskItem>() : Arrays.asList(tasks));
                    }

                    @Override
                    public void onFailed(String msg) {
                        showFail(STATE_FAIL);
                    }
                });
    }

    private void showFail(String text) {
        Global.runOnUiThread(() -> {
            // isAdded and getView guard against a reply that arrives after the fragment was
            // detached or its view destroyed; in that case the message is dropped.
            if (isAdded() && getView() != null) {
                showState(text);
            }
        });
    }

    private void showTasks(List<TaskItem> tasks) {
        Global.runOnUiThread(() -> {
            if (!isAdded() || getView() == null) {
                return;
            }
            // Refilling the same list keeps the adapter's reference valid, and
            // notifyDataSetChanged must follow so rows match the new contents.
            mTasks.clear();
            mTasks.addAll(tasks);
            mAdapter.notifyDataSetChanged();
            if (mTasks.isEmpty()) {
                showState(STATE_NO_DATA);
            } else {
                mStateTv.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Shows the message and hides the list. showTasks undoes this only when there is at least one
     * task.
     */
    private void showState(String text) {
        mStateTv.setText(text);
        mStateTv.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }

    /** Opens the score screens of one task. */
    private void openTask(String taskId, String taskName, String sysId) {
        Context context = requireContext();
        Intent intent = new Intent();
        // If no activity with this class name is registered, startActivity throws
        // ActivityNotFoundException and the 暂未开放 toast is shown instead.
        intent.setClassName(context, SCORE_ACTIVITY);
        intent.putExtra("TaskId", taskId);
        intent.putExtra("TaskName", taskName);
        intent.putExtra("SysID", sysId);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.info("暂未开放！");
        }
    }

    private class TaskAdapter extends RecyclerView.Adapter<TaskHolder> {

        @NonNull
        @Override
        public TaskHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TaskHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ai_tea_item_task, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull TaskHolder holder, int position) {
            TaskItem task = mTasks.get(position);
            holder.nameTv.setText(task.TaskName);
            holder.timeTv.setText(task.StartTime + " ~ " + task.EndTime);
            // The click handler captures the task at this position and is set again on each bind,
            // so a recycled holder opens the task it currently shows. The list passes system id
            // 751, the same id whose data the tasks were read from.
            holder.itemView.setOnClickListener(v -> openTask(task.TaskId, task.TaskName, "751"));
        }

        @Override
        public int getItemCount() {
            return mTasks.size();
        }
    }

    private static class TaskHolder extends RecyclerView.ViewHolder {
        final TextView nameTv;
        final TextView timeTv;

        TaskHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.tv_task_name);
            timeTv = itemView.findViewById(R.id.tv_task_time);
        }
    }

    /** One exam task as the server sends it. */
    static class TaskItem {
        /**
         * Field names match the server's JSON keys. A missing StartTime or EndTime is concatenated
         * as the text null in the time row.
         */
        String TaskId;
        String TaskName;
        String StartTime;
        String EndTime;
    }
}
