/*
 * Shows each pay method's icon and name with a select or unselect circle, and keeps the current
 * choice in choicePayForIndex. A tap moves the choice and rebinds all rows. No listener is told,
 * so callers read getChoicePayForIndex when they need the choice.
 */
package com.example.memberVip.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.memberVip.R;
import com.example.memberVip.bean.VipPayBean;

import java.util.List;

/**
 * Lists the pay methods (0: 支付宝, 1: 微信) with one chosen; the first is chosen at the start.
 */
public class VipPayMethodAdapter extends RecyclerView.Adapter<VipPayMethodAdapter.VH> {

    private final List<VipPayBean> list;

    /**
     * Marks the first row as chosen before any tap. On an empty list it points at no row.
     */
    private int choicePayForIndex = 0;

    public VipPayMethodAdapter(List<VipPayBean> list) {
        this.list = list;
    }

    /**
     * Returns a position in the list given to the constructor, so which method it means depends on
     * that list's order.
     */
    public int getChoicePayForIndex() {
        return choicePayForIndex;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_list_item_pay, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        VipPayBean bean = list.get(position);
        ImageView ivPayIcon = holder.itemView.findViewById(R.id.iv_pay_icon);
        TextView tvPayName = holder.itemView.findViewById(R.id.tv_pay_name);
        ImageView ivPayChoice = holder.itemView.findViewById(R.id.iv_pay_choice);
        ivPayIcon.setImageResource(bean.getIconId());
        tvPayName.setText(bean.getName());
        ivPayChoice.setImageResource(position == choicePayForIndex ? R.drawable.vip_vector_circle_select_small
                : R.drawable.vip_vector_circle_unselect_small);
        holder.itemView.setOnClickListener(v -> {
            int index = holder.getBindingAdapterPosition();
            // Ignores a holder with no adapter position and a tap on the row that is already
            // chosen.
            if (index == RecyclerView.NO_POSITION || index == choicePayForIndex) return;
            choicePayForIndex = index;
            // Rebinds every row so the old row's circle switches to unselect and the new one to
            // select.
            notifyDataSetChanged();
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
