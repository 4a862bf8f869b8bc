package com.zenreren.personalcenter.personalCenter.sub.helpExplain;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenreren.personalcenter.R;

import java.util.List;

import zenreren.com.learningbaselib.listener.OnItemClickListener;

public class TagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<String> list;
    private OnItemClickListener onItemClickListener;

    public TagAdapter(List<String> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.perc_list_item_help_module_tag, parent, false);
        return new VH(view, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        vh.initData(position, list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private static class VH extends RecyclerView.ViewHolder implements View.OnClickListener {
        private int[] textColorArray = {0xFFFF5600, 0xFF0099FF, 0xFF7200FF, 0xFF0099FF, 0xFF00C063};
        private int[] textBgDrawable = {R.drawable.perc_drawable_help_tag1, R.drawable.perc_drawable_help_tag2, R.drawable.perc_drawable_help_tag3, R.drawable.perc_drawable_help_tag2, R.drawable.perc_drawable_help_tag4};
        private OnItemClickListener onItemClickListener;

        public VH(@NonNull View itemView, OnItemClickListener onItemClickListener) {
            super(itemView);
            this.onItemClickListener = onItemClickListener;
            itemView.setOnClickListener(this);
        }

        private void initData(int position, String text) {
            TextView tv_word = itemView.findViewById(R.id.tv_word);
            tv_word.setText(text);
            tv_word.setTextColor(textColorArray[position % textColorArray.length]);
            tv_word.setBackgroundResource(textBgDrawable[position % textBgDrawable.length]);
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null && getBindingAdapterPosition()>=0) {
                onItemClickListener.onItemClick(getBindingAdapterPosition());
            }
        }
    }

}
