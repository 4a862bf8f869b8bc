/*
 * Fills a RecyclerView with image items, one per drawable resource ID in the list given to the
 * constructor. onCreateViewHolder inflates perc_list_item_example into a VH, and onBindViewHolder
 * puts the ID at that position into the item's img_ques ImageView.
 */
package com.zenreren.personalcenter.personalCenter.sub.systemSetting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenreren.personalcenter.R;

import java.util.List;

public class ExampleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept by reference, so changes the caller makes to the list show up only after the adapter is
     * notified.
     */
    private final List<Integer> list;

    public ExampleAdapter(List<Integer> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.perc_list_item_example, parent, false);

        return new VH(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates VH.
        VH vh = (VH) holder;
        vh.initData(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private static class VH extends RecyclerView.ViewHolder {

        public VH(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * The image view is looked up on each bind, because the holder keeps no reference to it.
         */
        private void initData(Integer imgRes) {
            ImageView imageView = itemView.findViewById(R.id.img_ques);
            imageView.setImageResource(imgRes);
        }
    }
}
