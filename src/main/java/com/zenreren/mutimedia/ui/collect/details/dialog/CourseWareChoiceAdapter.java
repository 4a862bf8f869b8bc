/*
 * Binds a list of ChoiceBean rows into a RecyclerView, showing each name and a tick image on the
 * row whose id equals the stored choice id. Row taps are passed up by adapter position through the
 * listener. updateChoiceType changes the stored id and rebinds every row so the tick moves.
 */
package com.zenreren.mutimedia.ui.collect.details.dialog;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenreren.mutimedia.R;

import java.util.List;

import zenreren.com.learningbaselib.listener.OnItemClickListener;

public class CourseWareChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<ChoiceBean> examTypeBeanList;
    private String currentChoiceType;
    private OnItemClickListener onItemClickListener;

    public CourseWareChoiceAdapter(List<ChoiceBean> examTypeBeanList, String currentChoiceType) {
        this.examTypeBeanList = examTypeBeanList;
        this.currentChoiceType = currentChoiceType;
    }

    /**
     * Each holder takes the listener when it is created, so this must be called before the list
     * first lays out rows. The dialog does this before setAdapter.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void updateChoiceType(String currentChoiceType) {
        this.currentChoiceType = currentChoiceType;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mtm_popup_list_item_examtype_choice, parent, false);
        return new VH(itemView, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VH) {
            VH vh = (VH) holder;
            vh.initData(examTypeBeanList.get(position), currentChoiceType);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return examTypeBeanList == null ? 0 : examTypeBeanList.size();
    }

    private static class VH extends RecyclerView.ViewHolder implements View.OnClickListener {
        private OnItemClickListener onItemClickListener;

        public VH(@NonNull View itemView, OnItemClickListener onItemClickListener) {
            super(itemView);
            this.onItemClickListener = onItemClickListener;
        }

        private void initData(ChoiceBean examTypeBean, String currentChoiceType) {


            TextView tvExamName = itemView.findViewById(R.id.tv_exam_name);
            itemView.setOnClickListener(this);
            tvExamName.setText(examTypeBean.getName());
            View imgStrike = itemView.findViewById(R.id.img_strike);
            // TextUtils.equals accepts null, so a null choice id matches only a bean whose id is
            // also null.
            boolean equals = TextUtils.equals(currentChoiceType, examTypeBean.getId());
            imgStrike.setVisibility(equals ? View.VISIBLE : View.INVISIBLE);
        }


        @Override
        public void onClick(View v) {
            // The position is negative (NO_POSITION) while the row is not bound to a valid adapter
            // position, for example right after a full refresh, and those taps are ignored.
            if (onItemClickListener != null && getBindingAdapterPosition() >= 0)
                onItemClickListener.onItemClick(getBindingAdapterPosition());
        }
    }
}
