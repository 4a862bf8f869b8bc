/*
 * Shows four fixed refund reasons as a single-choice list. Each holder binds its text and picks a
 * selected or unselected icon by comparing the stored selectIndex with its own binding position.
 * It also hides the divider on the last row. A click goes back through getBindingAdapter to
 * selectReasonIndex, which informs the listener, stores the index and rebinds every row, so only
 * one row shows as selected.
 */
package com.example.memberVip.ui.refund;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.memberVip.R;

import java.util.ArrayList;
import java.util.List;

import zenreren.com.learningbaselib.listener.OnItemClickListener;

public class RefundReasonAdapter extends RecyclerView.Adapter<RefundReasonAdapter.Vh> {
    /**
     * -1 matches no position, so every row starts with the unselected icon.
     */
    private int selectIndex = -1;
    private final List<String> listData;
    private OnItemClickListener onItemClickListener;

    public String getReasonString(int index){
        // Valid indexes are 0 to 3. Any other value makes List.get throw
        // IndexOutOfBoundsException.
        return listData.get(index);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public RefundReasonAdapter() {
        listData = new ArrayList<>();
        this.listData.add("我买错了会员");
        this.listData.add("该产品体验不好，界面不美观，操作不方便");
        this.listData.add("产品AI评阅，作答识别不准确，习题难度与我不符");
        this.listData.add("使用该产品，我英语提升不明显");
    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_list_item_reason_refund, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Vh holder, int position) {
        // The last argument is true only for the final row, whose divider is then hidden.
        holder.initData(listData.get(position), selectIndex, position == listData.size() - 1);
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    private void selectReasonIndex(int position){
        // The listener is called without a null check, so setOnItemClickListener must run before
        // any row can be clicked.
        onItemClickListener.onItemClick(position);
        selectIndex = position;
        // A full rebind is needed so the previously selected row also redraws with the unselected
        // icon, not just the newly chosen one.
        notifyDataSetChanged();
    }

    public static final class Vh extends RecyclerView.ViewHolder {

        public Vh(@NonNull View itemView) {
            super(itemView);
        }

        private void initData(String s, int selectIndex, boolean isGone){
            TextView textView = itemView.findViewById(R.id.tv_reason);
            textView.setText(s);
            // Compares against the holder's current binding position rather than the position
            // passed to onBindViewHolder.
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(selectIndex == getBindingAdapterPosition() ? R.drawable.vip_vector_circle_select_small :
                    R.drawable.vip_vector_circle_unselect_small, 0, 0, 0);
            itemView.findViewById(R.id.view_line).setVisibility(isGone ? View.GONE : View.VISIBLE);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The instanceof test is also false when getBindingAdapter returns null for a
                    // detached holder, so such a click does nothing.
                    if (getBindingAdapter() instanceof RefundReasonAdapter){
                        ((RefundReasonAdapter) getBindingAdapter()).selectReasonIndex(getBindingAdapterPosition());
                    }
                }
            });
        }

    }
}
