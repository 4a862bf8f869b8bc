/*
 * A generic RecyclerView adapter that keeps its own copy of the rows and hands the filling of each
 * row to a Binder supplied by the caller. The list screens create it with their binder, replace
 * the rows through setNewData, drop one through remove and read the live list through getData.
 * Clicks and long clicks report the item and its position as looked up at the moment of the touch.
 */
package com.zenreren.personalcenter.personalCenter.sub.message.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenreren.personalcenter.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the message centre lists (tasks, notices, system messages): title, content, time and
 * an unread dot, filled by the list's binder.
 */
public class MessageListAdapter<T> extends RecyclerView.Adapter<MessageListAdapter.ViewHolder> {

    public interface Binder<T> {
        void bind(T item, ViewHolder holder);
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T item, int position);
    }

    /**
     * Owned here; setNewData copies into it, so later changes to the caller's list are not seen.
     * getData hands out this same list, so anyone who changes it must call a notify method.
     */
    private final List<T> data = new ArrayList<>();
    private final Binder<T> binder;
    private OnItemClickListener<T> onItemClickListener;
    private OnItemClickListener<T> onItemLongClickListener;

    public MessageListAdapter(Binder<T> binder) {
        this.binder = binder;
    }

    /**
     * A null list clears the rows, and the full refresh redraws every row.
     */
    public void setNewData(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * The position must lie within the current list, otherwise List.remove throws
     * IndexOutOfBoundsException.
     */
    public void remove(int position) {
        data.remove(position);
        notifyItemRemoved(position);
    }

    public List<T> getData() {
        return data;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemClickListener<T> listener) {
        this.onItemLongClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.perc_item_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        T item = data.get(position);
        binder.bind(item, holder);
        // Listeners are set again on every bind and read the holder's position when touched, so a
        // row shifted by remove still reports its current item; NO_POSITION is ignored.
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(data.get(pos), pos);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (onItemLongClickListener == null || pos == RecyclerView.NO_POSITION) {
                // Returning false leaves the long press unconsumed when no listener is set.
                return false;
            }
            onItemLongClickListener.onItemClick(data.get(pos), pos);
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvTitle;
        public final TextView tvContent;
        public final TextView tvTime;
        public final View viewUnread;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_msg_title);
            tvContent = itemView.findViewById(R.id.tv_msg_content);
            tvTime = itemView.findViewById(R.id.tv_msg_time);
            viewUnread = itemView.findViewById(R.id.view_msg_unread);
        }
    }
}
