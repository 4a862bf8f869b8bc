/*
 * Shows each level's name as a tab and keeps the selected index inside the adapter. Binding styles
 * the tab at currentIndex as selected. A tap on another tab moves currentIndex, rebinds every row
 * through notifyDataSetChanged, then reports the new index to the listener. The list is held by
 * reference, so changes the caller makes to it show on the next bind.
 */
package com.example.memberVip.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.memberVip.R;
import com.example.memberVip.bean.VipLevelPricesBean;

import java.util.List;

import zenreren.com.learningbaselib.listener.OnItemClickListener;

/**
 * Shows the member levels as tabs with one selected; a tap on another level selects it and tells
 * the listener its position.
 */
public class VipPayForLevelAdapter extends RecyclerView.Adapter<VipPayForLevelAdapter.VH> {

    private final List<VipLevelPricesBean> list;

    /**
     * Starts at the constructor value, which is not range-checked. For example, -1 or an index
     * past the end leaves no tab selected.
     */
    private int currentIndex;

    private OnItemClickListener onItemClickListener;

    public VipPayForLevelAdapter(List<VipLevelPricesBean> list, int currentIndex) {
        this.list = list;
        this.currentIndex = currentIndex;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_list_item_level, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Looks the view up again on every bind, because VH keeps no view references.
        TextView tvLevelName = holder.itemView.findViewById(R.id.tv_level_name);
        tvLevelName.setText(list.get(position).getLevelName());
        boolean selected = position == currentIndex;
        tvLevelName.setSelected(selected);
        tvLevelName.setTextColor(selected ? 0xFF592B08 : 0xFF999999);
        tvLevelName.setBackgroundResource(selected ? R.drawable.vip_shape_price_choice_bg : R.drawable.vip_shape_price_unchoice_bg);
        holder.itemView.setOnClickListener(v -> {
            int index = holder.getBindingAdapterPosition();
            // NO_POSITION means the holder no longer maps to an item. A tap on the already
            // selected tab changes nothing and does not notify the listener.
            if (index == RecyclerView.NO_POSITION || index == currentIndex) return;
            currentIndex = index;
            // Rebinds all rows so the old tab loses its selected colour and background and the new
            // one gains them.
            notifyDataSetChanged();
            if (onItemClickListener != null) onItemClickListener.onItemClick(index);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class VH extends RecyclerView.ViewHolder {
        public VH(@NonNull View itemView) {
            super(itemView);
        }
    }
}
