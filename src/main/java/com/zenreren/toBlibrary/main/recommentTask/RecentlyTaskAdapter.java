/*
 * Lists recent tasks in a RecyclerView. Each row shows the task name, a kind label mapped from the
 * task's integer type, and the teacher name. Each bind sets a click handler that reports the row's
 * current adapter position to the listener given to setOnItemClickListener. The listener is read
 * at click time, so it can be set or replaced after binding. The constructor keeps the list it is
 * given, and changes to it show only after the caller notifies the adapter.
 */
package com.zenreren.toBlibrary.main.recommentTask;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenreren.toBlibrary.R;
import com.zenreren.toBlibrary.main.recommentTask.entity.RecentlyTaskBean;

import java.util.List;

import zenreren.com.learningbaselib.listener.OnItemClickListener;

/**
 * The main screen's recent tasks: name, kind and teacher of each; a tap hands its position to the
 * listener.
 */
public class RecentlyTaskAdapter extends RecyclerView.Adapter<RecentlyTaskAdapter.VH> {
    /**
     * The caller's list, kept by reference.
     */
    private final List<RecentlyTaskBean> taskList;
    private OnItemClickListener onItemClickListener;

    public RecentlyTaskAdapter(List<RecentlyTaskBean> taskList) {
        this.taskList = taskList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tob_list_item_recently_task, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        RecentlyTaskBean bean = taskList.get(position);
        holder.tvTaskName.setText(bean.getTaskName());
        holder.tvTaskType.setText(typeName(bean.getTaskType()));
        // A null or empty teacher name shows as empty text.
        holder.tvTeacherName.setText(TextUtils.isEmpty(bean.getTeacherName()) ? "" : bean.getTeacherName());
        // The handler is replaced on every bind. It reads onItemClickListener only when clicked.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // Uses getAdapterPosition rather than the bind-time position, so a row that has
                // moved reports where it is now. During removal the value can be
                // RecyclerView.NO_POSITION (-1).
                onItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return taskList.size();
    }

    /** The kinds that InitDataHelper.buildRecommendStudyData gives. */
    private static String typeName(int taskType) {
        // Type 3 shows 课后作业. Type 4 and any other value not listed get an empty label.
        switch (taskType) {
            case 0:
                return "AI教材";
            case 1:
                return "课堂教案";
            case 2:
                return "课前预习";
            case 3:
                return "课后作业";
            case 5:
                return "AI考试";
            default:
                return "";
        }
    }

    /**
     * Holds the three text views, looked up once for each inflated row.
     */
    static class VH extends RecyclerView.ViewHolder {
        final TextView tvTaskName;
        final TextView tvTaskType;
        final TextView tvTeacherName;

        VH(@NonNull View itemView) {
            super(itemView);
            tvTaskName = itemView.findViewById(R.id.tv_task_name);
            tvTaskType = itemView.findViewById(R.id.tv_task_type);
            tvTeacherName = itemView.findViewById(R.id.tv_teacher_name);
        }
    }
}
