package com.zenreren.teacher.main.recommentTask.viewHolder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenreren.teacher.main.entity.TeachRecommendTaskBean;

/**
 * Base of the recommended-task rows: each kind inflates its own item layout and fills it from its
 * part of the task bean.
 */
public abstract class TeaBaseVh extends RecyclerView.ViewHolder {

    public TeaBaseVh(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void initData(TeachRecommendTaskBean bean);
}
