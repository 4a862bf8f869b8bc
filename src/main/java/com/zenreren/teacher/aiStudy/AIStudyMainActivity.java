/*
 * Shows the current class name, a three-column grid of AI study modules and the name of one
 * assignment, with AIStudyMainPresenter doing the loading. setUpViewAndData builds the adapter
 * over the modules field, then asks the presenter for the main data and for an assignment. The
 * results arrive through the AIStudyMainIView methods below. loadingSuccess replaces the module
 * list and hides the loading view, and updateOneAssignmentTask sets the task name. The loading and
 * failure hooks hand off to BaseActivity's helpers.
 */
package com.zenreren.teacher.aiStudy;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenreren.teacher.R;
import com.zenreren.teacher.aiStudy.bean.AIStudyModuleInfo;
import com.zenreren.teacher.entity.data.AssignmentFollowListInfo;

import java.util.ArrayList;
import java.util.List;

import zenreren.com.learningbaselib.base.BaseActivity;
import zenreren.com.learningbaselib.base.BasePresenter;

/**
 * AI自学 home of the teacher module grid: the chosen class, its AI study modules and its latest AI
 * homework assignment.
 */
public class AIStudyMainActivity extends BaseActivity implements AIStudyMainIView {
    private AIStudyMainPresenter presenter;
    /**
     * Shared by the adapter and loadingSuccess. It is cleared and refilled in place, so the
     * adapter keeps reading the same list object.
     */
    private final List<AIStudyModuleInfo> modules = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, AIStudyMainActivity.class));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.tea_activity_ai_study_main;
    }

    @Override
    protected String getTitleName() {
        return "AI自学";
    }

    @Override
    protected void setUpViewAndData() {
        // Created first, since the class name and both loads below go through it.
        presenter = new AIStudyMainPresenter(this, this, this);
        TextView tvClassName = findViewById(R.id.tv_class_name);
        tvClassName.setText(presenter.getCurrentClassName());
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // Three modules per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView item = new TextView(parent.getContext());
                item.setPadding(0, 30, 0, 30);
                item.setGravity(android.view.Gravity.CENTER);
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                AIStudyModuleInfo info = modules.get(position);
                ((TextView) holder.itemView).setText(TextUtils.isEmpty(info.getSystemName()) ? info.getSystemID() : info.getSystemName());
            }

            @Override
            public int getItemCount() {
                return modules.size();
            }
        };
        recyclerView.setAdapter(adapter);
        // Loading starts only after adapter is assigned, because loadingSuccess calls
        // notifyDataSetChanged on it.
        presenter.getAiMainData(true);
        // the parameter is the task-name keyword: none, so the latest homework of the class
        presenter.getAiMainModuleData("");
    }

    @Override
    public void loadingSuccess(List<AIStudyModuleInfo> data, BasePresenter.LoadStatus status) {
        loadingView.setVisibility(View.GONE);
        modules.clear();
        // A null list leaves the grid empty instead of failing.
        if (data != null) {
            modules.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateOneAssignmentTask(AssignmentFollowListInfo task) {
        TextView tvTaskName = findViewById(R.id.tv_task_name);
        // Only the task name text is updated. The view is looked up again on each call.
        tvTaskName.setText(task.getAssignmentName());
    }

    @Override
    public void showLoadingPg() {
        showLoadingProgress();
    }

    @Override
    public void loadingFailure(int errorCode) {
        showFailureLoad(errorCode);
    }

    @Override
    protected void reloadRequest() {
        // Retry reloads only the main data; the assignment request from setUpViewAndData is not
        // repeated here.
        super.reloadRequest();
        presenter.getAiMainData(true);
    }
}
